package host;

import com.symantec.itools.vcafe.openapi.SourceFile;
import com.symantec.itools.vcafe.openapi.VisualCafe;
import com.symantec.itools.vcafe.openapi.VisualProject;
import com.symantec.itools.vcafe.openapi.pluginapi.Plugin;

import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;
import java.util.Vector;

/**
 * Start that plays the Visual Cafe IDE's part for one plug-in, with the stand-ins of stubs/:
 *   java host.VisualCafeStart PluginClass tools|help|tree|editor [File.java caret [selection]]
 * It opens the file in the editor (the selection, if any, ends at the caret), creates the
 * plug-in by its class name and calls init(), prints the items of the menus a plug-in extends,
 * then clicks the entry that the plug-in added to the chosen menu.
 */
public class VisualCafeStart {
	static final String[] NAMES = { "tools", "help", "tree", "editor" };

	public static void main(String[] args) throws Exception {
		SourceFile frontmost = null;
		if (args.length > 3) {
			VisualProject project = new VisualProject(new File[] { new File(args[2]) });
			frontmost = new SourceFile(project.getProjectFiles()[0], Integer.parseInt(args[3]),
				(args.length > 4) ? Integer.parseInt(args[4]) : 0);
		}
		VisualCafe vc = new VisualCafe(frontmost);
		Menu[] menus = { vc.getMenuBar().getMenu(1), vc.getMenuBar().getMenu(2),
			vc.getContextualMenu(8), vc.getContextualMenu(9) };
		Menu chosen = menus[Arrays.asList(NAMES).indexOf(args[1])];
		Vector before = new Vector();
		for (int i = 0; i < chosen.getItemCount(); i++) {
			before.addElement(chosen.getItem(i));
		}

		Plugin plugin = (Plugin) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		plugin.init();

		for (int i = 0; i < menus.length; i++) {
			StringBuffer line = new StringBuffer(NAMES[i]).append(":");
			for (int j = 0; j < menus[i].getItemCount(); j++) {
				line.append(" [").append(menus[i].getItem(j).getLabel()).append("]");
			}
			System.out.println(line);
		}
		for (int i = 0; i < chosen.getItemCount(); i++) {
			MenuItem item = chosen.getItem(i);
			if (!before.contains(item)) {
				ActionEvent click = new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getActionCommand());
				ActionListener[] listeners = item.getActionListeners();
				for (int j = 0; j < listeners.length; j++) {
					listeners[j].actionPerformed(click);
				}
			}
		}
	}
}
