package com.lm.yuanlingyu.entrance.bean;

/**
 * The addresses of the user agreement and the privacy policy pages.
 */
public class RuleBean {

    private Agreement agreement;

    public Agreement getAgreement() { return agreement; }

    public static class Agreement {
        private String user_agreement;
        private String privacy_policy;

        public String getUser_agreement() { return user_agreement; }
        public String getPrivacy_policy() { return privacy_policy; }
    }
}
