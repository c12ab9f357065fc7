/*
 * Two actions, each taking an int type plus an untyped Object payload.
 */
package com.landatec.aidu.Interface;

public interface PopListClickListener {
    void shutUp(int type ,Object object);

    void deleteMember(int type ,Object object);


}
