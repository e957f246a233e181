package com.evvavio.sdk;

/**
 * The channel's pay side, as the game reaches it through YHSDK.getPay().
 */
public interface IPay {
	void pay(YHPayParams data);
	boolean isSupportMethod(String methodName);
}
