/*
 * Shows a five-level points indicator: a row of five markers inside a horizontal scroll view that
 * ignores touches, over which a progress bar grows with the user's points. The two-argument
 * constructor inflates and binds the layout. setUI then spaces the markers one step apart, where a
 * step is width/2 - dp2px(borderMargin). setIntegral maps points to a level and sizes the bar in
 * those same steps. setSelectIndicator scrolls the row by whole steps from the last selected
 * marker, which oldPosition keeps between calls.
 */
package com.landatec.aidu.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.utils.Utils;

/**
 * <p>
 * Description: 整个指示器效果  1,2,3,4,5
 * </p>
 */
public class CustomIntegralIndicator extends RelativeLayout {
    @BindView(R.id.progress_view)
    View progressView;
    @BindView(R.id.ll_Lv1)
    LinearLayout llLv1;
    @BindView(R.id.ll_Lv2)
    LinearLayout llLv2;
    @BindView(R.id.ll_Lv3)
    LinearLayout llLv3;
    @BindView(R.id.ll_Lv4)
    LinearLayout llLv4;
    @BindView(R.id.ll_Lv5)
    LinearLayout llLv5;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.mScrollview)
    HorizontalScrollView mScrollview;
    /**
     * Set only by the two-argument constructor, which initView needs for inflating; it stays null
     * after the three-argument constructor.
     */
    private Context context;
    /**
     * 左右边距 按照每一个的水平中心为起点
     * 最左边的 第1个圆的中心距离屏幕中心占多少位置,(实际在屏幕中心左侧)
     * 你最右边的 第5个圆的中心距离屏幕中心占多少位置,(实际在屏幕中心右侧)
     */
    int borderMargin=29;
    /**
     * Delegates so the layout is inflated and the views are bound as well.
     */
    public CustomIntegralIndicator(Context context) {
        this(context, null);
    }

    /**
     * This constructor, also reached from the context-only one, stores the context and inflates;
     * the three-argument one leaves every bound view null, so setUI and the setters need this one.
     */
    public CustomIntegralIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        initView();
    }

    public CustomIntegralIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView() {
        // With a null root the attach flag has no effect, so the inflated tree comes back
        // unattached and is added to this layout by addView below.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_integral_indicator, null, true);
        // Fills the @BindView fields from the inflated tree; mScrollview must be bound before the
        // listener below is set on it.
        ButterKnife.bind(this, view);
        addView(view);
        // Returning true consumes every touch, so the user cannot drag the row; only the
        // smoothScrollBy calls in setSelectIndicator move it.
        mScrollview.setOnTouchListener(  new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }


    /**
     * 自适应各种屏幕下布局
     * 将5个点移动居中，然后将5个点设置一个相对位置
     */
    public void setUI() {

        // Needs a finished layout, because getWidth returns 0 before the markers are measured.
        // Marker 1 is centred on the screen, and each later start margin puts neighbouring centres
        // exactly one step apart: with a width of 1080 and dp2px(29) = 87, the centres are 453 px
        // apart.
        int width = getResources().getDisplayMetrics().widthPixels;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llLv1.getLayoutParams();
        layoutParams.setMarginStart(width/2 - llLv1.getWidth()/2);
        llLv1.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) llLv2.getLayoutParams();
        layoutParams2.setMarginStart(width/2 - llLv2.getWidth()/2 - Utils.dp2px(borderMargin ) - llLv1.getWidth()/2);
        llLv2.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) llLv3.getLayoutParams();
        layoutParams3.setMarginStart(width/2 - llLv3.getWidth()/2 - Utils.dp2px(borderMargin ) -llLv2.getWidth()/2);
        llLv3.setLayoutParams(layoutParams3);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) llLv4.getLayoutParams();
        layoutParams4.setMarginStart(width/2 - llLv4.getWidth()/2 - Utils.dp2px(borderMargin ) -llLv3.getWidth()/2);
        llLv4.setLayoutParams(layoutParams4);

        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) llLv5.getLayoutParams();
        layoutParams5.setMarginStart(width/2 - llLv5.getWidth()/2 - Utils.dp2px(borderMargin ) -llLv4.getWidth()/2);
        // The end margin leaves half a screen past the last marker's centre, so the row can scroll
        // that centre to the middle of the screen.
        layoutParams5.setMarginEnd(width/2 - llLv5.getWidth()/2);
        llLv5.setLayoutParams(layoutParams5);

        RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Inset half a screen on each side, so the view runs from the first marker's centre to the
        // last marker's centre.
        layoutParams6.setMarginStart(width/2 );
        layoutParams6.setMarginEnd(width/2 );
        view.setLayoutParams(layoutParams6);
    }
    
    /**
     * The last selected marker, counted from 1; it is 0 before the first call.
     */
    int oldPosition=0;
    /**
     * 1,2,3,4,5  1表示第一个，以此类推
     */
    public  void setSelectIndicator(final int position){
        final int width = getResources().getDisplayMetrics().widthPixels;
        /**
         * 向左
         */
        if(position>oldPosition){
            // Scrolls by whole steps, the same spacing setUI gives the marker centres: going from
            // 1 to 3 with a 453 px step scrolls 906 px.
            final int lvtemp = position - oldPosition;
            // Posted so the scroll runs on the UI thread after any pending layout pass.
            post(new Runnable() {
                @Override
                public void run() {
                    mScrollview.smoothScrollBy(lvtemp*((width/2-Utils.dp2px(borderMargin))),0);
                }
            });
        }
        /**
         * 向右
         */
        else if(position<oldPosition){
            final int lvtemp = oldPosition-position ;
            post(new Runnable() {
                @Override
                public void run() {
                    mScrollview.smoothScrollBy(lvtemp*-((width/2-Utils.dp2px(borderMargin))),0);
                }
            });
        }

        // When both positions are equal, neither branch runs and nothing scrolls. Because
        // oldPosition starts at 0, the first call scrolls by as many steps as the position number.
        oldPosition=position;
    }

    public void setIntegral(int myIntegral){

        int width = getResources().getDisplayMetrics().widthPixels;

        int level = 0;
        /**
         * 判断用户传进来的积分是属于那个段值
         */
        if(myIntegral>=0 && myIntegral<30){
            level=1;
        }else if(myIntegral>=30 && myIntegral<150){
            level=2;
        }else if(myIntegral>=150 && myIntegral<480){
            level=3;
        }else if(myIntegral>=480 && myIntegral<1140){
            level=4;
        }else {
            level=5;
        }
        /**
         * 设置
         */
        setProgressView(myIntegral,level);
    }

    /**
     * Each branch anchors the bar at width/2, the first marker's centre. Its width is (level - 1)
     * full steps plus a share of one step in proportion to the points earned within the band.
     */
    private void setProgressView(int myIntegral, int level) {
        int width = getResources().getDisplayMetrics().widthPixels;
        /**
         * 如果属于第一个段值，设置第一个段的游标宽度
         */
        if(level==1){
            /**
             * dp2px
             * 将总宽度除以总分值 设置为积分总进度条
             */
            float lv1 = (width/2-Utils.dp2px(borderMargin));
            // Level 1 covers 30 points: with a 453 px step, 15 points give 15.1 * 15 = 226.5,
            // which is cut to 226 px.
            float lv1_bin = lv1/ 30;
            int i = (int) (lv1_bin * myIntegral);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
            layoutParams.width=i;
            layoutParams.setMarginStart(width/2);
            progressView.setLayoutParams(layoutParams);
        }
        /**
         * 如果属于第二个段值，设置第二个段的游标宽度
         */
        else if(level==2){
            /**
             *               =======
             *  ___1___|___1~2___ |_2_|_3_|_4_|_5_
             *   __0~1__                      upperscale 120
             *
             *  第二段游标宽度 = 第一段宽+第二段宽 按照百分比计算
             */
            int barWidth = (width/2-Utils.dp2px(borderMargin));
            // 120 is the width of the 30–149 band: 90 points give 453/120 * 60 = 226.5, cut to
            // 226, plus one full step for 679 px.
            float lv1 = barWidth / (float) (120);
            /**
             * 积分数
             */
            int newIntegral = myIntegral -30;
            int i = (int) (lv1 * newIntegral) + barWidth;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
            layoutParams.width=i;
            layoutParams.setMarginStart(width/2);
            progressView.setLayoutParams(layoutParams);
        }
        /**
         * 如果属于第3个段值，设置第3个段的游标宽度
         */
        else if(level==3){
            //                =======        =======
            //     ___1___|___1~2___ |_2_|___2~3___|_3_|_4_|_5_|
            //    __0~1__     __1~2__        __2~3__    upperscale 330

            int barWidth = (width/2-Utils.dp2px(borderMargin));
            // 330 is the width of the 150–479 band, and two full steps come before it.
            float lv1 = barWidth / (float) (330);
            /**
             * 积分数
             */
            int newIntegral = myIntegral -150;
            int i = (int) (lv1 * newIntegral) + barWidth*2;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
            layoutParams.width=i;
            layoutParams.setMarginStart(width/2);
            progressView.setLayoutParams(layoutParams);

        }
        /**
         * 如果属于第4个段值，设置第4个段的游标宽度
         */
        else if(level==4){
            //                =======        =======        =======
            //     ___1___|___1~2___ |_2_|___2~3___|_3_|___3~4___|_4_|_5_|
            //    __0~1__     __1~2__        __2~3__        __3~4__     upperscale 660
            int barWidth = (width/2-Utils.dp2px(borderMargin));
            // 660 is the width of the 480–1139 band, and three full steps come before it.
            float lv1 = barWidth / (float) (660);
            /**
             * 积分数
             */
            int newIntegral = myIntegral -480;
            int i = (int) (lv1 * newIntegral) + barWidth*3;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
            layoutParams.width=i;
            layoutParams.setMarginStart(width/2);
            progressView.setLayoutParams(layoutParams);
        }
        /**
         * 如果属于第5个段值，游标宽度占满
         */
        else if(level==5){
            //                =======        =======        =======           =======
            //     ___1___|___1~2___ |_2_|___2~3___|_3_|___3~4___|_4_|____4~5__________|_5_|
            //    __0~1__     __1~2__        __2~3__        __3~4__       upperscale∞
            int barWidth = (width/2-Utils.dp2px(borderMargin));
            // This band has no upper bound, so the bar stops at the fifth marker's centre, four
            // steps from the first.
            int i = barWidth * 4;

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
            layoutParams.width=i;
            layoutParams.setMarginStart(width/2);
            progressView.setLayoutParams(layoutParams);
        }
    }

}
