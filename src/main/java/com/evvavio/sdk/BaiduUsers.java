/*
 * User adapter whose constructor initialises the shared BaiduSDKs instance with YHSDK's
 * parameters, and whose login, switchLogin, logout and exit calls each forward to that instance.
 */
package com.evvavio.sdk;

import android.app.Activity;

import com.evvavio.sdk.utils.Arrays;

public class BaiduUsers extends YHUserAdapter {
    //这里写出你SDK支持的所有方法
    private String[] supportedMethods = { "login", "switchLogin", "logout", "exit"};
    
    public BaiduUsers(Activity context) {
    	BaiduSDKs.getInstance().initSDK(YHSDK.getInstance().getSDKParams());
    }

    /**
     * 登陆在这里写
     */
    @Override
    public void login() {
    	BaiduSDKs.getInstance().login();
    }

    @Override
    public void switchLogin() {
    	BaiduSDKs.getInstance().switchLogin();
    }

    /**
     * 登出在这里写
     */
    @Override
    public void logout() {
    	BaiduSDKs.getInstance().logout();
    }

    /**
     * 退出在这里写
     */
    @Override
    public void exit() {
    	BaiduSDKs.getInstance().exit();
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // Answers by looking up methodName among the four names in supportedMethods with
        // Arrays.contain, so a newly forwarded method must also be added there.
        return Arrays.contain(supportedMethods, methodName);
    }
}
