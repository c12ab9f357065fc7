/*
 * Stand-in for a JMessage user (cn.jpush.im.android.api.model.UserInfo).
 */
package cn.jpush.im.android.api.model;

public class UserInfo {
    private final String userName;

    UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
