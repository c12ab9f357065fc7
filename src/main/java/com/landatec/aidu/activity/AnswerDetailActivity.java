/*
 * Shows the answers to one question one page at a time in a vertical pager. It first loads the
 * answer whose id arrives in the intent, then each pull-up on the last page fetches the next
 * answer and appends it as a new fragment, while a pull-down steps back one page. Every network
 * reply returns through loadNetResult and is dispatched by the tag passed with its request. The
 * field data holds the most recently loaded answer, and writing, inviting, sharing and loading the
 * next answer all read it. The activity is registered on EventBus from initView until onDestroy; a
 * "showDialog" event opens a reward popup whose payment is posted back as a RewardBean.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.AnswerDetailAdapter;
import com.landatec.aidu.adapter.MyFragmentStatePagerAdapter;
import com.landatec.aidu.adapter.MyPagerAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.AnswerDetailBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.InviteAnswerUser;
import com.landatec.aidu.bean.RewardBean;
import com.landatec.aidu.fragment.AnswerDetailFragment;
import com.landatec.aidu.utils.HtmlUtil;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ShareUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.viewHolder.TopLinearSmoothScroller;
import com.landatec.aidu.weight.GiveRewardPopupwindow;
import com.landatec.aidu.weight.InviteAnswerDialog;
import com.landatec.aidu.weight.TopicCommentDialog;
import com.landatec.aidu.weight.TopicWriteAnswerDialog;
import com.landatec.aidu.weight.VerticalViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**单个回答的界面
 */
