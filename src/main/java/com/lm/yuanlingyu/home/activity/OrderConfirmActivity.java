/*
 * Drives the order confirmation screen: it loads a quote for the goods, sku and quantity it was
 * opened with, then lets the user pick an address, quantity, payment method and coin deduction
 * before creating the order and starting payment. Presenter callbacks (getDataSuccess,
 * updateDataSuccess, confirmSuccess, orderPaySuccess, error) write shared fields such as payType,
 * price, deductPrice, jiagongFei, useCoin and the address ids, and the click handlers read them
 * later. The first confirm tap calls confirm to get an order number, and confirmSuccess then calls
 * orderPay at once; later taps reuse orderSn and only call orderPay. A finished payment is
 * detected in the Alipay callback, through a "paySuccess" broadcast, or from a response that needs
 * no payment; each of these opens the result page and finishes with RESULT_OK.
 */
package com.lm.yuanlingyu.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.yuanlingyu.R;
import com.lm.yuanlingyu.base.App;
import com.lm.yuanlingyu.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.yuanlingyu.component_base.util.utilcode.util.AppUtils;
import com.lm.yuanlingyu.component_base.util.utilcode.util.EncodeUtils;
import com.lm.yuanlingyu.component_base.util.utilcode.util.ToastUtils;
import com.lm.yuanlingyu.home.adapter.OrderConfirmAdapter;
import com.lm.yuanlingyu.home.adapter.OrderConfirmPayTypeAdapter;
import com.lm.yuanlingyu.home.bean.OrderConfirmBean;
import com.lm.yuanlingyu.home.bean.OrderConfirmPayBean;
import com.lm.yuanlingyu.home.bean.OrderConfirmSuccessBean;
import com.lm.yuanlingyu.home.bean.OrderConfirmUpdateBean;
import com.lm.yuanlingyu.home.mvp.contract.OrderConfirmContract;
import com.lm.yuanlingyu.home.mvp.presenter.OrderConfirmPresenter;
import com.lm.yuanlingyu.pay.alipay.AliPayHelper;
import com.lm.yuanlingyu.pay.alipay.PayResult;
import com.lm.yuanlingyu.pay.wxpay.WxPayHelper;
import com.lm.yuanlingyu.titlebar.widget.CommonTitleBar;
import com.lm.yuanlingyu.util.AntiShake;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单确认
 */
