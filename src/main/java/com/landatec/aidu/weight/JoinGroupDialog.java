/*
 * Shows one recommended group in a centered dialog. setData stores the group, loads its face image
 * cropped to a circle, and fills in the name and the introduction as converted by
 * HtmlUtil.getTextFromHtml. Tapping join passes the stored group id to the JoinGroupCallBack, and
 * the close icon dismisses. Views are bound in the constructor, so setData can be called before
 * show.
 */
package com.landatec.aidu.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.RecommendGroupBean;
import com.landatec.aidu.utils.HtmlUtil;

public class JoinGroupDialog extends Dialog {
    Context context;

    @BindView(R.id.img_group)
    ImageView imgGroup;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.img_close)
    ImageView imgClose;
    /**
     * setData fills this in and join reads its group id, so setData must run before join is
     * tapped.
     */
    RecommendGroupBean.DataBeanX.DataBean dataBean;
    JoinGroupCallBack joinGroupCallBack;

    public JoinGroupDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public JoinGroupDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();

    }

    private void initView() {
        setContentView(R.layout.dialog_join_group);
        setCancelable(true);
        getWindow().setGravity(Gravity.CENTER);
        // This binds against the dialog window, which already holds dialog_join_group from the
        // setContentView above; swapping these two lines would leave the views unfound.
        ButterKnife.bind(this);

    }



    @OnClick({R.id.img_close, R.id.tv_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_join:
                // The dialog stays open after join; only the close icon here dismisses it.
                joinGroupCallBack.joinGroup(dataBean.getGroupId());

                break;
        }
    }

    public void setData(RecommendGroupBean.DataBeanX.DataBean dataBean) {
        this.dataBean = dataBean;
        // The CircleCrop transform makes Glide load the image into imgGroup as a circle.
        Glide.with(context).load(dataBean.getFaceUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgGroup);
        tvGroupName.setText(dataBean.getName());
        tvIntro.setText(HtmlUtil.getTextFromHtml(dataBean.getIntroduction()));
    }

    public void setJoinGroupCallBack(JoinGroupCallBack joinGroupCallBack) {
        this.joinGroupCallBack = joinGroupCallBack;
    }

    public interface JoinGroupCallBack {
        void joinGroup(String groupId);
    }
}
