/*
 * Stand-in for com.app.hubert.guide.model.GuidePage: one page of a guide, namely the views it
 * leaves uncovered, the layout shown over the dimmed screen, the ids in that layout that close
 * the page, and whether a tap anywhere closes it.
 */
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {

    public final List<HighLight> highLights = new ArrayList<>();
    public boolean everywhereCancelable = true;
    public int layoutResId;
    public int[] clickToDismissIds = new int[0];

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setEverywhereCancelable(boolean cancelable) {
        everywhereCancelable = cancelable;
        return this;
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape) {
        highLights.add(new HighLight(view, shape));
        return this;
    }

    /** The layout shown on the page; a tap on any of the given ids closes it. */
    public GuidePage setLayoutRes(int resId, int... idsToDismiss) {
        layoutResId = resId;
        clickToDismissIds = idsToDismiss;
        return this;
    }
}
