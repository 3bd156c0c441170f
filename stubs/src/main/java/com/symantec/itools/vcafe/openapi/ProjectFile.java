package com.symantec.itools.vcafe.openapi;

import com.sun.source.tree.ClassTree;
import com.sun.source.tree.CompilationUnitTree;
import com.sun.source.tree.ImportTree;
import com.sun.source.tree.Tree;
import com.sun.source.util.SourcePositions;
import com.symantec.itools.vcafe.openapi.dtreflect.DTClass;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

/**
 * Stand-in for one .java file of a project: its text, package, imports and declared classes, as
 * the compiler's syntax tree gives them.
 */
public class ProjectFile {
	VisualProject project;
	String text;
	String packageName;
	Vector imports = new Vector();
	// binary names of the declared classes, outer ones before those they hold, and their spans
	Vector classNames = new Vector();
	Vector spans = new Vector();

	ProjectFile(VisualProject project, CompilationUnitTree unit, SourcePositions positions) throws IOException {
		this.project = project;
		text = unit.getSourceFile().getCharContent(true).toString();
		packageName = (unit.getPackageName() == null) ? "" : unit.getPackageName().toString();
		for (ImportTree declaration : unit.getImports()) {
			String name = declaration.getQualifiedIdentifier().toString();
			if (!declaration.isStatic()) {
				// an on-demand import is kept as its package with the trailing '.'
				imports.addElement(name.endsWith(".*") ? name.substring(0, name.length() - 1) : name);
			}
		}
		addClasses(unit.getTypeDecls(), (packageName.length() == 0) ? "" : packageName + ".", unit, positions);
	}

	void addClasses(List trees, String prefix, CompilationUnitTree unit, SourcePositions positions) {
		for (int i = 0; i < trees.size(); i++) {
			if (trees.get(i) instanceof ClassTree) {
				ClassTree declaration = (ClassTree) trees.get(i);
				String name = prefix + declaration.getSimpleName();
				classNames.addElement(name);
				spans.addElement(new long[] {
					positions.getStartPosition(unit, declaration),
					positions.getEndPosition(unit, declaration) });
				addClasses(declaration.getMembers(), name + "$", unit, positions);
			}
		}
	}

	public VisualProject getProject() {
		return project;
	}

	public String getPackageName() {
		return packageName;
	}

	public String[] getImports() {
		String[] names = new String[imports.size()];
		imports.copyInto(names);
		return names;
	}

	public DTClass[] getDeclaredClasses() {
		DTClass[] classes = new DTClass[classNames.size()];
		for (int i = 0; i < classes.length; i++) {
			classes[i] = DTClass.findClass(project, (String) classNames.elementAt(i));
		}
		return classes;
	}

	/**
	 * The innermost declared class that holds the offset, or null.
	 */
	public DTClass getClosestClass(int offset) {
		// Outer classes come before the classes they hold, so the last one that holds it is
		// the innermost.
		for (int i = spans.size() - 1; i >= 0; i--) {
			long[] span = (long[]) spans.elementAt(i);
			if (span[0] <= offset && offset < span[1]) {
				return DTClass.findClass(project, (String) classNames.elementAt(i));
			}
		}
		return null;
	}
}
