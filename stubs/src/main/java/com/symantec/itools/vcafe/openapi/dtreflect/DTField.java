package com.symantec.itools.vcafe.openapi.dtreflect;

import java.lang.reflect.Field;

/**
 * Stand-in for the IDE's view of a field at design time, read by reflection.
 */
public class DTField {
	Field field;

	DTField(Field field) {
		this.field = field;
	}

	public String getName() {
		return field.getName();
	}

	/**
	 * The field's full type name, a space and its name: "java.lang.String name".
	 */
	public String toString() {
		return DTClass.nameOf(field.getType()) + " " + field.getName();
	}
}
