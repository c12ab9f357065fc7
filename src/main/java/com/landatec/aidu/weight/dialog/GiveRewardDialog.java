/*
 * A centred dialog that lets the user pick a reward amount from a list supplied by the server, and
 * reports it through SureCallBack. The constructor binds the views and starts a GET to
 * Httpurl.Question.reward. When the response arrives with code 200, its list replaces rewardList
 * and fills a horizontal RecyclerView. Pressing sure passes on the price of the first checked
 * entry and closes the dialog. If nothing is checked, which includes any time before the list has
 * loaded, a toast is shown instead.
 */
package com.landatec.aidu.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.RewardMoneyAdapter;
import com.landatec.aidu.bean.RewardListBean;
import com.landatec.aidu.utils.OkHttpUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

public class GiveRewardDialog extends Dialog {

    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    Context context;
    SureCallBack sureCallBack;
    /**
     * Starts empty, so a sure tap before the list loads finds nothing checked.
     */
    private List<RewardListBean.DataBean.RewardBean> rewardList = new ArrayList<>();

    public interface SureCallBack{
        void sure(String price);
    }

    public GiveRewardDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();

    }

    public GiveRewardDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
    }

    private void initView() {
        setContentView(R.layout.dialog_give_reward);
        setCancelable(true);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        ButterKnife.bind(this);
        // The request starts in the constructor, so loading begins even before the dialog is
        // shown.
        new OkHttpUtils(context).doHttpGet(Httpurl.Question.reward, new OkHttpUtils.httpCallBack() {
            @Override
            public void doCallBack(boolean success, String response) {
                // On a failed request or a code other than 200, the list stays empty and the
                // RecyclerView gets no adapter.
                if(success){
                    RewardListBean bean = new Gson().fromJson(response,RewardListBean.class);
                    if(bean.getCode() == 200){
                        rewardList = bean.getData().getReward();
                        mRecyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                        RewardMoneyAdapter adapter = new RewardMoneyAdapter(context, rewardList);
                        mRecyclerview.setAdapter(adapter);
                    }
                }
            }
        });
    }

    public void setSureCallBack(SureCallBack sureCallBack) {
        this.sureCallBack = sureCallBack;
    }

    /**
     * sureCallBack must be set before the user confirms a checked amount.
     */
    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        String amount = "";
        for (int i = 0;i < rewardList.size();i++){
            if (rewardList.get(i).isChecked()){
                amount = rewardList.get(i).getPrice();
                break;
            }
        }
        // isEmpty counts both null and "" as no choice, so a checked entry whose price is null
        // also triggers the toast.
        if(!TextUtils.isEmpty(amount)){
            sureCallBack.sure(amount);
            dismiss();
        }else {
            ToastUtil.show("请选择打赏金额");
        }
    }

    public void setData(String user_name,String avatar) {
        tvUserName.setText(user_name);
        Glide.with(context).load(avatar).circleCrop().into(imgAvatar);
    }
}
