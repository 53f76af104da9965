package com.lm.yuanlingyu.home.mvp.presenter;

import com.lm.yuanlingyu.component_base.okgo.BaseObserver;
import com.lm.yuanlingyu.component_base.okgo.BaseResponse;
import com.lm.yuanlingyu.home.bean.OrderConfirmBean;
import com.lm.yuanlingyu.home.bean.OrderConfirmPayBean;
import com.lm.yuanlingyu.home.bean.OrderConfirmSuccessBean;
import com.lm.yuanlingyu.home.bean.OrderConfirmUpdateBean;
import com.lm.yuanlingyu.home.mvp.contract.OrderConfirmContract;
import com.lm.yuanlingyu.home.mvp.model.OrderModel;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class OrderConfirmPresenter extends OrderConfirmContract.Presenter {

    @Override
    public void getData(String goods_id, String sku, String num) {
        OrderModel.getInstance().getOrderConfirm(goods(goods_id, sku, num),
                observer(OrderConfirmBean.class, bean -> getView().getDataSuccess(bean)));
    }

    @Override
    public void updateData(String goods_id, String sku, String num, String pro_id, String city_id, String area_id) {
        Map<String, String> params = goods(goods_id, sku, num);
        params.put("pro_id", pro_id);
        params.put("city_id", city_id);
        params.put("area_id", area_id);
        OrderModel.getInstance().updateOrderConfirm(params,
                observer(OrderConfirmUpdateBean.class, bean -> getView().updateDataSuccess(bean)));
    }

    @Override
    public void confirm(String goods_id, String sku, String num, String pro_id, String city_id, String area_id,
                        String name, String mobile, String address, String video_uid, String pay_type, String use_coin) {
        Map<String, String> params = goods(goods_id, sku, num);
        params.put("pro_id", pro_id);
        params.put("city_id", city_id);
        params.put("area_id", area_id);
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("address", address);
        params.put("video_uid", video_uid);
        params.put("pay_type", pay_type);
        params.put("use_coin", use_coin);
        OrderModel.getInstance().createOrder(params,
                observer(OrderConfirmSuccessBean.class, bean -> getView().confirmSuccess(bean)));
    }

    @Override
    public void orderPay(String order_sn, String pay_type) {
        Map<String, String> params = new HashMap<>();
        params.put("order_sn", order_sn);
        params.put("pay_type", pay_type);
        OrderModel.getInstance().orderPay(params,
                observer(OrderConfirmPayBean.class, bean -> getView().orderPaySuccess(bean)));
    }

    private static Map<String, String> goods(String goods_id, String sku, String num) {
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", goods_id);
        params.put("sku", sku);
        params.put("num", num);
        return params;
    }

    /** Answers the view while it is attached: success with the data, failure with error(). */
    private <T> BaseObserver<BaseResponse, T> observer(Class<T> clazz, Consumer<T> success) {
        return new BaseObserver<BaseResponse, T>(getActivity(), clazz) {
            @Override
            protected void onSuccess(T t) {
                if (getView() != null) {
                    success.accept(t);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                if (getView() != null) {
                    getView().error();
                }
            }
        };
    }
}
