package com.symantec.itools.vcafe.openapi;

import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.PopupMenu;

import symantec.itools.vcafe.visual.BaseVisualMenu;

/**
 * Stand-in for the running Visual Cafe IDE, which can not be had here: its menu bar, its
 * contextual menus and its frontmost source file, as a plug-in reaches them.
 */
public class VisualCafe {
	static VisualCafe running;

	MenuBar menuBar = new MenuBar();
	PopupMenu[] contextualMenus = new PopupMenu[10];
	SourceFile frontmost;

	/**
	 * Starts the IDE with its menus; frontmost is the source file open in the editor, or null.
	 */
	public VisualCafe(SourceFile frontmost) {
		super();
		this.frontmost = frontmost;
		menuBar.add(menu("&File", new String[] { "&New Project...", "&Open...", "E&xit" }));
		menuBar.add(menu("&Tools", new String[] { "&Environment Options...", "&Localization", "&Customize..." }));
		menuBar.add(menu("&Help", new String[] { "&Contents", "&Database Reference...", "&About..." }));
		for (int i = 0; i < contextualMenus.length; i++) {
			contextualMenus[i] = new BaseVisualMenu("Contextual " + i);
			contextualMenus[i].add("&Properties");
		}
		running = this;
	}

	static Menu menu(String label, String[] items) {
		Menu menu = new Menu(label);
		for (int i = 0; i < items.length; i++) {
			menu.add(items[i]);
		}
		return menu;
	}

	public static VisualCafe getVisualCafe() {
		return running;
	}

	public MenuBar getMenuBar() {
		return menuBar;
	}

	/**
	 * The contextual menus by number: 8 is the project tree's, 9 the source editor's.
	 */
	public PopupMenu getContextualMenu(int number) {
		return contextualMenus[number];
	}

	public SourceFile getFrontmostSourceFile() {
		return frontmost;
	}
}
