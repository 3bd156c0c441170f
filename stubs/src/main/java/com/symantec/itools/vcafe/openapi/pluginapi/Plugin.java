package com.symantec.itools.vcafe.openapi.pluginapi;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the interface of a plug-in that the Visual Cafe IDE creates and starts.
 */
public interface Plugin {
	void init();

	void destroy();

	void getPluginInfo();

	void restore(InputStream stream, boolean formatVersion);

	void save(OutputStream stream, boolean formatVersion);
}
