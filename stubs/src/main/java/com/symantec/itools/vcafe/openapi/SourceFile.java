package com.symantec.itools.vcafe.openapi;

/**
 * Stand-in for a source file open in the IDE's editor: its text, caret and selection, which ends
 * at the caret.
 */
public class SourceFile {
	ProjectFile file;
	int insertionPoint;
	Range selection;

	public SourceFile(ProjectFile file, int insertionPoint, int selectionLength) {
		this.file = file;
		this.insertionPoint = insertionPoint;
		this.selection = new Range(selectionLength);
	}

	public String getTextString() {
		return file.text;
	}

	public int getInsertionPoint() {
		return insertionPoint;
	}

	public Range getSelectionRange() {
		return selection;
	}

	public ProjectFile getProjectFile() {
		return file;
	}
}
