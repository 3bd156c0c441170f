package com.borland.primetime.ide;

/**
 * Stand-in for an action of JBuilder's menus, performed on the browser window.
 */
public abstract class BrowserAction {
	String label;

	public BrowserAction(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public abstract void actionPerformed(Browser browser);
}
