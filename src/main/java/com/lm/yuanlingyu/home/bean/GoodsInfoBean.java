/*
 * Holds the goods detail answer: texts and prices of the goods, its shop, quantity bounds, a few
 * comments, recommended goods and the sku data. Only getters exist, so nothing here changes after
 * the answer is read. comment_data feeds CommentAdapter and recommend feeds GoodsRecommendAdapter.
 */
package com.lm.yuanlingyu.home.bean;

import com.wuhenzhizao.sku.bean.Skus;

import java.util.List;

/**
 * The goods detail.
 */
public class GoodsInfoBean {

    private List<String> img;
    private String content;
    private String discounts_str;
    /**
     * Prices are strings, so they are shown exactly as the server wrote them, with no float
     * rounding.
     */
    private String price;
    private String original_price;
    private String vip_price;
    private String coin;
    private String sales_show;
    private String unit;
    private String title;
    private String btn_title;
    /**
     * An int flag; it reads 0 when the answer leaves it out.
     */
    private int is_collection;
    private String description;
    private String commission_str;
    private String merch_id;
    private String merch_title;
    private String merch_logo;
    private String merch_views;
    private String comment_rate;
    private String comment_nums;
    /**
     * Quantity bounds as ints; absent from the answer they read 0.
     */
    private int min_buy;
    private int max_buy;
    /**
     * The rows CommentAdapter draws; may be null if the answer has no such list.
     */
    private List<CommentDataBean> comment_data;
    /**
     * The rows GoodsRecommendAdapter draws.
     */
    private List<RecommendBean> recommend;
    /**
     * Sku entries in the type of the sku selection library, so they can be handed to it directly.
     */
    private List<Skus> skus;
    /**
     * The default sku; stock is its only number, the rest are strings shown as given.
     */
    private DefSkusBean def_skus;

    public List<String> getImg() { return img; }
    public String getContent() { return content; }
    public String getDiscounts_str() { return discounts_str; }
    public String getPrice() { return price; }
    public String getOriginal_price() { return original_price; }
    public String getVip_price() { return vip_price; }
    public String getCoin() { return coin; }
    public String getSales_show() { return sales_show; }
    public String getUnit() { return unit; }
    public String getTitle() { return title; }
    public String getBtn_title() { return btn_title; }
    public int getIs_collection() { return is_collection; }
    public String getDescription() { return description; }
    public String getCommission_str() { return commission_str; }
    public String getMerch_id() { return merch_id; }
    public String getMerch_title() { return merch_title; }
    public String getMerch_logo() { return merch_logo; }
    public String getMerch_views() { return merch_views; }
    public String getComment_rate() { return comment_rate; }
    public String getComment_nums() { return comment_nums; }
    public int getMin_buy() { return min_buy; }
    public int getMax_buy() { return max_buy; }
    public List<CommentDataBean> getComment_data() { return comment_data; }
    public List<RecommendBean> getRecommend() { return recommend; }
    public List<Skus> getSkus() { return skus; }
    public DefSkusBean getDef_skus() { return def_skus; }

    /**
     * One comment row; create_time is shown as the string given, with no date formatting.
     */
    public static class CommentDataBean {
        private String nickname;
        private String avatar;
        private String content;
        private String create_time;

        public String getNickname() { return nickname; }
        public String getAvatar() { return avatar; }
        public String getContent() { return content; }
        public String getCreate_time() { return create_time; }
    }

    /**
     * One recommended goods; GoodsRecommendAdapter draws title, price, merch_title and thumb, and
     * id and merch_id are left to its caller.
     */
    public static class RecommendBean {
        private String id;
        private String merch_id;
        private String title;
        private String thumb;
        private String price;
        private String merch_title;

        public String getId() { return id; }
        public String getMerch_id() { return merch_id; }
        public String getTitle() { return title; }
        public String getThumb() { return thumb; }
        public String getPrice() { return price; }
        public String getMerch_title() { return merch_title; }
    }

    /**
     * Title, sku code, stock, price, thumbnail and spec title of the default sku.
     */
    public static class DefSkusBean {
        private String title;
        private String sku;
        private int stock;
        private String price;
        private String thumb;
        private String spec_title;

        public String getTitle() { return title; }
        public String getSku() { return sku; }
        public int getStock() { return stock; }
        public String getPrice() { return price; }
        public String getThumb() { return thumb; }
        public String getSpec_title() { return spec_title; }
    }
}
