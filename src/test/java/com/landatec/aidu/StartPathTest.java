package com.landatec.aidu;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.landatec.aidu.activity.InputPhoneActivity;
import com.landatec.aidu.activity.InputVerificationCodeActivity;
import com.landatec.aidu.activity.LaunchActivity;
import com.landatec.aidu.activity.LoginActivity;
import com.landatec.aidu.activity.PersonalMessageActivity;
import com.landatec.aidu.activity.ReceivingAddressActivity;
import com.landatec.aidu.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start: the splash's jump rules and the login by SMS code that ends on
 * MainActivity; and the start's steps as a finger does them. MainActivity's tabs are in
 * MainActivityTest.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest extends JobsTestBase {

    /** Without a token, or with is_need_login still "0", the splash clears the session, posts "login_out" and opens LoginActivity. */
    @Test
    public void splashWithoutSessionClearsItAndOpensLogin() {
        SPUtils.setParam(context, "userId", "42");
        app.launch(LaunchActivity.class);
        waitForTop(LoginActivity.class);
        assertEquals("", SPUtils.getParam(context, "userId", ""));
        assertTrue(events.contains("login_out"));

        events.clear();
        SPUtils.setParam(context, "token", "t");
        SPUtils.setParam(context, "is_need_login", "0");
        SPUtils.setChatParam(context, "isShowPrivacyDialog", true);
        app.launch(LaunchActivity.class);
        waitForTop(LoginActivity.class);
        app.settle(300);
        assertEquals("", SPUtils.getParam(context, "token", ""));
        assertTrue(events.contains("login_out"));
        assertEquals(LoginActivity.class, app.top().getClass());
    }

    /** Leaving the splash before its one-second jump ends the start there: nothing is cleared and no login opens. */
    @Test
    public void splashLeftBeforeItsJumpOpensNothing() {
        SPUtils.setParam(context, "userId", "42");
        Robolectric.buildActivity(LaunchActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("42", SPUtils.getParam(context, "userId", ""));
        assertFalse(events.contains("login_out"));
    }

    /** With a token and is_need_login "1" nothing is cleared, and LoginActivity goes straight on to MainActivity. */
    @Test
    public void splashWithSessionGoesThroughLoginToMain() {
        SPUtils.setParam(context, "token", "t");
        SPUtils.setParam(context, "is_need_login", "1");
        SPUtils.setChatParam(context, "isShowPrivacyDialog", true);
        app.launch(LaunchActivity.class);
        waitForTop(MainActivity.class);
        assertEquals("t", SPUtils.getParam(context, "token", ""));
        assertFalse(events.contains("login_out"));
    }

    /** MainActivity stores the splash ad of its reply; the next start shows it, a tap opens its link and 跳过 goes on. */
    @Test
    public void splashShowsTheAdThatMainStored() {
        SPUtils.setParam(context, "token", "t");
        SPUtils.setParam(context, "is_need_login", "1");
        SPUtils.setChatParam(context, "isShowPrivacyDialog", true);
        reply("/api/ajax/screen", "{code:200,data:{advertising_path:'http://ad.example/a.png',"
                + "advertising_link:'http://ad.example/spring'}}");
        app.launch(MainActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !SPUtils.getLaunchAdvertising(context).isEmpty();
            }
        });
        app.launch(LaunchActivity.class);
        assertEquals(View.VISIBLE, app.find("img_Launch").getVisibility());
        app.find("img_Launch").performClick();
        Intent opened = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://ad.example/spring", opened.getDataString());
        app.tap("tv_jump");
        waitForTop(MainActivity.class);
    }

    /** Phone number, SMS code request, code entry, login reply: the token and user id are stored and MainActivity opens. */
    @Test
    public void smsCodeLoginStoresSessionAndOpensMain() throws Exception {
        SPUtils.setChatParam(context, "isShowPrivacyDialog", true);
        reply("/api/ajax/sendSmsCode", "{code:200,message:'ok'}");
        reply("/api/v1/login", "{code:200,data:{token:'tok-sms',user:{id:'42',invitation_code:'INV1',"
                + "mobile:'13800138000',name:'小明',oldUser:true}}}");
        app.launch(LoginActivity.class);
        ((CheckBox) app.find("mCheckBox")).setChecked(true);
        app.tap("img_use_phone");
        assertEquals(InputPhoneActivity.class, app.top().getClass());

        app.type("edit_phone", "13800138000");
        ((CheckBox) app.find("mCheckBox")).setChecked(true);
        app.tap("tv_get_code");
        waitForTop(InputVerificationCodeActivity.class);
        assertTrue(body("POST /api/ajax/sendSmsCode").contains("mobile=13800138000"));

        app.type("mVerifyCodeView", "123456");
        waitForTop(MainActivity.class);
        String login = body("POST /api/v1/login");
        assertTrue(login, login.contains("mobile=13800138000") && login.contains("code=123456"));
        assertEquals("tok-sms", SPUtils.getParam(context, "token", ""));
        assertEquals("42", SPUtils.getParam(context, "userId", ""));
        assertEquals("1", SPUtils.getParam(context, "is_need_login", ""));
        assertTrue(events.contains("loginSuccess"));
    }

    /** A tap on a view that takes no taps, and has no ancestor that does, does nothing: 保存 sends once 详细地址 is filled. */
    @Test
    public void tapOnUntappableViewDoesNothing() {
        reply("/api/v3000/address", "{code:200,data:{id:7}}");
        open(new Intent(context, ReceivingAddressActivity.class).putExtra("from", 0));
        app.type("edit_name", "张三");
        app.type("edit_phone", "13800138000");
        app.tap("tv_save");
        assertFalse(wasSent("/api/v3000/address"));
        app.type("edit_address", "北京海淀");
        app.tap("tv_save");
        assertTrue(body("POST /api/v3000/address").contains("address=北京海淀"));
    }

    /** A date picker's wheels turn to the typed items as a finger scrolls them, and 确定 gives that date. */
    @Test
    public void typeTurnsThePickersWheels() {
        logIn("7");
        app.launch(PersonalMessageActivity.class);
        app.tap("rl_age");
        app.type("year", "1980");
        app.type("month", "2");
        app.type("day", "29");
        app.tap("btnSubmit");
        assertEquals("1980-02-29", text("tv_age"));
    }
}
