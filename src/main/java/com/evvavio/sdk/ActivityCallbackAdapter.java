package com.evvavio.sdk;

/**
 * The game activity's lifecycle as YHSDK passes it on. Each call does nothing until overridden.
 */
public class ActivityCallbackAdapter {
	public void onCreate() {}
	public void onResume() {}
	public void onPause() {}
	public void onStop() {}
	public void onDestroy() {}
}
