package com.quanevik.ide.vc;

import com.quanevik.ide.Context;
import com.symantec.itools.vcafe.openapi.VisualCafe;
import com.symantec.itools.vcafe.openapi.VisualMenuItem;
import com.symantec.itools.vcafe.openapi.pluginapi.Plugin;

import java.awt.Menu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.InputStream;
import java.io.OutputStream;

import symantec.itools.vcafe.visual.BaseVisualMenu;

/**
 * FCMCLauncher customizes VisualCafe's menu structure to
 * include a launch point for Flashline CM.
 */
public class FCMCLauncher implements Plugin {
	VisualCafe vc;
	Menu symHelp;
	Menu symTools;
	VisualMenuItem menuItem;
	
	public void destroy(){
	}

	public void getPluginInfo(){
	}

	public void init(){
				// Get a reference to VisualCafe
		vc = VisualCafe.getVisualCafe();
		
				// Retrieve Help and Tools menu
		Menu menu;
		
		// Labels are matched with their '&' mnemonic marker included, so the exact text must
		// match.
		for (int i = 0; i < vc.getMenuBar().getMenuCount(); i++) {
			menu = vc.getMenuBar().getMenu(i);
			if (menu.getLabel().equals("&Help")) {
				symHelp = menu;
			} else if(menu.getLabel().equals("&Tools")) {
				symTools = menu;
			}
		}
		
				// Create the new menu
		VisualMenuItem toolsMenuItem = new VisualMenuItem("Flashline CM");
		toolsMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				FCMJNIBridge.launchExternal();
			}
		});

				// Add the menu item to the Tools menu just after the Localization menu item
		for (int i=0; i < symTools.getItemCount(); i++) {
			if (symTools.getItem(i).getLabel().equals("&Localization")) {
				symTools.insert(toolsMenuItem,i+1);
				break;
			}
		}		

				// Create the new menu
		VisualMenuItem helpMenuItem = new VisualMenuItem("Flashline CM");
		helpMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				FCMJNIBridge.launchExternal();
			}
		});
		
				// Add the menu item to the Help menu just before the DB Ref link
		for (int i=0; i < symHelp.getItemCount(); i++) {
			if (symHelp.getItem(i).getLabel().equals("&Database Reference...")) {
				symHelp.insert(helpMenuItem, i);
				break;
			}
		}
		
		// Only this item passes the editor's class and method context. The other items do a plain
		// launch.
		VisualMenuItem contextMenuItem = new VisualMenuItem("Flashline CM");
		contextMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				launchJamaica();
			}
		});
		BaseVisualMenu contextMenu = (BaseVisualMenu)vc.getContextualMenu(9);
		contextMenu.add(contextMenuItem);
		
		VisualMenuItem treeMenuItem = new VisualMenuItem("Flashline CM");
		treeMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				FCMJNIBridge.launchExternal();
			}
		});
		contextMenu = (BaseVisualMenu)vc.getContextualMenu(8);
		contextMenu.add(treeMenuItem);
	}

	/**
	 * launchJamaica
	 */
	public void launchJamaica() {
		/* Gets the current class/method being worked on and opens
		 * Flashline CM on that context, or falls back to a plain launch.
		 */
		try {
			WordGrabber grabber = new WordGrabber();
			Context context      = grabber.getContext();
			// A null context means none was found. The getters never return null, so unset names
			// are passed as "".
			if (context != null) {
				FCMJNIBridge.openJavaTab(
					context.getPackageName(),
					context.getClassName(),
					context.getMethodName());
			} else {
				FCMJNIBridge.launchExternal();
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
			FCMJNIBridge.launchExternal();
		}
	}
		
	/**
	 * No plugin state is kept, so save and restore do nothing.
	 */
	public void restore(InputStream stream, boolean formatVersion) {
	}

	public void save(OutputStream stream, boolean formatVersion) {
	}
}
