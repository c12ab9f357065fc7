/*
 * Service-selection step where three check boxes pick extra services, and each box restyles its
 * card when toggled. Both the select and skip buttons post the choices together with the title,
 * mobile and id passed in the launching intent. setParams joins the checked service names into a
 * note and sends a POST tagged "HospitalChannel". A reply with code 200 moves on to
 * FillPhoneSuccessfulActivity, and any other code goes to Utils.getErrorMsg. The select button is
 * enabled only while at least one box is checked.
 */
package com.landatec.aidu.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import okhttp3.Call;
import okhttp3.Response;

public class SelectChannelServicesActivity extends BaseTransparentActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.mCheck_shuttle)
    CheckBox mCheckShuttle;
    @BindView(R.id.img_shuttle_icon)
    ImageView imgShuttleIcon;
    @BindView(R.id.tv_shuttle_title)
    TextView tvShuttleTitle;
    @BindView(R.id.tv_shuttle_des)
    TextView tvShuttleDes;
    @BindView(R.id.mCheck_stay)
    CheckBox mCheckStay;
    @BindView(R.id.img_stay_icon)
    ImageView imgStayIcon;
    @BindView(R.id.tv_stay_title)
    TextView tvStayTitle;
    @BindView(R.id.tv_stay_des)
    TextView tvStayDes;
    @BindView(R.id.mCheck_coordinate)
    CheckBox mCheckCoordinate;
    @BindView(R.id.img_coordinate_icon)
    ImageView imgCoordinateIcon;
    @BindView(R.id.tv_coordinate_title)
    TextView tvCoordinateTitle;
    @BindView(R.id.tv_coordinate_des)
    TextView tvCoordinateDes;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    /**
     * title, mobile and id are copied from the intent extras in initData and sent unchanged with
     * each request.
     */
    private String title;
    private String mobile;
    private String id;
    /**
     * The coordinate card's original image from the layout. It is kept because unchecking that box
     * restores this drawable, while the other two cards restore fixed resources.
     */
    private Drawable coordinateIcon;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_channel_services;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Captured before any toggle changes the image; otherwise the restored icon would be the
        // selected one.
        coordinateIcon = imgCoordinateIcon.getDrawable();
        ActivityUtils.add(this);
        //设置监听
        mCheckShuttle.setOnCheckedChangeListener(this);
        mCheckStay.setOnCheckedChangeListener(this);
        mCheckCoordinate.setOnCheckedChangeListener(this);
        // Checking the shuttle box after the listeners are set runs onCheckedChanged, so that card
        // starts styled as selected and tv_select starts enabled.
        mCheckShuttle.setChecked(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getExtras() is null when the intent carries no extras, so the caller must supply some.
        // id falls back to an empty string, while title and mobile fall back to null.
        title = getIntent().getExtras().getString("title");
        mobile = getIntent().getExtras().getString("mobile");
        id = getIntent().getExtras().getString("id", "");
    }

    @Override
    public void initListener() {

    }




    @OnClick({R.id.img_close, R.id.tv_select, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_select:
                //添加渠道数据
                setParams();
                break;
            case R.id.tv_skip:
                // Skip sends the same request as select, with whatever boxes are still checked.
                // Unlike tv_select it is never disabled, so it can send no note at all.
                setParams();
                break;
        }
    }


    private void setParams() {

        // The separator "、" goes before every name but the first, e.g. with shuttle and coordinate
        // checked the note is "来京接送、就医协调".
        StringBuilder stringBuilder = new StringBuilder();
        if (mCheckShuttle.isChecked()) {
            stringBuilder.append("来京接送");
        }
        if (mCheckStay.isChecked()) {
            if (TextUtils.isEmpty(stringBuilder.toString())) {
                stringBuilder.append("预约住宿");
            } else {
                stringBuilder.append("、预约住宿");
            }
        }
        if (mCheckCoordinate.isChecked()) {
            if (TextUtils.isEmpty(stringBuilder.toString())) {
                stringBuilder.append("就医协调");
            } else {
                stringBuilder.append("、就医协调");
            }
        }
        // params is shared with earlier requests, so it is cleared first. When nothing is checked,
        // note is left out entirely rather than sent empty.
        params.clear();
        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            params.put("note", stringBuilder.toString());
        }
        params.put("mobile", mobile);
        params.put("title", title);
        params.put("source_id", id);
        requestNetPost(Httpurl.MAINAPI.HospitalChannel, params, "HospitalChannel");

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each box switches its card between the selected icon with white text and its normal icon
        // with a dark title and a grey description.
        switch (buttonView.getId()) {
            case R.id.mCheck_shuttle:
                if (isChecked) {
                    imgShuttleIcon.setImageResource(R.mipmap.icon_channel_service_selected);
                    tvShuttleTitle.setTextColor(Color.parseColor("#ffffff"));
                    tvShuttleDes.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    imgShuttleIcon.setImageResource(R.mipmap.icon_channel_car);
                    tvShuttleTitle.setTextColor(Color.parseColor("#323539"));
                    tvShuttleDes.setTextColor(Color.parseColor("#717780"));
                }
                break;
            case R.id.mCheck_stay:
                if (isChecked) {
                    imgStayIcon.setImageResource(R.mipmap.icon_channel_service_selected);
                    tvStayTitle.setTextColor(Color.parseColor("#ffffff"));
                    tvStayDes.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    imgStayIcon.setImageResource(R.mipmap.icon_channel_bed);
                    tvStayTitle.setTextColor(Color.parseColor("#323539"));
                    tvStayDes.setTextColor(Color.parseColor("#717780"));
                }
                break;
            case R.id.mCheck_coordinate:
                if (isChecked) {
                    imgCoordinateIcon.setImageResource(R.mipmap.icon_channel_service_selected);
                    tvCoordinateTitle.setTextColor(Color.parseColor("#ffffff"));
                    tvCoordinateDes.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    imgCoordinateIcon.setImageDrawable(coordinateIcon);
                    tvCoordinateTitle.setTextColor(Color.parseColor("#323539"));
                    tvCoordinateDes.setTextColor(Color.parseColor("#717780"));
                }
                break;
        }
        // This runs after every toggle, so tv_select is disabled exactly while all three boxes are
        // unchecked.
        if(!mCheckShuttle.isChecked()&&!mCheckCoordinate.isChecked()&&!mCheckStay.isChecked()){
            tvSelect.setEnabled(false);
        }else{
            tvSelect.setEnabled(true);
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, okhttp3.Response response, Exception e) {
        super.loadNetResult(tag,cacheKey,result,call,response,e);

        switch (tag){
            case "HospitalChannel":
                // A null result does nothing and leaves the user on this screen.
                if (result != null) {
                    BaseDataBean bean = gson.fromJson(result, BaseDataBean.class);
                    if(bean.getCode()==200){
                        //成功
                        ActivityUtils.jumpToActivity(this, FillPhoneSuccessfulActivity.class,null);

                    }else {
                        //失败
                        Utils.getErrorMsg(result);
                    }
                }
                break;
        }
    }
}
