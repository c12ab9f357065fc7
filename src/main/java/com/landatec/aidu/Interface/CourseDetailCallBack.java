/*
 * Declares one method through which an implementer receives an int position.
 */
package com.landatec.aidu.Interface;

public interface CourseDetailCallBack {
    void getposition(int position);
}
