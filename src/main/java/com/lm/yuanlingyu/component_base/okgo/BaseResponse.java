package com.lm.yuanlingyu.component_base.okgo;

import com.google.gson.JsonElement;

/**
 * Every reply: code 200 is success, any other code carries its reason in msg.
 */
public class BaseResponse {
    public int code;
    public String msg;
    public JsonElement data;
}
