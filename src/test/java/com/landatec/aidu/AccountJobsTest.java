package com.landatec.aidu;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.landatec.aidu.activity.AdviceFeedBackActivityActivity;
import com.landatec.aidu.activity.DoctorPersonalMessageActivity;
import com.landatec.aidu.activity.EditMessageActivity;
import com.landatec.aidu.activity.GeneFAQActivity;
import com.landatec.aidu.activity.HelpActivity;
import com.landatec.aidu.activity.InputVerificationCodeActivity;
import com.landatec.aidu.activity.LoginActivity;
import com.landatec.aidu.activity.PermissionSettingActivity;
import com.landatec.aidu.activity.PersonalMessageActivity;
import com.landatec.aidu.activity.SelectOptionActivity;
import com.landatec.aidu.activity.SettingActivity;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.weight.FirstSettingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account, session and settings, from the screens the user starts on. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends JobsTestBase {

    private static final String SELF = "{\"code\":200,\"data\":{\"user\":{\"id\":7,\"name\":\"老王\",\"province\":\"浙江\","
            + "\"city\":\"杭州\",\"gender\":1,\"birthday\":\"1960-01-02\",\"invited_code\":\"\",\"info\":\"\","
            + "\"avatar_url\":\"\",\"user_data\":{\"role\":2,\"cancer\":\"肺癌\"},\"tagged\":[]}}}";

    /** With the agreement ticked, WeChat login asks WeChat; without WeChat it says why, and stays. */
    @Test
    public void weChatLoginWithoutWeChatSaysWhy() {
        agreed();
        app.launch(LoginActivity.class);
        ((CheckBox) app.find("mCheckBox")).setChecked(true);
        app.tap("img_use_wexin");
        assertTrue(toast(), toast().startsWith("失败："));
        assertFalse(wasSent("/api/v2/oauth/login"));
        assertTrue(top() instanceof LoginActivity);
    }

    /** Rule (shared with the phone login): both logins need the agreement ticked first. */
    @Test
    public void loginNeedsTheAgreementTicked() {
        agreed();
        app.launch(LoginActivity.class);
        app.tap("img_use_wexin");
        assertEquals("请阅读并勾选《用户协议》及《隐私政策》", toast());
        app.tap("img_use_phone");
        assertTrue(top() instanceof LoginActivity);
    }

    /** A gated tap while logged out tries one-click login and, as it is not available, opens the login screen. */
    @Test
    public void gatedTapWhileLoggedOutOpensLogin() {
        agreed();
        app.launch(MainActivity.class);
        app.tap("rl_no_login");
        assertTrue(app.describeTop(), top() instanceof LoginActivity);
    }

    /** Mine → my profile shows the stored profile; a new nickname is sent, stored, and the screen closes. */
    @Test
    public void editNickname() throws Exception {
        agreed();
        logIn("7");
        reply("/api/im/register", "{\"code\":200,\"data\":{\"userid\":\"u7\",\"usersig\":\"sig7\"}}");
        reply("/api/v4000/info", SELF);
        reply("/api/v2100/info", SELF);
        reply("/api/v1/users/profiles", "{\"code\":200,\"data\":{\"name\":\"老李\",\"avatar_url\":\"\"}}");
        app.launch(MainActivity.class);
        app.tap("mRadioButton_mine");
        app.tap("ll_user_msg");
        assertTrue(top() instanceof PersonalMessageActivity);
        assertEquals("老王", text("edit_nickname"));
        assertEquals("浙江 杭州", text("tv_address"));
        assertEquals("女", text("tv_sex"));
        app.type("edit_nickname", " 老李 ");
        app.tap("tv_right");
        assertTrue(body("/api/v1/users/profiles"), body("/api/v1/users/profiles").contains("name=老李"));
        assertEquals("老李", SPUtils.getParam(context, "name", ""));
        assertEquals("保存个人信息成功", toast());
        assertTrue(app.describeTop(), top() instanceof MainActivity);
    }

    /** Rule: a blank nickname is refused before any request. */
    @Test
    public void blankNicknameIsRefused() {
        logIn("7");
        reply("/api/v4000/info", SELF);
        app.launch(PersonalMessageActivity.class);
        app.type("edit_nickname", "  ");
        app.tap("tv_right");
        assertEquals("昵称不能为空", toast());
        assertFalse(wasSent("/api/v1/users/profiles"));
    }

    /**
     * Rule: a refused invite code is cleared so it can be entered again; an accepted one stays, and
     * the gender chosen before it is still sent by 保存.
     */
    @Test
    public void inviteCodeRefusedThenBoundKeepsChoices() throws Exception {
        logIn("7");
        reply("/api/v4000/info", SELF);
        reply("/api/v2100/bindInvitationCode", "{\"code\":422,\"msg\":\"邀请码不存在\"}");
        reply("/api/v1/users/profiles", "{\"code\":200,\"data\":{\"name\":\"老王\",\"avatar_url\":\"\"}}");
        app.launch(PersonalMessageActivity.class);
        app.tap("rl_sex");
        app.tap("alert_bottom_message_item1");
        app.tap("rl_invite_code");
        app.type("mEdittext", "BAD1");
        app.tap("img_sure");
        assertTrue(body("/api/v2100/bindInvitationCode").contains("invited_code=BAD1"));
        assertEquals("", text("tv_invite_code"));
        reply("/api/v2100/bindInvitationCode", "{\"code\":200}");
        app.tap("rl_invite_code");
        app.type("mEdittext", "GOOD2");
        app.tap("img_sure");
        assertEquals("GOOD2", text("tv_invite_code"));
        assertEquals("邀请码绑定成功", toast());
        app.tap("tv_right");
        String form = body("/api/v1/users/profiles");
        assertTrue(form, form.contains("gender=2") && !form.contains("invited_code"));
    }

    /** A certified doctor edits the field of expertise and saves it. */
    @Test
    public void doctorEditsExpertise() throws Exception {
        logIn("7");
        reply("/api/v1/users/show?id=7", "{\"code\":200,\"data\":{\"user\":{\"id\":7,\"name\":\"张医生\","
                + "\"info\":{\"role\":2,\"hospital\":\"协和\"},\"certificates\":{\"role\":2,\"certificate\":{\"hospital\":\"协和医院\","
                + "\"office\":\"肿瘤科\",\"title\":\"主任医师\",\"cancers\":\"肺癌\"}}},"
                + "\"doctor\":{\"strong_point\":\"化疗\",\"intro\":\"从医二十年\"}}}");
        reply("/api/v2/doctor/7", "{\"code\":200}");
        reply("/api/v2100/info", "{\"code\":200,\"data\":{\"user\":{\"id\":7,\"name\":\"张医生\",\"info\":{\"role\":2},"
                + "\"user_data\":{}},\"doctor\":{\"services\":[]}}}");
        app.launch(MainActivity.class);
        app.tap("mRadioButton_mine");
        app.tap("img_doctor_photo");
        assertTrue(top() instanceof DoctorPersonalMessageActivity);
        assertEquals(View.VISIBLE, app.find("ll_doctor").getVisibility());
        assertEquals("协和医院", text("tv_hospital"));
        assertEquals("化疗", text("tv_good_field"));
        app.tap("tv_good_field");
        assertTrue(top() instanceof EditMessageActivity);
        app.type("mEditText", "靶向治疗");
        app.tap("tv_save");
        assertEquals("靶向治疗", text("tv_good_field"));
        app.tap("tv_right");
        String form = body("/api/v2/doctor/7");
        assertTrue(form, form.contains("strong_point=靶向治疗") && form.contains("_method=PATCH"));
        assertTrue(app.describeTop(), top() instanceof MainActivity);
    }

    /** When the doctor's profile could not be loaded, 保存 sends nothing and the screen stays open. */
    @Test
    public void doctorProfileNotLoadedSavesNothing() {
        logIn("7");
        app.launch(DoctorPersonalMessageActivity.class);
        sent("/api/v1/users/show?id=7");
        app.tap("tv_right");
        assertFalse(paths(), wasSent("POST /api/v2/doctor/7"));
        assertTrue(app.describeTop(), top() instanceof DoctorPersonalMessageActivity);
    }

    /** Settings → help lists the common questions; a question opens with its answer. */
    @Test
    public void readHelp() {
        logIn("7");
        reply("/api/help?page=1", "{\"code\":200,\"data\":{\"help_logo\":\"\",\"articles\":{\"last_page\":1,"
                + "\"data\":[{\"title\":\"如何提问\",\"content\":\"<p>点击问医生</p>\"}]}}}");
        app.launch(MainActivity.class);
        app.tap("mRadioButton_mine");
        app.tap("img_setting");
        app.tap("rl_help");
        assertTrue(top() instanceof HelpActivity);
        assertEquals("如何提问", text("tv_title"));
        tapRowOf("tv_title");
        assertTrue(app.describeTop(), top() instanceof GeneFAQActivity);
        assertEquals("如何提问", top().getIntent().getExtras().getString("title"));
        assertEquals(0, top().getIntent().getExtras().getInt("position"));
    }

    /** Help's next page, refused by the server, is asked for again on the next pull. */
    @Test
    public void refusedHelpPageIsAskedAgain() {
        logIn("7");
        reply("/api/help?page=1", "{code:200,data:{help_logo:'',articles:{last_page:2,data:["
                + rows(12, i -> "{title:'问题" + i + "',content:''}") + "]}}}");
        reply("/api/help?page=2", "{code:500,message:'请稍后再试'}");
        app.launch(HelpActivity.class);
        app.more("mSmartRefreshLayout");
        sent("GET /api/help?page=2");
        app.more("mSmartRefreshLayout");
        assertTrue(paths(), requests("GET /api/help?page=2").size() > 1);
    }

    /** Settings → feedback: empty fields are refused; a filled form is sent with its type, and the screen closes. */
    @Test
    public void sendFeedback() throws Exception {
        logIn("7");
        reply("/api/v1/suggests", "{\"code\":200}");
        app.launch(MainActivity.class);
        app.tap("mRadioButton_mine");
        app.tap("img_setting");
        app.tap("rl_suggest");
        assertTrue(top() instanceof AdviceFeedBackActivityActivity);
        app.tap("btn_submit");
        assertEquals("反馈问题不可为空", toast());
        app.type("edit_advice", "字太小");
        app.tap("btn_submit");
        assertEquals("联系方式不可为空", toast());
        assertFalse(wasSent("/api/v1/suggests"));
        app.type("edit_phone", "13800000000");
        assertTrue(((RadioButton) app.find("rb_function")).isChecked());
        app.tap("btn_submit");
        String form = body("/api/v1/suggests");
        assertTrue(form, form.contains("content=字太小") && form.contains("tel=13800000000") && form.contains("type=1"));
        assertEquals("反馈提交成功", toast());
        assertTrue(app.describeTop(), top() instanceof SettingActivity);
    }

    /** Settings → privacy switches show the stored rules; turning one off sends that rule with status 0. */
    @Test
    public void privacySwitches() throws Exception {
        logIn("7");
        reply("/api/v3000/userRule", "{\"code\":200,\"data\":[{\"rule\":\"collections\",\"status\":1},"
                + "{\"rule\":\"follows\",\"status\":0},{\"rule\":\"questions\",\"status\":1}]}");
        reply("/api/v3000/setRule", "{\"code\":200}");
        app.launch(MainActivity.class);
        app.tap("mRadioButton_mine");
        app.tap("img_setting");
        app.tap("ll_permission");
        assertTrue(top() instanceof PermissionSettingActivity);
        app.tap("mSlidebutton_collection");
        String form = body("/api/v3000/setRule");
        assertTrue(form, form.contains("rule=collections") && form.contains("status=0"));
        assertEquals("设置成功", toast());
    }

    /**
     * Mine → settings → log out → confirm clears the session, posts "login_out" and the main screen
     * goes back to home; 我的 then asks for a login.
     */
    @Test
    public void logOutFromSettings() {
        logIn("7");
        app.launch(MainActivity.class);
        app.tap("mRadioButton_mine");
        app.tap("img_setting");
        assertTrue(top() instanceof SettingActivity);
        app.tap("rl_logout");
        app.tap("btn_ios_alert_pos");
        assertEquals("", SPUtils.getParam(context, "token", ""));
        assertTrue(events.contains("login_out"));
        assertTrue(top() instanceof MainActivity);
        assertTrue(((RadioButton) app.find("mRadioButton_homepage")).isChecked());
        app.tap("mRadioButton_mine");
        assertTrue(app.describeTop(), top() instanceof LoginActivity);
    }

    /**
     * Settings → account management shows WeChat bound as the credits reply says, and unbinds it;
     * changing the phone number ends with 我知道了, and backing out of the account screens leaves the
     * main screen.
     */
    @Test
    public void accountManagement() {
        logIn("7");
        SPUtils.setParam(context, "phone", "13800000000");
        reply("/api/v3000/credits", "{\"code\":200,\"data\":{\"data\":{\"credits_bindWx\":true}}}");
        app.launch(MainActivity.class);
        app.tap("mRadioButton_mine");
        app.tap("img_setting");
        app.tap("rl_account");
        assertEquals("138****0000", text("tv_phone"));
        assertEquals("解除绑定", text("tv_wx_state"));
        reply("/api/v2/oauth/unbind", "{\"code\":200}");
        app.tap("rl_bind_wx");
        assertTrue(wasSent("/api/v2/oauth/unbind"));
        assertEquals("去绑定", text("tv_wx_state"));

        reply("/api/ajax/sendSmsCode", "{\"code\":200}");
        reply("/api/v2/ajax/verifySmsCode", "{\"code\":200}");
        reply("/api/v2/ajax/sendSmsCode", "{\"code\":200}");
        reply("/api/v2/user/resetMobile", "{\"code\":200}");
        app.tap("rl_change_phone");
        app.tap("tv_send_code");
        app.type("mCodeEdit", "123456");
        app.tap("tv_finish");
        app.type("mEdit_phone", "13900000000");
        app.tap("tv_send_code");
        app.type("mCodeEdit", "654321");
        app.tap("tv_finish");
        app.tap("btn_ios_alert_pos");
        assertEquals("13900000000", SPUtils.getParam(context, "phone", ""));
        assertEquals("139****0000", text("tv_phone"));
        app.back();
        app.back();
        assertTrue(app.describeTop(), top() instanceof MainActivity);
    }

    /** Closing the account (注销账号 → 继续注销) signs out, and 账户管理 and 设置 close with it. */
    @Test
    public void closeAccountLeavesAccountManagement() {
        logIn("7");
        SPUtils.setParam(context, "phone", "13800000000");
        reply("/api/v4000/closeAccount", "{\"code\":200,\"data\":\"注销申请已提交\"}");
        app.launch(MainActivity.class);
        app.tap("mRadioButton_mine");
        app.tap("img_setting");
        app.tap("rl_account");
        app.tap("rl_close_account");
        app.tap("tv_close");
        app.tap("btn_ios_alert_neg");
        assertEquals("", SPUtils.getParam(context, "token", ""));
        assertTrue(app.describeTop(), top() instanceof MainActivity);
    }

    /** A user who agreed to the privacy policy, with the backend answering the phone login of user 7. */
    private void phoneLoginAnswered() {
        agreed();
        reply("/api/ajax/sendSmsCode", "{code:200,message:'ok'}");
        reply("/api/v1/login", "{code:200,data:{token:'t7',user:{id:'7',mobile:'13800138000',name:'老王',oldUser:true}}}");
        reply("/api/im/register", "{\"code\":200,\"data\":{\"userid\":\"u7\",\"usersig\":\"sig7\"}}");
    }

    /** The phone login from the login screen on top, on to MainActivity. */
    private void logInByPhone() {
        ((CheckBox) app.find("mCheckBox")).setChecked(true);
        app.tap("img_use_phone");
        app.type("edit_phone", "13800138000");
        ((CheckBox) app.find("mCheckBox")).setChecked(true);
        app.tap("tv_get_code");
        waitForTop(InputVerificationCodeActivity.class);
        app.type("mVerifyCodeView", "123456");
        waitForTop(MainActivity.class);
    }

    /** A login from a gated tab ends on the one main screen: the open MainActivity comes forward, one IM login. */
    @Test
    public void loginFromGatedTabBringsTheOneMainScreenForward() {
        phoneLoginAnswered();
        Activity main = app.launch(MainActivity.class).top();
        app.tap("mRadioButton_mine");
        logInByPhone();
        assertSame(main, top());
        assertEquals(1, requests("/api/im/register").size());
    }

    /** The guide's answers (role, cancer, one wanted help) are sent once the login that its last 下一步 opened has succeeded. */
    @Test
    public void guideAnswersSentAfterLogin() {
        phoneLoginAnswered();
        reply("/api/v3000/tags", "{code:200,data:{cancers:[{name:'肺癌'}],questions:[{name:'找病友'}]}}");
        app.launch(SelectOptionActivity.class);
        app.tap("checkbox_two");
        app.tap("tv_next");
        app.tapItem("mFlowlayout_cancer", 0);
        app.tap("tv_next");
        app.tapItem("mRecyclerview", 0);
        app.tap("tv_next");
        assertTrue(app.describeTop(), top() instanceof LoginActivity);
        app.tap("img_close");
        app.tap("tv_next");
        assertTrue(app.describeTop(), top() instanceof LoginActivity);
        logInByPhone();
        String answers = "";
        for (RecordedRequest sync : requests("POST /api/v3000/syncUserInfo")) {
            String form = sync.getBody().clone().readUtf8();
            answers += field(sync, "role") + " " + field(sync, "cancer") + " " + field(sync, "tags[]") + " x" + (form.split("tags").length - 1) + ";";
        }
        assertTrue(answers, answers.contains("2 肺癌 找病友 x1;"));
    }

    /**
     * A new user sees the first-login dialog on the home tab; with an avatar (album, crop, upload),
     * a nickname, a gender and a birthday, 确定 saves them and the dialog closes for good.
     */
    @Test
    public void firstLoginDialogSavesProfile() throws Exception {
        logIn("7");
        SPUtils.setParam(context, "isOldUser", false);
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String avatar = url("/a/7.jpg");
        reply("/api/v1/upload", "{\"code\":200,\"data\":{\"path\":\"a/7.jpg\",\"path_url\":\"" + avatar + "\"}}");
        reply("/api/v1/users/profiles", "{\"code\":200,\"data\":{\"name\":\"新度友\",\"avatar_url\":\"" + avatar + "\"}}");
        app.launch(MainActivity.class);
        quiet();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(first), first instanceof FirstSettingDialog && first.isShowing());
        first.findViewById(R.id.tv_sure).performClick();
        assertEquals("请设置头像", toast());

        // a picture in the gallery, which the crop app hands back as it is
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        Uri photo = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = context.getContentResolver().openOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        first.findViewById(R.id.img_user_photo).performClick();
        app.tap("alert_bottom_message_item2");
        app.item("android:list", 0, false);
        sent("POST /api/v1/upload");

        ((EditText) first.findViewById(R.id.tv_name)).setText("新度友");
        first.findViewById(R.id.tv_sex).performClick();
        app.tap("alert_bottom_message_item1");
        first.findViewById(R.id.tv_age).performClick();
        app.tap("btnSubmit");
        first.findViewById(R.id.tv_sure).performClick();
        String form = body("/api/v1/users/profiles");
        assertTrue(form, form.contains("name=新度友") && form.contains("avatar=a/7.jpg") && form.contains("gender=2")
                && form.contains("birthday="));
        assertFalse(first.isShowing());
        assertEquals("新度友", SPUtils.getParam(context, "name", ""));
        assertEquals(false, SPUtils.getParam(context, "isFitst_login", true));
    }
}
