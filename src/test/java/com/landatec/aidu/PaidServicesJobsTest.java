/*
 * Drives the paid-service screens end to end under Robolectric, each test logged in as user 7 on a
 * tall 360x1600dp screen. Each test first sets canned server answers with reply, then launches a
 * screen and taps, types or settles through the app helper. It then checks what reached the server
 * with sent, body and requests, and checks the top activity and its intent extras. WeChat payment
 * outcomes are simulated by posting WxPayResult on the default EventBus, so an order screen stays
 * open until such a result arrives. The shared WX_ORDER answer and the openGeneOptions helper tie
 * the order and gene-test cases together.
 */
package com.landatec.aidu;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.R;
import com.landatec.aidu.activity.BuyCoinsActivity;
import com.landatec.aidu.activity.ConfirmDetectionOrderActivity;
import com.landatec.aidu.activity.ConfirmVipOrderActivity;
import com.landatec.aidu.activity.DetectionOrderDetailActivity;
import com.landatec.aidu.activity.DieArticleDetailsActivity;
import com.landatec.aidu.activity.FillInPhoneActivity;
import com.landatec.aidu.activity.FillPhoneSuccessfulActivity;
import com.landatec.aidu.activity.GeneDetectionActivity;
import com.landatec.aidu.activity.HospitalChannelDetailActivity;
import com.landatec.aidu.activity.HospitalGreenChannelActivity;
import com.landatec.aidu.activity.MemberRightActivity;
import com.landatec.aidu.activity.NutritionDieActivity;
import com.landatec.aidu.activity.PrefectureListActivity;
import com.landatec.aidu.activity.ReceivingAddressActivity;
import com.landatec.aidu.activity.ServiceDetailActivity;
import com.landatec.aidu.activity.ShareToAiDuActivity;
import com.landatec.aidu.bean.WxPayResult;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.weight.BuyMemberDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs of paid services (gene tests, hospital channel, nutrition, membership, coins): each test starts the screen the job starts from and answers its requests. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PaidServicesJobsTest extends JobsTestBase {

    /**
     * Runs before every test so each screen sees a logged-in user; the id given here is the one
     * the coin order later carries as user_id=7.
     */
    @Before
    public void loggedIn() {
        logIn("7");
    }

    /**
     * Canned WeChat prepay answer shared by the zone, VIP, coin and gene-test orders; its order_id
     * 31 is the id the cancelled gene-test payment hands to the order detail screen.
     */
    private static final String WX_ORDER = "{\"code\":200,\"data\":{\"appid\":\"wxapp\",\"partnerid\":\"p\",\"prepayid\":\"pp\",\"noncestr\":\"n\","
            + "\"timestamp\":\"1\",\"package\":\"Sign=WXPay\",\"sign\":\"s\",\"order_id\":31}}";

    /** A gene-test package opens its detail; asking for a call-back sends the phone for that package. */
    @Test
    public void geneTestCallBack() {
        // Answers are set before launch because the list and detail screens request as they open;
        // the forward answer lets the call-back request succeed.
        reply("/api/v2100/geneShop/forward", "{\"code\":200,\"msg\":\"ok\"}");
        reply("/api/v2100/geneShop/8", "{\"code\":200,\"data\":{\"data\":{\"id\":8,\"title\":\"肺癌基因检测\",\"content\":\"<p>x</p>\"}}}");
        // The list is asked with type=1; its single package has id "8" as a string, which is what
        // the detail screen receives and requests.
        reply("/api/v2100/geneShop?type=1", "{\"code\":200,\"data\":{\"cover\":\"\",\"article\":[{\"title\":\"a\",\"content\":\"b\"}],"
                + "\"shop\":{\"last_page\":1,\"data\":[{\"id\":\"8\",\"title\":\"肺癌基因检测\",\"price\":\"3999\",\"cover_url\":\"\"}]}}}");
        app.launch(GeneDetectionActivity.class);
        quiet();
        // Tapping row 0 passes that package's string id as the "id" extra.
        app.tapItem("mRecyclerview_gene", 0);
        assertTrue(app.describeTop(), app.top() instanceof ServiceDetailActivity);
        assertEquals("8", app.top().getIntent().getStringExtra("id"));
        sent("/api/v2100/geneShop/8");
        app.tap("tv_service");
        assertTrue(app.describeTop(), app.top() instanceof FillInPhoneActivity);
        // Ten digits fail the format check and raise the toast without leaving the screen; the
        // eleven-digit number then passes.
        app.type("mEdittext", "1380013800");
        app.tap("tv_right");
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        app.type("mEdittext", "13800138000");
        app.tap("tv_right");
        quiet();
        // The call-back is sent as form fields, so the body is searched for shop_id and mobile
        // pairs rather than parsed.
        String body = body("/api/v2100/geneShop/forward");
        assertTrue(body, body.contains("shop_id=8"));
        assertTrue(body, body.contains("mobile=13800138000"));
        assertTrue(app.describeTop(), app.top() instanceof FillPhoneSuccessfulActivity);
    }

    /** The first hospital comes expanded; its admission entry opens the detail with the service text. */
    @Test
    public void hospitalChannelAdmission() {
        // Two hospitals, ids 21 and 22; the setting's medical_hospital_service text is what the
        // admission detail receives as content.
        reply("/api/v2400/service", "{\"code\":200,\"data\":{\"hospitals\":{\"last_page\":1,\"data\":["
                + "{\"logo_url\":\"\",\"name\":\"协和医院\",\"summary\":\"三甲\",\"id\":\"21\"},{\"logo_url\":\"\",\"name\":\"肿瘤医院\",\"summary\":\"专科\",\"id\":\"22\"}]},"
                + "\"setting\":{\"medical_hospital_service\":\"<p>住院说明</p>\",\"medical_forward_check_service\":\"c\",\"medical_forward_register_service\":\"r\"}}}");
        app.launch(HospitalGreenChannelActivity.class);
        quiet();
        // The first load asks for page 1 explicitly.
        assertEquals("/api/v2400/service?page=1", sent("/api/v2400/service").getPath());
        RecyclerView list = (RecyclerView) app.find("mRecyclerview");
        // Reading rows through view holders relies on the tall screen from the class config; a row
        // that was never laid out would give null here.
        View row0 = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row0.findViewById(R.id.rl_menu).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_menu).getVisibility());
        // The admission entry sets title 住院/转院, type 1, and the row's id and name along with the
        // service text.
        row0.findViewById(R.id.ll_in_hospital).performClick();
        quiet();
        assertTrue(app.describeTop(), app.top() instanceof HospitalChannelDetailActivity);
        Intent intent = app.top().getIntent();
        assertEquals("住院/转院", intent.getStringExtra("title"));
        assertEquals(1, intent.getIntExtra("type", 0));
        assertEquals("21", intent.getStringExtra("id"));
        assertEquals("协和医院", intent.getStringExtra("hospital"));
        assertEquals("<p>住院说明</p>", intent.getStringExtra("content"));
    }

    /** The hospitals come in three pages; each pull at the list's end asks for the next, up to page 3. */
    @Test
    public void hospitalChannelLoadsEachPage() {
        // Three page answers, each declaring last_page 3, so paging can run to the third page and
        // no further.
        for (int page = 1; page <= 3; page++) {
            reply("/api/v2400/service?page=" + page, "{code:200,data:{hospitals:{last_page:3,data:[{logo_url:'',name:'医院" + page
                    + "',summary:'三甲',id:'" + page + "'}]},setting:{}}}");
        }
        app.launch(HospitalGreenChannelActivity.class);
        quiet();
        // Each pull at the list's end should request exactly the next page, first 2 and then 3.
        app.more("mSmartRefreshLayout");
        sent("GET /api/v2400/service?page=2");
        app.more("mSmartRefreshLayout");
        sent("GET /api/v2400/service?page=3");
    }

    /** A paid diet zone opens with its price bar; its articles ask to buy instead of opening; buying by WeChat orders the zone, left unpaid. */
    @Test
    public void paidDietZone() {
        // The zone detail says isPurchased false, which keeps its articles locked behind the buy
        // sheet.
        reply("/api/v4000/zone/5", "{\"code\":200,\"data\":{\"data\":{\"isPurchased\":false}}}");
        reply("/api/v4000/zone", "{\"code\":200,\"data\":{\"zone\":{\"data\":[{\"id\":5,\"title\":\"抗癌饮食\",\"price\":29,\"cover_url\":\"\",\"category_id\":2}]},"
                + "\"courses\":[],\"medias\":[]}}");
        reply("/api/v4000/dietArticle", "{\"code\":200,\"data\":{\"last_page\":1,\"data\":[{\"id\":51,\"title\":\"吃什么\",\"cover_url\":\"\",\"created_at\":\"2021-01-01\"}]}}");
        app.launch(NutritionDieActivity.class);
        quiet();
        assertEquals(View.GONE, app.find("ll_video").getVisibility());
        // The zone tile passes zone_id 5 and price 29; the price bar renders 29 as ¥29（VIP免费看）.
        app.tapItem("mRecyclerview_common", 0);
        assertTrue(app.describeTop(), app.top() instanceof PrefectureListActivity);
        assertEquals(5, app.top().getIntent().getIntExtra("zone_id", 0));
        assertEquals(29, app.top().getIntent().getIntExtra("price", 0));
        assertEquals("¥29（VIP免费看）", text("tv_price"));
        sent("/api/v4000/dietArticle?zone_id=5&page=1");
        // The order answer is set only now, just before the tap that leads to it.
        reply("/api/v4000/createAndroidOrder", WX_ORDER);
        // The list's first article sits at adapter position 1, as the free-zone test shows with
        // article 51; in a locked zone the tap shows the buy sheet instead of leaving the list.
        app.tapItem("mRecyclerview", 1);
        assertTrue(app.describeTop(), app.top() instanceof PrefectureListActivity);
        android.app.Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(buy instanceof BuyMemberDialog);
        // Choosing WeChat needs a settle before paying so the choice takes effect; the order then
        // carries source_type zone, source_id 5 and pay_type weixin.
        buy.findViewById(R.id.rl_wx).performClick();
        app.settle(100);
        buy.findViewById(R.id.tv_pay).performClick();
        assertEquals("/api/v4000/createAndroidOrder?source_type=zone&source_id=5&pay_type=weixin", sent("/api/v4000/createAndroidOrder").getPath());
        // No payment result is posted, so the zone list must still be on top.
        assertTrue("unpaid zone stays", app.top() instanceof PrefectureListActivity);
    }

    /** In a free zone the first article of the list opens that article. */
    @Test
    public void freeDietZoneOpensTheTappedArticle() {
        // Same setup as the paid zone but with price 0, which lets articles open directly.
        reply("/api/v4000/zone/6", "{\"code\":200,\"data\":{\"data\":{\"isPurchased\":false}}}");
        reply("/api/v4000/zone", "{\"code\":200,\"data\":{\"zone\":{\"data\":[{\"id\":6,\"title\":\"化疗期饮食\",\"price\":0,\"cover_url\":\"\",\"category_id\":2}]},"
                + "\"courses\":[],\"medias\":[]}}");
        reply("/api/v4000/dietArticle", "{\"code\":200,\"data\":{\"last_page\":1,\"data\":[{\"id\":51,\"title\":\"吃什么\",\"cover_url\":\"\",\"created_at\":\"2021-01-01\"},"
                + "{\"id\":52,\"title\":\"怎么吃\",\"cover_url\":\"\",\"created_at\":\"2021-01-02\"}]}}");
        app.launch(NutritionDieActivity.class);
        quiet();
        app.tapItem("mRecyclerview_common", 0);
        sent("/api/v4000/dietArticle?zone_id=6&page=1");
        app.tapItem("mRecyclerview", 1);
        assertTrue(app.describeTop(), top() instanceof DieArticleDetailsActivity);
        // Position 1 maps to the first article, id 51, which the detail screen then requests.
        assertEquals(51, app.top().getIntent().getIntExtra("dieArticleId", 0));
        sent("/api/v4000/dietArticle/51");
    }

    /** A free diet article is shared by its link as the server gives it, without the session token. */
    @Test
    public void dietArticleShareLinkHasNoToken() {
        agreed();
        // The server's share_url carries no token; the share must keep it as given.
        reply("/api/v4000/dietArticle/51", "{code:200,data:{id:'51',title:'吃什么',author:'营养师',created_at:'2021-01-01',content:'<p>x</p>',"
                + "zone:{price:0},cover:'',share_url:'https://h5.example/diet?id=51',summary:'要点'}}");
        open(new Intent(context, DieArticleDetailsActivity.class).putExtra("dieArticleId", 51));
        app.tap("img_right");
        // Entry 4 of the share chooser's list leads to the in-app share screen.
        app.tapItem("android:select_dialog_listview", 4);
        assertTrue(app.describeTop(), top() instanceof ShareToAiDuActivity);
        // Only &downloadApp=none is appended to the given link; no session token is added.
        assertEquals("https://h5.example/diet?id=51&downloadApp=none", app.top().getIntent().getStringExtra("url"));
    }

    /** VIP needs the agreement ticked; the WeChat order is created and stays unpaid, a cancelled payment keeps it open, and a paid result closes it and posts buyVip. */
    @Test
    public void buyVipMembership() {
        reply("/api/v4000/createAndroidOrder", WX_ORDER);
        app.launch(MemberRightActivity.class);
        app.settle(300);
        // Opening the screen fetches the member_rights setting.
        sent("/api/setting?key=member_rights");
        // Without the agreement ticked, the toast shows and the screen stays.
        app.tap("tv_buy_vip");
        assertEquals("请阅读并勾选会员服务协议", ShadowToast.getTextOfLatestToast());
        assertTrue(app.top() instanceof MemberRightActivity);
        app.tap("mChecked");
        app.tap("tv_buy_vip");
        assertTrue(app.describeTop(), app.top() instanceof ConfirmVipOrderActivity);
        // The extra defaults to true here, so a false result proves the screen set it to false.
        assertFalse(app.top().getIntent().getBooleanExtra("isOrderList", true));
        app.tap("rl_wx");
        app.tap("tv_pay");
        quiet();
        // The VIP order has no source_id, only source_type vip and the pay type.
        assertEquals("/api/v4000/createAndroidOrder?source_type=vip&pay_type=weixin", sent("/api/v4000/createAndroidOrder").getPath());
        quiet();
        assertTrue("unpaid order stays open", app.top() instanceof ConfirmVipOrderActivity);

        // A cancelled result (code -1) shows 支付取消 and keeps the order screen open.
        EventBus.getDefault().post(new WxPayResult("CANCEL", -1, "CANCEL"));
        app.settle(300);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertTrue("cancelled order stays open", app.top() instanceof ConfirmVipOrderActivity);

        // A success result (code 0) must both post the buyVip event and close the order screen.
        EventBus.getDefault().post(new WxPayResult("SUCCESS", 0, "SUCCESS"));
        app.settle(300);
        assertTrue(events.contains("buyVip"));
        assertFalse(app.top() instanceof ConfirmVipOrderActivity);
    }

    /** Buying coins shows the balance, orders the chosen card by WeChat and stays open until paid. */
    @Test
    public void buyCoins() {
        StringBuilder cards = new StringBuilder("{\"code\":200,\"data\":[");
        // Six cards with ids 101 to 106 in price order; i=1 gives {"price":3000,"id":102}, the
        // card behind radio_money_30.
        int[] prices = {600, 3000, 9000, 12800, 32800, 64800};
        for (int i = 0; i < prices.length; i++) {
            cards.append(i == 0 ? "" : ",").append("{\"price\":").append(prices[i]).append(",\"id\":").append(101 + i).append('}');
        }
        reply("/api/pay/cardlist", cards.append("]}").toString());
        // Set and later read back with the same doubled slash in the path.
        reply("//api/pay/v2/wx/createOrder", WX_ORDER);
        Intent intent = new Intent(context, BuyCoinsActivity.class).putExtra("coins", 15);
        // Built directly rather than through the app helper so the intent carries a balance of 15
        // and isFinishing can be checked on this instance.
        ActivityController<BuyCoinsActivity> controller = Robolectric.buildActivity(BuyCoinsActivity.class, intent).setup();
        BuyCoinsActivity activity = controller.get();
        quiet();
        assertEquals("15", ((TextView) activity.findViewById(R.id.tv_coins_num)).getText().toString());
        // Buying before any card is chosen only raises the choose-amount toast.
        activity.findViewById(R.id.tv_buy).performClick();
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.radio_money_30).performClick();
        app.settle(100);
        activity.findViewById(R.id.tv_buy).performClick();
        app.settle(200);
        // The first item of the sheet that buying opens leads to the WeChat order request checked
        // below.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_bottom_message_item1).performClick();
        quiet();
        String body = body("//api/pay/v2/wx/createOrder");
        assertTrue(body, body.contains("card_id=102"));
        assertTrue(body, body.contains("user_id=7"));
        // The order alone does not close the screen; only the success result does.
        assertFalse("unpaid", activity.isFinishing());
        EventBus.getDefault().post(new WxPayResult("SUCCESS", 0, "SUCCESS"));
        app.settle(200);
        assertTrue(activity.isFinishing());
    }

    /** A card tapped while the card list has not come (its request failed) is not taken, and the screen stays. */
    @Test
    public void buyCoinsCardBeforeListIsNotTaken() {
        // No card-list answer is set, so the list request fails and no card can be taken.
        Intent intent = new Intent(context, BuyCoinsActivity.class).putExtra("coins", 15);
        ActivityController<BuyCoinsActivity> controller = Robolectric.buildActivity(BuyCoinsActivity.class, intent).setup();
        BuyCoinsActivity activity = controller.get();
        sent("GET /api/pay/cardlist");
        activity.findViewById(R.id.radio_money_30).performClick();
        app.settle(100);
        // The tapped card stays unchecked, so buying again gives the choose-amount toast and the
        // screen stays.
        assertFalse(((android.widget.CompoundButton) activity.findViewById(R.id.radio_money_30)).isChecked());
        activity.findViewById(R.id.tv_buy).performClick();
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /**
     * One sample type, id 81 at price 3999, arriving unchecked with num 0; these numbers drive the
     * order total below.
     */
    private static final String GENE_DETAIL = "{\"code\":200,\"data\":{\"data\":{\"id\":\"8\",\"title\":\"肺癌基因检测\",\"content\":\"<p>x</p>\",\"cover\":\"c.png\","
            + "\"price\":\"3999\",\"stock\":5,\"sku\":[{\"id\":\"81\",\"title\":\"血液\",\"price\":3999,\"cover\":\"sku.png\",\"num\":0,\"checked\":false}]}}}";
    /**
     * The same one-package list as before, with no articles.
     */
    private static final String GENE_SHOP = "{\"code\":200,\"data\":{\"cover\":\"\",\"article\":[],"
            + "\"shop\":{\"last_page\":1,\"data\":[{\"id\":\"8\",\"title\":\"肺癌基因检测\",\"price\":\"3999\",\"cover_url\":\"\"}]}}}";

    /** Opens the package's options sheet from the gene-test list. */
    private android.app.Dialog openGeneOptions() {
        // Shared by the gene-test cases: it answers the list and detail, opens package 8 and taps
        // the detection button, returning the options sheet that appears.
        reply("/api/v2100/geneShop/8", GENE_DETAIL);
        reply("/api/v2100/geneShop?type=1", GENE_SHOP);
        app.launch(GeneDetectionActivity.class);
        quiet();
        app.tapItem("mRecyclerview_gene", 0);
        quiet();
        app.tap("tv_do_detection");
        return ShadowDialog.getLatestDialog();
    }

    /** Buying a gene test needs a sample type; with one chosen and no saved address it asks for an address first. */
    @Test
    public void geneTestBuyNeedsSampleThenAddress() {
        // An empty address list means no saved address, so buying must open the address screen.
        reply("/api/v3000/address", "{\"code\":200,\"data\":[]}");
        android.app.Dialog options = openGeneOptions();
        // Buying with no sample type chosen toasts and must not request addresses at all.
        options.findViewById(R.id.tv_buy).performClick();
        app.settle(200);
        assertEquals("请选择检测样本类型", ShadowToast.getTextOfLatestToast());
        assertEquals(0, requests("/api/v3000/address").size());
        RecyclerView skus = options.findViewById(R.id.mRecyclerview);
        // Selecting the only tile allows buying, which then asks for addresses exactly once.
        skus.findViewHolderForAdapterPosition(0).itemView.performClick();
        app.settle(200);
        options.findViewById(R.id.tv_buy).performClick();
        quiet();
        assertEquals(1, requests("/api/v3000/address").size());
        assertTrue(app.describeTop(), app.top() instanceof ReceivingAddressActivity);
    }

    /** Two of a sample type to a saved address: the order screen totals them and orders by WeChat, left unpaid; a cancelled payment opens the order. */
    @Test
    public void geneTestOrder() {
        // A saved address with id 61, which the order must send as address_id.
        reply("/api/v3000/address", "{\"code\":200,\"data\":[{\"id\":61,\"name\":\"张三\",\"mobile\":\"13800138000\",\"address\":\"北京海淀\"}]}");
        reply("/api/v3000/geneBuy", WX_ORDER);
        android.app.Dialog options = openGeneOptions();
        ((RecyclerView) options.findViewById(R.id.mRecyclerview)).findViewHolderForAdapterPosition(0).itemView.performClick();
        app.settle(200);
        // After selecting the tile, one tap on plus makes the count ×2, so the total is 2 × 3999 =
        // 7998.
        options.findViewById(R.id.tv_plus).performClick();
        app.settle(200);
        options.findViewById(R.id.tv_buy).performClick();
        quiet();
        assertTrue(app.describeTop(), app.top() instanceof ConfirmDetectionOrderActivity);
        assertEquals("样本类型：血液", text("tv_detection_type"));
        assertEquals("×2", text("tv_num"));
        assertEquals("¥ 7998", text("tv_all_price"));
        app.tap("rl_wx");
        app.tap("tv_pay");
        String body = body("/api/v3000/geneBuy");
        // Each expected form field is checked on its own because the field order in the body is
        // not fixed by the test.
        for (String field : new String[]{"shop_id=8", "product_id=81", "address_id=61", "number=2", "pay_type=weixin"}) {
            assertTrue(body, body.contains(field));
        }
        assertTrue("unpaid order stays open", app.top() instanceof ConfirmDetectionOrderActivity);
        // Cancelling here does not stay put but opens the order detail for order_id 31 from
        // WX_ORDER.
        EventBus.getDefault().post(new WxPayResult("CANCEL", -1, "CANCEL"));
        assertTrue(app.describeTop(), top() instanceof DetectionOrderDetailActivity);
        assertEquals(31, app.top().getIntent().getIntExtra("id", 0));
    }

    /** 立即支付 on an unpaid gene-test order whose detail has not come (its request failed) sends nothing and leaves the screen open. */
    @Test
    public void geneOrderPayBeforeDetailSendsNothing() {
        // No answer is set for order 71, so its detail request fails.
        open(new Intent(context, DetectionOrderDetailActivity.class).putExtra("id", 71));
        sent("GET /api/v2/questionOrder/71");
        app.tap("tv_pay");
        // Paying before the detail arrives must send no refreshOrder request.
        assertFalse(paths(), wasSent("/api/v2/refreshOrder"));
        assertTrue(app.describeTop(), app.top() instanceof DetectionOrderDetailActivity);
    }

    /** A chosen sample type's tile shows its 看图 sign (the picture control was a grey box, squeezed away beside the name and the mark). */
    @Test
    public void geneSampleTileShowsItsPictureSign() {
        android.app.Dialog options = openGeneOptions();
        RecyclerView skus = options.findViewById(R.id.mRecyclerview);
        skus.findViewHolderForAdapterPosition(0).itemView.performClick();
        app.settle(200);
        // The picture sign is checked by the resource its drawable was created from, after the
        // tile has been selected.
        android.widget.ImageView see = skus.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_see_pic);
        assertEquals(R.drawable.ph_see_pic, org.robolectric.Shadows.shadowOf(see.getDrawable()).getCreatedFromResId());
    }

}
