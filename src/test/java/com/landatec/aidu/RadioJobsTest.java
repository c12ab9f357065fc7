package com.landatec.aidu;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import com.landatec.aidu.activity.BroadCastActivity;
import com.landatec.aidu.activity.BroadCastDetailsActivity;
import com.landatec.aidu.activity.BroadCastIntroduceActivity;
import com.landatec.aidu.activity.BuyCoinsActivity;
import com.landatec.aidu.bean.BroadCastListDetailBean;
import com.landatec.aidu.service.MusicService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the radio. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class RadioJobsTest extends JobsTestBase {

    @Before
    public void loggedIn() {
        logIn("8");
    }

    private static String album(int price, boolean purchased) {
        return "{code:200,data:{id:'6',title:'抗癌电台',sort_type:1,medias:'12',content:'<p>陪你抗癌</p>',price:" + price
                + ",purchased:" + purchased + ",tagged:[{tag_name:'化疗'}],list:{last_page:1,total:2,data:["
                + "{id:61,title:'第一集 认识化疗',is_free:1},{id:62,title:'第二集 饮食',is_free:0}]}}}";
    }

    private Activity openAlbum(String json) {
        reply("/api/v3000/medias/6", json);
        return open(new Intent(context, BroadCastDetailsActivity.class).putExtra("id", "6"));
    }

    /** Android would hand the player the music service's binder; Robolectric needs to be told it. */
    private void bindMusicService() {
        MusicService music = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(context).setComponentNameAndServiceForBindService(
                new ComponentName(context, MusicService.class), music.onBind(null));
    }

    /** The radio list from home; an album opens with its title, episode count and episodes, and its introduction. */
    @Test
    public void radioListOpensAlbum() {
        reply("/api/v3000/medias?page=", "{code:200,data:{pages:1,data:[{id:'6',title:'抗癌电台'}]}}");
        reply("/api/v3000/medias/6", album(0, false));
        app.launch(MainActivity.class);
        app.tap("ll_voice");
        assertEquals(BroadCastActivity.class, app.top().getClass());
        assertTrue(app.screen(), app.screen().contains("抗癌电台"));
        app.tapItem("mRecyclerview", 1);
        assertEquals(BroadCastDetailsActivity.class, app.top().getClass());
        assertEquals("6", app.top().getIntent().getExtras().getString("id"));
        assertEquals("抗癌电台", text("tv_title"));
        assertEquals("共12集", text("tv_chapter_num"));
        assertTrue(app.screen(), app.screen().contains("第一集 认识化疗"));
        app.tap("tv_description");
        assertEquals(BroadCastIntroduceActivity.class, app.top().getClass());
        assertTrue(app.screen(), app.screen().contains("抗癌电台"));
        assertTrue(app.screen(), app.screen().contains("化疗"));
    }

    /** A next page of the radio list that comes back with an error is asked for again on the next pull. */
    @Test
    public void radioListAsksFailedPageAgain() {
        reply("/api/v3000/medias?page=1", "{code:200,data:{pages:3,data:[" + rows(10, i -> "{id:'" + i + "',title:'电台" + i + "'}") + "]}}");
        reply("/api/v3000/medias?page=2", "{code:500,message:'服务繁忙'}");
        open(new Intent(context, BroadCastActivity.class));
        app.more("mRecyclerview");
        int asked = requests("GET /api/v3000/medias?page=2").size();
        assertTrue(paths(), asked > 0);
        app.more("mRecyclerview");
        assertTrue(paths(), requests("GET /api/v3000/medias?page=2").size() > asked);
        assertFalse(paths(), wasSent("GET /api/v3000/medias?page=3"));
    }

    /**
     * "play all" of a free album opens the player on the first episode, which fetches the
     * episode's address and starts the music service. The album travels in the intent, so it must
     * survive being written to a parcel.
     */
    @Test
    public void playAllStartsPlayer() {
        reply("/api/v3000/media/play/61", "{code:200,data:{id:61,title:'第一集 认识化疗',media_url:'"
                + url("/audio/61.mp3") + "'}}");
        bindMusicService();
        openAlbum(album(0, false));
        app.tap("ll_play_all");
        assertEquals(PlayBroadCastActivity.class, app.top().getClass());
        Bundle extras = app.top().getIntent().getExtras();
        Parcel parcel = Parcel.obtain();
        extras.writeToParcel(parcel, 0);
        parcel.recycle();
        assertEquals("第一集 认识化疗", text("tv_title"));
        sent("GET /api/v3000/media/play/61");
        Intent service = shadowOf(context).getNextStartedService();
        assertEquals(MusicService.class.getName(), service.getComponent().getClassName());
    }

    /** When the first episode's address does not come, "next" still fetches and plays the next one. */
    @Test
    public void nextPlaysAfterFirstAddressFailed() {
        reply("/api/v3000/media/play/62", "{code:200,data:{id:62,title:'第二集 饮食',media_url:'"
                + url("/audio/62.mp3") + "'}}");
        bindMusicService();
        openAlbum(album(0, false));
        app.tap("ll_play_all");
        sent("GET /api/v3000/media/play/61");
        app.tap("img_music_next");
        sent("GET /api/v3000/media/play/62");
        assertEquals("第二集 饮食", text("tv_title"));
        Intent service = shadowOf(context).getNextStartedService();
        assertEquals(MusicService.class.getName(), service.getComponent().getClassName());
    }

    /** Buying a paid album with enough coins sends the purchase, unlocks the album and hides its price. */
    @Test
    public void buyAlbumWithCoins() {
        openAlbum(album(30, false));
        assertEquals(View.VISIBLE, app.find("rl_buy").getVisibility());
        reply("/api/v1/users/show?id=8", "{code:200,data:{user:{id:8,name:'小明',coins:50}}}");
        reply("/api/v3000/media/buy/6", "{code:200,message:'ok'}");
        app.tap("tv_price");
        sent("GET /api/v3000/media/buy/6");
        assertEquals(View.GONE, app.find("rl_buy").getVisibility());
        assertFalse(app.screen(), app.screen().contains("立即购买"));
        assertEquals("播放全部", text("tv_play_all"));
    }

    /** Short of coins: no purchase is sent; the coin shop opens with the balance. */
    @Test
    public void buyAlbumShortOfCoinsOpensCoinShop() {
        openAlbum(album(30, false));
        reply("/api/v1/users/show?id=8", "{code:200,data:{user:{id:8,name:'小明',coins:10}}}");
        app.tap("tv_price");
        assertFalse(paths(), wasSent("GET /api/v3000/media/buy/6"));
        assertEquals(BuyCoinsActivity.class, app.top().getClass());
        assertEquals(10, app.top().getIntent().getExtras().getInt("coins"));
    }

    /** For a paid album not bought: "play" offers a trial, which plays only the free episodes. */
    @Test
    public void paidAlbumPlaysFreeEpisodesOnly() {
        bindMusicService();
        reply("/api/v3000/medias/6?page=1&sort=p&is_free=1", "{code:200,data:{id:'6',title:'抗癌电台',price:30,"
                + "list:{last_page:1,total:1,data:[{id:61,title:'第一集 认识化疗',is_free:1}]}}}");
        openAlbum(album(30, false));
        assertEquals("试听播放", text("tv_play_all"));
        app.tap("ll_play_all");
        sent("GET /api/v3000/medias/6?page=1&sort=p&is_free=1&pageSize=100");
        assertEquals(PlayBroadCastActivity.class, app.top().getClass());
        BroadCastListDetailBean.DataBeanX played = (BroadCastListDetailBean.DataBeanX)
                app.top().getIntent().getExtras().getSerializable("databean");
        assertEquals(61, played.getPlayBean().getId());
        assertEquals(1, played.getList().getData().size());
        assertEquals("第一集 认识化疗", text("tv_title"));
    }

    /** After a tapped free episode of an album not bought, "play" starts the trial at its first free episode. */
    @Test
    public void trialPlayAllStartsAtFirstFreeEpisode() {
        bindMusicService();
        String free = "list:{last_page:1,total:2,data:[{id:61,title:'第一集 认识化疗',is_free:1},{id:62,title:'第二集 饮食',is_free:1}]}}}";
        reply("/api/v3000/medias/6?page=1&sort=p&is_free=1", "{code:200,data:{id:'6',title:'抗癌电台',price:30," + free);
        openAlbum("{code:200,data:{id:'6',title:'抗癌电台',sort_type:1,medias:'2',price:30,purchased:false," + free);
        app.tapItem("mRecyclerview_chapters", 2);
        assertEquals("第二集 饮食", text("tv_title"));
        app.back();
        assertEquals(BroadCastDetailsActivity.class, app.top().getClass());
        app.tap("ll_play_all");
        assertEquals(PlayBroadCastActivity.class, app.top().getClass());
        assertEquals("第一集 认识化疗", text("tv_title"));
    }

    /** After the album's last page, 排序 starts the list again, and its next page loads. */
    @Test
    public void resortedAlbumLoadsNextPage() {
        openAlbum("{code:200,data:{id:'6',title:'抗癌电台',sort_type:1,medias:'20',price:0,list:{last_page:2,total:20,data:["
                + rows(10, i -> "{id:" + (60 + i) + ",title:'第" + i + "集',is_free:1}") + "]}}}");
        app.more("mRecyclerview_chapters");
        sent("GET /api/v3000/medias/6?page=2&sort=p");
        app.more("mRecyclerview_chapters");
        app.tap("img_chapter_order");
        sent("GET /api/v3000/medias/6?page=1&sort=i");
        app.more("mRecyclerview_chapters");
        sent("GET /api/v3000/medias/6?page=2&sort=i");
    }
}
