package com.landatec.aidu;

import android.content.Intent;
import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.landatec.aidu.activity.BaseCaseActivity;
import com.landatec.aidu.activity.CaseHistoryActivity;
import com.landatec.aidu.activity.DoctorHomePageActivity;
import com.landatec.aidu.activity.FindSpecialistActivity;
import com.landatec.aidu.activity.IMChatActivity;
import com.landatec.aidu.activity.MyInquisitionActivity;
import com.landatec.aidu.activity.MyWalletActivity;
import com.landatec.aidu.activity.TransferAccountsTwoActivity;
import com.landatec.aidu.activity.PatientInfoActivity;
import com.landatec.aidu.activity.SelectServiceTypeActivity;
import com.landatec.aidu.activity.ServiceTypeActivity;
import com.landatec.aidu.bean.DoctorHomePageBean;
import com.landatec.aidu.bean.SymptomBean;
import com.landatec.aidu.utils.SPUtils;
import com.tencent.imsdk.v2.IMServerAdmin;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs of doctor consultation. */
@RunWith(RobolectricTestRunner.class)
public class ConsultJobsTest extends JobsTestBase {

    @Before
    public void loggedIn() {
        logIn("5");
        // a consultation's chat sets itself up once the backend has answered with the members' certificates
        reply("/api/im/roleMap/", "{code:200,data:{}}");
    }

    static String homepage(String orders) {
        return "{code:200,data:{user:{role:1},order:" + orders + ",doctor:{name:'王医生',title:'主任医师',office:'肿瘤科',"
                + "hospital:'市肿瘤医院',service_orders:'300',strong_point:'肺癌',intro:'从医二十年',user_id:'41',"
                + "services:[{id:3,type:1,status:1,price:5000,remainder:4,free_status:0,title:'图文问诊'}]}}}";
    }

    /** The specialist list shows the doctor; a tap opens his homepage with his service and price. */
    @Test
    public void findSpecialistOpensHomepage() {
        reply("/api/v2/doctor?page=1", "{code:200,data:{data:{last_page:1,data:[{id:'41',name:'王医生',title:'主任医师',"
                + "hospital:'市肿瘤医院',office:'肿瘤科',good_at:'肺癌'}]}}}");
        reply("/api/v2/doctor/41", homepage("[]"));
        app.launch(FindSpecialistActivity.class);
        assertTrue(app.screen(), shows("王医生  主任医师"));
        app.tapItem("mRecyclerview", 1);
        assertEquals(DoctorHomePageActivity.class, app.top().getClass());
        assertEquals("41", app.top().getIntent().getStringExtra("userId"));
        assertEquals("王医生", text("tv_doctor_name"));
        assertEquals("图文问诊\n¥50.00/次", text("tv_inquiry"));
        assertEquals("立即预约", text("tv_order"));
    }

    /** Rule: on a device whose language writes decimals with a comma, the homepage still shows the price. */
    @Test
    @Config(qualifiers = "de")
    public void homepagePriceInCommaLocale() {
        reply("/api/v2/doctor/41", homepage("[]"));
        open(new Intent(context, DoctorHomePageActivity.class).putExtra("userId", "41"));
        assertEquals("图文问诊\n¥50.00/次", text("tv_inquiry"));
    }

    /** Booking with no case on file sends the patient to create one, carrying the chosen service. */
    @Test
    public void bookingWithoutCaseOpensCaseForm() {
        assertEquals(3, bookWithoutCase(homepage("[]")).getId());
        assertEquals("王医生", SPUtils.getParam(app.top(), "doctorName", ""));
    }

    /** A doctor who lists his exclusive-doctor service first is booked for the image inquiry that 立即预约 offers. */
    @Test
    public void bookingTakesInquiryListedAfterExclusiveDoctor() {
        assertEquals(3, bookWithoutCase(homepage("[]").replace("services:[",
                "services:[{id:8,type:2,status:1,price:30000,remainder:2,title:'专属医生'},")).getId());
    }

    /** 立即预约 on the doctor's homepage with no case on file: the case form opens with the service it carries. */
    private DoctorHomePageBean.DataBean.DoctorBean.ServicesBean bookWithoutCase(String homepage) {
        reply("/api/v2/doctor/41", homepage);
        reply("/api/v2/cases", "{code:200,data:null}");
        open(new Intent(context, DoctorHomePageActivity.class)
                .putExtra("userId", "41"));
        app.tap("tv_order");
        sent("GET /api/v2/cases");
        assertEquals(BaseCaseActivity.class, app.top().getClass());
        return (DoctorHomePageBean.DataBean.DoctorBean.ServicesBean) app.top().getIntent().getSerializableExtra("serviceBean");
    }

