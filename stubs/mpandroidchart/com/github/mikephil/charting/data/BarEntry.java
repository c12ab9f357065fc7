// Stand-in for MPAndroidChart 3.x BarEntry: an (x, y) entry; the project puts it into line data sets.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
