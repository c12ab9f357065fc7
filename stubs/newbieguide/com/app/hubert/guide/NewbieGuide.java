/*
 * Stand-in for com.app.hubert.guide.NewbieGuide: shows guide pages over an activity, one after
 * another, each dimming the screen except around its highlighted views. A guide is shown at most
 * setShowCounts times for its label; the count is kept in the app's SharedPreferences.
 */
package com.app.hubert.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {

    private static final String PREFS = "NewbieGuide";

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label;
        private int showCounts = 1;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setShowCounts(int showCounts) {
            this.showCounts = showCounts;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        /**
         * This returns nothing, unlike the library's show, which returns a controller for the
         * guide it starts.
         */
        public void show() {
            SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            int shown = prefs.getInt(String.valueOf(label), 0);
            if (pages.isEmpty() || shown >= showCounts) {
                return;
            }
            prefs.edit().putInt(String.valueOf(label), shown + 1).apply();
            final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.post(new Runnable() {
                @Override
                public void run() {
                    showPage(decor, 0);
                }
            });
        }

        private void showPage(final ViewGroup decor, final int index) {
            if (index >= pages.size() || activity.isFinishing()) {
                return;
            }
            GuidePage page = pages.get(index);
            final GuideLayout layout = new GuideLayout(activity, page);
            final Runnable close = new Runnable() {
                @Override
                public void run() {
                    decor.removeView(layout);
                    showPage(decor, index + 1);
                }
            };
            if (page.layoutResId != 0) {
                View content = LayoutInflater.from(activity).inflate(page.layoutResId, layout, false);
                layout.addView(content);
                for (int id : page.clickToDismissIds) {
                    View target = content.findViewById(id);
                    if (target != null) {
                        target.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                close.run();
                            }
                        });
                    }
                }
            }
            layout.setClickable(true);
            if (page.everywhereCancelable) {
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        close.run();
                    }
                });
            }
            decor.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** The dimmed layer with holes around the highlighted views. */
    private static class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] location = new int[2];
        private final int[] own = new int[2];
        private final RectF rect = new RectF();

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xB2000000);
            getLocationInWindow(own);
            float radius = 6 * getResources().getDisplayMetrics().density;
            // Every highlight is cut out as a rounded rectangle with a 6 dp corner radius and its
            // shape field is never read, unlike the library, which draws each highlight in its own
            // shape.
            for (HighLight highLight : page.highLights) {
                if (highLight.view == null) {
                    continue;
                }
                highLight.view.getLocationInWindow(location);
                float left = location[0] - own[0];
                float top = location[1] - own[1];
                rect.set(left, top, left + highLight.view.getWidth(), top + highLight.view.getHeight());
                canvas.drawRoundRect(rect, radius, radius, clear);
            }
        }
    }
}
