/*
 * Shows one article passed in through the fragment arguments as styled HTML in a WebView, with a
 * paged list of related articles below it, a "useful" like button and previous/next buttons.
 * initView reads the arguments (cancerId, type, webString, support, isSupport), sets up the views
 * and registers with EventBus. List pages are fetched with requestNetGet under the tag
 * "Summarize". The replies arrive in loadNetResult, which appends to or replaces dataList, the
 * same list object the adapter shows. A like click posts a sticky UpdateFragment event that this
 * fragment's own subscriber turns into the liked state. onDestroy unregisters the fragment and
 * drops that sticky event.
 */
package com.landatec.aidu.fragment.cancerdetail;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.KnowledgeArticleAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.KnowledgeArticleBean;
import com.landatec.aidu.bean.UpdateFragment;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.LollipopFixedWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CancerSummarizeFragment extends BaseFragment {
    @BindView(R.id.mWebview)
    LollipopFixedWebView mWebview;
    @BindView(R.id.img_usable)
    ImageView imgUsable;
    @BindView(R.id.tv_usable)
    TextView tvUsable;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.tv_article_no)
    TextView tvArticleNo;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.tv_only_next)
    TextView tvOnlyNext;
    @BindView(R.id.ll_control)
    LinearLayout llControl;
    @BindView(R.id.tv_only_last)
    TextView tvOnlyLast;
    @BindView(R.id.tv_last_page)
    TextView tvLastPage;
    @BindView(R.id.tv_next_page)
    TextView tvNextPage;
    /**
     * Holds the HTML body from the arguments, then is replaced by the full wrapped document that
     * is loaded into the WebView.
     */
    private String webString;
    /**
     * Like count from the arguments; it is shown as is, or plus one once a like event arrives.
     */
    private int supportNum;
    /**
     * Liked state at creation. It is set only in initView, so the subscriber always compares
     * events against this initial state.
     */
    private boolean isSupport;
    private String cancerId;

    /**
     * One-based page number of the list request. onLoadMore raises it before a request and
     * failLoadMore lowers it again if that request fails.
     */
    int page = 1;
    /**
     * Tells loadNetResult whether to append the reply (true) or replace the list (false).
     */
    boolean isLoadMore = false;
    /**
     * Page count taken from the last non-empty reply and zero before one arrives. With page 1 and
     * last_page 0, onLoadMore only sets no-more-data.
     */
    private int last_page;
    private KnowledgeArticleAdapter knowledgeArticleAdapter;
    /**
     * The adapter holds this same list object and is refreshed with notifyDataSetChanged, so the
     * list is changed in place and never reassigned.
     */
    List<KnowledgeArticleBean.DataBeanXX.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * Comes from the arguments. It decides which navigation buttons show and, in loadData, which
     * category_id is requested.
     */
    private int type;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_cancer_summarize, null, false);
    }

    @Override
    public void initView(View view) {
        // Fills the @BindView fields and wires @OnClick. Every view access below depends on this
        // running first.
        ButterKnife.bind(this, view);


        // Only pull-up load-more is enabled; the pull-down refresh gesture is turned off.
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableRefresh(false);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Arguments are required here: a fragment created without them fails on the next line.
        Bundle bundle = getArguments();

        // Defaults to "0" when missing. This value is appended to every request URL.
        cancerId = bundle.getString("cancerId", "0");

        type = bundle.getInt("type");
        // Type 1 shows only the "next" button and type 7 only the "last" button. Any other type,
        // for example 3, shows the control row with both.
        if (type == 1) {
            tvOnlyNext.setVisibility(View.VISIBLE);
        } else if (type == 7) {
            tvOnlyLast.setVisibility(View.VISIBLE);
        } else {
            llControl.setVisibility(View.VISIBLE);
        }
        initWebview();

        supportNum = bundle.getInt("support", 0);
        isSupport = bundle.getBoolean("isSupport", false);
        // If already liked, it shows the filled icon with the count and cannot be clicked again.
        // Otherwise it shows the outline icon and a fixed label in place of the count.
        if (isSupport) {
            imgUsable.setImageResource(R.mipmap.img_cancer_detail_zan_yes);
            tvUsable.setText(String.valueOf(supportNum));
            imgUsable.setClickable(false);
        } else {
            imgUsable.setImageResource(R.mipmap.img_cancer_detail_zan);
            tvUsable.setText("有用");
            imgUsable.setClickable(true);
        }

        // The subscriber is sticky, so an UpdateFragment event posted earlier is delivered right
        // at registration, after the views above are bound.
        EventBus.getDefault().register(this);
    }

    private void initWebview() {
        // Consuming the long click stops the WebView's default long-press behaviour.
        mWebview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webString = getArguments().getString("webString", "");
        // Wraps the body in a full page. A viewport tag disables zooming, and CSS with !important
        // forces the font, the text size, the line height and full-width images over any inline
        // styles in the body.
        webString = "<!DOCTYPE HTML html>\n" +
                "<head><meta charset=\"utf-8\"/>\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>\n" +
                "</head>\n" +
                "<body>\n" +
                "<style>\n" +
                "* {font-family: -apple-system, \"SF UI Text\", Roboto, Noto, \"Helvetica Neue\", Helvetica, \"PingFang SC\", \"Hiragino Sans GB\", \"Microsoft YaHei\", 微软雅黑, Arial, sans-serif !important;}" +
                ".content,span,div,p {font-size: 17px !important;line-height: 29px !important;word-break: break-all !important;color: #3e464a !important;}" +
                "ul li,ol li {font-size: 17px !important;line-height: 29px !important;word-break: break-all !important;}" +
                "h2 {font-size: 22px !important;}h2,h3 {font-weight: 700 !important;}" +
                "h3 {font-size: 18px !important;}\n" +
                "img{width:100%!important;height:auto!important}\n" +
                "img{width:100%!important;height:auto!important}</style>" +
                "<div class=\"content\">"
                + webString + "</div></body></html>";
        if (TextUtils.isEmpty(webString)) {
            llLoading.setVisibility(View.GONE);
            return;
        }
        // JavaScript is needed for the javascript: URL that imgReset runs after loading.
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs with this prefix go to the system as ACTION_VIEW intents, and returning
                // true keeps the WebView from loading them. If no activity handles the intent, the
                // exception is only printed.
                if (url.startsWith("scheme:") || url.startsWith("scheme:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }


                // Any other URL is loaded by the WebView itself.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The loading overlay is hidden only once the page finishes, and then image sizing
                // is applied to the rendered images.
                llLoading.setVisibility(View.GONE);
                super.onPageFinished(view, url);
                imgReset();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }
        });

        // The HTML string is loaded directly as UTF-8, which matches the charset meta tag in the
        // wrapper.
        mWebview.loadDataWithBaseURL("", webString, "text/html", "UTF-8", "");


    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    public void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with page 2 and last_page 3, page 3 is requested in append mode.
                // With page 3 and last_page 3, the footer switches to no-more-data.
                if (page < last_page) {
                    page++;
                    isLoadMore = true;
                    loadData();
                } else {
                    mSmartRefreshLayout.setNoMoreData(true);
                }


            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to page 1 in replace mode. Unlike loadData, this request uses
                // category_id=overview, not the type mapping.
                mSmartRefreshLayout.setNoMoreData(false);
                isLoadMore = false;
                page = 1;
                requestNetGet(Httpurl.Knowledge.KnowledgeArticle + "module=2&page=" + page + "&cancers=" + cancerId + "&category_id=overview", "Summarize", false);
            }
        });
    }

    @Override
    public void loadData() {
        // Types 6 and 7 swap category ids (6 asks for 7, 7 asks for 6). Any other type is sent as
        // its own category_id, so type 3 gives category_id=3.
        if (type == 6) {
            requestNetGet(Httpurl.Knowledge.KnowledgeArticle + "module=2&page=" + page + "&cancers=" + cancerId + "&category_id=7", "Summarize", false);
        } else if (type == 7) {
            requestNetGet(Httpurl.Knowledge.KnowledgeArticle + "module=2&page=" + page + "&cancers=" + cancerId + "&category_id=6", "Summarize", false);
        } else {
            requestNetGet(Httpurl.Knowledge.KnowledgeArticle + "module=2&page=" + page + "&cancers=" + cancerId + "&category_id=" + type, "Summarize", false);
        }

    }

    @Override
    public void loadNetResult(String tag, String cacheKey, final String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        // Only the "Summarize" tag maps to a handled case. Replies with any other tag, such as the
        // supportBaike request, get no handling here.
        int position = -1;
        switch (tag) {
            case "Summarize":
                position = 0;
                break;
            default:
                break;
        }
        switch (position) {
            case 0:
                if (json != null) {
                    KnowledgeArticleBean knowledgeArticleBean = gson.fromJson(json, KnowledgeArticleBean.class);
                    if (knowledgeArticleBean.getCode() == 200) {
                        // An empty or missing list hides the RecyclerView and shows the
                        // no-articles text; last_page keeps its earlier value.
                        if (knowledgeArticleBean.getData().getData().getData() == null || knowledgeArticleBean.getData().getData().getData().size() <= 0) {
                            mRecyclerview.setVisibility(View.GONE);
                            tvArticleNo.setVisibility(View.VISIBLE);
                        } else {
                            // last_page is updated only from non-empty replies.
                            last_page = knowledgeArticleBean.getData().getData().getLast_page();
                            List<KnowledgeArticleBean.DataBeanXX.DataBeanX.DataBean> data = knowledgeArticleBean.getData().getData().getData();

                            // Load-more appends the page and ends the footer animation. Otherwise
                            // the list is replaced, as for page 1, and the refresh is finished.
                            if (isLoadMore) {
                                dataList.addAll(data);
                                mSmartRefreshLayout.finishLoadMore();
                            } else {
                                dataList.clear();
                                dataList.addAll(data);
                                mSmartRefreshLayout.finishRefresh();
                            }
                        }
                    } else {
                        // A non-200 code passes the raw JSON to the error helper and rolls back a
                        // pending load-more page.
                        Utils.getErrorMsg(json);
                        failLoadMore();
                    }
                    // Runs after every parsed reply, including error codes, so the adapter exists
                    // even when nothing was loaded.
                    setAdapter();
                } else {
                    failLoadMore();
                }
                break;

        }
    }

    private void failLoadMore() {
        // Only load-more failures roll back. If a page-3 request fails, page returns to 2, so the
        // next pull asks for page 3 again.
        if (isLoadMore) {
            page--;
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    private void setAdapter() {
        // The adapter is created once, sharing dataList. Later calls only notify it of changes.
        if (knowledgeArticleAdapter == null) {
            knowledgeArticleAdapter = new KnowledgeArticleAdapter(getActivity(), dataList, cancerId);


            mRecyclerview.setAdapter(knowledgeArticleAdapter);
        } else {
            knowledgeArticleAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.img_usable, R.id.tv_only_next, R.id.tv_only_last, R.id.tv_last_page, R.id.tv_next_page})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_usable:
                // Runs only if the login check passes. The sticky UpdateFragment(true) reaches
                // this fragment's subscriber at once, so the liked state shows before the request
                // returns. The button is then disabled against repeat likes.
                if (LoginUtils.isNotNeedLogin(getActivity()))
                {
                    EventBus.getDefault().postSticky(new UpdateFragment(true));
                    requestNetGet(Httpurl.Knowledge.supportBaike + cancerId, "supportBaike", false);
                    imgUsable.setClickable(false);
                }

                break;
            case R.id.tv_only_next:
                // Both button layouts map onto the same two events, "next" and "last", posted for
                // whatever subscribes to EventBean.
                EventBus.getDefault().post(new EventBean("next"));
                break;
            case R.id.tv_only_last:
                EventBus.getDefault().post(new EventBean("last"));
                break;
            case R.id.tv_last_page:
                EventBus.getDefault().post(new EventBean("last"));
                break;
            case R.id.tv_next_page:
                EventBus.getDefault().post(new EventBean("next"));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onClick(UpdateFragment update) {
        // Shows supportNum plus one, for example 12 becomes 13. Because isSupport stays false, a
        // repeated event still shows 13 and never 14.
        if (update.isUpdate() && !isSupport) {
            imgUsable.setImageResource(R.mipmap.img_cancer_detail_zan_yes);
            tvUsable.setText(String.valueOf(supportNum + 1));
            imgUsable.setClickable(false);
            tvUsable.invalidate();
        }
    }

    private void imgReset() {
        // Runs a script in the loaded page that caps every image at full width with automatic
        // height.
        mWebview.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. Removing the sticky UpdateFragment keeps a
        // later instance from receiving this like at registration.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeStickyEvent(UpdateFragment.class);
    }
}
