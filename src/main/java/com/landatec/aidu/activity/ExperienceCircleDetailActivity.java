/*
 * Shows one shared cancer-treatment experience post and its paged comments, using the id passed in
 * the launching Intent. The flow is a chain: initData requests the detail, and its answer fills
 * the header views, wraps the body in an HTML page and loads it into the WebView. When that page
 * finishes, image widths are capped and comment page 1 is requested; scrolling loads later pages
 * into datalist. Writing, replying, liking and collecting all go through the inherited params map
 * and the tag switch in loadNetResult. Because the editor-opening action fills params and
 * sendComment later reads it, those two calls must happen in that order.
 */
package com.landatec.aidu.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.CommentAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.CommentLsitBean;
import com.landatec.aidu.bean.DataStateBean;
import com.landatec.aidu.bean.ExperienceBean;
import com.landatec.aidu.bean.PublishCommentArticleBean;
import com.landatec.aidu.bean.RefreshExperienceBean;
import com.landatec.aidu.utils.AndroidBug5497Workaround;
import com.landatec.aidu.utils.KeyboardStateObserver;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.ShareUtils;
import com.landatec.aidu.utils.Tools;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.LollipopFixedWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Every request here is routed back to loadNetResult by a string tag, and the answer for each tag
 * is handled in its own case.
 */
