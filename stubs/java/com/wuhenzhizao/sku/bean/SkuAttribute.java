package com.wuhenzhizao.sku.bean;

/**
 * Stand-in for the com.wuhenzhizao.sku library's attribute bean (key and value of one SKU).
 */
public class SkuAttribute {

    private String key;
    private String value;

    public String getKey() { return key; }
    public String getValue() { return value; }
}
