/*
 * Draws a horizontal treatment timeline: setData turns each item's start and end dates into a
 * sorted row of date columns inside llParent. Once those columns are laid out, it adds one
 * coloured bar per item to rlParent, sized and offset from the column geometry and stacked upward
 * into rows so that bars overlapping in time don't share a row. The fixed sizes measuredWidth,
 * datePadding, commentHeight and viewMargin tie the two passes together, since bar widths and
 * margins are computed from them rather than measured. The six guide views in lineList are then
 * stretched to the content width, and getBitmap renders the chart into a bitmap. initView must
 * have run, through the attribute-set constructor, before setData or getBitmap is called.
 */
package com.landatec.aidu.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.bean.TreateListBean;
import com.landatec.aidu.utils.LogUtils;
import com.landatec.aidu.utils.TimeUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TherapeuticScheduleCharts extends RelativeLayout {


    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view_parent)
    RelativeLayout viewParent;
    @BindView(R.id.mHorizontalScrollView)
    HorizontalScrollView mHorizontalScrollView;
    /**
     * Context used to create the column, text and bar views in setData; only the attribute-set
     * constructor sets it.
     */
    Context context;
    /**
     * The six horizontal guide views, stretched to the chart width at the end of each setData.
     */
    private List<View> lineList;
    /**
     * Start margin in px between consecutive date columns; with the 70 px column width, one column
     * step is 130 px.
     */
    int datePadding = 60;
    /**
     * Height in px of each treatment bar.
     */
    int commentHeight = 60;
    /**
     * Vertical gap in px between stacked bar rows, so each row sits 70 px above the one below.
     */
    int viewMargin = 10;

    public TherapeuticScheduleCharts(Context context) {
        super(context);
    }

    /**
     * Constructor used when the view is inflated from XML; only this one stores the context and
     * calls initView, which the rest of the class depends on.
     */
    public TherapeuticScheduleCharts(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public TherapeuticScheduleCharts(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TherapeuticScheduleCharts(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context) {
        // Inflated without a parent and then added, so this view becomes the root under which
        // ButterKnife finds the bound ids.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_therapeutic_schedule_charts, null, false);
        addView(inflate);
        ButterKnife.bind(this, inflate);

        // The list holds view1 to view6 in order; the final loop in setData only needs it to hold
        // every guide view.
        lineList = new ArrayList<>();
        lineList.add(view1);
        lineList.add(view2);
        lineList.add(view3);
        lineList.add(view4);
        lineList.add(view5);
        lineList.add(view6);

    }

    /**
     * Fixed column width in px, used both for the date columns and for all bar arithmetic; it is
     * never read back from layout.
     */
    private int measuredWidth = 70;

    /**
     * Rebuilds the chart from scratch: both containers are cleared first, so a second call
     * replaces the previous chart rather than adding to it. At least one item is needed, since the
     * bar pass is posted on the first date column. Items are used in the given order, which
     * matters for row stacking.
     */
    public void setData(final List<TreateListBean.DataBean> data) {
        llParent.removeAllViews();
        rlParent.removeAllViews();
        final List<String> dataString = new ArrayList<>();
        // Every item contributes two date strings, its start and its end; duplicates are removed
        // afterwards.
        for (int i = 0; i < data.size(); i++) {
            dataString.add(data.get(i).getTreatment_date());
            // A blank end date is replaced by today's date in the bean itself, so the bar runs to
            // today and the later string lookup of the end column finds a matching column.
            if (TextUtils.isEmpty(data.get(i).getTreatment_end())) {
                String currentTime = TimeUtils.getCurrentTime("yyyy-MM-dd");
                data.get(i).setTreatment_end(currentTime);
                dataString.add(data.get(i).getTreatment_end());
            } else {
                dataString.add(data.get(i).getTreatment_end());
            }
        }

        //去重
        final List<String> dateList = listDistinct(dataString);
        // 排序,升序
        Collections.sort(dateList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // Dates are compared as parsed yyyy-MM-dd values, not as strings; the sort is
                // needed because listDistinct returns the dates in hash order.
                if (TherapeuticScheduleCharts.stringToDate(o1).after(TherapeuticScheduleCharts.stringToDate(o2))) {
                    return 1;
                }
                return -1;
            }
        });
        for (int i = 0; i < dateList.size(); i++) {
            Log.e("----", dateList.get(i));
            // Each date is expected as yyyy-MM-dd, giving year, month and day at indexes 0, 1 and
            // 2.
            String[] split = dateList.get(i).split("-");

            LinearLayout linearLayout = new LinearLayout(context);
            // Each column is exactly measuredWidth wide, which the bar offsets assume.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(measuredWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(params);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER);


            VerticalTextView verticalTextView = new VerticalTextView(context, null);
            verticalTextView.setText(split[0]);
            //年份相同的时候就隐藏
            if (i != 0 && dateList.get(i - 1).split("-")[0].equals(split[0])) {
                // A repeated year is painted white rather than removed, so every column keeps the
                // same layout.
                verticalTextView.setTextColor(Color.parseColor("#FFFFFF"));
            }

            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            verticalTextView.setLayoutParams(params1);

            linearLayout.addView(verticalTextView);

            TextView textView = new TextView(context);
            // Month and day are stacked on two lines beside the vertical year; for example,
            // 2021-03-05 shows "03/" above "05".
            textView.setText(split[1] + "/\n" + split[2]);
            textView.setTextSize(10);
            linearLayout.addView(textView);

            llParent.addView(linearLayout);

            // Column 0 has no margin and each later column gets a 60 px start margin, so column i
            // begins at i * 130 px.
            if (i != 0) {
                // The cast holds because addView converted the RelativeLayout params into
                // LinearLayout.LayoutParams for the LinearLayout parent.
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
                params2.setMarginStart(datePadding);
                linearLayout.setLayoutParams(params2);
            }
        }
        // Posted so that the bars and line widths are computed after the columns have been laid
        // out, when llParent and the scroll view report real widths.
        llParent.getChildAt(0).post(new Runnable() {
            @Override
            public void run() {
                LogUtils.e("--measuredWidth--", measuredWidth + "");
                List<View> tagViews = new ArrayList<>();
                // Row 0, the bottom row, used for the first bar and for any bar whose computed row
                // stays 0.
                Integer integer = 0;
                for (int i = 0; i < data.size(); i++) {

                    View view = new View(context);
                    int startIndex = 0;
                    int endIndex = 0;
                    // Maps the item's start and end strings to column indexes by exact string
                    // match; a date that isn't found leaves its index at 0.
                    for (int i1 = 0; i1 < dateList.size(); i1++) {
                        if (data.get(i).getTreatment_date().equals(dateList.get(i1))) {
                            startIndex = i1;
                        }
                        if (data.get(i).getTreatment_end().equals(dateList.get(i1))) {
                            endIndex = i1;
                        }
                    }

                    // Picks the bar drawable by substring of the source type; the checks run in
                    // this order and the first match wins, with the general drawable otherwise.
                    if (data.get(i).getSource_type().contains("Operator")) {
                        view.setBackgroundResource(R.drawable.shape_charts_operation);
                    } else if (data.get(i).getSource_type().contains("TargetedTherapy")) {
                        view.setBackgroundResource(R.drawable.shape_charts_target);
                    } else if (data.get(i).getSource_type().contains("Radiotherapy")) {
                        view.setBackgroundResource(R.drawable.shape_charts_radiotherapy);
                    } else if (data.get(i).getSource_type().contains("Immunotherapy")) {
                        view.setBackgroundResource(R.drawable.shape_charts_immunotherapy);
                    } else if (data.get(i).getSource_type().contains("Chemo")) {
                        view.setBackgroundResource(R.drawable.shape_charts_chemotherapy);
                    } else if (data.get(i).getSource_type().contains("ReplacementTherapy")) {
                        view.setBackgroundResource(R.drawable.shape_charts_replacement);
                    } else if (data.get(i).getSource_type().contains("AdjuvantTherapy")) {
                        view.setBackgroundResource(R.drawable.shape_charts_adjuvant);
                    } else {
                        view.setBackgroundResource(R.drawable.shape_charts_general);
                    }

                    rlParent.addView(view);

                    RelativeLayout.LayoutParams layoutParams;
                    if (i != 0) {
                        // Width is one 130 px step per column spanned. When the start and end
                        // dates are equal, both map to the same column, so the bar is drawn half
                        // a column wide, from the column's left edge to its centre, as a one-day
                        // first bar is.
                        int oneDay = startIndex == endIndex ? measuredWidth / 2 : 0;
                        layoutParams = new RelativeLayout.LayoutParams((endIndex - startIndex) * (measuredWidth + datePadding) + oneDay, commentHeight);

                        // flag becomes the bar's row index, read from each earlier bar's tag, so
                        // tagViews must stay index-aligned with data.
                        int flag = 0;
                        boolean isNull = true;
                        // Walks the earlier bars in order. A bar still running at this start
                        // pushes flag to one above its row. At the first bar that has already
                        // ended, isNull turns false and, if flag is above 0, flag takes that bar's
                        // row. A later bar in that same row still running sets isNull back to
                        // true. Example: bar 0 runs Jan 1 to Jan 3 in row 0 and bar 1 runs Jan 2
                        // to Jan 9 in row 1; bar 2 starting Jan 5 finds bar 0 ended with no later
                        // row-0 bar running, so it stays in row 0.
                        for (int j = 0; j <= i - 1; j++) {
                            // Overlap uses a strict before, so a bar starting on the day another
                            // ends is not counted as overlapping it.
                            if (TherapeuticScheduleCharts.stringToDate(data.get(i).getTreatment_date()).before(TherapeuticScheduleCharts.stringToDate(data.get(j).getTreatment_end())) && isNull) {
                                Log.e("--aaaa--", "tag=" + (int) tagViews.get(j).getTag() + "--flag=" + flag);
                                if (flag <= (int) tagViews.get(j).getTag()) {
                                    flag = (int) tagViews.get(j).getTag() + 1;
                                }
                                Log.e("--aaaa--", "tag=" + (int) tagViews.get(j).getTag() + "--flag加1=" + flag);
                            } else {
                                if (isNull && flag != 0) {
                                    flag = (int) tagViews.get(j).getTag();
                                    Log.e("--aaaa--", "flag=tag=" + (int) tagViews.get(j).getTag());
                                } else {
                                    Log.e("--aaaa--", "什么都不坐--tag=" + (int) tagViews.get(j).getTag() + "--flag=" + flag);
                                }
                                //存在空位
                                isNull = false;
                                for (int k = j; k <= i - 1; k++) {
                                    if (k > j && (int) tagViews.get(k).getTag() == (int) tagViews.get(j).getTag() && TherapeuticScheduleCharts.stringToDate(data.get(i).getTreatment_date()).before(TherapeuticScheduleCharts.stringToDate(data.get(k).getTreatment_end()))) {
                                        Log.e("--aaaa--", "还能向上累加");
                                        //不存在空位,只能在已有层级上 往后累加
                                        isNull = true;
                                    }
                                }
                            }
                        }
                        // Both branches store the computed row, since integer is 0.
                        if (flag != 0) {
                            Log.e("--aaaa--", i + "---------" + flag + "------" + data.get(i).getTreatment_date() + "--" + data.get(i).getTreatment_end());
                            view.setTag(flag);
                        } else {
                            Log.e("--aaaa--", i + "---------" + flag);
                            view.setTag(integer);
                        }
                        // Column i starts at i * 130 px (70 wide + 60 margin), so half a column
                        // (35) puts the bar's start at that date's centre. With start 1 and end 3,
                        // the margin is 165 and the width is 260, ending at 425, the centre of
                        // column 3. A one-day bar starts at its column's left edge instead. Each
                        // row lifts the bar 70 px (60 high + 10 gap).
                        layoutParams.setMargins(startIndex * (datePadding + measuredWidth) + measuredWidth / 2 - oneDay, 0, 0, ((int) view.getTag()) * (commentHeight + viewMargin));
                    } else {
                        // The first item gets no margins, so it begins at the container's left
                        // edge in the bottom row; with start 0 and end 2, its width is 2 * 130 +
                        // 35 = 295, ending at the centre of column 2.
                        layoutParams = new RelativeLayout.LayoutParams((endIndex - startIndex) * (measuredWidth + datePadding) + measuredWidth / 2, commentHeight);
                        //进行位置赋值
                        view.setTag(integer);
                    }
                    // Bars are anchored to the bottom, so the bottom margin derived from the row
                    // lifts higher rows upward.
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    view.setLayoutParams(layoutParams);
                    // Kept so that later items can read this bar's row from its tag.
                    tagViews.add(view);
                }


                for (int i = 0; i < lineList.size(); i++) {
                    ViewGroup.LayoutParams lineParams = lineList.get(i).getLayoutParams();
                    // Each guide line spans the wider of the date row and the visible scroll area,
                    // so the lines reach across the screen even with few dates.
                    if (llParent.getWidth() < mHorizontalScrollView.getWidth()) {
                        lineParams.width = mHorizontalScrollView.getWidth();
                    } else {
                        lineParams.width = llParent.getWidth();
                    }
                    lineList.get(i).setLayoutParams(lineParams);
                }


            }
        });
    }

    /**
     * 把字符串转为日期
     */
    public static Date stringToDate(String strTime) {

        // A new formatter is made per call; with a ParsePosition, parse returns null instead of
        // throwing when the text doesn't match yyyy-MM-dd.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        ParsePosition pos = new ParsePosition(0);
        return formatter.parse(strTime, pos);
    }

    /**
     * Returns a new list of the distinct strings in no defined order; null or empty input gives an
     * empty list.
     */
    public static List<String> listDistinct(List<String> ls) {
        boolean finded = ls != null && ls.size() > 0 ? true : false;
        List<String> newList = new ArrayList<>();
        if (finded) {
            Set<String> set = new HashSet<>();
            set.addAll(ls);
            newList.addAll(set);
        }
        return newList;
    }

    /**
     * Renders the whole chart, dates and bars, into a bitmap at its current on-screen size.
     */
    public Bitmap getBitmap() {
        return createViewBitmap(viewParent);
    }

    public Bitmap createViewBitmap(View v) {
        // The view must already be laid out, because Bitmap.createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(),
                v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

}
