/*
 * Keeps one lazily made instance that holds the game's activity, the parsed
 * developer_config.properties and the channel's user and pay objects that init builds. Channel
 * results come in through the onResult to onCancelQuitResult methods and go straight to the
 * listener from setSDKListener, so that listener must be set before any result arrives. Activity
 * lifecycle calls go to the callback from setActivityCallback, which does nothing by default.
 * Until init runs, getContext, getUser and getPay give null.
 */
package com.evvavio.sdk;

import android.app.Activity;
import android.app.Application;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The SDK core: joins the game's activity to the channel plug-in and hands the channel's results
 * to the game's listener.
 */
public class YHSDK {
	private static final String CONFIG = "developer_config.properties";
	private static YHSDK instance;
	private Activity context;
	private Application application;
	private SDKParams sdkParams;
	private IYHSDKListener listener;
	private ActivityCallbackAdapter activityCallback = new ActivityCallbackAdapter();
	private YHUserAdapter user;
	private IPay pay;

	private YHSDK() {
	}

	public static YHSDK getInstance() {
		if (instance == null) {
			instance = new YHSDK();
		}
		return instance;
	}

	/**
	 * Reads the channel parameters, then creates the channel's user side (which starts its init)
	 * and pay side.
	 */
	public void init(Activity activity) {
		context = activity;
		application = activity.getApplication();
		Properties values = new Properties();
		// A missing or unreadable file is only logged and values stays empty, so every getString
		// then gives null, getInt 0 and getBoolean false.
		try (InputStream in = activity.getAssets().open(CONFIG)) {
			values.load(in);
		} catch (IOException e) {
			YHLogger.getInstance().e("cannot read " + CONFIG + ": " + e.getMessage());
		}
		// sdkParams is set before the channel objects are built, so their constructors can already
		// read it through getSDKParams.
		sdkParams = new SDKParams(values);
		user = new BaiduUsers(activity);
		pay = new BaiduPays(activity);
	}

	public Activity getContext() {
		return context;
	}

	public Application getApplication() {
		return application;
	}

	public SDKParams getSDKParams() {
		return sdkParams;
	}

	public YHUserAdapter getUser() {
		return user;
	}

	public IPay getPay() {
		return pay;
	}

	public void setSDKListener(IYHSDKListener listener) {
		this.listener = listener;
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		activityCallback = callback;
	}

	public void runOnMainThread(Runnable runnable) {
		// runOnUiThread runs the task at once when called on the UI thread and otherwise posts it
		// there; init must have set context first.
		context.runOnUiThread(runnable);
	}

	public void onResult(int code, String msg) {
		listener.onResult(code, msg);
	}

	public void onLoginResult(String token) {
		listener.onLoginResult(token);
	}

	public void onLogout() {
		listener.onLogout();
	}

	public void onSwitchAccount() {
		listener.onSwitchAccount();
	}

	public void onSureQuitResult() {
		listener.onSureQuitResult();
	}

	public void onCancelQuitResult() {
		listener.onCancelQuitResult();
	}

	public void onCreate() {
		activityCallback.onCreate();
	}

	public void onResume() {
		activityCallback.onResume();
	}

	public void onPause() {
		activityCallback.onPause();
	}

	public void onStop() {
		activityCallback.onStop();
	}

	public void onDestroy() {
		activityCallback.onDestroy();
	}
}
