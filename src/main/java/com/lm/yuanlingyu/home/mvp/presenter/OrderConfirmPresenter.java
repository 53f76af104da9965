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
        OrderModel.getInstance().getOrderConfirm(params("goods_id,sku,num", goods_id, sku, num),
                observer(OrderConfirmBean.class, bean -> getView().getDataSuccess(bean)));
    }

    @Override
    public void updateData(String goods_id, String sku, String num, String pro_id, String city_id, String area_id) {
        OrderModel.getInstance().updateOrderConfirm(params("goods_id,sku,num,pro_id,city_id,area_id", goods_id, sku, num, pro_id, city_id, area_id),
                observer(OrderConfirmUpdateBean.class, bean -> getView().updateDataSuccess(bean)));
    }

    @Override
    public void confirm(String goods_id, String sku, String num, String pro_id, String city_id, String area_id,
                        String name, String mobile, String address, String video_uid, String pay_type, String use_coin) {
        OrderModel.getInstance().createOrder(params("goods_id,sku,num,pro_id,city_id,area_id,name,mobile,address,video_uid,pay_type,use_coin",
                goods_id, sku, num, pro_id, city_id, area_id, name, mobile, address, video_uid, pay_type, use_coin),
                observer(OrderConfirmSuccessBean.class, bean -> getView().confirmSuccess(bean)));
    }

    @Override
    public void orderPay(String order_sn, String pay_type) {
        OrderModel.getInstance().orderPay(params("order_sn,pay_type", order_sn, pay_type),
                observer(OrderConfirmPayBean.class, bean -> getView().orderPaySuccess(bean)));
    }

    /** The form: comma-separated names, one value each. */
    private static Map<String, String> params(String names, String... values) {
        Map<String, String> params = new HashMap<>();
        String[] keys = names.split(",");
        for (int i = 0; i < keys.length; i++) {
            params.put(keys[i], values[i]);
        }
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
