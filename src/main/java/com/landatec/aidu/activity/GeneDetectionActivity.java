/*
 * Shows a screen of gene-detection products: a horizontally paged banner of articles with dot
 * indicators, above a two-column grid of shop items that loads more items when the user pulls up.
 * initData sends the first geneShop request. loadNetResult parses each response, builds the banner
 * only on the first success, appends the shop items to dataList and refreshes the grid through
 * setGeneList. The load-more listener in initListener moves page forward up to last_page, and
 * onLoadMoreFailed moves it back when a request fails, so the same page is asked for again. The
 * toolbar action shares a web link to the list, titled with the saved user name when there is one.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.landatec.aidu.Interface.RecyclerViewPageChangeListenerHelper;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.GeneArticleAdapter;
import com.landatec.aidu.adapter.GeneDetectionAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.GeneShopBean;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ShareUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GeneDetectionActivity extends BaseTransparentActivity {

    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.img_background)
    ImageView imgBackground;
    @BindView(R.id.Recyclerview_card)
    RecyclerView mRecyclerviewCard;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.mRecyclerview_gene)
    RecyclerView mRecyclerviewGene;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Raw adapter position of the banner page selected last; setBanner resets it to 0 when it
     * builds the banner.
     */
    private int scrollPosition;
    /**
     * Article list from the first successful response. While it is null, the next response builds
     * the banner, so later pages never rebuild it.
     */
    private List<GeneShopBean.DataBeanX.ArticleBean> article;
    private GeneDetectionAdapter geneDetectionAdapter;

    @Override
    public void initView() {
        ButterKnife.bind(this);

        initToolBar(this.toolBar, true, "检测服务", false);

        imgRight.setImageResource(R.drawable.icon_group_share);

        mRecyclerviewGene.setLayoutManager(new GridLayoutManager(this, 2));

        // Only pull-up loading is used. Pull-down refresh is off, so paging is driven only by the
        // listener set in initListener.
        mSmartRefreshLayout.setEnableRefresh(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requests the first page without a page parameter; page starts at 1 to match this
        // request.
        requestNetGet(Httpurl.MAINAPI.geneShop, "geneShop");
    }

    /**
     * Collects shop items across all loaded pages. The grid adapter is built over this same list,
     * so appending to it and then notifying shows the new rows.
     */
    List<GeneShopBean.DataBeanX.ShopBean.DataBean> dataList = new ArrayList<>();
    /**
     * Highest page number reported by the server, updated on each successful response. It is 0
     * until the first response arrives, so a pull before then ends paging at once.
     */
    private int last_page;

    /**
     * Builds one dot indicator per article in linear, then makes the card RecyclerView a snapping
     * horizontal pager whose selected page lights the matching dot.
     */
    private void setBanner(List<GeneShopBean.DataBeanX.ArticleBean> articleBeanList) {
        scrollPosition = 0;
        List<ImageView> imgList = new ArrayList<>();
        imgList.clear();
        linear.removeAllViews();

        for (int i = 0; i < articleBeanList.size(); i++) {
            ImageView imageView = new ImageView(this);
            // The first dot starts selected and has no leading margin; every other dot is placed
            // 3dp after the one before it.
            if (i == 0) {
                imageView.setImageResource(R.mipmap.img_banner_topic_selected);

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                param.setMarginStart(Utils.dp2px(0));
                imageView.setLayoutParams(param);
            } else {
                imageView.setImageResource(R.mipmap.img_banner_topic_no_selected);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                param.setMarginStart(Utils.dp2px(3));
                imageView.setLayoutParams(param);
            }
            imgList.add(imageView);
            linear.addView(imageView);
        }

        // PagerSnapHelper.attachToRecyclerView throws if the RecyclerView already has an
        // OnFlingListener, so any existing one is cleared first.
        mRecyclerviewCard.setOnFlingListener(null);
        final PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mRecyclerviewCard);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerviewCard.setLayoutManager(linearLayoutManager);
        mRecyclerviewCard.setAdapter(new GeneArticleAdapter(this, articleBeanList));
        mRecyclerviewCard.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(pagerSnapHelper, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                scrollPosition = position;
                // Reduces the position modulo the number of dots; for example, position 5 with 3
                // dots selects dot 2.
                position = scrollPosition % imgList.size();
                for (int i = 0; i < imgList.size(); i++) {
                    if (i == position) {
                        imgList.get(i).setImageResource(R.mipmap.img_banner_topic_selected);
                    } else {
                        imgList.get(i).setImageResource(R.mipmap.img_banner_topic_no_selected);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        }));

    }

    private boolean isLoadMore = true;
    /**
     * Last page requested; it starts at 1 because initData loads the first page.
     */
    private int page = 1;

    @Override
    public void initListener() {
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with last_page 3, pulls from page 1 request pages 2 and then 3. The
                // next pull shows the bottom footer and tells the layout there is no more data.
                if (page < last_page) {
                    page++;
                    // The page number is appended to the list URL as an extra query parameter.
                    requestNetGet(Httpurl.MAINAPI.geneShop + "&page=" + page, "geneShop");
                } else {
                    if (llBottom.getVisibility() == View.GONE) {
                        llBottom.setVisibility(View.VISIBLE);
                    }
                    mSmartRefreshLayout.setNoMoreData(true);
                }
            }
        });
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String data, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, data, call, response, e);
        switch (tag) {
            case "geneShop":
                // 基因检测商品列表
                if (data != null) {
                    GeneShopBean geneShopBean = gson.fromJson(data, GeneShopBean.class);
                    // Any code other than 200 counts as a failed page: a toast is shown and the
                    // page counter is rolled back.
                    if (geneShopBean.getCode() == 200) {
                        last_page = geneShopBean.getData().getShop().getLast_page();
                        List<GeneShopBean.DataBeanX.ShopBean.DataBean> dataBeans = geneShopBean.getData().getShop().getData();
                        if (article == null) {
                            article = geneShopBean.getData().getArticle();
                            setBanner(geneShopBean.getData().getArticle());
                        }
                        dataList.addAll(dataBeans);
                        // finishLoadMore runs here on success and in onLoadMoreFailed on failure,
                        // so the load-more indicator stops either way.
                        mSmartRefreshLayout.finishLoadMore();
                        setGeneList();
                        // The background cover is reloaded from every page's response, not only
                        // the first.
                        Glide.with(this).load(geneShopBean.getData().getCover()).into(imgBackground);
                    } else {
                        ToastUtil.show("获取数据失败");
                        onLoadMoreFailed();
                    }
                } else {
                    onLoadMoreFailed();
                }
                break;
        }
    }

    /**
     * Undoes the increment made in onLoadMore so the next pull asks for the same page again. For
     * example, a failed page 3 sets page back to 2; page 1 is never lowered.
     */
    private void onLoadMoreFailed() {
        if (page > 1) {
            page--;
        }
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * Creates the grid adapter over dataList on the first call and only notifies it afterwards,
     * because the adapter already sees the appended items.
     */
    private void setGeneList() {
        if (geneDetectionAdapter == null) {
            geneDetectionAdapter = new GeneDetectionAdapter(this, dataList);
            mRecyclerviewGene.setAdapter(geneDetectionAdapter);
        } else {
            geneDetectionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // Reads the saved user name, defaulting to an empty string; when it is empty, a generic
        // sharer phrase is used in the share title.
        String name = ((String) SPUtils.getParam(this, "name", ""));
        ShareUtils.ShareQuestionWeb(this, TextUtils.isEmpty(name) ? "度友分享了一个基因检测列表" : name + "分享了一个基因检测列表", Httpurl.BaseH5 + "geneDetection", "防癌抗癌，就在癌度", "https://media.sharehost.example/images/share/icon_share.png", null, "0", "基因检测首页", "基因检测首页");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_gene_detection;
    }
}
