/*
 * Checks that initOpenTool adds one labelled action to the Help group only for major version 4,
 * and that the host start runs it with a wait message shown before the launch and cleared after
 * it.
 */
package com.quanevik.ide.jbuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.borland.jbuilder.JBuilderMenu;
import com.borland.primetime.ide.BrowserAction;

import host.JBuilderStart;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FCMCJBuilderLauncherTest {
	@BeforeEach
	void emptyHelpGroup() {
		// GROUP_Help is a static Vector shared by all tests, so it is emptied before each one.
		JBuilderMenu.GROUP_Help.removeAllElements();
	}

	@Test
	void joinsTheHelpGroupOfJBuilder4Only() {
		FCMCJBuilderLauncher.initOpenTool((byte) 4, (byte) 0);
		assertEquals(1, JBuilderMenu.GROUP_Help.size());
		assertEquals("Flashline CM", ((BrowserAction) JBuilderMenu.GROUP_Help.elementAt(0)).getLabel());

		// Emptied again so the version 3 call is judged from zero.
		JBuilderMenu.GROUP_Help.removeAllElements();
		FCMCJBuilderLauncher.initOpenTool((byte) 3, (byte) 0);
		assertEquals(0, JBuilderMenu.GROUP_Help.size());
	}

	@Test
	void actionLaunchesBetweenWaitMessages() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			JBuilderStart.main(new String[] { FCMCJBuilderLauncher.class.getName(), "4", "0" });
		} finally {
			System.setOut(out);
		}
		// An exact match also fixes the order: group listing, wait message, launch, then clearing.
		assertEquals("Help group: [Flashline CM]\n"
			+ "Browser: wait message Please Wait: Starting Flashline Component Manager...\n"
			+ "FCMBridg: launchExternal\n"
			+ "Browser: wait message cleared\n", printed.toString());
	}
}
