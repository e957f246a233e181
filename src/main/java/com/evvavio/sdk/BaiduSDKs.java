/*
 * Wraps BDGameSDK behind one shared instance that handles init, login, account switching, logout,
 * payment and exit, and reports each outcome to YHSDK as a numeric result code. initSDK applies
 * the parsed settings, starts the asynchronous BDGameSDK init and registers activity lifecycle
 * forwarding; login defers itself behind init when called too early. The state enum and the
 * loginAfterInit and switchUser flags are shared by the public methods and the asynchronous
 * callbacks, so which branch a later call takes depends on what those callbacks have set. After a
 * successful login two listeners are installed: the session-invalid one calls switchLogin, and the
 * account-change one sets switchUser so the next login reports the new account's token.
 */
package com.evvavio.sdk;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.OnGameExitListener;
import com.baidu.platformsdk.PayOrderInfo;
import com.evvavio.sdk.ui.GameExitDialog;

public class BaiduSDKs  {
	private String appKey;
    private int appID;
    /**
     * Appended to every access token before it reaches YHSDK.onLoginResult, both on normal login
     * and after an account switch.
     */
    private String _BDVersion;
    private static BaiduSDKs instance=null;
    /**
     * Activity captured from YHSDK during initSDK; BDGameSDK init, login, pay and the resume and
     * pause hooks all use this captured value rather than re-reading YHSDK's context.
     */
    private Activity mContext;
	/**
	 * Copied into YHLogger.DEBUG_MODES and used to pick the DEBUG or RELEASE domain on each init.
	 */
	private boolean DEBUG_MODES = false;// 是否使用SDK调试模式
    /**
     * Written mostly by the asynchronous callbacks; login and isInited compare its ordinal against
     * StateInited.
     */
    private SDKState state=SDKState.StateDefault;
    /**
     * Set when login is called before init has succeeded; the init success callback clears it and
     * then calls login.
     */
    private boolean loginAfterInit=false;
    /**
     * Uid from the last login or floating-window account switch, sent as the cp uid on every
     * order; null until one of those succeeds.
     */
    private String uid;
	private BDGameSDKSetting.Domain domain;
	/**
	 * Set true by the floating-window account-change callback; the next login then reports the
	 * current token without opening the login UI, and clears it.
	 */
	private boolean switchUser=false;//标记是否已经切换
	
	private BaiduSDKs() {
	}

	/**
	 * Lazily creates the single shared instance on first call, so user, pay and lifecycle code all
	 * share its state and flags.
	 */
	public static BaiduSDKs getInstance() {
		if (instance == null) {
			instance = new BaiduSDKs();
		}
		return instance;
	}
	
	/**
	 * Reads the four settings into fields; initSDK() uses whatever these hold, so parsing must
	 * come first for the values to be current.
	 */
	private void parseSDKParams(SDKParams sdkParams) {
		DEBUG_MODES=sdkParams.getBoolean("BD_DEBUG_MODES");
		appID=sdkParams.getInt("AppID");
		appKey=sdkParams.getString("AppKey");
		_BDVersion=sdkParams.getString("_BDVersion");
	}
	
	/**
	 * 读取参数后初始化SDK
	 */
	public void initSDK(SDKParams sdkParams) {
		parseSDKParams(sdkParams);
		initSDK();	
	}
	
	/**
	 * Success or failure arrives later in the IResponse callback, not when this returns; when
	 * called directly from login, it reuses the fields from the last parse.
	 */
	public void initSDK() {
		YHLogger.getInstance().i("DEBUG_MODES="+DEBUG_MODES);
		if(DEBUG_MODES){
			YHLogger.DEBUG_MODES = true;
			domain=BDGameSDKSetting.Domain.DEBUG;
		}else{
			YHLogger.DEBUG_MODES = false;
			domain=BDGameSDKSetting.Domain.RELEASE;
		}
		YHLogger.getInstance().i("initSDK()");
		YHLogger.getInstance().setTesting(4086, 1, "initSDK()");
		// Set before the asynchronous call; it is still below StateInited, so a login arriving
		// meanwhile takes the deferred path and sets loginAfterInit.
		state = SDKState.StateIniting;// 初始化中
		YHLogger.getInstance().i("appID=="+ appID);
		mContext = YHSDK.getInstance().getContext();
		// 百度初始化
		BDGameSDK.initApplication(YHSDK.getInstance().getApplication());
		// Settings carry the parsed appID, key and domain; orientation is always landscape.
		BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();
		mBDGameSDKSetting.setAppID(appID);
		mBDGameSDKSetting.setAppKey(appKey);
		mBDGameSDKSetting.setDomain(domain);	
		mBDGameSDKSetting.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);
	
