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
    public static final String GOODS_INFO = "/api/goods/detail";
    public static final String GOODS_COLLECTION = "/api/goods/collection";
    public static final String GOODS_SHARE = "/api/goods/share";
    public static final String GOODS_POSTER = "/api/goods/poster";

    // order
}
