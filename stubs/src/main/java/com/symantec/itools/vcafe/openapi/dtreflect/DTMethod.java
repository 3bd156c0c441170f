package com.symantec.itools.vcafe.openapi.dtreflect;

import java.lang.reflect.Method;

/**
 * Stand-in for the IDE's view of a method at design time, read by reflection.
 */
public class DTMethod {
	Method method;

	DTMethod(Method method) {
		this.method = method;
	}

	/**
	 * The name and full parameter types, with no spaces: "indexOf(java.lang.String)".
	 */
	public String toShortString() {
		return method.getName() + DTClass.parameters(method.getParameterTypes());
	}

	public DTClass getReturnType() {
		return new DTClass(method.getReturnType());
	}

	public DTClass getDeclaringClass() {
		return new DTClass(method.getDeclaringClass());
	}
}
