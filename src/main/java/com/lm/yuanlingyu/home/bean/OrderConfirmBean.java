/*
 * Holds the first answer of the order confirmation. It extends OrderConfirmUpdateBean, so it
 * carries the same price fields that later update answers bring, plus pay methods, the delivery
 * address, the goods rows and a tips text.
 */
package com.lm.yuanlingyu.home.bean;

import java.util.List;

/**
 * The order to confirm: prices, address, goods rows and pay methods.
 */
public class OrderConfirmBean extends OrderConfirmUpdateBean {
    /**
     * Feeds OrderConfirmPayTypeAdapter.
     */
    private List<PayListBean> pay_list;
    /**
     * Its province, city and area ids are strings in the same form that updateData and confirm
     * send.
     */
    private AddressBean address;
    /**
     * Feeds OrderConfirmAdapter, which edits num in place.
     */
    private List<MerchGoodsBean> merch_goods;
    private String manual_tips;

    public List<PayListBean> getPay_list() { return pay_list; }
    public AddressBean getAddress() { return address; }
    public List<MerchGoodsBean> getMerch_goods() { return merch_goods; }
    public String getManual_tips() { return manual_tips; }

    /**
     * select is the only field with a setter; the caller flips it to move the tick between rows.
     */
    public static class PayListBean {
        private int type;
        private String name;
        private boolean select;

        public int getType() { return type; }
        public String getName() { return name; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
    }

    /**
     * need and has are int flags and read 0 when absent; the others are strings.
     */
    public static class AddressBean {
        private int need;
        private int has;
        private String name;
        private String mobile;
        private String all_address;
        private String pro_id;
        private String city_id;
        private String area_id;

        public int getNeed() { return need; }
        public int getHas() { return has; }
        public String getName() { return name; }
        public String getMobile() { return mobile; }
        public String getAll_address() { return all_address; }
        public String getPro_id() { return pro_id; }
        public String getCity_id() { return city_id; }
        public String getArea_id() { return area_id; }
    }

    /** One goods row; min_buy and max_buy bound the quantity (max_buy already within stock). */
    public static class MerchGoodsBean {
        private String merch_name;
        private String goods_id;
        private String title;
        private String thumb;
        private String sku_name;
        private String price;
        /**
         * Kept as a string; OrderConfirmAdapter.change parses it, adds the step and writes it back
         * with setNum.
         */
        private String num;
        /**
         * The lower bound is applied as max(1, min_buy), so 0 or a missing value still keeps
         * quantities at 1 or more.
         */
        private int min_buy;
        private int max_buy;

        public String getMerch_name() { return merch_name; }
        public String getGoods_id() { return goods_id; }
        public String getTitle() { return title; }
        public String getThumb() { return thumb; }
        public String getSku_name() { return sku_name; }
        public String getPrice() { return price; }
        public String getNum() { return num; }
        public void setNum(String num) { this.num = num; }
        public int getMin_buy() { return min_buy; }
        public int getMax_buy() { return max_buy; }
    }
}
