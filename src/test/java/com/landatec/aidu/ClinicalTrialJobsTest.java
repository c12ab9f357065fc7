/*
 * Robolectric tests that drive the clinical-trial screens against canned server answers: the
 * recruitment list, the free-medicine application form, an investigator's patient lists, the
 * project detail, and the search and filter of all trials. Each test registers answers by path
 * with reply, then launches or opens a screen and waits with quiet or settle. It then checks the
 * views, the requests recorded by sent, body or field, and the toasts, dialogs and EventBus events
 * that follow. Two shared JSON strings feed several tests: LIST for the user's index, and
 * SAVED_CASE for the stored case. Every test runs logged in as user 7 on a tall 360 by 1600 dp
 * screen.
 */
package com.landatec.aidu;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.R;
import com.landatec.aidu.activity.AllClinicalProjectActivity;
import com.landatec.aidu.activity.ClinicalProjectDetailActivity;
import com.landatec.aidu.activity.ClinicalRecruitmentActivity;
import com.landatec.aidu.activity.FreeMediniceActivity;
import com.landatec.aidu.activity.IMChatActivity;
import com.landatec.aidu.activity.InvestigatorActivity;
import com.landatec.aidu.activity.OtherStatePatientActivity;
import com.landatec.aidu.activity.ProjectPeopleStateActivity;
import com.landatec.aidu.activity.ReceivePatientSuccessfulActivity;
import com.landatec.aidu.activity.WaitReceivePatientActivity;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.weight.UpdateCaseDialog;

