package com.lm.yuanlingyu.component_base.okgo;

/**
 * Server addresses and endpoint paths. Both addresses are settings that default to this machine.
 */
public class HttpApi {

    /** The API. */
    public static String BASEURL = "http://127.0.0.1:8080";
    /** Web pages. */
    public static String BASEURL2 = "http://127.0.0.1:8080";

    public static final String GLOBAL_CONFIG = "/api/index/config";

    // entrance

    // goods

    // order
    public static final String ORDER_CONFIRM = "/api/order/confirm";
    public static final String ORDER_UPDATE = "/api/order/update";
    public static final String ORDER_CREATE = "/api/order/create";
    public static final String ORDER_PAY = "/api/order/pay";
}
