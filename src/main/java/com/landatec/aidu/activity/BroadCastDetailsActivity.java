/*
 * Builds the detail screen of one audio series, loading its chapters from the server ten at a time
 * and keeping one running list, allDataList, that later pages are appended to and earlier pages
 * are put in front of. Each request goes out through requestNetGet with a tag, and loadNetResult
 * branches on that tag to parse the reply and update the header, the chapter list, the 4-column
 * group grid, the buy bar or the player launch. The paging counters, order and sort_type are
 * shared by the refresh, load-more, group-jump and reorder paths, and they decide how each reply
 * is numbered and where it is placed. EventBus is registered in initView and unregistered in
 * onDestroy, so collect, VIP and playback events from other screens keep the list in step.
 */
package com.landatec.aidu.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.PlayBroadCastActivity;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.BroadCastChapterAdapter;
import com.landatec.aidu.adapter.BroadcastDetailAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.BroadCastListDetailBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.MusicChapterBean;
import com.landatec.aidu.bean.MusicControlBean;
import com.landatec.aidu.bean.StateBean;
import com.landatec.aidu.bean.UserInfo;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.BlurTransformation;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.HtmlUtil;
import com.landatec.aidu.utils.ImmersiveStatusBar;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ShareUtils;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.BuyMemberDialog;
import com.landatec.aidu.weight.GlideRoundTransform;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**电台详情
 *
 * */