import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs of clinical trials: each test starts the screen the job starts from and answers its requests. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ClinicalTrialJobsTest extends JobsTestBase {

    @Before
    public void loggedIn() {
        // Runs before every test, so each screen starts with a logged-in user "7".
        logIn("7");
    }

    /**
     * The %d slot fills isApplied, and the %s slot appends further fields inside data. For
     * example, format(LIST, 1, ",\"x\":{}") ends with "isApplied":1,"x":{}}}. The fixed parts give
     * a total of 12 and one recruitment with id 77.
     */
    private static final String LIST = "{\"code\":200,\"data\":{\"articles\":{\"data\":[{\"title\":\"什么是临床试验\",\"content\":\"c\"}]},"
            + "\"total\":\"12\",\"recruitment\":{\"data\":[{\"cancer\":\"肺癌\",\"scope\":\"非小细胞肺癌\",\"medicine\":\"药A\",\"limit_people\":\"30\",\"id\":\"77\"}],\"last_page\":1},"
            + "\"isApplied\":%d%s}}";

    /** The trial list shows the count and projects, the top card's long title within the card; tapping one opens its detail with the id. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void browseTrialsAndOpenOne() {
        // The seven-character article title is repeated six times, making 42 characters, so the
        // top card has to fit a long title.
        reply("/api/miniProgram/userIndex", String.format(LIST, 0, "").replace("什么是临床试验", "什么是临床试验".repeat(6)));
        // The two province_limit names become the "北京/上海" area checked below. The limit_people
        // value of 30 becomes the recruitment count.
        reply("/api/miniProgram/recruitment/77", "{\"code\":200,\"data\":{\"isApplied\":0,\"data\":{\"id\":77,\"cancer\":\"肺癌\",\"title\":\"药A二期\","
                + "\"description\":\"说明\",\"scope\":\"非小细胞肺癌\",\"limit_people\":\"30\",\"province_limit\":[{\"name\":\"北京\"},{\"name\":\"上海\"}],"
                + "\"hospitals\":[{\"level\":\"三甲\",\"name\":\"协和医院\",\"address\":\"东城\",\"logo_url\":\"\"}]}}}");
        app.launch(ClinicalRecruitmentActivity.class);
        // Lets the userIndex answer arrive and the lists lay out before any view is read.
        quiet();
        assertEquals("12", text("tv_project_num"));
        assertEquals(View.VISIBLE, app.find("tv_apply_for_medicine").getVisibility());
        ViewGroup card = (ViewGroup) app.find("mRecyclerview_card");
        // Native graphics mode measures the real text, so this checks that the title's right edge
        // stays inside the card rather than running past it.
        assertTrue(card.getChildAt(0).findViewById(R.id.tv_title).getRight() <= card.getWidth());

        // Tapping project row 0 must carry the recruitment's id "77" into the detail screen's
        // intent.
        app.tapItem("mRecyclerview_project", 0);
        quiet();
        assertTrue(app.top() instanceof ClinicalProjectDetailActivity);
        Intent intent = app.top().getIntent();
        assertEquals("77", intent.getStringExtra("projectId"));
        // The detail screen asks for the project by the id from the intent, and its answer fills
        // tv_area and tv_people_num.
        sent("/api/miniProgram/recruitment/77");
        assertEquals("开展区域：北京/上海", text("tv_area"));
        assertEquals("招募数：30", text("tv_people_num"));
    }

    /** Applying with a saved case updates it (PATCH), applies, opens the assistant chat and posts the refresh. */
    @Test
    public void applyForTrialWithSavedCase() throws Exception {
        // SAVED_CASE has id 5, which is why the update goes to /api/v1500/cases/5.
        reply("/api/v2/cases", SAVED_CASE);
        reply("/api/v1500/cases/5", "{\"code\":200,\"msg\":\"ok\"}");
        // A code-200 answer with a fromAccount is what lets the flow go on to the chat screen.
        reply("/api/miniProgram/apiApply", "{\"code\":200,\"data\":{\"fromAccount\":\"helper9\",\"name\":\"\"}}");
        app.launch(FreeMediniceActivity.class);
        quiet();
        // The city field is province_name and city_name from SAVED_CASE, joined with a slash.
        assertEquals("北京/海淀", text("tv_city"));
        assertTrue(app.find("tv_submit").isEnabled());
        app.tap("tv_submit");
        // The PATCH travels as a form field _method on the request body. The cancer value 3 and
        // clinical value 2 are copied from SAVED_CASE.
        String body = body("/api/v1500/cases/5");
        // The body is passed as the assertion message, so a failure prints what was actually sent.
        assertTrue(body, body.contains("_method=PATCH") && body.contains("cancer=3") && body.contains("clinical=2"));
        sent("/api/miniProgram/apiApply");
        assertTrue(events.contains("refreshPatientState"));
        assertTrue(app.describeTop(), app.top() instanceof IMChatActivity);
    }

    /** A province that has no cities can be picked as the city; the form takes the province alone. */
    @Test
    public void cityPickerTakesProvinceWithoutCities() {
        reply("/api/v2/cases", SAVED_CASE);
        // The only province has an empty cities array, so the picker has nothing to offer in the
        // second column.
        reply("/api/record/areas", "{\"code\":200,\"data\":[{\"id\":\"710000\",\"name\":\"台湾省\",\"cities\":[]}]}");
        app.launch(FreeMediniceActivity.class);
        sent("/api/record/areas");
        app.tap("tv_city");
        // Confirming the picker with no city leaves an empty city part after the slash, as the
        // next assertion shows.
        app.tap("btnSubmit");
        assertEquals("台湾省/", text("tv_city"));
        assertTrue(app.describeTop(), app.top() instanceof FreeMediniceActivity);
    }

    /** An investigator's project opens its patients by state; a patient waiting to be accepted is accepted. */
    @Test
    public void investigatorAcceptsAProjectsPatient() {
        // The single project has id "77", and that id must reach the state screen's intent.
        reply("/api/miniProgram/investigatorIndex", "{\"code\":200,\"data\":{\"recruitment\":{\"last_page\":1,\"data\":[{\"id\":\"77\",\"title\":\"药A二期\",\"cancer\":\"肺癌\"}]}}}");
        reply("/api/miniProgram/recruitmentUser", "{\"code\":200,\"data\":{\"last_page\":1,\"data\":[{\"id\":12,\"matchs\":\"2\",\"note\":\"\","
                + "\"user\":{\"cases\":{\"cancer_name\":\"肺癌\",\"cancer_type_name\":\"腺癌\",\"birth\":\"1970-05-01\",\"gender\":2}}}]}}");
        reply("/api/miniProgram/recruitmentUser/12", "{\"code\":200,\"data\":{\"data\":{\"note\":\"\",\"user\":{\"mobile\":\"13900000000\",\"cases\":{\"gender\":2,"
                + "\"birth\":\"1970-05-01\",\"description\":\"化疗两个周期\",\"cancer_name\":\"肺癌\",\"cancer_type_name\":\"腺癌\",\"confirmed_at\":\"2020-03-01\"}},"
                + "\"recruitment\":{\"title\":\"药A二期\",\"company\":{\"name\":\"药企\"}}}}}");
        app.launch(InvestigatorActivity.class);
        quiet();
        // The first page is asked for with page=1, and last_page 1 means no second page follows.
        assertEquals("/api/miniProgram/investigatorIndex?page=1", sent("/api/miniProgram/investigatorIndex").getPath());
        app.tapItem("mRecyclerview", 1);
        assertTrue(app.describeTop(), top() instanceof ProjectPeopleStateActivity);
        assertEquals("77", app.top().getIntent().getStringExtra("projectId"));
        // order_status=0 selects the patients waiting to be accepted for recruitment 77. paths()
        // is the message, so a failure lists every request made.
        assertTrue(paths(), wasSent("/api/miniProgram/recruitmentUser?recruitment_id=77&order_status=0&page=1"));
        app.tapItem("mRecyclerview", 1);
        assertTrue(app.describeTop(), top() instanceof WaitReceivePatientActivity);
        // The recruitmentUser/12 answer has already filled the waiting-patient screen, so the
        // accept button acts on patient 12.
        app.tap("tv_get_patient");
        // Accepting is a POST whose form carries _method=PATCH and order_status 1, checked field
        // by field below.
        RecordedRequest accept = sent("POST /api/miniProgram/recruitmentUser/12");
        assertEquals("1", field(accept, "order_status"));
        assertEquals("PATCH", field(accept, "_method"));
        // waitForTop is used here because the success screen opens only after the accept answer
        // comes back.
        waitForTop(ReceivePatientSuccessfulActivity.class);
    }

    /** Rule: when a patient's detail answers an error, tapping to view the case leaves the patient screen open. */
    @Test
    public void patientDetailErrorKeepsScreen() {
        // An error code with a message and no data field is the case under test.
        reply("/api/miniProgram/recruitmentUser/12", "{\"code\":500,\"message\":\"服务繁忙\"}");
        // The state and id extras are the same ones the patient lists pass, here with id 12 so the
        // detail request hits the error answer.
        open(new Intent(context, OtherStatePatientActivity.class).putExtra("state", 1).putExtra("id", 12));
        sent("/api/miniProgram/recruitmentUser/12");
        app.tap("img_look_case");
        assertEquals(OtherStatePatientActivity.class, top().getClass());
    }

    /** The banner's autoplay turns its cards on the main thread, which owns the views. */
    @Test
    public void bannerAutoplayScrollsOnMainThread() {
        reply("/api/miniProgram/userIndex", String.format(LIST, 0, ""));
        app.launch(ClinicalRecruitmentActivity.class);
        quiet();
        // A copy-on-write list is used because the autoplay callback may add to it from any thread
        // while the test thread reads it.
        List<Thread> scrolledOn = new CopyOnWriteArrayList<>();
        ((RecyclerView) app.find("mRecyclerview_card")).setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            // The override only records which thread asked to scroll. It never scrolls, so the
            // test sees the caller without moving any views.
            @Override
            public void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int position) {
                scrolledOn.add(Thread.currentThread());
            }
        });
        // The three-and-a-half-second wait must cover at least one autoplay turn, because the next
        // line asserts at least one scroll was recorded.
        app.waitSeconds(3.5);
        assertFalse(scrolledOn.isEmpty());
        assertEquals(Looper.getMainLooper().getThread(), scrolledOn.get(0));
    }

    /** Applied user: the status panel replaces the apply button and names the investigator following up. */
    @Test
    public void appliedUserSeesStatusInsteadOfApply() {
        // isApplied 1, together with a userRecruitment whose order_status is 1 and an investigator
        // name, selects the status panel in place of the apply button.
        reply("/api/miniProgram/userIndex", String.format(LIST, 1, ",\"userRecruitment\":{\"order_status\":1,\"investigator\":{\"name\":\"王医生\"}}"));
        app.launch(ClinicalRecruitmentActivity.class);
        quiet();
        assertEquals(View.GONE, app.find("tv_apply_for_medicine").getVisibility());
        assertEquals(View.VISIBLE, app.find("ll_state").getVisibility());
        // The investigator's name is set inside the fixed follow-up sentence.
        assertEquals("调查员王医生跟进中…", text("tv_state_title"));
    }

    /**
     * The case's province/city names, cancer "3", clinical 2 and id 5 are what the form and the
     * PATCH tests read.
     */
    private static final String SAVED_CASE = "{\"code\":200,\"data\":{\"id\":5,\"gender\":1,\"birth\":\"1960-01-01\",\"weight\":\"60\","
            + "\"cancer_name\":\"肺癌\",\"cancer_type_name\":\"腺癌\",\"confirmed_at\":\"2020-01-01\",\"family_history\":0,\"feeling_name\":\"良好\","
            + "\"body_feeling\":\"1\",\"cancer\":\"3\",\"cancer_type\":\"4\",\"is_treated\":1,\"clinical\":2,\"city_name\":\"海淀\",\"province_name\":\"北京\","
            + "\"city\":\"12\",\"province\":\"11\",\"name\":\"Li\",\"description\":\"chemo\",\"images\":[]}}";

    /** The refresh event after an application redraws only the status panel (count and lists stay). */
    @Test
    public void refreshEventRedrawsStatusOnly() {
        reply("/api/miniProgram/userIndex", String.format(LIST, 0, ""));
        app.launch(ClinicalRecruitmentActivity.class);
        quiet();
        // Replacing the quoted "12" changes only the total to "99". If the count were redrawn it
        // would read 99, which the last assertion rules out.
        reply("/api/miniProgram/userIndex", String.format(LIST, 1, ",\"userRecruitment\":{\"order_status\":6}").replace("\"12\"", "\"99\""));
        // The same event name that a successful application posts, sent directly to the listening
        // screen.
        EventBus.getDefault().post(new EventBean("refreshPatientState"));
        quiet();
        // order_status 6 gives the enrolled title, which shows that the status panel was redrawn
        // from the second answer.
        assertEquals("恭喜您入组成功", text("tv_state_title"));
        assertEquals(View.GONE, app.find("tv_apply_for_medicine").getVisibility());
        assertEquals("12", text("tv_project_num"));
    }

    /** Applied but not matched: a case last updated 30+ days ago asks to be updated; a recent one does not. */
    @Test
    public void staleCaseAsksForUpdate() {
        // The "yyyy-MM-dd HH:mm:ss" pattern gives updated_at the full date-time form that the
        // test's answers use.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 2 × 24 × 3600 × 1000 = 172,800,000 ms, which is two days before now and well inside the
        // 30-day limit.
        String recent = format.format(new Date(System.currentTimeMillis() - 2L * 24 * 3600 * 1000));
        reply("/api/miniProgram/userIndex", String.format(LIST, 1, ",\"case\":{\"updated_at\":\"" + recent + "\"}"));
        app.launch(ClinicalRecruitmentActivity.class);
        quiet();
        assertEquals("正在为您匹配项目…", text("tv_state_title"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateCaseDialog);
        // The first screen is finished and given 200 ms to close, so the second launch starts a
        // fresh screen that reads the new answer.
        app.top().finish();
        app.settle(200);

        // 40 × 24 × 3600 × 1000 = 3,456,000,000 ms, which is more than the largest int. The L
        // suffix keeps the product in long arithmetic.
        String old = format.format(new Date(System.currentTimeMillis() - 40L * 24 * 3600 * 1000));
        reply("/api/miniProgram/userIndex", String.format(LIST, 1, ",\"case\":{\"updated_at\":\"" + old + "\"}"));
        app.launch(ClinicalRecruitmentActivity.class);
        quiet();
        // The latest dialog must be the update dialog, and it must be showing, not just created.
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateCaseDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A refused application keeps the form open, shows the server's message, opens no chat and posts nothing. */
    @Test
    public void refusedApplicationStaysOnForm() {
        reply("/api/v2/cases", SAVED_CASE);
        reply("/api/v1500/cases/5", "{\"code\":200,\"msg\":\"ok\"}");
        // Code 422 with a message is the refusal case. The case PATCH before it still succeeds.
        reply("/api/miniProgram/apiApply", "{\"code\":422,\"message\":\"您已申请过\"}");
        app.launch(FreeMediniceActivity.class);
        quiet();
        app.tap("tv_submit");
        quiet();
        sent("/api/miniProgram/apiApply");
        // The toast shows the server's message word for word.
        assertEquals("您已申请过", ShadowToast.getTextOfLatestToast());
        assertTrue(app.describeTop(), app.top() instanceof FreeMediniceActivity);
        assertFalse(events.contains("refreshPatientState"));
    }

    /** Opened from a banner or chat card the role is unknown: the certificate decides. An investigator gets no apply button; an applicant is told where to follow up. */
    @Test
    public void projectFromCardResolvesRole() {
        // isApplied 1 with empty province_limit and hospitals keeps the answer minimal. Only the
        // role decides what is shown.
        reply("/api/miniProgram/recruitment/77", "{\"code\":200,\"data\":{\"isApplied\":1,\"data\":{\"id\":77,\"cancer\":\"肺癌\",\"title\":\"药A二期\","
                + "\"description\":\"说明\",\"scope\":\"s\",\"limit_people\":\"30\",\"province_limit\":[],\"hospitals\":[]}}}");
        // isInvestigator 0 leaves the role open, so the screen must ask the info endpoint. The
        // same intent is used for both roles below.
        Intent intent = new Intent(context, ClinicalProjectDetailActivity.class)
                .putExtra("projectId", "77").putExtra("isInvestigator", 0);

        // An info object with role 4 marks this user as an investigator.
        reply("/api/v2100/info", "{\"code\":200,\"data\":{\"user\":{\"name\":\"王医生\",\"info\":{\"role\":4,\"title\":\"临床招募\"}}}}");
        ActivityController<ClinicalProjectDetailActivity> investigator = Robolectric.buildActivity(ClinicalProjectDetailActivity.class, intent).setup();
        sent("/api/miniProgram/recruitment/77");
        // The position in paths() shows that the role is asked for before the project detail.
        assertTrue(paths().indexOf("GET /api/v2100/info") < paths().indexOf("GET /api/miniProgram/recruitment/77"));
        assertEquals(View.GONE, investigator.get().findViewById(R.id.tv_apply_for_medicine).getVisibility());
        // A null latest toast shows that the investigator is given no follow-up hint.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // The first screen is torn down before the second role is tried, so only one detail screen
        // is alive at a time.
        investigator.pause().stop().destroy();

        // info is an empty string instead of an object, which is the applicant case.
        reply("/api/v2100/info", "{\"code\":200,\"data\":{\"user\":{\"name\":\"张三\",\"info\":\"\"}}}");
        ActivityController<ClinicalProjectDetailActivity> patient = Robolectric.buildActivity(ClinicalProjectDetailActivity.class, intent).setup();
        quiet();
        assertEquals(View.GONE, patient.get().findViewById(R.id.tv_apply_for_medicine).getVisibility());
        // An applicant who has already applied is sent to the free-medicine page by a toast.
        assertEquals("您已提交申请，若想查看招募进度,请至免费用药页查看", ShadowToast.getTextOfLatestToast());
        patient.pause().stop().destroy();
    }

    /** 全部医院 tapped while the project's detail has not come (its request failed) leaves the screen open. */
    @Test
    public void allHospitalsBeforeDetailKeepsScreen() {
        // No answer is registered for project 78, so the detail request fails and the screen has
        // no detail to pass on.
        open(new Intent(context, ClinicalProjectDetailActivity.class).putExtra("projectId", "78").putExtra("isInvestigator", 1));
        sent("GET /api/miniProgram/recruitment/78");
        app.tap("tv_all_area");
        assertTrue(app.describeTop(), app.top() instanceof ClinicalProjectDetailActivity);
    }

    /** The medicine names shown in a project list. */
    private List<String> medicines(String listId) {
        // Waits first so the list shows the latest answer before its views are read.
        quiet();
        List<String> shown = new ArrayList<>();
        collect((ViewGroup) app.find(listId), shown);
        return shown;
    }

    /**
     * Walks the view tree depth first in child order, so the names come out in the order the views
     * are laid out.
     */
    private static void collect(ViewGroup group, List<String> shown) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A view with the tv_medicine id is taken as text and not searched further. Other view
            // groups are searched recursively.
            if (child.getId() == R.id.tv_medicine) {
                shown.add(((TextView) child).getText().toString());
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child, shown);
            }
        }
    }

    /** Searching all trials by a word sends it to the search and shows only what it finds. */
    @Test
    public void searchTrials() {
        reply("/api/miniProgram/userIndex", String.format(LIST, 0, ""));
        // The full list holds 药A and 药B, and the search answer holds only 药B, so the two states
        // can be told apart.
        reply("/api/miniProgram/allIndex?page=1", "{\"code\":200,\"data\":{\"recruitment\":{\"last_page\":1,\"data\":["
                + "{\"cancer\":\"肺癌\",\"scope\":\"s\",\"medicine\":\"药A\",\"limit_people\":\"30\",\"id\":\"77\"},"
                + "{\"cancer\":\"胃癌\",\"scope\":\"s\",\"medicine\":\"药B\",\"limit_people\":\"20\",\"id\":\"78\"}]}}}");
        reply("/api/miniProgram/miniAllIndex", "{\"code\":200,\"data\":{\"recruitment\":{\"last_page\":1,\"data\":["
                + "{\"cancer\":\"胃癌\",\"scope\":\"s\",\"medicine\":\"药B\",\"limit_people\":\"20\",\"id\":\"78\"}]}}}");
        app.launch(ClinicalRecruitmentActivity.class);
        app.tap("tv_search");
        assertTrue(app.describeTop(), app.top() instanceof AllClinicalProjectActivity);
        assertEquals(Arrays.asList("药A", "药B"), medicines("recyclerview_project"));
        // The typed word has spaces around it, and the assertion below expects the title parameter
        // to be just "胃癌".
        app.type("edit_search", " 胃癌 ");
        app.tap("tv_search");
        assertEquals("胃癌", sent("/api/miniProgram/miniAllIndex").getRequestUrl().queryParameter("title"));
        assertEquals(Arrays.asList("药B"), medicines("recyclerview_project"));
    }

    /** With no cancer, area or stage chosen, the filter shows its nothing-chosen picture. */
    @Test
    public void filterOpensNotChosen() {
        app.launch(AllClinicalProjectActivity.class);
        quiet();
        ImageView filter = (ImageView) app.find("img_filtrate");
        // Drawables are compared by constant state, because each getDrawable call returns a new
        // instance of the same picture.
        assertEquals(context.getDrawable(R.mipmap.icon_filtrate_no_checked).getConstantState(), filter.getDrawable().getConstantState());
    }

    /** With the filter options not come, 重置 still asks for the whole list again. */
    @Test
    public void resetBeforeOptionsReloads() {
        app.launch(AllClinicalProjectActivity.class);
        quiet();
        ((DrawerLayout) app.find("mDrawerLayout")).openDrawer(Gravity.RIGHT, false);
        app.settle(300);
        app.tap("tv_reset");
        // One page-1 request comes from the launch and the second from 重置, which gives exactly 2.
        assertEquals(2, requests("GET /api/miniProgram/allIndex?page=1").size());
        assertEquals(AllClinicalProjectActivity.class, app.top().getClass());
    }

    /** Once the whole list has paged to its end, a filter's results page again. */
    @Test
    public void filteredTrialsPage() {
        reply("/api/miniProgram/conditions", "{\"code\":200,\"data\":{\"cancers\":[{\"id\":1,\"name\":\"肺癌\"}],\"provinces\":[]}}");
        // Both the unfiltered and the cancer=1 lists get two pages of ten rows each, and last_page
        // 2 marks page 2 as the end.
        for (String filter : new String[]{"", "&cancer=1"}) {
            for (int page = 1; page <= 2; page++) {
                final int p = page;
                // Ids are p × 100 + i, so row 3 of page 2 has id 203 and medicine 药23. No two rows
                // share an id.
                String rows = rows(10, i -> "{\"cancer\":\"肺癌\",\"scope\":\"s\",\"medicine\":\"药" + p + i
                        + "\",\"limit_people\":\"30\",\"id\":\"" + (p * 100 + i) + "\"}");
                reply("/api/miniProgram/allIndex?page=" + page + filter,
                        "{\"code\":200,\"data\":{\"recruitment\":{\"last_page\":2,\"data\":[" + rows + "]}}}");
            }
        }
        app.launch(AllClinicalProjectActivity.class);
        // Scrolling to the end asks for page 2. The second scroll, at the last page, reaches the
        // end of the whole list.
        app.more("recyclerview_project");
        sent("GET /api/miniProgram/allIndex?page=2");
        app.more("recyclerview_project");
        // the drawer's slide does not run here, so it opens and closes at once (img_filtrate, tv_confirm)
        ((DrawerLayout) app.find("mDrawerLayout")).openDrawer(Gravity.RIGHT, false);
        app.settle(300);
        // Choosing the first cancer option restarts the list at page 1 with cancer=1.
        app.tapItem("recyclerview_cancer", 0);
        sent("GET /api/miniProgram/allIndex?page=1&cancer=1");
        ((DrawerLayout) app.find("mDrawerLayout")).closeDrawer(Gravity.RIGHT, false);
        app.settle(300);
        // After reaching the end of the unfiltered list, the filtered list must still be able to
        // ask for its page 2.
        app.more("recyclerview_project");
        sent("GET /api/miniProgram/allIndex?page=2&cancer=1");
    }
}
