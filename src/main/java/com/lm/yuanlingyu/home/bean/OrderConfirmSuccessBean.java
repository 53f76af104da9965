package com.lm.yuanlingyu.home.bean;

/**
 * The order the server created.
 */
public class OrderConfirmSuccessBean {
    private String order_sn;

    public String getOrder_sn() { return order_sn; }
}
