/*
 * Robolectric tests that drive the record and treatment screens. Each test registers server
 * answers with reply, opens a screen, acts on it through view ids, and then checks views, toasts,
 * dialogs, posted events and the requests recorded for given paths. A login runs before every
 * test. openMyRecord answers the user and record-index requests and launches the record screen.
 * tapFloatingButtonOnPage moves that screen's pager to a tab and presses the add button the tabs
 * share. Many tests first set up a refusal or an empty state, then check that the screen keeps its
 * data, closes its progress, or stays open.
 */
package com.landatec.aidu;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Environment;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.landatec.aidu.R;
import com.landatec.aidu.activity.AddCaseActivity;
import com.landatec.aidu.activity.CustomAnalysisActivity;
import com.landatec.aidu.activity.EditCustomAnalysisActivity;
import com.landatec.aidu.activity.EditTumorSizeActivity;
import com.landatec.aidu.activity.GeneralRecordActivity;
import com.landatec.aidu.activity.GeneralTherapyActivity;
import com.landatec.aidu.activity.ImmunotherapyActivity;
import com.landatec.aidu.activity.MineMyCaseActivity;
import com.landatec.aidu.activity.MyBaseCaseActivity;
import com.landatec.aidu.activity.OperationActivity;
import com.landatec.aidu.activity.OperationDetailListActivity;
import com.landatec.aidu.activity.PDFSearchActivity;
import com.landatec.aidu.activity.ReferenceOptionListActivity;
import com.landatec.aidu.activity.TargetingActivity;
import com.landatec.aidu.activity.TreatmentMedicineActivity;
import com.landatec.aidu.activity.TumorSizeActivity;
import com.landatec.aidu.activity.UpDateChemotherapyActivity;
import com.landatec.aidu.activity.UnfinishedSchemeActivity;
import com.landatec.aidu.activity.UpdateOperationActivity;
import com.landatec.aidu.bean.MedicineListBean;
import com.landatec.aidu.fragment.cases.CustomAnalysisFragment;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.TimeUtils;
import com.landatec.aidu.weight.dialog.CreateCaseDialog;

