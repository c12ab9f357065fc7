/*
 * Wraps a list of ChooseOfficeBean.DataBean.ChildrenBean in a holder that is marked Serializable.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;
import java.util.List;

public class OfficeChildBean implements Serializable {

    private List<ChooseOfficeBean.DataBean.ChildrenBean> children;

    /**
     * The only constructor; it stores the given list reference without copying and accepts null.
     */
    public OfficeChildBean(List<ChooseOfficeBean.DataBean.ChildrenBean> child){
    this.children=child;
}

    public List<ChooseOfficeBean.DataBean.ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChooseOfficeBean.DataBean.ChildrenBean> children) {
        this.children = children;
    }

}
