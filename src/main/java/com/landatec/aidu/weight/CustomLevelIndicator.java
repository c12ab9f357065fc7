/*
 * Shows a points total as a level indicator, with three level columns, a marker image and a
 * progress bar whose width tracks the points. The constructor inflates and binds the layout once,
 * and it fixes margins on the side columns. Callers then pass a points total to setIntegral. It
 * picks a level from the thresholds 30, 150, 480 and 1140, sizes the progress view for that level,
 * and then rewrites the labels and moves the marker. The bar math reads the side columns' widths,
 * and before the first layout these report zero.
 */
package com.landatec.aidu.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.utils.Utils;

public class CustomLevelIndicator extends RelativeLayout {
    @BindView(R.id.indicator_left)
    ImageView indicatorLeft;
    @BindView(R.id.tv_left_level)
    TextView tvLeftLevel;
    @BindView(R.id.ll_level_left)
    LinearLayout llLevelLeft;
    @BindView(R.id.indicator_middle)
    ImageView indicatorMiddle;
    @BindView(R.id.tv_middle_level)
    TextView tvMiddleLevel;
    @BindView(R.id.tv_middle_level_need)
    TextView tvMiddleLevelNeed;
    @BindView(R.id.ll_level_middle)
    LinearLayout llLevelMiddle;
    @BindView(R.id.indicator_right)
    ImageView indicatorRight;
    @BindView(R.id.tv_right_level)
    TextView tvRightLevel;
    @BindView(R.id.tv_right_level_need)
    TextView tvRightLevelNeed;
    /**
     * Kept from the constructor because initView inflates with it before any other field is ready.
     */
    private Context context;
    @BindView(R.id.ll_level_right)
    LinearLayout llLevelRight;
    @BindView(R.id.progress_view)
    View progressView;

    public CustomLevelIndicator(Context context) {
        this(context, null);
    }

    /**
     * Every constructor inflates and binds the layout. The XML inflater calls this one, so views
     * declared in layout files get their children.
     */
    public CustomLevelIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLevelIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {

        // With a null root, the attachToRoot flag has no effect, so the inflated tree is detached
        // here and is added to this view explicitly just below.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_custom_level_indicator, null, true);
        // Must run before the margin code below, which reads llLevelLeft and llLevelRight, because
        // the binding fills every @BindView field from the inflated tree.
        ButterKnife.bind(this, rootView);
        addView(rootView);

        //改变左右两个LinearLayout的params从而对齐指示点
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 26 dp left margin is also the start offset of the level 1 bar in setProgressView, so
        // the two values must change together.
        layoutParams.setMargins(Utils.dp2px(26),0,0,0);
        llLevelLeft.setLayoutParams(layoutParams);

        layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 16 dp right margin matches the 16 dp subtracted in setProgressView for levels 2 to
        // 5, so the bar's end lines up with the right column.
        layoutParams.setMargins(0,0,Utils.dp2px(16),0);
        layoutParams.addRule(ALIGN_PARENT_RIGHT);
        llLevelRight.setLayoutParams(layoutParams);

    }

    public void setIntegral(int integral) {
        int level;
        // Each range is half-open. For example, 29 gives level 1, 30 gives level 2, 479 gives
        // level 3, and 1140 or more gives level 5.
        if (integral >= 0 && integral < 30) {
            //1级
            level = 1;
        } else if (integral >= 30 && integral < 150) {
            //2级
            level = 2;
        } else if (integral >= 150 && integral < 480) {
            //3级
            level = 3;
        } else if (integral >= 480 && integral < 1140) {
            //4级
            level = 4;
        } else {
            level = 5;
        }
        setProgressView(integral,level);
        // Level 1 shows LV1 to LV3 with the marker on the left. Levels 2 to 4 show the current
        // level in the middle, the next level on the right and the next threshold under it. Level
        // 5 keeps LV3 to LV5 and puts the marker on the right.
        switch (level) {
            case 1:
                tvLeftLevel.setText("LV1");
                tvMiddleLevel.setText("LV2");
                tvRightLevel.setText("LV3");
                tvMiddleLevelNeed.setText("30 积分");
                tvRightLevelNeed.setText("150 积分");
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so this sets 25 sp.
                tvLeftLevel.setTextSize(2,25);
                indicatorLeft.setImageResource(R.mipmap.icon_level_indicator);
                // Clearing the other two indicators matters because the same view can be updated
                // again with a different level.
                indicatorMiddle.setImageDrawable(null);
                indicatorRight.setImageDrawable(null);
                break;
            case 2:
                tvLeftLevel.setText("LV1");
                tvMiddleLevel.setText("LV2");
                tvRightLevel.setText("LV3");
                tvMiddleLevel.setTextSize(getResources().getDimension(R.dimen.sp_25));
                tvMiddleLevel.setTextSize(2,25);
                tvRightLevelNeed.setText("150 积分");
                tvLeftLevel.setText("");
                tvMiddleLevelNeed.setText("");
                indicatorMiddle.setImageResource(R.mipmap.icon_level_indicator);
                indicatorRight.setImageDrawable(null);
                indicatorLeft.setImageDrawable(null);
                break;
            case 3:
                tvLeftLevel.setText("LV2");
                tvMiddleLevel.setText("LV3");
                tvRightLevel.setText("LV4");
                tvMiddleLevel.setTextSize(2,25);
                tvRightLevelNeed.setText("480 积分");
                tvLeftLevel.setText("");
                tvMiddleLevelNeed.setText("");
                indicatorMiddle.setImageResource(R.mipmap.icon_level_indicator);
                indicatorRight.setImageDrawable(null);
                indicatorLeft.setImageDrawable(null);
                break;
            case 4:
                tvLeftLevel.setText("LV3");
                tvMiddleLevel.setText("LV4");
                tvRightLevel.setText("LV5");
                tvMiddleLevel.setTextSize(2,25);
                tvRightLevelNeed.setText("1140 积分");
                tvLeftLevel.setText("");
                tvMiddleLevelNeed.setText("");
                indicatorMiddle.setImageResource(R.mipmap.icon_level_indicator);
                indicatorRight.setImageDrawable(null);
                indicatorLeft.setImageDrawable(null);
                break;
            case 5:
                tvLeftLevel.setText("LV3");
                tvMiddleLevel.setText("LV4");
                tvRightLevel.setText("LV5");
                tvLeftLevel.setText("");
                tvMiddleLevelNeed.setText("");
                tvRightLevelNeed.setText("");
                tvRightLevel.setTextSize(getResources().getDimension(R.dimen.sp_25));
                indicatorRight.setImageResource(R.mipmap.icon_level_indicator);
                tvRightLevel.setTextSize(2,25);
                indicatorMiddle.setImageDrawable(null);
                indicatorLeft.setImageDrawable(null);
                break;
        }
    }

