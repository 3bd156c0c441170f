package com.borland.jbuilder;

import java.util.Vector;

/**
 * Stand-in for JBuilder's menus, which can not be had here: the Help menu's group of actions,
 * to which add(...) appends.
 */
public class JBuilderMenu {
	public static final Vector GROUP_Help = new Vector();
}
