/*
 * Declares an empty class with no fields, methods or superclass.
 */
package com.landatec.aidu.adapter;

public class CommentlistAdapter {
}
