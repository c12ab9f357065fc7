/*
 * Shows one article in a WebView with a paged comment list below it. initData reads the article id
 * and the stored token, sets up the WebView and requests the article details. The "ArticleMessage"
 * reply loads the detail page and restores the collection checkbox. About a second after the page
 * finishes, the first comment page is requested, and load-more fetches later pages. Every network
 * reply comes back through loadNetResult by tag, which updates the shared comment list, the
 * adapter and analytics events. The inherited params map is filled by the write-comment and reply
 * taps and then completed and posted by sendComment, so sending relies on an earlier tap having
 * set it.
 */
package com.landatec.aidu.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.CommentAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ArticleDetailBean;
import com.landatec.aidu.bean.CollectionStateChange;
import com.landatec.aidu.bean.CommentLsitBean;
import com.landatec.aidu.bean.DataStateBean;
import com.landatec.aidu.bean.PublishCommentArticleBean;
import com.landatec.aidu.utils.AndroidBug5497Workaround;
import com.landatec.aidu.utils.KeyboardStateObserver;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ShareUtils;
import com.landatec.aidu.utils.Tools;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.LollipopFixedWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class BannerArticleDetailsActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.mWebview)
    LollipopFixedWebView mWebview;
    @BindView(R.id.mProgress)
    ProgressBar mProgress;
    @BindView(R.id.mCheckbox_support)
    CheckBox mCheckboxSupport;
    @BindView(R.id.mCheckbox_collection)
    CheckBox mCheckboxCollection;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.ll_no_comment)
    LinearLayout llNoComment;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_show_comment)
    LinearLayout llShowComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.mEdittext_comment)
    EditText mEdittextComment;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_write_comment)
    TextView tvWriteComment;

    /**
     * Taken from the "articleID" intent extra, with an empty string as the default; it is used in
     * the details, comment and collection requests.
     */
    private String articleId;
    /**
     * Appended to the detail page URL so the page loads with the user's stored token.
     */
    private String token;
    /**
     * Null until the details request succeeds; the share, support, collection and write-comment
     * paths check it before use.
     */
    private ArticleDetailBean.DataBean.ArticleBean articleBean;
    private String share_url, detail_url;
    private CommentAdapter commentAdapter;
    /**
     * The most recent comment page envelope; its last page number decides whether load-more
     * fetches again.
     */
    private CommentLsitBean.DataBeanX data;
    private CommentLsitBean commentLsitBean;
    /**
     * Collection state as the server reported it; onDestroy compares it with the checkbox to
     * decide whether to announce a change.
     */
    private boolean isCollected = false;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "", true);

        // Pull-to-refresh is off, so only load-more at the bottom drives comment paging.
        mSmartRefreshLayout.setEnableRefresh(false);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        AndroidBug5497Workaround.assistActivity(this);
    }

    /**
     * Gathers comments across all pages and new posts; the adapter is built from this list and
     * refreshed with notifyDataSetChanged after each change.
     */
    List<CommentLsitBean.DataBeanX.DataBean> datalist = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        articleId = getIntent().getExtras().getString("articleID", "");
        token = (String) SPUtils.getParam(this, "token", "");
        // The WebView is configured here, before the details request whose reply calls loadUrl.
        setWebView();
        requestNetGet(Httpurl.USERAPI.ArticleDetail + "?id=" + articleId, "ArticleMessage");
    }

    /**
     * 1-based comment page index. It goes up only when load-more finds more pages: with last_page
     * 3 it goes 1, 2, 3, and the next load-more sets no-more-data.
     */
    int page = 1;
    /**
     * onPageFinished can fire more than once for a page, and this flag keeps the comment fetch to
     * the first time.
     */
    private boolean commentRequested = false;

    /**
     * Requests the current page of this article's comments; the "CommentList" reply appends them
     * to datalist rather than replacing it.
     */
    private void getCommentData() {
        requestNetGet(Httpurl.MAINAPI.PublishComment + "?source_type=article&source_id=" + articleId + "&page=" + page, "CommentList", false);
    }

    private void setWebView() {
        WebSettings webSetting = mWebview.getSettings();
        // Compatibility mode lets the page load some insecure subresources when it is served over
        // HTTPS.
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // JavaScript must be on for the page itself and for the "android" bridge added at the end
        // of this method.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setDomStorageEnabled(true); // 开启本地DOM存储
        // The wide viewport together with overview mode fits the page width to the screen.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setBuiltInZoomControls(false);

        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高渲染的优先级


        mWebview.setHorizontalScrollBarEnabled(false);
        mWebview.setVerticalScrollbarOverlay(true);
        mWebview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // The progress value runs from 0 to 100 and drives the bar until onPageFinished
                // hides it.
                mProgress.setProgress(i);
                Log.e("--", "onProgressChanged:" + i);
                super.onProgressChanged(webView, i);
            }
        });
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Links starting with "scheme:" go to another app through ACTION_VIEW. Returning
                // true keeps the WebView from loading them, even when no app handles the link and
                // the exception is only printed.
                if (url.startsWith("scheme:") || url.startsWith("scheme:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // Returning false lets the WebView load every other URL itself.
                return false;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // Waits one second on a background thread and then hops back to the UI thread,
                // because views may only be changed there.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            runOnUiThread(new Runnable() {
                                              @Override
                                              public void run() {
                                                  mProgress.setVisibility(View.GONE);
                                                  if (!commentRequested) {
                                                      commentRequested = true;
                                                      getCommentData();
                                                  }
                                                  // These run on every page finish, so the comment
                                                  // area stays visible and the loading layout stays
                                                  // hidden even after reloads.
                                                  llShowComment.setVisibility(View.VISIBLE);
                                                  llLoading.setVisibility(View.GONE);
                                              }
                                          }
                            );
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                super.onPageFinished(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                mProgress.setVisibility(View.VISIBLE);
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String s, String failingUrl) {
                super.onReceivedError(webView, errorCode, s, failingUrl);
            }
        });

        // Exposes JsAndroid to page scripts as the global "android"; only its @JavascriptInterface
        // methods can be called from the page.
        mWebview.addJavascriptInterface(new BannerArticleDetailsActivity.JsAndroid(), "android");
    }

    private class JsAndroid {

        @JavascriptInterface
        public void callCommentMore() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }


    }

    @Override
    public void initListener() {
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A null data means no comment page has arrived yet, so the spinner is just
                // stopped without another request.
                if (data == null) {
                    mSmartRefreshLayout.finishLoadMore();
                    return;
                }
                // Fetches again only while page is below last_page. On the last page,
                // setNoMoreData stops further load-more triggers.
                if (page < data.getLast_page()) {
                    page++;
                    getCommentData();
                } else {
                    mSmartRefreshLayout.setNoMoreData(true);
                }
            }
        });
        KeyboardStateObserver
                .getKeyboardStateObserver(this)
                .setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {
                    }

                    @Override
                    public void onKeyboardHide() {
                        // Dismissing the keyboard also hides the comment input bar, so the editor
                        // closes with it.
                        llComment.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_article_details;
    }


    @OnClick({R.id.img_share, R.id.mCheckbox_support, R.id.mCheckbox_collection, R.id.tv_write_comment, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_share:
                onToolExecute();
                break;
            case R.id.mCheckbox_support:
                // Support, collection and write-comment act only once articleBean has loaded and
                // the LoginUtils check passes; otherwise the tap does nothing.
                if (articleBean != null && LoginUtils.isNotNeedLogin(BannerArticleDetailsActivity.this)) {
                    // Clearing params drops any comment fields an earlier tap put there, so they
                    // do not go out with the support request.
                    params.clear();
                    params.put("source_type", "article");
                    params.put("source_id", String.valueOf(articleBean.getId()));
                    requestNetPost(Httpurl.MAINAPI.Support, params, "Support", false);
                }
                break;
            case R.id.mCheckbox_collection:
                if (articleBean != null && LoginUtils.isNotNeedLogin(BannerArticleDetailsActivity.this)) {
                    // The collection toggle is a GET. The reply's data string gives the new state,
                    // which is only sent to analytics here.
                    requestNetGet(Httpurl.MAINAPI.collection1600 + "?source_type=article&source_id=" + articleId, "collectionState", false);

                }
                break;
            case R.id.tv_write_comment:
                if (articleBean != null && LoginUtils.isNotNeedLogin(BannerArticleDetailsActivity.this)) {
                    mEdittextComment.setHint("写评论");
                    showCommentEdit();
                    // Prepares a top-level comment with parent_id and to_user_id set to "0". A
                    // reply from itemClick fills these from the tapped comment instead.
                    params.clear();
                    params.put("source_type","article");
                    params.put("source_id",articleId);
                    params.put("parent_id","0");
                    params.put("to_user_id","0");
                }
                break;
            case R.id.tv_send:
                sendComment();

                break;


        }
    }
    private void showCommentEdit() {
        llComment.setVisibility(View.VISIBLE);
        mEdittextComment.requestFocus();
        Tools.showInput(BannerArticleDetailsActivity.this);
    }
    private void sendComment() {

        // Adds the content to whatever params the last write or reply tap left. The input is
        // emptied right after posting, before the reply arrives.
        params.put("content", mEdittextComment.getText().toString());
        requestNetPost(Httpurl.MAINAPI.PublishComment, params, "PublishComment");
        mEdittextComment.setText("");
        hiddenCommentEdit();
    }


    private void hiddenCommentEdit() {
        Tools.hideInput(BannerArticleDetailsActivity.this);
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        // The base handling runs first; each tag case below then checks json for null before
        // parsing it.
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "ArticleMessage":
                if (json != null) {
                    ArticleDetailBean articleDetailBean = gson.fromJson(json, ArticleDetailBean.class);
                    if (articleDetailBean.getCode() == 200) {
                        articleBean = articleDetailBean.getData().getArticle();
                        share_url = articleBean.getShare_url();
                        detail_url = articleBean.getDetail_url();
                        // The token is joined with "&", so the detail URL is expected to carry a
                        // query string already.
                        mWebview.loadUrl(detail_url + "&token=" + token);
                        // Kept as the starting state so that onDestroy can tell whether the user
                        // toggled collection.
                        isCollected = articleBean.isIsCollected();
                        mCheckboxCollection.setChecked(articleBean.isIsCollected());
                        Map<String, String> map = new HashMap<>();
                        map.put("source_id", articleId);
                        map.put("source_title", articleBean.getTitle());
                        Utils.MobEventValue(this, "detail_article", map);
                    } else {
                        Utils.getErrorMsg(json);
                    }

                }

                break;
            case "Support":
                if (json != null) {
                    DataStateBean supportBean = gson.fromJson(json, DataStateBean.class);
                    if (supportBean.getCode() == 200) {
                        Map<String, String> map = new HashMap<>();
                        map.put("source_id", String.valueOf(articleBean.getId()));
                        map.put("source_title", articleBean.getTitle());
                        map.put("source_type", "文章");
                        // The data string gives the state after the toggle: "supported" logs a
                        // support event and "unsupported" logs a cancel event.
                        if (supportBean.getData().equals("supported")) {
                            Utils.MobEventValue(this, "action_support", map);
                        } else if (supportBean.getData().equals("unsupported")) {
                            Utils.MobEventValue(this, "action_support_cancel", map);

                        }
                    }
                }
                break;
            case "CommentList":
                // Stops the load-more indicator for every reply, including a failed one with null
                // json.
                mSmartRefreshLayout.finishLoadMore();
                if(json!=null){
                    commentLsitBean = gson.fromJson(json, CommentLsitBean.class);
                    if (commentLsitBean.getData() != null) {
                        data = commentLsitBean.getData();
                        // Appended, so page 2 appears below page 1 in the same list.
                        datalist.addAll(data.getData());
                        setAdapter();
                    }
                }
                break;
            case "PublishComment":
                if (json != null) {
                    PublishCommentArticleBean publishCommentBean = gson.fromJson(json, PublishCommentArticleBean.class);
                    if (publishCommentBean.getCode() == 200) {
                        Map<String, String> map = new HashMap<>();
                        map.put("source_id", String.valueOf(articleBean.getId()));
                        map.put("source_title", articleBean.getTitle());
                        map.put("source_type", "文章");
                        Utils.MobEventValue(this, "action_comment", map);


                        // The new comment is put at index 0, so it shows at the top without
                        // reloading the list.
                        datalist.add(0, publishCommentBean.getData().getData());
                        setAdapter();

                    } else {
                        Utils.getErrorMsg(json);
                    }
                } break;

            case "collectionState":
                if (json == null) {
                    break;
                }
                DataStateBean collectionBean = gson.fromJson(json, DataStateBean.class);
                if (collectionBean.getCode() == 200) {
                    Map<String, String> map = new HashMap<>();
                    map.put("source_id", String.valueOf(articleBean.getId()));
                    map.put("source_title", articleBean.getTitle());
                    map.put("source_type", "文章");
                    // "collected" and "uncollect" pick the analytics event; any other value logs
                    // nothing.
                    if (collectionBean.getData().equals("collected")) {
                        Utils.MobEventValue(this, "action_collect", map);
                    } else if (collectionBean.getData().equals("uncollect")) {
                        Utils.MobEventValue(this, "action_collect_cancel", map);
                    }
                }
                break;
        }
    }

    private void setAdapter() {
        // The empty-comments placeholder is only hidden here, never shown again, because the list
        // only grows.
        if (datalist.size() > 0) {
            llNoComment.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.VISIBLE);
        }
        // The adapter and its listeners are created on the first call only; later calls just
        // notify it of changes.
        if (commentAdapter == null) {
            commentAdapter = new CommentAdapter(BannerArticleDetailsActivity.this, datalist); //对recyclerview进行配置
            commentAdapter.setCommentListener(new CommentAdapter.CommentLisener() {
                @Override
                public void itemClick(int position) {
                    params.clear();
                    params.put("source_type","article");
                    params.put("source_id",articleId);
                    // A reply targets the tapped comment: parent_id is its id and to_user_id its
                    // author's id, and the hint shows the author's name.
                    params.put("parent_id",String.valueOf(datalist.get(position).getId()));
                    params.put("to_user_id",String.valueOf(datalist.get(position).getUser().getId()));
                        mEdittextComment.setHint("回复"+ datalist.get(position).getUser().getName());
                    showCommentEdit();
                }

                @Override
                public void support(int position) {
                    // A comment like uses source_type "comment" and clears params, which drops any
                    // pending reply fields.
                    params.clear();
                    params.put("source_type", "comment");
                    params.put("source_id", String.valueOf(datalist.get(position).getId()));
                    // The reply comes back under the "CommentSupport" tag.
                    requestNetPost(Httpurl.MAINAPI.Support, params, "CommentSupport",false);
                }

            });
            mRecyclerview.setAdapter(commentAdapter);
        } else {
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If the checkbox no longer matches the loaded state, an EventBus event of type "article"
        // tells other subscribers that the collection changed.
        if(isCollected!=mCheckboxCollection.isChecked()){
            EventBus.getDefault().post(new CollectionStateChange("article"));
        }
            // Frees the share SDK's hold on this activity.
            UMShareAPI.get(this).release();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();

        // On success, the listener logs a share event with the article id on the UI thread. On
        // error, it shows a short failure toast.
        UMShareListener shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, String> mMap = new HashMap<>();
                        mMap.put("articleId", String.valueOf(articleId));
                        MobclickAgent.onEvent(BannerArticleDetailsActivity.this, "event_home_recommend_article_detail_share", mMap);
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(BannerArticleDetailsActivity.this, " 分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        };
        // Nothing can be shared until the details reply has set articleBean.
        if (articleBean == null) {
            return;
        }
        // A missing cover falls back to the app icon URL. This writes into articleBean, so later
        // shares reuse the fallback.
        if (TextUtils.isEmpty(articleBean.getCover_url())) {
            articleBean.setCover_url(Httpurl.icon_aidu);
        }
        ShareUtils.ShareQuestionWeb(BannerArticleDetailsActivity.this, articleBean.getTitle(), share_url, articleBean.getSummary(), articleBean.getCover_url(), shareListener, String.valueOf(articleBean.getId()), "文章", articleBean.getTitle());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on so the share SDK can finish callbacks that return from other
        // apps.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }



}
