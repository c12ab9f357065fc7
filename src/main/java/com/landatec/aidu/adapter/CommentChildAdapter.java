/*
 * Declares an empty public class with no fields or methods.
 */
package com.landatec.aidu.adapter;

public class CommentChildAdapter  {



}
