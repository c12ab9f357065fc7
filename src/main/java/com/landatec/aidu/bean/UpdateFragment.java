/*
 * Carries one boolean, update, set only by the constructor and read through isUpdate.
 */
package com.landatec.aidu.bean;

public class UpdateFragment {

    private boolean update;

    public UpdateFragment(boolean update) {
        this.update = update;
    }

    public boolean isUpdate() {
        return update;
    }
}
