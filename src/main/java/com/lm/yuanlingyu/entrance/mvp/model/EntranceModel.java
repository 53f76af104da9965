/*
 * Sends each entrance request as a POST to a fixed HttpApi endpoint, with the arguments packed as
 * named parameters and the caller's observer receiving the answer. One shared instance serves
 * every presenter, and because it holds no state, calls from several screens don't interfere. What
 * happens with each answer is decided by the observer the presenter supplies, not here.
 */
package com.lm.yuanlingyu.entrance.mvp.model;

import com.lm.yuanlingyu.component_base.okgo.BaseObserver;
import com.lm.yuanlingyu.component_base.okgo.HttpApi;
import com.lm.yuanlingyu.component_base.okgo.HttpUtils;

import java.util.HashMap;

/**
 * Requests of the entrance screens.
 */
public class EntranceModel {

    /**
     * Created eagerly when the class loads; with no fields, one instance is all that's needed.
     */
    private static final EntranceModel INSTANCE = new EntranceModel();

    public static EntranceModel getInstance() {
        return INSTANCE;
    }

    /**
     * The config and rule requests post an empty map rather than null, so HttpUtils gets a
     * parameter map on every call.
     */
    public void getGlobalConfigData(BaseObserver<?, ?> observer) {
        HttpUtils.post(HttpApi.GLOBAL_CONFIG, new HashMap<>(), observer);
    }

    public void getRule(BaseObserver<?, ?> observer) {
        HttpUtils.post(HttpApi.RULE, new HashMap<>(), observer);
    }

    public void login(String phone, String password, BaseObserver<?, ?> observer) {
        HttpUtils.post(HttpApi.LOGIN, HttpUtils.params("phone", phone, "password", password), observer);
    }

    /**
     * password1 goes out as password and password2 as repassword, so swapping the arguments swaps
     * the fields.
     */
    public void register(String phone, String password1, String password2, BaseObserver<?, ?> observer) {
        HttpUtils.post(HttpApi.REGISTER, HttpUtils.params("phone", phone, "password", password1, "repassword", password2), observer);
    }

    public void bangPhone(String phone, BaseObserver<?, ?> observer) {
        HttpUtils.post(HttpApi.BANG_PHONE, HttpUtils.params("phone", phone), observer);
    }

    public void sendCode(String phone, BaseObserver<?, ?> observer) {
        HttpUtils.post(HttpApi.SEND_CODE, HttpUtils.params("phone", phone), observer);
    }

    /**
     * HttpUtils.params is given alternating key and value arguments, so each call lists them in
     * pairs.
     */
    public void loginByCode(String phone, String code, BaseObserver<?, ?> observer) {
        HttpUtils.post(HttpApi.CODE_LOGIN, HttpUtils.params("phone", phone, "code", code), observer);
    }

    public void bindPhone(String temporaryId, String phone, String code, BaseObserver<?, ?> observer) {
        HttpUtils.post(HttpApi.BIND_PHONE, HttpUtils.params("temporary_id", temporaryId, "phone", phone, "code", code), observer);
    }

    public void resetPassword(String phone, String code, String password, BaseObserver<?, ?> observer) {
        HttpUtils.post(HttpApi.RESET_PASSWORD, HttpUtils.params("phone", phone, "code", code, "password", password), observer);
    }
}