public class AnswerDetailActivity extends BaseTransparentActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_write_answer)
    TextView tvToolbarWriteAnswer;
    @BindView(R.id.img_toolbar_back)
    ImageView imgToolbarBack;
    @BindView(R.id.img_toolbar_share)
    ImageView imgToolbarShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingbar)
    CollapsingToolbarLayout collapsingbar;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.mFlowlayout)
    FlowLayout mFlowlayout;
    @BindView(R.id.mViewPager)
    VerticalViewPager mViewPager;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rl_invite_answer)
    RelativeLayout rlInviteAnswer;
    @BindView(R.id.rl_write_answer)
    RelativeLayout rlWriteAnswer;
    private MyPagerAdapter myPagerAdapter;
    /**
     * The adapter attached to the pager. It is created on the first successful answer load and
     * only notified after that, so while it is null the pager has no adapter.
     */
    private MyFragmentStatePagerAdapter myFragmentStatePagerAdapter;
    private LinearLayoutManager linearLayoutManager;
    private AnswerDetailAdapter answerDetailAdapter;
    private int llBtnheight;
    /**
     * True until the app bar offset listener first fires; that callback measures the collapsible
     * height once and then clears this flag.
     */
    private boolean isfirst = true;
    private String answerId;//页面回答的id
    /**
     * Loaded answers in load order, one per fragment, so an index here matches a pager position;
     * share and invite read it by the current item.
     */
    private List<AnswerDetailBean.DataBean> dataList = new ArrayList<>();
    int page = 1;
    /**
     * Starts at 1 and is advanced only by the invite dialog's loadMore, so the dialog's first
     * request asks for page 1.
     */
    int invitePage = 1;//邀请回答列表的页码
    private BottomSheetBehavior mDialogBehavior;
    int position = 0;
    private BottomSheetDialog bottomSheetDialog;
    private TopicCommentDialog topicCommentDialog;
    private int total = 0;
    /**
     * Invite candidates gathered across all loaded pages; the position the invite dialog reports
     * indexes into this list.
     */
    List<InviteAnswerUser.DataBeanX.DataBean> userData = new ArrayList<>();
    //回答详情Fragment的List
    List<Fragment> fragmentList = new ArrayList<>();
    private UMShareListener umShareListener;
    private TopicWriteAnswerDialog topicWriteAnswerDialog;
    /**
     * The most recently loaded answer, which may differ from the page on screen; it stays null
     * until the first successful load.
     */
    private AnswerDetailBean.DataBean data;
    /**
     * Taken from each loaded answer's question and set to true after a successful publish; while
     * it is true the write dialog does not open.
     */
    private boolean isAnswered;

    @Override
    public void initView() {
        // Pull-down is disabled at start because the first page has nothing before it; load-more
        // is enabled but not automatic, so the next answer loads only on an explicit pull-up.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Builds a layout manager whose smoothScrollToPosition runs a TopLinearSmoothScroller
        // aimed at the requested position.
        new LinearLayoutManager(this) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                TopLinearSmoothScroller linearSmoothScroller = new TopLinearSmoothScroller(recyclerView.getContext());
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };
        // Falls back to "0" when the extra is absent; the id is appended directly to the detail
        // URL.
        answerId = getIntent().getExtras().getString("answerId", "0");//获取传递过来的回答的id
        // The reply arrives in loadNetResult under "AnswerDetail", which builds the first page.
        requestNetGet(Httpurl.Topic.AnswerDetail + answerId,"AnswerDetail");//请求网络获取回答详情数据
    }

    @Override
    public void initListener() {
        // Example: with three pages and item 1 showing, a pull moves to item 2 without any network
        // call; on item 2 it requests the next answer, and the footer is then closed in
        // loadNetResult instead of here.
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载下一条回答
                if (mViewPager.getCurrentItem() < fragmentList.size() - 1) {//如果不是最后一条
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                    mSmartRefreshLayout.finishLoadMore();
                } else if (data == null) {//尚无已加载的回答
                    mSmartRefreshLayout.finishLoadMore();
                } else {//是最后一条,请求网络
                    //加载下一个回答
                    requestNetGet(Httpurl.Topic.nextAnswer + data.getAnswer().getId() + "&question_id=" + data.getAnswer().getQuestion_id(), "AnswerDetail");
                }

            }
        });
        // Runs only off page 0 because onPageSelected disables refresh there; it goes back one
        // page and scrolls that fragment to its top, and it closes the header at once because no
        // request is made.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
               //加载上一条
                if (mViewPager.getCurrentItem() != 0) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                    // The cast holds because loadNetResult adds only AnswerDetailFragment
                    // instances to fragmentList.
                    AnswerDetailFragment fragment = (AnswerDetailFragment) fragmentList.get(mViewPager.getCurrentItem());
                    fragment.scrollTop();

                }
                mSmartRefreshLayout.finishRefresh();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the previous-answer header hidden on the first page, where there is
                // nothing before it.
                if (position == 0) {
                    //判断是否为至第一条,是则不显示上一条的刷新头
                    mSmartRefreshLayout.setEnableRefresh(false);
                } else {
                    mSmartRefreshLayout.setEnableRefresh(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            private int height;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The collapsing range is measured once, on the first callback, as the collapsing
                // bar height minus the toolbar height.
                if (isfirst) {
                    height = collapsingbar.getHeight() - toolbar.getHeight();
                    isfirst = false;

                }
                float v = Math.abs(verticalOffset);
                // Example: with a 300 px range, an offset of -150 gives alpha 0.5, fully collapsed
                // (-300) gives 1, and fully expanded (0) gives 0.
                float alpha = v / height;
                tvToolbarTitle.setAlpha(alpha);
                tvToolbarWriteAnswer.setAlpha(alpha);
            }
        });
        //友盟分享的回调
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };

    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_answer_detail;
    }

    /**
     * The toolbar and bottom-bar write buttons share one case; writing and inviting both require
     * LoginUtils.isNotNeedLogin to pass first.
     */
    @OnClick({R.id.img_toolbar_back, R.id.rl_invite_answer, R.id.tv_toolbar_write_answer, R.id.img_toolbar_share, R.id.rl_write_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toolbar_back://返回
                finish();
                break;
            case R.id.img_toolbar_share://分享
                // Guards the lookup by current item below, which would fail on an empty list.
                if (dataList.isEmpty()) {
                    break;
                }
                // The description comes from the answer on the current page with its HTML stripped
                // and entities decoded, while the title, link and ids come from the latest loaded
                // answer.
                String content = dataList.get(mViewPager.getCurrentItem()).getAnswer().getContent();
                String contents = HtmlUtil.getTextFromHtml(content);
                ShareUtils.ShareQuestionWeb(this, data.getAnswer().getQuestion().getTitle(), data.getAnswer().getShare_url(), HtmlUtil.htmlDecode(contents), "https://media.qa-share.example/images/share/icon_share.png", "answer", data.getAnswer().getId(), umShareListener, String.valueOf(data.getAnswer().getId()), "互助问答-回答", data.getAnswer().getQuestion_title());
                break;
            case R.id.rl_invite_answer://邀请回答
                if (LoginUtils.isNotNeedLogin(this)) {
                    showInviteDialog();

                }
                break;
            case R.id.rl_write_answer://撰写回答
            case R.id.tv_toolbar_write_answer:
                if (LoginUtils.isNotNeedLogin(this)) {
                    // Blocks a second answer on the client side; the server's publish reply is
                    // still checked separately.
                    if (isAnswered) {
                        ToastUtil.show("您已回答此话题,请勿重复回答~");
                    } else {
                        showWriteAnswerDialog();
                    }
                }

                break;
        }
    }


    /**
     * 显示填写回复内容的弹窗
     */
    private void showWriteAnswerDialog() {
        // Nothing can be written before the first answer loads, because the question id comes from
        // data.
        if (data == null) {
            return;
        }
        // The dialog is built once and reused; publish reads the field data at the moment it is
        // called, so the answer goes to the question of the latest loaded answer.
        if (topicWriteAnswerDialog == null) {
            topicWriteAnswerDialog = new TopicWriteAnswerDialog(this);
            topicWriteAnswerDialog.setOnPublishListener(new TopicWriteAnswerDialog.PublishListener() {
                @Override
                public void publish(String content) {
                    // params is a map shared with other requests, so it is cleared here to keep
                    // earlier keys from being sent.
                    params.clear();
                    params.put("question_id", String.valueOf(data.getAnswer().getQuestion_id()));
                    params.put("content", content);
                    requestNetPost(Httpurl.Topic.PublishAnswer, params, "PublishAnswer");
                }
            });
            topicWriteAnswerDialog.show();
        } else {
            topicWriteAnswerDialog.show();
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String data, Call call, Response response, Exception e) {
        // The base class handles the response first; this switch then dispatches on the tag given
        // with each request.
        super.loadNetResult(tag, cacheKey, data, call, response, e);
        switch (tag) {
            case "AnswerDetail"://回答详情
                // Closes the load-more footer opened by a pull on the last page. This runs
                // whether or not a response body arrived, whatever its code.
                mSmartRefreshLayout.finishLoadMore();
                if (data != null) {
                    // Inside this method, data is the response string parameter, and this.data is
                    // the answer field.
                    AnswerDetailBean answerDetailBean = gson.fromJson(data, AnswerDetailBean.class);
                    if (answerDetailBean.getCode() == 200) {
                        // Replaces the latest answer, so write, invite, share and the next pull-up
                        // now target this one.
                        this.data = answerDetailBean.getData();
                        isAnswered = this.data.getAnswer().getQuestion().isAnswered();
                        AnswerDetailFragment answerDetailFragment = new AnswerDetailFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", this.data);
                        answerDetailFragment.setArguments(bundle);
                        // The fragment receives the answer as a serialized argument; fragmentList
                        // order is the pager order.
                        fragmentList.add(answerDetailFragment);

                        // The first success attaches the adapter, which shows page 0; later
                        // successes notify it and smoothly jump to the new last page, for example
                        // to item 1 when the list grows to two.
                        if (myFragmentStatePagerAdapter == null) {
                            myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList);
                            myFragmentStatePagerAdapter = new MyFragmentStatePagerAdapter(getSupportFragmentManager(), fragmentList);
                            mViewPager.setAdapter(myFragmentStatePagerAdapter);

                        } else {
                            myFragmentStatePagerAdapter.notifyDataSetChanged();
                            mViewPager.setCurrentItem(fragmentList.size() - 1, true);
                        }

                        // Added after the fragment so dataList and fragmentList keep the same
                        // length and indices.
                        dataList.add(this.data);
                        tvToolbarTitle.setText(this.data.getAnswer().getQuestion().getTitle());
                        tvTitle.setText(this.data.getAnswer().getQuestion().getTitle());
                    } else {
                        // On a non-200 code no page is added and the pager stays where it is.
                        Utils.getErrorMsg(data);//打印错误信息
                    }

                }
                break;
            case "InviteAnswerList"://邀请回答列表
                if (data != null) {
                    InviteAnswerUser inviteAnswerUser = gson.fromJson(data, InviteAnswerUser.class);
                    if (inviteAnswerUser.getCode() == 200) {//成功
                        InviteAnswerUser.DataBeanX dataX = inviteAnswerUser.getData();
                        // Stored so the dialog's loadMore can tell when the last page has been
                        // reached.
                        inviteLastPage = dataX.getLast_page();//保存列表最后一页
                        if (inviteAnswerDialog != null) {
                            List<InviteAnswerUser.DataBeanX.DataBean> dataBeans = dataX.getData();
                            // Each page is appended, and the dialog receives the whole accumulated
                            // list each time.
                            userData.addAll(dataBeans);
                            if (inviteAnswerDialog != null) {
                                inviteAnswerDialog.setData(userData, dataX.getLast_page());
                            }
                        }
                    } else {
                        Utils.getErrorMsg(data);//打印错误信息
                    }
                }
                break;
            case "inviteUser"://邀请回答
                try {
                    if (data != null) {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.optInt("code");
                        // Only failures are reported; a successful invite shows nothing.
                        if (code != 200) {//邀请失败
                            Utils.getErrorMsg(data);
                        }
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                break;
            case "PublishAnswer"://请求网络回答问题
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            ToastUtil.show("回答成功");
                            // Sets the local flag and posts an "isAnswered" event so other
                            // subscribers can react.
                            isAnswered = true;
                            EventBus.getDefault().post(new EventBean("isAnswered"));
                        } else {
                            Utils.getErrorMsg(data);//打印错误信息
                        }
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Created once on the first showInviteDialog call and reused after that.
     */
    private InviteAnswerDialog inviteAnswerDialog;
    /**
     * Stays 1 until the first list reply arrives, so loadMore requests nothing before then.
     */
    private int inviteLastPage = 1;

    /**
     * 显示邀请回答的dialog
     */
    private void showInviteDialog() {
        if (data == null) {
            return;
        }
        // The first open creates the dialog and requests the first page; later opens only show it
        // again without fetching.
        if (inviteAnswerDialog == null) {

            inviteAnswerDialog = new InviteAnswerDialog(this);
            inviteAnswerDialog.setInvitedListener(new InviteAnswerDialog.InvitedListener() {
                @Override
                public void invite(int position) {
                    // A position of -1 means the dialog's share entry was tapped; any other value
                    // is an index into userData.
                    if (position == -1) {//点击了分享
                        inviteAnswerDialog.dismiss();
                        // The inviter's name is read from stored preferences, defaulting to an
                        // empty string.
                        String name = (String) SPUtils.getParam(AnswerDetailActivity.this, "name", "");
                        String content = dataList.get(mViewPager.getCurrentItem()).getAnswer().getContent();
                        String contents = HtmlUtil.getTextFromHtml(content);

                        ShareUtils.ShareQuestionWeb(AnswerDetailActivity.this,
                                name + " 邀请你回答: " + dataList.get(mViewPager.getCurrentItem()).getAnswer().getQuestion().getTitle(),
                                data.getAnswer().getShare_url(),
                                HtmlUtil.htmlDecode(contents),
                                "https://media.qa-share.example/images/share/icon_share.png",
                                umShareListener,
                                String.valueOf(data.getAnswer().getQuestion_id()),
                                "互助问答-邀请回答",
                                data.getAnswer().getQuestion_title());
                    } else {//其他为点击列表的position
                        // Puts the question and invitee ids into the shared params; the reply is
                        // handled under "inviteUser".
                        params.put("question_id", String.valueOf(data.getAnswer().getQuestion_id()));
                        params.put("to_user_id", String.valueOf(userData.get(position).getId()));
                        requestNetPost(Httpurl.Topic.BeInvitedList, params, "inviteUser",false);
                    }
                }

                @Override
                public boolean loadMore() {
                    // Example: with invitePage 1 and inviteLastPage 3, it returns true twice while
                    // requesting pages 2 and 3, then returns false.
                    if (invitePage < inviteLastPage) {//如果当前邀请回答列表的页码小于最后一页，请求网络,并返回true
                        invitePage++;
                        requestNetGet(Httpurl.Topic.InviteAnswerList + invitePage + "&question_id=" + data.getAnswer().getQuestion_id(), "InviteAnswerList");
                    } else {
                        return false;
                    }
                    return true;
                }
            });
            inviteAnswerDialog.show();
            requestNetGet(Httpurl.Topic.InviteAnswerList + invitePage + "&question_id=" + data.getAnswer().getQuestion_id(), "InviteAnswerList");
        } else {
            inviteAnswerDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(EventBean eventBean) {
        // Only the "showDialog" tag is handled, and each such event creates a new popup; paying
        // posts the chosen amount and description as a RewardBean for other subscribers.
        if (eventBean.getTag().equals("showDialog")) {
            GiveRewardPopupwindow giveRewardPopupwindow = new GiveRewardPopupwindow(this);
            giveRewardPopupwindow.setPayCallBack(new GiveRewardPopupwindow.PayCallBack() {
                @Override
                public void pay(int amount, String desc) {
                    EventBus.getDefault().post(new RewardBean(amount, desc));
                }
            });
            // Centered over the rl_bottom view.
            giveRewardPopupwindow.showAtLocation((View) findViewById(R.id.rl_bottom), Gravity.CENTER, 0, 0);//显示打赏弹窗
        }

    }
}
