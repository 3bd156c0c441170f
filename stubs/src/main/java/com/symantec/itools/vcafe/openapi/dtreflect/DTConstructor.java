package com.symantec.itools.vcafe.openapi.dtreflect;

import java.lang.reflect.Constructor;

/**
 * Stand-in for the IDE's view of a constructor at design time, read by reflection.
 */
public class DTConstructor {
	Constructor constructor;

	DTConstructor(Constructor constructor) {
		this.constructor = constructor;
	}

	/**
	 * The class's simple name and full parameter types: "StringBuffer(java.lang.String)".
	 */
	public String toShortString() {
		return constructor.getDeclaringClass().getSimpleName() + DTClass.parameters(constructor.getParameterTypes());
	}

	public DTClass getDeclaringClass() {
		return new DTClass(constructor.getDeclaringClass());
	}
}
