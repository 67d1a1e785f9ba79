/*
 * Read-only user record with an id, an account, a VIP flag and a remaining trial count; having no
 * setters, it gets its values through deserialization.
 */
package com.taldano.speech.bean;

/**
 * 登录用户，Gson 序列化后存于 PREFERENCE_LOGIN_DATA
 */
public class UserBean {

    private String id;
    private String account;
    private boolean vip;
    /** 非会员剩余试用次数 */
    private int trialCount;

    public String getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public boolean isVip() {
        return vip;
    }

    public int getTrialCount() {
        return trialCount;
    }
}
