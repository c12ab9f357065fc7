/*
 * Keeps the user as a Gson JSON string under the SPUtils key "user": setUser serialises a UserBean
 * into it and getUser parses that string back into a new UserBean.
 */
package com.landatec.aidu.utils;

import com.google.gson.Gson;
import com.landatec.aidu.application.MyApplication;
import com.landatec.aidu.bean.UserBean;

public class LocalUserManager {

    public static void setUser(UserBean userBean) {
        Gson gson = new Gson();
        SPUtils.setParam(MyApplication.getContext(),"user", gson.toJson(userBean));
    }

    public static UserBean getUser() {
        Gson gson = new Gson();
        return gson.fromJson((String) SPUtils.getParam(MyApplication.getContext(),"user", ""), UserBean.class);
    }
}
