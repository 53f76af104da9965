/*
 * Shows the server's pay methods as rows with a check box that mirrors each item's select flag.
 */
package com.lm.yuanlingyu.home.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuanlingyu.R;
import com.lm.yuanlingyu.home.bean.OrderConfirmBean;

import java.util.List;

/**
 * Pay method rows from the server, the selected one ticked.
 */
public class OrderConfirmPayTypeAdapter extends BaseQuickAdapter<OrderConfirmBean.PayListBean, BaseViewHolder> {

    public OrderConfirmPayTypeAdapter(List<OrderConfirmBean.PayListBean> data) {
        super(R.layout.item_order_pay_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderConfirmBean.PayListBean item) {
        // The box only reflects isSelect; moving the tick means calling setSelect on the items and
        // refreshing the adapter.
        helper.setText(R.id.tv_pay_name, item.getName());
        ((CheckBox) helper.getView(R.id.cb_pay)).setChecked(item.isSelect());
    }
}