public class BroadCastDetailsActivity extends BaseTransparentActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_bg_cover)
    ImageView imgBgCover;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_chapter_num)
    TextView tvChapterNum;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.mRecyclerview_chapters)
    XRecyclerView mRecyclerviewChapters;
    @BindView(R.id.img_chapter_group)
    ImageView imgChapterGroup;
    @BindView(R.id.img_chapter_order)
    ImageView imgChapterOrder;
    @BindView(R.id.mRecyclerview_group)
    RecyclerView mRecyclerviewGroup;
    @BindView(R.id.img_play_all)
    ImageView imgPlayAll;
    @BindView(R.id.tv_play_all)
    TextView tvPlayAll;
    @BindView(R.id.ll_play_all)
    LinearLayout llPlayAll;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rl_buy)
    RelativeLayout rlBuy;


    /**
     * Series id taken from the launching intent and appended to every detail and try-listen URL.
     */
    private String id;
    /**
     * Last parsed reply from either the paged detail request or the try-listen request, so it
     * holds whichever of the two arrived most recently.
     */
    private BroadCastListDetailBean broadCastListDetailBean;
    private BroadcastDetailAdapter broadcastDetailAdapter;
    private BroadCastChapterAdapter broadCastChapterAdapter;
    private BroadCastListDetailBean.DataBeanX data;
    /**
     * Free chapters fetched only for trial playback, kept apart from data so the paged list is not
     * disturbed.
     */
    private BroadCastListDetailBean.DataBeanX tryListenData;
    /**
     * Page number used to number the chapters of the reply being handled; it is copied from
     * loadMorePage or refreshPage, or set directly by a group jump.
     */
    int page=1;
    /**
     * Decides whether the next detail reply is appended (true) or put in front (false); every path
     * sets it before it sends requestList.
     */
    private boolean isLoadMore=false;
    //单次请求展示的数据
    private List<MusicChapterBean> allDataList = new ArrayList<>();
    /**
     * Lowest page loaded so far; pull-to-refresh lowers it by one and loads that page in front.
     */
    private int refreshPage=1;
    /**
     * Highest page loaded so far; load-more raises it until it reaches last_page. Example: after
     * jumping to group 3 both counters are 3, a refresh loads page 2 and a load-more loads page 4.
     */
    private int loadMorePage=1;
    /**
     * Chapter id that trial playback should start at; -1 means start at the first free chapter.
     */
    int tryListenId=-1;
    //章节排序  1:正序 2:倒序
    int order=1;
    /**
     * Server-side chapter order of the series (1 or 2), refreshed from every reply and combined
     * with order to pick the numbering direction and the order icon.
     */
    private int sort_type;
    boolean isScrollow=false;
    /**
     * The header (title, count, description, covers) is filled only from the first successful
     * reply; later pages change only the list.
     */
    private boolean isFirstload=true;
    private UMShareListener umShareListener;

    private int collectPosition=0;

    /**
     * Makes the status bar transparent as a side effect of supplying the layout id.
     */
    @Override
    public int getLayoutResId() {
        ImmersiveStatusBar.setStatusBarTransparent(this);
        return R.layout.activity_broad_cast_details;
    }

    @Override
    public void initView() {
        // Views must be bound before anything touches them; this registration is paired with the
        // unregister call in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerviewChapters.setRefreshProgressStyle(25);
        mRecyclerviewChapters.setLoadingMoreProgressStyle(25);
        // An empty no-more hint leaves the footer blank once the last page is reached.
        mRecyclerviewChapters.getDefaultFootView().setNoMoreHint("");
        mRecyclerviewChapters.setLayoutManager(new LinearLayoutManager(this));
        // Falls back to "0" when the intent has no "id" entry.
        id = getIntent().getExtras().getString("id", "0");
        // The first load goes through the put-in-front path because isLoadMore starts false, so
        // page comes from refreshPage = 1.
        requestList(order,1);

    }

    @Override
    public void initListener() {
        // The list walks pages in both directions from wherever it started: refresh goes back,
        // load-more goes forward.
        mRecyclerviewChapters.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore=false;
                // Page 1 has nothing before it, so the spinner is just stopped and no request is
                // sent.
                if (refreshPage <= 1) {
                    mRecyclerviewChapters.refreshComplete();
                    return;
                }
                refreshPage=refreshPage-1;
                //重新请求新的数据
                requestList(order,refreshPage);
            }

            @Override
            public void onLoadMore() {
                isLoadMore=true;
                // last_page comes from the latest reply. Example: with last_page 5, loadMorePage 4
                // requests page 5, and the next pull finds 5 < 5 false and shows no more.
                if (loadMorePage<data.getList().getLast_page()){
                    loadMorePage=loadMorePage+1;
                    //请求新的数据
                    requestList(order,loadMorePage);
                }else {
                    mRecyclerviewChapters.loadMoreComplete();
                    mRecyclerviewChapters.setNoMore(true);
                }
            }
        });

        // All share callbacks are empty, so the share result does not change this screen.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onResult(SHARE_MEDIA media) {
            }

            @Override
            public void onError(SHARE_MEDIA media, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
            }
        };

    }

    /**
     * Builds the paged detail URL from the base, the series id, the page and a sort flag ("p" when
     * order is 1, "i" otherwise); the reply comes back to loadNetResult under "broadCastDetails".
     */
    private void requestList(int order,int page) {
        if (order==1){
            //章节排序  1:正序 2:倒序
            requestNetGet(Httpurl.MAINAPI.broadCastDetails+id+"?page="+page+"&sort=p","broadCastDetails");
        }else {
            requestNetGet(Httpurl.MAINAPI.broadCastDetails+id+"?page="+page+"&sort=i","broadCastDetails");
        }

    }

    /**
     * Asks for page 1 of the free chapters with pageSize 100, so up to 100 free chapters arrive in
     * one reply, tagged "playAllTryListen".
     */
    private void requestTryListenList(int order,int page){
        if (order==1){
            //章节排序  1:正序 2:倒序
            requestNetGet(Httpurl.MAINAPI.broadCastDetails+id+"?page=1&sort=p&is_free=1&pageSize=100","playAllTryListen");
        }else {
            requestNetGet(Httpurl.MAINAPI.broadCastDetails+id+"?page=1&sort=i&is_free=1&pageSize=100","playAllTryListen");
        }
    }

    /**
     * Shared callback for every request on this screen; the tag passed to requestNetGet picks the
     * branch, and a null result is ignored in each branch.
     */
    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);

        switch (tag) {
            case "broadCastDetails":
                if (result != null){
                    broadCastListDetailBean=gson.fromJson(result,BroadCastListDetailBean.class);
                    if (broadCastListDetailBean.getCode()==200){
                        data=broadCastListDetailBean.getData();
                        //详情页埋点
                        Map<String, String> attributes = new HashMap<String, String>();
                        // This analytics event is sent on every successful page, not only the
                        // first one.
                        attributes.put("source_id", String.valueOf(data.getId()));
                        attributes.put("source_title", data.getTitle());
                        Utils.MobEventValue(this, "detail_media_series", attributes);
                        //获取章节排序
                        sort_type=data.getSort_type();
                        if (isFirstload){
                            tvTitle.setText(data.getTitle());
                            // The count shown comes from getMedias, while paging and grouping use
                            // getList().getTotal().
                            tvChapterNum.setText("共"+data.getMedias()+"集");
                            // HTML tags are stripped first, and Html.fromHtml then renders
                            // whatever entities remain.
                            tvDescription.setText(Html.fromHtml(HtmlUtil.delHTMLTag(data.getContent())));
                            Glide.with(this)
                                    .load(data.getLogo_url())
                                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, 6)))
                                    .into(imgCover);

                            Glide.with(this)
                                    .load(data.getLogo_url())
                                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(15,5)))
                                    .placeholder(R.mipmap.img_error_pic)
                                    .error(R.mipmap.img_error_pic)
                                    .into(imgBgCover);

                            isFirstload=false;
                        }
                        //修改数据排序适配跟随章节列表滚动
                        //获取原始数据序号
                        List<MusicChapterBean> originalData=data.getList().getData();
                        // The counter that drove this request gives the page used for numbering; a
                        // group jump sets both counters, so either one gives the same value.
                        if (isLoadMore){
                            page=loadMorePage;
                        }else {
                            page=refreshPage;
                        }
                        // Numbering assumes ten chapters per page. When order equals sort_type it
                        // counts up: page 3, i = 0 gives 21. Otherwise it counts down from total:
                        // total 45, page 2, i = 0 gives 45 - 10 - 0 = 35. If sort_type is neither
                        // 1 nor 2, no number is set.
                        for (int i=0;i<originalData.size();i++){
                            if (order==1 && sort_type==1){
                                originalData.get(i).setChapternum((page-1)*10+i+1);
                            }else if (order==1 && sort_type==2){
                                originalData.get(i).setChapternum(data.getList().getTotal()-(page-1)*10-i);
                            }else if (order==2 && sort_type==1){
                                originalData.get(i).setChapternum(data.getList().getTotal()-(page-1)*10-i);
                            }else if (order==2 && sort_type==2){
                                originalData.get(i).setChapternum((page-1)*10+i+1);
                            }

                        }

                        // The normal icon appears when order equals sort_type and the flashback
                        // icon when they differ, the same rule the numbering uses.
                        if (order==1 && sort_type==1){
                            imgChapterOrder.setImageResource(R.mipmap.img_chapter_normal);
                        }else if (order==1 && sort_type==2){
                            imgChapterOrder.setImageResource(R.mipmap.img_chapter_flashback);
                        }else if (order==2 && sort_type==1){
                            imgChapterOrder.setImageResource(R.mipmap.img_chapter_flashback);
                        }else if (order==2 && sort_type==2){
                            imgChapterOrder.setImageResource(R.mipmap.img_chapter_normal);
                        }

                        // Putting a refreshed page in front keeps the pages in sequence on screen,
                        // because refresh always loads the page before the lowest one already
                        // shown.
                        if (isLoadMore){
                            allDataList.addAll(originalData);
                            mRecyclerviewChapters.loadMoreComplete();
                        }else {
                            //刷新时把数据插入到列表前面
                            allDataList.addAll(0,originalData);
                            mRecyclerviewChapters.refreshComplete();
                        }

                        // The buy bar shows only for a paid series that is not yet purchased; the
                        // price is multiplied by 100 before Utils.changeMoney formats it.
                        if (data.getPrice()>0 && !data.isPurchased()) {
                            rlBuy.setVisibility(View.VISIBLE);
                            tvPrice.setText("¥"+Utils.changeMoney(data.getPrice()*100)+" 立即购买");
                        } else {
                            rlBuy.setVisibility(View.GONE);
                        }
                        // From here on, data.getList().getData() and allDataList are the same
                        // list, so adapter positions index straight into data's chapter list.
                        data.getList().setData(allDataList);

                        //获取完成列表，更新标题后面的菜单
                        if (!data.isPurchased() && data.getPrice()>0){
                            tvPlayAll.setText("试听播放");
                        }else {
                            tvPlayAll.setText("播放全部");
                        }
                        // Both adapters are created on the first reply and only refreshed after
                        // that.
                        setAdapter();
                        setGroupAdapter();

                    }else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            // Only reports analytics for the collect toggle; a data value other than "collected"
            // or "uncollect" sends nothing.
            case "collectionState":
                if (result != null){
                    StateBean stateBean=gson.fromJson(result,StateBean.class);
                    if (stateBean.getCode()==200){
                        Map<String, String> attributes = new HashMap<String, String>();
                        attributes.put("source_id", String.valueOf(data.getId()));
                        attributes.put("source_title", data.getTitle());
                        attributes.put("source_type", "音频FM");
                        if (stateBean.getData().equals("collected")){
                            Utils.MobEventValue(this, "action_collect",attributes);
                        }else if(stateBean.getData().equals("uncollect")){
                            Utils.MobEventValue(this, "action_collect_cancel",attributes);
                        }
                    }else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            case "playAllTryListen":
                if (result != null){
                    broadCastListDetailBean=gson.fromJson(result,BroadCastListDetailBean.class);
                    if (broadCastListDetailBean.getCode()==200){
                        //得到试听集合
                        tryListenData=broadCastListDetailBean.getData();
                        // Finds where the tapped chapter sits in the free list; if tryListenId is
                        // -1 or not found, playback starts at index 0. Example: free ids [7, 9,
                        // 12] with tryListenId 9 gives position 1.
                        int position=0;
                        if (tryListenId>-1){
                            for (int i=0;i<tryListenData.getList().getData().size();i++){
                                if (tryListenId==tryListenData.getList().getData().get(i).getId()){
                                    position=i;
                                    break;
                                }
                            }
                        }
                        // Both page counters are 1 because the free list was fetched as a single
                        // page 1.
                        tryListenData.setRefreshPage(1);
                        tryListenData.setLoadMorePage(1);
                        tryListenData.setPlayBean(tryListenData.getList().getData().get(position));
                        tryListenData.setPlayPosition(position);
                        tryListenData.setOrder(order);
                        // The try flag, together with the free-only list, tells the player this is
                        // a trial session.
                        tryListenData.setTry(true);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("databean", tryListenData);
                        bundle.putString("from", "detail");
                        ActivityUtils.jumpToActivity((Activity) mContext, PlayBroadCastActivity.class, bundle);
                    }else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            // Purchase succeeded: the adapter's purchase flag, the buy bar, data and the play
            // label are updated only when the chapter adapter already exists.
            case "BuyMedia":
                if (result != null) {
                    BaseDataBean baseDataBean = gson.fromJson(result, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        if (broadcastDetailAdapter != null) {
                            broadcastDetailAdapter.setIsPurchased(true);
                            rlBuy.setVisibility(View.GONE);
                            data.setPurchased(true);
                            tvPlayAll.setText("播放全部");
                        }
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            // Second step of the buy flow started from tv_price: if the coins cover the price, the
            // buy request is sent and its reply returns as "BuyMedia"; otherwise the coin top-up
            // screen opens with the current balance.
            case "getUserInfo":
                if (result != null){
                    UserInfo userInfo=gson.fromJson(result,UserInfo.class);
                    int coins=userInfo.getData().getUser().getCoins();
                    // Price and id are read from broadCastListDetailBean, which is the most
                    // recently parsed detail or try-listen reply.
                    if (coins>=broadCastListDetailBean.getData().getPrice()){
                        requestNetGet(Httpurl.MAINAPI.getMediaInfo+"buy/"+broadCastListDetailBean.getData().getId(),"BuyMedia");
                    }else {
                        Bundle bundle=new Bundle();
                        bundle.putInt("coins",coins);
                        ActivityUtils.jumpToActivity(this,BuyCoinsActivity.class,bundle);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Builds the chapter-group grid once, with one cell per ten chapters and the count rounded up:
     * total 45 gives 4 + 1 = 5 groups, total 40 gives 4.
     */
    private void setGroupAdapter() {
        if (broadCastChapterAdapter==null){
            int num;
            int fullGroups=data.getList().getTotal()/10;
            int yushu=data.getList().getTotal()%10;
            if (yushu==0){
                num=fullGroups;
            }else {
                num=fullGroups+1;
            }
            mRecyclerviewGroup.setLayoutManager(new GridLayoutManager(this,4));
            broadCastChapterAdapter = new BroadCastChapterAdapter(BroadCastDetailsActivity.this, num);
            broadCastChapterAdapter.setOrder(order);
            broadCastChapterAdapter.setSortType(sort_type);
            // Tapping group p jumps the list to page p + 1. Both counters are set to that page so
            // refresh then loads the group before it and load-more the group after it.
            broadCastChapterAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    isLoadMore=false;
                    page=position+1;
                    refreshPage=page;
                    loadMorePage=page;
                    mRecyclerviewChapters.setNoMore(false);
                    //先清楚数据集合
                    allDataList.clear();
                    broadcastDetailAdapter.notifyDataSetChanged();
                    requestList(order,refreshPage);
                    //重置章节菜单状态
                    mRecyclerviewGroup.setVisibility(View.GONE);
                    mRecyclerviewChapters.setVisibility(View.VISIBLE);
                    //重置列表排序的图标
                    imgChapterGroup.setImageResource(R.mipmap.icon_chapter_expan);
                    imgPlayAll.setImageResource(R.mipmap.icon_broadcast_play_all);
                    llPlayAll.setClickable(true);
                    imgChapterOrder.setClickable(true);
                    if(order==1 && sort_type==1){
                        imgChapterOrder.setImageResource(R.mipmap.img_chapter_normal);
                    }else if (order==1 && sort_type==2){
                        imgChapterOrder.setImageResource(R.mipmap.img_chapter_flashback);
                    }else if (order==2 && sort_type==1){
                        imgChapterOrder.setImageResource(R.mipmap.img_chapter_flashback);
                    }else if (order==2 && sort_type==2){
                        imgChapterOrder.setImageResource(R.mipmap.img_chapter_normal);
                    }
                    tvPlayAll.setTextColor(Color.parseColor("#232830"));
                }
            });

            mRecyclerviewGroup.setAdapter(broadCastChapterAdapter);
        }else {
            // Later calls only pass the current order and sort_type; the group count stays as
            // computed from the first reply's total.
            broadCastChapterAdapter.setOrder(order);
            broadCastChapterAdapter.setSortType(sort_type);
            broadCastChapterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The adapter is given the allDataList reference itself, so clear and addAll on that list show
     * up after notifyDataSetChanged. Purchase state and price are fixed when the adapter is built
     * and change later only through setIsPurchased.
     */
    private void setAdapter() {
        if (broadcastDetailAdapter == null) {
            broadcastDetailAdapter = new BroadcastDetailAdapter(BroadCastDetailsActivity.this, allDataList,data.isPurchased(),data.getPrice());
            mRecyclerviewChapters.setAdapter(broadcastDetailAdapter);
            broadcastDetailAdapter.setCheckChangeListener(new BroadcastDetailAdapter.CheckChangeListerer() {
                @Override
                public void changed(boolean isChecked, int position) {
                    // Sends a toggle request for the chapter at this position; its reply only
                    // triggers analytics in the "collectionState" branch.
                    collectPosition = position;
                    int musicId = data.getList().getData().get(position).getId();
                    String url = Httpurl.MAINAPI.collectionclick + "media" + "&source_id=" + String.valueOf(musicId);
                    requestNetGet(url, "collectionState", false);
                }

                @Override
                public void itemClick(int position) {
                    // For a paid, unpurchased series the tapped chapter id is kept, and playback
                    // starts from the free-list reply at that chapter if it is free, otherwise at
                    // the first free chapter.
                    if (data.getPrice()>0 && !data.isPurchased()){
                        //未购买，试听播放
                        tryListenId=data.getList().getData().get(position).getId();
                        requestTryListenList(order,page);
                    }else {
                        // The current page window, order and tapped position go to the player
                        // along with the full list, so it can carry on from where the list stands.
                        data.setRefreshPage(refreshPage);
                        data.setLoadMorePage(loadMorePage);
                        data.setPlayBean(allDataList.get(position));
                        data.setPlayPosition(position);
                        data.setOrder(order);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("databean", data);
                        bundle.putString("from", "detail");
                        ActivityUtils.jumpToActivity((Activity) mContext, PlayBroadCastActivity.class, bundle);
                    }

                }

            });

        } else {
            broadcastDetailAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so no events reach this screen after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({2131296835, 2131298236, 2131297980, 2131297623, 2131298030, 2131296991, 2131297244, 2131296852,
            2131297131})
    public void onViewClicked(View view) {
        // A single handler routes every bound click by view id.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_share:
                // The description is turned into plain text and HTML-decoded before it is used as
                // the share summary.
                ShareUtils.ShareQuestionWeb(this,data.getTitle(),data.getShare_url(), HtmlUtil.htmlDecode(HtmlUtil.getTextFromHtml(data.getContent())),
                        "https://media.example/images/share/icon_share.png",umShareListener,String.valueOf(data.getId()),"音频FM-电台",data.getTitle());
                break;
            case R.id.ll_chapter_group:
                setChapterGroupHidden();
                break;
            case R.id.img_chapter_order:
                setChapterOrder();
                break;
            case R.id.ll_play_all:
                // A free or purchased series plays the whole loaded list from its first chapter;
                // otherwise trial playback starts at the first free chapter because tryListenId is
                // reset to -1.
                if (data.isPurchased() || data.getPrice()<=0){
                    playAll();
                }else {
                    //试听播放
                    tryListenId=-1;
                    requestTryListenList(order,page);
                }
                break;
            case R.id.tv_description:
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", data);
                ActivityUtils.jumpToActivity(BroadCastDetailsActivity.this, BroadCastIntroduceActivity.class, bundle);

                break;
            case R.id.tv_price:
                //购买
                Map<String, String> map_buy = new HashMap<>();
                map_buy.put("phone", LoginUtils.getPhone(BroadCastDetailsActivity.this));
                map_buy.put("attr", String.valueOf(id));
                DataStatisticsUtils.reportEvent(this, "e_audio_module_buy", map_buy);

                // The user id stored in preferences selects whose coin balance is fetched.
                if (LoginUtils.isNotNeedLogin(BroadCastDetailsActivity.this)){
                    String userid = (String) SPUtils.getParam(BroadCastDetailsActivity.this, "userId", "");
                    requestNetGet(Httpurl.TEACHAPI.getUserInfo + userid, "getUserInfo");
                }
                break;
            case R.id.tv_buy_vip:
                Map<String, String> map_buy_vip = new HashMap<>();
                map_buy_vip.put("phone", LoginUtils.getPhone(BroadCastDetailsActivity.this));
                map_buy_vip.put("attr", String.valueOf(id));
                DataStatisticsUtils.reportEvent(this, "e_audio_module_buy_vip", map_buy_vip);

                // The VIP dialog opens only when the login check passes; the analytics event is
                // sent either way.
                if (LoginUtils.isNotNeedLogin(BroadCastDetailsActivity.this)){
                    showBuyDialog();
                }
                break;

        }
    }


    /**
     * The dialog's pay callback ignores the chosen days and price and just opens the member-rights
     * screen.
     */
    private void showBuyDialog() {
        BuyMemberDialog dialog = new BuyMemberDialog(BroadCastDetailsActivity.this);
        dialog.setType(true, 0, "");
        dialog.setBuyMemberListener(new BuyMemberDialog.BuyMemberCallBack() {
            @Override
            public void pay(int memberDay, String price) {
                ActivityUtils.jumpToActivity(BroadCastDetailsActivity.this, MemberRightActivity.class, null);
            }
        });
        dialog.show();
    }
    //播放全部
    private void playAll() {
        // Starts at index 0 of allDataList, the first chapter currently loaded rather than
        // necessarily chapter 1 of the series, and passes the page counters so the player can keep
        // paging from there.
        data.setRefreshPage(refreshPage);
        data.setLoadMorePage(loadMorePage);
        data.setPlayBean(allDataList.get(0));
        data.setPlayPosition(0);
        data.setOrder(order);
        Bundle bundle = new Bundle();
        bundle.putSerializable("databean", data);
        bundle.putString("from", "detail");
        ActivityUtils.jumpToActivity((Activity) mContext, PlayBroadCastActivity.class, bundle);
    }
    //展示章节分组
    private void setChapterGroupHidden() {
        // Switches between the chapter list and the group grid. While the grid is shown, play-all
        // and the order button are not clickable and use grey icons, and the label keeps its
        // colour with a lower alpha.
        if (mRecyclerviewChapters.getVisibility() == View.VISIBLE) {
            mRecyclerviewGroup.setVisibility(View.VISIBLE);
            mRecyclerviewChapters.setVisibility(View.GONE);
            imgChapterGroup.setImageResource(R.mipmap.icon_chapter_pack);
            imgPlayAll.setImageResource(R.mipmap.icon_broadcast_play_all_grey);
            llPlayAll.setClickable(false);
            imgChapterOrder.setClickable(false);
            if(order==1 && sort_type==1){
                imgChapterOrder.setImageResource(R.mipmap.img_chapter_normal_grey);
            }else if (order==1 && sort_type==2){
                imgChapterOrder.setImageResource(R.mipmap.img_chapter_flashback_grey);
            }else if (order==2 && sort_type==1){
                imgChapterOrder.setImageResource(R.mipmap.img_chapter_flashback_grey);
            }else if (order==2 && sort_type==2){
                imgChapterOrder.setImageResource(R.mipmap.img_chapter_normal_grey);
            }
            tvPlayAll.setTextColor(Color.parseColor("#4D232830"));
        } else {
            mRecyclerviewGroup.setVisibility(View.GONE);
            mRecyclerviewChapters.setVisibility(View.VISIBLE);
            imgChapterGroup.setImageResource(R.mipmap.icon_chapter_expan);
            imgPlayAll.setImageResource(R.mipmap.icon_broadcast_play_all);
            llPlayAll.setClickable(true);
            imgChapterOrder.setClickable(true);
            if(order==1 && sort_type==1){
                imgChapterOrder.setImageResource(R.mipmap.img_chapter_normal);
            }else if (order==1 && sort_type==2){
                imgChapterOrder.setImageResource(R.mipmap.img_chapter_flashback);
            }else if (order==2 && sort_type==1){
                imgChapterOrder.setImageResource(R.mipmap.img_chapter_flashback);
            }else if (order==2 && sort_type==2){
                imgChapterOrder.setImageResource(R.mipmap.img_chapter_normal);
            }
            tvPlayAll.setTextColor(Color.parseColor("#232830"));
        }
    }

    private void setChapterOrder() {
        /**章节排序  1:正序 2:倒序*/
        mRecyclerviewChapters.setNoMore(false);
        if (order==1 && sort_type==1){
            order=2;
            page=1;
            isLoadMore=false;
            refreshPage=1;
            loadMorePage=1;
            //先清楚数据集合
            allDataList.clear();
            broadcastDetailAdapter.notifyDataSetChanged();
            requestList(order,refreshPage);
            setGroupAdapter();
            // The icon is set at once for the new order, using the same rule the reply handler
            // applies when it sets the icon again.
            imgChapterOrder.setImageResource(R.mipmap.img_chapter_flashback);
        }else if (order==1 && sort_type==2){
            order=2;
            page=1;
            isLoadMore=false;
            refreshPage=1;
            loadMorePage=1;
            //先清楚数据集合
            allDataList.clear();
            broadcastDetailAdapter.notifyDataSetChanged();
            requestList(order,refreshPage);
            setGroupAdapter();
            imgChapterOrder.setImageResource(R.mipmap.img_chapter_normal);
        }else if (order==2 && sort_type==1){
            order=1;
            page=1;
            isLoadMore=false;
            refreshPage=1;
            loadMorePage=1;
            //先清楚数据集合
            allDataList.clear();
            broadcastDetailAdapter.notifyDataSetChanged();
            requestList(order,refreshPage);
            setGroupAdapter();
            imgChapterOrder.setImageResource(R.mipmap.img_chapter_normal);
        }else if (order==2 && sort_type==2){
            order=1;
            page=1;
            isLoadMore=false;
            refreshPage=1;
            loadMorePage=1;
            //先清楚数据集合
            allDataList.clear();
            broadcastDetailAdapter.notifyDataSetChanged();
            requestList(order,refreshPage);
            setGroupAdapter();
            imgChapterOrder.setImageResource(R.mipmap.img_chapter_flashback);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCollection(EventBean event) {
        // The event message holds a chapter id as text; the first matching chapter in the loaded
        // list has its collected flag flipped.
        if (event.getTag().equals("collectPlayMusic")) {
            for (int i = 0; i < allDataList.size(); i++) {
                if (String.valueOf(allDataList.get(i).getId()).equals(event.getMessage())) {
                    allDataList.get(i).setIsCollected(!allDataList.get(i).isCollected());
                    break;
                }
            }
            broadcastDetailAdapter.notifyDataSetChanged();
        }else if (event.getTag().equals("buyVip")){
            // A VIP purchase marks the series purchased and hides the buy bar; the adapter's
            // purchase flag and the play label are not changed on this path.
            data.setPurchased(true);
            rlBuy.setVisibility(View.GONE);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMusicControlBean(MusicControlBean musicControlBean) {
        // Only a play state of 1 is handled: the matching chapter is marked as playing and every
        // other loaded chapter is cleared, so at most one item shows as playing. The null check
        // covers events that arrive before the first reply has built the adapter.
        if (musicControlBean.getDataBean().getPlayBean().getPlayStates()==1){
            //设置播放状态，这里主要保证跟播放控制一致
            for (int i = 0; i < allDataList.size(); i++) {
                if (allDataList.get(i).getId()== musicControlBean.getDataBean().getPlayBean().getId()){
                    allDataList.get(i).setPlayStates(1);
                }else {
                    allDataList.get(i).setPlayStates(0);
                }
            }
            if (broadcastDetailAdapter != null) {
                broadcastDetailAdapter.notifyDataSetChanged();
            }
        }

    }

}
