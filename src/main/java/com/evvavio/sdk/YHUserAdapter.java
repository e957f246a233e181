package com.evvavio.sdk;

/**
 * The channel's user side, as the game reaches it through YHSDK.getUser().
 */
public abstract class YHUserAdapter {
	public abstract void login();
	public abstract void switchLogin();
	public abstract void logout();
	public abstract void exit();
	public abstract boolean isSupportMethod(String methodName);
}
