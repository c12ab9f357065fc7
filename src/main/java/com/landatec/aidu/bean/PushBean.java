/*
 * Declares an empty class with no fields or methods.
 */
package com.landatec.aidu.bean;

public class PushBean  {
}
