/*
 * Implements the three application proxy hooks of IApplicationListener; each one only writes a
 * marker line through YHLogger and does nothing with its argument.
 */
package com.evvavio.sdk;

import android.content.Context;
import android.content.res.Configuration;

public class BDApplication implements IApplicationListener{

	@Override
	public void onProxyCreate() {
		YHLogger.getInstance().i("I============onProxyCreate");
	}

	@Override
	public void onProxyAttachBaseContext(Context base) {
		YHLogger.getInstance().i("I============onProxyAttachBaseContext");
		
	}

	@Override
	public void onProxyConfigurationChanged(Configuration config) {
		YHLogger.getInstance().i("I============onProxyConfigurationChanged");
		
	}

}
