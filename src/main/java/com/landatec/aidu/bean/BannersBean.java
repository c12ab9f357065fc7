/*
 * Carries one banner entry's link, display and sharing fields, with setters for most of them so a
 * caller can build or adjust an entry in code. It implements Serializable, so an instance with its
 * String and int fields can be written out whole through Java serialization.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;

public class BannersBean implements Serializable {

    /**
     * Held as an int flag rather than a boolean, so callers compare it against a number.
     */
    private int need_login;
    private String url;
    private String share_url;
    private String title;
    private String share_title;
    private String share_logo;
    private int id;
    private String logo_url;
    private String modal;
    private int type;

    public int getNeed_login() {
        return need_login;
    }

    public void setNeed_login(int need_login) {
        this.need_login = need_login;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_logo() {
        return share_logo;
    }

    public void setShare_logo(String share_logo) {
        this.share_logo = share_logo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    /**
     * modal and type have getters but no setters, so after construction they change only through
     * reflection.
     */
    public String getModal() {
        return modal;
    }

    public int getType() {
        return type;
    }
}
