package com.lm.yuanlingyu.home.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to paying an order: need_pay 0 when it is paid already, 1 when the chosen pay method
 * (pay_type 1 WeChat, 2 Alipay) still has to pay with the order info given.
 */
public class OrderConfirmPayBean {
    private int need_pay;
    private int pay_type;
    private String order_price;
    private String str;
    private String coin;
    private WechatBean wechat;
    private String alipay;

    public int getNeed_pay() { return need_pay; }
    public int getPay_type() { return pay_type; }
    public String getOrder_price() { return order_price; }
    public String getStr() { return str; }
    public String getCoin() { return coin; }
    public WechatBean getWechat() { return wechat; }
    public String getAlipay() { return alipay; }

    public static class WechatBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() { return appid; }
        public String getPartnerid() { return partnerid; }
        public String getPrepayid() { return prepayid; }
        public String getPackageValue() { return packageValue; }
        public String getNoncestr() { return noncestr; }
        public String getTimestamp() { return timestamp; }
        public String getSign() { return sign; }
    }
}
