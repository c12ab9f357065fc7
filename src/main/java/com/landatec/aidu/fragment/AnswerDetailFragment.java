/*
 * Shows one answer in detail: the author header, the HTML body in a WebView, a relative publish
 * time, toggles for useful, collect and follow, a comment preview list and a reward section.
 * loadData reads the answer from the fragment arguments and fills every view from it. Each user
 * action changes the bean and the views at once and then sends a request whose tag string routes
 * the reply into loadNetResult. The comment dialog is built on first use and shares commentList,
 * page, last_page and total with the reply handler. The reward flow runs over EventBus, so
 * registration in initView must stay paired with unregistration in onDestroy.
 */
package com.landatec.aidu.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beiing.roundimage.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.UserDynamicActivity;
import com.landatec.aidu.adapter.TopicCommentAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.AnswerCommentBean;
import com.landatec.aidu.bean.AnswerDetailBean;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.CertificateInfoBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.PublishCommentBean;
import com.landatec.aidu.bean.RewardBean;
import com.landatec.aidu.bean.TopicCommentBean;
import com.landatec.aidu.bean.WxPayResult;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.PayUtils;
import com.landatec.aidu.utils.PileLayout;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.LollipopFixedWebView;
import com.landatec.aidu.weight.RewardSuccessDialog;
import com.landatec.aidu.weight.TopicCommentDialog;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnswerDetailFragment extends BaseFragment {
    /**
     * Every BindView field is null until ButterKnife.bind runs in initView, so loadData, the click
     * handler and the event subscribers all assume the view has already been bound.
     */
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;

    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;

    @BindView(R.id.img_user_photo)
    ImageView imgUserPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_msg)
    TextView tvUserMsg;
    @BindView(R.id.img_doctor)
    ImageView imgDoctor;
    @BindView(R.id.img_attention)
    ImageView imgAttention; //关注
    /**
     * Renders the answer's HTML content; initWebview loads nothing into it when the content is
     * empty.
     */
    @BindView(R.id.mWebview)

    LollipopFixedWebView mWebview;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Its text carries the answer's total comment count. It is shown only when the preview holds
     * at least two comments, and publishComment updates its text.
     */
    @BindView(R.id.tv_look_more)
    TextView tvLookMore;   //查看全部评论
    @BindView(R.id.img_certificate)
    ImageView imgCertificate;

    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.edit_add_comment)
    TextView editAddComment;
    @BindView(R.id.img_comment_photo)
    ImageView imgCommentPhoto;


    @BindView(R.id.rl_have_useable)
    RelativeLayout rlHaveUseable;   //有用
    @BindView(R.id.rl_collection)
    RelativeLayout rlCollection;    //收藏
    /**
     * Its checked state mirrors isIsSupported. The label carries the support count only while it
     * is checked.
     */
    @BindView(R.id.check_useable)
    CheckBox checkUseable;          //有用
    @BindView(R.id.check_collect)
    CheckBox checkCollect;          //收藏
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;       //评论
    @BindView(R.id.tv_comment)
    TextView tvComment;             //评论


    //打赏
    @BindView(R.id.ll_reward)
    LinearLayout llReward;
    @BindView(R.id.tv_reward_num)
    TextView tvRewardNum;
    /**
     * Holds at most five reward avatars and is cleared before each refill.
     */
    @BindView(R.id.mPileLayout)
    PileLayout mPileLayout;
    @BindView(R.id.tv_reward)
    TextView tvReward;


    /**
     * The answer payload from the arguments, which also serves as live state. The toggles change
     * it in place, and its comments list is the adapter's backing list, so refilling that list and
     * notifying the adapter refreshes the preview.
     */
    private AnswerDetailBean.DataBean bean;
    /**
     * Initial number of preview comments, captured in loadData.
     */
    private int startSize;
    /**
     * Null until showCommentDialog builds it and reused after that, which is why callbacks check
     * it before calling into it.
     */
    private TopicCommentDialog topicCommentDialog;
    private TopicCommentAdapter topicCommentAdapter;

    /**
     * Comment page last requested. It starts at 1 and only loadMore increases it, and only while
     * it is below last_page.
     */
    int page = 1;
    /**
     * Set from the server's comment list reply. It stays 0 until the first reply, so loadMore
     * returns false before then (1 < 0 is false).
     */
    private int last_page;
    /**
     * Gathers every loaded comment page, with newly published comments inserted at the front. It
     * is copied into the bean's comment list and handed to the dialog.
     */
    List<AnswerCommentBean> commentList = new ArrayList<>();
    /**
     * Server-reported comment total, raised by one locally after each successful publish.
     */
    private int total;


    //打赏
    private int payType = 1;//1为微信 2为支付宝
    /**
     * Amount of the latest reward request, shown in the success dialog.
     */
    private int rewardPrice = 0;  //打赏花的钱
    /**
     * Captured when the reward button is tapped, because the payment result arrives later as a
     * separate event.
     */
    private String showUserName;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_ attributes are not resolved
        // against the container.
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_answer_detail, null, false);
    }

    @Override
    public void initView(View v) {
        // Binding must come before registering, because both subscribers touch bound views. From
        // here until onDestroy, the fragment receives RewardBean and WxPayResult events.
        ButterKnife.bind(this, v);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void loadData() {
        // Every later method dereferences bean, so a missing "bean" argument or one of another
        // type fails here.
        bean = (AnswerDetailBean.DataBean) getArguments().getSerializable("bean");

        // Sends an analytics event keyed by the answer id.
        Utils.MobEventValue(getActivity(),"detail_answer","source_id",String.valueOf(bean.getAnswer().getId()));

        startSize = bean.getComments().size();

        bean.getAnswer();

        initWebview(mWebview, bean);

        // setShowTime returns a relative label such as minutes ago, or an empty string when none
        // of its cases match.
        tvTime.setText("发布于 " + setShowTime(bean));
        tvLookMore.setText("查看全部" + bean.getAnswer().getComments() + "条评论...");


        // For example, a preview with one comment hides the link, and a preview with two or more
        // shows it.
        if (bean.getComments() != null && bean.getComments().size() >= 2) {
            tvLookMore.setVisibility(View.VISIBLE);
        } else {
            tvLookMore.setVisibility(View.GONE);
        }

        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only when LoginUtils.isNotNeedLogin returns true. Every other
                // gated action in the click handler uses the same check.
                if (LoginUtils.isNotNeedLogin(getActivity())) {
                    comment();
                }
            }
        });


        tvUserName.setText(bean.getAnswer().getUser().getName());

        // The author avatar is circle-cropped, with the default photo used both as the placeholder
        // and on error.
        Glide.with(getActivity()).load(bean.getAnswer().getUser().getAvatar_url()).error(R.mipmap.default_userphoto)
                .placeholder(R.mipmap.default_userphoto).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgUserPhoto);

        // The signed-in user's photo, stored under the "photo" key, is shown beside the comment
        // input.
        String photo = (String) SPUtils.getParam(getActivity(), "photo", "");
        Glide.with(getActivity()).load(photo).error(R.mipmap.default_userphoto)
                .placeholder(R.mipmap.default_userphoto).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgCommentPhoto);

        if (bean.getAnswer().getUser().isIsFollowed()) {
            imgAttention.setImageResource(R.mipmap.img_topic_attention);
        } else {
            imgAttention.setImageResource(R.mipmap.img_topic_no_attention);
        }

        //有用
        if (bean.getAnswer().isIsSupported()) {
            // A supported answer with 12 supports shows "有用 12". An unsupported answer shows the
            // plain label whatever its count.
            checkUseable.setChecked(true);
            checkUseable.setText("有用 " + bean.getAnswer().getSupports());
        } else {
            checkUseable.setChecked(false);
            checkUseable.setText("有用");
        }


        //收藏
        checkCollect.setChecked(bean.getAnswer().isIsCollected());

        if (bean.getAnswer().getUser().isIsFollowed()) {
            imgAttention.setImageResource(R.mipmap.img_topic_attention);
        } else {
            imgAttention.setImageResource(R.mipmap.img_topic_no_attention);
        }

        // Once rewarded, the button turns grey and stops responding to clicks; otherwise it is red
        // and clickable. The AnswerDetail reply repeats this logic after a payment.
        if (bean.getAnswer().isReward()) { //是否打赏
            tvReward.setClickable(false);
            tvReward.setTextColor(Color.parseColor("#959BA4"));
            tvReward.setText("已赞赏");
        } else {
            tvReward.setClickable(true);
            tvReward.setTextColor(Color.parseColor("#F84242"));
            tvReward.setText("赞赏");
        }

        // The author info arrives loosely typed. A String value means no certification, so both
        // views are hidden. Any other value is written back to JSON with Gson and read as
        // CertificateInfoBean to get typed fields.
        if (bean.getAnswer().getUser().getInfo() instanceof String) {
            tvUserMsg.setVisibility(View.GONE);
            imgCertificate.setVisibility(View.GONE);
        } else {
            tvUserMsg.setVisibility(View.VISIBLE);
            imgCertificate.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            String jsonInfo = gson.toJson(bean.getAnswer().getUser().getInfo());
            CertificateInfoBean infoBean = gson.fromJson(jsonInfo, CertificateInfoBean.class);
            // Role 1 gets the captain label and icon, role 2 gets hospital plus office with the
            // doctor icon, and roles 3 and 4 get text only. Any other role leaves tvUserMsg
            // visible with its text unchanged, and imgDoctor is made visible only for roles 1 and
            // 2.
            if (infoBean.getRole() == 1) {
                tvUserMsg.setText("癌度船长");
                imgDoctor.setImageResource(R.mipmap.icon_attention_captain);
                imgDoctor.setVisibility(View.VISIBLE);
            } else if (infoBean.getRole() == 2) {
                tvUserMsg.setText(infoBean.getHospital() + " " + infoBean.getOffice());
                imgDoctor.setImageResource(R.mipmap.icon_topic_doctor);
                imgDoctor.setVisibility(View.VISIBLE);
            } else if (infoBean.getRole() == 3) {
                tvUserMsg.setText(infoBean.getSchool() + " " + infoBean.getTitle());
            } else if (infoBean.getRole() == 4) {
                tvUserMsg.setText("患者服务专员 " + infoBean.getTitle());
            }
        }

        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter works on bean.getComments() itself, so later replies change that list and
        // then call notifyDataSetChanged.
        topicCommentAdapter = new TopicCommentAdapter(getActivity(), bean.getComments());
        // When a preview comment is supported, the open dialog is refreshed first, then the
        // request is sent. Its reply only reports a non-200 code.
        topicCommentAdapter.setSupportListener(new TopicCommentAdapter.SupportListener() {
            @Override
            public void support(int comment_id, int position) {
                if (topicCommentDialog != null) {
                    topicCommentDialog.notifyData();
                }
                requestNetGet(Httpurl.Topic.supportComment + comment_id, "supportComment", false);
            }
        });
        mRecyclerview.setAdapter(topicCommentAdapter);


        //打赏的  最多显示前五个
        if (bean.getReward().size() > 0) {
            List<AnswerDetailBean.DataBean.Reward> reward = bean.getReward();
            int size = 5;
            if (bean.getReward().size() < 5) {
                size = bean.getReward().size();
            }

            llReward.setVisibility(View.VISIBLE);
            mPileLayout.removeAllViews(); //首先清空
            LayoutInflater mInflater = LayoutInflater.from(getActivity());
            for (int i = 0; i < size; i++) {
                // Each avatar is inflated against mPileLayout so its layout params resolve, and
                // attached separately with addView.
                CircleImageView view = (CircleImageView) mInflater.inflate(R.layout.item_topic_reward_people_adapter, mPileLayout, false);
                Glide.with(getActivity()).load(reward.get(i).getUser().getAvatar_url()).into(view);
                mPileLayout.addView(view);
            }
            tvRewardNum.setText(bean.getReward().size() + "人已赞赏");

        } else {
            llReward.setVisibility(View.GONE);
        }
    }


    //初始化webview
    private void initWebview(WebView webView, AnswerDetailBean.DataBean dataBean) {
        // Returning true consumes the long press, so the WebView's own long-press handling does
        // not start.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // With empty content, no HTML is built and no WebViewClient is set.
        if (!TextUtils.isEmpty(dataBean.getAnswer().getContent())) {
            // The content is wrapped in a div.content inside a page whose CSS forces the font
            // stack, 17px text on 29px lines, heading sizes and full-width images.
            String data = "<!DOCTYPE HTML html>\n" +
                    "<head><meta charset=\"utf-8\"/>\n" +
                    "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>\n" +
                    "</head>\n" +
                    "<body>\n" +
                    "<style>\n" +
                    "* {" +
                    "font-family: -apple-system, \"SF UI Text\", Roboto, Noto, \"Helvetica Neue\", Helvetica, \"PingFang SC\", \"Hiragino Sans GB\", \"Microsoft YaHei\", 微软雅黑, Arial, sans-serif !important;" +
                    "}" +
                    ".content,span,div,p {font-size: 17px !important;" +
                    "line-height: 29px !important;" +
                    "word-break: break-all !important;" +
                    "color: #3e464a !important;" +
                    "}" +
                    "ul li,ol li {font-size: 17px !important;" +
                    "line-height: 29px !important;" +
                    "word-break: break-all !important;" +
                    "}" +
                    "h2 {font-size: 22px !important;}" +
                    "h2,h3 {" +
                    "font-weight: 700 !important;" +
                    "}" +
                    "h3 {" +
                    "font-size: 18px !important;" +
                    "}\n" +
                    "img{width:100%!important;height:auto!important}\n" +
                    "img{width:100%!important;height:auto!important}" +
                    "</style>" +
                    "<div class=\"content\">" + dataBean.getAnswer().getContent() + "</div>" +
                    "</body>" +
                    "</html>";
            // JavaScript must be enabled for the javascript: URL in imgReset to run.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                // A URL with the checked prefix goes out as an ACTION_VIEW intent, and returning
                // true stops the WebView from loading it. A missing handler is caught and only
                // printed. Any other URL returns false and loads inside the WebView.
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url.startsWith("scheme:") || url.startsWith("scheme:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                    return false;
                }

                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Runs once each page finishes, so the image sizing script acts on the
                    // rendered DOM.
                    imgReset(webView);
                }

                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);

                }
            });

            // The HTML is loaded with an empty base URL and an empty history URL; the UTF-8
            // encoding matches the page's meta charset.
            webView.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
        }
    }

    /**
     * Injects a script that gives every img element a max width of 100% and an automatic height,
     * so images wider than the viewport scale down in proportion.
     */
    private void imgReset(WebView webView) {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }


    /**
     * Expects created_at in yyyy-MM-dd HH:mm:ss form. Utils.dateDiff supplies the day, hour and
     * min values, which the comparisons below unbox. The year is taken as the text before the
     * first "-" and compared with Utils.getYear().
     */
    private String setShowTime(AnswerDetailBean.DataBean bean) {
        String time = bean.getAnswer().getCreated_at();
        Map<String, Integer> map = Utils.dateDiff(time, "yyyy-MM-dd HH:mm:ss");

        String createdTime = bean.getAnswer().getCreated_at();

        String[] times = createdTime.split("-");
        if (times[0].equals(String.valueOf(Utils.getYear()))) { //同年
            Integer day = map.get("day");
            Integer hour = map.get("hour");
            Integer min = map.get("min");

            // The checks run from the largest unit down. Within the same year: 3 days gives
            // "MM月dd日 HH:mm", 1 day gives the yesterday label, 5 hours gives "HH:mm", 2 hours
            // gives the two-hours label, 0 hours 30 minutes gives "30分钟前", and 3 minutes gives the
            // just-now label.
            if (day >= 2) {
                String yue = bean.getAnswer().getCreated_at();
                return Utils.changeTimeType(yue, "MM月dd日 HH:mm");
            } else if (day >= 1 && day < 2) {
                return "昨天";
            } else if (hour >= 3 && hour < 24) {
                String dateString = bean.getAnswer().getCreated_at();
                return Utils.changeTimeType(dateString, "HH:mm");
            } else if (hour == 2 && min <= 59) {
                return "2小时前";
            } else if (hour == 1 && min <= 59) {
                return "1小时前";
            } else if (hour == 0 && min <= 59 && min >= 5) {
                return min + "分钟前";
            } else if (hour == 0 && min < 5) {
                return "刚刚";
            }
        } else { //不同年
            String yue = bean.getAnswer().getCreated_at();
            return Utils.changeTimeType(yue, "yyyy年MM月dd日 HH:mm");
        }
        // Reached only when the dates fall in the same year and no case above matched.
        return "";
    }


    /**
     * 点击有用按钮
     */
    public void haveUsable() {
        // The count and label change first, while the flag still holds its old value, and the flag
        // is flipped afterwards. Supporting 12 gives 13 with the count shown; withdrawing 13 gives
        // 12 with the plain label.
        if (bean.getAnswer().isIsSupported()) {
            bean.getAnswer().setSupports((bean.getAnswer().getSupports() - 1));
            checkUseable.setChecked(false);
            checkUseable.setText("有用");
        } else {
            checkUseable.setChecked(true);
            bean.getAnswer().setSupports((bean.getAnswer().getSupports() + 1));
            checkUseable.setText("有用 " + bean.getAnswer().getSupports());
        }
        bean.getAnswer().setIsSupported(!bean.getAnswer().isIsSupported());
        // The reply only reports a non-200 code, so the local state set above stays as it is.
        requestNetGet(Httpurl.Topic.AnswerHaveUsable + bean.getAnswer().getId(), "AnswerHaveUsable", false);
    }


    /**
     * 评论
     */
    public void comment() {
        // The first call builds the dialog and fetches page one; later calls just show the
        // existing dialog. lookComment behaves the same way.
        if (topicCommentDialog == null) {
            showCommentDialog();
        } else {
            topicCommentDialog.show();
        }
    }

    /**
     * 查看评论
     */
    public void lookComment() {
        if (topicCommentDialog == null) {
            showCommentDialog();
        } else {
            topicCommentDialog.show();
        }
    }

    /**
     * 显示评论窗口
     */
    private void showCommentDialog() {

        topicCommentDialog = new TopicCommentDialog(getActivity());
        topicCommentDialog.setDialogListener(new TopicCommentDialog.DialogListener() {
            @Override
            public void publishComment(String content) {
                // params is a shared inherited map, so it is cleared before every request to stop
                // keys from an earlier request, such as price, from being sent. Here it carries
                // the text, source type "answer", the answer id, the author id and parent_id "0".
                params.clear();
                params.put("content", content);
                params.put("source_type", "answer");
                params.put("source_id", String.valueOf(bean.getAnswer().getId()));
                params.put("to_user_id", String.valueOf(bean.getAnswer().getUser().getId()));
                params.put("parent_id", "0");
                requestNetPost(Httpurl.Topic.publishComment, params, "publishComment");
            }

            @Override
            public void supportComment(int commentId, int position) {  //支持评论
                // The preview adapter is notified only when the position falls inside the preview
                // list. For example, with 3 preview comments, position 5 skips the notify.
                if (bean.getComments().size() - 1 >= position) {
                    topicCommentAdapter.notifyDataSetChanged();
                }
                requestNetGet(Httpurl.Topic.supportComment + commentId, "supportComment", false);
            }

            @Override
            public boolean loadMore() {
                // With page 1 and last_page 3, page 2 is requested and true is returned. At page
                // 3, false is returned and nothing is sent.
                if (page < last_page) {
                    page++;
                    params.clear();
                    params.put("source_type", "answer");
                    params.put("source_id", String.valueOf(bean.getAnswer().getId()));
                    requestNetPost(Httpurl.Topic.commentList + page, params, "LoadingMorecComment");
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The dialog is shown before the first page arrives; the "commentList" reply fills it
        // through setCommentData.
        topicCommentDialog.show();
        params.clear();
        params.put("source_type", "answer");
        params.put("source_id", String.valueOf(bean.getAnswer().getId()));
        requestNetPost(Httpurl.Topic.commentList + page, params, "commentList");
    }

    public void scrollTop() {
        // Guards calls made before the views are bound.
        if (mNestedScrollView != null) {
            mNestedScrollView.scrollTo(0, 0);
        }
    }

    /**
     * Routes every tap by view id. Only the avatar tap skips the login check.
     */
    @OnClick({R.id.img_attention, R.id.img_user_photo, R.id.mRecyclerview, R.id.rl_have_useable, R.id.rl_collection, R.id.rl_comment, R.id.edit_add_comment,
            R.id.tv_look_more, R.id.tv_reward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_attention: //关注
                if (LoginUtils.isNotNeedLogin(getActivity())) {
                    // The follow state is flipped locally and the icon updated before the POST.
                    // Its "AttentionUser" reply only reports a non-200 code.
                    bean.getAnswer().getUser().setIsFollowed(!bean.getAnswer().getUser().isIsFollowed());
                    if (bean.getAnswer().getUser().isIsFollowed()) {
                        imgAttention.setImageResource(R.mipmap.img_topic_attention);
                    } else {
                        imgAttention.setImageResource(R.mipmap.img_topic_no_attention);
                    }
                    params.clear();
                    params.put("source_type", "user");
                    params.put("source_id", String.valueOf(bean.getAnswer().getUser().getId()));
                    requestNetPost(Httpurl.TimeRecord.attentionUser, params, "AttentionUser", false);
                }
                break;
            case R.id.img_user_photo:
                Bundle bundle = new Bundle();
                // Opens the author's dynamic page with the answer's user_id passed as the string
                // extra "userId".
                bundle.putString("userId", String.valueOf(bean.getAnswer().getUser_id()));
                ActivityUtils.jumpToActivity(getActivity(), UserDynamicActivity.class, bundle);
                break;
            case R.id.mRecyclerview:
                if (LoginUtils.isNotNeedLogin(getActivity())) {
                    lookComment();
                }
                break;

            case R.id.edit_add_comment:  //评论
                if (LoginUtils.isNotNeedLogin(getActivity())) {
                    lookComment();
                }
                break;

            case R.id.tv_look_more:  //查看全部评论
                if (LoginUtils.isNotNeedLogin(getActivity())) {
                    lookComment();
                }
                break;

            case R.id.rl_have_useable:  //点击有用
                if (LoginUtils.isNotNeedLogin(getActivity())) {
                    haveUsable();
                }
                break;

            case R.id.rl_collection: //点击收藏
                if (LoginUtils.isNotNeedLogin(getActivity())) {
                    // Flips the collected flag and its checkbox right away, then sends the GET;
                    // that reply likewise only reports errors.
                    bean.getAnswer().setIsCollected(!bean.getAnswer().isIsCollected());
                    checkCollect.setChecked(bean.getAnswer().isIsCollected());
                    requestNetGet(Httpurl.Topic.collectAnswer + bean.getAnswer().getId(), "collectAnswer", false);
                }
                break;

            case R.id.rl_comment: //评论
                if (LoginUtils.isNotNeedLogin(getActivity())) {
                    lookComment();
                }
                break;

            case R.id.tv_reward:
                if (LoginUtils.isNotNeedLogin(getActivity())) {
                    // Logs an analytics event with the source type and answer id, then posts the
                    // "showDialog" EventBus event. The chosen amount and pay type are handled when
                    // a RewardBean event reaches getRewardParams.
                    Map<String, String> maps = new HashMap<>();
                    maps.put("source_type","互助问答");
                    maps.put("source_id",String.valueOf(bean.getAnswer().getId()));
                    Utils.MobEventValue(getActivity(),"action_click_reward",maps);
                    showUserName = bean.getAnswer().getUser().getName();
                    EventBus.getDefault().post(new EventBean("showDialog"));
                }
                break;
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        // Dispatches on the tag given with each request. A null json is ignored in every case, and
        // a code of 200 counts as success.
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            // These three tags share handling: a non-200 code only produces an error message.
            case "collectAnswer":
            case "supportComment":
            case "AnswerHaveUsable":
                if (json != null) {
                    BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                    if (baseDataBean.getCode() != 200) {
                        Utils.getErrorMsg(json);
                    }
                }
                break;

            //评论列表
            case "commentList":
                // On success, last_page is updated, the page is appended to commentList, the
                // preview list is mirrored from it, total is taken from the server, and the
                // dialog, if built, is refreshed.
                if (json != null) {
                    TopicCommentBean commentBean = gson.fromJson(json, TopicCommentBean.class);
                    if (commentBean.getCode() == 200) {
                        TopicCommentBean.DataBeanXX.CommentsBean comments = commentBean.getData().getComments();
                        last_page = comments.getLast_page();
                        commentList.addAll(comments.getData());
                        // The preview is replaced only when at least one comment has been loaded,
                        // so an empty first page leaves the arguments' preview in place.
                        if (commentList != null && commentList.size() > 0) {
                            bean.getComments().clear();
                            bean.getComments().addAll(commentList);
                            topicCommentAdapter.notifyDataSetChanged();
                        }
                        total = comments.getTotal();
                        if (topicCommentDialog != null) {
                            topicCommentDialog.setCommentData(commentList, comments.getTotal(), last_page);
                        }
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;

            //评论
            case "publishComment":
                if (json != null) {
                    PublishCommentBean commentBean = gson.fromJson(json, PublishCommentBean.class);
                    if (commentBean.getCode() == 200) {
                        // The new comment goes to the front of both the preview and the dialog
                        // list. topicCommentDialog is used unchecked because this tag is only sent
                        // from the dialog's own listener.
                        bean.getComments().add(0, commentBean.getData());
                        commentList.add(0, commentBean.getData());
                        if (topicCommentAdapter != null) {
                            topicCommentAdapter.notifyDataSetChanged();
                        }
                        total++;
                        topicCommentDialog.setCommentData(commentList, total, last_page);

                        // For example, an answer with 10 comments becomes 11 and the link text is
                        // updated to match.
                        bean.getAnswer().setComments(bean.getAnswer().getComments() + 1);
                        tvLookMore.setText("查看全部" + bean.getAnswer().getComments() + "条评论");
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;

            case "AttentionUser":  //关注用户
                if (json != null) {
                    BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                    if (baseDataBean.getCode() != 200) {
                        Utils.getErrorMsg(json);
                    }
                }
                break;

            //加载更多评论
            case "LoadingMorecComment":
                // Same steps as "commentList"; each further page is appended, so commentList grows
                // page by page.
                if (json != null) {
                    TopicCommentBean commentBean = gson.fromJson(json, TopicCommentBean.class);
                    if (commentBean.getCode() == 200) {
                        TopicCommentBean.DataBeanXX.CommentsBean comments = commentBean.getData().getComments();
                        last_page = comments.getLast_page();
                        commentList.addAll(comments.getData());
                        if (commentList != null && commentList.size() > 0) {
                            bean.getComments().clear();
                            bean.getComments().addAll(commentList);
                            topicCommentAdapter.notifyDataSetChanged();
                        }
                        total = comments.getTotal();
                        if (topicCommentDialog != null) {
                            topicCommentDialog.setCommentData(commentList, comments.getTotal(), last_page);
                        }
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;

            //赞赏
            case "giveReward":
                if (json != null) {
                    // The raw order reply and the selected payType are passed to PayUtils to start
                    // the payment.
                    PayUtils.setPayBean(getActivity(), payType, json);
                }
                break;

            // Sent after a successful payment. Only the reward button and the reward avatars are
            // refreshed from the new data; bean itself is not replaced.
            case "AnswerDetail": //最新详情
                if (json != null) {
                    final AnswerDetailBean answerDetailBean = gson.fromJson(json, AnswerDetailBean.class);
                    if (answerDetailBean.getCode() == 200) {
                        if (answerDetailBean.getData().getAnswer().isReward()) { //是否打赏
                            tvReward.setClickable(false);
                            tvReward.setTextColor(Color.parseColor("#959BA4"));
                            tvReward.setText("已赞赏");
                        } else {
                            tvReward.setClickable(true);
                            tvReward.setTextColor(Color.parseColor("#F84242"));
                            tvReward.setText("赞赏");
                        }

                        //打赏的  最多显示前五个
                        if (answerDetailBean.getData().getReward().size() > 0) {
                            List<AnswerDetailBean.DataBean.Reward> reward = answerDetailBean.getData().getReward();
                            int size = 5;
                            if (answerDetailBean.getData().getReward().size() < 5) {
                                size = answerDetailBean.getData().getReward().size();
                            }
                            llReward.setVisibility(View.VISIBLE);

                            mPileLayout.removeAllViews(); //首先清空
                            LayoutInflater mInflater = LayoutInflater.from(getActivity());
                            for (int i = 0; i < size; i++) {
                                CircleImageView view = (CircleImageView) mInflater.inflate(R.layout.item_topic_reward_people_adapter, mPileLayout, false);
                                Glide.with(getActivity()).load(reward.get(i).getUser().getAvatar_url()).into(view);
                                mPileLayout.addView(view);
                            }

                            tvRewardNum.setText(answerDetailBean.getData().getReward().size() + "人已赞赏");
                        } else {
                            llReward.setVisibility(View.GONE);
                        }
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }






    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRewardParams(RewardBean bean) {
        rewardPrice = bean.getPrice();
        if (bean.getPayType().equals("wx")) {
            payType = 1;
        } else {
            payType = 2;
        }

        params.clear();
        params.put("source_type", "answer");
        if (payType == 1) {
            params.put("pay_type", "weixin");
        } else {
            params.put("pay_type", "ali");
        }
        params.put("source_id", String.valueOf(this.bean.getAnswer().getId()));
        params.put("price", String.valueOf(bean.getPrice()));
        params.put("to_user_id", String.valueOf(this.bean.getAnswer().getUser().getId()));
        requestNetPost(Httpurl.Topic.giveReward, params, "giveReward");
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPayResult(WxPayResult result) {
        switch (result.getResult()) {
            case "SUCCESS":  //成功
                RewardSuccessDialog rewardSuccessDialog = new RewardSuccessDialog(getActivity());
                rewardSuccessDialog.setData("已赞赏 " + showUserName + " " + rewardPrice + "元", R.mipmap.icon_toast_reward);
                rewardSuccessDialog.show();

                //刷新赞赏状态和赞赏人数
                requestNetGet(Httpurl.Topic.AnswerDetail + bean.getAnswer().getId(), "AnswerDetail");
                break;

            case "FAIL": //失败
                Log.e("000", result.getErrMsg());
                ToastUtil.show(getActivity(), "支付失败");
                break;

            case "CANCEL": //取消
                ToastUtil.show(getActivity(), "支付取消");
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the destroyed fragment receives no more
        // reward or payment events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initListener() {
    }
}