    /** Rule: when the doctor's services did not load, 下一步 on the service choice does nothing. */
    @Test
    public void serviceChoiceWithoutServicesStays() {
        SPUtils.setParam(context, "doctorId", "41");
        Bundle extras = new Bundle();
        extras.putSerializable("symptomBean", new SymptomBean(null, "咳嗽两周"));
        open(new Intent(context, SelectServiceTypeActivity.class).putExtras(extras));
        sent("GET /api/v2/doctor/41");
        app.tap("tv_next");
        assertEquals(SelectServiceTypeActivity.class, app.top().getClass());
        assertFalse(paths(), wasSent("POST /api/v2/questionOrder"));
    }

    /** Rule: a consultation still running blocks a new booking; no case list is asked for. */
    @Test
    public void runningConsultationBlocksBooking() {
        reply("/api/v2/doctor/41", homepage("[{order_status:3}]"));
        open(new Intent(context, DoctorHomePageActivity.class)
                .putExtra("userId", "41"));
        app.tap("tv_order");
        assertEquals("您当前正在问诊中,请勿重复购买", ShadowToast.getTextOfLatestToast());
        assertFalse(paths(), wasSent("GET /api/v2/cases"));
        assertEquals(DoctorHomePageActivity.class, app.top().getClass());
    }
    /** A doctor opens a waiting consultation, sees the patient's case, accepts it and lands in its chat. */
    @Test
    public void doctorAcceptsConsultationAndChats() {
        reply("/api/v2/serviceOrder?page=1", "{code:200,data:{last_page:1,data:[{id:601,order_status:2,price:5000,"
                + "expired_at:'2099-01-01 00:00:00',out_trade_no:'T601',source:{title:'图文问诊'},user:{id:'8',name:'患者乙'}}]}}");
        reply("/api/v2/questionOrder/601", "{code:200,data:{id:'601',order_status:2,expired_at:'2099-01-01 00:00:00',"
                + "out_trade_no:'T601',extras:{gender:1,birth:'',weight:'52',cancer_name:'肺癌',cancer_type_name:'腺癌',clinical:3,"
                + "is_treated:1,confirmed_at:'2020-05-01',family_history:0,feeling_name:'良好',description:'咳嗽两周',images:[]}}}");
        reply("/api/v4000/acceptOrder/601", "{code:200,message:'ok'}");
        app.launch(MyInquisitionActivity.class);
        assertTrue(app.screen(), shows("挂号等待中"));
        app.tapItem("mRecyclerview", 1);
        assertEquals(PatientInfoActivity.class, app.top().getClass());
        assertEquals(601, app.top().getIntent().getIntExtra("id", 0));
        assertTrue(app.screen(), shows("肺癌-腺癌"));
        assertTrue(app.screen(), shows("Ⅲ期"));
        assertTrue(app.screen(), shows("咳嗽两周"));
        app.tap("btn_replay");
        sent("GET /api/v4000/acceptOrder/601");
        assertEquals(IMChatActivity.class, app.top().getClass());
        ChatInfo chat = (ChatInfo) app.top().getIntent().getSerializableExtra("chatInfo");
        assertEquals("T601", chat.getId());
        assertEquals("601", chat.getChatName());
    }
    /** In a consultation's chat the doctor opens the patient's case, which the order carries as its extras. */
    @Test
    public void consultationChatOpensPatientCase() {
        reply("/api/v2/questionOrder/601", "{code:200,data:{id:'601',order_status:3,expired_at:'2099-01-01 00:00:00',doctor:{name:'王医生',user_id:'5'},"
                + "user:{id:'8',name:'患者乙'},source:{title:'图文问诊',type:1},extras:{gender:1,birth:'1970-01-01',weight:'52',cancer_name:'肺癌',"
                + "cancer_type_name:'腺癌',clinical:3,is_treated:1,confirmed_at:'2020-05-01',family_history:0,feeling_name:'良好',description:'咳嗽两周',images:[]}}}");
        openConsultationChat();
        quiet();
        assertEquals("问诊 - 患者乙", text("tv_group_title"));
        app.tap("rl_case");
        assertEquals(CaseHistoryActivity.class, app.top().getClass());
        assertEquals("腺癌-肺癌", text("tv_tumour_type"));
        assertEquals("Ⅲ期", text("tv_linchuang"));
        assertEquals("咳嗽两周", text("tv_description"));
    }
    /** A consultation whose order gives its expiry as a date only still titles its chat with the patient. */
    @Test
    public void consultationChatWithDateOnlyExpiry() {
        reply("/api/v2/questionOrder/601", "{code:200,data:{id:'601',order_status:3,expired_at:'2099-01-01',doctor:{name:'王医生',user_id:'5'},"
                + "user:{id:'8',name:'患者乙'},source:{title:'图文问诊',type:1},extras:{}}}");
        openConsultationChat();
        assertEquals("问诊 - 患者乙", text("tv_group_title"));
    }

