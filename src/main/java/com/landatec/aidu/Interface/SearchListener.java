/*
 * Single search callback that receives a type string.
 */
package com.landatec.aidu.Interface;

public interface SearchListener {
    void search(String type);
}
