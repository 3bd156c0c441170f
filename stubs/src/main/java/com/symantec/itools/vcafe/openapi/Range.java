package com.symantec.itools.vcafe.openapi;

/**
 * Stand-in for the IDE's text range: here only the length of the editor's selection.
 */
public class Range {
	int length;

	public Range(int length) {
		this.length = length;
	}

	public int getLength() {
		return length;
	}
}
