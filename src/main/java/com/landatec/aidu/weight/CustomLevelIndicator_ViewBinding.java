/*
 * Connects a CustomLevelIndicator to the children of its inflated layout. The constructor looks up
 * each child by id and stores it in the matching field of the indicator. unbind clears those
 * fields and this binding's own reference. Any setIntegral call after unbind would therefore hit
 * null views.
 */
package com.landatec.aidu.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landatec.aidu.R;

public class CustomLevelIndicator_ViewBinding implements Unbinder {
    private CustomLevelIndicator target;

    public CustomLevelIndicator_ViewBinding(CustomLevelIndicator target) {
        // Searches the indicator itself. initView instead passes the inflated root, which is the
        // only place the children live.
        this(target, target);
    }

    public CustomLevelIndicator_ViewBinding(CustomLevelIndicator target, View source) {
        this.target = target;

        // The lookup throws if the id is absent or the view is not the requested type, and the
        // quoted description names the field in that error.
        target.indicatorLeft = Utils.findRequiredViewAsType(source, R.id.indicator_left, "field 'indicatorLeft'", ImageView.class);
        target.tvLeftLevel = Utils.findRequiredViewAsType(source, R.id.tv_left_level, "field 'tvLeftLevel'", TextView.class);
        target.llLevelLeft = Utils.findRequiredViewAsType(source, R.id.ll_level_left, "field 'llLevelLeft'", LinearLayout.class);
        target.indicatorMiddle = Utils.findRequiredViewAsType(source, R.id.indicator_middle, "field 'indicatorMiddle'", ImageView.class);
        target.tvMiddleLevel = Utils.findRequiredViewAsType(source, R.id.tv_middle_level, "field 'tvMiddleLevel'", TextView.class);
        target.tvMiddleLevelNeed = Utils.findRequiredViewAsType(source, R.id.tv_middle_level_need, "field 'tvMiddleLevelNeed'", TextView.class);
        target.llLevelMiddle = Utils.findRequiredViewAsType(source, R.id.ll_level_middle, "field 'llLevelMiddle'", LinearLayout.class);
        target.indicatorRight = Utils.findRequiredViewAsType(source, R.id.indicator_right, "field 'indicatorRight'", ImageView.class);
        target.tvRightLevel = Utils.findRequiredViewAsType(source, R.id.tv_right_level, "field 'tvRightLevel'", TextView.class);
        target.tvRightLevelNeed = Utils.findRequiredViewAsType(source, R.id.tv_right_level_need, "field 'tvRightLevelNeed'", TextView.class);
        target.llLevelRight = Utils.findRequiredViewAsType(source, R.id.ll_level_right, "field 'llLevelRight'", LinearLayout.class);
        // Bound as a plain View with no type check, because setProgressView only changes its
        // layout params.
        target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    }

    @Override
    public void unbind() {
        CustomLevelIndicator target = this.target;
        // Calling unbind a second time fails here instead of silently nulling already-cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target reference first means later unbind calls hit the check above.
        this.target = null;

        target.indicatorLeft = null;
        target.tvLeftLevel = null;
        target.llLevelLeft = null;
        target.indicatorMiddle = null;
        target.tvMiddleLevel = null;
        target.tvMiddleLevelNeed = null;
        target.llLevelMiddle = null;
        target.indicatorRight = null;
        target.tvRightLevel = null;
        target.tvRightLevelNeed = null;
        target.llLevelRight = null;
        target.progressView = null;
    }
}
