/*
 * Drives MainActivity under Robolectric on top of JobsTestBase. Each test first registers backend
 * replies by path prefix, then launches the activity through the AppDriver and switches tabs by
 * tapping or by posting EventBus events. It polls the views until the expected text or state shows
 * up. The @Before step logs in user "42" and sets the privacy flag before any launch. assertShown
 * checks tab state: the tab's radio button is checked, its fragment is added and visible, and
 * every other added fragment is hidden. shownFragment returns the first visible fragment.
 */
package com.landatec.aidu;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.fragment.HomePageFragment;
import com.landatec.aidu.fragment.MineFragment;
import com.landatec.aidu.fragment.SystemNotificationFragment;
import com.landatec.aidu.fragment.experience.ExperienceCircleFragment;
import com.landatec.aidu.utils.SPUtils;
import com.tencent.imsdk.v2.IMServerAdmin;
import com.tencent.imsdk.v2.V2TIMManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** MainActivity: its four tabs with their data, and its own rules (tab jump, unread badge). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends JobsTestBase {

    @Before
    public void loggedIn() {
        logIn("42");
        // Unlike agreed(), this sets only the privacy flag and does not call SDKUtils.initSDK.
        SPUtils.setChatParam(context, "isShowPrivacyDialog", true);
    }

    /**
     * Each tab shows its own fragment (the others hidden) with the data of its reply: the home feed,
     * the message tab's conversations of the IM user that the IM sign-in reply names and its
     * notifications, the experience circle's daily posts, the user centre's name.
     */
    @Test
    public void eachTabShowsItsFragmentWithItsData() {
        // All replies go in before launch, because a request that arrives before its reply gets
        // the dispatcher's 404 JSON body.
        reply("/api/v4000/index", "{code:200,data:{banners:[],newsflash:{title:'快讯',subtitle:'今日快讯'},"
                + "groups:[],searchKeywords:{data:[]}}}");
        reply("/api/v4000/recommendation", "{code:200,data:{last_page:1,data:["
                + "{source_type:'Article',source:{id:7,title:'放疗后的护理',summary:'s'},user:{name:'编辑'}}]}}");
        // The userid here must match the recipient of the message sent below and the login user
        // asserted after the message tab opens.
        reply("/api/im/register", "{code:200,data:{userid:'start-tab-user',usersig:'sig'}}");
        reply("/api/tw/newTweet", "{code:200,data:{last_page:1,data:["
                + "{id:5,content:'今天复查结果很好',user:{id:9,name:'阿强',info:''}}]}}");
        reply("/api/v3000/notifications", "{code:200,data:{last_page:1,data:[{id:3,is_read:0,"
                + "created_at:'2026-03-02 09:15:00',type_text:'回复了你的话题',type:'answer',content:'我也在吃这个药',"
                + "subject:'饮食',user:{name:'阿花',info:''}}]}}");
        reply("/api/v2100/info", "{code:200,data:{user:{id:42,name:'小明',info:'',mobile:'13800138000',"
                + "user_data:{tweets:3,attentions:4,collections:5,credits:10,used_credits:0},coins:0}}}");
        // Queues a message from another IM user to that userid before launch, so the message tab
        // has a conversation to list once the sign-in completes.
        IMServerAdmin.sendMessage("start-tab-doctor",
                V2TIMManager.getMessageManager().createTextMessage("复查报告看过了"), "start-tab-user", null);
        app.launch(MainActivity.class);
        // Calls app.top() directly, skipping quiet(); the waitForText calls that follow do the
        // waiting.
        MainActivity main = (MainActivity) app.top();

        // The home tab is the starting tab, so its recommendation row must appear without any tap.
        waitForText("放疗后的护理");
        assertShown(main, HomePageFragment.class, "mRadioButton_homepage");

        app.tap("mRadioButton_message");
        assertShown(main, SystemNotificationFragment.class, "mRadioButton_message");
        waitForText("复查报告看过了");
        waitForText("我也在吃这个药");
        // Confirms that the IM sign-in used the userid from the register reply rather than the
        // app's own user id.
        assertEquals("start-tab-user", V2TIMManager.getInstance().getLoginUser());

        app.tap("mRadioButton_class");
        assertShown(main, ExperienceCircleFragment.class, "mRadioButton_class");
        waitForText("今天复查结果很好");

        app.tap("mRadioButton_mine");
        assertShown(main, MineFragment.class, "mRadioButton_mine");
        waitForText("小明");
        // Looks the name up inside the visible fragment's own view, so a view with the same id in
        // a hidden tab cannot pass the check.
        TextView userName = shownFragment(main).getView().findViewById(R.id.tv_user_name);
        assertEquals("小明", userName.getText().toString());
    }

    /** The "experienceCircle" event switches to the third tab; the unread count sets the badge (99+ above 99) and "login_out" hides it. */
    @Test
    public void eventsSwitchTabAndUnreadCountDrivesBadge() {
        // 120 is above 99, so the badge is expected to read "99+" rather than the raw count.
        reply("/api/v3000/unReadNotifications", "{code:200,data:120}");
        app.launch(MainActivity.class);
        final MainActivity main = (MainActivity) app.top();
        // The same badge view is kept and re-read after each event below.
        final TextView badge = (TextView) app.find("tv_message_num");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return badge.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("99+", badge.getText().toString());

        // The reply is swapped before "refreshMsg" is posted, so the refetch it triggers reads 3
        // and the badge text changes from "99+" to "3".
        reply("/api/v3000/unReadNotifications", "{code:200,data:3}");
        EventBus.getDefault().post(new EventBean("refreshMsg"));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "3".equals(badge.getText().toString());
            }
        });

        EventBus.getDefault().post(new EventBean("experienceCircle"));
        // A short settle lets the posted event be handled on the main looper before the tab
        // assertions run.
        app.settle(100);
        assertShown(main, ExperienceCircleFragment.class, "mRadioButton_class");

        EventBus.getDefault().post(new EventBean("login_out"));
        app.settle(100);
        // After "login_out" the badge is gone and the activity is back on the home tab.
        assertEquals(View.GONE, badge.getVisibility());
        assertShown(main, HomePageFragment.class, "mRadioButton_homepage");
    }

    private void waitForText(final String text) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Matches against the whole app.screen() dump, so the text may sit anywhere in it,
                // not only in the shown fragment.
                return app.screen().contains(text);
            }
        });
    }

    private static Fragment shownFragment(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        // Fails the test when no fragment is visible, instead of returning null.
        throw new AssertionError("no fragment shown");
    }

    /** The tab's fragment is the one visible, every other tab's fragment is hidden, and its radio button is checked. */
    private void assertShown(MainActivity main, Class<? extends Fragment> shown, String radioId) {
        assertTrue(radioId, ((RadioButton) app.find(radioId)).isChecked());
        boolean found = false;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == shown) {
                found = true;
                assertTrue(shown.getSimpleName() + " visible", fragment.isVisible());
            } else if (fragment.isAdded()) {
                assertFalse(fragment.getClass().getSimpleName() + " hidden", fragment.isVisible());
            }
        }
        // Requires the expected fragment to be in the manager at all, since the loop alone would
        // pass when it is missing.
        assertTrue(shown.getSimpleName() + " added", found);
    }
}