public class ExperienceCircleDetailActivity extends BaseTransparentActivity {

    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_pathologic_analysis)
    TextView tvPathologicAnalysis;
    @BindView(R.id.tv_neoplasm_staging)
    TextView tvNeoplasmStaging;
    @BindView(R.id.tv_gene_mutation)
    TextView tvGeneMutation;
    @BindView(R.id.tv_treatment_scheme)
    TextView tvTreatmentScheme;
    @BindView(R.id.tv_treatment_medinice)
    TextView tvTreatmentMedinice;
    @BindView(R.id.tv_is_transfer)
    TextView tvIsTransfer;
    @BindView(R.id.tv_patient_age)
    TextView tvPatientAge;
    @BindView(R.id.tv_confirm_time)
    TextView tvConfirmTime;
    @BindView(R.id.tv_treate_hospital)
    TextView tvTreateHospital;
    @BindView(R.id.tv_patient_situation)
    TextView tvPatientSituation;
    @BindView(R.id.mWebview)
    LollipopFixedWebView mWebview;
    @BindView(R.id.tv_write_comment)
    TextView tvWriteComment;
    @BindView(R.id.mCheckbox_support)
    CheckBox mCheckboxSupport;
    @BindView(R.id.mCheckbox_collection)
    CheckBox mCheckboxCollection;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.mEdittext_comment)
    EditText mEdittextComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_confirm_time)
    LinearLayout llConfirmTime;
    @BindView(R.id.ll_patient_age)
    LinearLayout llPatientAge;
    @BindView(R.id.ll_treate_hospital)
    LinearLayout llTreateHospital;
    @BindView(R.id.ll_patient_situation)
    LinearLayout llPatientSituation;
    @BindView(R.id.ll_no_comment)
    LinearLayout llNoComment;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_experience_title)
    TextView tvExperienceTitle;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * The 1-based comment page last asked for; load-more moves it up, and a failed page steps it
     * back down.
     */
    int page = 1;
    private int experienceId;
    private CommentAdapter commentAdapter;
    /**
     * Holds every comment page received so far plus comments posted from this screen. The adapter
     * is built over this list and is only notified when it changes in place.
     */
    List<CommentLsitBean.DataBeanX.DataBean> datalist = new ArrayList<>();
    /**
     * Envelope of the last successful comment page. Its last_page decides whether load-more asks
     * again, and it stays null until page 1 arrives.
     */
    private CommentLsitBean.DataBeanX data;
    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "", true);
        AndroidBug5497Workaround.assistActivity(this);
        // Pull-to-refresh is off; the layout is used only for its load-more footer.
        mSmartRefreshLayout.setEnableRefresh(false);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The post id comes from the Intent extras. Bundle.getInt yields 0 when the key is absent,
        // and that 0 would then be used in every URL below.
        experienceId = getIntent().getExtras().getInt("experienceId");
        // Comments are not requested here; they wait until the WebView has rendered the article.
        requestNetGet(Httpurl.MAINAPI.experienceCircle + "/" + experienceId, "experienceCircle");
    }

    private void getCommentData() {
        // No cache: its key, the tag, is one for all posts and pages, so a failed page would show another's.
        requestNetGet(Httpurl.MAINAPI.PublishComment + "?source_type=experience&source_id=" + experienceId + "&page=" + page, "CommentList", false, false);
    }

    @Override
    public void initListener() {
        // Example: with page 2 and last_page 3, a pull asks for page 3. Once page reaches 3, the
        // next pull sets no-more-data and stops the footer for good.
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No comment page has arrived yet (the detail or the first page is still out, or failed).
                if (data == null) {
                    mSmartRefreshLayout.finishLoadMore();
                } else if (page < data.getLast_page()) {
                    page++;
                    getCommentData();
                }else{
                    mSmartRefreshLayout.setNoMoreData(true);
                }

            }
        });
        // Hiding the keyboard also hides the comment bar, so every path that closes the keyboard
        // (send, back, tap outside) also closes the editor.
        KeyboardStateObserver.getKeyboardStateObserver(this).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow() {

            }

            @Override
            public void onKeyboardHide() {
                llComment.setVisibility(View.GONE);
            }
        });

    }

    /**
     * The CheckBox toggles its own checked state before this runs, so the like and collect boxes
     * flip at once and are not reset by the server answer.
     */
    @OnClick({R.id.img_share, R.id.tv_write_comment, R.id.mCheckbox_support, R.id.mCheckbox_collection, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_share:
                shareOther();
                break;
            case R.id.tv_write_comment:
                // The three account actions below run only when LoginUtils.isNotNeedLogin returns
                // true. Share and send are not gated here.
                if(LoginUtils.isNotNeedLogin(this)){
                    mEdittextComment.setHint("写评论");
                    showCommentEdit();
                    // Clearing params first drops any reply target or like fields left from an
                    // earlier action. The zero ids stand where a reply puts the parent comment's
                    // id and its author's id.
                    params.clear();
                    params.put("source_type","experience");
                    params.put("source_id",String.valueOf(experienceId));
                    params.put("parent_id","0");
                    params.put("to_user_id","0");
                }
                break;
            case R.id.mCheckbox_support:
                if(LoginUtils.isNotNeedLogin(this)) {
                    // Support reuses and clears the same params map that the comment editor fills.
                    params.clear();
                    params.put("source_type","experience");
                    params.put("source_id",String.valueOf(experienceId));
                    requestNetPost(Httpurl.MAINAPI.Support, params, "Support",false);
                }
                break;
            case R.id.mCheckbox_collection:
                if(LoginUtils.isNotNeedLogin(this)) {
                    // Collection is toggled with a GET, and its answer only feeds analytics under
                    // the "collectionState" tag.
                    requestNetGet(Httpurl.MAINAPI.collection1600 + "?source_type=experience&source_id="+experienceId, "collectionState",false);
                    // The refresh event goes out as soon as the tap is handled, before the server
                    // has answered.
                    EventBus.getDefault().post(new RefreshExperienceBean(experienceId,"collect"));
                }
                break;
            case R.id.tv_send:
                sendComment();
                break;
            default:
                break;
        }
    }

    private void shareOther(){
        // Nothing to share before the detail has come, or after it failed or was refused.
        if (experienceBean == null || experienceBean.getCode() != 200) {
            return;
        }
        // The title is passed twice, along with the post's share_url and id; the other strings are
        // fixed text for the share card.
        ShareUtils.ShareQuestionWeb(this,experienceBean.getData().getData().getTitle(),experienceBean.getData().getData().getShare_url(),
                "癌友互助不孤单，经验帮你渡难关", Httpurl.icon_aidu,null,String.valueOf(experienceId),"抗癌经验",experienceBean.getData().getData().getTitle());
    }

    /**
     * Set from the detail answer. Share, publish, support and collection all read its id and
     * title, so they depend on that answer having arrived.
     */
    private ExperienceBean experienceBean;

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        // The base handling runs first for every tag; only the tags below get extra handling here.
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            case "experienceCircle":
                if (result != null) {
                    experienceBean = gson.fromJson(result, ExperienceBean.class);
                    // A non-200 detail only reports its error message. The views keep their layout
                    // defaults, and comments are never requested, because the WebView is never
                    // loaded.
                    if (experienceBean.getCode() == 200) {
                        ExperienceBean.DataBeanX.DataBean data = experienceBean.getData().getData();
                        Map<String, String> maps = new HashMap();
                        maps.put("source_id", String.valueOf(data.getId()));
                        maps.put("source_title", data.getTitle());
                        Utils.MobEventValue(ExperienceCircleDetailActivity.this, "detail_experience", maps);
                        tvExperienceTitle.setText(data.getTitle());
                        // A post without a user shows a fixed name and the default avatar. The
                        // error() fallback also covers avatar URLs that fail to load.
                        if (data.getUser() != null) {
                            Glide.with(ExperienceCircleDetailActivity.this).load(data.getUser().getAvatar_url()).circleCrop().error(R.mipmap.icon_home_default_avatar).into(imgAvatar);
                            tvUserName.setText(data.getUser().getName());
                        }else {
                            tvUserName.setText("小助手");
                            Glide.with(ExperienceCircleDetailActivity.this).load(R.mipmap.icon_home_default_avatar).circleCrop().error(R.mipmap.icon_home_default_avatar).into(imgAvatar);
                        }
                        // These six patient fields are always filled. The four below instead hide
                        // their whole row when empty, so a blank label never shows.
                        tvPathologicAnalysis.setText(data.getPatient().getCancer());
                        tvNeoplasmStaging.setText(data.getPatient().getCancer_stage());
                        tvGeneMutation.setText(data.getPatient().getGene());
                        tvTreatmentScheme.setText(data.getPatient().getTreatment());
                        tvTreatmentMedinice.setText(data.getPatient().getMedicine());
                        tvIsTransfer.setText(data.getPatient().getMetastasis());
                        if (TextUtils.isEmpty(data.getPatient().getConfirmed_time())) {
                            llConfirmTime.setVisibility(View.GONE);
                        } else {
                            tvConfirmTime.setText(data.getPatient().getConfirmed_time());
                        }
                        if (TextUtils.isEmpty(data.getPatient().getAge())) {
                            llPatientAge.setVisibility(View.GONE);
                        } else {
                            tvPatientAge.setText(data.getPatient().getAge());
                        }
                        if (TextUtils.isEmpty(data.getPatient().getHospital())) {
                            llTreateHospital.setVisibility(View.GONE);
                        } else {
                            tvTreateHospital.setText(data.getPatient().getHospital());
                        }
                        if (TextUtils.isEmpty(data.getPatient().getStatus())) {
                            llPatientSituation.setVisibility(View.GONE);
                        } else {
                            tvPatientSituation.setText(data.getPatient().getStatus());
                        }
                        // The raw body is wrapped in a full HTML page with a viewport meta tag and
                        // a stylesheet, so it renders at device width with the app's fonts and
                        // colours. The wrapped text replaces the bean's content.
                        data.setContent("<!DOCTYPE HTML html><head><meta charset=\\\"utf-8\\\"/><meta name=\\\"viewport\\\" content=\\\"width=device-width, initial-scale=1.0, minimum-scale=1.0, user-scalable=no\\\"/></head><body><style>*{font-family:-apple-system,\\\"SFUIText\\\",Roboto,Noto,\\\"HelveticaNeue\\\",Helvetica,\\\"PingFangSC\\\",\\\"HiraginoSansGB\\\",\\\"MicrosoftYaHei\\\",微软雅黑,Arial,sans-serif!important;}body{margin:0;}.content,span,div,p{font-size:16px!important;line-height:30px!important;word-break:break-all!important;color:#48494a!important;margin:0!important;margin-bottom:10px!important;}blockquote{margin:0;line-height:30px;font-size:16px;}blockquote::before{content:'';width:4px;height:18px;display:inline-block;margin-right:7px;vertical-align:sub;background:#A9C3FF;}ulli,olli{font-size:16px!important;line-height:30px!important;word-break:break-all!important;}h2{font-size:22px!important;margin-top:15px;margin-bottom:10px;color:#598AFF;}h2::before{content:'';background-image:url(https://media.example/images/2021/10/6PDrAUAP6167d48b37d5fXbS.png);background-repeat:no-repeat;background-size:14px 18px;margin-top:2px;width:14px;height:18px;display:inline-block;margin-right:10px;}h2,h3{font-weight:700!important;}h3{font-size:20px!important;margin-bottom:10px;margin-top:0;color:#598AFF;}h6{font-size:14px;font-weight:400;color:#626364;line-height:20px;margin-bottom:10px;margin-top:0;text-align:center;}img{width:100%!important;height:auto!important;border-radius:10px;}</style><div class=\\\"content\\\">" + data.getContent() + "</div></body></html>");
                        initWebView(data.getContent());
                        // Both boxes start from the server's flags for the current user, so later
                        // taps toggle from the right state.
                        mCheckboxCollection.setChecked(data.isIsCollected());
                        mCheckboxSupport.setChecked(data.isIsSupported());
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            case "CommentList":
                // Only a code-200 answer is a page; a failed or refused one keeps the list and data,
                // stops the indicator and steps a later page back, so the next pull asks for it again.
                if (result != null && gson.fromJson(result, BaseDataBean.class).getCode() == 200) {
                    CommentLsitBean commentLsitBean = gson.fromJson(result, CommentLsitBean.class);
                    data = commentLsitBean.getData();
                    datalist.addAll(data.getData());
                    mSmartRefreshLayout.finishLoadMore();
                    setAdapter();
                } else {
                    if (page > 1) {
                        page--;
                    }
                    mSmartRefreshLayout.finishLoadMore();
                    if (result != null) {
                        Utils.getErrorMsg(result);
                    }
                }

                break;
            case "PublishComment":
                if (result != null) {
                    PublishCommentArticleBean publishCommentBean = gson.fromJson(result, PublishCommentArticleBean.class);
                    // A posted comment is put at index 0, so it shows at the top without a reload.
                    // Paging is unaffected, because page and data are left as they were.
                    if (publishCommentBean.getCode() == 200) {
                        Map<String, String> map = new HashMap<>();
                        map.put("source_id", String.valueOf(experienceBean.getData().getData().getId()));
                        map.put("source_title", experienceBean.getData().getData().getTitle());
                        map.put("source_type", "抗癌经验");
                        Utils.MobEventValue(this, "action_comment", map);
                        datalist.add(0, publishCommentBean.getData().getData());
                        setAdapter();
                        // Other screens are told about the new comment with the same event type
                        // that collection uses, marked "comment".
                        EventBus.getDefault().post(new RefreshExperienceBean(experienceId,"comment"));
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            case "Support":
                if (result != null) {
                        // Only a 200 answer is logged. The data string picks the event:
                        // "supported" logs a like, "unsupported" logs its removal, and any other
                        // value logs nothing.
                        DataStateBean dataStateBean = gson.fromJson(result, DataStateBean.class);
                        if (dataStateBean.getCode() == 200) {
                            Map<String, String> maps = new HashMap();
                            maps.put("source_id", String.valueOf(experienceBean.getData().getData().getId()));
                            maps.put("source_title", experienceBean.getData().getData().getTitle());
                            maps.put("source_type", "抗癌经验");
                            if (dataStateBean.getData().equals("supported")) {
                                Utils.MobEventValue(ExperienceCircleDetailActivity.this, "action_support", maps);
                            }else if (dataStateBean.getData().equals("unsupported")){
                                Utils.MobEventValue(ExperienceCircleDetailActivity.this, "action_support_cancel", maps);
                            }
                        }
                }
                break;
            case "collectionState":
                if (result != null) {
                    DataStateBean dataStateBean = gson.fromJson(result, DataStateBean.class);
                    if (dataStateBean.getCode() == 200) {
                        Map<String, String> maps = new HashMap();
                        maps.put("source_id", String.valueOf(experienceBean.getData().getData().getId()));
                        maps.put("source_title", experienceBean.getData().getData().getTitle());
                        maps.put("source_type", "抗癌经验");
                        // Same pattern as Support, matching the strings "collected" and
                        // "uncollect".
                        if (dataStateBean.getData().equals("collected")) {
                            Utils.MobEventValue(this, "action_collect", maps);
                        }else if (dataStateBean.getData().equals("uncollect")){
                            Utils.MobEventValue(this, "action_collect_cancel", maps);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Creates the adapter once, on the first list answer or on the first posted comment; later
     * calls only notify it. Once the list has any comment, the empty-state view is hidden and the
     * list shown. Nothing shown here turns the empty view back on.
     */
    private void setAdapter() {
        if (datalist.size() > 0) {
            llNoComment.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.VISIBLE);
        }
        if (commentAdapter == null) {
            commentAdapter = new CommentAdapter(this, datalist);
            commentAdapter.setCommentListener(new CommentAdapter.CommentLisener() {
                @Override
                public void itemClick(int position) {
                    params.clear();
                    params.put("source_type", "experience");
                    params.put("source_id", String.valueOf(experienceId));
                    params.put("parent_id", String.valueOf(datalist.get(position).getId()));
                    params.put("to_user_id", String.valueOf(datalist.get(position).getUser().getId()));

                    mEdittextComment.setHint("回复" + datalist.get(position).getUser().getName());
                    showCommentEdit();
                }

                @Override
                public void support(int position) {
                    // Liking a comment sends the comment's own id with source_type "comment". Its
                    // tag has no case in loadNetResult, so only the base handling sees the answer.
                    params.clear();
                    params.put("source_type", "comment");
                    params.put("source_id", String.valueOf(datalist.get(position).getId()));
                    requestNetPost(Httpurl.MAINAPI.Support, params, "CommentSupport",false);
                }
            });
            mRecyclerview.setAdapter(commentAdapter);
        } else {
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the comment bar and moves focus to the field before opening the soft keyboard, so the
     * typed text lands in this EditText.
     */
    private void showCommentEdit() {
        llComment.setVisibility(View.VISIBLE);
        mEdittextComment.requestFocus();
        Tools.showInput(this);

    }

    /**
     * Adds the typed text to whatever params the last editor-opening action left, then posts it;
     * the new comment is shown only when the "PublishComment" answer arrives.
     */
    private void sendComment() {
        params.put("content", mEdittextComment.getText().toString());
        requestNetPost(Httpurl.MAINAPI.PublishComment, params, "PublishComment");

        // The field is cleared and the keyboard hidden right after queuing the request. The
        // keyboard observer then hides the comment bar.
        mEdittextComment.setText("");
        hiddenCommentEdit();
    }

    private void hiddenCommentEdit() {
        // Only the keyboard is hidden here; the comment bar goes away through the onKeyboardHide
        // callback set in initListener.
        Tools.hideInput(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_experience_circle_detail;
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // The screen is closed after the base toolbar-back handling has run.
        finish();
    }

    /**
     * Called once per successful detail answer, with the already wrapped HTML.
     */
    public void initWebView(String content) {
        // Returning true consumes every long press, so the WebView's own long-press handling never
        // starts.
        mWebview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        // JavaScript must be on for imgReset's javascript: URL to run in the page.
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links with this prefix go to the system as an ACTION_VIEW intent. If no app can
                // take one, the exception is only logged, and returning true still keeps the
                // WebView from loading it.
                if (url.startsWith("scheme:") || url.startsWith("scheme:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // Returning false lets the WebView load every other link itself.
                return false;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // The images can only be resized here, after the page's DOM exists. The first
                // comment page is then requested, so comments follow the rendered article.
                imgReset(mWebview);

                getCommentData();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        // The HTML is loaded as a string, with an empty base URL and an empty history URL.
        mWebview.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
    }

    /**
     * Webview图片自适应
     */
    private static void imgReset(LollipopFixedWebView webView) {
        // Runs a script in the loaded page that sets each img element's maxWidth to 100% and its
        // height to auto, so wide images shrink to the view and keep their aspect ratio.
        webView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName('img'); "
                + "for(var i=0;i<objs.length;i++)  " + "{"
                + "var img = objs[i]; " + "      "
                + " img.style.maxWidth = '100%'; img.style.height = 'auto';  "
                + "}" + "})()");

    }
}
