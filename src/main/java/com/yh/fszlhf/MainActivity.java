/*
 * Makes one TextView the whole screen, registers itself as the SDK's listener, starts YHSDK and
 * forwards each lifecycle step to it after the framework's own step. Each result the SDK passes
 * back is appended to the screen as one line naming the callback and its arguments, and the tests
 * read these lines.
 */
package com.yh.fszlhf;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.evvavio.sdk.IYHSDKListener;
import com.evvavio.sdk.YHSDK;

/**
 * The game's activity. It starts the SDK, passes its lifecycle on and shows each result that the
 * SDK sends as a line of text.
 */
public class MainActivity extends Activity implements IYHSDKListener {
	private TextView screen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		screen = new TextView(this);
		setContentView(screen);
		// The listener is set before init, so any result that init sends reaches this activity and
		// not a null listener.
		YHSDK.getInstance().setSDKListener(this);
		YHSDK.getInstance().init(this);
		// Forwarded after init, so a callback that is set with setActivityCallback during init
		// also receives onCreate.
		YHSDK.getInstance().onCreate();
	}

	@Override
	protected void onResume() {
		super.onResume();
		YHSDK.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		YHSDK.getInstance().onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		YHSDK.getInstance().onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		YHSDK.getInstance().onDestroy();
	}

	private void show(String line) {
		// Appending keeps earlier lines, so a result that comes twice shows twice, which is what
		// the tests count.
		screen.append(line + "\n");
	}

	public void onResult(int code, String msg) {
		show("onResult(" + code + ", " + msg + ")");
	}

	public void onLoginResult(String token) {
		show("onLoginResult(" + token + ")");
	}

	public void onLogout() {
		show("onLogout()");
	}

	public void onSwitchAccount() {
		show("onSwitchAccount()");
	}

	public void onSureQuitResult() {
		show("onSureQuitResult()");
	}

	public void onCancelQuitResult() {
		show("onCancelQuitResult()");
	}
}