import com.luck.picture.lib.entity.LocalMedia;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the medical record and treatment tracking: each test starts the screen the job starts from and answers its requests. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class RecordJobsTest extends JobsTestBase {

    /**
     * Runs before every test, so each test starts logged in with the id "7" that logIn is given.
     */
    @Before
    public void loggedIn() {
        logIn("7");
    }

    /**
     * The user answer has an empty avatar and empty info. viewMyRecord expects the name followed
     * by " · " with nothing after it, which matches that empty info.
     */
    private static final String USER = "{\"code\":200,\"data\":{\"user\":{\"name\":\"张三\",\"avatar_url\":\"\",\"info\":\"\"}}}";
    /**
     * The base case has id 9, gender 1, clinical 4 and an empty first history page whose last_page
     * is 1. Other tests build timelines by replacing the "\"data\":[]" of the histories and the
     * "\"last_page\":1" in this string. editBaseCase and refusedCaseUpdateStaysOnForm reach
     * /cases/9 through this id.
     */
    private static final String MY_CASE = "{\"code\":200,\"data\":{\"cases\":{\"id\":9,\"gender\":1,\"age\":\"45\",\"weight\":\"60\",\"family_history\":1,"
            + "\"confirmed_at\":\"2020-05-01\",\"clinical\":4,\"cancer_name\":\"肺癌\"},\"histories\":{\"data\":[],\"last_page\":1,\"total\":\"0\"}}}";
    /**
     * The same envelope without a cases object, so the record screen has no base case to show.
     */
    private static final String NO_CASE = "{\"code\":200,\"data\":{\"histories\":{\"data\":[],\"last_page\":1,\"total\":\"0\"}}}";

    /**
     * Both answers are registered before the launch because the record screen asks for them as it
     * opens. Callers check the loaded screen right after this returns, so the launch is followed
     * by quiet.
     */
    private void openMyRecord(String myCase) {
        reply("/api/v2100/info", USER);
        reply("/api/record/index", myCase);
        app.launch(MineMyCaseActivity.class);
        quiet();
    }

    /**
     * The tests use page 0 for tumour size, 1 for therapy and 2 for custom analysis. The one
     * floating button acts by the current page, so settle lets the page change land before the
     * tap.
     */
    private void tapFloatingButtonOnPage(int page) {
        ((ViewPager) app.find("mViewPager")).setCurrentItem(page);
        app.settle(200);
        app.tap("mDragFloatActionButton");
        quiet();
    }

    /** Confirms the date picker (TimePickerBuilder's dialog) on the date it opens with, today. */
    private void confirmPicker() {
        // The picker's dialog is the latest one. Its confirm button is found by its text inside
        // the decor view, so the date stays the one the picker opens with.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        app.settle(200);
    }

    /** Taps the list row that shows this text, as a finger on that row does. */
    private void tapRowShowing(String shown) {
        // The text found is an inner view of the row. The loop climbs until the parent is the
        // RecyclerView, so the click lands on the item view that carries the row's listener.
        View view = withText(app.rootView(), shown);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        app.settle(300);
    }

    /** My record shows the user and the base case (sex, age, weight, family history, stage). */
    @Test
    public void viewMyRecord() {
        openMyRecord(MY_CASE);
        // The record index is asked for with pageSize 100 and page 1.
        assertEquals("/api/record/index?pageSize=100&page=1", sent("/api/record/index").getPath());
        assertEquals("张三 · ", text("tv_user_name"));
        // From MY_CASE: gender 1 shows as 女, then age 45 and weight 60 with KG.
        assertEquals("基础状况：女、45岁、60KG", text("tv_base_msg"));
        assertEquals("家族史：有", text("tv_family_history"));
        assertEquals("确诊时间：2020-05-01", text("tv_confirm_time"));
        // The cancer name is followed by the stage, with clinical 4 shown as IV.
        assertEquals("肺癌IV期", text("tv_cancer"));
        // With a case present, the add-case prompt is hidden; noBaseCaseAsksToCreateOne checks the
        // opposite.
        assertEquals(View.GONE, app.find("ll_add_case").getVisibility());
    }

    /** The treatment chart stands its bars on the grid, above the dates, a one-day treatment's too, and an indicator's curve is as wide as the screen. */
    @Test
    public void recordChartsShowTheirBarsAndCurves() {
        // Two surgery treatments: one runs over several weeks, the other has equal start and end
        // dates, so it spans a single day.
        reply("/api/record/treatment/all", "{\"code\":200,\"data\":[{\"treatment_date\":\"2020-06-10\",\"treatment_end\":\"2020-07-01\","
                + "\"source_type\":\"App\\\\Models\\\\Surgery\"},{\"treatment_date\":\"2020-07-01\",\"treatment_end\":\"2020-07-01\","
                + "\"source_type\":\"App\\\\Models\\\\Surgery\"}]}");
        reply("/api/record/curve", "{\"code\":200,\"data\":[{\"target\":{\"name\":\"CEA\",\"id\":11},\"data\":[{\"treatment_date\":\"2020-05-01\",\"value\":\"8\"}]}]}");
        openMyRecord(MY_CASE);
        View bars = app.find("mTherapeuticScheduleCharts");
        ViewGroup barRow = bars.findViewById(R.id.rl_parent);
        // The bar row and the grid line share a bottom edge, which is what standing the bars on
        // the grid means here.
        assertEquals(bars.findViewById(R.id.line).getBottom(), barRow.getBottom());
        // One bar per treatment answered, so two children.
        assertEquals(2, barRow.getChildCount());
        // The second child is the one-day treatment. Its bar must still get a width above zero.
        assertTrue("one-day bar width: " + barRow.getChildAt(1).getWidth(), barRow.getChildAt(1).getWidth() > 0);
        View curves = null;
        // Keeps the view of the last CustomAnalysisFragment among the top activity's fragments. If
        // there is none, curves stays null and the width check fails.
        for (Fragment page : ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
            curves = page instanceof CustomAnalysisFragment ? page.getView() : curves;
        }
        // The curve chart must span the full display width in pixels.
        assertEquals(context.getResources().getDisplayMetrics().widthPixels, curves.findViewById(R.id.mLineChart).getWidth());
    }

    /** The tumour-size chart draws its last date whole, within the chart and the screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tumourSizeChartKeepsItsLastDateInside() {
        // Two measurements of one site. The later measurement's date becomes the last label on the
        // x axis.
        reply("/api/record/cancerCurve", "{\"code\":200,\"data\":[{\"position\":{\"position\":\"肺\",\"word_id\":3},\"data\":["
                + "{\"length\":30,\"width\":20,\"treatment_date\":\"2025-01-09\"},{\"length\":18,\"width\":12,\"treatment_date\":\"2025-10-02\"}]}]}");
        // The tumour-size chart is on tab 0, the page the record screen shows after opening, so it
        // is found without changing tabs.
        openMyRecord(MY_CASE);
        View chart = app.find("mLineChart");
        float[] end = {0};
        // Native graphics mode makes measureText return real widths. The overriding Canvas watches
        // every drawText call the chart makes.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Treats the label as centred on x, so its right end is x plus half its measured
                // width. Any other text leaves the recorded end unchanged.
                end[0] = text.equals("2025 10/02") ? x + paint.measureText(text) / 2 : end[0];
            }
        });
        // The chart's screen position is needed because the label must also fit within the screen,
        // not only within the chart.
        int[] at = new int[2];
        chart.getLocationOnScreen(at);
        // A value of zero would mean the label was never drawn. The end must also not pass the
        // chart's width or, once offset by the chart's left edge, the screen width.
        assertTrue(at[0] + " + " + end[0], end[0] > 0 && end[0] <= chart.getWidth() && at[0] + end[0] <= context.getResources().getDisplayMetrics().widthPixels);
    }

    /** Editing the base case loads it, saves it as PATCH to its id, and the record reloads. */
    @Test
    public void editBaseCase() {
        // The case detail for id 9 carries cancer 3, clinical 3 and a birth date. The save body
        // must send these loaded values back.
        reply("/api/v2/cases/9", "{\"code\":200,\"data\":{\"gender\":0,\"birth\":\"1975-02-03\",\"weight\":\"70\",\"cancer_name\":\"肺癌\","
                + "\"cancer_type_name\":\"腺癌\",\"confirmed_at\":\"2020-05-01\",\"family_history\":0,\"feeling_name\":\"良好\",\"body_feeling\":\"2\","
                + "\"cancer\":\"3\",\"cancer_type\":\"4\",\"is_treated\":1,\"clinical\":3}}");
        // The update goes to a different versioned path than the detail, and it is answered with
        // success.
        reply("/api/v1500/cases/9", "{\"code\":200,\"msg\":\"ok\"}");
        openMyRecord(MY_CASE);
        app.tap("img_edit");
        quiet();
        assertTrue(app.describeTop(), app.top() instanceof MyBaseCaseActivity);
        // The form is told a case exists (isHave 1) and which case it is (caseId 9).
        assertEquals(1, app.top().getIntent().getIntExtra("isHave", 0));
        assertEquals(9, app.top().getIntent().getIntExtra("caseId", 0));
        // The cancer name and the cancer type name are joined with a hyphen.
        assertEquals("肺癌-腺癌", text("tv_tumour_type"));
        // The count of record loads is taken before saving, so a later rise proves a reload after
        // the save and not just the first load.
        int loads = requests("/api/record/index").size();
        app.tap("tv_next");
        quiet();
        String body = body("/api/v1500/cases/9");
        // The body is form-encoded (key=value), and the PATCH is carried as the _method field.
        assertTrue(body, body.contains("_method=PATCH"));
        assertTrue(body, body.contains("cancer=3"));
        assertTrue(body, body.contains("clinical=3"));
        assertTrue(body, body.contains("birth=1975-02-03"));
        // A successful save closes the form and returns to the record screen.
        assertTrue(app.describeTop(), app.top() instanceof MineMyCaseActivity);
        assertTrue(requests("/api/record/index").size() > loads);
    }

    /** With no open scheme, the add button on the therapy tab opens the entry kinds; surgery opens its form. */
    @Test
    public void addTreatmentEntry() {
        // An empty unfinished list means no open scheme. openSchemeGoesToFinishItFirst answers one
        // instead.
        reply("/api/record/treatment/unfinished", "{\"code\":200,\"data\":[]}");
        openMyRecord(MY_CASE);
        tapFloatingButtonOnPage(1);
        // The result is unused; the call stands only as the check that open schemes were asked for
        // first.
        sent("/api/record/treatment/unfinished");
        assertTrue(app.describeTop(), app.top() instanceof AddCaseActivity);
        sent("/api/record/historyCount");
        // The entry kinds screen then asks for history counts; picking surgery opens the surgery
        // form.
        app.tap("ll_operation");
        assertTrue(app.describeTop(), app.top() instanceof OperationActivity);
    }

    /** Rule: a side effect deleted from a restored surgery draft is not saved with the record. */
    @Test
    public void deletedSideEffectIsNotSaved() {
        // A stored surgery draft with two side effects, ids 3 and 4, which the form restores when
        // it opens.
        SPUtils.setParam(context, "operation_save", "{\"time\":\"2021-03-04\","
                + "\"sideeffectbean\":[{\"id\":3,\"name\":\"恶心\"},{\"id\":4,\"name\":\"呕吐\"}]}");
        reply("/api/record/operator", "{\"code\":200,\"msg\":\"ok\"}");
        open(new Intent(context, OperationActivity.class));
        // Deletes the first side-effect row, id 3, leaving only id 4.
        app.tap("img_delete", 0);
        app.tap("tv_save");
        String body = body("POST /api/record/operator");
        // side_effect is sent as a string of ids, here just "4".
        assertTrue(body, body.contains("\"side_effect\":\"4\""));
    }

    /** A picture of the general record that cannot be uploaded closes the progress dialog and says so. */
    @Test
    public void generalRecordUploadFailureClosesProgress() throws Exception {
        // The storage credentials point the bucket at a local address on port 1, which the upload
        // cannot reach, so the picture upload fails.
        reply("/api/v2/sts", "{\"code\":200,\"data\":{\"path\":\"aidu/\",\"media_url\":\"" + url("/") + "\",\"bucket\":{\"bucket_name\":\"aidu\","
                + "\"endpoint\":\"http://localhost:1\"},\"sts\":{\"AccessKeyId\":\"STS.local\",\"AccessKeySecret\":\"local\",\"SecurityToken\":\"local\"}}}");
        File picture = new File(context.getCacheDir(), "report.jpg");
        // Three bytes are enough for a picture file that exists at a real path.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // Camera and storage permissions are granted, so tapping the picture grid opens the picker
        // without asking.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.launch(GeneralRecordActivity.class);
        // The first grid cell opens the picker, and pick hands back this LocalMedia as the chosen
        // picture.
        app.tapItem("mRecyclerview_pic", 0);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        media.setMimeType("image/jpeg");
        pick(media);
        // The record needs a date before it can be saved, so today is confirmed.
        app.tap("rl_date");
        confirmPicker();
        app.tap("tv_save");
        // The failure toast comes only after the upload attempt, so the test waits for it instead
        // of checking at once.
        waitUntil(() -> "图片上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // When the picture fails, the record itself is never posted.
        assertFalse(paths(), wasSent("POST /api/record/check"));
    }

    /** A PDF that cannot be uploaded closes the upload progress and says so, and the screen stays for another try. */
    @Test
    public void pdfUploadFailureClosesProgress() throws Exception {
        // PDF uploads ask for credentials with type=pdf and get the same unreachable endpoint.
        reply("/api/v2/sts?type=pdf", "{\"code\":200,\"data\":{\"path\":\"aidu/pdf/report.pdf\",\"media_url\":\"" + url("/") + "\",\"bucket\":{\"bucket_name\":\"aidu\","
                + "\"endpoint\":\"http://localhost:1\"},\"sts\":{\"AccessKeyId\":\"STS.local\",\"AccessKeySecret\":\"local\",\"SecurityToken\":\"local\"}}}");
        // A file starting with the PDF header, in the external storage root, gives the search
        // screen one file to list.
        Files.write(new File(Environment.getExternalStorageDirectory(), "report.pdf").toPath(), "%PDF-1.4".getBytes());
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.launch(PDFSearchActivity.class);
        // Waits until exactly that file has been found.
        waitUntil(() -> ((RecyclerView) app.find("mRecyclerview")).getAdapter().getItemCount() == 1);
        app.tapItem("mRecyclerview", 0);
        // tv_right starts the upload of the selected file.
        app.tap("tv_right");
        waitUntil(() -> "上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(app.describeTop(), app.top() instanceof PDFSearchActivity);
    }

    /** An open scheme is offered for finishing first, handed over as JSON. */
    @Test
    public void openSchemeGoesToFinishItFirst() {
        // One unfinished chemotherapy entry, source id 4.
        reply("/api/record/treatment/unfinished", "{\"code\":200,\"data\":[{\"source_type\":\"Chemotherapy\",\"source\":{\"id\":4}}]}");
        openMyRecord(MY_CASE);
        tapFloatingButtonOnPage(1);
        assertTrue(app.describeTop(), app.top() instanceof UnfinishedSchemeActivity);
        String data = app.top().getIntent().getStringExtra("data");
        // The whole list is handed over as JSON in the "data" extra, source object included.
        assertTrue(data, data.contains("\"source\":{\"id\":4}"));
    }

    /** A side effect deleted from the general-therapy form is left out of the saved entry. */
    @Test
    public void generalTherapyLeavesOutDeletedSideEffect() {
        reply("/api/record/therapy", "{\"code\":200,\"msg\":\"ok\"}");
        app.launch(GeneralTherapyActivity.class);
        app.tap("rl_sideeffect");
        Activity picker = app.top();
        // Stands in for the side-effect picker's answer: result code 111 with ids 4 and 5.
        // Finishing the picker delivers it to the form.
        picker.setResult(111, new Intent().putExtra("json", "[{\"id\":4,\"name\":\"恶心\"},{\"id\":5,\"name\":\"乏力\"}]"));
        picker.finish();
        app.settle(300);
        // Deleting the first row leaves id 5. A date is also required before saving.
        app.tap("img_delete", 0);
        app.tap("rl_date");
        confirmPicker();
        app.tap("tv_save");
        String body = body("POST /api/record/therapy");
        assertTrue(body, body.contains("\"side_effect\":\"5\""));
    }

    /** Without a base case, the add button asks to create one instead of opening any tab's form; its close button shows the close cross and its message is laid out across the dialog, not in a column one word wide. */
    @Test
    public void noBaseCaseAsksToCreateOne() {
        openMyRecord(NO_CASE);
        // Without a case, the confirm date reads as not filled in.
        assertEquals("确诊时间：未填写", text("tv_confirm_time"));
        assertEquals(View.VISIBLE, app.find("ll_add_case").getVisibility());
        tapFloatingButtonOnPage(1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CreateCaseDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ImageView close = ShadowDialog.getLatestDialog().findViewById(R.id.img_close);
        // The close image must come from the platform's close drawable resource.
        assertEquals(android.R.drawable.ic_menu_close_clear_cancel, shadowOf(close.getDrawable()).getCreatedFromResId());
        // The message is the close button's next sibling, child 1 of their shared parent.
        TextView message = (TextView) ((android.view.ViewGroup) close.getParent()).getChildAt(1);
        // More than half the screen wide; a message squeezed into a narrow column would fail this.
        assertTrue("message width: " + message.getWidth(), message.getWidth() * 2 > message.getResources().getDisplayMetrics().widthPixels);
        // The dialog replaces the flow, so open schemes are never asked for.
        assertEquals(0, requests("/api/record/treatment/unfinished").size());
        assertTrue(app.top() instanceof MineMyCaseActivity);
    }

    /** With the record refused, the add and edit buttons do nothing and the screen stays open. */
    @Test
    public void refusedRecordLeavesButtonsIdle() {
        // A code 500 answer means no record data, so neither button has a case to act on.
        openMyRecord("{\"code\":500,\"message\":\"服务繁忙\"}");
        tapFloatingButtonOnPage(1);
        app.tap("img_edit");
        assertTrue(app.describeTop(), app.top() instanceof MineMyCaseActivity);
        // Neither tap led to any request.
        assertEquals(0, requests("/api/record/treatment/unfinished").size());
    }

    /** The tumour-size tab's add button opens the size form; a dated site with both sizes is saved and the record refreshed. */
    @Test
    public void recordTumourSize() throws Exception {
        // One site to choose, id 3.
        reply("/api/record/word/position", "{\"code\":200,\"data\":[{\"id\":3,\"name\":\"肺\"}]}");
        reply("/api/record/cancerRecord", "{\"code\":200,\"msg\":\"ok\"}");
        openMyRecord(MY_CASE);
        tapFloatingButtonOnPage(0);
        assertTrue(app.describeTop(), app.top() instanceof TumorSizeActivity);
        app.tap("tv_right");
        // The first check on saving is the date.
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());

        app.tap("rl_date");
        confirmPicker();
        // Today in yyyy-MM-dd, the format the picker's date is shown in.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertEquals(today, text("tv_date"));
        sent("/api/record/word/position");
        app.tap("tv_add_site");
        // Chooses the only site in the list dialog, id 3.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        app.settle(200);
        // The site's row takes length 30 and width 20.
        View row = ((RecyclerView) app.find("mRecyclerview")).findViewHolderForAdapterPosition(0).itemView;
        ((EditText) row.findViewById(R.id.tv_num_one)).setText("30");
        ((EditText) row.findViewById(R.id.tv_num_two)).setText("20");
        app.settle(200);
        app.tap("tv_right");
        String body = body("/api/record/cancerRecord");
        assertTrue(body, body.contains("\"treatment_date\":\"" + today + "\""));
        // The chosen site's id is sent as the string "3", and the sizes are sent as strings too.
        assertTrue(body, body.contains("\"word_id\":\"3\""));
        assertTrue(body, body.contains("\"length\":\"30\""));
        assertTrue(body, body.contains("\"width\":\"20\""));
        // The refreshTumorSize event lets the record screen reload the chart after the form
        // closes.
        assertTrue(events.contains("refreshTumorSize"));
        assertTrue(app.describeTop(), app.top() instanceof MineMyCaseActivity);
    }

    /** A tumour-size record whose delete the server refuses stays in the site's list. */
    @Test
    public void refusedTumourSizeDeleteKeepsRecord() {
        // The list answer is matched with a trailing "?", and the delete answer at 356 with a
        // trailing "/", so each request gets its own reply.
        reply("/api/record/cancerRecord?", "{\"code\":200,\"data\":{\"last_page\":1,\"data\":[{\"id\":81,\"treatment_date\":\"2021-03-01\","
                + "\"tumor\":[{\"position\":\"肺\",\"length\":\"30\",\"width\":\"20\",\"word_id\":\"3\"}]}]}}");
        // The server refuses the delete with 422.
        reply("/api/record/cancerRecord/", "{\"code\":422,\"message\":\"删除失败\"}");
        open(new Intent(context, EditTumorSizeActivity.class).putExtra("word_id", 3).putExtra("title", "肺"));
        assertTrue(app.screen(), shows("2021-03-01"));
        app.tap("img_delete");
        app.tap("btn_ios_alert_pos");
        // The delete goes to the record's id, 81.
        assertEquals("/api/record/cancerRecord/81", sent("DELETE /api/record/cancerRecord/").getPath());
        // After the refusal, the row is still listed.
        assertTrue(app.screen(), shows("2021-03-01"));
    }

    /** The custom-analysis tab opens the indicator form; it needs a reference, chosen from the option list, a date, and then its value. */
    @Test
    public void customIndicatorChoosesReference() {
        // One target, CEA id 11, with a reference range of 0 to 5.
        reply("/api/record/target", "{\"code\":200,\"data\":{\"data\":[{\"id\":11,\"name\":\"CEA\",\"alias_name\":\"癌胚抗原\","
                + "\"default_units\":\"ng/mL\",\"reference_value_min\":\"0\",\"reference_value_max\":\"5\",\"select\":false}]}}");
        openMyRecord(MY_CASE);
        tapFloatingButtonOnPage(2);
        assertTrue(app.describeTop(), app.top() instanceof CustomAnalysisActivity);
        app.tap("tv_right");
        // Checks run in order: reference, then time, then value, each stopping the save with its
        // own toast.
        assertEquals("请选择参考值", ShadowToast.getTextOfLatestToast());

        app.tapItem("mRecyclerview_reference", 0);
        assertTrue(app.describeTop(), app.top() instanceof ReferenceOptionListActivity);
        sent("/api/record/target");
        // The test treats position 1 as the only answered target.
        app.tapItem("mRecyclerview", 1);
        app.tap("tv_finish");
        assertTrue(app.describeTop(), app.top() instanceof CustomAnalysisActivity);
        // Finishing the option list brings back one reference-value row.
        assertEquals(1, ((RecyclerView) app.find("mRecyclerview_reference_value")).getAdapter().getItemCount());
        app.tap("tv_right");
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        app.tap("tv_time");
        confirmPicker();
        app.tap("tv_right");
        // The value message names the indicator, CEA.
        assertEquals("请填写CEA数值", ShadowToast.getTextOfLatestToast());
        // Since every check stopped the save, no history was posted.
        assertEquals(0, requests("/api/record/targetHistory").size());
    }

    /** The timeline names each kind as the app does; an entry opens the list of its kind, whose entry opens for editing (saved as a PATCH of it) and is deleted after two confirmations. */
    @Test
    public void timelineEntryOpensItsKindToEditAndDelete() {
        // The surgery list holds one entry, id 5, and its detail at 397 names hospital 12.
        reply("/api/record/operator", "{\"code\":200,\"data\":{\"last_page\":1,\"data\":[{\"id\":5,\"treatment_date\":\"2021-03-04\","
                + "\"response_evaluation_name\":\"完全切除\",\"side_effects\":[],\"remarks\":[],\"images\":[]}]}}");
        reply("/api/record/operator/5", "{\"code\":200,\"data\":[{\"treatment_date\":\"2021-03-04\",\"treatment_end\":\"\",\"pdf\":\"\",\"pdf_name\":\"\","
                + "\"hospital\":{\"id\":12,\"name\":\"协和医院\"},\"response_evaluation\":1,\"side_effects\":[],\"images\":[],\"remarks\":[]}]}");
        reply("/api/record/destroy", "{\"code\":200,\"msg\":\"ok\"}");
        // The histories get a surgery and a replacement therapy. The backslashes are escaped
        // twice: four in Java source make two in the JSON text, which decode to one.
        openMyRecord(MY_CASE.replace("\"data\":[]", "\"data\":[{\"source_type\":\"App\\\\Models\\\\Surgery\",\"treatment_date\":\"2021-03-04\"},"
                + "{\"source_type\":\"App\\\\Models\\\\ReplacementTherapy\",\"treatment_date\":\"2021-05-06\"}]"));
        ((ViewPager) app.find("mViewPager")).setCurrentItem(1, false);
        app.settle(200);
        // radio_axis switches the therapy tab to its timeline view.
        app.tap("radio_axis");
        // The replacement therapy entry is labelled 替代疗法 on the timeline.
        assertTrue(app.screen(), shows("替代疗法"));
        tapRowShowing("手术");
        assertTrue(app.describeTop(), top() instanceof OperationDetailListActivity);
        // Opening the surgery list asks for page 1.
        sent("/api/record/operator?page=1");

        app.tap("img_edit");
        assertTrue(app.describeTop(), top() instanceof UpdateOperationActivity);
        app.tap("tv_save");
        String body = body("POST /api/record/operator/5");
        // This save sends a JSON body, with _method PATCH as a JSON field, unlike the base case's
        // form body.
        assertTrue(body, body.contains("\"_method\":\"PATCH\""));
        // The hospital id comes from the loaded detail.
        assertTrue(body, body.contains("\"hospital_id\":\"12\""));
        // Waits for the edit form to close back onto the list before deleting.
        waitForTop(OperationDetailListActivity.class);

        app.tap("img_delete");
        // First confirmation: the dialog's 确定 button.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        app.settle(200);
        // Second confirmation: the first item of the bottom alert.
        app.tap("alert_bottom_message_item1");
        RecordedRequest delete = sent("POST /api/record/destroy");
        // The destroy post names the kind as "operator" and sends id 5.
        assertEquals("operator", field(delete, "type"));
        assertEquals("5", field(delete, "id"));
        // The refreshTherapeuticSchedule event lets the record's schedule reload.
        assertTrue(events.contains("refreshTherapeuticSchedule"));
    }

    /** A timeline page that fails to load is asked for again on the next swipe up. */
    @Test
    public void failedTimelinePageIsAskedForAgain() {
        // Only page 2 is refused; page 1 loads from openMyRecord.
        reply("/api/record/index?pageSize=100&page=2", "{\"code\":500,\"message\":\"服务繁忙\"}");
        // last_page 2 gives the timeline a second page to ask for.
        openMyRecord(MY_CASE.replace("\"data\":[]", "\"data\":[{\"source_type\":\"App\\\\Models\\\\Surgery\",\"treatment_date\":\"2021-03-04\"}]")
                .replace("\"last_page\":1", "\"last_page\":2"));
        ((ViewPager) app.find("mViewPager")).setCurrentItem(1, false);
        app.settle(200);
        app.tap("radio_axis");
        // The two pulls for more each ask for page 2.
        app.more("mRecyclerview");
        app.more("mRecyclerview");
        // At least two requests show that the failed page was not counted as loaded.
        assertTrue(paths(), requests("/api/record/index?pageSize=100&page=2").size() >= 2);
    }

    /** A chemotherapy entry opened for editing is saved with its medicines, as a PATCH of that entry. */
    @Test
    public void chemotherapyEditKeepsItsMedicines() {
        // Entry 4 has one medicine, id 21, dosage 500 mg.
        reply("/api/record/chemo/4", "{\"code\":200,\"data\":[{\"treatment_date\":\"2020-07-01\",\"treatment\":[{\"medicine_id\":21,\"medicine\":\"培美曲塞\","
                + "\"unit\":\"mg\",\"dosage\":\"500\"}],\"treatment_times\":2,\"hospital\":{\"id\":12,\"name\":\"协和医院\"},\"side_effects\":[],\"images\":[],\"remarks\":[]}]}");
        open(new Intent(context, UpDateChemotherapyActivity.class).putExtra("id", 4));
        // Waits for the load before saving, so the save sends the loaded values.
        sent("GET /api/record/chemo/4");
        quiet();
        app.tap("tv_save");
        String body = body("POST /api/record/chemo/4");
        assertTrue(body, body.contains("\"_method\":\"PATCH\""));
        // Each medicine goes out with its keys in alphabetical order and its id as the string
        // "21".
        assertTrue(body, body.contains("\"treatment\":[{\"dosage\":\"500\",\"medicine\":\"培美曲塞\",\"medicine_id\":\"21\",\"unit\":\"mg\"}]"));
    }

    /** A chemotherapy entry saved again after the server refused it sends each of its pictures once. */
    @Test
    public void refusedChemotherapyEditSavedAgainSendsEachPictureOnce() {
        // The first answer, with one image, serves the load. The reply at 461 is registered after
        // the form opens, so only the saves get the 422.
        reply("/api/record/chemo/4", "{\"code\":200,\"data\":[{\"treatment_date\":\"2020-07-01\",\"images\":[\"http://img/a.jpg\"]}]}");
        open(new Intent(context, UpDateChemotherapyActivity.class).putExtra("id", 4));
        reply("/api/record/chemo/4", "{\"code\":422,\"message\":\"保存失败\"}");
        app.tap("tv_save");
        sent("POST /api/record/chemo/4");
        app.tap("tv_save");
        // Waits until both saves have been posted.
        waitUntil(() -> requests("POST /api/record/chemo/4").size() == 2);
        String body = body("POST /api/record/chemo/4");
        // The latest body still holds the image exactly once, not once for each save.
        assertTrue(body, body.contains("\"images\":[\"http://img/a.jpg\"]"));
    }

    /** 新增药物 asks for the medicine's name in a field across the dialog, not in a column one character wide. */
    @Test
    public void addMedicineDialogShowsItsNameField() {
        // Type 1 is handed to the medicine screen.
        open(new Intent(context, TreatmentMedicineActivity.class).putExtra("type", 1));
        // The guide area has to be tapped before the add-medicine link is used.
        app.tap("ll_guide");
        app.tap("tv_add_medicine");
        EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.mEdittext);
        // The name field must be wider than half the screen.
        assertTrue("name width: " + name.getWidth(), name.getWidth() * 2 > name.getResources().getDisplayMetrics().widthPixels);
    }

    /** A medicine added by name while the medicine list is refused shows in the list. */
    @Test
    public void medicineAddedWhileListRefusedShows() {
        // The medicine list is refused with 500, so the added name is the only thing the list can
        // show.
        reply("/api/record/medicines", "{\"code\":500,\"message\":\"服务繁忙\"}");
        open(new Intent(context, TreatmentMedicineActivity.class).putExtra("type", 1));
        app.tap("ll_guide");
        app.tap("tv_add_medicine");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.mEdittext)).setText("自备药");
        // img_sure confirms the typed name.
        ShadowDialog.getLatestDialog().findViewById(R.id.img_sure).performClick();
        assertTrue(app.screen(), shows("自备药"));
    }

    /** Finishing the second open scheme posts that scheme's type, id and end date, and takes its row away. */
    @Test
    public void finishingASchemeRemovesItsRow() {
        reply("/api/record/finishTreatment", "{\"code\":200,\"msg\":\"ok\"}");
        // Two open schemes: chemotherapy id 4, then targeted therapy id 6.
        open(new Intent(context, UnfinishedSchemeActivity.class).putExtra("data", "[{\"source_type\":\"App\\\\Models\\\\Chemotherapy\",\"source\":{\"id\":4}},"
                + "{\"source_type\":\"App\\\\Models\\\\TargetedTherapy\",\"source\":{\"id\":6}}]"));
        RecyclerView list = (RecyclerView) app.find("mRecyclerview");
        // Position 2 holds the second scheme. After it is removed, position 1 holds the
        // chemotherapy and two rows remain.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_finish).performClick();
        confirmPicker();
        RecordedRequest finish = sent("POST /api/record/finishTreatment");
        // The TargetedTherapy source type is sent as targeted_therapy.
        assertEquals("targeted_therapy", field(finish, "type"));
        assertEquals("6", field(finish, "id"));
        // The end date is today, as confirmed in the picker.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()), field(finish, "treatment_end"));
        // settle lets the row removal land before the count is read.
        app.settle(500);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("化疗", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title)).getText().toString());
    }

    /** An immunotherapy draft restored with its start date and a medicine can be saved straight away. */
    @Test
    public void immunotherapyDraftWithDateAndMedicineSaves() {
        reply("/api/record/therapy", "{\"code\":200}");
        // A stored immunotherapy draft with a start date and one medicine, id 21, at 200 mg.
        SPUtils.setParam(context, "immunotherapy_save", "{\"time\":\"2021-03-04\",\"mediniceList\":[{\"id\":21,"
                + "\"cn_generic_name\":\"帕博利珠单抗\",\"unit\":\"mg\",\"unitNum\":200}]}");
        open(new Intent(context, ImmunotherapyActivity.class));
        app.tap("tv_save");
        String body = body("POST /api/record/therapy");
        // Saving straight away sends the draft's medicine id and date.
        assertTrue(body, body.contains("\"medicine_id\":\"21\"") && body.contains("\"treatment_date\":\"2021-03-04\""));
    }

    /** On the targeted-therapy form, a medicine added after the start date makes the entry savable. */
    @Test
    public void targetingMedicineAfterDateEnablesSave() {
        app.launch(TargetingActivity.class);
        // The start date is set before the medicine is picked, matching the order in the test's
        // title.
        app.tap("rl_start_date");
        confirmPicker();
        app.tap("rl_medicine");
        MedicineListBean.NameBean medicine = new MedicineListBean.NameBean();
        medicine.setId(22);
        medicine.setCn_generic_name("吉非替尼");
        Activity list = top();
        // Stands in for the medicine list's answer: result code 112 with the medicine as the
        // "bean" extra.
        list.setResult(112, new Intent().putExtra("bean", medicine));
        list.finish();
        app.settle(300);
        // With a start date and a medicine, the save button becomes enabled.
        assertTrue(app.screen(), app.find("tv_save").isEnabled());
    }

    /** A recorded value of a custom indicator opens in its form and is saved as a PATCH of that record. */
    @Test
    public void customIndicatorRecordEditedAsPatch() {
        // One record, id "71", of indicator 7, with value 6 and its unit.
        reply("/api/record/targetHistory", "{\"code\":200,\"data\":{\"last_page\":1,\"data\":[{\"id\":\"71\",\"treatment_date\":\"2021-04-01\",\"value\":\"6\","
                + "\"remark\":\"复查\",\"target_id\":7,\"target\":\"白细胞\",\"unit\":\"10^9/L\"}]}}");
        reply("/api/record/targetHistory/71", "{\"code\":200,\"msg\":\"ok\"}");
        open(new Intent(context, EditCustomAnalysisActivity.class).putExtra("target_id", 7).putExtra("title", "白细胞"));
        // The history list is asked for by target_id 7, page 1.
        assertEquals("/api/record/targetHistory?target_id=7&page=1", sent("/api/record/targetHistory").getPath());
        app.tap("tv_edit");
        assertTrue(app.describeTop(), top() instanceof CustomAnalysisActivity);
        // The form opens with the record's own date filled in.
        assertEquals("2021-04-01", text("tv_time"));
        app.tap("tv_right");
        // The save goes to the record's id, 71.
        String body = body("POST /api/record/targetHistory/71");
        assertTrue(body, body.contains("\"_method\":\"PATCH\""));
        assertTrue(body, body.contains("\"target_id\":\"7\""));
        assertTrue(body, body.contains("\"target_value\":\"6\""));
        assertTrue(body, body.contains("\"unit\":\"10^9/L\""));
        // The refreshCustomAnalysis event lets the indicator tab reload.
        assertTrue(events.contains("refreshCustomAnalysis"));
    }

    /** A custom indicator's record is deleted by its own id, the list's refresh row aside. */
    @Test
    public void customIndicatorRecordDeletedByItsId() {
        // Two records, ids 71 and 72.
        reply("/api/record/targetHistory", "{\"code\":200,\"data\":{\"last_page\":1,\"data\":[{\"id\":\"71\",\"treatment_date\":\"2021-04-01\",\"value\":\"6\"},"
                + "{\"id\":\"72\",\"treatment_date\":\"2021-05-01\",\"value\":\"5\"}]}}");
        reply("/api/record/targetHistory/", "{\"code\":200,\"msg\":\"ok\"}");
        open(new Intent(context, EditCustomAnalysisActivity.class).putExtra("target_id", 7).putExtra("title", "白细胞"));
        sent("/api/record/targetHistory");
        // The first delete button belongs to record 71, even though the list has a refresh row.
        app.tap("tv_delete", 0);
        app.tap("btn_ios_alert_pos");
        // The delete path ends with that record's id, 71, and not with an adapter position.
        assertEquals("/api/record/targetHistory/71", sent("DELETE /api/record/targetHistory/").getPath());
    }

    /** A refused base-case update keeps the form open with the server's message and reloads nothing. */
    @Test
    public void refusedCaseUpdateStaysOnForm() {
        reply("/api/v2/cases/9", "{\"code\":200,\"data\":{\"gender\":0,\"birth\":\"1975-02-03\",\"weight\":\"70\",\"cancer_name\":\"肺癌\","
                + "\"cancer_type_name\":\"腺癌\",\"confirmed_at\":\"2020-05-01\",\"family_history\":0,\"feeling_name\":\"良好\",\"body_feeling\":\"2\","
                + "\"cancer\":\"3\",\"cancer_type\":\"4\",\"is_treated\":1,\"clinical\":3}}");
        // The update is refused with 422 and a message about the weight format.
        reply("/api/v1500/cases/9", "{\"code\":422,\"message\":\"体重格式不正确\"}");
        openMyRecord(MY_CASE);
        app.tap("img_edit");
        quiet();
        // The load count is taken after the form opens, so an unchanged count at the end means no
        // reload.
        int loads = requests("/api/record/index").size();
        app.tap("tv_next");
        quiet();
        sent("/api/v1500/cases/9");
        // The server's own message is shown as the toast.
        assertEquals("体重格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(app.describeTop(), app.top() instanceof MyBaseCaseActivity);
        assertEquals(loads, requests("/api/record/index").size());
    }

    /** The tumour-size and indicator tabs close their pull-down header when the server refuses the refresh. */
    @Test
    public void chartTabsCloseTheirHeaderAfterARefusedRefresh() {
        reply("/api/record/cancerCurve", "{\"code\":200,\"data\":[{\"position\":{\"position\":\"肺\",\"word_id\":3},\"data\":["
                + "{\"length\":30,\"width\":20,\"treatment_date\":\"2025-01-09\"}]}]}");
        reply("/api/record/curve", "{\"code\":200,\"data\":[{\"target\":{\"name\":\"CEA\",\"id\":11},\"data\":[{\"treatment_date\":\"2020-05-01\",\"value\":\"8\"}]}]}");
        openMyRecord(MY_CASE);
        // Registered after the first load, these refusals answer only the pull-to-refresh
        // requests.
        reply("/api/record/cancerCurve", "{\"code\":500,\"message\":\"服务繁忙\"}");
        reply("/api/record/curve", "{\"code\":500,\"message\":\"服务繁忙\"}");
        // Pulls down on the tumour-size tab, the page shown after opening.
        app.refresh("mRecyclerview");
        // The header's refreshing text must be gone after the refusal.
        assertFalse(app.screen(), shows("正在刷新"));
        ((ViewPager) app.find("mViewPager")).setCurrentItem(2, false);
        app.settle(200);
        app.refresh("mRecyclerview");
        assertFalse(app.screen(), shows("正在刷新"));
    }

    /** A case date without a time (not yyyy-MM-dd HH:mm:ss) counts as no days since it. */
    @Test
    public void caseDateWithoutTimeCountsNoDays() {
        // A date with no time part gives 0 days from getTimeCha.
        assertEquals(0, TimeUtils.getTimeCha("2021-03-04"));
    }
}
