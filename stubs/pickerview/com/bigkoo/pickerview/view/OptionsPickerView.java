/*
 * Stand-in for Android-PickerView 4.x com.bigkoo.pickerview.view.OptionsPickerView: one wheel for
 * the first-level items and, when given, one for the second-level items of the chosen first item;
 * confirm passes the positions to OnOptionsSelectListener.onOptionsSelect. An item shows its
 * getPickerViewText() when it has one, else its toString().
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.landatec.aidu.R;

import java.lang.reflect.Method;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> options1Items;
    private List<? extends List<?>> options2Items;
    private NumberPicker wheel1;
    private NumberPicker wheel2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1Items, List<? extends List<?>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        wheelsLayout.removeAllViews();
        wheel1 = addWheel(R.id.options1);
        fill(wheel1, options1Items, 0);
        wheel2 = null;
        if (options2Items != null) {
            wheel2 = addWheel(R.id.options2);
            fill(wheel2, second(0), 0);
            wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fill(wheel2, second(newVal), 0);
                }
            });
        }
    }

    private List<?> second(int position) {
        return options2Items != null && position < options2Items.size() ? options2Items.get(position) : null;
    }

    private static void fill(NumberPicker wheel, List<?> items, int value) {
        int count = items == null ? 0 : items.size();
        String[] shown = new String[Math.max(count, 1)];
        shown[0] = "";
        for (int i = 0; i < count; i++) {
            shown[i] = text(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(false);
    }

    private static String text(Object item) {
        if (item == null) {
            return "";
        }
        try {
            Method method = item.getClass().getMethod("getPickerViewText");
            Object text = method.invoke(item);
            if (text != null) {
                return text.toString();
            }
        } catch (Exception ignored) {
            // no getPickerViewText: toString below
        }
        return item.toString();
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.optionsSelectListener != null) {
            int options1 = wheel1 == null ? 0 : wheel1.getValue();
            int options2 = wheel2 == null ? 0 : wheel2.getValue();
            mPickerOptions.optionsSelectListener.onOptionsSelect(options1, options2, 0, v);
        }
    }
}
