/*
 * Callback with one method that hands a URL string to the implementer.
 */
package com.landatec.aidu.Interface;

public interface BroadCastInterface {
    void setData(String url);
}
