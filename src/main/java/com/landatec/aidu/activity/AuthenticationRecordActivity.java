/*
 * Shows the outcome of a doctor certification request passed in through the intent. initView binds
 * the views, sets the toolbar and reads the serialized CertificateBean. initData then walks the
 * bean's entries and fills the pending, approved or failed layout from each entry with role 2. On
 * a failure, the confirm button leads back to the certification form.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.CertificateBean;
import com.landatec.aidu.utils.ActivityUtils;

public class AuthenticationRecordActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_jieguo_time)
    TextView tvJieguoTime;
    @BindView(R.id.img_result)
    ImageView imgResult;
    @BindView(R.id.tv_result_name)
    TextView tvResultName;
    @BindView(R.id.tv_shenqing_time)
    TextView tvShenqingTime;
    @BindView(R.id.tv_result_message)
    TextView tvResultMessage;
    @BindView(R.id.tv_shenhe_time)
    TextView tvShenheTime;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rl_result_message)
    RelativeLayout rlResultMessage;
    @BindView(R.id.ll_result)
    LinearLayout llResult;

    /**
     * Read in initView, and initData needs it already set; a null bean or an empty data list
     * leaves the layout at its defaults.
     */
    private CertificateBean bean;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_authentication_record;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar,true,"记录",true);
        // Expects a Serializable extra named "bean"; a missing extra leaves bean null.
        bean = (CertificateBean) getIntent().getExtras().getSerializable("bean");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The checks short-circuit, so size() is never called on a null list.
        if(bean!=null&&bean.getData()!=null&&bean.getData().size()>0){
            // Every role 2 entry is applied in list order and later ones overwrite the same views,
            // so the last such entry decides what is shown; entries with other roles are skipped.
            for (int i = 0; i < bean.getData().size(); i++) {
                if(bean.getData().get(i).getRole()==2){
                    // Status 0 hides the result rows and shows only the times. Status 1 shows
                    // approval. Any other status shows the failure reason and the retry button.
                    if(bean.getData().get(i).getStatus()==0){
                        llResult.setVisibility(View.GONE);
                        imgResult.setVisibility(View.GONE);
                        rlResultMessage.setVisibility(View.GONE);
                        tvShenqingTime.setText(bean.getData().get(i).getCreated_at());
                        // Both the application and review time rows show created_at.
                        tvShenheTime.setText(bean.getData().get(i).getCreated_at());
                    }else if(bean.getData().get(i).getStatus()==1){
                        // Leaves the message row and button visibility at their layout defaults.
                        tvResultName.setText("审核通过");
                        tvJieguoTime.setText(bean.getData().get(i).getApproval_at());
                        tvShenqingTime.setText(bean.getData().get(i).getCreated_at());
                        tvShenheTime.setText(bean.getData().get(i).getCreated_at());

                    }else{
                        tvResultName.setText("审核失败");
                        tvJieguoTime.setText(bean.getData().get(i).getApproval_at());
                        tvShenqingTime.setText(bean.getData().get(i).getCreated_at());
                        tvShenheTime.setText(bean.getData().get(i).getCreated_at());
                        tvResultMessage.setText("认证反馈 : "+bean.getData().get(i).getFailed_reason());
                        rlResultMessage.setVisibility(View.VISIBLE);
                        tvSure.setVisibility(View.VISIBLE);

                    }
                }
            }
        }
    }

    @Override
    public void initListener() {

    }
    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    /**
     * Opens the certification form with no extras and closes this screen, so going back does not
     * return to the old record.
     */
    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        ActivityUtils.jumpToActivity(this,DoctorAuthenticationActivity.class,null);
        finish();
    }
}
