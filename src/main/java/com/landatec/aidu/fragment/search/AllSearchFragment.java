/*
 * Builds a combined search results page for one search word. Five tagged GET requests go out, for
 * groups, gene shop, media, courses and wiki answers, and loadNetResult routes each response by
 * its tag to fill or hide that section. The word comes from the fragment arguments in loadData and
 * later from search(). Up to four group covers fill fixed image views. Tapping one either opens
 * that group's chat or shows a join dialog, and the dialog's POST result also comes back through
 * loadNetResult. The gene and media lists start collapsed, and their expand flags are passed to
 * the adapters on every refresh.
 */
package com.landatec.aidu.fragment.search;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beiing.roundimage.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.Interface.SearchListener;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.BroadCastActivity;
import com.landatec.aidu.activity.ClinicalRecruitmentActivity;
import com.landatec.aidu.activity.GeneDetectionActivity;
import com.landatec.aidu.activity.IMChatActivity;
import com.landatec.aidu.activity.InvestigatorActivity;
import com.landatec.aidu.adapter.HomeSearchGeneAdapter;
import com.landatec.aidu.adapter.HomeSearchMediaAdapter;
import com.landatec.aidu.adapter.HomeSearchQuickAnswerAdapter;
import com.landatec.aidu.adapter.SearchCourseAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.CertificateInfoBean;
import com.landatec.aidu.bean.HomeSearchCourseBean;
import com.landatec.aidu.bean.HomeSearchGene;
import com.landatec.aidu.bean.HomeSearchGroupBean;
import com.landatec.aidu.bean.HomeSearchMediaBean;
import com.landatec.aidu.bean.HomeSearchPaidQuestionBean;
import com.landatec.aidu.bean.HomeSearchQuickAnswer;
import com.landatec.aidu.bean.HomeSearchTopic;
import com.landatec.aidu.bean.RecommendGroupBean;
import com.landatec.aidu.bean.UserCenterBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.HtmlUtil;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.GlideRoundTransform;
import com.landatec.aidu.weight.JoinGroupDialog;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 全部搜索
 */
