package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask, which no registry here serves. Billing: no money moves, so
 * every payment answers unpaid (resultStatus "6001", cancelled) unless a test's own call of
 * setPaid(true) makes it answer paid ("9000").
 */
public class PayTask {

    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    public static void setPaid(boolean value) {
        paid = value;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", paid ? orderInfo : "");
        result.put("memo", paid ? "" : "用户取消");
        return result;
    }
}