@Route(path = "/home/OrderConfirmActivity")
public class OrderConfirmActivity extends BaseMvpAcitivity<OrderConfirmContract.View, OrderConfirmContract.Presenter> implements OrderConfirmContract.View {


    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_fare)
    TextView tvFare;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.cb_balance)
    CheckBox cbBalance;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_balance)
    ImageView ivBalance;
    @BindView(R.id.tv_top_line)
    TextView tvTopLine;
    @BindView(R.id.tv_men_shen)
    TextView tvMenShen;
    @BindView(R.id.cb_men_shen)
    CheckBox cbMenShen;
    @BindView(R.id.ll_men_shen)
    LinearLayout llMenShen;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_root_address)
    LinearLayout llRootAddress;
    @BindView(R.id.tv_free_jiagong)
    TextView tv_free_jiagong;
    @BindView(R.id.rl_jiagongfei)
    RelativeLayout rl_jiagongfei;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_balance_hint)
    TextView tv_balance_hint;

    /**
     * Sets a white status bar with dark icons and text so the status text stays readable.
     */
    @Override
    protected void setImmersionBar() {
        mImmersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * 1微信  2支付宝 3余额
     */
    private int payType = -1;
    /**
     * 是否需要收货地址
     */
    private boolean isNeedAddress = false;
    /**
     * goods_id, sku and num are filled from the launching Intent by the ARouter injector; num is
     * overwritten whenever the user changes the quantity in the goods list.
     */
    @Autowired
    String goods_id;
    @Autowired
    String sku;
    @Autowired
    String num;
    /**
     * These come either from the default address in getDataSuccess or from the address picker in
     * onActivityResult; an empty pro_id is what the confirm button treats as no address chosen.
     */
    private String pro_id, city_id, area_id, name, mobile, address;
    private OrderConfirmAdapter confirmAdapter;
    private OrderConfirmPayTypeAdapter payTypeAdapter;
    /**
     * 订单号 用来判断是否拉起支付时使用
     */
    private String orderSn = "";
    /**
     * Registered in initWidget and unregistered in onDestroy.
     */
    private SettingBroadcastReceiver settingBroadcastReceiver;
    /**
     * "1" when the deduction box is ticked and "0" when it is unticked; it stays empty if the
     * quote never offered a deduction. It is sent with confirm.
     */
    private String useCoin = "";
    /**
     * Only forwarded to confirm.
     */
    @Autowired
    String video_uid;

    @Override
    public int getContentId() {
        return R.layout.activity_confirm_order;
    }

    /**
     * price and deductPrice hold the server's order price without and with the coin deduction, so
     * the deduction box can swap the shown amount without a new request. isOnlyCoin becomes "1"
     * only when WeChat and Alipay are both hidden and balance is shown.
     */
    private String deductPrice = "";
    private String price = "";
    private String isOnlyCoin = "";

    @Override
    protected void initWidget() {
        // Only the left title-bar button is handled, and it closes the screen.
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // Must run before getData, because getDataSuccess calls notifyDataSetChanged on
        // payTypeAdapter.
        initAdapter();
        initBroadcastReceiver();
        // Picks the default payment from the app model's hide flags: WeChat if it is shown,
        // otherwise Alipay if it is shown, otherwise balance when balance is the only method
        // shown. For example, hide_wx "1" and hide_ali "0" give payType 2 with the Alipay box
        // ticked. getDataSuccess replaces this choice when the server sends a non-empty pay_list.
        if ("1".equals(App.getModel().getHide_wx())) {
            llWechat.setVisibility(View.GONE);
        } else {
            llWechat.setVisibility(View.VISIBLE);
            cbWechat.setChecked(true);
            payType = 1;
        }
        if ("1".equals(App.getModel().getHide_ali())) {
            llAli.setVisibility(View.GONE);
        } else {
            llAli.setVisibility(View.VISIBLE);
            if ("1".equals(App.getModel().getHide_wx())) {
                cbAlipay.setChecked(true);
                payType = 2;
            }
        }
        if ("1".equals(App.getModel().getHide_pay())) {
            llBalance.setVisibility(View.GONE);
        } else {
            llBalance.setVisibility(View.VISIBLE);
            if ("1".equals(App.getModel().getHide_wx()) && "1".equals(App.getModel().getHide_ali())) {
                isOnlyCoin = "1";
                cbBalance.setChecked(true);
                payType = 3;
            }
        }
        // Toggling the box switches useCoin and the shown amount between deductPrice and price;
        // the amount set here never includes jiagongFei.
        cbMenShen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    /**
                     * 使用抵扣
                     */
                    useCoin = "1";
                    tvPayPrice.setText(deductPrice);
                } else {
                    /**
                     * 不使用
                     */
                    useCoin = "0";
                    tvPayPrice.setText(price);

                }
            }
        });
        // The first quote request carries no address ids; the reply handled in getDataSuccess
        // supplies the default address, if there is one.
        mPresenter.getData(goods_id, sku, num);
    }

    /**
     * Sets up two lists: the pay types sent by the server in recyclerView and the goods in rvList.
     */
    private void initAdapter() {
        payTypeAdapter = new OrderConfirmPayTypeAdapter(listPay);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(payTypeAdapter);
        payTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is single: every entry is cleared before the tapped one is marked, and
                // payType takes that entry's type.
                for (int i = 0; i < listPay.size(); i++) {
                    listPay.get(i).setSelect(false);
                }
                listPay.get(position).setSelect(true);
                payType = listPay.get(position).getType();
                payTypeAdapter.notifyDataSetChanged();
            }
        });
        confirmAdapter = new OrderConfirmAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setNestedScrollingEnabled(false);
        rvList.setFocusableInTouchMode(false);
        rvList.setFocusable(false);
        rvList.setHasFixedSize(true);
        rvList.setAdapter(confirmAdapter);
        confirmAdapter.setOnListClickListener(new OrderConfirmAdapter.OnListClickListener() {
            @Override
            public void onAddClick(String goods_id, String num, int pos) {
                OrderConfirmActivity.this.num = num;
                mPresenter.updateData(goods_id, sku, OrderConfirmActivity.this.num, pro_id, city_id, area_id);
            }

            @Override
            public void onMinusClick(String goods_id, String num, int pos) {
                // Works the same way as an increment.
                OrderConfirmActivity.this.num = num;
                mPresenter.updateData(goods_id, sku, OrderConfirmActivity.this.num, pro_id, city_id, area_id);
            }
        });
    }

    @Override
    public OrderConfirmContract.Presenter createPresenter() {
        return new OrderConfirmPresenter();
    }

    @Override
    public OrderConfirmContract.View createView() {
        return this;
    }

    /**
     * getDataSuccess refills this same list and then notifies payTypeAdapter, which was built with
     * it; the item click handler also reads it.
     */
    List<OrderConfirmBean.PayListBean> listPay = new ArrayList<>();
    /**
     * The processing fee from the latest quote. When it is above zero, it is added to the shown
     * amount for balance payment and in updateDataSuccess.
     */
    Double jiagongFei = 0.0;

    @Override
    public void getDataSuccess(OrderConfirmBean bean) {
        // The first pay type is preselected and becomes payType; an empty list keeps the choice
        // made in initWidget.
        listPay.clear();
        listPay.addAll(bean.getPay_list());
        if (listPay.size() > 0) {
            listPay.get(0).setSelect(true);
            payType = listPay.get(0).getType();
        }
        payTypeAdapter.notifyDataSetChanged();
        jiagongFei = bean.getManual_fee();
        tv_balance_hint.setText(bean.getManual_tips());
        // A need value of 0 hides the whole address block and lets confirm proceed without pro_id.
        // Otherwise, when has is 1, the default address fills the fields that are later sent with
        // confirm.
        if (bean.getAddress().getNeed() == 0) {
            /**
             * 不需要收货地址
             */
            llRootAddress.setVisibility(View.GONE);
            isNeedAddress = false;
        } else {
            llRootAddress.setVisibility(View.VISIBLE);
            isNeedAddress = true;
            if (bean.getAddress().getHas() == 1) {
                /**
                 * 有收货地址
                 */
                llTop.setVisibility(View.VISIBLE);
                tvName.setText(bean.getAddress().getName());
                tvPhone.setText(bean.getAddress().getMobile());
                tvAddress.setText(bean.getAddress().getAll_address());
                pro_id = bean.getAddress().getPro_id();
                city_id = bean.getAddress().getCity_id();
                area_id = bean.getAddress().getArea_id();
                name = bean.getAddress().getName();
                mobile = bean.getAddress().getMobile();
                address = bean.getAddress().getAll_address();
            } else {
                /**
                 * 没有收货地址
                 */
                llTop.setVisibility(View.GONE);
            }
        }

        //加工费显示，仅余额支付时展示
        if (bean.getManual_fee() > 0) {
            // The fee row starts hidden in both cases, but its text is still filled. It is shown
            // only below, when isOnlyCoin is "1" and the fee is positive, or later when balance is
            // tapped.
            rl_jiagongfei.setVisibility(View.GONE);
            tv_free_jiagong.setText(bean.getManual_fee() + getResources().getString(R.string.jinquan));
        } else {
            rl_jiagongfei.setVisibility(View.GONE);
        }

        if ("1".equals(isOnlyCoin)) {
            if (bean.getManual_fee() > 0) {
                rl_jiagongfei.setVisibility(View.VISIBLE);
            }
        }
        // An empty goods list leaves the adapter's current data unchanged.
        if (bean.getMerch_goods().size() > 0) {
            confirmAdapter.setNewData(bean.getMerch_goods());
            confirmAdapter.notifyDataSetChanged();
        }
        tvGoodsPrice.setText("¥ " + bean.getGoods_price());
        tvFare.setText("¥ " + bean.getDispatch_price());
        // The balance line is built as HTML so the label shows grey and the amount red, then
        // passed through EncodeUtils.htmlDecode for display.
        String html = "<font color='#999999'>" + getResources().getString(R.string.hint58) + ":</font><font color='#F74032'>" + "¥" + bean.getMoney() + "</font>";
        tvBalance.setText(EncodeUtils.htmlDecode(html));
        price = bean.getOrder_price();
        // The coin value is compared as text, so only "0", "0.0" and "0.00" hide the deduction
        // row; a value such as "0.000" would still show it.
        if ("0".equals(bean.getCoin()) || "0.0".equals(bean.getCoin()) || "0.00".equals(bean.getCoin())) {
            /**
             * 不能抵扣隐藏
             */
            llMenShen.setVisibility(View.GONE);
            tvPayPrice.setText(bean.getOrder_price());
        } else {
            /**
             * 能抵扣
             */
            llMenShen.setVisibility(View.VISIBLE);
            tvPayPrice.setText(bean.getDeduct_order_price());
            tvMenShen.setText(getResources().getString(R.string.hint59) + bean.getCoin() + getResources().getString(R.string.hint60) + bean.getCoin_deduct() + getResources().getString(R.string.yuan));
            // deductPrice must be stored before setChecked(true). If the box was unchecked,
            // setChecked calls the listener, which sets useCoin to "1" and shows deductPrice, so
            // the listener needs the new value. If the box is already checked, no listener runs
            // and the code below sets useCoin.
            deductPrice = bean.getDeduct_order_price();
            cbMenShen.setChecked(true);
            if (cbMenShen.isChecked()) {
                /**
                 * 使用抵扣
                 */
                useCoin = "1";
            } else {
                /**
                 * 不使用
                 */
                useCoin = "0";
            }
        }
    }

    @Override
    public void updateDataSuccess(OrderConfirmUpdateBean bean) {
        // Runs after a quantity or address change. Unlike getDataSuccess, it leaves the pay list,
        // the address block and the goods list as they are.
        jiagongFei = bean.getManual_fee();
        tvGoodsPrice.setText("¥ " + bean.getGoods_price());
        tvFare.setText("¥ " + bean.getDispatch_price());
        String html = "<font color='#999999'>" + getResources().getString(R.string.hint58) + ":</font><font color='#F74032'>" + "¥" + bean.getMoney() + "</font>";
        tvBalance.setText(EncodeUtils.htmlDecode(html));
        price = bean.getOrder_price();
        tv_free_jiagong.setText(bean.getManual_fee() + getResources().getString(R.string.jinquan));
        if ("0".equals(bean.getCoin()) || "0.0".equals(bean.getCoin()) || "0.00".equals(bean.getCoin())) {
            /**
             * 不能抵扣隐藏
             */
            llMenShen.setVisibility(View.GONE);
            // With a fee, the amount shown is the parsed price plus the fee; for example,
            // order_price "50" and a fee of 5.0 display "55.0". Double.valueOf throws
            // NumberFormatException if the price is not numeric.
            if (jiagongFei > 0) {
                tvPayPrice.setText((Double.valueOf(bean.getOrder_price()) + jiagongFei) + "");
            } else {
                tvPayPrice.setText(bean.getOrder_price());
            }
        } else {
            /**
             * 能抵扣
             */
            llMenShen.setVisibility(View.VISIBLE);
            if (jiagongFei > 0) {
                tvPayPrice.setText(Double.valueOf(bean.getDeduct_order_price()) + jiagongFei + "");
            } else {
                tvPayPrice.setText(bean.getDeduct_order_price());
            }
            tvMenShen.setText(getResources().getString(R.string.hint59) + bean.getCoin() + getResources().getString(R.string.hint60) + bean.getCoin_deduct() + getResources().getString(R.string.yuan));
            deductPrice = bean.getDeduct_order_price();
            cbMenShen.setChecked(true);
            if (cbMenShen.isChecked()) {
                /**
                 * 使用抵扣
                 */
                useCoin = "1";
            } else {
                /**
                 * 不使用
                 */
                useCoin = "0";
            }
        }

    }

    @Override
    public void confirmSuccess(OrderConfirmSuccessBean bean) {
        // Keeping orderSn makes later confirm taps pay this same order instead of creating
        // another, and it blocks the address picker.
        orderSn = bean.getOrder_sn();
        if (confirmAdapter != null) {
            confirmAdapter.setUnEnableClick();
        }
        // payType is sent as its number in text form, for example "3" for balance.
        mPresenter.orderPay(bean.getOrder_sn(), String.valueOf(payType));
    }

    private OrderConfirmPayBean confirmPayBean;

    @Override
    public void orderPaySuccess(OrderConfirmPayBean payBean) {
        // Re-enables the confirm button that was disabled on tap, so a failed or abandoned payment
        // can be retried with the same orderSn.
        tvConfirm.setClickable(true);
        // Kept so that SettingBroadcastReceiver can fill the result page from this response.
        confirmPayBean = payBean;
        switch (payBean.getNeed_pay()) {
            case 0: {
                /**
                 * 不需要支付
                 */
                showToast(getResources().getString(R.string.hint61));
                // The result page receives the order price, str and coin from this response, plus
                // type 1; setResultFinish then clears orderSn and closes the screen.
                ARouter.getInstance()
                        .build("/home/PayResultActivity")
                        .withString("orderPrice", payBean.getOrder_price())
                        .withString("str", payBean.getStr())
                        .withString("coin", payBean.getCoin())
                        .withInt("type", 1)
                        .navigation();
                setResultFinish();
                break;
            }
            case 1: {
                // A pay_type of 1 goes to WeChat; any other value goes to Alipay.
                if (payBean.getPay_type() == 1) {
                    /**
                     * 微信支付
                     */
                    if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                        showToast(getResources().getString(R.string.hint6));
                    } else {
                        // This branch neither opens the result page nor finishes; in this screen
                        // that happens for WeChat through SettingBroadcastReceiver.
                        WxPayHelper.getInstance().pay(mActivity, payBean.getWechat());
                    }

                } else {
                    /**
                     * 支付宝支付
                     */
                    AliPayHelper.getInstance().pay(mActivity, payBean.getAlipay(), new AliPayHelper.AliPayCallback() {
                        @Override
                        public void result(PayResult result) {
                            // Only result status "9000" counts as success. Any other status shows
                            // a failure toast and keeps orderSn for a retry.
                            if (TextUtils.equals(result.getResultStatus(), "9000")) {
                                ToastUtils.showShort(getResources().getString(R.string.hint61));
                                ARouter.getInstance()
                                        .build("/home/PayResultActivity")
                                        .withString("orderPrice", payBean.getOrder_price())
                                        .withString("str", payBean.getStr())
                                        .withString("coin", payBean.getCoin())
                                        .withInt("type", 1)
                                        .navigation();
                                setResultFinish();
                            } else {
                                ToastUtils.showShort(getResources().getString(R.string.hint62));
                            }
                        }
                    });
                }

                break;
            }
            // Any other need_pay value does nothing beyond the button re-enable above.
            default:
                break;
        }
    }

    public void initBroadcastReceiver() {
        //注册广播
        settingBroadcastReceiver = new SettingBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("paySuccess");
        // Registered as not exported, so other apps cannot deliver the "paySuccess" action to it.
        ContextCompat.registerReceiver(this, settingBroadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    @Override
    public void error() {
        // Called when a request fails; without it, the confirm button would stay disabled after a
        // tap.
        tvConfirm.setClickable(true);
    }

    /**
     * On "paySuccess" it opens the result page with data from confirmPayBean, so it depends on
     * orderPaySuccess having run first.
     */
    class SettingBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ARouter.getInstance()
                    .build("/home/PayResultActivity")
                    .withString("orderPrice", confirmPayBean.getOrder_price())
                    .withString("str", confirmPayBean.getStr())
                    .withString("coin", confirmPayBean.getCoin())
                    .withInt("type", 1)
                    .navigation();
            setResultFinish();
        }

    }

    public void setResultFinish() {
        // Clearing orderSn and setting RESULT_OK before finishing reports a completed purchase to
        // the screen that started this one.
        orderSn = "";
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 1003 is the request code used when the address picker is opened in onViewClicked; a
            // null Intent leaves the current address unchanged.
            if (requestCode == 1003) {
                if (data == null) {
                    return;
                }
                // The picked address replaces the fields sent with confirm, and a new quote is
                // requested with the new region ids.
                llTop.setVisibility(View.VISIBLE);
                name = data.getStringExtra("name");
                mobile = data.getStringExtra("mobile");
                address = data.getStringExtra("all_address");
                pro_id = data.getStringExtra("pro_id");
                city_id = data.getStringExtra("city_id");
                area_id = data.getStringExtra("area_id");
                tvName.setText(name);
                tvPhone.setText(mobile);
                tvAddress.setText(address);
                mPresenter.updateData(goods_id, sku, num, pro_id, city_id, area_id);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initBroadcastReceiver.
        unregisterReceiver(settingBroadcastReceiver);
    }

    @Override
    protected void processLogic() {

    }

    @OnClick({R.id.ll_address, R.id.ll_wechat, R.id.ll_ali, R.id.tv_confirm, R.id.ll_balance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Choosing WeChat or Alipay hides the fee row, and when there is a fee it shows price
            // without it; for example, price "50" with a fee of 5.0 shows "50".
            case R.id.ll_wechat:
                payType = 1;
                cbWechat.setChecked(true);
                cbAlipay.setChecked(false);
                cbBalance.setChecked(false);
                rl_jiagongfei.setVisibility(View.GONE);
                if (jiagongFei > 0) {
                    tvPayPrice.setText(price + "");
                }
                break;
            case R.id.ll_ali:
                payType = 2;
                cbWechat.setChecked(false);
                cbAlipay.setChecked(true);
                cbBalance.setChecked(false);
                rl_jiagongfei.setVisibility(View.GONE);
                if (jiagongFei > 0) {
                    tvPayPrice.setText(price + "");
                }
                break;
            // Checks run in this order: an address when one is needed (non-empty pro_id), a chosen
            // pay type, then AntiShake.check for this view id. Only after all three pass is the
            // button disabled, until orderPaySuccess or error re-enables it.
            case R.id.tv_confirm:
                if (isNeedAddress) {
                    if (TextUtils.isEmpty(pro_id)) {
                        showToast(getResources().getString(R.string.hint56));
                        return;
                    }
                }
                if (payType == -1) {
                    showToast(getResources().getString(R.string.hint57));
                    return;
                }
                if (AntiShake.check(view.getId())) {
                    return;
                }
                tvConfirm.setClickable(false);
                // With no order yet, the first tap creates one using every collected field; once
                // an order exists, only payment is requested, with the currently chosen payType.
                if (TextUtils.isEmpty(orderSn)) {
                    mPresenter.confirm(goods_id, sku, num, pro_id, city_id, area_id, name, mobile, address, video_uid, String.valueOf(payType), useCoin);
                } else {
                    mPresenter.orderPay(orderSn, String.valueOf(payType));
                }
                break;
            case R.id.ll_address:
                /**
                 * 选择地址
                 */
                if (TextUtils.isEmpty(orderSn)) {
                    ARouter.getInstance().build("/mine/MyAddressActivity")
                            .withBoolean("isRequest", true)
                            .navigation(OrderConfirmActivity.this, 1003);
                } else {
                    showToast(getResources().getString(R.string.hint63));
                }
                break;
            // Balance payment adds the fee: price "50" with a fee of 5.0 shows "55.0" and reveals
            // the fee row. Without a fee, the row is hidden and the shown amount is left as it
            // was.
            case R.id.ll_balance:
                payType = 3;
                cbWechat.setChecked(false);
                cbAlipay.setChecked(false);
                cbBalance.setChecked(true);
                if (jiagongFei > 0) {
                    rl_jiagongfei.setVisibility(View.VISIBLE);
                    tvPayPrice.setText((Double.valueOf(price) + jiagongFei) + "");
                }else {
                    rl_jiagongfei.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }
}
