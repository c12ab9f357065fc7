/*
 * Shows a swipeable carousel of five certification cards above a list of benefit rows for the card
 * in focus, plus a button that starts the matching certification flow. initData fetches the user's
 * certificate record. loadNetResult writes its role and status into the imgList cards, sets the
 * haveAudit, isCertificate and isFail flags, and only then attaches the gallery and its adapter.
 * Each selection reported to onItemSelected stores nowPosition, refills msgList through setMsgData
 * and sets the button from those flags. onViewClicked reads nowPosition to pick the flow to start,
 * and onActivityResult marks a card as under review from the returned result code.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.AuthenticationImageAdapter;
import com.landatec.aidu.adapter.CertificationMsgAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.CertificateListBean;
import com.landatec.aidu.bean.CertificateMsgBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.custom.GalleryLayoutManager;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 认证中心
 */
public class AuthenticationCenterActivity extends BaseTransparentActivity implements OnItemClickListener, GalleryLayoutManager.OnItemSelectedListener {
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_certificate)
    TextView tvCertificate;
    @BindView(R.id.recyclerView_msg)
    RecyclerView recyclerViewMsg;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.viewPagerContainer)
    RelativeLayout viewPagerContainer;
    /**
     * Five cards built by initImg. List indices 0 to 3 are the doctor, researcher, partner and
     * captain cards, and index 4 is the plain user card. setMsgData, loadNetResult, onViewClicked
     * and onActivityResult all address the cards by these numbers, so the order must not change.
     */
    List<CertificateMsgBean> imgList = new ArrayList<>();
    /**
     * Benefit rows for the selected card, each a JSONObject holding an icon resource id and a
     * title. This same list instance is handed to the adapter, so setMsgData clears and refills it
     * in place rather than replacing it.
     */
    List<JSONObject> msgList = new ArrayList<>();
    private CertificationMsgAdapter certificationMsgAdapter;
    private GalleryLayoutManager layoutManager;
    /**
     * Index of the card the gallery last reported as selected. onViewClicked switches on it, so it
     * stays 0 (the doctor card) until the first selection arrives.
     */
    private int nowPosition = 0;
    int selectRole = -1;


    /**
     * Card state codes stored into CertificateMsgBean and compared in onItemSelected and
     * isCanCertificate. They are separate from the server status values 0, 1 and 4 read in
     * loadNetResult.
     */
    private int State_No_Certified = 1;//无
    private int State_Certified = 2;//已认证
    private int State_Audit = 3;//审核中
    private int State_Refuse = 4;//拒绝

    /**
     * Set when the server record or a returned flow shows a review in progress. It blocks every
     * new application in onViewClicked and takes priority over the other two flags in
     * onItemSelected.
     */
    boolean haveAudit = false;
    /**
     * Set only when the first server record has status 4. In onItemSelected it enables the button
     * on every role card and shows the refusal reason on the refused card.
     */
    boolean isFail = false;
    /**
     * Set only when the first server record has status 1. In onItemSelected it leaves the button
     * disabled on every role card, showing 已认证 only on the certified one.
     */
    boolean isCertificate = false;

    @Override
    public void initView() {
        // Binding has to run before any @BindView field is used below; without it those views are
        // null.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "认证权益", true);
        // Cards are built here with default states; the server result later overwrites some of
        // them before the gallery adapter is created.
        initImg();
        recyclerViewMsg.setLayoutManager(new LinearLayoutManager(this));
        certificationMsgAdapter = new CertificationMsgAdapter(this, msgList);
        recyclerViewMsg.setAdapter(certificationMsgAdapter);
        // Fills in the benefits for index 0, the doctor card, so the list is not empty before the
        // gallery reports its first selection.
        setMsgData(0);
        // The button stays disabled until onItemSelected decides its state for the card in focus.
        tvCertificate.setEnabled(false);
        recyclerViewMsg.setFocusable(false);
    }

    /**
     * Creates the four role cards as not certified and the user card as certified and checked. It
     * then adds them out of construction order so that each card's list index equals its last
     * constructor argument: doctor 0, researcher 1, partner 2, captain 3, user 4.
     */
    private void initImg() {
        CertificateMsgBean certificateMsgBean = new CertificateMsgBean(true, State_Certified, R.mipmap.img_certificate_user, "", 4);
        CertificateMsgBean certificateMsgBean2 = new CertificateMsgBean(false, State_No_Certified, R.mipmap.img_certificate_doctor, "", 0);
        CertificateMsgBean certificateMsgBean3 = new CertificateMsgBean(false, State_No_Certified, R.mipmap.img_certificate_captain, "", 3);
        CertificateMsgBean certificateMsgBean4 = new CertificateMsgBean(false, State_No_Certified, R.mipmap.img_certificate_researcher, "", 1);
        CertificateMsgBean certificateMsgBean5 = new CertificateMsgBean(false, State_No_Certified, R.mipmap.img_certificate_partner, "", 2);
        imgList.add(certificateMsgBean2);
        imgList.add(certificateMsgBean4);
        imgList.add(certificateMsgBean5);
        imgList.add(certificateMsgBean3);
        imgList.add(certificateMsgBean);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The tag must match the case label in loadNetResult, which handles the response and
        // attaches the gallery.
        requestNetGet(Httpurl.MAINAPI.CertificateHomepage, "CertificatesMessage");

    }


    /**
     * Rebuilds msgList and the title texts for a card index: 0 doctor, 1 researcher, 2 partner, 3
     * captain, 4 user. Any other index leaves msgList empty and keeps the previous title and
     * description. In each branch all rows are built before any is added, so a JSONException
     * leaves the list empty and the titles unchanged.
     */
    private void setMsgData(int position) {
        msgList.clear();
        if (position == 0) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("icon", R.mipmap.icon_certificate_video);
                jsonObject.put("title", "直播、发文、部分病历共享等流量扶持和宣传");
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("icon", R.mipmap.icon_certificate_money);
                jsonObject1.put("title", "开通问诊和问答服务权限，可赚取诊金");
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("icon", R.mipmap.icon_certificate_jiangbei);
                jsonObject2.put("title", "社群服务病人权限，可获取公益基金奖励");
                JSONObject jsonObject3 = new JSONObject();
                jsonObject3.put("icon", R.mipmap.icon_certificate_liwu);
                jsonObject3.put("title", "有机会获得参与学术交流、名誉推广等福利");
                msgList.add(jsonObject);
                msgList.add(jsonObject1);
                msgList.add(jsonObject2);
                msgList.add(jsonObject3);
                tvTitle.setText("医生认证权益");
                tvDes.setText("*完成医生认证可获得该权益");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (position == 1) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("icon", R.mipmap.icon_certificate_all);
                jsonObject.put("title", "获得用户认证的全部权益");
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("icon", R.mipmap.icon_certificate_wen);
                jsonObject1.put("title", "获得部分资源合作和共享权益");
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("icon", R.mipmap.icon_certificate_jiangbei);
                jsonObject2.put("title", "社群服务病人权限，可获取公益基金奖励");
                msgList.add(jsonObject);
                msgList.add(jsonObject1);
                msgList.add(jsonObject2);
                tvTitle.setText("科研人员认证权益");
                tvDes.setText("*完成科研人员认证可获得该权益");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (position == 2) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("icon", R.mipmap.icon_certificate_all);
                jsonObject.put("title", "获得用户认证的全部权益");
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("icon", R.mipmap.icon_certificate_wen);
                jsonObject1.put("title", "获得部分资源合作和共享权益");
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("icon", R.mipmap.icon_certificate_jiangbei);
                jsonObject2.put("title", "社群服务病人权限，可获取公益基金奖励");
                msgList.add(jsonObject);
                msgList.add(jsonObject1);
                msgList.add(jsonObject2);
                tvTitle.setText("合作伙伴认证权益");
                tvDes.setText("*完成合作伙伴认证可获得该权益");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (position == 3) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("icon", R.mipmap.icon_certificate_xin);
                jsonObject.put("title", "获得民间意见领袖称号");
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("icon", R.mipmap.icon_certificate_all);
                jsonObject1.put("title", "获得用户认证的全部权益");
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("icon", R.mipmap.icon_certificate_jiangbei);
                jsonObject2.put("title", "社群服务病人权限，可获取公益基金奖励");
                msgList.add(jsonObject);
                msgList.add(jsonObject1);
                msgList.add(jsonObject2);
                tvTitle.setText("癌度船长认证权益");
                tvDes.setText("*完成申请可获得该权益");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (position == 4) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("icon", R.mipmap.icon_certificate_wen);
                jsonObject.put("title", "获得向认证医生发起问答/问诊的权限");
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("icon", R.mipmap.icon_certificate_video);
                jsonObject1.put("title", "获得免费收听癌度电台和观看免费课程的权限");
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("icon", R.mipmap.icon_certificate_jia);
                jsonObject2.put("title", "获得参加义诊活动的权限");
                JSONObject jsonObject3 = new JSONObject();
                jsonObject3.put("icon", R.mipmap.icon_certificate_liwu);
                jsonObject3.put("title", "有机会获得癌度专属的爱心好礼");
                msgList.add(jsonObject);
                msgList.add(jsonObject1);
                msgList.add(jsonObject2);
                msgList.add(jsonObject3);
                tvTitle.setText("用户权益");
                tvDes.setText("*完成登录即可获得权益");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The adapter holds msgList itself, so a refresh is enough. The null check covers a call
        // made before initView creates the adapter.
        if (certificationMsgAdapter != null) {
            certificationMsgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initListener() {
        // Touches on the benefit list are fed to the card carousel, so a swipe there moves the
        // cards. Returning true consumes the event, so the benefit list never scrolls on its own.
        recyclerViewMsg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mRecyclerview.onTouchEvent(event);
                return true;
            }
        });
        // Same forwarding for the bottom area, so swipes below the benefit list also move the
        // carousel.
        llBottom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mRecyclerview.onTouchEvent(event);
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        // The base class handles the response first; this override only reacts to the certificate
        // request tag.
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "CertificatesMessage":
                // With a null body nothing below runs, so the gallery is never attached and no
                // card can be selected.
                if (json != null) {
                    CertificateListBean fileBean = gson.fromJson(json, CertificateListBean.class);
                    if (fileBean.getCode() == 200) {
                        List<CertificateListBean.DataBean> list = fileBean.getData();
                        // Only the first record is read. An empty list leaves every card at its
                        // initial state and all three flags false.
                        if (list != null && list.size() > 0) {
                            // Status 1 and status 4 set the page-wide flags here. Status 0 sets
                            // haveAudit inside the role switch instead, so it only takes effect
                            // for roles 1 to 4.
                            if (list.get(0).getStatus() == 1) {
                                isCertificate = true;
                            } else if (list.get(0).getStatus() == 4) {
                                isFail = true;
                            }
                            // Server roles map to card indices as follows: 1 to 3 (captain), 2 to
                            // 0 (doctor), 3 to 1 (researcher) and 4 to 2 (partner). For example,
                            // role 3 with status 4 marks the researcher card refused and stores a
                            // reason built around failed_reason. Any other role or status leaves
                            // every card unchanged.
                            switch (list.get(0).getRole()) {
                                case 1:
                                    if (list.get(0).getStatus() == 0) {
                                        imgList.get(3).setState(State_Audit);
                                        haveAudit = true;
                                    } else if (list.get(0).getStatus() == 1) {
                                        imgList.get(3).setState(State_Certified);
                                        imgList.get(3).setImage(R.mipmap.img_certificate_captain);
                                        imgList.get(3).setCheck(true);
                                    } else if (list.get(0).getStatus() == 4) {
                                        imgList.get(3).setState(State_Refuse);
                                        imgList.get(3).setReason("由于" + list.get(0).getFailed_reason() + "认证失败,请重新申请认证");
                                    }
                                    break;
                                case 2:
                                    if (list.get(0).getStatus() == 0) {
                                        imgList.get(0).setState(State_Audit);
                                        haveAudit = true;
                                    } else if (list.get(0).getStatus() == 1) {
                                        imgList.get(0).setState(State_Certified);//已认证
                                        imgList.get(0).setImage(R.mipmap.img_certificate_doctor);
                                        imgList.get(0).setCheck(true);
                                    } else if (list.get(0).getStatus() == 4) {
                                        imgList.get(0).setState(State_Refuse);
                                        imgList.get(0).setReason("由于" + list.get(0).getFailed_reason() + "认证失败,请重新申请认证");
                                    }
                                    break;
                                case 3:
                                    if (list.get(0).getStatus() == 0) {
                                        imgList.get(1).setState(State_Audit);

                                        haveAudit = true;
                                    } else if (list.get(0).getStatus() == 1) {
                                        imgList.get(1).setState(State_Certified);
                                        imgList.get(1).setImage(R.mipmap.img_certificate_researcher);
                                        imgList.get(1).setCheck(true);
                                    } else if (list.get(0).getStatus() == 4) {
                                        imgList.get(1).setState(State_Refuse);
                                        imgList.get(1).setReason("由于" + list.get(0).getFailed_reason() + "认证失败,请重新申请认证");
                                    }
                                    break;
                                case 4:
                                    if (list.get(0).getStatus() == 0) {
                                        imgList.get(2).setState(State_Audit);
                                        haveAudit = true;
                                    } else if (list.get(0).getStatus() == 1) {
                                        imgList.get(2).setState(State_Certified);
                                        imgList.get(2).setImage(R.mipmap.img_certificate_partner);
                                        imgList.get(2).setCheck(true);
                                    } else if (list.get(0).getStatus() == 4) {
                                        imgList.get(2).setState(State_Refuse);
                                        imgList.get(2).setReason("由于" + list.get(0).getFailed_reason() + "认证失败,请重新申请认证");
                                    }
                                    break;
                            }
                        }
                    } else {
                        // On a non-200 code the cards keep their defaults, but the gallery below
                        // is still attached.
                        Utils.getErrorMsg(json);
                    }
                    // The gallery is attached only after the card states are final, so the adapter
                    // renders the updated states. From here on, its selected-item callback drives
                    // the button and the benefit list.
                    layoutManager = new GalleryLayoutManager(0);
                    layoutManager.attach(mRecyclerview);
                    layoutManager.setItemTransformer(new Transformer());
                    layoutManager.setOnItemSelectedListener(this);
                    AuthenticationImageAdapter adapter = new AuthenticationImageAdapter(this, imgList);
                    adapter.setOnItemClicklistener(this);
                    mRecyclerview.setAdapter(adapter);
                }
                break;
        }
    }


    /**
     * Starts the certification flow for the focused role card with request code 1001, unless a
     * review is pending or a role card is already certified. haveAudit is checked first, so a
     * pending review shows its message even when a card is also certified. The user card at index
     * 4, or any other index, does nothing.
     */
    @OnClick(R.id.tv_certificate)
    public void onViewClicked() {
        switch (nowPosition) {
            case 0:
                if (haveAudit) {
                    ToastUtil.show("您当前存在审核中的认证,暂不可认证新的身份");
                } else if (isCanCertificate()) {
                    ToastUtil.show("您当前存在已认证的身份,暂不可认证新的身份");
                } else {
                    ActivityUtils.startActivityForResult(AuthenticationCenterActivity.this, DoctorAuthenticationActivity.class, 1001, null);
                }
                break;
            case 1:
                if (haveAudit) {
                    ToastUtil.show("您当前存在审核中的认证,暂不可认证新的身份");
                } else if (isCanCertificate()) {
                    ToastUtil.show("您当前存在已完成或审核中的认证,暂不可认证新的身份");
                } else {
                    ActivityUtils.startActivityForResult(AuthenticationCenterActivity.this, EducationCertificationActivity.class, 1001, null);
                }
                break;
            case 2:
                if (haveAudit) {
                    ToastUtil.show("您当前存在审核中的认证,暂不可认证新的身份");
                } else if (isCanCertificate()) {
                    ToastUtil.show("您当前存在已完成或审核中的认证,暂不可认证新的身份");
                } else {
                    ActivityUtils.startActivityForResult(AuthenticationCenterActivity.this, JobCertificationActivity.class, 1001, null);
                }
                break;
            case 3:
                if (haveAudit) {
                    ToastUtil.show("您当前存在审核中的认证,暂不可认证新的身份");
                } else if (isCanCertificate()) {
                    ToastUtil.show("您当前存在已完成或审核中的认证,暂不可认证新的身份");
                } else {
                    ActivityUtils.startActivityForResult(AuthenticationCenterActivity.this, CaptainCertificationActivity.class, 1001, null);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Reports whether any role card is certified. The loop stops one short of the end to skip the
     * user card at index 4, which initImg creates as certified; including it would make this
     * always true and block every application.
     */
    private boolean isCanCertificate() {
        boolean flag = false;
        for (int i = 0; i < imgList.size() - 1; i++) {
            if (imgList.get(i).getState() == State_Certified) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Every return from a started flow posts the haveAudit event, whatever the result code,
     * including a cancelled flow.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EventBus.getDefault().post(new EventBean("haveAudit"));
        // Result codes 11001 to 11004 mark cards 0 to 3 (doctor, researcher, partner, captain) as
        // under review, disable the button and hide the refusal text. Any other code changes
        // nothing here.
        switch (resultCode) {
            case 11001:
                imgList.get(0).setState(State_Audit);
                tvCertificate.setEnabled(false);
                tvCertificate.setText("审核中…");
                tvRefuse.setVisibility(View.GONE);
                haveAudit = true;
                break;
            case 11002:
                imgList.get(1).setState(State_Audit);
                tvCertificate.setEnabled(false);
                tvCertificate.setText("审核中…");
                tvRefuse.setVisibility(View.GONE);
                haveAudit = true;
                break;
            case 11003:
                imgList.get(2).setState(State_Audit);
                tvCertificate.setEnabled(false);
                tvCertificate.setText("审核中…");
                tvRefuse.setVisibility(View.GONE);
                haveAudit = true;
                break;
            case 11004:
                imgList.get(3).setState(State_Audit);
                tvCertificate.setEnabled(false);
                tvCertificate.setText("审核中…");
                tvRefuse.setVisibility(View.GONE);
                haveAudit = true;
                break;
        }

    }

    @Override
    public void onItemClick(int position) {
        // Tapping a card only scrolls the gallery to it; the state updates happen when the gallery
        // then reports the selection to onItemSelected.
        mRecyclerview.smoothScrollToPosition(position);
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // The base handler runs first, then the page closes.
        finish();
    }

    @Override
    public void onItemSelected(RecyclerView recyclerView, View item, int position) {
        nowPosition = position;
        setMsgData(position);
        if (position == 4) {
            tvCertificate.setText("已认证");
            tvCertificate.setEnabled(false);
            tvRefuse.setVisibility(View.GONE);
        } else {
            // While a review is pending, the button is disabled on every role card and only its
            // text differs. For example, with the doctor card under review, swiping to the
            // researcher card shows 去认证, but the button cannot be pressed.
            if (haveAudit) {
                for (int i = 0; i < imgList.size(); i++) {
                    if (imgList.get(i).getPosition() == position) {
                        if (imgList.get(i).getState() == State_Audit) {
                            tvCertificate.setText("审核中…");
                            tvCertificate.setEnabled(false);
                            tvRefuse.setVisibility(View.GONE);
                        } else {
                            tvCertificate.setText("去认证");
                            tvCertificate.setEnabled(false);
                            tvRefuse.setVisibility(View.GONE);
                        }
                        break;
                    }
                }
            } else if (isCertificate) {
                for (int i = 0; i < imgList.size(); i++) {
                    if (imgList.get(i).getPosition() == position) {
                        if (imgList.get(i).getState() == State_Certified) {
                            tvCertificate.setText("已认证");
                            tvCertificate.setEnabled(false);
                            tvRefuse.setVisibility(View.GONE);
                        } else {
                            tvCertificate.setText("去认证");
                            tvCertificate.setEnabled(false);
                            tvRefuse.setVisibility(View.GONE);
                        }
                        break;
                    }
                }

            } else if (isFail) {
                // After a refusal every role card can be applied for again; the reason text
                // appears only on the card whose state is State_Refuse.
                for (int i = 0; i < imgList.size(); i++) {
                    if (imgList.get(i).getPosition() == position) {
                        tvCertificate.setText("去认证");
                        tvCertificate.setEnabled(true);
                        if (imgList.get(i).getState() == State_Refuse) {
                            tvRefuse.setVisibility(View.VISIBLE);
                            tvRefuse.setText(imgList.get(i).getReason());
                        } else {
                            tvRefuse.setVisibility(View.GONE);
                        }
                        break;
                    }
                }
            } else {
                // Reached when there is no record, or the record has another status: every role
                // card offers an enabled 去认证 button.
                tvCertificate.setText("去认证");
                tvCertificate.setEnabled(true);
                tvRefuse.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shrinks each card as its fraction moves away from zero, scaling about the card's own centre
     * so it does not drift sideways.
     */
    public class Transformer implements GalleryLayoutManager.ItemTransformer {
        @Override
        public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
            item.setPivotX(item.getWidth() / 2F);
            item.setPivotY(item.getHeight() / 2F);
            float value = 0.2f;
            // Scale falls linearly by 0.2 per unit of fraction: 0 gives 1.0, 0.5 gives 0.9 and 1
            // gives 0.8. A fraction with magnitude above 5 would push the scale below zero.
            float scale = 1 - Math.abs(fraction) * value;
            item.setScaleX(scale);
            item.setScaleY(scale);
        }
    }

    int x = 0;


    @Override
    public int getLayoutResId() {
        // Layout resource this page supplies to the base activity.
        return R.layout.activity_authentication_center;
    }
}
