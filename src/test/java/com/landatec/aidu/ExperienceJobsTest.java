package com.landatec.aidu;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.landatec.aidu.activity.CircleDetailActivity;
import com.landatec.aidu.activity.ExperienceCircleDetailActivity;
import com.landatec.aidu.activity.LoginActivity;
import com.landatec.aidu.activity.MyAttentionActivity;
import com.landatec.aidu.activity.PersonalDetailActivity;
import com.landatec.aidu.activity.PublishTimeRecordActivity;
import com.landatec.aidu.activity.TikTokActivity;
import com.landatec.aidu.activity.VideoRecordDetailActivity;
import com.landatec.aidu.activity.UserDynamicActivity;
import com.landatec.aidu.activity.TimeRecordActivity;
import com.landatec.aidu.activity.TimeRecordDetailActivity;
import com.landatec.aidu.fragment.TimeRecordFragment;
import com.landatec.aidu.fragment.experience.ExperienceCircleFragment;
import com.landatec.aidu.fragment.experience.RecommendExperienceFragment;
import com.landatec.aidu.utils.SPUtils;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs of the experience circle and daily posts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ExperienceJobsTest extends JobsTestBase {

    @Before
    public void loggedIn() {
        logIn("8");
    }

    static final String TWEET_USER = "{id:5,name:'阳光姐姐',avatar_url:'',info:''}";

    /** The list of a page of the experience tab, as the user sees it. */
    private RecyclerView list(Class<? extends Fragment> page) {
        Fragment circle = null;
        for (Fragment f : ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof ExperienceCircleFragment) {
                circle = f;
            }
        }
        for (Fragment f : circle.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(R.id.mRecyclerview);
            }
        }
        throw new IllegalStateException("no page " + page);
    }

    private void tapItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        app.settle(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        app.settle(300);
    }

    /** Featured experiences in the third tab; one opens with its story and patient data, and can be liked. */
    @Test
    public void featuredExperienceOpensAndTakesLike() {
        reply("/api/v4000/experience?page=", "{code:200,data:{data:{last_page:1,data:[{id:21,title:'我的抗癌五年',"
                + "summary:'从确诊到康复',user:{name:'老王'},images:[]}]}}}");
        reply("/api/v4000/experience/21", "{code:200,data:{data:{id:'21',title:'我的抗癌五年',content:'<p>x</p>',"
                + "user:{name:'老王'},patient:{cancer:'肺腺癌',cancer_stage:'IV期'}}}}");
        reply("/api/tw/support", "{code:200,data:'supported'}");
        app.launch(MainActivity.class);
        app.tap("mRadioButton_class");
        tapItem(list(RecommendExperienceFragment.class), 1);
        assertEquals(ExperienceCircleDetailActivity.class, app.top().getClass());
        assertEquals(21, app.top().getIntent().getExtras().getInt("experienceId"));
        assertTrue(app.screen(), app.screen().contains("我的抗癌五年"));
        assertTrue(app.screen(), app.screen().contains("肺腺癌"));
        app.tap("mCheckbox_support");
        String body = body("POST /api/tw/support");
        assertTrue(body, body.contains("source_type=experience") && body.contains("source_id=21"));
    }

    /** A featured post with no picture shows no picture tile, and its 收藏 box sends the collect request. */
    @Test
    public void featuredExperienceCollectsFromItsBox() {
        reply("/api/v4000/experience?page=", "{code:200,data:{data:{last_page:1,data:[{id:21,title:'我的抗癌五年',"
                + "summary:'从确诊到康复',user:{name:'老王'},images:[]}]}}}");
        reply("/api/v1600/collect", "{code:200,data:'collect'}");
        app.launch(MainActivity.class);
        app.tap("mRadioButton_class");
        app.page("mViewPager", 0);
        assertFalse(list(RecommendExperienceFragment.class).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_pic_one).isShown());
        app.tap("check_collection");
        assertEquals("/api/v1600/collect?source_type=experience&source_id=21", sent("/api/v1600/collect").getPath());
    }

    /** Rule: when a further page of the featured list is refused, pulling up again asks for that page again. */
    @Test
    public void featuredListRetriesRefusedPage() {
        String posts = rows(8, i -> "{id:" + (20 + i) + ",title:'经验" + i + "',user:{name:'老王'},images:[]}");
        reply("/api/v4000/experience?page=1", "{code:200,data:{data:{last_page:2,data:[" + posts + "]}}}");
        reply("/api/v4000/experience?page=2", "{code:500,message:'服务繁忙'}");
        app.launch(MainActivity.class);
        app.tap("mRadioButton_class");
        app.page("mViewPager", 0);
        app.more("mRecyclerview");
        sent("GET /api/v4000/experience?page=2");
        app.more("mRecyclerview");
        assertTrue(paths(), requests("GET /api/v4000/experience?page=2").size() > 1);
    }

    /** Opens 经验圈's 小日常 list with post 41 (two comments) and taps the post; returns the list. */
    private RecyclerView openDailyPost41() {
        reply("/api/tw/newTweet", "{code:200,data:{last_page:1,data:[{id:41,content:'今天复查指标正常',comments:2,"
                + "created_at:'2026-01-02 10:00:00',user:" + TWEET_USER + "}]}}");
        reply("/api/tw/tweet/41", "{code:200,data:{id:41,content:'今天复查指标正常',comments:2,created_at:'2026-01-02 10:00:00',user:"
                + TWEET_USER + "}}");
        app.launch(MainActivity.class);
        app.tap("mRadioButton_class");
        RecyclerView posts = list(TimeRecordFragment.class);
        tapItem(posts, 1);
        return posts;
    }

    /** Daily posts open on the "小日常" page; a post opens its detail and a comment on it is sent. */
    @Test
    public void dailyPostOpensAndTakesComment() {
        reply("/api/tw/comment", "{code:200,data:{}}");
        openDailyPost41();
        assertEquals(TimeRecordDetailActivity.class, app.top().getClass());
        assertEquals(41, app.top().getIntent().getExtras().getInt("recordId"));
        assertTrue(app.screen(), app.screen().contains("阳光姐姐"));
        app.tap("tv_show_comment");
        app.type("edit_comment", "加油");
        app.tap("tv_send");
        String body = body("POST /api/tw/comment");
        assertTrue(body, body.contains("source_type=tweet") && body.contains("source_id=41")
                && body.contains("parent_id=0") && body.contains("to_user_id=5"));
    }

    /** A comment that the server refuses is not counted, and the post stays open. */
    @Test
    public void dailyPostRefusedCommentNotCounted() {
        reply("/api/tw/comment", "{code:500,message:'评论失败'}");
        reply("/api/tw/comment?", "{code:200,data:{total:2,last_page:1,data:[]}}");
        openDailyPost41();
        app.tap("tv_show_comment");
        app.type("edit_comment", "加油");
        app.tap("tv_send");
        sent("POST /api/tw/comment");
        assertEquals(TimeRecordDetailActivity.class, top().getClass());
        assertEquals("2 留言", text("tv_comment_num"));
    }

    /** Before a daily post has loaded, 写评论 opens no input and the screen stays. */
    @Test
    public void dailyPostNotLoadedTakesNoComment() {
        open(new Intent(context, TimeRecordDetailActivity.class).putExtra("recordId", 41));
        app.tap("tv_show_comment");
        assertEquals(TimeRecordDetailActivity.class, top().getClass());
        assertEquals(View.GONE, app.find("rl_bottom_input").getVisibility());
    }

    /** A daily post's report sheet opens on the report types; a type, then the text, sends the report. */
    @Test
    public void dailyPostReportSendsTypeAndText() {
        reply("/api/tw/tweet/41", "{code:200,data:{id:41,content:'今天复查指标正常',created_at:'2026-01-02 10:00:00',user:"
                + TWEET_USER + "}}");
        reply("/api/v3000/report", "{code:200,data:{types:{'2':'谣言'}}}");
        open(new Intent(context, TimeRecordDetailActivity.class).putExtra("recordId", 41));
        // the 更多 tile is drawn at 32dp, where its word reads (10dp padding drew it at 20dp)
        View more = app.find("img_right");
        assertEquals(32 * context.getResources().getDisplayMetrics().density, more.getWidth() - more.getPaddingLeft() - more.getPaddingRight(), 0.5);
        app.tap("img_right");
        app.tap("tv_report");
        final RecyclerView types = (RecyclerView) app.find("mRecyclerview");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return types.getChildCount() == 1;
            }
        });
        assertEquals(View.GONE, app.find("ll_content").getVisibility());
        types.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, app.find("ll_content").getVisibility());
        app.type("mEdittext", "夸大疗效");
        app.tap("tv_report");
        String body = body("POST /api/v3000/report");
        assertTrue(body, body.contains("source_type=tweet") && body.contains("source_id=41")
                && body.contains("type=2") && body.contains("content=夸大疗效"));
    }

    /** A report that the server refuses brings the report form back with its text. */
    @Test
    public void dailyPostRefusedReportBringsFormBack() {
        reply("/api/tw/tweet/41", "{code:200,data:{id:41,content:'今天复查指标正常',created_at:'2026-01-02 10:00:00',user:"
                + TWEET_USER + "}}");
        reply("/api/v3000/report", "{code:200,data:{types:{'2':'谣言'}}}");
        open(new Intent(context, TimeRecordDetailActivity.class).putExtra("recordId", 41));
        app.tap("img_right");
        app.tap("tv_report");
        final RecyclerView types = (RecyclerView) app.find("mRecyclerview");
        waitUntil(() -> types.getChildCount() == 1);
        types.getChildAt(0).performClick();
        app.type("mEdittext", "夸大疗效");
        reply("/api/v3000/report", "{code:500,message:'举报失败'}");
        app.tap("tv_report");
        sent("POST /api/v3000/report");
        waitUntil(() -> app.find("ll_content").getVisibility() == View.VISIBLE);
        assertEquals("夸大疗效", text("mEdittext"));
    }

    /** A post by a certified user: "info" then holds the certificate object, and the post must still be listed and open. */
    @Test
    public void dailyPostOfCertifiedUserIsListed() {
        String doctor = "{id:6,name:'李医生',avatar_url:'',info:{role:1,hospital:'肿瘤医院',office:'胸外科',title:'主任'}}";
        reply("/api/tw/newTweet", "{code:200,data:{last_page:1,data:[{id:42,content:'术后饮食建议',"
                + "created_at:'2026-01-02 10:00:00',user:" + doctor + "}]}}");
        reply("/api/tw/tweet/42", "{code:200,data:{id:42,content:'术后饮食建议',created_at:'2026-01-02 10:00:00',user:" + doctor + "}}");
        app.launch(MainActivity.class);
        app.tap("mRadioButton_class");
        RecyclerView posts = list(TimeRecordFragment.class);
        assertEquals(3, posts.getAdapter().getItemCount());
        tapItem(posts, 1);
        assertEquals(TimeRecordDetailActivity.class, app.top().getClass());
        assertEquals("李医生", text("tv_user_name"));
        assertEquals(View.VISIBLE, app.find("tv_user_certification").getVisibility());
    }

    /** A user's homepage shows the profile and the user's own posts. */
    @Test
    public void homepageShowsProfileAndPosts() {
        reply("/api/v1/users/show?id=5", "{code:200,data:{user:{id:5,name:'阳光姐姐',invitation_code:'AB12',info:''}}}");
        reply("/api/tw/userTweet/5", "{code:200,data:{last_page:1,data:[{id:41,content:'今天复查指标正常',"
                + "created_at:'2026-01-02 10:00:00',user:" + TWEET_USER + "}]}}");
        open(new Intent(context, PersonalDetailActivity.class).putExtra("userId", "5"));
        assertEquals("阳光姐姐", text("tv_user_name"));
        assertEquals("ID：AB12", text("tv_user_id"));
        sent("GET /api/tw/userTweet/5?page=1");
        assertTrue(app.screen(), app.screen().contains("今天复查指标正常"));
    }

    /**
     * The people I follow, from the Mine tab: a patient and a certified doctor (whose "info" is
     * the certificate object) are listed; unfollowing sends the user; a patient opens their homepage.
     */
    @Test
    public void followingsListUnfollowAndOpen() {
        reply("/api/v1600/attention/list", "{code:200,data:{data:{last_page:1,data:["
                + "{source_id:5,followed:true,info:{id:5,name:'阳光姐姐',info:'',city:'杭州',gender:1,age:'45'}},"
                + "{source_id:6,followed:true,info:{id:6,name:'李医生',doctor:{id:1},info:{role:2,hospital:'肿瘤医院',title:'主任'}}}]}}}");
        reply("/api/tw/follow", "{code:200,data:'unattention'}");
        app.launch(MainActivity.class);
        app.tap("mRadioButton_mine");
        app.tap("ll_attention");
        assertEquals(MyAttentionActivity.class, app.top().getClass());
        assertTrue(app.screen(), app.screen().contains("阳光姐姐"));
        assertTrue(app.screen(), app.screen().contains("肿瘤医院 主任"));
        RecyclerView list = (RecyclerView) app.find("mRecyclerview");
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mButton).performClick();
        app.settle(300);
        String body = body("POST /api/tw/follow");
        assertTrue(body, body.contains("source_type=user") && body.contains("source_id=5"));
        app.tapItem("mRecyclerview", 1);
        assertEquals(PersonalDetailActivity.class, app.top().getClass());
        assertEquals("5", app.top().getIntent().getExtras().getString("userId"));
    }

    /** A video post plays full screen from its own id; liking it counts up and sends the like. */
    @Test
    public void videoPostPlaysAndTakesLike() {
        reply("/api/tw/newTweet", "{code:200,data:{last_page:1,data:[{id:43,content:'康复操',"
                + "created_at:'2026-01-02 10:00:00',user:" + TWEET_USER + ",play_info:{VideoBase:{CoverURL:''},"
                + "PlayInfoList:{PlayInfo:[{PlayURL:'" + url("/video/43.mp4") + "',Width:720,Height:1280}]}}}]}}");
        reply("/api/tw/videos", "{code:200,data:{data:[{id:43,content:'康复操',supports:3,comments:1,user:"
                + TWEET_USER + ",play_info:{VideoBase:{CoverURL:''},PlayInfoList:{PlayInfo:[{PlayURL:'" + url("/video/43.mp4") + "'}]}}}]}}");
        reply("/api/tw/support", "{code:200,data:'supported'}");
        app.launch(MainActivity.class);
        app.tap("mRadioButton_class");
        tapItem(list(TimeRecordFragment.class), 1);
        assertEquals(TikTokActivity.class, app.top().getClass());
        sent("GET /api/tw/videos?start_id=43");
        app.settle(300);
        assertEquals("3", text("mCheckbox_support"));
        // the first visit shows the swipe guide over the feed; a tap closes it
        app.tap("ll_guide");
        app.tap("mCheckbox_support");
        assertEquals("4", text("mCheckbox_support"));
        String body = body("POST /api/tw/support");
        assertTrue(body, body.contains("source_type=tweet") && body.contains("source_id=43"));
    }

    /** A page of a video's comments that fails to load is asked for again at the next pull. */
    @Test
    public void videoCommentPageThatFailedIsAskedAgain() {
        reply("/api/tw/videos", "{code:200,data:{data:[{id:43,content:'康复操',user:" + TWEET_USER
                + ",play_info:{VideoBase:{CoverURL:''},PlayInfoList:{PlayInfo:[{PlayURL:'" + url("/video/43.mp4") + "'}]}}}]}}");
        reply("/api/tw/comment?source_type=tweet&source_id=43&page=1", "{code:200,data:{last_page:2,total:20,data:["
                + rows(10, i -> "{id:" + i + ",user:{name:'度友'},content:'评论" + i + "',created_at:'2026-12-17 09:30:00'}") + "]}}");
        open(new Intent(context, TikTokActivity.class).putExtra("recordId", 43));
        app.tap("ll_guide");
        app.tap("mCheckbox_comment");
        app.more("mRecyclerview");
        app.more("mRecyclerview");
        assertTrue(paths(), requests("GET /api/tw/comment?source_type=tweet&source_id=43&page=2").size() > 1);
    }

    /** Earlier videos pulled in above the one playing; a like still goes to the one playing. */
    @Test
    public void videoPostLikeAfterEarlierVideosLoad() {
        String video = ",user:" + TWEET_USER + ",play_info:{VideoBase:{CoverURL:''},PlayInfoList:{PlayInfo:[{PlayURL:'"
                + url("/video/43.mp4") + "'}]}}}";
        reply("/api/tw/videos", "{code:200,data:{data:[{id:43,content:'康复操',supports:3" + video + "]}}");
        reply("/api/tw/videos?start_id=43&type=pre", "{code:200,data:{data:[{id:42,content:'散步',supports:7" + video
                + ",{id:43,content:'康复操',supports:3" + video + "]}}");
        reply("/api/tw/support", "{code:200,data:'supported'}");
        open(new Intent(context, TikTokActivity.class).putExtra("recordId", 43));
        app.tap("ll_guide");
        app.refresh("mSmartRefreshLayout");
        sent("GET /api/tw/videos?start_id=43&type=pre");
        app.tap("mCheckbox_support");
        assertEquals("4", text("mCheckbox_support"));
        assertTrue(body("POST /api/tw/support").contains("source_id=43"));
    }

    /** When the videos did not load, pulling the empty feed up or down stays on it and asks nothing more. */
    @Test
    public void videoFeedThatFailedTakesPulls() {
        open(new Intent(context, TikTokActivity.class).putExtra("recordId", 43));
        app.tap("ll_guide");
        app.more("mSmartRefreshLayout");
        app.refresh("mSmartRefreshLayout");
        assertEquals(TikTokActivity.class, app.top().getClass());
        assertEquals(paths(), 1, requests("/api/tw/videos").size());
    }

    /** A video record whose detail did not load takes taps on like and comment and stays open. */
    @Test
    public void videoRecordThatFailedTakesTaps() {
        open(new Intent(context, VideoRecordDetailActivity.class).putExtra("recordId", 43).putExtra("createTime", "2026-01-02 10:00:00"));
        app.tap("mCheckbox_support");
        app.tap("mCheckbox_comment");
        assertEquals(VideoRecordDetailActivity.class, app.top().getClass());
        assertFalse(wasSent("POST /api/tw/support"));
    }

    /** The floating button opens publishing; a text post is sent, the screen closes and the daily list reloads with it. */
    @Test
    public void publishTextPostReloadsDailyList() {
        reply("/api/tw/newTweet", "{code:200,data:{last_page:1,data:[]}}");
        reply("/api/tw/tweet", "{code:200,message:'ok'}");
        app.launch(MainActivity.class);
        app.tap("mRadioButton_class");
        app.tap("mDragFloatActionButton");
        assertEquals(PublishTimeRecordActivity.class, app.top().getClass());
        app.type("mEdittext", "第一次化疗结束");
        reply("/api/tw/newTweet", "{code:200,data:{last_page:1,data:[{id:44,content:'第一次化疗结束',"
                + "created_at:'2026-01-02 10:00:00',user:" + TWEET_USER + "}]}}");
        app.tap("tv_publish");
        String body = body("POST /api/tw/tweet");
        assertTrue(body, body.contains("content=第一次化疗结束") && body.contains("show_status="));
        assertEquals(MainActivity.class, app.top().getClass());
        app.settle(300);
        assertEquals(3, list(TimeRecordFragment.class).getAdapter().getItemCount());
    }

    /** Rule: a post of only spaces, with no picture or link, is refused before any upload or post. */
    @Test
    public void blankPostRefused() {
        open(new Intent(context, PublishTimeRecordActivity.class));
        app.type("mEdittext", "   ");
        app.tap("tv_publish");
        assertEquals("发布内容不能为空", toast());
        assertFalse(paths(), wasSent("GET /api/v2/sts"));
        assertFalse(paths(), wasSent("POST /api/tw/tweet"));
    }

    /** The pictures picked on my page come to the publish screen, which shows and uploads them. */
    @Test
    public void picturesPickedOnMyPageArePublished() {
        LocalMedia picture = new LocalMedia();
        picture.setPath("/sdcard/DCIM/Camera/walk.png");
        picture.setRealPath("/sdcard/DCIM/Camera/walk.png");
        picture.setMimeType("image/png");
        open(new Intent(context, PublishTimeRecordActivity.class).putExtra("selectList", new Gson().toJson(Arrays.asList(picture, picture))));
        assertEquals(3, ((RecyclerView) app.find("mRecyclerview")).getAdapter().getItemCount());
        app.tap("tv_publish");
        sent("GET /api/v2/sts?type=image");
    }

    /**
     * Another user's homepage: tabs for a patient, diary posts requested, a closed "follows"
     * rule shows no list and sends no request; the follow button follows the user.
     */
    @Test
    public void otherUserHomepageKeepsRulesAndFollows() {
        reply("/api/v1/users/show?id=5", "{code:200,data:{user:{id:5,name:'阳光姐姐',isFollowed:false,info:''}}}");
        reply("/api/v3000/homepage/5", "{code:200,data:{rules:[{rule:'follows',status:0},{rule:'questions',status:1}]}}");
        reply("/api/tw/follow", "{code:200,message:'ok'}");
        open(new Intent(context, UserDynamicActivity.class).putExtra("userId", "5"));
        assertEquals(4, ((ViewPager) app.find("mViewPager")).getAdapter().getCount());
        sent("GET /api/v3000/homepage/5?module=tweets&page=1");
        assertTrue(app.screen(), app.screen().contains("没有开放权限"));
        assertFalse(paths(), wasSent("GET /api/v3000/homepage/5?module=follows"));
        assertEquals("+ 关注", text("tv_attention"));
        app.tap("tv_attention");
        String body = body("POST /api/tw/follow");
        assertTrue(body, body.contains("source_type=user") && body.contains("source_id=5"));
        assertEquals("已关注", text("tv_attention"));
    }

    /** Rule: when a further page of the user's diary fails, pulling up again asks for that page again. */
    @Test
    public void homepageDiaryRetriesFailedPage() {
        reply("/api/v1/users/show?id=5", "{code:200,data:{user:{id:5,name:'阳光姐姐',isFollowed:false,info:''}}}");
        reply("/api/v3000/homepage/5", "{code:200,data:{rules:[{rule:'follows',status:0},{rule:'questions',status:0},{rule:'collections',status:0}]}}");
        reply("/api/v3000/homepage/5?module=tweets&page=1", "{code:200,data:{data:{last_page:2,data:[{id:521,content:'术后两年',"
                + "created_at:'2026-12-08 07:30:00',images:[],user:" + TWEET_USER + "}]}}}");
        reply("/api/v3000/homepage/5?module=tweets&page=2", "{code:500,message:'服务繁忙'}");
        open(new Intent(context, UserDynamicActivity.class).putExtra("userId", "5"));
        app.more("mSmartRefreshLayout");
        sent("GET /api/v3000/homepage/5?module=tweets&page=2");
        app.more("mSmartRefreshLayout");
        assertEquals(paths(), 2, requests("GET /api/v3000/homepage/5?module=tweets&page=2").size());
    }

    /** 日记's 推荐 list shows no picture tile or cover on a text post and follows its author; the list is laid out again with its refresh header row, which holds no player. */
    @Test
    public void diaryPostFollowsItsAuthor() {
        reply("/api/tw/newTweet", "{code:200,data:{last_page:1,data:[{id:41,content:'今天复查指标正常',"
                + "created_at:'2026-01-02 10:00:00',user:" + TWEET_USER + "}]}}");
        reply("/api/tw/follow", "{code:200,message:'ok'}");
        open(new Intent(context, TimeRecordActivity.class));
        assertFalse(app.top().findViewById(R.id.img_pic_one).isShown() || app.top().findViewById(R.id.img_thumb).isShown());
        app.tap("checkbox_attention");
        String body = body("POST /api/tw/follow");
        assertTrue(body, body.contains("source_type=user") && body.contains("source_id=5"));
        app.settle(300);
        assertEquals(TimeRecordActivity.class, app.top().getClass());
    }

    /** 日记's list scrolled down and back to its top comes to rest with its refresh header row first; the autoplay passes over that row and plays the video post that leads the list. */
    @Test
    public void diaryListBackAtTopPlaysLeadingVideo() {
        String video = url("/video/40.mp4");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(video)), new ShadowMediaPlayer.MediaInfo(60000, 0));
        StringBuilder posts = new StringBuilder("{id:40,content:'出院第一天',created_at:'2026-01-02 10:00:00',user:" + TWEET_USER
                + ",play_info:{VideoBase:{CoverURL:''},PlayInfoList:{PlayInfo:[{PlayURL:'" + video + "',Width:1280,Height:720}]}}}");
        for (int id = 41; id <= 46; id++) {
            posts.append(",{id:" + id + ",content:'今天复查指标正常',created_at:'2026-01-02 10:00:00',user:" + TWEET_USER + "}");
        }
        reply("/api/tw/newTweet", "{code:200,data:{last_page:1,data:[" + posts + "]}}");
        open(new Intent(context, TimeRecordActivity.class));
        app.page("mRecyclerview", 7);
        app.page("mRecyclerview", 0);
        RecyclerView list = (RecyclerView) app.find("mRecyclerview");
        FrameLayout player = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.player_container);
        assertTrue(((VideoView) player.getChildAt(0)).isPlaying());
    }

    /** The login gate on the featured posts: logged out, a post can be read, but liking it sends nothing and opens login. */
    @Test
    public void likeWhileLoggedOutOpensLogin() {
        SPUtils.setParam(context, "token", "");
        reply("/api/v4000/experience/21", "{code:200,data:{data:{id:'21',title:'我的抗癌五年',content:'<p>x</p>',"
                + "user:{name:'老王'},patient:{cancer:'肺腺癌'}}}}");
        open(new Intent(context, ExperienceCircleDetailActivity.class).putExtra("experienceId", 21));
        assertTrue(app.screen(), app.screen().contains("我的抗癌五年"));
        app.tap("mCheckbox_support");
        assertFalse(paths(), wasSent("POST /api/tw/support"));
        assertEquals(LoginActivity.class, app.top().getClass());
    }

    /** Collecting an experience in its detail sends the collection and updates the count in the featured list. */
    @Test
    public void collectInDetailUpdatesFeaturedList() {
        reply("/api/v4000/experience?page=", "{code:200,data:{data:{last_page:1,data:[{id:21,title:'我的抗癌五年',"
                + "summary:'从确诊到康复',show_collections:5,collected:false,comments:2,user:{name:'老王'},images:[]}]}}}");
        reply("/api/v4000/experience/21", "{code:200,data:{data:{id:'21',title:'我的抗癌五年',content:'<p>x</p>',"
                + "user:{name:'老王'},patient:{cancer:'肺腺癌'}}}}");
        reply("/api/v1600/collect", "{code:200,data:'collected'}");
        app.launch(MainActivity.class);
        app.tap("mRadioButton_class");
        RecyclerView featured = list(RecommendExperienceFragment.class);
        tapItem(featured, 1);
        app.tap("mCheckbox_collection");
        sent("GET /api/v1600/collect?source_type=experience&source_id=21");
        app.back();
        assertEquals(MainActivity.class, app.top().getClass());
        TextView count = featured.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_collection_num);
        assertEquals("6", count.getText().toString());
    }

    /** 日记 with two pages: scrolled to the end of page 1, it asks for page 2 and lists its posts below. */
    @Test
    public void diaryLoadsItsNextPage() {
        String posts = rows(8, i -> "{id:" + (60 + i) + ",content:'第一页日记" + i + "',user:" + TWEET_USER + "}");
        reply("/api/tw/newTweet", "{code:200,data:{last_page:2,data:[" + posts + "]}}");
        reply("/api/tw/newTweet?page=2", "{code:200,data:{last_page:2,data:[{id:70,content:'第二页日记',user:" + TWEET_USER + "}]}}");
        open(new Intent(context, TimeRecordActivity.class));
        app.more("mRecyclerview");
        sent("GET /api/tw/newTweet?page=2");
        app.more("mRecyclerview");
        View row9 = ((RecyclerView) app.find("mRecyclerview")).findViewHolderForAdapterPosition(9).itemView;
        assertTrue(app.screen(), withText(row9, "第二页日记") != null);
    }

    /** 日记's 关注 tab: a further page that fails is asked for again by the next pull up, not taken from the cache. */
    @Test
    public void followedDiaryRetriesFailedPage() {
        String posts = rows(8, i -> "{id:" + (60 + i) + ",content:'关注日记" + i + "',created_at:'2026-01-02 10:00:00',user:" + TWEET_USER + "}");
        reply("/api/tw/newFollowUserTweet?page=1", "{code:200,data:{last_page:2,data:[" + posts + "]}}");
        open(new Intent(context, TimeRecordActivity.class));
        app.page("mViewPager", 1);
        app.more("mRecyclerview");
        sent("GET /api/tw/newFollowUserTweet?page=2");
        int asked = requests("GET /api/tw/newFollowUserTweet?page=2").size();
        app.more("mRecyclerview");
        assertTrue(paths(), requests("GET /api/tw/newFollowUserTweet?page=2").size() > asked);
    }

    /** A doctor's homepage, 话题 tab: the doctor's questions are listed. */
    @Test
    public void doctorHomepageListsTopics() {
        reply("/api/v1/users/show?id=7", "{code:200,data:{user:{id:7,name:'王医生',info:''},doctor:{strong_point:'肺癌'}}}");
        reply("/api/v3000/homepage/7", "{code:200,data:{rules:[]}}");
        reply("/api/v3000/homepage/7?module=", "{code:200,data:{data:{last_page:1,data:[]}}}");
        reply("/api/v3000/homepage/7?module=answers", "{code:200,data:{data:{last_page:1,data:[{id:12,title:'术后多久能运动？',answers:2}]}}}");
        open(new Intent(context, UserDynamicActivity.class).putExtra("userId", "7"));
        sent("GET /api/v3000/homepage/7?module=answers&page=1");
        app.page("mViewPager", 1);
        assertTrue(app.screen(), app.screen().contains("\"术后多久能运动？\"\n"));
    }

    /** An experience's comments are the page's end; pulled up there, the next page is asked for, and the last stops. */
    @Test
    public void experienceCommentsLoadNextPage() {
        reply("/api/v4000/experience/21", "{code:200,data:{data:{id:'21',title:'我的抗癌五年',content:'<p>x</p>',"
                + "user:{name:'老王'},patient:{cancer:'肺腺癌'}}}}");
        replyCommentPages("experience", 21, 2);
        open(new Intent(context, ExperienceCircleDetailActivity.class).putExtra("experienceId", 21));
        app.more("mSmartRefreshLayout");
        sent("GET /api/tw/comment?source_type=experience&source_id=21&page=2");
        app.more("mSmartRefreshLayout");
        assertTrue(app.screen(), app.screen().contains("没有更多数据了"));
    }

    /** An experience's next comment page that fails, or is refused with an error code and no data, ends the spinner, repeats no comments and is asked for again by the next pull up. */
    @Test
    public void experienceCommentsFailedPageIsAskedAgain() {
        reply("/api/v4000/experience/21", "{code:200,data:{data:{id:'21',title:'我的抗癌五年',content:'<p>x</p>',"
                + "user:{name:'老王'},patient:{cancer:'肺腺癌'}}}}");
        reply("/api/tw/comment?source_type=experience&source_id=21&page=1", "{code:200,data:{last_page:2,data:["
                + rows(10, i -> "{id:" + (100 + i) + ",user:{name:'度友'},content:'第1页评论" + i + "',created_at:'2026-12-17 09:30:00'}") + "]}}");
        open(new Intent(context, ExperienceCircleDetailActivity.class).putExtra("experienceId", 21));
        app.more("mSmartRefreshLayout");
        sent("GET /api/tw/comment?source_type=experience&source_id=21&page=2");
        assertEquals(app.screen(), 1, app.screen().split("\"第1页评论1\"").length - 1);
        reply("/api/tw/comment?source_type=experience&source_id=21&page=2", "{code:401,message:'登录已过期'}");
        app.more("mSmartRefreshLayout");
        assertEquals("登录已过期", toast());
        app.more("mSmartRefreshLayout");
        assertEquals(paths(), 3, requests("GET /api/tw/comment?source_type=experience&source_id=21&page=2").size());
    }

    /** An experience whose comments were refused: after a comment is written there, pulling up the list ends without asking for a page. */
    @Test
    public void experienceCommentsRefusedThenPulledUp() {
        reply("/api/v4000/experience/21", "{code:200,data:{data:{id:'21',title:'我的抗癌五年',content:'<p>x</p>',"
                + "user:{name:'老王'},patient:{cancer:'肺腺癌'}}}}");
        reply("/api/tw/comment", "{code:200,data:{data:{id:301,user:{name:'我'},content:'加油',created_at:'2026-12-17 09:30:00'}}}");
        reply("/api/tw/comment?", "{code:500,message:'服务器繁忙'}");
        open(new Intent(context, ExperienceCircleDetailActivity.class).putExtra("experienceId", 21));
        app.tap("tv_write_comment");
        app.type("mEdittext_comment", "加油");
        app.tap("tv_send");
        app.more("mSmartRefreshLayout");
        assertEquals(ExperienceCircleDetailActivity.class, top().getClass());
        assertTrue(app.screen(), shows("加油") && !app.screen().contains("正在加载"));
        assertEquals(paths(), 1, requests("GET /api/tw/comment").size());
    }

    /** An experience whose detail failed: its share icon opens nothing. */
    @Test
    public void failedExperienceSharesNothing() {
        open(new Intent(context, ExperienceCircleDetailActivity.class).putExtra("experienceId", 21));
        app.tap("img_share");
        assertEquals(ExperienceCircleDetailActivity.class, top().getClass());
    }

    /** On one's own daily post, the more icon opens the delete prompt, whose 确定 deletes the post. */
    @Test
    public void ownDailyPostDeletesFromMoreIcon() {
        reply("/api/tw/tweet/41", "{code:200,data:{id:41,content:'今天复查指标正常',created_at:'2026-01-02 10:00:00',"
                + "user:{id:8,name:'我',avatar_url:'',info:''}}}");
        reply("/api/tw/comment", "{code:200,data:{last_page:1,data:[]}}");
        open(new Intent(context, CircleDetailActivity.class).putExtra("id", 41).putExtra("createTime", "2026-01-02 10:00:00"));
        app.tap("img_right");
        app.tap("btn_ios_alert_pos");
        assertTrue(body("POST /api/tw/tweet/41"), body("POST /api/tw/tweet/41").contains("_method=DELETE"));
    }

    /** A comment sent on a daily post adds one to the post's comment count in the 小日常 list. */
    @Test
    public void dailyPostCommentCountsInList() {
        reply("/api/tw/comment", "{code:200,data:{last_page:1,total:2,data:[]}}");
        RecyclerView posts = openDailyPost41();
        app.tap("tv_show_comment");
        app.type("edit_comment", "加油");
        app.tap("tv_send");
        app.back();
        assertEquals("3", ((TextView) posts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.check_comment)).getText().toString());
    }
}
