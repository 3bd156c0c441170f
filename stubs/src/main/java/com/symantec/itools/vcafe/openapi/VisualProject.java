package com.symantec.itools.vcafe.openapi;

import com.sun.source.tree.CompilationUnitTree;
import com.sun.source.util.JavacTask;
import com.sun.source.util.Trees;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import javax.tools.JavaCompiler;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

/**
 * Stand-in for a project open in the IDE, made from .java files: the JDK's compiler reads and
 * compiles them, and their classes are then found, with the JDK's, by reflection.
 */
public class VisualProject {
	ProjectFile[] files;
	ClassLoader loader;

	public VisualProject(File[] sources) throws IOException {
		JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
		StandardJavaFileManager manager = compiler.getStandardFileManager(null, null, null);
		File classes = Files.createTempDirectory("visualproject").toFile();
		JavacTask task = (JavacTask) compiler.getTask(null, manager, null,
			Arrays.asList("-d", classes.getPath()), null, manager.getJavaFileObjects(sources));
		Vector parsed = new Vector();
		for (CompilationUnitTree unit : task.parse()) {
			parsed.addElement(new ProjectFile(this, unit, Trees.instance(task).getSourcePositions()));
		}
		task.generate();
		files = new ProjectFile[parsed.size()];
		parsed.copyInto(files);
		loader = new URLClassLoader(new URL[] { classes.toURI().toURL() }, ClassLoader.getPlatformClassLoader());
	}

	/**
	 * The project's files, in the order they were given.
	 */
	public ProjectFile[] getProjectFiles() {
		return files;
	}

	/**
	 * The project's or the JDK's class of that binary name, or null.
	 */
	public Class loadClass(String name) {
		try {
			return Class.forName(name, false, loader);
		} catch (ClassNotFoundException e) {
			return null;
		}
	}
}
