package com.lm.yuanlingyu.entrance.mvp.model;

import com.lm.yuanlingyu.component_base.okgo.BaseObserver;
import com.lm.yuanlingyu.component_base.okgo.HttpApi;
import com.lm.yuanlingyu.component_base.okgo.HttpUtils;

import java.util.HashMap;

/**
 * Requests of the entrance screens.
 */
public class EntranceModel {

    private static final EntranceModel INSTANCE = new EntranceModel();

    public static EntranceModel getInstance() {
        return INSTANCE;
    }

    public void getGlobalConfigData(BaseObserver<?, ?> observer) {
        HttpUtils.post(HttpApi.GLOBAL_CONFIG, new HashMap<>(), observer);
    }
}
