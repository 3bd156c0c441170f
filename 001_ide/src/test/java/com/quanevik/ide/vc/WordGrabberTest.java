/*
 * Checks how WordGrabber turns the word at the caret into a Context, shown as package:class:member
 * with an empty member for a type or variable. The sample is compiled once, and each case builds a
 * new VisualCafe, which becomes the running one, with the caret and selection it needs.
 */
package com.quanevik.ide.vc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.quanevik.ide.Context;
import com.symantec.itools.vcafe.openapi.ProjectFile;
import com.symantec.itools.vcafe.openapi.SourceFile;
import com.symantec.itools.vcafe.openapi.VisualCafe;
import com.symantec.itools.vcafe.openapi.VisualProject;

import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WordGrabberTest {
	static final File SAMPLE = new File("src/test/resources/Sample.java");
	static ProjectFile file;

	@BeforeAll
	static void openSample() throws Exception {
		file = new VisualProject(new File[] { SAMPLE }).getProjectFiles()[0];
	}

	/**
	 * The offset in the sample of the '|' in marker, which stands for the caret.
	 */
	static int caret(String marker) throws Exception {
		// The caret is the first match of the marker without '|', plus where '|' sat: "new
		// |Vector()" gives indexOf("new Vector()") + 4, just before the V.
		String text = new String(java.nio.file.Files.readAllBytes(SAMPLE.toPath()));
		return text.indexOf(marker.replace("|", "")) + marker.indexOf('|');
	}

	static String contextAt(String marker, int selection) throws Exception {
		// The selection ends at the caret, so length 6 at "Vector| items" covers the whole word.
		new VisualCafe(new SourceFile(file, caret(marker), selection));
		Context context = new WordGrabber().getContext();
		return (context == null) ? null : context.toString();
	}

	@Test
	void resolvesEachKindOfWordAtTheCaret() throws Exception {
		assertEquals("java.util:Vector:Vector", contextAt("new |Vector()", 0));
		assertEquals("java.util:Vector:", contextAt("\t|Vector items", 0));
		assertEquals("java.util:Vector:", contextAt("\tVector| items", 6));
		// A variable resolves to its declared type, with no member.
		assertEquals("java.lang:String:", contextAt("|name.substring", 0));
		assertEquals("java.lang:StringBuffer:", contextAt("|line.append", 0));
		assertEquals("java.lang:StringBuffer:append", contextAt("line.|append(name)", 0));
		assertEquals("sample:Sample:clear", contextAt("this.|clear()", 0));
		// A caret at the end of a word still picks that word.
		assertEquals("sample:Sample:clear", contextAt("this.clear|()", 0));
		assertEquals("java.lang:Object:toString", contextAt("super.|toString", 0));
		// With a call as its argument, this constructor gives only the class, while the one with a
		// variable argument gives the constructor too.
		assertEquals("java.lang:StringBuffer:", contextAt("new |StringBuffer(items.indexOf", 0));
	}

	@Test
	void matchesCallsOfSeveralArgumentsAndParametersBeforeTheLast() throws Exception {
		assertEquals("java.lang:String:substring", contextAt("name.|substring(1, 3)", 0));
		assertEquals("sample:Sample:add", contextAt("this.|add(\"a\", 2)", 0));
		assertEquals("java.lang:StringBuffer:StringBuffer", contextAt("new |StringBuffer(item)", 0));
	}

	@Test
	void givesNoContextForReservedOrUnknownWords() throws Exception {
		// A caret on this itself gives no context, unlike a word after this.
		assertNull(contextAt("|this.clear", 0));
		assertNull(contextAt("package |sample", 0));
	}
}
