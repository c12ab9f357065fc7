/*
 * Shows the encyclopedia result for a search keyword: the best matching cancer entry, with its
 * name and its HTML overview rendered in a WebView, plus a four-column grid of related cancers.
 * loadData and search() both ask for a single entry (page 1, page size 1) under the tag
 * "SearchCancers". loadNetResult stores that entry in dataBean, fills the header and the grid, and
 * hides the parts that have no data. The touch handler and the name click both read dataBean and
 * open the detail screen with its id, but only after an answer has set it.
 */
package com.landatec.aidu.fragment.search;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.Interface.SearchListener;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.CancerEncyclopediaDetailActivity;
import com.landatec.aidu.adapter.HomeSearchEncyclopediaAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.HomeSearchEncyclopediaBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.HtmlUtil;
import com.landatec.aidu.weight.LollipopFixedWebView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SearchEncyclopediasFragment extends BaseFragment implements SearchListener {


    @BindView(R.id.tv_cancer_name)
    TextView tvCancerName;
    @BindView(R.id.ll_cancer)
    LinearLayout llCancer;
    @BindView(R.id.mWebView)
    LollipopFixedWebView mWebView;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    private String content;
    int page = 1;
    private HomeSearchEncyclopediaAdapter homeSearchEncyclopediaAdapter;
    /**
     * The only list the grid adapter ever holds; setAdapter refills it in place.
     */
    List<HomeSearchEncyclopediaBean.DataBeanX.CancersBean> cancersList = new ArrayList<>();
    /**
     * Stays null until an answer with at least one entry arrives, and keeps its last value when a
     * later answer has no entry.
     */
    private HomeSearchEncyclopediaBean.DataBeanX.DataBean dataBean;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_encyclopedias_search, null, false);
    }
    @Override
    protected void lazyLoadData() {

    }
    @Override
    public void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        // Four columns for the related-cancers grid.
        mRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(),4));

    }

    @Override
    public void initListener() {
        // The WebView works as one large button: lifting a finger opens the detail screen for
        // dataBean, and does nothing before an entry has loaded.
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(event.getAction()==MotionEvent.ACTION_UP){
                      if(dataBean!=null){
                          Bundle bundle = new Bundle();
                          bundle.putString("cancerId",dataBean.getId());
                          ActivityUtils.jumpToActivity(getActivity(),CancerEncyclopediaDetailActivity.class,bundle);
                      }

                }

                // Consume move events so the page cannot be scrolled
                return event.getAction()==MotionEvent.ACTION_MOVE;
            }
        });
    }

    @Override
    public void loadData() {

        // The URL asks only for the best match; related cancers come back in the same answer
        // through getCancers.
        content = getArguments().getString("content", "");
        requestNetGet(Httpurl.MAINAPI.SearchWord+"cancers?word="+ Uri.encode(content)+"&page=1&pageSize=1", "SearchCancers", false);
    }

    @Override
    public void search(String content) {
        // Unlike the article list, nothing is reset first: the new answer overwrites both the
        // header and the grid.
        if (!TextUtils.isEmpty(content)) {
            this.content = content;

            requestNetGet(Httpurl.MAINAPI.SearchWord+"cancers?word="+ Uri.encode(content)+"&page=1&pageSize=1", "SearchCancers", false);

        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);

        switch (tag) {
            case "SearchCancers":
                // A null json, or a code other than 200, leaves the screen as it was.
                if (json != null) {
                    HomeSearchEncyclopediaBean baseResponse = gson.fromJson(json, HomeSearchEncyclopediaBean.class);
                    if(baseResponse.getCode()==200){
                        // Only the first entry is used. With no entries the header block is
                        // hidden, but the grid is still updated below.
                        if(baseResponse.getData().getData()!=null&&baseResponse.getData().getData().size()>0){

                            dataBean = baseResponse.getData().getData().get(0);
                            // The overview HTML is wrapped into a full page by initWebview before
                            // it is loaded.
                            initWebview(baseResponse.getData().getData().get(0).getCancer().getOverview());
                            llCancer.setVisibility(View.VISIBLE);
                            tvCancerName.setText(HtmlUtil.getTextFromHtml(baseResponse.getData().getData().get(0).getSubject()));
                        }else{
                            llCancer.setVisibility(View.GONE);
                        }

                        setAdapter(baseResponse.getData().getCancers());

                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Copies into cancersList instead of handing the new list to the adapter, so the adapter built
     * on the first call keeps working for later searches.
     */
    private void setAdapter(List<HomeSearchEncyclopediaBean.DataBeanX.CancersBean> dataList) {
        // An empty or missing list hides the grid, so no earlier search's items stay shown.
        if(dataList!=null&&dataList.size()>0){
            mRecyclerview.setVisibility(View.VISIBLE);
            cancersList.clear();
            cancersList.addAll(dataList);
            if(homeSearchEncyclopediaAdapter==null){
                homeSearchEncyclopediaAdapter = new HomeSearchEncyclopediaAdapter(getActivity(), cancersList);
                mRecyclerview.setAdapter(homeSearchEncyclopediaAdapter);
            }else{
                homeSearchEncyclopediaAdapter.notifyDataSetChanged();

            }

        }else{
            mRecyclerview.setVisibility(View.GONE);
        }

    }

    private void initWebview(String html){
        // Consuming long presses keeps the WebView from starting text selection or showing its
        // context menu.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // beforeHead sets a non-zoomable device-width viewport and CSS whose !important rules fix
        // fonts, sizes, line heights, colour and full-width images over any inline styles in the
        // overview; afterHead closes the content div and the page.
        String beforeHead="<!DOCTYPE HTML html>\n" +
                "<head><meta charset=\"utf-8\"/>\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>\n" +
                "</head>\n" +
                "<body>\n" +
                "<style>\n* {font-family: -apple-system, \"SF UI Text\", Roboto, Noto, \"Helvetica Neue\", Helvetica, \"PingFang SC\", \"Hiragino Sans GB\", \"Microsoft YaHei\", 微软雅黑, Arial, sans-serif !important;}.content,span,div,p {font-size: 17px !important;line-height: 29px !important;word-break: break-all !important;color: #3e464a !important;}ul li,ol li {font-size: 17px !important;line-height: 29px !important;word-break: break-all !important;}h2 {font-size: 22px !important;}h2,h3 {font-weight: 700 !important;}h3 {font-size: 18px !important;}\n" +
                "img{width:100%!important;height:auto!important}\n" +
                "img{width:100%!important;height:auto!important}" +
                "</style>" +
                "<div class=\"content\">";
        String afterHead="</div></body></html>";
        String content = beforeHead +html+afterHead;
        // content always includes the wrapper markup, so this check passes whenever initWebview is
        // called.
        if (!TextUtils.isEmpty(content)){
            mWebView.getSettings().setJavaScriptEnabled(true);
            // A new WebViewClient is set for each answer and replaces the previous one.
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url.startsWith("scheme:") || url.startsWith("scheme:")) {
                        // Matching links are handed to the system as an ACTION_VIEW intent; if no
                        // app can open one, the exception is only printed and the link still
                        // counts as handled.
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
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // imgReset runs once the page has finished loading, so every img then in the
                    // document gets a maximum width of 100% and an auto height.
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
            // The markup is loaded as UTF-8 HTML with an empty base URL and an empty history URL.
            mWebView.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
        }
    }

    /**
     * Needs JavaScript, which initWebview enables before loading, and changes only the document
     * that is already loaded.
     */
    private void imgReset() {
        mWebView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }


    /**
     * Clicking the cancer name opens the same detail screen as tapping the overview, and does
     * nothing before an entry has loaded.
     */
    @OnClick(R.id.tv_cancer_name)
    public void onViewClicked() {
        if(dataBean!=null){
            Bundle bundle = new Bundle();
            bundle.putString("cancerId",dataBean.getId());
            ActivityUtils.jumpToActivity(getActivity(),CancerEncyclopediaDetailActivity.class,bundle);
        }
    }
}
