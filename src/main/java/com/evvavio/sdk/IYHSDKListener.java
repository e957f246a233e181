package com.evvavio.sdk;

/**
 * Receives every result that the channel sends to the game through YHSDK.
 */
public interface IYHSDKListener {
	void onResult(int code, String msg);
	void onLoginResult(String token);
	void onLogout();
	void onSwitchAccount();
	void onSureQuitResult();
	void onCancelQuitResult();
}
