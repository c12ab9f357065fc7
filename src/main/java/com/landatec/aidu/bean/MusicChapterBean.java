/*
 * Serializable holder for one chapter: numbers, title, duration, URLs, a collected flag and a play
 * state, most with a getter and a setter so instances can be built and changed in code. All fields
 * are String, int or boolean, so default serialization covers the whole object.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;

public class MusicChapterBean implements Serializable {

    private int chapternum;
    private int id;
    /**
     * Read and written by two accessor pairs, isIsCollected/setIsCollected and
     * isCollected/setCollected; both touch this one field, so a change through either shows
     * through both.
     */
    private boolean isCollected;
    private int playStates;
    private String title;
    private int duration;
    /**
     * Read-only here, as is is_free: with no setter, each keeps whatever was filled reflectively,
     * or else 0.
     */
    private int show_collections;
    private int is_free;
    /**
     * Write-only in this class: there is no getter, so the value is reachable only reflectively or
     * through serialization.
     */
    private String logo_url;
    private String share_url;
    private String media_url;

    public int getChapternum() {
        return chapternum;
    }

    public void setChapternum(int chapternum) {
        this.chapternum = chapternum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isIsCollected() {
        return isCollected;
    }

    public void setIsCollected(boolean isCollected) {
        this.isCollected = isCollected;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    public int getPlayStates() {
        return playStates;
    }

    public void setPlayStates(int playStates) {
        this.playStates = playStates;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getShow_collections() {
        return show_collections;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getMedia_url() {
        return media_url;
    }

    public void setMedia_url(String media_url) {
        this.media_url = media_url;
    }
}
