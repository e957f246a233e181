/*
 * Runs the app under Robolectric. Each test launches MainActivity, which starts YHSDK and the
 * channel. It then drains the main looper so that answers posted there arrive. Next it drives the
 * user and pay sides through YHSDK. Finally it checks the lines on screen, the YHSDK log and the
 * state that BDGameSDK reports. Results are told apart by the code in "onResult(code,": the tests
 * expect 1 after init, 2 when init fails, 4 after login, 5 after a canceled login, 0 when offline,
 * 11 for an unpaid payment and 10 for a paid one.
 */
package com.evvavio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.gamesdk.BDGameSDK;
import com.yh.fszlhf.MainActivity;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The jobs of the app, started as Android starts it, with the game's calls made through YHSDK. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
	private ActivityController<MainActivity> controller;

	/** Each test starts from a new BaiduSDKs and a freshly launched MainActivity whose init has answered. */
	@Before
	public void launch() throws Exception {
		// BaiduSDKs keeps a static instance that would outlive one test. Clearing it by reflection
		// makes the launch below build a new one for the new activity and run its init again.
		Field instance = BaiduSDKs.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		// setup() takes the activity through create, start and resume, so MainActivity.onCreate
		// has already run YHSDK.init.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Answers posted to the main looper run only when it is idled, so the init result is on
		// screen only after this.
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String screen() {
		// MainActivity makes its TextView the content view, so it is the first child of
		// android.R.id.content.
		return ((TextView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
	}

	private static int count(String text, String part) {
		// A limit of -1 keeps trailing empty pieces, so the count is the piece count minus one;
		// for example, "a,b," split on "," gives 3 pieces, so the count is 2. quote makes "("
		// match literally.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	private static YHUserAdapter user() {
		return YHSDK.getInstance().getUser();
	}

	private String loginToken() {
		// The expected token is the channel's access token with the _BDVersion value appended.
		return BDGameSDK.getLoginAccessToken() + YHSDK.getInstance().getSDKParams().getString("_BDVersion");
	}

	@Test
	public void startsAndInits() {
		System.out.println(screen());
		assertTrue(screen().contains("onResult(1,"));
		// Info lines are logged only in debug mode, so it is switched on before the callbacks
		// whose log lines are checked.
		YHLogger.DEBUG_MODES = true;
		RuntimeEnvironment.getApplication().onCreate();
		RuntimeEnvironment.getApplication().onConfigurationChanged(new Configuration());
		String log = ShadowLog.getLogsForTag("YHSDK").toString();
		assertTrue(log.contains("onProxyCreate") && log.contains("onProxyConfigurationChanged"));
	}

	@Test
	public void badSettingFailsInitAndPay() {
		Properties values = new Properties();
		// AppID is given without AppKey, so this second init is expected to fail with code 2, and
		// the pay after it is expected to report 2 as well, giving two such lines.
		values.setProperty("AppID", "1000001");
		BaiduSDKs.getInstance().initSDK(new SDKParams(values));
		idle();
		assertTrue(screen().contains("onResult(2,"));
		YHSDK.getInstance().getPay().pay(new YHPayParams());
		idle();
		assertEquals(2, count(screen(), "onResult(2,"));
	}

	@Test
	public void login() {
		user().login();
		idle();
		assertTrue(screen().contains("onResult(4,"));
		assertTrue(screen().contains("onLoginResult(" + loginToken() + ")"));
		assertTrue(BDGameSDK.isFloatViewShown());
	}

	@Test
	public void loginCanceledOrOffline() {
		// The next login answers the cancel code -20, which is expected to show as
		// onResult(5,...).
		BDGameSDK.setNextLoginResult(-20);
		user().login();
		idle();
		assertTrue(screen().contains("onResult(5,"));
		ConnectivityManager manager = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, SDKTools.isNetworkAvailable is false, and login is expected to
		// stop with code 0 and never reach a successful login.
		shadowOf(manager).setActiveNetworkInfo(null);
		user().login();
		idle();
		assertTrue(screen().contains("onResult(0,"));
		assertFalse(screen().contains("onResult(4,"));
	}

	@Test
	public void loginBeforeInitRunsOnceAfterIt() {
		// No idle runs between this init and the login, so login is asked for before the new init
		// has answered; exactly one successful login is expected once the looper runs.
		YHSDK.getInstance().init(controller.get());
		user().login();
		idle();
		assertEquals(1, count(screen(), "onResult(4,"));
		assertTrue(screen().contains("onLoginResult(" + loginToken() + ")"));
	}

	@Test
	public void switchAccountLogsInAgain() {
		user().login();
		idle();
		String first = loginToken();
		user().switchLogin();
		idle();
		assertTrue(screen().contains("onSwitchAccount()"));
		// Each sign-in gets a new token, so an equal token would mean the switch did not log in
		// again.
		assertFalse(first.equals(loginToken()));
		assertTrue(screen().contains("onLoginResult(" + loginToken() + ")"));
	}

	@Test
	public void floatingWindowChangesAccount() {
		user().login();
		idle();
		BDGameSDK.changeAccount(0);
		assertTrue(screen().contains("onSwitchAccount()"));
		// After a switch from the floating window, login is expected to show the new token at
		// once, before any idle, and not to add a second code 4.
		user().login();
		assertTrue(screen().contains("onLoginResult(" + loginToken() + ")"));
		idle();
		assertEquals(1, count(screen(), "onResult(4,"));
		BDGameSDK.changeAccount(-21);
		assertTrue(screen().contains("onResult(5,"));
	}

	@Test
	public void sessionExpirySwitchesAccount() {
		user().login();
		idle();
		// Session expiry is expected to report a switch and then log in again, which after idling
		// gives a second code 4.
		BDGameSDK.expireSession();
		idle();
		assertTrue(screen().contains("onSwitchAccount()"));
		assertEquals(2, count(screen(), "onResult(4,"));
	}

	@Test
	public void logout() {
		user().login();
		idle();
		user().logout();
		assertTrue(screen().contains("onLogout()"));
		assertFalse(BDGameSDK.isFloatViewShown());
	}

	@Test
	public void pay() {
		user().login();
		idle();
		YHPayParams params = new YHPayParams();
		// Price 6 with ratio 10 is expected to reach the order as totalPriceCent=600, which is
		// price times 100, with the ratio unchanged and the logged-in uid as cpUid.
		params.setPrice(6);
		params.setRatio(10);
		params.setOrderID("order-1");
		// A null description is expected to be logged as an error at once, when it is set.
		params.setProductDesc(null);
		assertTrue(ShadowLog.getLogsForTag("YHSDK").toString().contains("error:productDesc is null"));
		YHSDK.getInstance().getPay().pay(params);
		idle();
		String order = BDGameSDK.getLastOrder().toString();
		assertTrue(order.contains("cooperatorOrderSerial=order-1") && order.contains("totalPriceCent=600"));
		assertTrue(order.contains("ratio=10") && order.contains("cpUid=" + BDGameSDK.getLoginUid()));
		assertTrue(screen().contains("onResult(11,"));
		// After this, the same order is expected to show as paid with code 10.
		BDGameSDK.setNextPayResult(0);
		YHSDK.getInstance().getPay().pay(params);
		idle();
		assertTrue(screen().contains("onResult(10,"));
	}

	@Test
	public void exitEndsTheProcess() {
		SecurityManager before = System.getSecurityManager();
		// Allows everything except exit, which becomes a SecurityException carrying the status;
		// the test can then check that exception, and finally puts the previous manager back.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			user().exit();
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			// The exit is expected to run from a task posted to the main looper, so it throws from
			// idle with status 0.
			SecurityException exit = assertThrows(SecurityException.class, AppJobsTest::idle);
			assertEquals("exit 0", exit.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
		assertTrue(screen().contains("onSureQuitResult()"));
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void lifecycleReachesBaidu() {
		// setup() resumed the activity, so the resume has already reached BDGameSDK; pausing is
		// expected to clear it.
		assertTrue(BDGameSDK.isResumed());
		controller.pause();
		assertFalse(BDGameSDK.isResumed());
		user().login();
		idle();
		assertTrue(BDGameSDK.isFloatViewShown());
		// Stopping and destroying is expected to close the floating view that the login showed.
		controller.stop().destroy();
		assertFalse(BDGameSDK.isFloatViewShown());
	}

	@Test
	public void supportedCalls() {
		assertTrue(user().isSupportMethod("login"));
		assertFalse(user().isSupportMethod("submitExtraData"));
		assertTrue(YHSDK.getInstance().getPay().isSupportMethod("pay"));
	}
}
