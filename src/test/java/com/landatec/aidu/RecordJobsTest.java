package com.landatec.aidu;

import android.content.Intent;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.landatec.aidu.R;
import com.landatec.aidu.activity.AddCaseActivity;
import com.landatec.aidu.activity.CustomAnalysisActivity;
import com.landatec.aidu.activity.MineMyCaseActivity;
import com.landatec.aidu.activity.MyBaseCaseActivity;
import com.landatec.aidu.activity.OperationActivity;
import com.landatec.aidu.activity.ReferenceOptionListActivity;
import com.landatec.aidu.activity.TumorSizeActivity;
import com.landatec.aidu.activity.UnfinishedSchemeActivity;
import com.landatec.aidu.weight.dialog.CreateCaseDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs I (medical record and treatment tracking): each test starts the screen the job starts from and answers its requests. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class RecordJobsTest extends JobsTestBase {

    @Before
    public void loggedIn() {
        logIn("7");
    }

    private static final String USER = "{\"code\":200,\"data\":{\"user\":{\"name\":\"张三\",\"avatar_url\":\"\",\"info\":\"\"}}}";
    private static final String MY_CASE = "{\"code\":200,\"data\":{\"cases\":{\"id\":9,\"gender\":1,\"age\":\"45\",\"weight\":\"60\",\"family_history\":1,"
            + "\"confirmed_at\":\"2020-05-01\",\"clinical\":4,\"cancer_name\":\"肺癌\"},\"histories\":{\"data\":[],\"last_page\":1,\"total\":\"0\"}}}";
    private static final String NO_CASE = "{\"code\":200,\"data\":{\"histories\":{\"data\":[],\"last_page\":1,\"total\":\"0\"}}}";

    private void openMyRecord(String myCase) {
        reply("/api/v2100/info", USER);
        reply("/api/record/index", myCase);
        app.launch(MineMyCaseActivity.class);
        quiet();
    }

    private void tapFloatingButtonOnPage(int page) {
        ((ViewPager) app.find("mViewPager")).setCurrentItem(page);
        app.settle(200);
        app.tap("mDragFloatActionButton");
        quiet();
    }

    /** I1: my record shows the user and the base case (sex, age, weight, family history, stage). */
    @Test
    public void viewMyRecord() {
        openMyRecord(MY_CASE);
        assertEquals("/api/record/index?pageSize=100&page=1", sent("/api/record/index").getPath());
        assertEquals("张三 · ", text("tv_user_name"));
        assertEquals("基础状况：女、45岁、60KG", text("tv_base_msg"));
        assertEquals("家族史：有", text("tv_family_history"));
        assertEquals("确诊时间：2020-05-01", text("tv_confirm_time"));
        assertEquals("肺癌IV期", text("tv_cancer"));
        assertEquals(View.GONE, app.find("ll_add_case").getVisibility());
    }

    /** I2: editing the base case loads it, saves it as PATCH to its id, and the record reloads. */
    @Test
    public void editBaseCase() {
        reply("/api/v2/cases/9", "{\"code\":200,\"data\":{\"gender\":0,\"birth\":\"1975-02-03\",\"weight\":\"70\",\"cancer_name\":\"肺癌\","
                + "\"cancer_type_name\":\"腺癌\",\"confirmed_at\":\"2020-05-01\",\"family_history\":0,\"feeling_name\":\"良好\",\"body_feeling\":\"2\","
                + "\"cancer\":\"3\",\"cancer_type\":\"4\",\"is_treated\":1,\"clinical\":3}}");
        reply("/api/v1500/cases/9", "{\"code\":200,\"msg\":\"ok\"}");
        openMyRecord(MY_CASE);
        app.tap("img_edit");
        quiet();
        assertTrue(app.describeTop(), app.top() instanceof MyBaseCaseActivity);
        assertEquals(1, app.top().getIntent().getIntExtra("isHave", 0));
        assertEquals(9, app.top().getIntent().getIntExtra("caseId", 0));
        assertEquals("肺癌-腺癌", text("tv_tumour_type"));
        int loads = requests("/api/record/index").size();
        app.tap("tv_next");
        quiet();
        String body = body("/api/v1500/cases/9");
        assertTrue(body, body.contains("_method=PATCH"));
        assertTrue(body, body.contains("cancer=3"));
        assertTrue(body, body.contains("clinical=3"));
        assertTrue(body, body.contains("birth=1975-02-03"));
        assertTrue(app.describeTop(), app.top() instanceof MineMyCaseActivity);
        assertTrue(requests("/api/record/index").size() > loads);
    }

    /** I3: with no open scheme, the add button on the therapy tab opens the entry kinds; surgery opens its form. */
    @Test
    public void addTreatmentEntry() {
        reply("/api/record/treatment/unfinished", "{\"code\":200,\"data\":[]}");
        openMyRecord(MY_CASE);
        tapFloatingButtonOnPage(1);
        sent("/api/record/treatment/unfinished");
        assertTrue(app.describeTop(), app.top() instanceof AddCaseActivity);
        sent("/api/record/historyCount");
        app.tap("ll_operation");
        assertTrue(app.describeTop(), app.top() instanceof OperationActivity);
    }

    /** I3: an open scheme is offered for finishing first, handed over as JSON. */
    @Test
    public void openSchemeGoesToFinishItFirst() {
        reply("/api/record/treatment/unfinished", "{\"code\":200,\"data\":[{\"source_type\":\"Chemotherapy\",\"source\":{\"id\":4}}]}");
        openMyRecord(MY_CASE);
        tapFloatingButtonOnPage(1);
        assertTrue(app.describeTop(), app.top() instanceof UnfinishedSchemeActivity);
        String data = app.top().getIntent().getStringExtra("data");
        assertTrue(data, data.contains("\"source\":{\"id\":4}"));
    }

    /** Without a base case, the add button asks to create one instead of opening any tab's form. */
    @Test
    public void noBaseCaseAsksToCreateOne() {
        openMyRecord(NO_CASE);
        assertEquals("确诊时间：未填写", text("tv_confirm_time"));
        assertEquals(View.VISIBLE, app.find("ll_add_case").getVisibility());
        tapFloatingButtonOnPage(1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CreateCaseDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, requests("/api/record/treatment/unfinished").size());
        assertTrue(app.top() instanceof MineMyCaseActivity);
    }

    /** I5: the tumour-size tab's add button opens the size form; a dated site with both sizes is saved and the record refreshed. */
    @Test
    public void recordTumourSize() throws Exception {
        reply("/api/record/word/position", "{\"code\":200,\"data\":[{\"id\":3,\"name\":\"肺\"}]}");
        reply("/api/record/cancerRecord", "{\"code\":200,\"msg\":\"ok\"}");
        openMyRecord(MY_CASE);
        tapFloatingButtonOnPage(0);
        assertTrue(app.describeTop(), app.top() instanceof TumorSizeActivity);
        app.tap("tv_right");
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());

        app.tap("rl_date");
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2021, 2, 4);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle(200);
        sent("/api/record/word/position");
        app.tap("tv_add_site");
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        app.settle(200);
        View row = ((RecyclerView) app.find("mRecyclerview")).findViewHolderForAdapterPosition(0).itemView;
        ((EditText) row.findViewById(R.id.tv_num_one)).setText("30");
        ((EditText) row.findViewById(R.id.tv_num_two)).setText("20");
        app.settle(200);
        app.tap("tv_right");
        String body = body("/api/record/cancerRecord");
        assertTrue(body, body.contains("\"treatment_date\":\"2021-03-04\""));
        assertTrue(body, body.contains("\"word_id\":\"3\""));
        assertTrue(body, body.contains("\"length\":\"30\""));
        assertTrue(body, body.contains("\"width\":\"20\""));
        assertTrue(events.contains("refreshTumorSize"));
        assertTrue(app.describeTop(), app.top() instanceof MineMyCaseActivity);
    }

    /** I6: the custom-analysis tab opens the indicator form; it needs a reference, chosen from the option list, and then a date. */
    @Test
    public void customIndicatorChoosesReference() {
        reply("/api/record/target", "{\"code\":200,\"data\":{\"data\":[{\"id\":11,\"name\":\"CEA\",\"alias_name\":\"癌胚抗原\","
                + "\"default_units\":\"ng/mL\",\"reference_value_min\":\"0\",\"reference_value_max\":\"5\",\"value\":0,\"select\":false}]}}");
        openMyRecord(MY_CASE);
        tapFloatingButtonOnPage(2);
        assertTrue(app.describeTop(), app.top() instanceof CustomAnalysisActivity);
        app.tap("tv_right");
        assertEquals("请选择参考值", ShadowToast.getTextOfLatestToast());

        app.tapItem("mRecyclerview_reference", 0);
        assertTrue(app.describeTop(), app.top() instanceof ReferenceOptionListActivity);
        sent("/api/record/target");
        app.tapItem("mRecyclerview", 1);
        app.tap("tv_finish");
        assertTrue(app.describeTop(), app.top() instanceof CustomAnalysisActivity);
        assertEquals(1, ((RecyclerView) app.find("mRecyclerview_reference_value")).getAdapter().getItemCount());
        app.tap("tv_right");
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        assertEquals(0, requests("/api/record/targetHistory").size());
    }

    /** A refused base-case update keeps the form open with the server's message and reloads nothing. */
    @Test
    public void refusedCaseUpdateStaysOnForm() {
        reply("/api/v2/cases/9", "{\"code\":200,\"data\":{\"gender\":0,\"birth\":\"1975-02-03\",\"weight\":\"70\",\"cancer_name\":\"肺癌\","
                + "\"cancer_type_name\":\"腺癌\",\"confirmed_at\":\"2020-05-01\",\"family_history\":0,\"feeling_name\":\"良好\",\"body_feeling\":\"2\","
                + "\"cancer\":\"3\",\"cancer_type\":\"4\",\"is_treated\":1,\"clinical\":3}}");
        reply("/api/v1500/cases/9", "{\"code\":422,\"message\":\"体重格式不正确\"}");
        openMyRecord(MY_CASE);
        app.tap("img_edit");
        quiet();
        int loads = requests("/api/record/index").size();
        app.tap("tv_next");
        quiet();
        sent("/api/v1500/cases/9");
        assertEquals("体重格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(app.describeTop(), app.top() instanceof MyBaseCaseActivity);
        assertEquals(loads, requests("/api/record/index").size());
    }
}
