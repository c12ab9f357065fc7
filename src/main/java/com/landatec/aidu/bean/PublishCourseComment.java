/*
 * Pairs a code with one CourseComment; both are read-only, and the comment is null when unfilled.
 */
package com.landatec.aidu.bean;

public class PublishCourseComment {

    private int code;
    private CourseComment data;

    public int getCode() {
        return code;
    }

    public CourseComment getData() {
        return data;
    }
}
