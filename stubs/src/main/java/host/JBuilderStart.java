package host;

import com.borland.jbuilder.JBuilderMenu;
import com.borland.primetime.ide.Browser;
import com.borland.primetime.ide.BrowserAction;

/**
 * Start that plays JBuilder's part for one OpenTool, with the stand-ins of stubs/:
 *   java host.JBuilderStart OpenToolClass majorVersion minorVersion
 * It calls the OpenTool's initOpenTool, prints the Help group's actions and performs each of
 * them on a browser.
 */
public class JBuilderStart {
	public static void main(String[] args) throws Exception {
		Class.forName(args[0]).getMethod("initOpenTool", byte.class, byte.class)
			.invoke(null, Byte.valueOf(args[1]), Byte.valueOf(args[2]));
		StringBuffer line = new StringBuffer("Help group:");
		for (int i = 0; i < JBuilderMenu.GROUP_Help.size(); i++) {
			line.append(" [").append(((BrowserAction) JBuilderMenu.GROUP_Help.elementAt(i)).getLabel()).append("]");
		}
		System.out.println(line);
		Browser browser = new Browser();
		for (int i = 0; i < JBuilderMenu.GROUP_Help.size(); i++) {
			((BrowserAction) JBuilderMenu.GROUP_Help.elementAt(i)).actionPerformed(browser);
		}
	}
}
