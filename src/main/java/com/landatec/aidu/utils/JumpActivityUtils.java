/*
 * Turns a navigation request into opening an app screen, starting an external viewer or posting an
 * event. jumpLocalActivity switches directly on an event-type string and takes one id argument,
 * while H5JumpActivity first maps a path-like urlName from a JSON object to an int code and then
 * switches on that code, reading ids from the same JSON. Both fill one Bundle per call with
 * screen-specific keys and hand it, with the context cast to Activity, to
 * ActivityUtils.jumpToActivity. A type or path that matches no case leaves the call doing nothing.
 */
package com.landatec.aidu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.landatec.aidu.activity.AddCaseActivity;
import com.landatec.aidu.activity.AnswerDetailActivity;
import com.landatec.aidu.activity.AskListActivity;
import com.landatec.aidu.activity.BannerArticleDetailsActivity;
import com.landatec.aidu.activity.BroadCastActivity;
import com.landatec.aidu.activity.BroadCastDetailsActivity;
import com.landatec.aidu.activity.CancerEncyclopediaActivity;
import com.landatec.aidu.activity.CancerEncyclopediaDetailActivity;
import com.landatec.aidu.activity.ClinicalProjectDetailActivity;
import com.landatec.aidu.activity.ClinicalRecruitmentActivity;
import com.landatec.aidu.activity.CourseActivity;
import com.landatec.aidu.activity.DieArticleDetailsActivity;
import com.landatec.aidu.activity.DoctorHomePageActivity;
import com.landatec.aidu.activity.ExperienceCircleDetailActivity;
import com.landatec.aidu.activity.FindSpecialistActivity;
import com.landatec.aidu.activity.GeneDetectionActivity;
import com.landatec.aidu.activity.GroupIntroActivity;
import com.landatec.aidu.activity.HomePageBannerLiveActivity;
import com.landatec.aidu.activity.HospitalChannelDetailActivity;
import com.landatec.aidu.activity.HospitalGreenChannelActivity;
import com.landatec.aidu.activity.IntegralStoreActivity;
import com.landatec.aidu.activity.MineMyCaseActivity;
import com.landatec.aidu.activity.NutritionDieActivity;
import com.landatec.aidu.activity.PatientsGroupActivity;
import com.landatec.aidu.activity.PlayCourseActivity;
import com.landatec.aidu.activity.PlayPreviouslyLiveActivity;
import com.landatec.aidu.activity.PublishQuestionActivity;
import com.landatec.aidu.activity.PublishTimeRecordActivity;
import com.landatec.aidu.activity.PublishTopicActivity;
import com.landatec.aidu.activity.ServiceDetailActivity;
import com.landatec.aidu.activity.ShareBannerDetailActivity;
import com.landatec.aidu.activity.TimeRecordDetailActivity;
import com.landatec.aidu.activity.TopicDetailActivity;
import com.landatec.aidu.activity.TopicHomePageActivity;
import com.landatec.aidu.activity.UserAuthenticationActivity;
import com.landatec.aidu.activity.WallBulletinActivity;
import com.landatec.aidu.activity.WallBulletinDetailActivity;
import com.landatec.aidu.bean.BannersBean;
import com.landatec.aidu.bean.EventBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class JumpActivityUtils {
    /**
     * Here id is the target's identifier, except for h5_show and h5_link where it is a URL;
     * shareUrl, shareTitle and title are read only by h5_show, and source_channel only by
     * diet_zone_page. eventType must not be null, since a switch on a null String throws
     * NullPointerException. mContext must be an Activity for every branch that casts it; h5_link
     * and experience_page do not cast it.
     */
    public static void jumpLocalActivity(Context mContext, String eventType, String id, String shareUrl, String shareTitle, String title, String source_channel) {
        // Shared by all branches; branches that open a screen without arguments pass null instead
        // of this bundle.
        Bundle bundle = new Bundle();
        switch (eventType) {
            case "course_show":
                // Each case from here through paid_question_page reports an event key through
                // Utils.MobEvent before navigating; of the later cases only diet_zone_page
                // reports, via MobEventValue.
                Utils.MobEvent(mContext,"entrance_ppwindow_classroom_page");
                // 课程详情页面
                bundle.putString("id", id);
                ActivityUtils.jumpToActivity((Activity) mContext, PlayCourseActivity.class, bundle);
                break;
            case "media_show":
                Utils.MobEvent(mContext,"entrance_ppwindow_broadcasting_page");
                // 广播详情页面
                bundle.putString("id", id);
                ActivityUtils.jumpToActivity((Activity) mContext, BroadCastDetailsActivity.class, bundle);
                break;
            case "article_show":
                Utils.MobEvent(mContext,"entrance_ppwindow_articleDetail_page");
                // 文章详情页面
                bundle.putString("articleID", id);
                ActivityUtils.jumpToActivity((Activity) mContext, BannerArticleDetailsActivity.class, bundle);
                break;
            case "doctor_show":
                Utils.MobEvent(mContext,"entrance_ppwindow_doctorDetail_page");
                // 医生详情页面
                bundle.putString("userId", id);
                ActivityUtils.jumpToActivity((Activity) mContext, DoctorHomePageActivity.class, bundle);
                break;
            case "gene_show":
                Utils.MobEvent(mContext,"entrance_ppwindow_geneDetection_page");
                // 服务详情
                bundle.putBoolean("isDialog", true);
                bundle.putString("id", id);
                ActivityUtils.jumpToActivity((Activity) mContext, ServiceDetailActivity.class, bundle);
                break;
            case "recruitment_show":// 临床招募项目
                Utils.MobEvent(mContext,"entrance_ppwindow_ClinicalTrial_page");
                // 临床项目详情
                bundle.putString("projectId", id);
                // isInvestigator is fixed at 0 both here and in H5JumpActivity's case 6.
                bundle.putInt("isInvestigator", 0);
                ActivityUtils.jumpToActivity((Activity) mContext, ClinicalProjectDetailActivity.class, bundle);
                break;
            case "hospital_service_page":
                // 住院/转院
                Utils.MobEvent(mContext,"entrance_ppwindow_transferHospital_page");
                // The three hospital cases open the same HospitalChannelDetailActivity and differ
                // only in title and type: 1 here, 2 for check_service_page, 3 for
                // forward_service_page. id is the fixed string "0" and hospital is empty, so the
                // id argument is ignored.
                bundle.putString("title", "住院/转院");
                bundle.putString("id", "0");
                bundle.putInt("type", 1);
                bundle.putBoolean("isDialog", true);
                bundle.putString("hospital", "");
                ActivityUtils.jumpToActivity((Activity) mContext, HospitalChannelDetailActivity.class, bundle);
                break;
            case "check_service_page":
                Utils.MobEvent(mContext,"entrance_ppwindow_checkUp_page");
                // 预约检查
                bundle.putString("title", "预约检查");
                bundle.putString("id", "0");
                bundle.putInt("type", 2);
                bundle.putBoolean("isDialog", true);
                bundle.putString("hospital", "");
                ActivityUtils.jumpToActivity((Activity) mContext, HospitalChannelDetailActivity.class, bundle);
                break;
            case "forward_service_page":
                Utils.MobEvent(mContext,"entrance_ppwindow_bookingRegister_page");
                // 预约挂号
                bundle.putString("title", "预约挂号");
                bundle.putString("id", "0");
                bundle.putInt("type", 3);
                bundle.putBoolean("isDialog", true);
                bundle.putString("hospital", "");
                ActivityUtils.jumpToActivity((Activity) mContext, HospitalChannelDetailActivity.class, bundle);
                break;
            case "question_page":
                Utils.MobEvent(mContext,"entrance_ppwindow_topicRespond_page");
                // 话题回复
                ActivityUtils.jumpToActivity((Activity) mContext, PublishTopicActivity.class, null);
                break;
            case "case_page":
                Utils.MobEvent(mContext,"entrance_ppwindow_medicalCase_page");
                // 我的病历
                ActivityUtils.jumpToActivity((Activity) mContext, MineMyCaseActivity.class, null);
                break;
            case "case_record_page":
                Utils.MobEvent(mContext,"entrance_ppwindow_addMedicalCase_page");
                // 病历记录
                ActivityUtils.jumpToActivity((Activity) mContext, AddCaseActivity.class, null);
                break;
            case "certificate_page":
                Utils.MobEvent(mContext,"entrance_ppwindow_AC_page");
                // 申请认证
                ActivityUtils.jumpToActivity((Activity) mContext, UserAuthenticationActivity.class, null);
                break;
            case "paid_question_page":
                Utils.MobEvent(mContext,"entrance_ppwindow_askDocker_page");
                // 付费提问
                ActivityUtils.jumpToActivity((Activity) mContext, PublishQuestionActivity.class, null);
                break;
            case "live_show":// 往期直播
                // The id is stored as an int, so it must be a decimal integer string: "57" becomes
                // 57, while null, empty or "abc" makes Integer.parseInt throw
                // NumberFormatException out of this method before any screen opens.
                bundle.putInt("id", Integer.parseInt(id));
                ActivityUtils.jumpToActivity((Activity) mContext, PlayPreviouslyLiveActivity.class, bundle);
                break;
            case "h5_show":
                // The share page opens only when shareUrl, shareTitle and title are all non-empty;
                // if any is null or empty this case does nothing. The id argument is used as the
                // page URL.
                if (!TextUtils.isEmpty(shareUrl) && !TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(title)) {
                    // H5分享
                    BannersBean bannersBean = new BannersBean();
                    bannersBean.setUrl(id);
                    bannersBean.setShare_url(shareUrl);
                    bannersBean.setShare_title(shareTitle);
                    bannersBean.setTitle(title);
                    bannersBean.setNeed_login(1);
                    bundle.putSerializable("bannerBean", bannersBean);
                    ActivityUtils.jumpToActivity((Activity) mContext, ShareBannerDetailActivity.class, bundle);
                }
                break;
            case "h5_link":
                // A null or empty id skips the launch.
                if (!TextUtils.isEmpty(id)) {
                    // H5跳转
                    Intent intent = new Intent();
                    // The VIEW intent names no component, so Android resolves it to whichever
                    // installed app handles the URI, such as a browser for an http link.
                    intent.setAction("android.intent.action.VIEW");
                    // NEW_TASK allows startActivity from a non-Activity context, and this branch
                    // calls it on mContext directly without the cast. If no app can handle the
                    // URI, startActivity throws ActivityNotFoundException, which is not caught
                    // here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri uri = Uri.parse(id);
                    intent.setData(uri);
                    mContext.startActivity(intent);
                }
                break;
            case "cancer_show":
                bundle.putString("cancerId", id);
                ActivityUtils.jumpToActivity((Activity) mContext, CancerEncyclopediaDetailActivity.class, bundle);
                break;// 抗癌百科详情
            case "gene_test_page":
                ActivityUtils.jumpToActivity((Activity) mContext, GeneDetectionActivity.class, null);
                break;// 基因检测
            case "diet_zone_page":
                // source_channel is sent as the source_channel attribute of the entrance_diet_zone
                // event; H5JumpActivity's case 16 reports the same event the same way.
                Utils.MobEventValue(mContext, "entrance_diet_zone", "source_channel", source_channel);
                ActivityUtils.jumpToActivity((Activity) mContext, NutritionDieActivity.class, null);
                break;// 营养饮食
            case "experience_page":
                // This case opens no screen itself: it posts an EventBean tagged experienceCircle
                // on the default EventBus, so what follows depends on whichever subscriber
                // receives it.
                EventBus.getDefault().post(new EventBean("experienceCircle"));
                break;// 经验圈
            case "tweet_show":
                // 时光记录 recordId
                bundle.putInt("recordId", Integer.parseInt(id));
                ActivityUtils.jumpToActivity((Activity) mContext, TimeRecordDetailActivity.class, bundle);
                break;
            case "tweet_page":
                // 时光记录
                ActivityUtils.jumpToActivity((Activity) mContext, PublishTimeRecordActivity.class, null);
                break;
            case "cancer_page":
                ActivityUtils.jumpToActivity((Activity) mContext, CancerEncyclopediaActivity.class, null);
                break;// 抗癌百科
            case "course_page":
                ActivityUtils.jumpToActivity((Activity) mContext, CourseActivity.class, null);
                break;// 课程
            case "media_page":
                ActivityUtils.jumpToActivity((Activity) mContext, BroadCastActivity.class, null);
                break;// 广播
            case "question_list_page":
                ActivityUtils.jumpToActivity((Activity) mContext, TopicHomePageActivity.class, null);
                break;// 话题圈
            case "paid_question_list_page":
                ActivityUtils.jumpToActivity((Activity) mContext, AskListActivity.class, null);
                break;// 精华问答
            case "doctor_list_page":
                ActivityUtils.jumpToActivity((Activity) mContext, FindSpecialistActivity.class, null);
                break;// 找专家
            case "group_list_page":
                ActivityUtils.jumpToActivity((Activity) mContext, PatientsGroupActivity.class, null);
                break;// 会诊圈
            case "credit_shop_page":
                // The store opens only when LoginUtils.isNotNeedLogin returns true; otherwise this
                // case does nothing more. recruitment_page below uses the same check.
                if (LoginUtils.isNotNeedLogin(mContext)) {
                    ActivityUtils.jumpToActivity((Activity) mContext, IntegralStoreActivity.class, null);
                }
                break;// 积分商城
            case "live_page":
                // 线上直播
                ActivityUtils.jumpToActivity((Activity) mContext, HomePageBannerLiveActivity.class, null);
                break;
            case "group_show":
                bundle.putString("groupId", id);
                ActivityUtils.jumpToActivity((Activity) mContext, GroupIntroActivity.class, bundle);
                break;// 会诊圈群组信息详情
            case "answer_show":
                bundle.putString("answerId", id);
                ActivityUtils.jumpToActivity((Activity) mContext, AnswerDetailActivity.class, bundle);
                break;// 问题回复
            case "recruitment_page":
                if (LoginUtils.isNotNeedLogin(mContext)) {
                    ActivityUtils.jumpToActivity((Activity) mContext, ClinicalRecruitmentActivity.class, null);
                }
                break;// 临床招募
            case "question_show":
                bundle.putString("questionId", id);
                ActivityUtils.jumpToActivity((Activity) mContext, TopicDetailActivity.class, bundle);
                break;// 话题问题

            case "service_forward_page":
                ActivityUtils.jumpToActivity((Activity) mContext, HospitalGreenChannelActivity.class, null);
                break;// 转诊绿色通道
            case "newsflash_page":
                ActivityUtils.jumpToActivity((Activity) mContext, WallBulletinActivity.class, null);
                break;// 壁报
        }
    }

    /**
     * Reads urlName from jsonObject to pick a screen, and id (plus chapter_id or type on some
     * paths) for its arguments. optString returns an empty string for an absent key, so a missing
     * urlName matches no path and a missing id becomes "". jsonObject must not be null;
     * source_channel is read only by the nutrition path.
     */
    public static void H5JumpActivity(Context mContext, JSONObject jsonObject, String source_channel) {
        Bundle bundle = new Bundle();
        String jumpAction = jsonObject.optString("urlName");
        // -1 is the no-match value: it matches no case in the second switch, so an unknown urlName
        // opens nothing. For example "/course" maps to 0 and "/nutrition" to 16.
        int jumpType = -1;
        // Paths are compared exactly, including the leading slash and letter case, so "/topic/" or
        // "/Topic" stay at -1.
        switch (jumpAction) {
            case "/doctorShare"://医生圈
                jumpType = 2;
                break;
            case "/topic"://话题圈
                jumpType = 3;
                break;
            case "/clinicalTrial/projectDetail"://招募项目详情
                jumpType = 6;
                break;
            case "/articlePayShare"://科学辟谣
                jumpType = 4;
                break;
            case "/content/newsflash"://抗癌壁报
                jumpType = 7;
                break;
            case "/course"://课程
                jumpType = 0;
                break;
            case "/audioShare"://广播
                jumpType = 1;
                break;
            case "/clinicalTrial"://临床招募
                jumpType = 5;
                break;
            case "/geneDetection"://基因检测
                jumpType = 8;
                break;
            case "/shopDetail"://商品详情
                jumpType = 9;
                break;
            case "/caseHistory"://我的病例
                jumpType = 10;
                break;
            case "/jingService"://jing服务
                jumpType = 11;
                break;
            case "/articleShare"://文章推荐
                jumpType = 12;
                break;
            case "/live"://往期直播
                jumpType = 13;
                break;
            case "/content/experience"://癌症战友
                jumpType = 14;
                break;
            case "/chat"://会诊圈
                jumpType = 15;
                break;
            case "/nutrition"://营养饮食
                jumpType = 16;
                break;
        }
        // jumpType 1 (/audioShare) opens the broadcast detail screen.
        switch (jumpType) {
            case 0:
                // 课程
                bundle.putString("chapterId", jsonObject.optString("chapter_id"));
                bundle.putString("id", jsonObject.optString("id"));
                ActivityUtils.jumpToActivity((Activity) mContext, PlayCourseActivity.class, bundle);
                break;
            case 1:
                // 广播
                bundle.putString("id", jsonObject.optString("id"));
                ActivityUtils.jumpToActivity((Activity) mContext, BroadCastDetailsActivity.class, bundle);
                break;
            case 2:
                // 医生圈
                bundle.putString("userId", jsonObject.optString("id"));
                ActivityUtils.jumpToActivity((Activity) mContext, DoctorHomePageActivity.class, bundle);
                break;
            case 3:
                // 话题圈
                if (jsonObject.optString("type").equals("question")) {
                    bundle.putString("questionId", jsonObject.optString("id"));
                    ActivityUtils.jumpToActivity((Activity) mContext, TopicDetailActivity.class, bundle);
                } else {
                    bundle.putString("answerId", jsonObject.optString("id"));
                    ActivityUtils.jumpToActivity((Activity) mContext, AnswerDetailActivity.class, bundle);
                }
                break;
            case 4:
                // 科学辟谣
                bundle.putInt("dieArticleId", Integer.parseInt(jsonObject.optString("id")));
                ActivityUtils.jumpToActivity((Activity) mContext, DieArticleDetailsActivity.class, bundle);
                break;
            case 5:
                // 临床招募
                ActivityUtils.jumpToActivity((Activity) mContext, ClinicalRecruitmentActivity.class, null);
                break;
            case 6:
                // 招募项目详情
                bundle.putString("projectId", jsonObject.optString("id"));
                bundle.putInt("isInvestigator", 0);
                ActivityUtils.jumpToActivity((Activity) mContext, ClinicalProjectDetailActivity.class, bundle);
                break;
            case 7:
                // 抗癌壁报
                bundle.putInt("Id", Integer.parseInt(jsonObject.optString("id")));
                ActivityUtils.jumpToActivity((Activity) mContext, WallBulletinDetailActivity.class, bundle);
                break;
            case 8:
                // 基因检测
                ActivityUtils.jumpToActivity((Activity) mContext, GeneDetectionActivity.class, null);
                break;
            case 9:
                // 商品详情
                bundle.putString("content", "");
                bundle.putString("id", jsonObject.optString("id"));
                bundle.putBoolean("isDialog", false);
                ActivityUtils.jumpToActivity((Activity) mContext, ServiceDetailActivity.class, bundle);
                break;
            case 10:
                //我的病历
                if (LoginUtils.isNotNeedLogin(mContext)) {
                    ActivityUtils.jumpToActivity((Activity) mContext, MineMyCaseActivity.class, bundle);
                }
                break;
            case 11:
                // jing服务
                ActivityUtils.jumpToActivity((Activity) mContext, HospitalGreenChannelActivity.class, null);
                break;
            case 12:
                // 文章推荐
                bundle.putString("articleID", jsonObject.optString("id"));
                ActivityUtils.jumpToActivity((Activity) mContext, BannerArticleDetailsActivity.class, bundle);
                break;
            case 13:
                // 直播
                bundle.putInt("id", Integer.parseInt(jsonObject.optString("id")));
                ActivityUtils.jumpToActivity((Activity) mContext, PlayPreviouslyLiveActivity.class, bundle);
                break;
            case 14:
                // 癌症战友
                bundle.putInt("experienceId", Integer.parseInt(jsonObject.optString("id")));
                ActivityUtils.jumpToActivity((Activity) mContext, ExperienceCircleDetailActivity.class, bundle);
                break;
            case 15:
                // 会诊圈
                ActivityUtils.jumpToActivity((Activity) mContext, PatientsGroupActivity.class, null);
                break;
            case 16:
                // 营养饮食
                Utils.MobEventValue(mContext, "entrance_diet_zone", "source_channel", source_channel);
                ActivityUtils.jumpToActivity((Activity) mContext, NutritionDieActivity.class, null);
                break;
        }

    }
}
