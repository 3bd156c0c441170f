package com.symantec.itools.vcafe.openapi;

import java.awt.MenuItem;

/**
 * Stand-in for the IDE's menu item: a plain AWT MenuItem.
 */
public class VisualMenuItem extends MenuItem {
	public VisualMenuItem(String label) {
		super(label);
	}
}
