/*
 * Adds a Help menu action when the IDE loads this tool at major version 4; running the action
 * shows a wait message, creates the native bridge once, starts the external program through it and
 * then clears the message.
 */
package com.quanevik.ide.jbuilder;

import com.borland.jbuilder.JBuilderMenu;
import com.borland.primetime.ide.Browser;
import com.borland.primetime.ide.BrowserAction;

public class FCMCJBuilderLauncher
{
    static FCMJNIBridge bridge = null; //created on first use, which loads the native library

    public static void initOpenTool(byte majorVersion, byte minorVersion)
    {
        if (majorVersion != 4) {
            return; //only JBuilder 4 is supported
        }
        
        JBuilderMenu.GROUP_Help.add(new BrowserAction("Flashline CM") {
             public void actionPerformed(Browser browser)
             {
                 browser.waitMessage("Please Wait", "Starting Flashline Component Manager...");
                if (bridge == null) {
                    bridge = new FCMJNIBridge();
                }
                bridge.launchExternal();
                 // Null title and text clear the wait message; an exception from the native call
                 // skips this step.
                 browser.waitMessage(null, null);
             }
         });
    }
}
