package com.evvavio.sdk;

import android.util.Log;

/**
 * The SDK's log. Errors are always written; info and test lines only in debug mode.
 */
public class YHLogger {
	public static boolean DEBUG_MODES = false;
	private static final String TAG = "YHSDK";
	private static YHLogger instance;

	public static YHLogger getInstance() {
		if (instance == null) {
			instance = new YHLogger();
		}
		return instance;
	}

	public void i(String msg) {
		if (DEBUG_MODES) {
			Log.i(TAG, msg);
		}
	}

	public void e(String msg) {
		Log.e(TAG, msg);
	}

	public void setTesting(int code, int step, String msg) {
		i("testing " + code + " " + step + " " + msg);
	}
}
