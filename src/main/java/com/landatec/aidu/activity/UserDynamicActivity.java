/*
 * Shows one user's header and a set of tab pages that depend on two independent replies. The
 * user-info reply decides the name, the avatar, the follow label and whether the doctor tab set is
 * used; the homepage reply supplies the per-page permission rules. initData starts both requests,
 * and whichever reply arrives second triggers setPages, which builds the pager only when userData
 * and rules are both set and no adapter exists yet. Tapping the follow label posts a follow toggle
 * and, on success, flips the local follow state and its text.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.MyFragmentPagerAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.UserInfo;
import com.landatec.aidu.fragment.dynamic.DynamicAttentionFragment;
import com.landatec.aidu.fragment.dynamic.DynamicCollectionFragment;
import com.landatec.aidu.fragment.dynamic.DynamicDoctorAnswerFragment;
import com.landatec.aidu.fragment.dynamic.DynamicDoctorTopicFragment;
import com.landatec.aidu.fragment.dynamic.DynamicTimeRecordFragment;
import com.landatec.aidu.fragment.dynamic.DynamicTopicFragment;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.CustomSlidingTablayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * A user's dynamics page, opened with the "userId" extra from avatars in chats, answers and topic
 * comments. The header (name, avatar, follow state) comes from TEACHAPI.getUserInfo → UserInfo, as
 * in PersonalDetailActivity. The tabs are the fragment/dynamic pages, each given "userId" and
 * "permission" (0 makes it show "没有开放权限" and request nothing): 日记 (module tweets), 话题
 * (answers), 关注 (follows), 收藏 (collections); a doctor (UserInfo data.doctor present) shows 回答
 * (professional_answers), 话题 and 日记. The follows / questions / collections switches of
 * PermissionSettingActivity decide the permissions; they are read from the reply of
 * USERAPI.peopleHomepage + userId, as data.rules [{rule, status}] like UserRuleBean, every page
 * being open when the reply has no rules and on one's own page. The public rxPermissions is what DynamicTimeRecordFragment hands to
 * PicUtils.lookPicture.
 */
