package com.lm.yuanlingyu.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

/**
 * Pays an order info string through the Alipay SDK off the main thread; the answer comes back on it.
 */
public class AliPayHelper {

    public interface AliPayCallback {
        void result(PayResult result);
    }

    private static final AliPayHelper INSTANCE = new AliPayHelper();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static AliPayHelper getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, String orderInfo, AliPayCallback callback) {
        new Thread(() -> {
            PayResult result = new PayResult(new PayTask(activity).payV2(orderInfo, true));
            main.post(() -> callback.result(result));
        }).start();
    }
}