public class AllSearchFragment extends BaseFragment implements SearchListener {


    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.mRecyclerView_course)
    RecyclerView mRecyclerviewCourse;
    /**
     * The four group cover slots. loadData adds them to imgGroupList in this order, so slot i
     * shows groupList entry i and its click calls joinGroup(i).
     */
    @BindView(R.id.img_group_one)
    ImageView imgGroupOne;
    @BindView(R.id.img_group_two)
    ImageView imgGroupTwo;
    @BindView(R.id.img_group_three)
    ImageView imgGroupThree;
    @BindView(R.id.img_group_four)
    ImageView imgGroupFour;
    @BindView(R.id.ll_gene_detection)
    LinearLayout llGeneDetection;
    @BindView(R.id.mRecyclerview_Gene)
    RecyclerView mRecyclerviewGene;
    @BindView(R.id.tv_more_gene)
    TextView tvMoreGene;
    @BindView(R.id.ll_media)
    LinearLayout llMedia;
    @BindView(R.id.mRecyclerview_media)
    RecyclerView mRecyclerviewMedia;
    @BindView(R.id.tv_more_media)
    TextView tvMoreMedia;
    @BindView(R.id.mRecyclerview_quick_answer)
    RecyclerView mRecyclerviewQuickAnswer;
    @BindView(R.id.img_clinical_recruitment)
    RoundImageView imgClinicalRecruitment;
    @BindView(R.id.rl_all_gene)
    RelativeLayout rlAllGene;
    @BindView(R.id.rl_all_media)
    RelativeLayout rlAllMedia;


    private List<HomeSearchCourseBean.DataBeanX.DataBean> courseData;
    private HomeSearchGeneAdapter homeSearchGeneAdapter;
    private HomeSearchMediaAdapter homeSearchMediaAdapter;
    private String content;
    private List<HomeSearchTopic.DataBeanX.DataBean> topicData;
    private List<HomeSearchPaidQuestionBean.DataBeanX.DataBean> questionData;
    private List<ImageView> imgGroupList;
    /**
     * Latest group results, replaced by each SearchWordGroups response. Group taps, the join
     * dialog callback and the join response all index into it through joinPosition.
     */
    private List<HomeSearchGroupBean.DataBeanX.DataBean> groupList;
    private List<HomeSearchCourseBean.DataBeanX.DataBean> data;
    private List<HomeSearchGene.DataBeanX.DataBean> geneList;
    private List<HomeSearchMediaBean.DataBeanX.DataBean> mediaList;
    /**
     * Set only by the "more" click and never reset here, so later searches keep the gene list
     * expanded and its "more" link hidden.
     */
    private boolean isGeneExpand = false;
    private boolean isMediaExpand = false;
    private JoinGroupDialog joinGroupDialog;
    /**
     * Index of the group shown in the join dialog. showJoinDialog sets it, and both the dialog
     * callback and the joinGroup response read it, so it must stay unchanged between showing the
     * dialog and getting the response.
     */
    private int joinPosition;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the inflated root is not attached here. The fragment base class is
        // given the returned view.
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_all_search, null, false);
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void initListener() {
        // Only the course and quick-answer lists get layout managers here. The gene and media
        // lists get theirs when their adapters are first created.
        mRecyclerviewCourse.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerviewQuickAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void loadData() {

        Glide.with(getActivity()).load(R.mipmap.img_search_zhaomu).into(imgClinicalRecruitment);

        // The index order must match the fixed slot numbers used in onViewClicked and the cover
        // loop in loadNetResult.
        imgGroupList = new ArrayList<>();
        imgGroupList.add(imgGroupOne);
        imgGroupList.add(imgGroupTwo);
        imgGroupList.add(imgGroupThree);
        imgGroupList.add(imgGroupFour);

        // Unlike search(), this sends the five requests even when the word is empty. Each request
        // tag picks the matching case in loadNetResult. The responses can arrive in any order,
        // because each case touches only its own section.
        content = getArguments().getString("content", "");
        //小组
        requestNetGet(Httpurl.MAINAPI.SearchWord + "groups?word=" + Uri.encode(content) + "&page=1&pageSize=4", "SearchWordGroups", false);
        //基因
        requestNetGet(Httpurl.MAINAPI.SearchWord + "geneShop?word=" + Uri.encode(content) + "&page=1&pageSize=15", "SearchWordGeneShop", false);
        //科普
        requestNetGet(Httpurl.MAINAPI.SearchWord + "medias?word=" + Uri.encode(content) + "&page=1&pageSize=15", "SearchWordMedias", false);
        //课程
        requestNetGet(Httpurl.MAINAPI.SearchWord + "courses?word=" + Uri.encode(content) + "&page=1&pageSize=1000", "SearchWordCourses", false);
        //知识
        requestNetGet(Httpurl.MAINAPI.SearchWord + "cancerWiki?word=" + Uri.encode(content) + "&page=1&pageSize=10000", "cancerWiki", false);
    }

    @Override
    public void search(String content) {
        //搜索
        if (!TextUtils.isEmpty(content)) {
            // An empty word is ignored, so the previous word and results stay on screen. Page
            // sizes here differ from loadData: 10 instead of 15 for gene and media, and 1 instead
            // of 1000 for courses.
            this.content = content;
            //小组
            requestNetGet(Httpurl.MAINAPI.SearchWord + "groups?word=" + Uri.encode(content) + "&page=1&pageSize=4", "SearchWordGroups", false);
            //基因
            requestNetGet(Httpurl.MAINAPI.SearchWord + "geneShop?word=" + Uri.encode(content) + "&page=1&pageSize=10", "SearchWordGeneShop", false);
            //科普
            requestNetGet(Httpurl.MAINAPI.SearchWord + "medias?word=" + Uri.encode(content) + "&page=1&pageSize=10", "SearchWordMedias", false);
            //课程
            requestNetGet(Httpurl.MAINAPI.SearchWord + "courses?word=" + Uri.encode(content) + "&page=1&pageSize=1", "SearchWordCourses", false);
            //知识
            requestNetGet(Httpurl.MAINAPI.SearchWord + "cancerWiki?word=" + Uri.encode(content) + "&page=1&pageSize=10000", "cancerWiki", false);
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        // The base class sees every response first, before the tag-specific handling below.
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        // A null result skips every case, so the inner json null checks below always pass.
        if (json != null) {
            switch (tag) {
                case "SearchWordGroups":
                    // A code other than 200 leaves the group section and covers as they were from
                    // the previous response.
                    HomeSearchGroupBean homeSearchGroupBean = gson.fromJson(json, HomeSearchGroupBean.class);
                    if (homeSearchGroupBean.getCode() == 200) {
                        groupList = homeSearchGroupBean.getData().getData();
                        if (groupList.size() > 0) {
                            llGroup.setVisibility(View.VISIBLE);
                        } else {
                            llGroup.setVisibility(View.GONE);
                        }

                        // The count is capped at the four image slots. For example, 6 groups give
                        // size 4, and 2 groups give size 2.
                        int size = groupList.size() >= 4 ? 4 : groupList.size();

                        int count = 0;
                        for (int i = 0; i < size; i++) {
                            imgGroupList.get(i).setVisibility(View.VISIBLE);
                            Glide.with(getActivity()).load(groupList.get(i).getCover()).apply(new RequestOptions().transform(new GlideRoundTransform(getActivity(), 6))).into(imgGroupList.get(i));
                            count = count + 1;
                        }
                        // 隐藏没有小组的图片
                        for (int i = 3; i >= count; i--) {
                            // This hides the slots from index 3 down to count. With 2 groups,
                            // slots 3 and 2 are hidden and slots 0 and 1 show covers. With 0
                            // groups all four are hidden, and llGroup is already gone.
                            imgGroupList.get(i).setVisibility(View.GONE);
                        }

                    }
                    break;
                case "SearchWordGeneShop":
                    HomeSearchGene searchGene = gson.fromJson(json, HomeSearchGene.class);
                    if (searchGene.getCode() == 200) {
                        geneList = searchGene.getData().getData();
                        if (geneList != null && geneList.size() > 0) {
                            // The "more" link appears only when there are more than 2 results
                            // and the list is not already expanded. Whether more than that are
                            // shown depends on isGeneExpand as passed to the adapter.
                            if (geneList.size() > 2 && !isGeneExpand) {
                                tvMoreGene.setVisibility(View.VISIBLE);
                            } else {
                                tvMoreGene.setVisibility(View.GONE);
                            }
                            llGeneDetection.setVisibility(View.VISIBLE);
                            // This reuses the existing adapter after the first response, so a
                            // later search refreshes the same list with the current expand flag.
                            setGeneAdapter();
                        } else {
                            llGeneDetection.setVisibility(View.GONE);
                        }
                    }
                    break;

                case "SearchWordMedias":
                    HomeSearchMediaBean homeSearchMediaBean = gson.fromJson(json, HomeSearchMediaBean.class);
                    if (homeSearchMediaBean.getCode() == 200) {
                        mediaList = homeSearchMediaBean.getData().getData();
                        if (mediaList != null && mediaList.size() > 0) {
                            // The "more" link is shown under the same rule as the gene list: only
                            // above 2 results and while not expanded.
                            if (mediaList.size() > 2 && !isMediaExpand) {
                                tvMoreMedia.setVisibility(View.VISIBLE);
                            } else {
                                tvMoreMedia.setVisibility(View.GONE);
                            }
                            llMedia.setVisibility(View.VISIBLE);
                            // This works the same way as the gene list: the adapter is created
                            // once and later responses only refresh its data.
                            setMediaAdapter();

                        } else {
                            llMedia.setVisibility(View.GONE);
                        }
                    }
                    break;
                case "SearchWordCourses":
                    HomeSearchCourseBean searchCourse = gson.fromJson(json, HomeSearchCourseBean.class);
                    if (searchCourse.getCode() == 200) {
                        courseData = searchCourse.getData().getData();
                        if (courseData != null && courseData.size() > 0) {
                            // A new course adapter is built on every response. The list is hidden
                            // when there is no data or the list is empty.
                            mRecyclerviewCourse.setAdapter(new SearchCourseAdapter(getActivity(), courseData));
                            mRecyclerviewCourse.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerviewCourse.setVisibility(View.GONE);
                        }
                    }
                    break;
                case "getUserInfo":
                    if (json != null) {
                        UserCenterBean userCenterBean = gson.fromJson(json, UserCenterBean.class);
                        if (userCenterBean.getCode() == 200) {
                            UserCenterBean.DataBean data = userCenterBean.getData();
                            // The user's info field can be a plain string or an object. A string
                            // means there is no certificate record, so the user goes to the
                            // recruitment page.
                            if (data.getUser().getInfo() instanceof String) {
                                ActivityUtils.jumpToActivity(getActivity(), ClinicalRecruitmentActivity.class, null);
                            } else {
                                // The object is serialized back to JSON and parsed as
                                // CertificateInfoBean to read its role and title. Only role 4 with
                                // the fixed recruitment title opens InvestigatorActivity; every
                                // other combination opens ClinicalRecruitmentActivity.
                                String s = gson.toJson(data.getUser().getInfo());
                                CertificateInfoBean certificateInfoBean = gson.fromJson(s, CertificateInfoBean.class);
                                if (certificateInfoBean.getRole() == 4 && certificateInfoBean.getTitle().equals("临床招募")) {
                                    ActivityUtils.jumpToActivity(getActivity(), InvestigatorActivity.class, null);
                                } else {
                                    ActivityUtils.jumpToActivity(getActivity(), ClinicalRecruitmentActivity.class, null);
                                }

                            }
                        } else {
                            Utils.getErrorMsg(json);
                        }
                    }
                    break;
                case "joinGroup":
                    if (json != null) {
                        BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                        if (baseDataBean.getCode() == 200) {
                            // joinGroupDialog is not null here, because the "joinGroup" request is
                            // sent only from that dialog's callback.
                            joinGroupDialog.dismiss();
                            // The group is marked as joined locally, so a later tap on the same
                            // slot skips the dialog and opens the chat directly.
                            groupList.get(joinPosition).setJoined(true);
                            jumpChatActivity(joinPosition);
                        } else {
                            Utils.getErrorMsg(json);
                        }
                    }
                    break;
                case "cancerWiki":
                    if (json != null) {
                        HomeSearchQuickAnswer homeSearchQuickAnswer = gson.fromJson(json, HomeSearchQuickAnswer.class);
                        if (homeSearchQuickAnswer.getCode() == 200) {
                            // The list is shown only when the wiki data is non-null and non-empty.
                            // A non-200 code leaves the list as it was.
                            if (homeSearchQuickAnswer.getData().getData() != null && homeSearchQuickAnswer.getData().getData().size() > 0) {
                                mRecyclerviewQuickAnswer.setVisibility(View.VISIBLE);
                                setQuickAnswerAdapter(homeSearchQuickAnswer.getData().getData());
                            } else {
                                mRecyclerviewQuickAnswer.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 问答适配器
     */
    private void setQuickAnswerAdapter(List<HomeSearchQuickAnswer.DataBeanX.DataBean> data) {
        // A new adapter is built on each call, replacing the previous one.
        mRecyclerviewQuickAnswer.setAdapter(new HomeSearchQuickAnswerAdapter(getActivity(), data));
    }

    /**
     * 科普适配器
     */
    private void setMediaAdapter() {
        // The layout manager and adapter are created on the first call only. Later calls push the
        // current mediaList and isMediaExpand into the same adapter and refresh it.
        if (homeSearchMediaAdapter == null) {
            mRecyclerviewMedia.setLayoutManager(new LinearLayoutManager(getActivity()));
            homeSearchMediaAdapter = new HomeSearchMediaAdapter(getActivity());
            homeSearchMediaAdapter.setData(mediaList, isMediaExpand);
            mRecyclerviewMedia.setAdapter(homeSearchMediaAdapter);
        } else {
            homeSearchMediaAdapter.setData(mediaList, isMediaExpand);
            homeSearchMediaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 检测适配器
     */
    private void setGeneAdapter() {
        // Same pattern as setMediaAdapter: the adapter is created once, and then setData with the
        // expand flag and notifyDataSetChanged run on each later call.
        if (homeSearchGeneAdapter == null) {
            mRecyclerviewGene.setLayoutManager(new LinearLayoutManager(getActivity()));
            homeSearchGeneAdapter = new HomeSearchGeneAdapter(getActivity());
            homeSearchGeneAdapter.setData(geneList, isGeneExpand);
            mRecyclerviewGene.setAdapter(homeSearchGeneAdapter);
        } else {
            homeSearchGeneAdapter.setData(geneList, isGeneExpand);
            homeSearchGeneAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void lazyLoadData() {

    }

    /**
     * 响应控件的点击事件
     */
    @OnClick({R.id.rl_all_gene, R.id.tv_more_gene, R.id.img_group_one, R.id.img_group_two, R.id.img_group_three, R.id.img_group_four, R.id.img_clinical_recruitment, R.id.rl_all_media, R.id.tv_more_media})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_all_gene:
                ActivityUtils.jumpToActivity(getActivity(), GeneDetectionActivity.class, null);
                break;
            case R.id.tv_more_gene:
                // Expansion is one-way. The link is hidden and the adapter is refreshed with the
                // flag set to true, and a second click does nothing.
                if (!isGeneExpand) {
                    isGeneExpand = true;
                    tvMoreGene.setVisibility(View.GONE);
                    setGeneAdapter();
                }
                break;
            case R.id.tv_more_media:
                if (!isMediaExpand) {
                    isMediaExpand = true;
                    tvMoreMedia.setVisibility(View.GONE);
                    setMediaAdapter();
                }
                break;
            case R.id.rl_all_media:
                ActivityUtils.jumpToActivity(getActivity(), BroadCastActivity.class, null);
                break;
            case R.id.img_group_one:
                joinGroup(0);
                break;
            case R.id.img_group_two:
                joinGroup(1);
                break;
            case R.id.img_group_three:
                joinGroup(2);
                break;
            case R.id.img_group_four:
                joinGroup(3);
                break;
            case R.id.img_clinical_recruitment:
                // The user-center request goes out only when the login check passes. Its
                // "getUserInfo" response picks which recruitment page to open.
                if (LoginUtils.isNotNeedLogin(getActivity())) {
                    requestNetGet(Httpurl.USERAPI.userCenter, "getUserInfo", true);
                }
                break;
        }
    }

    private void joinGroup(int position) {
        // A tap on a slot with no loaded group does nothing. This includes taps before any group
        // response arrives, when groupList is still null.
        if (groupList != null && groupList.size() > position) {
            if (groupList.get(position).isJoined()) {
                //已加入进入聊天界面
                jumpChatActivity(position);
            } else {
                showJoinDialog(position);
            }
        }
    }

    private String getText(String oldText) {
        String text = oldText.replace("<em>", "<font color='#589FFF'><b>");
        return text.replace("</em>", "</b></font>");
    }

    private void jumpChatActivity(int position) {
        ChatInfo chatInfo = new ChatInfo();
        // 群聊
        chatInfo.setType(2);
        chatInfo.setId(groupList.get(position).getGroupId());
        // The group subject is passed through HtmlUtil.getTextFromHtml, so the chat title gets
        // plain text.
        chatInfo.setChatName(HtmlUtil.getTextFromHtml(groupList.get(position).getSubject()));
        Intent intent = new Intent(getActivity(), IMChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        startActivity(intent);
    }

    private void showJoinDialog(int position) {
        // joinPosition is set before the dialog opens, so the callback and the later joinGroup
        // response act on this group.
        joinPosition = position;
        RecommendGroupBean.DataBeanX.DataBean dataBean = new RecommendGroupBean.DataBeanX.DataBean();
        dataBean.setGroupId(groupList.get(position).getGroupId());
        dataBean.setFaceUrl(groupList.get(position).getCover());
        dataBean.setIntroduction(groupList.get(position).getContent());
        dataBean.setName(HtmlUtil.getTextFromHtml(groupList.get(position).getSubject()));
        // The dialog and its callback are created once. The callback reads groupList and
        // joinPosition when the join button is pressed, so a reused dialog joins the most recently
        // shown group.
        if (joinGroupDialog == null) {
            joinGroupDialog = new JoinGroupDialog(getActivity());
            joinGroupDialog.setJoinGroupCallBack(new JoinGroupDialog.JoinGroupCallBack() {
                @Override
                public void joinGroup(String introduction) {
                    if (LoginUtils.isNotNeedLogin(getActivity())) {
                        Map<String, String> params = new IdentityHashMap<>();
                        // IdentityHashMap compares keys by reference, so a fresh String instance
                        // keeps this key separate from any equal key. The value is the group id at
                        // joinPosition.
                        params.put(new String("GroupIds[]"), groupList.get(joinPosition).getGroupId());
                        requestNetPost(Httpurl.IM.joinGroup, params, "joinGroup");
                    }
                }
            });
            joinGroupDialog.setData(dataBean);
            joinGroupDialog.show();
        } else {
            joinGroupDialog.setData(dataBean);
            joinGroupDialog.show();
        }

    }

    /**
     *
     * @return 相差的小时数
     */
    public static String getDatePoor(Date startDate, Date endDate) {
        long diff = startDate.getTime() - endDate.getTime();
        long days = diff / (1000 * 60 * 60 * 24);
        // The whole hours between the two dates are startDate minus endDate in milliseconds,
        // truncated toward zero. For example, a diff of 5,400,000 ms (90 minutes) gives 1, and the
        // result is negative when startDate is earlier.
        long hours = diff / (1000 * 60 * 60);
        long minutes = (diff % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60) / (1000 * 60);
        return hours + "";
    }

}
