/*
 * Builds the nutrition home screen from a single GET request. initView binds the views and gives
 * each of the three lists a vertical LinearLayoutManager. initData sends the request tagged
 * "nutritionHomePage", and loadNetResult parses the JSON reply into NutritionHomePageBean. When
 * the code is 200, the zone list always gets an adapter, while the courses and medias sections
 * appear only when their lists are non-empty and are hidden otherwise. Any other code is passed to
 * Utils.getErrorMsg, and a null result leaves the screen untouched.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.NutritionDieCommonAdapter;
import com.landatec.aidu.adapter.NutritionDieVideoAdapter;
import com.landatec.aidu.adapter.NutritionDieVoiceAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 营养饮食
 */
public class NutritionDieActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview_common)
    RecyclerView mRecyclerviewCommon;
    @BindView(R.id.mRecyclerview_video)
    RecyclerView mRecyclerviewVideo;
    @BindView(R.id.mRecyclerview_voice)
    RecyclerView mRecyclerviewVoice;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_media)
    LinearLayout llMedia;


    @Override
    public void initView() {
        // The bound fields stay null until this call, so it must run before the layout managers
        // are set on the three lists below.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "营养饮食", true);
        mRecyclerviewCommon.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerviewVideo.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerviewVoice.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestNetGet(Httpurl.Nutrition.nutritionHomePage, "nutritionHomePage");
    }

    @Override
    public void initListener() {

    }


    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        // Replies are routed by the tag given to requestNetGet, and only "nutritionHomePage" is
        // handled, so a reply with any other tag does nothing here.
        switch (tag) {
            case "nutritionHomePage":
                if (result != null) {
                    NutritionHomePageBean nutritionHomePageBean = gson.fromJson(result, NutritionHomePageBean.class);
                    if (nutritionHomePageBean.getCode() == 200) {
                        // The zone list is filled without checking its size, so an empty zone list
                        // still gets an adapter that shows no rows.
                        mRecyclerviewCommon.setAdapter(new NutritionDieCommonAdapter(this, nutritionHomePageBean.getData().getZone().getData()));
                        // When courses is empty, ll_video is set to GONE and mRecyclerviewVideo
                        // keeps whatever adapter it had before, which on the first load is none.
                        if (nutritionHomePageBean.getData().getCourses().size() > 0) {
                            llVideo.setVisibility(View.VISIBLE);
                            mRecyclerviewVideo.setAdapter(new NutritionDieVideoAdapter(this, nutritionHomePageBean.getData().getCourses()));
                        } else {
                            llVideo.setVisibility(View.GONE);
                        }
                        // This works the same way as the courses check, but the adapter is
                        // attached before the section is made visible.
                        if (nutritionHomePageBean.getData().getMedias().size() > 0) {
                            mRecyclerviewVoice.setAdapter(new NutritionDieVoiceAdapter(this, nutritionHomePageBean.getData().getMedias()));
                            llMedia.setVisibility(View.VISIBLE);
                        } else {
                            llMedia.setVisibility(View.GONE);
                        }
                    } else {
                        // On a non-200 code none of the three lists is changed, so any earlier
                        // content stays on screen.
                        Utils.getErrorMsg(result);
                    }
                }
                break;
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // After the base class handles the back tap, finish closes this screen.
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_nutrition_die;
    }
}
