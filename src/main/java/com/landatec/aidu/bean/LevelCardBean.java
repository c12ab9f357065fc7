/*
 * Card data for a user: avatar, user name and level, set once by the constructor, plus a state and
 * a level time set later.
 */
package com.landatec.aidu.bean;

public class LevelCardBean {

    /**
     * Starts at 0 until setState is called.
     */
    private int state;
    private String level_time;
    private String avatar;
    private int level;
    private String user_name;

    /**
     * Takes only avatar, user_name and level; state stays 0 and level_time stays null until their
     * setters run.
     */
    public LevelCardBean(String avatar, String user_name, int level) {
        this.avatar = avatar;
        this.user_name = user_name;
        this.level = level;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setLevel_time(String level_time) {
        this.level_time = level_time;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getLevel() {
        return level;
    }

    public String getUser_name() {
        return user_name;
    }
}