    /** The doctor (user 5) opens order 601's consultation chat, which asks for the order. */
    private void openConsultationChat() {
        agreed();
        V2TIMManager.getInstance().login("5", "sig", null);
        IMServerAdmin.createGroup("5", "S2T601", "Work", "601");
        ChatInfo chat = new ChatInfo();
        chat.setType(2);
        chat.setId("S2T601");
        chat.setChatName("601");
        open(new Intent(context, IMChatActivity.class).putExtra("chatInfo", chat));
        sent("GET /api/v2/questionOrder/601");
    }
    /** A doctor sees his services with their prices and switches one off; the change is sent as a PATCH of that service. */
    @Test
    public void doctorSwitchesServiceOff() {
        reply("/api/v2/services", "{code:200,data:{services:[{type:1,userServices:{id:17,status:1,price:5000,"
                + "limit_people:10,unit:'次',title:'图文问诊'}}]}}");
        reply("/api/v2/services/17", "{code:200}");
        open(new Intent(context, ServiceTypeActivity.class));
        assertTrue(app.screen(), shows("图文问诊"));
        assertTrue(app.screen(), shows("50.00元/次"));
        app.tap("mSwitchButton");
        RecordedRequest update = sent("POST /api/v2/services/17");
        assertEquals("PATCH", field(update, "_method"));
        assertEquals("0", field(update, "status"));
        assertEquals("1", field(update, "type"));
        assertEquals("5000", field(update, "price"));
        assertEquals("10", field(update, "limit_people"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }
    /** A doctor withdraws part of his balance to an Alipay account: the account is saved, then the amount is asked for in fen (2.10 is 210). */
    @Test
    public void doctorWithdrawsToAlipay() {
        reply("/api/v2/bill?page=1", "{code:200,data:{data:[{total_money:12345}]}}");
        reply("/api/v1/users/profiles", "{code:200}");
        reply("/api/v2/bill", "{code:200}");
        app.launch(MyWalletActivity.class);
        assertEquals("¥ 123.45", text("tv_money_num"));
        app.tap("btn_extract");
        app.type("mEdittext", "13812345678");
        app.tap("tv_next");
        assertEquals(TransferAccountsTwoActivity.class, app.top().getClass());
        assertEquals("余额：123.45", text("tv_balance"));
        Activity withdraw = app.top();
        app.type("mEdittext", "2.10");
        app.tap("tv_next");
        app.settle(300);
        assertEquals("13812345678", field(sent("POST /api/v1/users/profiles"), "alipay"));
        assertEquals("210", field(sent("POST /api/v2/bill"), "balance"));
        assertEquals("您申请的提现已提交待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(withdraw.isFinishing());
    }

    /** Rule: an amount changed while the account is being saved does not replace the amount checked at 下一步. */
    @Test
    public void withdrawSendsAmountCheckedAtNext() {
        reply("/api/v1/users/profiles", "{code:200}");
        reply("/api/v2/bill", "{code:200}");
        open(new Intent(context, TransferAccountsTwoActivity.class)
                .putExtra("phone", "13812345678").putExtra("total_money", 12345));
        app.type("mEdittext", "2.10");
        app.find("tv_next").performClick();
        ((TextView) app.find("mEdittext")).setText("500");
        app.settle(300);
        assertEquals("210", field(sent("POST /api/v2/bill"), "balance"));
    }

    /** Rule: when the bill list answers an error without data, the bill button leaves the wallet open. */
    @Test
    public void walletBillButtonAfterErrorStays() {
        reply("/api/v2/bill?page=1", "{code:500,message:'服务繁忙'}");
        app.launch(MyWalletActivity.class);
        sent("/api/v2/bill?page=1");
        app.tap("tv_right");
        assertEquals(MyWalletActivity.class, top().getClass());
    }

    /** Rule: on a device whose language writes decimals with a comma, the wallet still shows the balance. */
    @Test
    @Config(qualifiers = "de")
    public void walletBalanceInCommaLocale() {
        reply("/api/v2/bill?page=1", "{code:200,data:{data:[{total_money:12345}]}}");
        app.launch(MyWalletActivity.class);
        assertEquals("¥ 123.45", text("tv_money_num"));
    }

    /** Rule: an amount above the balance is refused before any request. */
    @Test
    public void withdrawAboveBalanceRefused() {
        open(new Intent(context, TransferAccountsTwoActivity.class)
                .putExtra("phone", "13812345678").putExtra("total_money", 12345));
        app.type("mEdittext", "123.46");
        app.tap("tv_next");
        assertEquals("提现金额超过余额", ShadowToast.getTextOfLatestToast());
        assertFalse(paths(), wasSent("POST /api/v1/users/profiles"));
    }
}
