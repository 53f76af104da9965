package com.wuhenzhizao.sku.bean;

import java.util.List;

/**
 * Stand-in for the com.wuhenzhizao.sku library's SKU bean, which no registry here serves.
 */
public class Skus {

    private String sku;
    private int stock;
    private String price;
    private String thumb;
    private List<SkuAttribute> attributes;

    public String getSku() { return sku; }
    public int getStock() { return stock; }
    public String getPrice() { return price; }
    public String getThumb() { return thumb; }
    public List<SkuAttribute> getAttributes() { return attributes; }
}
