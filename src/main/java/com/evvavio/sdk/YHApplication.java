/*
 * Forwards the Android application's attach, create and configuration-change callbacks to one
 * BDApplication that lives as long as the application, each only after the framework's own
 * handling in super has run.
 */
package com.evvavio.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * The app's application: passes its lifecycle on to the channel's IApplicationListener.
 */
public class YHApplication extends Application {
	/**
	 * Created in the field initializer, so it already exists when attachBaseContext runs, which
	 * comes before onCreate.
	 */
	private final IApplicationListener listener = new BDApplication();

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		listener.onProxyAttachBaseContext(base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		listener.onProxyCreate();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		listener.onProxyConfigurationChanged(newConfig);
	}
}
