/*
 * Runs the host start in-process with the launcher's class name and a menu name, captures all it
 * prints, and checks the menu listings and the last line printed by the entry it clicks. The
 * editor cases open the sample with the caret at a marker's '|', so the result depends on the word
 * under the caret.
 */
package com.quanevik.ide.vc;

import static org.junit.jupiter.api.Assertions.assertTrue;

import host.VisualCafeStart;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class FCMCLauncherTest {
	static final String LAUNCHER = "com.quanevik.ide.vc.FCMCLauncher";

	/**
	 * What the IDE's start prints for the plug-in, the FCMBridg stand-in's lines among it.
	 */
	static String start(String[] args) throws Exception {
		// The real stream is kept and put back in the finally block, so a start that throws cannot
		// leave later tests printing into this buffer.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			VisualCafeStart.main(args);
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	static String editor(String marker) throws Exception {
		// No fifth argument is passed, so the editor's selection length is 0.
		return start(new String[] { LAUNCHER, "editor", WordGrabberTest.SAMPLE.getPath(),
			String.valueOf(WordGrabberTest.caret(marker)) });
	}

	@Test
	void initAddsTheEntryToFourMenus() throws Exception {
		String printed = start(new String[] { LAUNCHER, "tools" });
		// The entry sits right after Localization in the tools menu and right before Database
		// Reference in the help menu.
		assertTrue(printed.contains("[&Localization] [Flashline CM]"), printed);
		assertTrue(printed.contains("[Flashline CM] [&Database Reference...]"), printed);
		// The trailing newline proves the entry is the last item of each contextual menu.
		assertTrue(printed.contains("tree: [&Properties] [Flashline CM]\n"), printed);
		assertTrue(printed.contains("editor: [&Properties] [Flashline CM]\n"), printed);
	}

	@Test
	void toolsHelpAndTreeEntriesLaunch() throws Exception {
		String[] menus = { "tools", "help", "tree" };
		for (int i = 0; i < menus.length; i++) {
			String printed = start(new String[] { LAUNCHER, menus[i] });
			// endsWith proves the launch comes after the menu listings and is the last thing
			// printed.
			assertTrue(printed.endsWith("FCMBridg: launchExternal\n"), printed);
		}
	}

	@Test
	void editorEntryOpensTheMethodAtTheCaret() throws Exception {
		String printed = editor("Integer.|toString(count)");
		assertTrue(printed.endsWith("FCMBridg: openJavaTab java.lang Integer toString\n"), printed);
	}

	@Test
	void editorEntryOnAReservedWordLaunches() throws Exception {
		// A caret on a reserved word falls back to the same plain launch as the tools entry.
		String printed = editor("|public void");
		assertTrue(printed.endsWith("FCMBridg: launchExternal\n"), printed);
	}
}
