/*
 * Shows the goods rows of an order and lets the + and - views change each row's quantity in place.
 * A change is kept only while clicks are enabled, a listener is set and the new quantity stays
 * within the row's bounds. The row's model and its text are updated first, then the listener is
 * told the new quantity so it can ask the server for new prices.
 */
package com.lm.yuanlingyu.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuanlingyu.R;
import com.lm.yuanlingyu.home.bean.OrderConfirmBean;

import java.util.List;

/**
 * Goods rows of the order; + and - change the quantity within min_buy and max_buy and report it.
 */
public class OrderConfirmAdapter extends BaseQuickAdapter<OrderConfirmBean.MerchGoodsBean, BaseViewHolder> {

    /**
     * Both methods get the quantity after the change, as a string, with the row's adapter position
     * at the time of the tap.
     */
    public interface OnListClickListener {
        void onAddClick(String goods_id, String num, int pos);

        void onMinusClick(String goods_id, String num, int pos);
    }

    private OnListClickListener listener;
    /**
     * Once setUnEnableClick has run, every + and - tap is ignored for the rest of this adapter's
     * life; nothing turns it back on.
     */
    private boolean enableClick = true;

    public OrderConfirmAdapter(List<OrderConfirmBean.MerchGoodsBean> data) {
        super(R.layout.item_order_confirm_goods, data);
    }

    public void setOnListClickListener(OnListClickListener listener) {
        this.listener = listener;
    }

    /** The order exists: the quantity stays as it is. */
    public void setUnEnableClick() {
        enableClick = false;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderConfirmBean.MerchGoodsBean item) {
        helper.setText(R.id.tv_merch_name, item.getMerch_name())
                .setText(R.id.tv_goods_title, item.getTitle())
                .setText(R.id.tv_sku_name, item.getSku_name())
                .setText(R.id.tv_item_price, "¥ " + item.getPrice())
                .setText(R.id.tv_num, item.getNum());
        Glide.with(helper.itemView).load(item.getThumb()).into((ImageView) helper.getView(R.id.iv_goods));
        // Listeners are set again on every bind so the lambdas capture the item now shown by this
        // recycled row, not an earlier one.
        helper.getView(R.id.tv_add).setOnClickListener(v -> change(helper, item, 1));
        helper.getView(R.id.tv_minus).setOnClickListener(v -> change(helper, item, -1));
    }

    /**
     * Example: num "2", min_buy 0, max_buy 3. + gives 3, which passes; another + gives 4 > 3 and
     * is dropped. From "1", - gives 0 < max(1, 0) and is dropped, so a row never goes below 1. num
     * must hold a decimal integer, or parseInt throws NumberFormatException. With max_buy 0 every
     * change is refused.
     */
    private void change(BaseViewHolder helper, OrderConfirmBean.MerchGoodsBean item, int step) {
        int num = Integer.parseInt(item.getNum()) + step;
        if (!enableClick || listener == null || num < Math.max(1, item.getMin_buy()) || num > item.getMax_buy()) {
            return;
        }
        // The model is changed before the listener runs, so a later rebind of this row shows the
        // new quantity too.
        item.setNum(String.valueOf(num));
        helper.setText(R.id.tv_num, item.getNum());
        if (step > 0) {
            listener.onAddClick(item.getGoods_id(), item.getNum(), helper.getAdapterPosition());
        } else {
            listener.onMinusClick(item.getGoods_id(), item.getNum(), helper.getAdapterPosition());
        }
    }
}
