/*
 * Declares an empty class with no fields or methods.
 */
package com.landatec.aidu.utils;

public class TestImageLoader {
}
