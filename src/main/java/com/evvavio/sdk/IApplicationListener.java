package com.evvavio.sdk;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The channel's hooks into the application's lifecycle, called by YHApplication.
 */
public interface IApplicationListener {
	void onProxyCreate();
	void onProxyAttachBaseContext(Context base);
	void onProxyConfigurationChanged(Configuration config);
}
