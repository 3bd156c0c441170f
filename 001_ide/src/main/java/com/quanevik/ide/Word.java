package com.quanevik.ide;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Word marks a span of source code by its begin and end offsets and
 * supports simple lexical queries on it.
 */
public class Word {
	/**
	 * -1 marks an unset offset. begin is inclusive and end exclusive, as in substring.
	 */
	int begin = -1;
	int end   = -1;
	String source = null;

    public Word(String source) {
    	super();
    	setSource(source);
    }

    public Word(String source, int begin, int end) {
    	super();
    	setSource(source);
    	setBegin(begin);
    	setEnd(end);
    }

    public int getBegin() {
    	return this.begin;
    }

    public int getEnd() {
    	return this.end;
    }

    public String getSource() {
    	return this.source;
    }

	/**
	 * Splits this word on the first character of the delimiter, returning
	 * the trimmed, non-empty parts.
	 */
	public Enumeration getTokens(String delimiter) {
		Vector tokens = new Vector();

		Word token = new Word(source);
		token.setBegin(begin);
		for (int i = begin; i < end; i++) {
			// Only the first character of the delimiter is used, so an empty delimiter throws
			// StringIndexOutOfBoundsException.
			if (source.charAt(i) == delimiter.charAt(0)) {
				token.setEnd(i);
				token.trim();
				// Only zero-length spans, such as those between two adjacent delimiters, are
				// dropped.
				if (token.getBegin() != token.getEnd()) {
					tokens.addElement(token);
				}
				token = new Word(source);
				token.setBegin(i + 1);
			}
		}
		// The text after the last delimiter, or the whole span if there is no delimiter, becomes
		// the final part.
		token.setEnd(end);
		token.trim();
		if (token.getBegin() != token.getEnd()) {
			tokens.addElement(token);
		}
		return tokens.elements();
	}

    public String getWord() {
    	return source.substring(begin, end);
    }

    /**
     * Returns true if the Word instance is a class or method reference
     */
    public boolean isReference() {
    	// This reads the character before begin, so begin must be at least 1.
    	return (source.charAt(begin - 1) == '.');
    }

    public boolean isStringLiteral() {
    	return ((source.charAt(begin) == '"') || (source.charAt(end-1) == '"'));
    }

    /**
     * Em, a poor approach to identifying declarations of form [c][m][n][;=
     */
    public boolean isVariableDeclaration() {
		boolean isdeclaration = true;
		// One character is read on each side, so begin must be at least 1 and end below the source
		// length.
		char before = source.charAt(begin-1);
		char after  = source.charAt(end);
		// OK as long as not attached to other data on either side
		if (!Character.isWhitespace(before)) {
			isdeclaration = false;
		}
		if (!Character.isWhitespace(after) && (after != ';') && (after != '=') && (after != ')') && (after != ',')) {
			isdeclaration = false;
		}
		return isdeclaration;
    }

    public void setBegin(int offset) {
    	this.begin = offset;
    }

    public void setEnd(int offset) {
    	this.end = offset;
    }

    public void setSource(String source) {
    	this.source = source;
    }

    public String toString() {
    	return new StringBuffer("Word[")
    			.append(begin)
    			.append(",")
    			.append(end)
    			.append("]")
    			.toString();
    }

    /**
     * Moves begin and end inward past surrounding whitespace.
     */
    public void trim() {
    	// A span that is all whitespace keeps both bounds unchanged.
    	for (int i = begin; i < end; i++) {
    		if (!Character.isWhitespace(source.charAt(i))) {
				begin = i;
				break;
    		}
    	}
    	for (int i = end-1; i >= begin; i--) {
    		if (!Character.isWhitespace(source.charAt(i))) {
				end = i+1;
				break;
    		}
    	}
    }
}
