/*
 * Stand-in for the Baidu game SDK, a sign-in and billing service that no registry serves: not
 * Baidu's code. It answers later on the main thread, as the remote service would, signs in
 * accounts made up on the spot, and its billing answers unpaid. The calls marked "for tests" let a
 * test steer it.
 */
package com.baidu.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

public class BDGameSDK {
	private static final int FAILED = -10;
	private static final int UNPAID = -31;
	private static boolean inited, floatViewShown, resumed;
	private static int accounts, nextLoginCode, nextPayCode = UNPAID;
	private static String uid, accessToken;
	private static PayOrderInfo lastOrder;
	private static IResponse<Void> sessionInvalidListener, changeAccountListener;

	private static void later(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}

	private static void signIn() {
		uid = "stand-in-" + (++accounts);
		accessToken = UUID.randomUUID().toString();
	}

	public static void initApplication(Application application) {
	}

	public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response) {
		inited = false;
		later(() -> {
			inited = setting.appID > 0 && !TextUtils.isEmpty(setting.appKey);
			response.onResponse(inited ? 0 : FAILED, inited ? "init success" : "bad AppID or AppKey", null);
		});
	}

	public static void getAnnouncementInfo(Activity activity) {
	}

	public static void login(Activity activity, IResponse<Void> response) {
		final int code = inited ? nextLoginCode : FAILED;
		nextLoginCode = 0;
		later(() -> {
			if (code == 0) {
				signIn();
			}
			response.onResponse(code, "login " + code, null);
		});
	}

	public static String getLoginUid() {
		return uid;
	}

	public static String getLoginAccessToken() {
		return accessToken;
	}

	public static void logout() {
		uid = null;
		accessToken = null;
	}

	public static void pay(Activity activity, PayOrderInfo order, String extInfo, IResponse<PayOrderInfo> response) {
		final int code = nextPayCode;
		nextPayCode = UNPAID;
		lastOrder = order;
		later(() -> response.onResponse(code, "pay " + code, order));
	}

	public static void gameExit(Activity activity, OnGameExitListener listener) {
		new AlertDialog.Builder(activity).setMessage("退出游戏？")
				.setPositiveButton("退出", (dialog, which) -> listener.onGameExit())
				.setNegativeButton("取消", null).show();
	}

	public static void showFloatView(Activity activity) {
		floatViewShown = true;
	}

	public static void closeFloatView(Activity activity) {
		floatViewShown = false;
	}

	public static void onResume(Activity activity) {
		resumed = true;
	}

	public static void onPause(Activity activity) {
		resumed = false;
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
		sessionInvalidListener = listener;
	}

	public static void setSuspendWindowChangeAccountListener(Activity activity, IResponse<Void> listener) {
		changeAccountListener = listener;
	}

	/** For tests: the next login answers this code (-20 is cancel). */
	public static void setNextLoginResult(int code) {
		nextLoginCode = code;
	}

	/** For tests: the next pay answers this code (0 paid, -30 canceled, -32 submitted). */
	public static void setNextPayResult(int code) {
		nextPayCode = code;
	}

	/** For tests: the session expires. */
	public static void expireSession() {
		sessionInvalidListener.onResponse(0, "session expired", null);
	}

	/** For tests: the floating window changes account; 0 signs in another account first. */
	public static void changeAccount(int code) {
		if (code == 0) {
			signIn();
		}
		changeAccountListener.onResponse(code, "change account " + code, null);
	}

	/** For tests. */
	public static boolean isFloatViewShown() {
		return floatViewShown;
	}

	/** For tests. */
	public static boolean isResumed() {
		return resumed;
	}

	/** For tests. */
	public static PayOrderInfo getLastOrder() {
		return lastOrder;
	}
}
