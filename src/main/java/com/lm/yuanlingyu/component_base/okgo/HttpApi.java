/*
 * Holds the two server bases and the endpoint path constants; HttpUtils.post appends a path to
 * BASEURL for each request. BASEURL and BASEURL2 are not final, so code can repoint them, and
 * every later post reads the current value.
 */
package com.lm.yuanlingyu.component_base.okgo;

/**
 * Server addresses and endpoint paths. Both addresses are settings that default to this machine.
 */
public class HttpApi {

    /** The API. */
    public static String BASEURL = "http://127.0.0.1:8080";
    /** Web pages. */
    public static String BASEURL2 = "http://127.0.0.1:8080";

    /**
     * Each path starts with a slash because it is joined straight onto the base, for example
     * BASEURL followed by "/api/index/config".
     */
    public static final String GLOBAL_CONFIG = "/api/index/config";

    // entrance
    public static final String RULE = "/api/login/rule";
    public static final String LOGIN = "/api/login/login";
    public static final String REGISTER = "/api/login/register";
    public static final String BANG_PHONE = "/api/user/bindInviter";
    public static final String SEND_CODE = "/api/sms/send";
    public static final String CODE_LOGIN = "/api/login/codeLogin";
    public static final String BIND_PHONE = "/api/login/bindPhone";
    public static final String RESET_PASSWORD = "/api/login/resetPassword";

    // goods
    public static final String GOODS_INFO = "/api/goods/detail";
    public static final String GOODS_COLLECTION = "/api/goods/collection";
    public static final String GOODS_SHARE = "/api/goods/share";
    public static final String GOODS_POSTER = "/api/goods/poster";

    // order
    public static final String ORDER_CONFIRM = "/api/order/confirm";
    public static final String ORDER_UPDATE = "/api/order/update";
    public static final String ORDER_CREATE = "/api/order/create";
    public static final String ORDER_PAY = "/api/order/pay";
}
