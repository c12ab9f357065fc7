package com.landatec.aidu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.landatec.aidu.activity.AllSearchResultActivity;
import com.landatec.aidu.activity.BannerArticleDetailsActivity;
import com.landatec.aidu.activity.BroadCastDetailsActivity;
import com.landatec.aidu.activity.SearchActivity;
import com.landatec.aidu.activity.PlayCourseActivity;
import com.landatec.aidu.activity.PlayPreviouslyLiveActivity;
import com.landatec.aidu.activity.TikTokActivity;
import com.landatec.aidu.activity.CancerEncyclopediaActivity;
import com.landatec.aidu.activity.H5DetailActivity;
import com.landatec.aidu.activity.CancerEncyclopediaDetailActivity;
import com.landatec.aidu.activity.QuickAnswerActivity;
import com.landatec.aidu.activity.WallBulletinActivity;
import com.landatec.aidu.activity.WallBulletinDetailActivity;
import com.landatec.aidu.fragment.search.SearchArticleFragment;
import com.landatec.aidu.fragment.search.SearchExperienceCircleFragment;
import com.landatec.aidu.fragment.search.SearchFAQsFragment;
import com.landatec.aidu.fragment.search.SearchTopicFragment;
import com.landatec.aidu.fragment.search.SearchWallBulletinFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the home tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends JobsTestBase {

    @Before
    public void loggedIn() {
        logIn("8");
    }

    static final String HOME = "{code:200,data:{banners:[],newsflash:{title:'快讯',subtitle:'今日抗癌快讯'},"
            + "groups:[{groupId:'g1',name:'肺癌群',joined:true}],searchKeywords:{data:[{title:'肺癌'}]}}}";

    /** The home tab loads the page and the feed, shows them, and an article item opens the article. */
    @Test
    public void homeFeedShowsAndOpensArticle() {
        reply("/api/v4000/index", HOME);
        reply("/api/v4000/recommendation", "{code:200,data:{last_page:1,data:["
                + "{source_type:'Article',source:{id:77,title:'化疗期间的饮食',summary:'s'},user:{name:'编辑'}}]}}");
        app.launch(MainActivity.class);
        assertEquals("今日抗癌快讯", text("tv_quick_msg_content"));
        assertTrue(app.screen(), app.screen().contains("化疗期间的饮食"));
        app.tapItem("mRecyclerview_recommend", 0);
        assertEquals(BannerArticleDetailsActivity.class, app.top().getClass());
        assertEquals("77", app.top().getIntent().getExtras().getString("articleID"));
    }

    /** A next page of the feed refused by the server closes the footer, and the next pull asks for that page again. */
    @Test
    public void feedPageFailureRetriesSamePage() {
        reply("/api/v4000/index", HOME);
        reply("/api/v4000/recommendation?page=1", "{code:200,data:{last_page:3,data:["
                + "{source_type:'Article',source:{id:77,title:'化疗期间的饮食',summary:'s'},user:{name:'编辑'}}]}}");
        reply("/api/v4000/recommendation?page=2", "{code:500,message:'服务繁忙'}");
        app.launch(MainActivity.class);
        app.more("mSmartRefreshLayout");
        app.more("mSmartRefreshLayout");
        assertEquals(paths(), 2, requests("/api/v4000/recommendation?page=2").size());
        assertFalse(wasSent("/api/v4000/recommendation?page=3"));
    }

    /** The feed's ad picture spans its row, and an article row shows no empty badge box. */
    @Test
    public void feedAdSpansRowAndArticleHasNoBadge() {
        reply("/api/v4000/recommendation", "{code:200,data:{last_page:1,data:[{source_type:'Ad',source:{id:5,logo_url:''}},"
                + "{source_type:'Article',source:{id:77,title:'化疗期间的饮食',summary:'s'},user:{name:'编辑'}}]}}");
        app.launch(MainActivity.class);
        RecyclerView feed = (RecyclerView) app.find("mRecyclerview_recommend");
        assertTrue(feed.getChildAt(0).findViewById(R.id.img_advertising).getWidth() > feed.getWidth() / 2);
        assertFalse(feed.getChildAt(1).findViewById(R.id.img_captain).isShown());
    }

    /** A popup ad carries a server-driven link; tapping it opens that screen with the link's id. */
    @Test
    public void popupAdOpensItsLink() {
        reply("/api/modal", "{code:200,data:{data:[{id:'1',modal:'media_show',source:'5',title:'电台上新'}]}}");
        app.launch(MainActivity.class);
        app.tap("img_banner");
        assertEquals(BroadCastDetailsActivity.class, app.top().getClass());
        assertEquals("5", app.top().getIntent().getExtras().getString("id"));
    }

    /** An H5 page's jump message for a broadcast ("/audioShare") opens that album. */
    @Test
    public void h5JumpOpensBroadcast() throws Exception {
        open(new Intent(context, H5DetailActivity.class).putExtra("url", url("h5/activity")));
        Object page = shadowOf((WebView) app.find("mWebview")).getJavascriptInterface("injectedObject");
        page.getClass().getMethod("jumpLocalActivity", String.class).invoke(page, "{\"urlName\":\"/audioShare\",\"id\":\"6\"}");
        assertEquals(BroadCastDetailsActivity.class, top().getClass());
        assertEquals("6", app.top().getIntent().getExtras().getString("id"));
    }

    /** The "help a friend" popup shows the friend first; its confirm button joins the activity it names and shows the success. */
    @Test
    public void helpPopupJoinsActivity() {
        reply("/api/v4000/activityModal", "{code:200,data:{activity:{id:'9',confirm_button:'c',cancel_button:'n'},user:{name:'小明'}}}");
        app.launch(MainActivity.class);
        assertEquals("小明", text("tv_user_name"));
        assertFalse(app.screen(), app.screen().contains("您为小明助力成功"));
        app.tap("img_btn_one");
        sent("POST /api/v4000/activity/9");
        assertTrue(app.screen(), app.screen().contains("您为小明助力成功"));
        assertFalse(app.screen(), app.screen().contains("img_btn_one"));
    }

    /** Search from home: hot words shown, a typed word opens the results, which search for it. */
    @Test
    public void searchShowsResultsForTypedWord() {
        reply("/api/v2/hotSearch", "{code:200,data:['靶向药','免疫治疗']}");
        reply("/api/v2/search/medias", "{code:200,data:{data:[{id:'3',subject:'肺癌电台',content:'c'}]}}");
        app.launch(MainActivity.class);
        app.tap("rl_search");
        assertEquals(SearchActivity.class, app.top().getClass());
        assertTrue(app.screen(), app.screen().contains("免疫治疗"));
        app.type("mEdittext", "肺癌");
        app.tap("tv_search");
        assertEquals(AllSearchResultActivity.class, app.top().getClass());
        assertEquals("肺癌", app.top().getIntent().getExtras().getString("content"));
        app.settle(500);
        sent("GET /api/v2/search/medias?word=%E8%82%BA%E7%99%8C");
        assertTrue(app.screen(), app.screen().contains("肺癌电台"));
    }

    /** A searched word with an underscore is kept whole in the search history. */
    @Test
    public void searchHistoryKeepsWordWithUnderscore() {
        reply("/api/v2/hotSearch", "{code:200,data:['靶向药']}");
        open(new Intent(context, SearchActivity.class).putExtra("from", "home"));
        app.type("mEdittext", "EGFR_T790M");
        app.tap("tv_search");
        assertEquals(AllSearchResultActivity.class, app.top().getClass());
        open(new Intent(context, SearchActivity.class).putExtra("from", "home"));
        assertTrue(app.screen(), shows("EGFR_T790M"));
    }

    /** After the last page of one word's results, a new word's next page still loads, on the 经验, 话题 and 文章 tabs. */
    @Test
    public void newSearchLoadsItsNextPage() {
        String[][] tabs = {{"2", "experience", "{id:'12',subject:'心得',content:'c',images:[],user:{name:'晴天'}}"},
                {"3", "answers", "{id:'9',question_title:'术后',content:'散步'}"},
                {"5", "articles", "{id:'8',subject:'靶向药',module:'2',created_at:'2026-05-01 10:00:00',show_views:'1'}"}};
        for (String[] tab : tabs) {
            reply("/api/v2/search/" + tab[1] + "?word=ALK", "{code:200,data:{last_page:1,data:[" + tab[2] + "]}}");
            reply("/api/v2/search/" + tab[1] + "?word=EGFR", "{code:200,data:{last_page:2,data:[" + tab[2] + "]}}");
        }
        open(new Intent(context, AllSearchResultActivity.class).putExtra("content", "ALK"));
        for (String[] tab : tabs) {
            app.page("mViewPager", Integer.parseInt(tab[0]));
            app.more("mSmartRefreshLayout");
        }
        app.type("mEdittext", "EGFR");
        app.tap("tv_search");
        for (String[] tab : tabs) {
            app.page("mViewPager", Integer.parseInt(tab[0]));
            app.more("mSmartRefreshLayout");
            sent("GET /api/v2/search/" + tab[1] + "?word=EGFR&page=2");
        }
    }

    /**
     * On the 快报, 经验, 话题, 问答 and 文章 tabs a next page that fails adds nothing (not the cached first page), and
     * the next pull asks for the failed page again, not for an earlier one.
     */
    @Test
    public void searchPageFailureAsksThatPageAgain() {
        Object[][] tabs = {{1, "newsflash", "{id:31,title:'医保',subtitle:'s',created_at:'2026-12-14 08:30:00',media:'',duration:'02:05'}", SearchWallBulletinFragment.class},
                {2, "experience", "{id:'12',subject:'心得',content:'c',images:[],user:{name:'晴天'}}", SearchExperienceCircleFragment.class},
                {3, "answers", "{id:'9',question_title:'术后',content:'散步'}", SearchTopicFragment.class},
                {4, "paidQuestions", "{id:'31',subject:'白细胞低',content:'c',answers:'2',deadline:'2099-01-01 00:00:00',user:{name:'甲'}}", SearchFAQsFragment.class},
                {5, "articles", "{id:'8',subject:'靶向药',module:'2',created_at:'2026-05-01 10:00:00',show_views:'1'}", SearchArticleFragment.class}};
        for (Object[] tab : tabs) {
            reply("/api/v2/search/" + tab[1] + "?word=ALK&page=1", "{code:200,data:{last_page:3,data:[" + tab[2] + "]}}");
        }
        open(new Intent(context, AllSearchResultActivity.class).putExtra("content", "ALK"));
        for (Object[] tab : tabs) {
            String page = "/api/v2/search/" + tab[1] + "?word=ALK&page=";
            app.page("mViewPager", (Integer) tab[0]);
            app.more("mSmartRefreshLayout");
            sent(page + "2");
            assertEquals((String) tab[1], 1, shownRows((Class<?>) tab[3]));
            reply(page + "2", "{code:200,data:{last_page:3,data:[" + tab[2] + "]}}");
            app.more("mSmartRefreshLayout");
            app.more("mSmartRefreshLayout");
            app.more("mSmartRefreshLayout");
            assertTrue(paths(), sent("/api/v2/search/" + tab[1]).getPath().startsWith(page + "3&"));
            assertEquals(paths(), 2, requests(page + "2").size());
        }
    }

    private int shownRows(Class<?> tab) {
        for (Fragment f : ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return ((RecyclerView) f.getView().findViewById(R.id.mRecyclerview)).getAdapter().getItemCount();
            }
        }
        throw new IllegalStateException("no tab " + tab);
    }

    /** 百科 tab: a new word with no related cancers no longer shows the earlier word's cancers. */
    @Test
    public void encyclopediaSearchDropsEarlierCancers() {
        reply("/api/v2/search/cancers?word=ALK", "{code:200,data:{data:[],cancers:[{id:'4',name:'肺癌',description:'最常见的恶性肿瘤之一',cover_url:''}]}}");
        reply("/api/v2/search/cancers?word=EGFR", "{code:200,data:{data:[],cancers:[]}}");
        open(new Intent(context, AllSearchResultActivity.class).putExtra("content", "ALK"));
        app.page("mViewPager", 6);
        assertTrue(app.screen(), shows("最常见的恶性肿瘤之一"));
        app.type("mEdittext", "EGFR");
        app.tap("tv_search");
        sent("GET /api/v2/search/cancers?word=EGFR");
        assertFalse(app.screen(), shows("最常见的恶性肿瘤之一"));
    }

    /** An article opens its page with the token, shows its collected state, and a written comment is sent and listed. */
    @Test
    public void articleShowsAndTakesComment() {
        reply("/home/articles/detail", "{code:200,data:{article:{id:'77',title:'化疗期间的饮食',detail_url:'"
                + url("/h5/article?id=77") + "',isCollected:true}}}");
        reply("/api/tw/comment", "{code:200,data:{data:{id:'5',content:'写得真好',created_at:'2026-01-02 10:00:00',user:{id:'2',name:'小明'}}}}");
        Activity article = open(new Intent(context, BannerArticleDetailsActivity.class).putExtra("articleID", "77"));
        sent("GET /home/articles/detail?id=77");
        assertTrue(((CheckBox) app.find("mCheckbox_collection")).isChecked());
        assertTrue(shadowOf((WebView) app.find("mWebview")).getLastLoadedUrl().endsWith("/h5/article?id=77&token=t"));
        String body = comment("写得真好");
        assertTrue(body, body.contains("source_type=article") && body.contains("source_id=77") && body.contains("parent_id=0"));
        assertTrue(app.screen(), app.screen().contains("写得真好"));
        assertEquals(article, app.top());
    }

    /** When the article does not come, its share icon does nothing and the screen stays. */
    @Test
    public void articleShareBeforeLoadStays() {
        Activity article = open(new Intent(context, BannerArticleDetailsActivity.class).putExtra("articleID", "77"));
        sent("GET /home/articles/detail?id=77");
        app.tap("img_share");
        assertEquals(article, app.top());
    }

    /**
     * Home newsflash ticker opens the wall; a post opens its detail with title and duration;
     * 写评论 shows the comment field, which is hidden before, and 发送 posts the comment and lists it.
     */
    @Test
    public void newsflashWallOpensPost() {
        reply("/api/v4000/index", HOME);
        reply("/api/v4000/newsflash?", "{code:200,data:{last_page:1,data:[{id:31,title:'新药获批',subtitle:'PD-1 新适应症'}]}}");
        reply("/api/v4000/newsflash/31", "{code:200,data:{id:31,title:'新药获批',subtitle:'PD-1 新适应症',content:'<p>x</p>',duration:125}}");
        app.launch(MainActivity.class);
        app.tap("tv_quick_msg_content");
        assertEquals(WallBulletinActivity.class, app.top().getClass());
        assertTrue(app.screen(), app.screen().contains("新药获批"));
        app.tapItem("mRecyclerview", 1);
        assertEquals(WallBulletinDetailActivity.class, app.top().getClass());
        assertEquals(31, app.top().getIntent().getExtras().getInt("Id"));
        assertEquals("PD-1 新适应症", text("tv_title"));
        assertEquals("02 : 05", text("tv_end_time"));
        assertEquals(View.GONE, app.find("ll_comment").getVisibility());
        reply("/api/tw/comment", "{code:200,data:{data:{id:7,user:{name:'度友'},content:'谢谢',created_at:'2026-12-17 09:30:00'}}}");
        String form = comment("谢谢");
        assertTrue(form, form.contains("source_type=newsflash") && form.contains("source_id=31") && form.contains("content=谢谢"));
        assertTrue(app.screen(), app.screen().contains("谢谢"));
    }

    /** A newsflash post's comments come in three pages; each pull at the list's end asks for the next, up to page 3. */
    @Test
    public void newsflashCommentsLoadEachPage() {
        reply("/api/v4000/newsflash/31", "{code:200,data:{id:31,title:'新药获批',content:'<p>x</p>'}}");
        replyCommentPages("newsflash", 31, 3);
        open(new Intent(context, WallBulletinDetailActivity.class).putExtra("Id", 31));
        app.more("mSmartRefreshLayout");
        sent("GET /api/tw/comment?source_type=newsflash&source_id=31&page=2");
        app.more("mSmartRefreshLayout");
        sent("GET /api/tw/comment?source_type=newsflash&source_id=31&page=3");
    }

    /** An article's comments page once the article's page is at its end: page 2, then 3. */
    @Test
    public void articleCommentsLoadEachPage() {
        reply("/home/articles/detail", "{code:200,data:{article:{id:'77',title:'化疗期间的饮食',detail_url:'"
                + url("/h5/article?id=77") + "'}}}");
        replyCommentPages("article", 77, 3);
        open(new Intent(context, BannerArticleDetailsActivity.class).putExtra("articleID", "77"));
        app.waitSeconds(2);
        app.more("mSmartRefreshLayout");
        sent("GET /api/tw/comment?source_type=article&source_id=77&page=2");
        app.more("mSmartRefreshLayout");
        sent("GET /api/tw/comment?source_type=article&source_id=77&page=3");
    }

    /** Writes a comment with 写评论 and 发送, and gives the form that was posted. */
    private String comment(String text) {
        app.tap("tv_write_comment");
        app.type("mEdittext_comment", text);
        app.tap("tv_send");
        return body("POST /api/tw/comment");
    }

    /** Quick answers list; the search key with no word only asks for one, and a typed word searches them and replaces the list. */
    @Test
    public void quickAnswerSearchesWord() {
        reply("/api/v4000/cancerWiki?page", "{code:200,data:{last_page:1,data:[{id:1,finalized_title:'化疗掉发吗',finalized_content:'会'}]}}");
        reply("/api/v4000/cancerWiki?word", "{code:200,data:{last_page:1,data:[{id:2,finalized_title:'靶向药耐药怎么办',finalized_content:'换药'}]}}");
        app.launch(MainActivity.class);
        app.tap("rl_quick_answer");
        assertEquals(QuickAnswerActivity.class, app.top().getClass());
        assertTrue(app.screen(), app.screen().contains("化疗掉发吗"));
        ((TextView) app.find("mEdittext")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", toast());
        assertFalse(wasSent("GET /api/v4000/cancerWiki?word"));
        app.type("mEdittext", "靶向");
        app.tap("tv_search");
        sent("GET /api/v4000/cancerWiki?word=%E9%9D%B6%E5%90%91&page=1");
        assertTrue(app.screen(), app.screen().contains("靶向药耐药怎么办"));
        assertFalse(app.screen(), app.screen().contains("化疗掉发吗"));
    }

    /** The encyclopedia lists cancers; one opens its detail with title and seven sections. */
    @Test
    public void encyclopediaOpensCancer() {
        reply("/api/v1500/cancers", "{code:200,data:{data:[{id:'4',name:'肺癌'}]}}");
        reply("/api/v1500/cancers/4", "{code:200,data:{cancer:{id:'4',title:'肺癌',overview:'概述文',supports:3}}}");
        app.launch(MainActivity.class);
        app.tap("ll_encyclopedia");
        assertEquals(CancerEncyclopediaActivity.class, app.top().getClass());
        app.tapItem("mRecyclerview", 0);
        assertEquals(CancerEncyclopediaDetailActivity.class, app.top().getClass());
        assertEquals("4", app.top().getIntent().getExtras().getString("cancerId"));
        assertEquals("肺癌", text("tv_toolbar_title"));
        assertEquals(7, ((ViewPager) app.find("mViewPager")).getAdapter().getCount());
    }

    /** A section's article list loads its next page from the same category (概述 is category 1). */
    @Test
    public void encyclopediaArticlesNextPageKeepsCategory() {
        String rows = rows(10, i -> "{id:'" + i + "',title:'文章" + i + "',created_at:'2026-12-10 10:00:00'}");
        reply("/api/v1500/cancer/article", "{code:200,data:{data:{last_page:2,data:[" + rows + "]}}}");
        reply("/api/v1500/cancers/4", "{code:200,data:{cancer:{id:'4',title:'肺癌',overview:'概述文',supports:3}}}");
        open(new Intent(context, CancerEncyclopediaDetailActivity.class).putExtra("cancerId", "4"));
        app.more("mSmartRefreshLayout");
        sent("GET /api/v1500/cancer/article?module=2&page=2&cancers=4&category_id=1");
    }


    /**
     * The feed's routing rule: the item's source_type picks the screen and its extras (a course
     * chapter gives the chapter and course ids as strings; a tweet with play info is a short video;
     * a live is a replay).
     */
    @Test
    public void feedItemsOpenBySourceType() {
        String play = "playInfo:{VideoBase:{CoverURL:''},PlayInfoList:{PlayInfo:[{Width:720,Height:1280}]}}";
        reply("/api/v4000/recommendation", "{code:200,data:{last_page:1,data:["
                + "{source_type:'Chapter',source:{id:31,course_id:'3',title:'第一课'," + play + "},user:{name:'a',info:''}},"
                + "{source_type:'Tweet',source:{id:43,content:'康复操',images:[]," + play + "},user:{name:'b',info:''}},"
                + "{source_type:'Live',source:{id:12,title:'直播回放',logo_url:''},user:{name:'c',info:''}}]}}");
        app.launch(MainActivity.class);
        Activity home = app.top();
        app.tapItem("mRecyclerview_recommend", 0);
        assertEquals(PlayCourseActivity.class, app.top().getClass());
        assertEquals("31", app.top().getIntent().getExtras().getString("chapterId"));
        assertEquals("3", app.top().getIntent().getExtras().getString("id"));
        app.top().finish();
        app.settle(300);
        assertEquals(home, app.top());
        app.tapItem("mRecyclerview_recommend", 1);
        assertEquals(TikTokActivity.class, app.top().getClass());
        assertEquals(43, app.top().getIntent().getExtras().getInt("recordId"));
        app.top().finish();
        app.settle(300);
        app.tapItem("mRecyclerview_recommend", 2);
        assertEquals(PlayPreviouslyLiveActivity.class, app.top().getClass());
        assertEquals(12, app.top().getIntent().getExtras().getInt("id"));
    }

    /** The error path of the quick Q&A: a reply with a code other than 200 shows the server's message and keeps the list shown. */
    @Test
    public void quickAnswerErrorKeepsListAndShowsMessage() {
        reply("/api/v4000/cancerWiki?page", "{code:200,data:{last_page:1,data:[{id:1,finalized_title:'化疗掉发吗',finalized_content:'会'}]}}");
        reply("/api/v4000/cancerWiki?word", "{code:422,message:'关键词过长'}");
        open(new Intent(context, QuickAnswerActivity.class).putExtra("from", "test"));
        app.type("mEdittext", "很长很长的词");
        app.tap("tv_search");
        assertEquals("关键词过长", ShadowToast.getTextOfLatestToast());
        assertTrue(app.screen(), app.screen().contains("化疗掉发吗"));
    }

    /** A home banner of type 2: its url "course/<id>" is parsed into the course page with that id. */
    @Test
    public void bannerLinkOpensCourse() {
        reply("/api/v4000/index", "{code:200,data:{banners:[{id:7,type:2,url:'course/3',title:'靶向课',logo_url:''}],"
                + "searchKeywords:{data:[]}}}");
        app.launch(MainActivity.class);
        ViewPager pages = (ViewPager) ((ViewGroup) app.find("banner")).getChildAt(0);
        assertEquals(2000, pages.getAdapter().getCount());
        if (pages.getCurrentItem() % 2 == 0) {
            pages.setCurrentItem(pages.getCurrentItem() + 1, false);
            app.settle(100);
        }
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                pages.getChildAt(i).performClick();
            }
        }
        app.settle(300);
        assertEquals(PlayCourseActivity.class, app.top().getClass());
        assertEquals("3", app.top().getIntent().getExtras().getString("id"));
    }
}

