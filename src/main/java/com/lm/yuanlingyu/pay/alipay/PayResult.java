package com.lm.yuanlingyu.pay.alipay;

import java.util.Map;

/**
 * The Alipay SDK's answer to a payment; resultStatus "9000" means paid.
 */
public class PayResult {
    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
