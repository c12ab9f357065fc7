/*
 * Robolectric tests that drive the app's background pieces directly: the music service bound by
 * the radio player, the Getui intent service that turns pass-through messages into notifications,
 * the IM login that hands a vendor push token to IM, and the statistics report sent for a tracked
 * tap. Each test builds its own service or activity, answers backend calls through the base class
 * helpers (reply, sent, body, logIn, agreed) and advances the main looper so posted work runs
 * before it checks. Posted event strings such as "MusicFinish" and "login_im" are checked through
 * the base class's events collection.
 */
package com.landatec.aidu;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;

import com.igexin.sdk.message.GTTransmitMessage;
import com.landatec.aidu.bean.BroadCastListDetailBean;
import com.landatec.aidu.bean.MusicChapterBean;
import com.landatec.aidu.getui.AiDuIntentService;
import com.landatec.aidu.service.MusicService;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ThirdPushTokenMgr;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Work done for a host or in the background, with no screen of its own. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest extends JobsTestBase {

    /** The radio player binds the music service, which plays the track and reports its end with "MusicFinish". */
    @Test
    public void musicServicePlaysTrackToTheEnd() {
        // The backend base URL comes from a system property. The same URL string must be
        // registered with ShadowMediaPlayer and given to the track, or the shadow player has no
        // media info for the source it is handed.
        String url = System.getProperty("aidu.backend") + "media/1.mp3";
        // MediaInfo(3000, 0) gives a 3000 ms track with no preparation delay, so playback ends
        // inside the 3500 ms idled further down.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, android.net.Uri.parse(url)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Android creates the service and hands its binder to whoever binds it.
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        // Registering this binder for the MusicService component means the activity's bindService
        // is handed this service's binder, so the test and the activity control one service.
        shadowOf(context).setComponentNameAndServiceForBindService(new ComponentName(context, MusicService.class),
                service.onBind(new Intent(context, MusicService.class)));
        MusicChapterBean track = new MusicChapterBean();
        track.setId(5);
        track.setTitle("抗癌电台");
        track.setMedia_url(url);
        track.setPlayStates(2);
        // The track becomes the album's play bean and goes into the launch intent under
        // "databean", together with "from" set to "list".
        BroadCastListDetailBean.DataBeanX album = new BroadCastListDetailBean.DataBeanX();
        album.setPlayBean(track);
        Bundle bundle = new Bundle();
        bundle.putSerializable("databean", album);
        bundle.putString("from", "list");
        Intent intent = new Intent(context, PlayBroadCastActivity.class).putExtras(bundle);
        // setup() runs the activity through create, start and resume, so it is already bound to
        // the service when the next line runs.
        PlayBroadCastActivity player = Robolectric.buildActivity(PlayBroadCastActivity.class, intent).setup().get();
        // Casting the binder to Iservice exposes the service's MediaPlayer, so the test can watch
        // playback itself.
        MediaPlayer mp = ((com.landatec.aidu.Interface.Iservice) service.onBind(null)).getMediaPlayer();
        // Polls at most 20 times at 100 ms each, which gives playback up to 2 s of looper time to
        // start before the assert below.
        for (int i = 0; i < 20 && !mp.isPlaying(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(mp.isPlaying());
        // Starting the track stores its id 5, as the string "5", under "playingid".
        assertEquals("5", SPUtils.getParam(context, "playingid", ""));
        // 3500 ms runs past the 3000 ms duration, so the shadow player completes and the service
        // posts "MusicFinish".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertFalse(mp.isPlaying());
        assertTrue(events.toString(), events.contains("MusicFinish"));
        player.finish();
    }

    /** A call's short loss of audio focus pauses the track; when focus comes back, it plays on. */
    @Test
    public void musicServiceResumesWhenFocusReturns() {
        // A 60000 ms track cannot end during this test, so any stop can only come from a focus
        // change.
        String url = System.getProperty("aidu.backend") + "media/1.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, android.net.Uri.parse(url)),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        com.landatec.aidu.Interface.Iservice binder = (com.landatec.aidu.Interface.Iservice) service.onBind(null);
        // Plays through the binder with no activity bound. The 2000 ms idle lets the player
        // prepare and start.
        binder.callPlayMusic(url, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(binder.getMediaPlayer().isPlaying());
        // The listener comes from the last audio-focus request the service made, so calling it
        // stands for the system changing focus.
        AudioManager.OnAudioFocusChangeListener focus =
                shadowOf((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener;
        // A transient loss, as during a call, must pause the player rather than leave it playing.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(binder.getMediaPlayer().isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(binder.getMediaPlayer().isPlaying());
    }

    /** A Getui pass-through message becomes a notification whose tap opens the page it names. */
    @Test
    public void pushMessageShowsNotificationThatOpensItsPage() throws Exception {
        // The service is only created, not started; the message callback is called directly, with
        // the service as its context.
        AiDuIntentService service = Robolectric.buildService(AiDuIntentService.class).create().get();
        String page = System.getProperty("aidu.backend") + "h5/activity";
        service.onReceiveMessageData(service, new GTTransmitMessage("app", "task1", "msg1", context.getPackageName(), "cid",
                ("{\"title\":\"新回复\",\"content\":\"有人回复了你\",\"url\":\"" + page + "\"}").getBytes("UTF-8")));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("新回复", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("有人回复了你", notification.extras.getString(Notification.EXTRA_TEXT));
        // Sending the content intent and then idling the looper lets the launch be recorded, so
        // getNextStartedActivity can read it.
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(context).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("com.landatec.aidu.activity.H5DetailActivity", opened.getComponent().getClassName());
        assertEquals(page, opened.getStringExtra("url"));
    }

    /** Rules: an unreadable payload shows nothing; each message gets its own notification; one naming no page opens the app. */
    @Test
    public void pushWithoutPageOpensTheApp() throws Exception {
        AiDuIntentService service = Robolectric.buildService(AiDuIntentService.class).create().get();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A payload that is not JSON must produce no notification, which the count of 0 checks.
        service.onReceiveMessageData(service, new GTTransmitMessage("app", "t1", "m1", context.getPackageName(), "cid",
                "not json".getBytes("UTF-8")));
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        service.onReceiveMessageData(service, new GTTransmitMessage("app", "t2", "m2", context.getPackageName(), "cid",
                "{\"title\":\"活动\",\"content\":\"新活动上线\"}".getBytes("UTF-8")));
        service.onReceiveMessageData(service, new GTTransmitMessage("app", "t3", "m3", context.getPackageName(), "cid",
                "{\"title\":\"提醒\",\"content\":\"记得复查\"}".getBytes("UTF-8")));
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(2, shown.size());
        // The test does not rely on the manager's notification order, so it picks the notification
        // by its title.
        Notification first = shown.get(0).extras.getString(Notification.EXTRA_TITLE).equals("活动") ? shown.get(0) : shown.get(1);
        first.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(context).getNextStartedActivity();
        assertNotNull(opened);
        // A payload with no url opens LaunchActivity instead of H5DetailActivity.
        assertEquals("com.landatec.aidu.activity.LaunchActivity", opened.getComponent().getClassName());
    }

    /**
     * After the IM login of a logged-in user ("login_im" is posted), the vendor push token reaches IM:
     * on a Xiaomi phone, MiPush's regId comes back through the app's receiver, under Xiaomi's business id.
     */
    @Test
    public void imLoginRegistersVendorPushToken() throws Exception {
        // Clears any token left in ThirdPushTokenMgr by an earlier test, so only this login's
        // token can satisfy the asserts.
        ThirdPushTokenMgr.getInstance().setThirdPushToken(null);
        // Brand and manufacturer decide which vendor push path the app takes.
        ShadowBuild.setBrand("Xiaomi");
        ShadowBuild.setManufacturer("Xiaomi");
        agreed();
        logIn("7");
        // The register reply gives the user id and signature that the IM login uses.
        reply("/api/im/register", "{\"code\":200,\"data\":{\"userid\":\"u7\",\"usersig\":\"sig7\"}}");
        app.launch(MainActivity.class);
        app.settle(500);
        assertTrue(events.toString(), events.contains("login_im"));
        // TIMManager keeps the token in a private field, so it is read by reflection.
        Field kept = TIMManager.class.getDeclaredField("offlinePushToken");
        kept.setAccessible(true);
        TIMOfflinePushToken pushToken = (TIMOfflinePushToken) kept.get(TIMManager.getInstance());
        assertNotNull(pushToken);
        // The expected token is the regId stored under "reg_id" in the "mipush" preferences.
        assertEquals(context.getSharedPreferences("mipush", Context.MODE_PRIVATE).getString("reg_id", null), pushToken.getToken());
        Field business = TIMOfflinePushToken.class.getDeclaredField("bussid");
        business.setAccessible(true);
        // The private bussid field, also read by reflection, must equal 14155.
        assertEquals(14155L, business.getLong(pushToken));
    }

    /** Rule: when the backend refuses the IM signature, there is no IM login and no push registration. */
    @Test
    public void refusedImSignatureLogsNothingIn() {
        // Logs out first, so a user left logged in by an earlier test cannot hide the null check
        // below.
        V2TIMManager.getInstance().logout(null);
        ShadowBuild.setBrand("vivo");
        agreed();
        logIn("7");
        // A 401 reply with no data stands for the refused signature.
        reply("/api/im/register", "{\"code\":401,\"msg\":\"unauthorized\"}");
        app.launch(MainActivity.class);
        sent("/api/im/register");
        assertFalse(events.toString(), events.contains("login_im"));
        // With no login, getLoginUser stays null.
        assertEquals(null, V2TIMManager.getInstance().getLoginUser());
    }

    /** A tracked tap reports its event, with its attribute and the device's app-key, to the statistics host. */
    @Test
    public void tappedEntryIsReportedToStatistics() throws Exception {
        agreed();
        logIn("7");
        app.launch(MainActivity.class);
        // Opens the "mine" tab first, because the tracked settings icon is on that page.
        app.tap("mRadioButton_mine");
        app.tap("img_setting");
        app.settle(300);
        RecordedRequest event = sent("/api/event");
        String json = body("/api/event");
        // The JSON body must hold both the event name and the "设置" attribute.
        assertTrue(json, json.contains("e_mine_clickEvent") && json.contains("设置"));
        String key = event.getHeader("app-key");
        // Any non-empty app-key header passes; its value is not checked.
        assertTrue(key != null && !key.isEmpty());
    }
}