public class UserDynamicActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.img_user_photo)
    ImageView imgUserPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.slidingtabLayout)
    CustomSlidingTablayout slidingtabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Created in initView, before any reply can build the pages that read it.
     */
    public RxPermissions rxPermissions;

    private String userId;
    /**
     * True only when a non-empty saved userId equals the viewed userId. It keeps the follow label
     * hidden and opens every page.
     */
    private boolean isSelf;
    /**
     * Starts from UserInfo's follow flag; after that it is only inverted locally on each
     * successful follow request.
     */
    private boolean isFollowed;
    private UserInfo.DataBean userData;
    /**
     * rule name → status from the peopleHomepage reply; null until it arrives.
     */
    private Map<String, Integer> rules;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_dynamic;
    }

    @Override
    public void initView() {
        // Must run before any bound view is used; initToolBar below already needs toolBar.
        ButterKnife.bind(this);
        rxPermissions = new RxPermissions(this);
        initToolBar(toolBar, true, "个人动态", true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Assumes the intent carries extras. A missing "userId" becomes "", which still goes into
        // both request URLs.
        userId = getIntent().getExtras().getString("userId", "");
        String selfId = (String) SPUtils.getParam(this, "userId", "");
        // An empty saved id never counts as self, so a viewer with no saved id is never treated as
        // the page owner, even when userId is also empty.
        isSelf = !TextUtils.isEmpty(selfId) && selfId.equals(userId);
        // Stays hidden until user info arrives and shows that the page belongs to someone else.
        tvAttention.setVisibility(View.GONE);
        requestNetGet(Httpurl.TEACHAPI.getUserInfo + userId, "getUserInfo", true);
        requestNetGet(Httpurl.USERAPI.peopleHomepage + userId, "peopleHomepage", false);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            // A null result or a non-200 code leaves userData null, so setPages returns early and
            // no tabs appear.
            case "getUserInfo":
                if (result != null) {
                    UserInfo userInfo = gson.fromJson(result, UserInfo.class);
                    if (userInfo.getCode() == 200) {
                        userData = userInfo.getData();
                        setUserData();
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            case "peopleHomepage":
                // The map is created even for a null or unparsable reply so that setPages can
                // proceed; an empty map opens every page.
                rules = new HashMap<>();
                if (result != null) {
                    try {
                        JSONObject data = new JSONObject(result).optJSONObject("data");
                        JSONArray array = data == null ? null : data.optJSONArray("rules");
                        if (array != null) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject rule = array.getJSONObject(i);
                                // A missing status counts as 1, which is open. If the same rule
                                // name appears twice, the later entry wins.
                                rules.put(rule.optString("rule"), rule.optInt("status", 1));
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                setPages();
                break;
            case "attentionUser":
                if (result != null) {
                    BaseDataBean bean = gson.fromJson(result, BaseDataBean.class);
                    if (bean.getCode() == 200) {
                        // The reply is not read for the new state; the local flag is simply
                        // inverted, so 已关注 becomes + 关注 and the reverse.
                        isFollowed = !isFollowed;
                        tvAttention.setText(isFollowed ? "已关注" : "+ 关注");
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
        }
    }

    private void setUserData() {
        tvUserName.setText(userData.getUser().getName());
        Glide.with(this).load(userData.getUser().getAvatar_url())
                .apply(RequestOptions.circleCropTransform()).into(imgUserPhoto);
        if (!isSelf) {
            isFollowed = userData.getUser().isIsFollowed();
            tvAttention.setText(isFollowed ? "已关注" : "+ 关注");
            tvAttention.setVisibility(View.VISIBLE);
        }
        setPages();
    }

    /**
     * Builds the tabs once both replies are in.
     */
    private void setPages() {
        // Both reply handlers call this. Returning while either piece is missing lets the later
        // reply build the tabs, and the adapter check stops a second build if setUserData runs
        // again.
        if (userData == null || rules == null || mViewPager.getAdapter() != null) {
            return;
        }
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // Example: a doctor whose rules set questions to 0 gets 回答 (1), 话题 (0) and 日记 (1). A
        // non-doctor with no rules gets four pages, all with permission 1.
        if (userData.getDoctor() != null) {
            titles.add("回答");
            fragments.add(newPage(new DynamicDoctorAnswerFragment(), 1));
            titles.add("话题");
            fragments.add(newPage(new DynamicDoctorTopicFragment(), permission("questions")));
            titles.add("日记");
            fragments.add(newPage(new DynamicTimeRecordFragment(), 1));
        } else {
            titles.add("日记");
            fragments.add(newPage(new DynamicTimeRecordFragment(), 1));
            titles.add("话题");
            fragments.add(newPage(new DynamicTopicFragment(), permission("questions")));
            titles.add("关注");
            fragments.add(newPage(new DynamicAttentionFragment(), permission("follows")));
            titles.add("收藏");
            fragments.add(newPage(new DynamicCollectionFragment(), permission("collections")));
        }
        // The offscreen limit equals the tab count, so once created, every page is kept alive and
        // switching tabs does not rebuild it.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        slidingtabLayout.setViewPager(mViewPager, titles.toArray(new String[0]));
    }

    /**
     * Returns 1 on one's own page or when the rule is absent. Otherwise it returns 1 only for
     * status exactly 1, so 0 or any other number, such as 2, closes the page.
     */
    private int permission(String rule) {
        if (isSelf || !rules.containsKey(rule)) {
            return 1;
        }
        return rules.get(rule) == 1 ? 1 : 0;
    }

    /**
     * Each page receives the viewed userId and its permission through arguments, set before the
     * fragment goes into the pager.
     */
    private Fragment newPage(Fragment fragment, int permission) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putInt("permission", permission);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.tv_attention)
    public void onViewClicked() {
        // Does nothing unless LoginUtils.isNotNeedLogin returns true.
        if (LoginUtils.isNotNeedLogin(this)) {
            // Same request the dynamic pages send to follow or unfollow a user.
            params.clear();
            params.put("source_type", "user");
            params.put("source_id", userId);
            requestNetPost(Httpurl.TimeRecord.attentionUser, params, "attentionUser", false);
        }
    }

    @Override
    public void onToolBarBack() {
        // finish runs after the base handling, so the back arrow closes this page.
        super.onToolBarBack();
        finish();
    }
}