		BDGameSDK.init(mContext, mBDGameSDKSetting, new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc,
					Void extraData) {
				//开发者需要注意，以下仅仅只是对应了SDK错误码定义中的部分情况，游戏开发者应该对所有错误码情况进行处理
				switch (resultCode) {
				// Code 0 moves state to StateInited and reports result 1 before the announcement
				// fetch and any deferred login; every other code drops back to StateDefault and
				// reports result 2.
				case 0:
					state = SDKState.StateInited;
					YHLogger.getInstance().setTesting(4086, 1, "==初始化成功");
					YHLogger.getInstance().e("============初始化成功");
					YHSDK.getInstance().onResult(1, "初始化成功");
					
					// 初始化完成后执行登陆
					BDGameSDK.getAnnouncementInfo(YHSDK.getInstance().getContext());//为显示公告需要
					// The flag is cleared before login() runs so a later successful init does not
					// trigger the same deferred login again.
					if (loginAfterInit) {
						loginAfterInit = false;
						login();
					}
					break;

				default:
					state = SDKState.StateDefault;
					YHSDK.getInstance().onResult(2, "初始化失败");
					YHLogger.getInstance().e("=========初始化失败=======");
					break;
				}
			}

		});
		
		YHLogger.getInstance().e("begin setActivityCallback");
		// Registered on every initSDK call; resume and pause are forwarded to BDGameSDK with
		// mContext, destroy closes the floating view, and create and stop only call the base
		// methods.
		YHSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter(){

			@Override
			public void onCreate() {
				super.onCreate();
			}

			@Override
			public void onResume() {
				super.onResume();
				BDGameSDK.onResume(mContext);
			}

			@Override
			public void onStop() {
				super.onStop();
			}

			@Override
			public void onPause() {
				super.onPause();
				BDGameSDK.onPause(mContext);
			}

			@Override
			public void onDestroy() {
				super.onDestroy();
				closeFloatView();//关闭浮点
				/**
				 * 释放资源
				 */
				BDGameSDK.closeFloatView(mContext);// 关闭悬浮球
			}			
		});		
	}
	
	public void login() {
		// Relies on the enum's declaration order: from StateDefault or StateIniting the call only
		// sets loginAfterInit and starts init, and the init success callback calls login again.
		if (state.ordinal() < SDKState.StateInited.ordinal()) {
			loginAfterInit = true;		
			initSDK();
		} else {
			// Without a network, code 0 is reported and Baidu is not called. The state stays as
			// it was.
			if(!SDKTools.isNetworkAvailable(YHSDK.getInstance().getContext())){
				YHSDK.getInstance().onResult(0, "The network now is unavailable");
				return;
			}
			try {	
				// After a floating-window account switch the token is read straight from BDGameSDK
				// with _BDVersion appended and the flag is cleared, so no login UI is opened.
				if(switchUser){
					state = SDKState.StateLogined;
					YHSDK.getInstance().onLoginResult(BDGameSDK.getLoginAccessToken()+_BDVersion);
					switchUser=false;
				}else{
					// StateLogin marks a login in flight; the callback moves it to StateLogined on
					// code 0 and back to StateInited on any other code.
					state = SDKState.StateLogin;
					/**百度SDK登录接口*/
					BDGameSDK.login(mContext, new IResponse<Void>() {
						@Override
						public void onResponse(int resultCode, String resultDesc,
								Void extraData) {
							switch (resultCode) {
							case 0:
								state = SDKState.StateLogined;
								// The uid stored here later becomes the cp uid on orders; the two
								// listeners are installed only after a successful login, and the
								// floating view is shown last.
								uid = BDGameSDK.getLoginUid();//保存UID
								String token=BDGameSDK.getLoginAccessToken()+_BDVersion;
								YHLogger.getInstance().e("百度sdk新版本拼接后的token值为");
								YHLogger.getInstance().e("uid==="+uid);
								YHSDK.getInstance().onResult(4, "登录成功");
								YHSDK.getInstance().onLoginResult(token);
								setSuspendWindowChangeAccountListener(YHSDK.getInstance().getContext());
								setSessionInvalidListener(YHSDK.getInstance().getContext());
								showFloatView();
								break;
							// Cancel (-20) and any other failure both return to StateInited and
							// report result 5; only the message text differs.
							case -20:
								state = SDKState.StateInited;
								YHSDK.getInstance().onResult(5, "baidu sdk login canceled.resultCode:" + resultCode);
								break;

							default:
								state = SDKState.StateInited;
								YHSDK.getInstance().onResult(5, "baidu sdk login failed.resultCode:" + resultCode);
								break;
							}
						}
					});
				}	
			} catch (Exception e) {
				// Exceptions are only logged and no result is reported; state may already have
				// been set to StateLogin or StateLogined before the throw.
				YHLogger.getInstance().e("登录出现异常 ："+e.getMessage());
				e.printStackTrace();
			}
		}
	}

	public void logout() {
		try {
			// The order is floating view closed, BDGameSDK logged out, then YHSDK notified; an
			// exception at any step skips the remaining ones, including onLogout.
			closeFloatView();
			/**
			 * 调用账号注销接口
			 */
			BDGameSDK.logout();
			/**
			 * 执行java层登出的回调方法
			 */
			YHSDK.getInstance().onLogout();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 切换登陆相关操作
	 */
	public void switchLogin(){
		// If the floating window already switched accounts, the BDGameSDK session is kept so
		// login() can report it; otherwise the old session is ended first, and onSwitchAccount is
		// reported before the new login either way.
		if(!switchUser){			
			BDGameSDK.logout();				
		}
		YHSDK.getInstance().onSwitchAccount();
		login();
	}
		
	private void showFloatView (){
		// Floating-view calls go through YHSDK.runOnMainThread and use YHSDK's current context
		// rather than mContext.
		YHSDK.getInstance().runOnMainThread(new Runnable(){
			@Override
			public void run() {
				BDGameSDK.showFloatView(YHSDK.getInstance().getContext());
				
			}		
		});	
	}
	private void closeFloatView(){
		YHSDK.getInstance().runOnMainThread(new Runnable(){

			@Override
			public void run() {
				BDGameSDK.closeFloatView(YHSDK.getInstance().getContext());
				
			}
			
		});
		
	}	
	/**
	 * 百度支付
	 */
	public void pay(YHPayParams data) {
		final PayOrderInfo payOrderInfo = buildOrderInfo(data);
		YHLogger.getInstance().e("payOrderInfo=" + payOrderInfo.toString());
		if (payOrderInfo != null) {
			// The order is submitted only when init has succeeded and a network is present;
			// otherwise result 2 or 0 is reported and BDGameSDK.pay is not called.
			if (isInited()) {
				if (SDKTools.isNetworkAvailable(YHSDK.getInstance()
								.getContext())) {
					// Of the fields logged here, only order id, product name and price go into the
					// PayOrderInfo; the rest are logged only.
					YHLogger.getInstance().e("CpOrderID="+data.getOrderID());
					YHLogger.getInstance().e("Extension="+data.getExtension());
					YHLogger.getInstance().e("Price="+data.getPrice());
					YHLogger.getInstance().e("ProductName="+data.getProductName());
					YHLogger.getInstance().e("ProductDesc="+data.getProductDesc());
					YHLogger.getInstance().e("ServerId="+data.getServerId());
					YHLogger.getInstance().e("ServerName="+data.getServerName());
					YHLogger.getInstance().e("RoleId="+data.getRoleId());
					YHLogger.getInstance().e("RoleName="+data.getRoleName());
					YHLogger.getInstance().e("getProductId="+data.getProductId());

					// BDGameSDK.pay receives the order with a null third argument, and the result
					// comes back asynchronously in the callback.
					try {
						/**百度SDK支付接口*/
						BDGameSDK.pay(mContext, payOrderInfo, null,
								new IResponse<PayOrderInfo>() {
									@Override
									public void onResponse(int resultCode,
											String resultDesc,
											PayOrderInfo extraData) {
										YHLogger.getInstance().e("resultCode=" + resultCode + "----resultDesc=" + resultDesc);
										// Code 0 reports 10; -30, -31 and -32 all report 11,
										// differing only in message text; any other code is logged
										// above but reports nothing.
										switch (resultCode) {
										case 0:
											YHSDK.getInstance().onResult(10, "baidu sdk pay success.");
											break;
										case -30:
											YHSDK.getInstance().onResult(11, "baidu sdk pay canceled.");
											break;
										case -31:
											YHSDK.getInstance().onResult(11, "baidu sdk pay failed.");
											break;
										case -32:
											YHSDK.getInstance().onResult(11, "baidu sdk pay order submit success.");
											break;
										default:
											break;
										}

										
									}
								});
					} catch (Exception e) {
						e.printStackTrace();
						
					}
				} else {
					YHSDK.getInstance().onResult(0,"The network now is unavailable");
				}
			} else {
				YHSDK.getInstance().onResult(2,"The sdk is not inited.");
			}
		}
	}
	/**
	 * Copies order id, product name, ratio and the stored login uid into a new PayOrderInfo;
	 * extInfo is always the empty string.
	 */
	private PayOrderInfo buildOrderInfo(YHPayParams data) {
		String order = data.getOrderID();
		String pName = data.getProductName();
		// The price is multiplied by 100 as an int and then parsed back as cents: a price of 6
		// becomes "600", so setTotalPriceCent receives 600.
		String pPrice = data.getPrice() * 100 + "";	
		int pRatio = data.getRatio();	
		String pInfo = "";
		String cpUid=uid;  //上报uid。
		
		if (TextUtils.isEmpty(pPrice)) {
			pPrice = "0";
		}

		PayOrderInfo payOrderInfo = new PayOrderInfo();
		payOrderInfo.setCooperatorOrderSerial(order);
		payOrderInfo.setProductName(pName);
		payOrderInfo.setTotalPriceCent(Long.parseLong(pPrice));
		payOrderInfo.setRatio(pRatio);
		payOrderInfo.setExtInfo(pInfo);
		payOrderInfo.setCpUid(cpUid);

		return payOrderInfo;
	}
	
	public void exit() {
		try {
			// With a context, BDGameSDK runs its own exit flow; confirming reports
			// onSureQuitResult, finishes the activity and ends the process with System.exit(0).
			if (YHSDK.getInstance().getContext() != null) {
				BDGameSDK.gameExit(YHSDK.getInstance().getContext(), new OnGameExitListener(){
					@Override
					public void onGameExit() {
						YHSDK.getInstance().onSureQuitResult();
						YHSDK.getInstance().getContext().finish();
						System.exit(0);
					}});

			} else {
				// Dialog path: the confirm button dismisses the dialog and quits the same way as
				// above, and the cancel button dismisses it and reports onCancelQuitResult.
				final GameExitDialog mGameExitDialog = new GameExitDialog(YHSDK.getInstance().getContext());
				mGameExitDialog.setPositiveOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						mGameExitDialog.dismiss();
						YHSDK.getInstance().onSureQuitResult();
						YHSDK.getInstance().getContext().finish();
						System.exit(0);
					}
					
				});
				mGameExitDialog.setNegativeOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						mGameExitDialog.dismiss();
						YHSDK.getInstance().onCancelQuitResult();
					}
					
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * 登陆SDK，SessionInvalidListener
	 */
	private void setSessionInvalidListener(Activity context){
		// Registered after each successful login or account switch; a code 0 callback starts
		// switchLogin, which ends the session unless switchUser is set, reports the switch and
		// logs in again.
		BDGameSDK.setSessionInvalidListener(new IResponse<Void>(){
			@Override
			public void onResponse(int resultCode, String reason,
					Void extraData) {		
				if(resultCode == 0){
					switchLogin();	
				}		
			}			
		});
	}
	/**
	 * 悬浮窗切换账号，setSuspendWindowChangeAccountListener
	 */
	private void setSuspendWindowChangeAccountListener(Activity context){
		// Handles account changes from the floating window: code 0 stores the new uid,
		// re-registers both listeners and sets switchUser so the next login() reports this account
		// without a login UI.
		BDGameSDK.setSuspendWindowChangeAccountListener(context, new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc,
					Void extraData) {
				switch (resultCode) {
				case 0:
					state = SDKState.StateLogined;
					String token=BDGameSDK.getLoginAccessToken()+_BDVersion;
					uid = BDGameSDK.getLoginUid();//保存UID
					YHLogger.getInstance().e("百度sdk新版本拼接后的token值为");
					
					YHLogger.getInstance().e("uid==="+uid);			
					setSuspendWindowChangeAccountListener(YHSDK.getInstance().getContext());					
					setSessionInvalidListener(YHSDK.getInstance().getContext());
					//切换用户登陆成功
					switchUser=true;				
					// This only reports the switch; the new token reaches onLoginResult when the
					// game next calls login().
					YHSDK.getInstance().onSwitchAccount();	
					
					break;
				// -20 leaves state at StateLogined and -21 drops it to StateInited; both report
				// result 5, and any other code changes nothing.
				case -20:
					state = SDKState.StateLogined;
					YHSDK.getInstance().onResult(5, "baidu sdk login canceled.resultCode:" +resultCode);
					break;
				case -21:
					state = SDKState.StateInited;
					YHSDK.getInstance().onResult(5, "baidu sdk login failed.resultCode:" + resultCode);
					break;
				default:
					break;
				}
			}
		});
	}
	
	
	/** 
	 * 判断是否已经初始化 
	 * @return 是否已经初始化 
	 */  
	public boolean isInited() {
		// True for StateInited and every later constant, so a login in flight and a completed
		// login both count as inited.
		return state.ordinal() >= SDKState.StateInited.ordinal();
	}
	
	/**
	 * SDK状态
	 *
	 */
	static enum SDKState {
	    /**
	     * Constants are ordered by progress; login and isInited compare ordinals, so inserting or
	     * reordering constants changes both checks.
	     */
	    StateDefault,
	    StateIniting, 
	    StateInited,   
	    StateLogin,
	    StateLogined,
	}

}
