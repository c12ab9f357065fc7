/*
 * Tests the "Mine" tab and the screens it leads to under Robolectric. Each test registers backend
 * replies by path prefix, logs in user "7" and opens a screen, either through openMine (which
 * starts the SDKs, launches MainActivity and taps the mine tab) or by launching the activity
 * directly. It then taps, types and picks through AppDriver and checks the views, the toasts and
 * the recorded requests. Small builders produce the JSON for the user centre, the point tasks and
 * a product, so each test varies only the fields its rule depends on. Paging tests answer one page
 * with code 500 and check that the same page is requested again.
 */
package com.landatec.aidu;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landatec.aidu.activity.BannerArticleDetailsActivity;
import com.landatec.aidu.activity.CaptainCertificationActivity;
import com.landatec.aidu.activity.ConfirmExchangeActivity;
import com.landatec.aidu.activity.DoctorAuthenticationActivity;
import com.landatec.aidu.activity.ExchangeGoodsSuccessActivity;
import com.landatec.aidu.activity.GoodsDetailActivity;
import com.landatec.aidu.activity.IntegralDetailActivity;
import com.landatec.aidu.activity.IntegralStoreActivity;
import com.landatec.aidu.activity.IntegralSystemActivity;
import com.landatec.aidu.activity.MyCollectionsActivity;
import com.landatec.aidu.activity.PersonalDetailActivity;
import com.landatec.aidu.activity.PublishTopicActivity;
import com.landatec.aidu.activity.SelectCancerActivity;
import com.landatec.aidu.activity.ShareToAiDuActivity;
import com.landatec.aidu.activity.UserAuthenticationActivity;
import com.landatec.aidu.bean.BroadCastListDetailBean;
import com.landatec.aidu.service.MusicService;
import com.landatec.aidu.utils.SPUtils;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "Mine", certification, points, collections and invitations. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends JobsTestBase {

    /**
     * info is spliced in as raw JSON: "\"\"" gives a plain user and an object gives a certified
     * doctor. credits and used_credits feed the points labels; for example, 500 and 120 give "积分
     * 500" and a store value of 380.
     */
    private static String userCenter(String info, int credits, int used) {
        return "{\"code\":200,\"data\":{\"user\":{\"id\":7,\"name\":\"老王\",\"avatar_url\":\"\",\"province\":\"浙江\","
                + "\"city\":\"杭州\",\"mobile\":\"13800000000\",\"vip_start\":\"\",\"info\":" + info + ","
                + "\"user_data\":{\"tweets\":1,\"attentions\":2,\"collections\":3,\"credits\":" + credits
                + ",\"used_credits\":" + used + "}},\"doctor\":{\"strong_point\":\"化疗\",\"intro\":\"从医二十年\",\"services\":[]}}}";
    }

    /**
     * Callers register their replies first, because agreed() and the launch here may send requests
     * at once.
     */
    private void openMine() {
        agreed();
        logIn("7");
        app.launch(MainActivity.class);
        app.tap("mRadioButton_mine");
    }

    /** Mine → certificate centre; with no application pending, the doctor icon opens the doctor application, whose cancer field is filled from the cancer picker. */
    @Test
    public void applyForDoctorCertificate() {
        // status 2 is not the pending state (pendingApplicationShowsReviewNotice uses status 0),
        // so the doctor icon opens the application instead of the notice.
        reply("/api/v2100/certificates", "{\"code\":200,\"data\":[{\"status\":2,\"role\":2}]}");
        // Two cancers give two tags in mFlowlayout; index 1 is the second one, whose name the
        // field should show afterwards.
        reply("/api/v2/cancers", "{\"data\":[{\"id\":1,\"name\":\"肺癌\"},{\"id\":2,\"name\":\"肝癌\"}]}");
        openMine();
        app.tap("rl_certificate_center");
        assertTrue(top() instanceof UserAuthenticationActivity);
        app.tap("img_doctor");
        assertTrue(app.describeTop(), top() instanceof DoctorAuthenticationActivity);
        app.tap("text_well");
        assertTrue(app.describeTop(), top() instanceof SelectCancerActivity);
        app.tap("tv_right");
        // Confirming with no tag selected keeps the picker open and only raises this toast.
        assertEquals("请至少选择一种擅长的癌症", toast());
        ViewGroup tags = (ViewGroup) app.find("mFlowlayout");
        assertEquals(2, tags.getChildCount());
        // performClick on the tag view itself selects it, as a tap on that tag would.
        tags.getChildAt(1).performClick();
        app.tap("tv_right");
        assertTrue(app.describeTop(), top() instanceof DoctorAuthenticationActivity);
        // text() runs quiet() first, so the picker's result has reached the application screen
        // before the field is read.
        assertEquals("肝癌", text("text_well"));
    }

    /** With the name, hospital, office, title, photo and proof picture in, picking the cancer last turns 提交 on. */
    @Test
    public void doctorCertificateSubmitOnWhenCancerPickedLast() throws Exception {
        logIn("7");
        // The permissions are granted up front, so the photo and proof flows below get past the
        // app's permission checks.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        reply("/api/v2100/certificates", "{\"code\":200,\"data\":[]}");
        reply("/api/v2/cancers", "{\"data\":[{\"id\":1,\"name\":\"肺癌\"}]}");
        // path_url is built with url(), so it names an address on the same mock backend.
        reply("/api/v1/upload", "{\"code\":200,\"data\":{\"path\":\"a/7.jpg\",\"path_url\":\"" + url("/a/7.jpg") + "\"}}");
        // a picture in the gallery, which the crop app hands back as it is
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // Inserts a real gallery row and writes three bytes to it, so the flow has a readable
        // image to hand on.
        Uri photo = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = context.getContentResolver().openOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        app.launch(UserAuthenticationActivity.class);
        app.tap("img_doctor");
        assertTrue(app.describeTop(), top() instanceof DoctorAuthenticationActivity);
        app.type("edit_doctor_name", "张医生");
        app.type("edit_hospital_name", "协和医院");
        app.type("edit_keshi", "肿瘤科");
        app.type("edit_zhicheng", "主任医师");
        app.tap("img_user_photo");
        app.tap("alert_bottom_message_item2");
        app.item("android:list", 0, false);
        // Waits up to 10 s for the upload POST, so the photo step has finished before the proof
        // picture is picked.
        sent("POST /api/v1/upload");
        app.tap("img_doctor_prove");
        LocalMedia picture = new LocalMedia();
        picture.setPath("/sdcard/DCIM/prove.jpg");
        picture.setMimeType("image/jpeg");
        // pick() sets the picker's RESULT_OK selection and finishes it, as a user choosing this
        // picture would.
        pick(picture);
        // Every other field is filled at this point, so this checks that the missing cancer alone
        // keeps 提交 off.
        assertFalse(app.find("tv_sure").isEnabled());
        app.tap("text_well");
        ((ViewGroup) app.find("mFlowlayout")).getChildAt(0).performClick();
        app.tap("tv_right");
        assertEquals("肺癌", text("text_well"));
        // Picking the cancer last must re-check the form and turn 提交 on without any further input.
        assertTrue(app.find("tv_sure").isEnabled());
    }

    /** Rule: while an application is under review, any role icon shows the review notice instead. */
    @Test
    public void pendingApplicationShowsReviewNotice() {
        logIn("7");
        // status 0 is the pending state. Its role is 1, yet the researcher icon is tapped, so the
        // notice must appear for any role.
        reply("/api/v2100/certificates", "{\"code\":200,\"data\":[{\"status\":0,\"role\":1}]}");
        app.launch(UserAuthenticationActivity.class);
        app.tap("img_researcher");
        // The notice is a dialog over the same screen; no new activity opens.
        assertTrue(top() instanceof UserAuthenticationActivity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertTrue(text("tv_des"), text("tv_des").startsWith("您已提交的癌度船长认证正在审核中"));
    }

    /** The captain certificate: 提交 stays disabled until a proof picture is picked; with one it starts the picture's upload. */
    @Test
    public void captainCertificateNeedsPicture() {
        logIn("7");
        reply("/api/v2100/certificates", "{\"code\":200,\"data\":[]}");
        app.launch(UserAuthenticationActivity.class);
        app.tap("img_captain");
        assertTrue(app.describeTop(), top() instanceof CaptainCertificationActivity);
        assertFalse(app.find("tv_submit").isEnabled());
        // The permissions are granted only after the disabled check, which therefore runs with no
        // picture and no permission.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.tap("img_job_prove");
        LocalMedia picture = new LocalMedia();
        picture.setPath("/sdcard/DCIM/prove.jpg");
        // Unlike the doctor test, the picture has no MIME type; the path alone must be enough to
        // turn 提交 on.
        pick(picture);
        assertTrue(app.describeTop(), top() instanceof CaptainCertificationActivity);
        assertTrue(app.find("tv_submit").isEnabled());
        app.tap("tv_submit");
        // No reply is registered for this path, so it gets the 404 body; the test checks only that
        // submitting asked for it.
        assertTrue(paths(), wasSent("GET /api/v2/sts?type=image"));
    }

    /**
     * Builds a /api/v3000/credits reply with eleven tasks, each worth 5 points with a limit of 3.
     * doneTask has total 3, which is at its cap, and every other task has total 1. The user's
     * credits are 200.
     */
    private static String credits(String doneTask) {
        String tasks = "";
        for (String task : new String[]{"credits_voice", "release_topic", "answer_topic", "release_tweet", "comment_tweet",
                "support_tweet", "paid_question", "ask_doctor", "join_recruitment", "gene_forward", "service_forward"}) {
            // For release_topic, total 1 gives 5×1 = 5 earned out of 5×3 = 15, which is the "5/15"
            // expected below.
            tasks += (tasks.isEmpty() ? "" : ",") + "\"" + task + "\":{\"credits\":5,\"total\":"
                    + (task.equals(doneTask) ? 3 : 1) + ",\"limit\":3}";
        }
        return "{\"code\":200,\"data\":{\"user\":{\"name\":\"老王\",\"avatar_url\":\"\","
                + "\"user_data\":{\"credits\":200}},\"data\":{},\"task\":{" + tasks + "}}}";
    }

    /**
     * Mine → my points shows the user, the card of the user's level (level 4: its rights, each
     * right's text across the list, not in a column under its icon) and the tasks; "明细" opens the
     * points detail with its rows.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pointsAndDetail() {
        // Only the user's credits change, from 200 to 500, which the docs above call level 4.
        reply("/api/v3000/credits", credits("release_tweet").replace("\"credits\":200", "\"credits\":500"));
        reply("/api/v2500/credits/detail?page=1", "{\"code\":200,\"data\":{\"last_page\":1,\"data\":[{\"action\":\"add\","
                + "\"source_subject\":\"发布日常\",\"credits\":\"5\",\"created_date\":\"2024-05-01\"}]}}");
        openMine();
        app.tap("rl_my_integral");
        assertTrue(top() instanceof IntegralSystemActivity);
        assertEquals("老王", text("tv_user_name"));
        assertEquals(View.GONE, app.find("ll_loading").getVisibility());
        // After the reply arrives, the loading view is gone and the rights block is shown.
        assertEquals(View.VISIBLE, app.find("ll_equity").getVisibility());
        TextView right = (TextView) app.find("tv_describe");
        // The right's text must be wider than half the screen. Real widths are measured only
        // because this test uses the native graphics mode.
        assertTrue("right's text width: " + right.getWidth(), right.getWidth() * 2 > right.getResources().getDisplayMetrics().widthPixels);
        app.tap("tv_right");
        assertTrue(top() instanceof IntegralDetailActivity);
        assertTrue(app.screen(), shows("发布日常"));
    }

    /** A points-detail page that the server refuses is asked for again on the next pull, not skipped. */
    @Test
    public void refusedDetailPageIsAskedAgain() {
        logIn("7");
        // last_page 3 with ten rows lets a pull to the bottom ask for page 2.
        reply("/api/v2500/credits/detail?page=1", "{\"code\":200,\"data\":{\"last_page\":3,\"data\":[" + rows(10, i -> "{\"action\":\"add\","
                + "\"source_subject\":\"发布日常" + i + "\",\"credits\":\"5\",\"created_date\":\"2024-05-01\"}") + "]}}");
        // Page 2 answers code 500, so the first pull loads nothing new.
        reply("/api/v2500/credits/detail?page=2", "{\"code\":500,\"message\":\"服务繁忙\"}");
        open(new Intent(context, IntegralDetailActivity.class));
        app.more("mRecyclerview");
        // Waits for the first page-2 request before pulling again, so the count below cannot be
        // met by a single request.
        sent("GET /api/v2500/credits/detail?page=2");
        app.more("mRecyclerview");
        // More than one page-2 request shows the refused page was asked for again, not skipped.
        assertTrue(paths(), requests("GET /api/v2500/credits/detail?page=2").size() > 1);
        // Page 3 must never be requested, because page 2 was never loaded.
        assertFalse(wasSent("GET /api/v2500/credits/detail?page=3"));
    }

    /** Rule: a task at its cap reads "已完成" and is closed; one below shows its progress and opens its screen. */
    @Test
    public void pointTasksShowProgressAndOpenTheirScreen() {
        logIn("7");
        reply("/api/v3000/credits", credits("release_tweet"));
        app.launch(IntegralSystemActivity.class);
        // release_tweet has total 3 of limit 3, so its row reads "已完成" and does not respond to
        // taps.
        assertEquals("已完成", text("tv_publish_daily"));
        assertFalse(app.find("tv_publish_daily").isClickable());
        // release_topic has total 1 of 3, so its row offers "去完成" and opens its screen.
        assertEquals("去完成", text("tv_publish_topic"));
        assertEquals("发布话题即可获得，一次得5分,已获得5/15", text("tv_task_publish_topic"));
        app.tap("tv_publish_topic");
        assertTrue(app.describeTop(), top() instanceof PublishTopicActivity);
    }

    /** Rule: the Mine page shows earned points and, for the store, earned minus used. */
    @Test
    public void minePageShowsPointsForAPlainUser() {
        reply("/api/v2100/info", userCenter("\"\"", 500, 120));
        openMine();
        assertEquals("积分 500", text("tv_integral"));
        // The store label is earned minus used: 500 − 120 = 380.
        assertEquals("积分380", text("tv_store_integral"));
        assertEquals(View.VISIBLE, app.find("rl_page_user").getVisibility());
    }

    /** M rule: a refused refetch of the profile on coming back keeps the loaded one, so 动态 still opens. */
    @Test
    public void refusedProfileRefetchKeepsMinePage() {
        reply("/api/v2100/info", userCenter("\"\"", 500, 120));
        openMine();
        // The profile is already loaded here. From now on every refetch gets code 500.
        reply("/api/v2100/info", "{\"code\":500,\"message\":\"服务繁忙\"}");
        app.tap("ll_collection");
        // Going to collections and back is what triggers the refetch the rule is about.
        app.back();
        app.tap("ll_dynamic_state");
        assertTrue(app.describeTop(), top() instanceof PersonalDetailActivity);
    }

    /** Rule: a certified doctor (info is an object) gets the doctor page with hospital, office and title. */
    @Test
    public void minePageShowsDoctorPageForCertifiedDoctor() {
        // An object for info with role 2 marks a certified doctor.
        reply("/api/v2100/info", userCenter("{\"role\":2,\"hospital\":\"协和\",\"office\":\"肿瘤科\",\"title\":\"主任医师\"}", 0, 0));
        openMine();
        assertEquals(View.VISIBLE, app.find("rl_page_doctor").getVisibility());
        assertEquals(View.GONE, app.find("rl_page_user").getVisibility());
        // The certificate line joins the hospital, a space, then the office and the title with
        // nothing between them.
        assertEquals("协和 肿瘤科主任医师", text("tv_doctor_certificate"));
    }

    /**
     * Product 31 costs 300 points; only the stock varies between tests.
     */
    private static String goods(int stock) {
        return "{\"code\":200,\"data\":{\"product\":{\"id\":\"31\",\"title\":\"保温杯\",\"logo\":\"\","
                + "\"stock\":" + stock + ",\"credits\":300,\"description\":\"<p>杯</p>\"}}}";
    }

    /** Mine → points store → a row → detail → exchange to the saved address → confirm → success. */
    @Test
    public void redeemPointsForGoods() throws Exception {
        // 500 earned with 100 used; the store header below is expected to read "500".
        reply("/api/v2100/info", userCenter("\"\"", 500, 100));
        reply("/api/v3000/product?page=1", "{\"code\":200,\"data\":{\"data\":{\"last_page\":1,\"data\":["
                + "{\"id\":31,\"title\":\"保温杯\",\"logo\":\"\",\"credits\":\"300\"}]}}}");
        reply("/api/v3000/product/31", goods(3));
        reply("/api/v3000/address", "{\"code\":200,\"data\":[{\"id\":12,\"name\":\"王五\","
                + "\"mobile\":\"13900000000\",\"address\":\"杭州西湖区\"}]}");
        reply("/api/v3000/creditOrder/buy", "{\"code\":200}");
        openMine();
        app.tap("ll_integral_store");
        assertTrue(top() instanceof IntegralStoreActivity);
        assertEquals("500", text("tv_store_integral"));
        assertEquals("保温杯", text("tv_goods_name"));
        assertEquals("300 积分", text("tv_integral"));
        tapRowOf("tv_goods_name");
        assertTrue(app.describeTop(), top() instanceof GoodsDetailActivity);
        // The row hands the product id on as an int extra, though the detail reply gives the id as
        // the string "31".
        assertEquals(31, top().getIntent().getExtras().getInt("goodsId"));
        assertEquals("剩余件数：3", text("tv_goods_num"));
        assertEquals("兑换", text("tv_exchange"));
        app.tap("tv_exchange");
        assertTrue(app.describeTop(), top() instanceof ConfirmExchangeActivity);
        assertEquals("杭州西湖区", text("tv_address"));
        app.tap("tv_confirm");
        // body() URL-decodes the form, so the ids can be matched as plain "key=value" text:
        // address 12 from the address reply and product 31.
        String form = body("/api/v3000/creditOrder/buy");
        assertTrue(form, form.contains("address_id=12") && form.contains("product_id=31"));
        assertTrue(app.describeTop(), top() instanceof ExchangeGoodsSuccessActivity);
        assertTrue(app.screen(), shows("兑换成功"));
    }

    /** The points store's 兑换记录 lists the exchanges; pulling it down reloads them and closes its header. */
    @Test
    public void exchangeRecordsReload() {
        reply("/api/v3000/creditOrder?page=1", "{\"code\":200,\"data\":{\"data\":{\"last_page\":1,\"data\":["
                + "{\"paid_at\":\"2024-02-14 10:20\",\"product\":{\"title\":\"保温杯\",\"credits\":\"100\",\"logo\":\"\"}}]}}}");
        openMine();
        app.tap("ll_integral_store");
        app.tap("tv_right");
        assertEquals("保温杯", text("tv_goods_name"));
        app.refresh("mRecyclerview");
        // Two requests: the first load plus the one from the pull-to-refresh.
        assertEquals(2, requests("GET /api/v3000/creditOrder").size());
        // Once the reload finishes, the refresh header no longer shows its refreshing text.
        assertFalse(app.screen(), shows("正在刷新"));
    }

    /** Rule: goods dearer than the user's points, or out of stock, cannot be exchanged. */
    @Test
    public void goodsBeyondPointsOrStockCannotBeExchanged() {
        logIn("7");
        reply("/api/v3000/product/31", goods(3));
        Bundle extras = new Bundle();
        extras.putInt("goodsId", 31);
        // 299 is one point below the product's 300, so the detail screen is expected to refuse the
        // exchange.
        extras.putInt("credits", 299);
        GoodsDetailActivity poor = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(context, GoodsDetailActivity.class).putExtras(extras)).setup().get();
        // buildActivity skips AppDriver's launch, so an explicit settle gives the detail reply
        // time to arrive.
        app.settle(500);
        assertEquals("积分不足", ((TextView) poor.findViewById(R.id.tv_exchange)).getText().toString());
        assertFalse(poor.findViewById(R.id.tv_exchange).isClickable());
        reply("/api/v3000/product/31", goods(0));
        // With 300 credits the points are enough, so stock 0 alone is what makes this one "暂时缺货".
        extras.putInt("credits", 300);
        GoodsDetailActivity soldOut = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(context, GoodsDetailActivity.class).putExtras(extras)).setup().get();
        app.settle(500);
        assertEquals("暂时缺货", ((TextView) soldOut.findViewById(R.id.tv_exchange)).getText().toString());
        assertFalse(soldOut.findViewById(R.id.tv_exchange).isClickable());
    }

    /** Mine → my collections lists a collected article; the row opens that article. */
    @Test
    public void collectionOpensArticle() {
        // The backslashes in the Java source reduce to JSON escapes, which decode to a single
        // backslash: App\Models\Article.
        reply("/api/v1600/collections?page=1", "{\"code\":200,\"data\":{\"data\":{\"last_page\":1,\"data\":["
                + "{\"source_type\":\"App\\\\Models\\\\Article\",\"created_at\":\"2024-05-01 10:00:00\","
                + "\"info\":{\"id\":88,\"title\":\"肺癌早筛\",\"type\":2,\"logo_url\":\"\"}}]}}}");
        openMine();
        app.tap("ll_collection");
        assertTrue(top() instanceof MyCollectionsActivity);
        assertEquals("肺癌早筛", text("tv_title"));
        // The row label is the category name, two spaces, then the date part of created_at.
        assertTrue(app.screen(), shows("癌症科普  2024-05-01"));
        tapRowOf("tv_title");
        assertTrue(app.describeTop(), top() instanceof BannerArticleDetailsActivity);
        // The article id is passed on as the string "88", not an int.
        assertEquals("88", top().getIntent().getExtras().getString("articleID"));
    }

    /** Rule: entries whose content is gone are left out; a radio entry plays that track; an empty page says so. */
    @Test
    public void collectionsDropRemovedEntriesAndPlayRadio() {
        // The track URL is built from the aidu.backend property, so it points at the test backend.
        String url = System.getProperty("aidu.backend") + "media/9.mp3";
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        // Registers the service's binder, so the app's bindService to MusicService connects to
        // this instance.
        shadowOf(context).setComponentNameAndServiceForBindService(new ComponentName(context, MusicService.class),
                service.onBind(new Intent(context, MusicService.class)));
        // The first entry's info is null, which stands for removed content; it must not be listed.
        reply("/api/v1600/collections?page=1", "{\"code\":200,\"data\":{\"data\":{\"last_page\":1,\"data\":["
                + "{\"source_type\":\"App\\\\Models\\\\Answer\",\"created_at\":\"2024-04-01 10:00:00\",\"info\":null},"
                + "{\"source_type\":\"App\\\\Models\\\\Media\",\"created_at\":\"2024-05-01 10:00:00\","
                + "\"info\":{\"id\":9,\"title\":\"早筛指南\",\"media_url\":\"" + url + "\",\"logo_url\":\"\"}}]}}}");
        logIn("7");
        app.launch(MyCollectionsActivity.class);
        assertEquals("早筛指南", text("tv_title"));
        assertTrue(app.screen(), shows("电台快报  2024-05-01"));
        assertFalse(app.screen(), shows("话题  2024-04-01"));
        tapRowOf("tv_title");
        assertTrue(app.describeTop(), top() instanceof PlayBroadCastActivity);
        BroadCastListDetailBean.DataBeanX album = (BroadCastListDetailBean.DataBeanX)
                top().getIntent().getExtras().getSerializable("databean");
        assertEquals(9, album.getPlayBean().getId());
        assertEquals("detail", top().getIntent().getExtras().getString("from"));
        // Playing the entry also stores its id as the string "9" under "playingid".
        assertEquals("9", SPUtils.getParam(context, "playingid", ""));

        reply("/api/v1600/collections?page=1", "{\"code\":200,\"data\":{\"data\":{\"last_page\":1,\"data\":[]}}}");
        // A fresh instance loads the now-empty reply, whose empty state is checked below.
        MyCollectionsActivity empty = Robolectric.buildActivity(MyCollectionsActivity.class).setup().get();
        app.settle(500);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_none).getVisibility());
    }

    /** Rule: a failed next page is asked for again, and an empty one keeps the collections shown. */
    @Test
    public void collectionsLoadMoreKeepsList() {
        // Ten rows on page 1 with last_page 3 let a pull ask for page 2.
        reply("/api/v1600/collections?page=1", "{\"code\":200,\"data\":{\"data\":{\"last_page\":3,\"data\":["
                + rows(10, i -> "{\"source_type\":\"App\\\\Models\\\\Article\",\"created_at\":\"2024-05-01 10:00:00\","
                + "\"info\":{\"id\":" + i + ",\"title\":\"文章" + i + "\",\"type\":2,\"logo_url\":\"\"}}") + "]}}}");
        reply("/api/v1600/collections?page=2", "{\"code\":500,\"message\":\"服务繁忙\"}");
        logIn("7");
        app.launch(MyCollectionsActivity.class);
        assertEquals("文章1", text("tv_title"));
        app.more("mRecyclerview");
        // Counts the page-2 tries made so far, so that a later retry can be told apart from them.
        int tries = requests("/api/v1600/collections?page=2").size();
        assertTrue(paths(), tries > 0);
        // Page 2 now succeeds but is empty.
        reply("/api/v1600/collections?page=2", "{\"code\":200,\"data\":{\"data\":{\"last_page\":3,\"data\":[]}}}");
        app.more("mRecyclerview");
        assertTrue(paths(), requests("/api/v1600/collections?page=2").size() > tries);
        // An empty later page must not switch the screen to its empty state; the list from page 1
        // stays visible.
        assertEquals(View.GONE, top().findViewById(R.id.ll_none).getVisibility());
        assertEquals(View.VISIBLE, top().findViewById(R.id.mRecyclerview).getVisibility());
    }

    /** Mine → recommend to a friend opens the share board; the in-app target shares the invite page. */
    @Test
    public void inviteFriendsThroughTheApp() {
        openMine();
        app.tap("ll_recommend_friend");
        // The share board is the latest AlertDialog. Item 4 is the in-app target, and its label is
        // checked before it is tapped.
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(board != null && board.isShowing());
        assertEquals("癌度", board.getListView().getAdapter().getItem(4).toString());
        shadowOf(board).clickOnItem(4);
        app.settle(300);
        assertTrue(app.describeTop(), top() instanceof ShareToAiDuActivity);
        Intent intent = top().getIntent();
        // The shared link is the backend address from aidu.backend plus the invite path.
        assertEquals(System.getProperty("aidu.backend") + "recommend?downloadApp=none", intent.getExtras().getString("url"));
        assertEquals("customMsg", intent.getExtras().getString("type"));
    }
}
