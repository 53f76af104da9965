/*
 * Carries the global configuration as read-only values: a mini-program target, the addresses of
 * the two agreement pages and five more string settings. No field has a setter or constructor
 * argument, so each getter returns null until something writes the private field.
 */
package com.lm.yuanlingyu.entrance.bean;

/**
 * The global config that the splash stores in the settings.
 */
public class GlobalConfigEntity {

    private AppToMiniapp app_to_miniapp;
    private Agreement agreement;
    private String video_duration_max_sample;
    private String index_video_tag;
    /**
     * The three *_hide values are typed as String, not boolean, so any check on them has to
     * compare text.
     */
    private String wechat_pay_hide;
    private String zfb_pay_hide;
    private String coin_pay_hide;

    public AppToMiniapp getApp_to_miniapp() { return app_to_miniapp; }
    public Agreement getAgreement() { return agreement; }
    public String getVideo_duration_max_sample() { return video_duration_max_sample; }
    public String getIndex_video_tag() { return index_video_tag; }
    public String getWechat_pay_hide() { return wechat_pay_hide; }
    public String getZfb_pay_hide() { return zfb_pay_hide; }
    public String getCoin_pay_hide() { return coin_pay_hide; }

    public static class AppToMiniapp {
        private String mini_ghid;
        private String mini_path;
        private String mini_type;

        public String getMini_ghid() { return mini_ghid; }
        public String getMini_path() { return mini_path; }
        public String getMini_type() { return mini_type; }
    }

    /**
     * Same shape as RuleBean.Agreement but a separate class, so one cannot be passed where the
     * other is expected.
     */
    public static class Agreement {
        private String user_agreement;
        private String privacy_policy;

        public String getUser_agreement() { return user_agreement; }
        public String getPrivacy_policy() { return privacy_policy; }
    }
}
