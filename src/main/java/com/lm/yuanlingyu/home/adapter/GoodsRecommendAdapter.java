/*
 * Binds recommended goods to item_goods_recommend rows, showing title, price, shop title and a
 * thumbnail, and routes taps on the shop text to the adapter's item child click listener instead
 * of the row click.
 */
package com.lm.yuanlingyu.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuanlingyu.R;
import com.lm.yuanlingyu.home.bean.GoodsInfoBean;

import java.util.List;

/**
 * Recommended goods; the shop button is an item child click.
 */
public class GoodsRecommendAdapter extends BaseQuickAdapter<GoodsInfoBean.RecommendBean, BaseViewHolder> {

    public GoodsRecommendAdapter(List<GoodsInfoBean.RecommendBean> data) {
        super(R.layout.item_goods_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfoBean.RecommendBean item) {
        // The price string is shown unchanged behind the yuan sign, so "12.50" reads "¥12.50".
        // addOnClickListener must run on each bind so the recycled row's shop view keeps reporting
        // child clicks.
        helper.setText(R.id.tv_goods_title, item.getTitle())
                .setText(R.id.tv_goods_price, "¥" + item.getPrice())
                .setText(R.id.tv_goods_merch, item.getMerch_title())
                .addOnClickListener(R.id.tv_goods_shop);
        Glide.with(helper.itemView).load(item.getThumb()).into((ImageView) helper.getView(R.id.iv_goods));
    }
}
