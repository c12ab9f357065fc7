/*
 * Pairs an int play state with one BroadCastListDetailBean.DataBeanX item; the constructor needs
 * both, and either can be replaced later.
 */
package com.landatec.aidu.bean;

public class MusicControlBean {

    private int PlayStates;
    private BroadCastListDetailBean.DataBeanX dataBean;
    public MusicControlBean(int PlayStates,BroadCastListDetailBean.DataBeanX dataBean){
        this.dataBean=dataBean;
        this.PlayStates=PlayStates;
    }
    public int getPlayStates() {
        return PlayStates;
    }

    /**
     * The parameter differs from the field only in case, so this plain assignment writes the
     * field.
     */
    public void setPlayStates(int playStates) {
        PlayStates = playStates;
    }

    public BroadCastListDetailBean.DataBeanX getDataBean() {
        return dataBean;
    }

    public void setDataBean(BroadCastListDetailBean.DataBeanX dataBean) {
        this.dataBean = dataBean;
    }
}
