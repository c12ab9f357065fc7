/*
 * Stand-in for TUIKit's bubble menu (com.tencent.qcloud.tim.uikit.component.PopupList): a dark row
 * of words shown above a view; a tap reports the word's index. Views are built in code.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.landatec.aidu.R;

import java.util.List;

public class PopupList {
    private final Context context;
    private PopupWindow popupWindow;

    public PopupList(Context context) {
        this.context = context;
    }

    public void show(final View anchorView, List<String> popupItemList, final PopupListListener listener) {
        if (anchorView == null || popupItemList == null || popupItemList.isEmpty()) {
            return;
        }
        if (listener != null && !listener.showPopupList(anchorView, anchorView, 0)) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // The row gets no pointer triangle and sits centred over the anchor, or just below it when
        // there is no room above; the PopupList TUIKit ships adds an indicator triangle pointing
        // at the anchor.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#E6333333"));
        bg.setCornerRadius(6 * density);
        row.setBackground(bg);
        for (int i = 0; i < popupItemList.size(); i++) {
            final int index = i;
            TextView item = new TextView(context);
            item.setId(R.id.popup_item);
            item.setText(popupItemList.get(i));
            item.setTextColor(Color.WHITE);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setGravity(Gravity.CENTER);
            int h = (int) (14 * density);
            int v = (int) (8 * density);
            item.setPadding(h, v, h, v);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hidePopupListWindow();
                    if (listener != null) {
                        listener.onPopupListClick(anchorView, 0, index);
                    }
                }
            });
            row.addView(item);
        }
        popupWindow = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int x = location[0] + (anchorView.getWidth() - row.getMeasuredWidth()) / 2;
        int y = location[1] - row.getMeasuredHeight();
        if (y < 0) {
            y = location[1] + anchorView.getHeight();
        }
        popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.START, Math.max(0, x), y);
    }

    public void hidePopupListWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public interface PopupListListener {
        boolean showPopupList(View adapterView, View contextView, int contextPosition);

        void onPopupListClick(View contextView, int contextPosition, int position);
    }
}
