/*
 * Stand-in for com.app.hubert.guide.model.HighLight: a view left uncovered by a guide page.
 */
package com.app.hubert.guide.model;

import android.view.View;

public class HighLight {

    public enum Shape {
        ROUND_RECTANGLE
    }

    public final View view;
    public final Shape shape;

    public HighLight(View view, Shape shape) {
        this.view = view;
        this.shape = shape;
    }
}
