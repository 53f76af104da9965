/*
 * Stores each setting as a string under its own key in the private "app_model" preferences file,
 * through one private get and set pair. Reads never return null: a key that was never written
 * gives an empty string. Writes reach memory at once, so a get right after a set sees the new
 * value, and they reach the disk in the background.
 */
package com.lm.yuanlingyu.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in SharedPreferences so that they outlive a restart.
 */
public class AppModel {

    private final SharedPreferences preferences;

    /**
     * Package-private, so only classes in this package, such as App, can make one.
     */
    AppModel(Context context) {
        preferences = context.getSharedPreferences("app_model", Context.MODE_PRIVATE);
    }

    private String get(String key) {
        return preferences.getString(key, "");
    }

    private void set(String key, String value) {
        // Uses apply rather than commit, so the caller's thread is not held up by the disk write.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * HttpUtils.post sends this token with every request, and LoginActivity2 stores it after a
     * login.
     */
    public String getAccess_token() { return get("access_token"); }
    public void setAccess_token(String value) { set("access_token", value); }
    /**
     * Stored next to the token after a code login.
     */
    public String getUid() { return get("uid"); }
    public void setUid(String value) { set("uid", value); }
    public String getAgreement() { return get("agreement"); }
    public void setAgreement(String value) { set("agreement", value); }
    public String getMini_ghid() { return get("mini_ghid"); }
    public void setMini_ghid(String value) { set("mini_ghid", value); }
    public String getMini_path() { return get("mini_path"); }
    public void setMini_path(String value) { set("mini_path", value); }
    public String getMini_type() { return get("mini_type"); }
    public void setMini_type(String value) { set("mini_type", value); }
    public void setAgreement_url(String value) { set("agreement_url", value); }
    public String getSecret_url() { return get("secret_url"); }
    public void setSecret_url(String value) { set("secret_url", value); }
    public String getVideo_duration() { return get("video_duration"); }
    public void setVideo_duration(String value) { set("video_duration", value); }
    public void setRed_id(String value) { set("red_id", value); }
    public void setVideo_tag(String value) { set("video_tag", value); }
    public String getShow_door() { return get("show_door"); }
    public void setShow_door(String value) { set("show_door", value); }
    public String getHide_wx() { return get("hide_wx"); }
    public void setHide_wx(String value) { set("hide_wx", value); }
    public String getHide_ali() { return get("hide_ali"); }
    public void setHide_ali(String value) { set("hide_ali", value); }
    public String getHide_pay() { return get("hide_pay"); }
    public void setHide_pay(String value) { set("hide_pay", value); }
    /** Written by the location part of the larger program; only read here. */
    public String getLongitude() { return get("longitude"); }
    public String getLatitude() { return get("latitude"); }
}
