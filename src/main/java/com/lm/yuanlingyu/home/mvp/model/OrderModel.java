/*
 * Posts the order confirmation requests. Callers build the parameter map and each method sends it
 * to its own endpoint with the given observer; the class holds no state.
 */
package com.lm.yuanlingyu.home.mvp.model;

import com.lm.yuanlingyu.component_base.okgo.BaseObserver;
import com.lm.yuanlingyu.component_base.okgo.HttpApi;
import com.lm.yuanlingyu.component_base.okgo.HttpUtils;

import java.util.Map;

/**
 * Requests of the order confirmation.
 */
public class OrderModel {

    private static final OrderModel INSTANCE = new OrderModel();

    public static OrderModel getInstance() {
        return INSTANCE;
    }

    public void getOrderConfirm(Map<String, String> params, BaseObserver<?, ?> observer) {
        // The map is sent as it stands; the keys are chosen by OrderConfirmPresenter.
        HttpUtils.post(HttpApi.ORDER_CONFIRM, params, observer);
    }

    public void updateOrderConfirm(Map<String, String> params, BaseObserver<?, ?> observer) {
        HttpUtils.post(HttpApi.ORDER_UPDATE, params, observer);
    }

    public void createOrder(Map<String, String> params, BaseObserver<?, ?> observer) {
        HttpUtils.post(HttpApi.ORDER_CREATE, params, observer);
    }

    public void orderPay(Map<String, String> params, BaseObserver<?, ?> observer) {
        HttpUtils.post(HttpApi.ORDER_PAY, params, observer);
    }
}
