package com.symantec.itools.vcafe.openapi.dtreflect;

import com.symantec.itools.vcafe.openapi.VisualProject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Vector;

/**
 * Stand-in for the IDE's view of a class at design time, read here by reflection from the
 * project's compiled classes and the JDK's.
 */
public class DTClass {
	Class type;

	DTClass(Class type) {
		this.type = type;
	}

	/**
	 * Finds a class as the compiler would in the project: by its full name, a nested one joined
	 * with '.', or by the simple name of one of java.lang. Returns null when there is none.
	 */
	public static DTClass findClass(VisualProject project, String name) {
		// Each '.' from the end may stand for the '$' of a nested class.
		for (String binary = name; ; ) {
			Class type = project.loadClass(binary);
			if (type != null) {
				return new DTClass(type);
			}
			int dot = binary.lastIndexOf('.');
			if (dot == -1) {
				break;
			}
			binary = binary.substring(0, dot) + "$" + binary.substring(dot + 1);
		}
		return (name.indexOf('.') == -1) ? findClass(project, "java.lang." + name) : null;
	}

	/**
	 * The name as the source writes it in full, nested classes joined with '.'.
	 */
	public String getName() {
		return nameOf(type);
	}

	static String nameOf(Class type) {
		return (type.getCanonicalName() == null) ? type.getName() : type.getCanonicalName();
	}

	static String parameters(Class[] types) {
		StringBuffer list = new StringBuffer("(");
		for (int i = 0; i < types.length; i++) {
			list.append((i == 0) ? "" : ",").append(nameOf(types[i]));
		}
		return list.append(")").toString();
	}

	public String getPackageName() {
		return type.getPackageName();
	}

	public DTClass getSuperclass() {
		return (type.getSuperclass() == null) ? null : new DTClass(type.getSuperclass());
	}

	public DTConstructor[] getConstructors() {
		Constructor[] declared = type.getDeclaredConstructors();
		DTConstructor[] constructors = new DTConstructor[declared.length];
		for (int i = 0; i < declared.length; i++) {
			constructors[i] = new DTConstructor(declared[i]);
		}
		return constructors;
	}

	/**
	 * The methods, inherited ones too, that code in class from may call on this class; self is
	 * true when a class asks about itself, which lets its private methods in.
	 */
	public DTMethod[] getAccessibleMethods(DTClass from, boolean self) {
		Vector members = accessible(type.getMethods(), from, self, true);
		DTMethod[] methods = new DTMethod[members.size()];
		for (int i = 0; i < methods.length; i++) {
			methods[i] = new DTMethod((Method) members.elementAt(i));
		}
		return methods;
	}

	/**
	 * The fields, inherited ones too, that code in class from may read, as for methods.
	 */
	public DTField[] getAccessibleFields(DTClass from, boolean self) {
		Vector members = accessible(type.getFields(), from, self, false);
		DTField[] fields = new DTField[members.size()];
		for (int i = 0; i < fields.length; i++) {
			fields[i] = new DTField((Field) members.elementAt(i));
		}
		return fields;
	}

	// The public members, then the others of this class and its superclasses that from reaches.
	Vector accessible(Member[] open, DTClass from, boolean self, boolean methods) {
		Vector members = new Vector(Arrays.asList(open));
		for (Class c = type; c != null; c = c.getSuperclass()) {
			Member[] declared = methods ? (Member[]) c.getDeclaredMethods() : (Member[]) c.getDeclaredFields();
			for (int i = 0; i < declared.length; i++) {
				int modifiers = declared[i].getModifiers();
				if (Modifier.isPublic(modifiers) || declared[i].isSynthetic()) {
					continue;
				}
				if (Modifier.isPrivate(modifiers) ? self && c == type
					: c.getPackageName().equals(from.type.getPackageName())
						|| Modifier.isProtected(modifiers) && c.isAssignableFrom(from.type)) {
					members.addElement(declared[i]);
				}
			}
		}
		return members;
	}
}
