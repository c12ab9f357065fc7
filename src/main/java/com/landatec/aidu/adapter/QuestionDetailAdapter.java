/*
 * Binds a question's answers into rows of a RecyclerView, each showing the answerer's avatar, name
 * and hospital, then either a text reply or a playable voice reply. The state passed to the
 * constructor decides whether the adopt checkbox and the best-answer badge appear, and each item's
 * reward flag restyles the reward button. Taps on the checkbox and reward button go to a
 * RewardCallBack, which callers install through setRewardCallBack before the list can be tapped.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beiing.roundimage.RoundImageView;
import com.bumptech.glide.Glide;
import com.landatec.aidu.Interface.QuestionVoiceRecordClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.QuestionDetailBean;

import java.util.List;

public class QuestionDetailAdapter extends RecyclerView.Adapter<QuestionDetailAdapter.ViewHolder> {
    Context context;
    List<QuestionDetailBean.DataBeanX.AnswersBean.DataBean> dataList;
    /**
     * Question state, fixed at construction. onBindViewHolder compares it with the four QT_ values
     * below; any other value leaves the checkbox and badge as a recycled row last had them.
     */
    int state;
    int QT_NO_FINISH = 1;          //未完结且未回答问题采纳
    int QT_SET_GOOD_ANSWER = 2;   //未完结已回答
    int QT_OVER = 3;              //问题完结且已采纳
    int QT_CAN_LOOK_ANSWER = 4;
    /**
     * Null until setRewardCallBack runs, and the click handlers call it directly, so it must be
     * set before any checkbox or reward tap.
     */
    RewardCallBack rewardCallBack;


    public QuestionDetailAdapter(Context context, List<QuestionDetailBean.DataBeanX.AnswersBean.DataBean> dataList, int state) {
        this.context = context;
        this.dataList = dataList;
        this.state = state;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate((R.layout.item_adapter_question_detail_comment), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception while binding, such as a null user, is printed and swallowed, leaving the
        // row partly filled.
        try {
            Glide.with(context).load(dataList.get(position).getUser().getAvatar_url()).error(R.mipmap.default_userphoto).placeholder(R.mipmap.default_userphoto)
                    .into(holder.imgUserPhoto);
            holder.tvUserName.setText(dataList.get(position).getUser().getName());
            // Clearing the text matters because a recycled row could still show another answerer's
            // hospital.
            if (dataList.get(position).getUser().getDoctor() != null) {
                holder.tvDoctorMsg.setText(dataList.get(position).getUser().getDoctor().getHospital());
            } else {
                holder.tvDoctorMsg.setText("");
            }
            //语音回答和文字回答显示的条件
            if (!TextUtils.isEmpty(dataList.get(position).getContent())) {
                holder.llRecord.setVisibility(View.GONE);
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(dataList.get(position).getContent());
            } else {
                holder.llRecord.setVisibility(View.VISIBLE);
                holder.tvContent.setVisibility(View.GONE);
                int endTime = dataList.get(position).getDuration();
                holder.tvVoiceNowTime.setText("00 : 00");
                // The duration is split into minutes and seconds, each zero-padded: 125 gives "02
                // : 05".
                holder.tvVoiceEndTime.setText(String.format("%02d", endTime / 60) + " : " + String.format("%02d", endTime % 60));
                // Tapping the voice block hands the voice URL to the listener, which also receives
                // the progress bar and the current-time text.
                holder.llRecord.setOnClickListener(new QuestionVoiceRecordClickListener(context, dataList.get(position).getVoice(), holder.mProgressbar, holder.tvVoiceNowTime, dataList.get(position).getVoice(), true));
            }
            holder.checkChoiceAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time; the callback receives the answer id
                    // and the inverse of the checkbox state as read when the click arrives.
                    rewardCallBack.goodAnswer(dataList.get(position).getId(), !holder.checkChoiceAnswer.isChecked());
                }
            });
            holder.tvReward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rewarded answers never reach the callback, and the button is also made
                    // unclickable below; the answerer's user id, name and avatar URL go with the
                    // answer id.
                    if (!dataList.get(position).isReward()) {
                        rewardCallBack.giveReward(dataList.get(position).getId(), dataList.get(position).getUser_id(), dataList.get(position).getUser().getName(), dataList.get(position).getUser().getAvatar_url());
                    }
                }
            });
