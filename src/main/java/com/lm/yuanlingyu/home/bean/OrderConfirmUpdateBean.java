/*
 * Holds the prices the server works out for the order; OrderConfirmBean extends it, so the first
 * answer and each update share these fields.
 */
package com.lm.yuanlingyu.home.bean;

/**
 * Prices of the order as the server reckons them for the quantity and address given.
 */
public class OrderConfirmUpdateBean {
    private String goods_price;
    private String dispatch_price;
    private String money;
    private String order_price;
    private String coin;
    private String coin_deduct;
    private String deduct_order_price;
    /**
     * manual_fee is the only amount held as a number and reads 0.0 when absent; the others are
     * strings shown or passed on as given.
     */
    private double manual_fee;

    public String getGoods_price() { return goods_price; }
    public String getDispatch_price() { return dispatch_price; }
    public String getMoney() { return money; }
    public String getOrder_price() { return order_price; }
    public String getCoin() { return coin; }
    public String getCoin_deduct() { return coin_deduct; }
    public String getDeduct_order_price() { return deduct_order_price; }
    public double getManual_fee() { return manual_fee; }
}
