package com.taldano.speech.base;

import android.text.TextUtils;

import com.taldano.speech.bean.UserBean;
import com.taldano.speech.cache.PreferencesRepository;
import com.google.gson.Gson;

public class UserManager {

    private static UserManager INSTANCE;

    public static UserManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UserManager();
        }
        return INSTANCE;
    }

    public boolean isLogin() {
        String result = PreferencesRepository.getDefaultInstance().getString(Constants.PREFERENCE_LOGIN_DATA, Constants.DEFAULT_VALUE_EMPTY_JSON_OBJECT);
        if (Constants.DEFAULT_VALUE_EMPTY_JSON_OBJECT.equals(result)) {
            return false;
        }
        return true;
    }

    public boolean isVip() {
        return getLoginData() != null && getLoginData().isVip();
    }

    public String getUserId() {
        return getLoginData() != null && !TextUtils.isEmpty(getLoginData().getId()) ? getLoginData().getId() : "";
    }

    public UserBean getLoginData() {
        String data = PreferencesRepository.getDefaultInstance().getString(Constants.PREFERENCE_LOGIN_DATA, Constants.DEFAULT_VALUE_EMPTY_JSON_OBJECT);
        if (Constants.DEFAULT_VALUE_EMPTY_JSON_OBJECT.equals(data)) {
            return null;
        }
        return new Gson().fromJson(data, UserBean.class);
    }

    public String getToken() {
        String result = PreferencesRepository.getDefaultInstance().getString(Constants.PREFERENCE_USER_TOKEN, "");
        return result;
    }
}
