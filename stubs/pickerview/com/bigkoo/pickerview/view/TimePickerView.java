/*
 * Stand-in for Android-PickerView 4.x com.bigkoo.pickerview.view.TimePickerView: a wheel for each
 * field the builder's type shows (year, month, day, hours, minutes, seconds), kept inside the
 * builder's date range; confirm passes the picked date to OnTimeSelectListener.onTimeSelect.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.landatec.aidu.R;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};

    private final Calendar start;
    private final Calendar end;
    private final Calendar current;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public TimePickerView(PickerOptions options) {
        super(options);
        start = Calendar.getInstance();
        end = Calendar.getInstance();
        if (options.startDate != null) {
            start.setTimeInMillis(options.startDate.getTimeInMillis());
        } else {
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (options.endDate != null) {
            end.setTimeInMillis(options.endDate.getTimeInMillis());
        } else {
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        current = Calendar.getInstance();
        if (options.date != null) {
            current.setTimeInMillis(options.date.getTimeInMillis());
        }
        current.set(Calendar.MILLISECOND, 0);
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }

        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type != null && i < options.type.length && options.type[i]) {
                final int index = i;
                wheels[i] = addWheel(IDS[i]);
                wheels[i].setWrapSelectorWheel(options.cyclic);
                wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        // The day is kept within the new month (31 January to February gives the 28th or 29th).
                        int day = current.get(Calendar.DAY_OF_MONTH);
                        current.set(Calendar.DAY_OF_MONTH, 1);
                        current.set(FIELDS[index], index == 1 ? newVal - 1 : newVal);
                        if (index != 2) {
                            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        }
                        refresh();
                    }
                });
            }
        }
        refresh();
    }

    private boolean sameAbove(Calendar bound, int index) {
        for (int i = 0; i < index; i++) {
            if (current.get(FIELDS[i]) != bound.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    /** Clamps each field into the range allowed by the fields above it and updates the wheels. */
    private void refresh() {
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int naturalMax = current.getActualMaximum(field);
            int min = sameAbove(start, i) ? start.get(field) : current.getActualMinimum(field);
            int max = sameAbove(end, i) ? Math.min(end.get(field), naturalMax) : naturalMax;
            int value = Math.max(min, Math.min(max, current.get(field)));
            current.set(field, value);
            NumberPicker wheel = wheels[i];
            if (wheel != null) {
                int shift = i == 1 ? 1 : 0;
                wheel.setDisplayedValues(null);
                wheel.setMinValue(min + shift);
                wheel.setMaxValue(max + shift);
                String label = mPickerOptions.labels != null && i < mPickerOptions.labels.length
                        && !mPickerOptions.isCenterLabel ? mPickerOptions.labels[i] : null;
                if (label != null) {
                    String[] shown = new String[max - min + 1];
                    for (int v = min; v <= max; v++) {
                        shown[v - min] = (v + shift) + label;
                    }
                    wheel.setDisplayedValues(shown);
                }
                wheel.setValue(value + shift);
            }
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), v);
        }
    }
}
