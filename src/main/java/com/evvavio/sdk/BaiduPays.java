/*
 * Payment entry point that forwards every pay request to the shared BaiduSDKs instance and reports
 * support for any method name.
 */
package com.evvavio.sdk;

import android.app.Activity;

/**
 * 百度支付接口
 *
 */
public class BaiduPays implements IPay{

    @SuppressWarnings("unused")
	private Activity context;

    public BaiduPays(Activity context) {
        this.context = context;
    }
    
    public void pay(final YHPayParams data) {
        BaiduSDKs.getInstance().pay(data);
    }

    public boolean isSupportMethod(String methodName) { return true; }
}
