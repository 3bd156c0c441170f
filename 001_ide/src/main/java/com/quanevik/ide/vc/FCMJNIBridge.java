package com.quanevik.ide.vc;

/**
 * FCMJNIBridge stores native methods for the FCMBridg native library
 */
public class FCMJNIBridge {
	static {
				// Load the DLL
		System.loadLibrary("FCMBridg");
	}
		
	/**
	 * FCMBridg loads once, when this class is first initialized, before any native call.
	 */
	public static native void launchExternal();

	public static native void openDialogWindow(String text);
	/* Passes the package, class and method names to the native side
	 */
	public static native void openJavaTab(String pkg,String refType,String method);
}