//            判断是否显示选择按钮和逻辑
            if (state == QT_NO_FINISH) {   //未完结未回答
                holder.checkChoiceAnswer.setVisibility(View.GONE);
                holder.imgGoodAnswer.setVisibility(View.GONE);
            } else if (state == QT_SET_GOOD_ANSWER) {  //未完结已回答
                holder.checkChoiceAnswer.setVisibility(View.VISIBLE);
                holder.checkChoiceAnswer.setClickable(true);
                holder.imgGoodAnswer.setVisibility(View.GONE);
                // An answer counts as adopted only when its adopted_at value is a String; null or
                // any other type leaves the box unchecked.
                if (dataList.size() > 0 && dataList.get(position).getAdopted_at() instanceof String) {
                    holder.checkChoiceAnswer.setChecked(true);
                } else {
                    holder.checkChoiceAnswer.setChecked(false);
                }
            } else if (state == QT_OVER) {  //问题结束并且已经有采纳，不显示采纳按钮
                holder.checkChoiceAnswer.setVisibility(View.GONE);
                holder.checkChoiceAnswer.setClickable(false);
                // When the first answer is adopted, only adopted rows get the badge; when it is
                // not, every row shows the badge.
                if (dataList.size() > 0 && dataList.get(0).getAdopted_at() instanceof String) {   //如果有问题采纳
                    if (dataList.get(position).getAdopted_at() instanceof String) {
                        holder.imgGoodAnswer.setVisibility(View.VISIBLE);
                    } else {
                        holder.imgGoodAnswer.setVisibility(View.GONE);
                    }
                } else {     //当有未采纳的回答的时候
                    holder.imgGoodAnswer.setVisibility(View.VISIBLE);
                }
            } else if (state == QT_CAN_LOOK_ANSWER) {
                holder.checkChoiceAnswer.setClickable(false);
                holder.checkChoiceAnswer.setVisibility(View.GONE);
                // Here the badge follows the row's own adopted_at, unlike the QT_OVER branch.
                if (dataList.size() > 0 && dataList.get(position).getAdopted_at() instanceof String) {
                    holder.imgGoodAnswer.setVisibility(View.VISIBLE);
                } else {
                    holder.imgGoodAnswer.setVisibility(View.GONE);
                }
            }
            //判断是否显示打赏
            if (dataList.get(position).isReward()) {  //已打赏
                holder.tvReward.setBackgroundResource(R.drawable.shape_reward_true);
                holder.tvReward.setText("已打赏");
                holder.tvReward.setTextColor(Color.parseColor("#959BA4"));
                holder.tvReward.setClickable(false);
            } else {
                holder.tvReward.setBackgroundResource(R.drawable.shape_reward_false);
                holder.tvReward.setTextColor(Color.parseColor("#2CCCAC"));
                holder.tvReward.setClickable(true);
                holder.tvReward.setText("回答有帮助到我，给医生打赏");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Reads the live list, so the caller must notify the adapter after changing it.
        return dataList.size();
    }


    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through the matching
     * ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user_photo)
        RoundImageView imgUserPhoto;
        @BindView(R.id.tv_doctor_msg)
        TextView tvDoctorMsg;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_record)
        LinearLayout llRecord;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.mProgressbar)
        ProgressBar mProgressbar;
        @BindView(R.id.tv_voice_now_time)
        TextView tvVoiceNowTime;
        @BindView(R.id.tv_voice_end_time)
        TextView tvVoiceEndTime;
        @BindView(R.id.check_choice_answer)
        CheckBox checkChoiceAnswer;
        @BindView(R.id.tv_reward)
        TextView tvReward;
        @BindView(R.id.img_good_answer)
        ImageView imgGoodAnswer;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public void setRewardCallBack(RewardCallBack rewardCallBack) {
        this.rewardCallBack = rewardCallBack;
    }
    /**
     * giveReward receives the answer id plus the answerer's user id, name and avatar URL;
     * goodAnswer receives the answer id and a flag.
     */
    public interface RewardCallBack {
        void giveReward(int answerId, int doctorId, String doctorName, String doctorPhoto);

        void goodAnswer(int answerId, boolean isSelect);
    }
}