    /**
     * Sets the bar width in pixels against the whole screen width, so the math assumes the
     * indicator spans the screen. The cast needs the progress view's parent to be a
     * RelativeLayout.
     */
    private void setProgressView(int integral,int level){
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        RelativeLayout.LayoutParams layoutParams;
        if(level == 1){
            // Level 1 fills from the left column's centre to the screen centre. At 30 points, the
            // width is 26 dp plus half the left column plus maxWidth, which is exactly half the
            // screen, where the middle column sits.
            final int maxWidth = screenWidth / 2 - Utils.dp2px(26) - llLevelLeft.getWidth()/2;
            int perUnitInteger = 30;
            float perWidth = maxWidth/(float) perUnitInteger;
            layoutParams = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
            layoutParams.width =  Utils.dp2px(26) + llLevelLeft.getWidth()/2+  (int)(perWidth * (integral - 0));
            progressView.setLayoutParams(layoutParams);
        }else if(level == 2){
            // Levels 2 to 4 start at the screen centre and grow toward the right column's centre.
            // For example, take a 1080 px screen, dp2px(16) = 48 and a 120 px right column: the
            // span is 540 − 48 − 60 = 432.
            final int maxWidth = screenWidth / 2 - Utils.dp2px(16) - llLevelRight.getWidth()/2;
            final int minWidth = 0;
            int perUnitInteger = 150 - 30;
            float perWidth = (maxWidth - minWidth)/(float) perUnitInteger;
            layoutParams = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
            layoutParams.width =  screenWidth / 2+  (int)(perWidth * (integral - 30));
            progressView.setLayoutParams(layoutParams);
        }else if(level == 3){
            final int maxWidth = screenWidth / 2 - Utils.dp2px(16) - llLevelRight.getWidth()/2;
            final int minWidth = 0;
            int perUnitInteger = 480 - 150;
            float perWidth = (maxWidth - minWidth)/(float) perUnitInteger;
            layoutParams = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
            // Continuing that example at 315 points, each point is worth 432 / 330 ≈ 1.309 px.
            // Then 165 points above 150 give 216 px, so the width is 540 + 216 = 756.
            layoutParams.width =  screenWidth / 2+  (int)(perWidth * (integral - 150));
            progressView.setLayoutParams(layoutParams);
        }else if(level == 4){
            final int maxWidth = screenWidth / 2 - Utils.dp2px(16) - llLevelRight.getWidth()/2;
            final int minWidth = 0;
            int perUnitInteger = 1140 - 480;
            float perWidth = (maxWidth - minWidth)/(float) perUnitInteger;
            layoutParams = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
            layoutParams.width =  screenWidth / 2+  (int)(perWidth * (integral - 480));
            progressView.setLayoutParams(layoutParams);
        }else{
            layoutParams = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
            // Level 5 has no upper bound, so the bar is pinned to the right column's centre
            // whatever the points.
            layoutParams.width =  screenWidth / 2+  (screenWidth / 2 - Utils.dp2px(16) - llLevelRight.getWidth()/2);
            progressView.setLayoutParams(layoutParams);
        }
    }
}
