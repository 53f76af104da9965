/*
 * Hands a WeChat payment prepared by the server to the WeChat app. Every value of the request
 * comes from the server's WechatBean, and the result does not come back through this class.
 */
package com.lm.yuanlingyu.pay.wxpay;

import android.app.Activity;

import com.lm.yuanlingyu.home.bean.OrderConfirmPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sends the server's WeChat order to the WeChat app; the result arrives as the "paySuccess" broadcast.
 */
public class WxPayHelper {

    /**
     * One shared instance; the class keeps no state between payments.
     */
    private static final WxPayHelper INSTANCE = new WxPayHelper();

    public static WxPayHelper getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, OrderConfirmPayBean.WechatBean wechat) {
        // The API is created for the appid in the server's answer and registered before sending,
        // so each payment uses the current app id.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, wechat.getAppid());
        api.registerApp(wechat.getAppid());
        PayReq req = new PayReq();
        req.appId = wechat.getAppid();
        req.partnerId = wechat.getPartnerid();
        req.prepayId = wechat.getPrepayid();
        // Filled from the answer's "package" key, mapped to packageValue because package is a Java
        // keyword.
        req.packageValue = wechat.getPackageValue();
        req.nonceStr = wechat.getNoncestr();
        req.timeStamp = wechat.getTimestamp();
        req.sign = wechat.getSign();
        // Only hands the request to WeChat; the payment outcome is not returned here.
        api.sendReq(req);
    }
}
