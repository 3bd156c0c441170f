package com.quanevik.ide;

/**
 * Context stores the package class and
 * method names that represent a context from which
 * the user could work from in Flashline CM.
 */
public class Context {
	String packagename;
	String classname;
	String methodname;
	boolean shortmethod;

	
	/**
	 * Standard constructor
	 */
	public Context() {
		super();
		// shortmethod starts true, so getMethodName drops any parameter list: "foo(int)" gives
		// "foo".
		shortmethod = true;
	}

	/**
	 * Returns the class name, or an empty string
	 * if not defined.
	 */
	public String getClassName() {
		return (classname == null) ? "" : classname;
	}

	/**
	 * Returns the method name, or an empty String
	 * if not defined.  The String before an open parenthesis
	 * will be returned if the flag "shortmethod"
	 * is true;
	 */
	public String getMethodName() {
		if (methodname == null) {
			return "";
		}
		if (shortmethod && methodname.indexOf("(") != -1) {
			return methodname.substring(0, methodname.indexOf("("));
		}
		return methodname;
	}

	/**
	 * Returns the package name, or en empty String
	 * if not defined.
	 */
	public String getPackageName() {
		return (packagename == null) ? "" : packagename;
	}

	/**
	 * setClassName
	 */
	public void setClassName(String classname) {
		// Only the part after the last dot is kept: "a.b.C" stores "C".
		if (classname.lastIndexOf(".") != -1) {
			classname = classname.substring(classname.lastIndexOf(".") + 1);
		}
		this.classname = classname;
	}

	/**
	 * setFullyQualified
	 */
	public void setFullyQualified(String fullyqualified) {
		// Without a dot the package name is left as it was. With one, "java.util.Vector" gives
		// package "java.util" and class "Vector".
		if (fullyqualified.indexOf(".") == -1) {
			setClassName(fullyqualified);
		} else {
			setPackageName(fullyqualified.substring(0, fullyqualified.lastIndexOf(".")));
			setClassName(fullyqualified.substring(fullyqualified.lastIndexOf(".") + 1));
		}
	}

	/**
	 * setMethodName
	 */
	public void setMethodName(String methodname) {
		this.methodname = methodname;
	}

	/**
	 * setPackageName
	 */
	public void setPackageName(String packagename) {
		this.packagename = packagename;
	}

	/**
	 * toString representation
	 */
	public String toString() {
		// The format is "package:class:method", and unset parts are empty, so a new Context prints
		// "::".
		return new StringBuffer(getPackageName())
			.append(":")
			.append(getClassName())
			.append(":")
			.append(getMethodName())
			.toString();
	}


}
