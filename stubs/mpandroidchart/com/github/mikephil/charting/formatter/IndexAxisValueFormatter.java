// Stand-in for MPAndroidChart 3.x IndexAxisValueFormatter: uses the rounded axis value as an index into a list of labels.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.util.ArrayList;
import java.util.List;

public class IndexAxisValueFormatter implements IAxisValueFormatter {
    private final List<String> mValues;

    public IndexAxisValueFormatter(List<String> values) {
        mValues = values == null ? new ArrayList<String>() : new ArrayList<>(values);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        if (index < 0 || index >= mValues.size()) {
            return "";
        }
        return mValues.get(index);
    }
}
