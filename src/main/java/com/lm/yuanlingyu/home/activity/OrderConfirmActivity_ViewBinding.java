/*
 * Looks up the order confirmation screen's views and routes clicks on five of them to one
 * onViewClicked: the address row, the wechat, alipay and balance rows, and the confirm button.
 * Lookups search the given root and throw, naming the field, when an id is absent or holds another
 * type. unbind nulls the activity's fields first and then detaches the listener through its own
 * copies of the five views.
 */
package com.lm.yuanlingyu.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.yuanlingyu.R;
import com.lm.yuanlingyu.titlebar.widget.CommonTitleBar;

/**
 * Binds the fields and click handlers declared by annotations on OrderConfirmActivity, and detaches
 * them again in unbind.
 */
public class OrderConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here is what makes a second unbind throw.
     */
    private OrderConfirmActivity target;
    /**
     * Kept only so unbind can detach the listener. These are the same objects as the activity's
     * llAddress, llWechat, llAli, tvConfirm and llBalance fields, but they are still set after
     * unbind has nulled those fields.
     */
    private View viewLlAddress;
    private View viewLlWechat;
    private View viewLlAli;
    private View viewTvConfirm;
    private View viewLlBalance;

    /**
     * The root is the window's decor view, so this form works only after the activity's content
     * view is set.
     */
    public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup and cast is checked immediately, so a missing id stops construction at
     * the first failure and leaves the later fields unset.
     */
    public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
        this.target = target;

        View view;
        // One handler for the five views that onViewClicked tells apart by id.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The view passed on is the one that was clicked: llWechat, llAli, llBalance,
                // llAddress or tvConfirm.
                target.onViewClicked(p0);
            }
        };
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvFare = Utils.findRequiredViewAsType(source, R.id.tv_fare, "field 'tvFare'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        // The wechat and alipay check boxes are bound without listeners; only llWechat and llAli
        // get the shared listener.
        target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
        target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
        target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
        viewLlWechat = view;
        view.setOnClickListener(click);
        target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
        target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.ll_ali, "field 'llAli' and method 'onViewClicked'");
        target.llAli = Utils.castView(view, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
        viewLlAli = view;
        view.setOnClickListener(click);
        // tvConfirm shares the debouncing listener, so a quick second tap after an accepted one is
        // dropped before it reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        viewTvConfirm = view;
        view.setOnClickListener(click);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
        // llBalance is clickable, while cbBalance, tvBalance, ivBalance and tv_balance_hint are
        // bound as plain fields.
        view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onViewClicked'");
        target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
        viewLlBalance = view;
        view.setOnClickListener(click);
        target.cbBalance = Utils.findRequiredViewAsType(source, R.id.cb_balance, "field 'cbBalance'", CheckBox.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        // recyclerView and rvList are two separate RecyclerView fields, and each needs its own
        // adapter and layout manager from the activity.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivBalance = Utils.findRequiredViewAsType(source, R.id.iv_balance, "field 'ivBalance'", ImageView.class);
        target.tvTopLine = Utils.findRequiredViewAsType(source, R.id.tv_top_line, "field 'tvTopLine'", TextView.class);
        // The men_shen group has a CheckBox and a LinearLayout but gets no listener from this
        // class.
        target.tvMenShen = Utils.findRequiredViewAsType(source, R.id.tv_men_shen, "field 'tvMenShen'", TextView.class);
        target.cbMenShen = Utils.findRequiredViewAsType(source, R.id.cb_men_shen, "field 'cbMenShen'", CheckBox.class);
        target.llMenShen = Utils.findRequiredViewAsType(source, R.id.ll_men_shen, "field 'llMenShen'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        viewLlAddress = view;
        view.setOnClickListener(click);
        target.llRootAddress = Utils.findRequiredViewAsType(source, R.id.ll_root_address, "field 'llRootAddress'", LinearLayout.class);
        // tv_free_jiagong, rl_jiagongfei and tv_balance_hint keep underscore names; since they are
        // assigned directly, they must match the activity's declarations exactly.
        target.tv_free_jiagong = Utils.findRequiredViewAsType(source, R.id.tv_free_jiagong, "field 'tv_free_jiagong'", TextView.class);
        target.rl_jiagongfei = Utils.findRequiredViewAsType(source, R.id.rl_jiagongfei, "field 'rl_jiagongfei'", RelativeLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.tv_balance_hint = Utils.findRequiredViewAsType(source, R.id.tv_balance_hint, "field 'tv_balance_hint'", TextView.class);
    }

    /**
     * Clears the thirty-two bound fields before detaching listeners, so between those steps the
     * activity holds no view references while the five views still point at the listener.
     */
    @Override
    public void unbind() {
        // Reading and clearing this.target first means a repeated call throws
        // IllegalStateException here, rather than a NullPointerException on viewLlAddress, which
        // the first call already set to null.
        OrderConfirmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.rvList = null;
        target.tvGoodsPrice = null;
        target.tvFare = null;
        target.tvOrderPrice = null;
        target.ivWechat = null;
        target.cbWechat = null;
        target.llWechat = null;
        target.ivAlipay = null;
        target.cbAlipay = null;
        target.llAli = null;
        target.tvConfirm = null;
        target.tvOrderNum = null;
        target.tvPayPrice = null;
        target.llBalance = null;
        target.cbBalance = null;
        target.tvBalance = null;
        target.recyclerView = null;
        target.ivBalance = null;
        target.tvTopLine = null;
        target.tvMenShen = null;
        target.cbMenShen = null;
        target.llMenShen = null;
        target.llAddress = null;
        target.llRootAddress = null;
        target.tv_free_jiagong = null;
        target.rl_jiagongfei = null;
        target.llTop = null;
        target.tv_balance_hint = null;

        // Each removal breaks the view's link to the anonymous listener and, through it, to the
        // captured activity.
        viewLlAddress.setOnClickListener(null);
        viewLlAddress = null;
        viewLlWechat.setOnClickListener(null);
        viewLlWechat = null;
        viewLlAli.setOnClickListener(null);
        viewLlAli = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
        viewLlBalance.setOnClickListener(null);
        viewLlBalance = null;
    }
}
