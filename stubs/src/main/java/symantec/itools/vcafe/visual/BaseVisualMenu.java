package symantec.itools.vcafe.visual;

import java.awt.PopupMenu;

/**
 * Stand-in for the IDE's contextual menu: a plain AWT PopupMenu.
 */
public class BaseVisualMenu extends PopupMenu {
	public BaseVisualMenu(String label) {
		super(label);
	}
}
