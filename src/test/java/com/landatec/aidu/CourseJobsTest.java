package com.landatec.aidu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.landatec.aidu.activity.BannerClassRoomActivity;
import com.landatec.aidu.activity.BannerDetailActivity;
import com.landatec.aidu.activity.BuyCourseActivity;
import com.landatec.aidu.activity.HomePageBannerLiveActivity;
import com.landatec.aidu.activity.PlayPreviouslyLiveActivity;
import com.landatec.aidu.activity.CourseActivity;
import com.landatec.aidu.activity.MyCourseActivity;
import com.landatec.aidu.activity.MyCourseDetailActivity;
import com.landatec.aidu.activity.PlayCourseActivity;
import com.landatec.aidu.adapter.SearchPaymentAdapter;
import com.landatec.aidu.bean.ClassBean;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of courses and live. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class CourseJobsTest extends JobsTestBase {

    @Before
    public void loggedIn() {
        logIn("8");
    }

    private static String course(int price, int purchased) {
        return "{code:200,data:{course:{id:3,title:'肺癌靶向治疗课',summary:'十节课讲透靶向药',sales:'120',price:" + price
                + ",isPurchased:" + purchased + "},chapters:[{id:31,title:'第一课',is_free:1},{id:32,title:'第二课',is_free:0}]}}";
    }

    private Activity openCourse(String json) {
        reply("/api/v2100/courses/3", json);
        return open(new Intent(context, PlayCourseActivity.class).putExtra("id", "3"));
    }

    /** Courses from home; a free course opens, shows its detail and plays its first chapter. */
    @Test
    public void courseListOpensAndPlaysCourse() {
        reply("/api/v1500/course?page=", "{code:200,data:{last_page:1,data:[{id:3,title:'肺癌靶向治疗课',chapters_count:2,views:120}]}}");
        reply("/api/v2100/courses/3", course(0, 0));
        reply("/api/v3000/getPlayInfo/31", "{code:200,data:{RequestId:'r',VideoBase:{Title:'第一课'},"
                + "PlayInfoList:{PlayInfo:[{PlayURL:'" + url("/video/31.mp4") + "'}]}}}");
        app.launch(MainActivity.class);
        app.tap("ll_course");
        assertEquals(CourseActivity.class, app.top().getClass());
        assertTrue(app.screen(), app.screen().contains("2节课 · 120人学习"));
        app.tapItem("mRecyclerview", 1);
        assertEquals(PlayCourseActivity.class, app.top().getClass());
        assertEquals("3", app.top().getIntent().getExtras().getString("id"));
        assertEquals("肺癌靶向治疗课", text("tv_course_title"));
        assertEquals("2", text("tv_diversity_num"));
        assertTrue(app.screen(), app.screen().contains("第二课"));
        assertEquals(View.GONE, app.find("rl_buy").getVisibility());
        sent("GET /api/v3000/getPlayInfo/31");
    }

    /** A next page of the course list that comes back with an error is asked for again on the next pull. */
    @Test
    public void courseListAsksFailedPageAgain() {
        String courses = rows(10, i -> "{id:" + i + ",title:'课程" + i + "',chapters_count:2,views:120}");
        reply("/api/v1500/course?page=1", "{code:200,data:{last_page:3,data:[" + courses + "]}}");
        reply("/api/v1500/course?page=2", "{code:500,message:'服务繁忙'}");
        open(new Intent(context, CourseActivity.class));
        app.more("mRecyclerview");
        int asked = requests("GET /api/v1500/course?page=2").size();
        assertTrue(paths(), asked > 0);
        app.more("mRecyclerview");
        assertTrue(paths(), requests("GET /api/v1500/course?page=2").size() > asked);
        assertFalse(paths(), wasSent("GET /api/v1500/course?page=3"));
    }

    /** A course that has no chapters yet stays open when its share icon is tapped. */
    @Test
    public void shareCourseWithoutChaptersStays() {
        Activity player = openCourse("{code:200,data:{course:{id:3,title:'肺癌靶向治疗课',summary:'即将上线',sales:'0',price:20,"
                + "isPurchased:0},chapters:[]}}");
        app.tap("img_video_share");
        assertEquals(player, top());
    }

    /** Buying a paid course with coins: the buy screen gets price, coins and id, buys, and the course unlocks. */
    @Test
    public void buyCourseWithCoinsUnlocksIt() {
        Activity player = openCourse(course(20, 0));
        assertEquals(View.VISIBLE, app.find("rl_buy").getVisibility());
        reply("/api/v1/users/show?id=8", "{code:200,data:{user:{id:8,coins:50}}}");
        reply("/api/v1/courses/buy?id=3", "{code:200,message:'ok'}");
        app.tap("tv_price");
        assertEquals(BuyCourseActivity.class, app.top().getClass());
        assertEquals("20", app.top().getIntent().getExtras().getString("price"));
        assertEquals("50", app.top().getIntent().getExtras().getString("coins"));
        assertEquals("3", app.top().getIntent().getExtras().getString("id"));
        app.tap("btn_buy");
        sent("GET /api/v1/courses/buy?id=3");
        assertEquals(View.VISIBLE, app.find("ll_buy_successful").getVisibility());
        app.tap("btn_buy_successful");
        assertEquals(player, app.top());
        assertEquals(View.GONE, app.find("rl_buy").getVisibility());
        assertFalse(app.screen(), app.screen().contains("立即购买"));
        assertEquals(View.VISIBLE, app.find("rl_bottom_leave_word").getVisibility());
    }

    /** My purchased courses from the Mine tab; one opens its course page. */
    @Test
    public void myCoursesOpenCourse() {
        reply("/api/v1/courseOrders/index", "{data:{pages:1,data:[{id:3,title:'肺癌靶向治疗课',chapters_count:2}]}}");
        reply("/api/v2100/courses/3", course(20, 1));
        app.launch(MainActivity.class);
        app.tap("mRadioButton_mine");
        app.tap("ll_my_course");
        assertEquals(MyCourseActivity.class, app.top().getClass());
        assertTrue(app.screen(), app.screen().contains("肺癌靶向治疗课"));
        app.tapItem("mRecyclerview", 1);
        assertEquals(PlayCourseActivity.class, app.top().getClass());
        assertEquals("3", app.top().getIntent().getExtras().getString("id"));
        assertEquals(View.GONE, app.find("rl_buy").getVisibility());
    }

    /** A next page of my courses that failed to come or was refused is asked for again on the next pull, not skipped. */
    @Test
    public void myCoursesAskFailedPageAgain() {
        reply("/api/v1/courseOrders/index?pageSize=10&page=1", "{data:{pages:3,data:["
                + rows(10, i -> "{id:" + i + ",title:'课程" + i + "',chapters_count:2}") + "]}}");
        String second = "GET /api/v1/courseOrders/index?pageSize=10&page=2";
        open(new Intent(context, MyCourseActivity.class));
        app.more("mRecyclerview");
        int asked = requests(second).size();
        assertTrue(paths(), asked > 0);
        reply("/api/v1/courseOrders/index?pageSize=10&page=2", "{code:401,message:'登录已过期'}");
        // asked again after the failed page, then after the refused one
        for (int pull = 0; pull < 2; pull++) {
            app.more("mRecyclerview");
            assertTrue(paths(), requests(second).size() > asked);
            asked = requests(second).size();
        }
        assertFalse(paths(), wasSent("GET /api/v1/courseOrders/index?pageSize=10&page=3"));
    }

    /** A course from a home banner that has no tags shows its detail all the same: buy button and introduction. */
    @Test
    public void bannerCourseWithoutTagsShowsDetail() {
        reply("/api/v1/courses/detail?id=3", "{code:200,data:{course:{id:3,title:'肺癌靶向治疗课',logo_url:'',price:20,"
                + "isPurchased:0,tagged:[]},chapters:[{id:31,title:'第一课'}]}}");
        open(new Intent(context, BannerClassRoomActivity.class).putExtra("id", "3"));
        assertEquals("立即购买", text("buy_button"));
        assertEquals(Httpurl.WEBAPI.ClassIntroductionUrl + "3&token=t", shadowOf((WebView) app.find("mWebview")).getLastLoadedUrl());
    }

    private Activity openMyCourse(String detail) {
        ClassBean.DataBeanXX.CoursesBean.DataBean course = new Gson().fromJson("{id:3,title:'肺癌靶向治疗课',price:20}",
                ClassBean.DataBeanXX.CoursesBean.DataBean.class);
        reply("/api/v1/courses/detail?id=3", detail);
        return open(new Intent(context, MyCourseDetailActivity.class).putExtra("data", course));
    }

    /** A bought course's page says so when its chapters or a chapter's video cannot be had (an error reply, an empty list). */
    @Test
    public void myCourseFailedRepliesSaySo() {
        Activity screen = openMyCourse("{code:500,message:'服务繁忙'}");
        assertEquals("获取课程目录失败", toast());
        assertSame(screen, top());
        screen.finish();
        for (String reply : new String[]{"{code:500,message:'服务繁忙'}", "{code:200,data:{PlayInfoList:{PlayInfo:[]}}}"}) {
            reply("/api/v3000/getPlayInfo/31", reply);
            ShadowToast.reset();
            screen = openMyCourse("{code:200,data:{course:{id:3,logo_url:''},chapters:[{id:31,title:'第一课'}]}}");
            app.tap("img_play");
            assertEquals("播放失败", toast());
            assertSame(screen, top());
            screen.finish();
        }
        assertEquals(2, requests("GET /api/v3000/getPlayInfo/31").size());
    }

    /** A searched course with an empty tag list is listed with an empty label. */
    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void searchedCourseWithoutTagsIsListed() {
        SearchPaymentAdapter adapter = new SearchPaymentAdapter(open(new Intent(context, CourseActivity.class)));
        adapter.setData(Collections.singletonList(new Gson().fromJson("{id:3,title:'肺癌靶向治疗课',tagged:[]}",
                ClassBean.DataBeanXX.CoursesBean.DataBean.class)), 1);
        RecyclerView.Adapter rows = adapter;
        RecyclerView.ViewHolder row = rows.createViewHolder(new android.widget.FrameLayout(context), 0);
        rows.bindViewHolder(row, 0);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.tv_label)).getText().toString());
    }

    /** A page on an outside host opens without the session token; a page of the app's own H5 host gets it. */
    @Test
    public void webPageGetsTokenOnlyOnOwnHost() {
        open(new Intent(context, BannerDetailActivity.class).putExtra("url", "https://live.example/room?id=1"));
        assertEquals("https://live.example/room?id=1", shadowOf((WebView) app.find("mWebview")).getLastLoadedUrl());
        open(new Intent(context, BannerDetailActivity.class).putExtra("url", Httpurl.BaseH5 + "live?id=1"));
        assertEquals(Httpurl.BaseH5 + "live?id=1&token=t", shadowOf((WebView) app.find("mWebview")).getLastLoadedUrl());
    }

    /** With no live now: the page says so instead of showing nothing. */
    @Test
    public void livePageWithoutLiveSaysSo() {
        reply("/api/v2400/lives", "{code:200,data:{server_time:1700000000,live:{live_url:'',live_logo:'',"
                + "live_status:'0',live_time:''},tags:[],lives:{data:[]}}}");
        open(new Intent(context, HomePageBannerLiveActivity.class));
        assertTrue(app.find("tv_no_live").isShown());
        assertEquals("暂无直播", text("tv_no_live"));
    }

    /** The live page (from a popup link) shows the live now, whose button opens the live stream link; replays are listed by tag. */
    @Test
    public void livePageOpensStreamAndListsReplays() {
        reply("/api/modal", "{code:200,data:{data:[{id:'1',modal:'live_page',title:'直播'}]}}");
        reply("/api/v2400/lives?page=1", "{code:200,data:{server_time:1700000000,live:{live_url:'"
                + url("/live/now") + "',live_logo:'" + url("/l.png") + "',live_status:'1',live_time:'2023-11-14 22:13:00'},"
                + "tags:[{name:'肺癌'}]}}");
        reply("/api/v2400/lives?pageSize", "{code:200,data:{lives:{data:[{id:12,title:'靶向药答疑直播回放',start_time:'2023-11-01'}]}}}");
        app.launch(MainActivity.class);
        app.tap("img_banner");
        assertEquals(HomePageBannerLiveActivity.class, app.top().getClass());
        sent("GET /api/v2400/lives?pageSize=10000&tag=%E8%82%BA%E7%99%8C");
        assertTrue(app.screen(), app.screen().contains("靶向药答疑直播回放"));
        assertEquals(View.VISIBLE, app.find("tv_living").getVisibility());
        app.tap("tv_living");
        assertEquals(BannerDetailActivity.class, app.top().getClass());
        assertEquals(url("/live/now"), app.top().getIntent().getExtras().getString("url"));
    }

    /** A past live opens with its introduction and plays the replay's address. */
    @Test
    public void pastLivePlaysReplay() {
        reply("/api/v2400/lives/12", "{code:200,data:{id:'12',title:'靶向药答疑',description:'专家解答靶向药问题'}}");
        reply("/api/v2400/live/play?id=12", "{code:200,data:{RequestId:'r',VideoBase:{Title:'靶向药答疑回放'},"
                + "PlayInfoList:{PlayInfo:[{PlayURL:'" + url("/video/12.mp4") + "'}]}}}");
        open(new Intent(context, PlayPreviouslyLiveActivity.class).putExtra("id", 12));
        String intro = shadowOf((WebView) app.find("mWebview")).getLastLoadDataWithBaseURL().data;
        assertTrue(intro, intro.contains("专家解答靶向药问题"));
        NormalGSYVideoPlayer player = (NormalGSYVideoPlayer) app.find("mPlayer");
        assertEquals("靶向药答疑回放", player.getTitleTextView().getText().toString());
    }

    /** A past live's PPT tab downloads the PPT from its web address, also when that address names a storage host. */
    @Test
    public void pastLivePptFromStorageHostIsDownloaded() {
        reply("/api/v2400/lives/12", "{code:200,data:{id:'12',title:'靶向药答疑',description:'d',ppt:'" + url("/storage/ppt/12.pptx") + "'}}");
        open(new Intent(context, PlayPreviouslyLiveActivity.class).putExtra("id", 12));
        app.page("mViewPager", 2);
        sent("GET /storage/ppt/12.pptx");
    }

    /** After a failed refresh of a past live's comments, the next page still loads. */
    @Test
    public void pastLiveCommentsLoadNextPageAfterFailedRefresh() {
        reply("/api/v2400/lives/12", "{code:200,data:{id:'12',title:'靶向药答疑',description:'d'}}");
        reply("/api/v1600/comments/index?page=1", "{code:200,data:{comments:{last_page:2,data:[" + rows(10, i -> "{id:'" + i
                + "',content:'评论" + i + "',created_at:'2026-01-02 10:00:00',user:{name:'小李',info:''}}") + "]}}}");
        open(new Intent(context, PlayPreviouslyLiveActivity.class).putExtra("id", 12));
        app.page("mViewPager", 1);
        reply("/api/v1600/comments/index?page=1", "{code:500,message:'服务繁忙'}");
        app.refresh("mRecyclerview");
        app.more("mRecyclerview");
        sent("POST /api/v1600/comments/index?page=2");
    }

    /** Comments: the 评论 tab lists the course's comments, and a written comment is sent for the course and put first. */
    @Test
    public void courseCommentIsSentAndListed() {
        reply("/api/v1600/comments/index", "{code:200,data:{comments:{total:1,last_page:1,data:[{id:'1',content:'讲得清楚',"
                + "created_at:'2026-01-02 10:00:00',user:{name:'小李',info:''}}]}}}");
        reply("/api/v1600/comments", "{code:200,data:{id:'2',content:'学到了',created_at:'2026-01-03 10:00:00',user:{name:'我',info:''}}}");
        openCourse(course(0, 0));
        assertEquals(View.GONE, app.find("mRecyclerview_comment").getVisibility());
        app.tap("linear_leave_word");
        assertTrue(app.screen(), app.screen().contains("讲得清楚"));
        app.type("edit_leave_word", "学到了");
        app.tap("tv_send_leave_word");
        String body = body("POST /api/v1600/comments");
        assertTrue(body, body.contains("source_type=course") && body.contains("source_id=3") && body.contains("parent_id=0"));
        assertTrue(app.screen(), app.screen().contains("学到了"));
        assertEquals("", text("edit_leave_word"));
    }
}
