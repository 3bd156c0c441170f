package com.quanevik.ide;

/**
 * ReservedWords knows the words of the Java language that can not
 * be identifiers: its keywords, the primitive type names among them,
 * and the literals true, false and null.
 */
public class ReservedWords {
	static final String[] WORDS = {
		"abstract", "assert", "boolean", "break", "byte", "case", "catch",
		"char", "class", "const", "continue", "default", "do", "double",
		"else", "enum", "extends", "final", "finally", "float", "for",
		"goto", "if", "implements", "import", "instanceof", "int",
		"interface", "long", "native", "new", "package", "private",
		"protected", "public", "return", "short", "static", "strictfp",
		"super", "switch", "synchronized", "this", "throw", "throws",
		"transient", "try", "void", "volatile", "while",
		"true", "false", "null"
	};

	/**
	 * Standard constructor
	 */
	public ReservedWords() {
		super();
	}

	/**
	 * Returns true if the word is reserved in Java.
	 */
	public boolean isReserved(String word) {
		for (int i = 0; i < WORDS.length; i++) {
			if (WORDS[i].equals(word)) {
				return true;
			}
		}
		return false;
	}
}
