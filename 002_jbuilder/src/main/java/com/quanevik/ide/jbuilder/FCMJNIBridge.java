/*
 * Loads a native library when the class initializes and declares static native entry points that
 * library provides.
 */
package com.quanevik.ide.jbuilder;

/**
 * JNI bridge
 *
 */
public class FCMJNIBridge
{
    static {
        System.loadLibrary("FCMBridg");
    }

    public FCMJNIBridge() {
    }

    public native static void openJavaTab(String pkg, String refType, String method);
    public native static void launchExternal();

    public native static void openDialogWindow(String cmCode);

}
