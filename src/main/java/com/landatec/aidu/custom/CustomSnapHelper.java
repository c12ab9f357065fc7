/*
 * A snap helper that behaves exactly like PagerSnapHelper.
 */
package com.landatec.aidu.custom;

import androidx.recyclerview.widget.PagerSnapHelper;

public class CustomSnapHelper extends PagerSnapHelper {
}
