/*
 * Stand-in for TUIKit's popup-menu list adapter (com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter):
 * one text row per action, built in code.
 */
package com.tencent.qcloud.tim.uikit.component.action;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PopDialogAdapter extends BaseAdapter {
    private List<PopMenuAction> dataSource = new ArrayList<>();

    public void setDataSource(List<PopMenuAction> dataSource) {
        this.dataSource = dataSource == null ? new ArrayList<PopMenuAction>() : dataSource;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public PopMenuAction getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : null;
        if (row == null) {
            row = new TextView(parent.getContext());
            float density = parent.getResources().getDisplayMetrics().density;
            int h = (int) (16 * density);
            int v = (int) (10 * density);
            row.setPadding(h, v, h, v);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setTextColor(Color.parseColor("#333333"));
            row.setBackgroundColor(Color.WHITE);
        }
        row.setText(getItem(position).getActionName());
        return row;
    }
}
