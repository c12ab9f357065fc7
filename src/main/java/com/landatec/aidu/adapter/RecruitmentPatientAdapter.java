/*
 * Lists recruited patients in a RecyclerView. The row text and the tap target depend on the state
 * the adapter was built with. Each bind reads the patient's case data for the cancer label and an
 * icon based on birth and gender. With state 0 the row shows how many items match. With any other
 * state it shows the patient's note or a default label. A tap opens a detail activity with the row
 * id, and the state too unless it is 0. No tap action happens for state 6.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.activity.OtherStatePatientActivity;
import com.landatec.aidu.activity.WaitReceivePatientActivity;
import com.landatec.aidu.bean.RecruitmentPatientBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.PatientAvatarUtil;

import java.util.List;

public class RecruitmentPatientAdapter extends RecyclerView.Adapter<RecruitmentPatientAdapter.ViewHolder>{
    /**
     * Must be an Activity, because the click handler casts it to Activity to start the detail
     * screen.
     */
    Context context;
    List<RecruitmentPatientBean.DataBeanX.DataBean> dataList;
    /**
     * Fixed for the adapter's life; it picks both the description text and the tap destination.
     */
    int state;

    public RecruitmentPatientAdapter(Context context, List<RecruitmentPatientBean.DataBeanX.DataBean> dataList,int state) {
        this.context = context;
        this.dataList = dataList;
        this.state = state;
    }

    @NonNull
    @Override
    public RecruitmentPatientAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_adapter_recruitment_patient, parent, false);
        return new RecruitmentPatientAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecruitmentPatientAdapter.ViewHolder holder, final int position) {
        // Each item must have a user with cases, or this chained call fails.
        RecruitmentPatientBean.DataBeanX.DataBean.UserBean.CasesBean casesBean = dataList.get(position).getUser().getCases();
        // Shown as cancer name and type name joined by a hyphen.
        holder.tvCancer.setText(casesBean.getCancer_name() + "-" + casesBean.getCancer_type_name());
        if (state == 0) {
            // The count is shown in blue through HTML markup in the sentence meaning "there are N
            // matching items".
            holder.tvDescription.setText(Html.fromHtml("有<font color='#598AFF'>" + dataList.get(position).getMatchs() + "</font>个匹配项目"));
        } else {
            // An empty or null note falls back to the fixed label meaning "patient description".
            if (TextUtils.isEmpty(dataList.get(position).getNote())) {
                holder.tvDescription.setText("患者说明");
            } else {
                holder.tvDescription.setText(dataList.get(position).getNote());
            }
        }
        // Picks a drawable resource id from birth and gender and sets it directly, without loading
        // an image.
        holder.imgIcon.setImageResource(PatientAvatarUtil.setPatientAvatar(casesBean.getBirth(),casesBean.getGender()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The row id is always passed so the detail screen can load that patient.
                bundle.putInt("id",dataList.get(position).getId());
                if (state == 0) {  // 未接受
                    ActivityUtils.jumpToActivity((Activity) context,WaitReceivePatientActivity.class,bundle);
                } else if (state != 6) {
                    // The other-state screen also gets the state, since it serves more than one
                    // state.
                    bundle.putInt("state",state);
                    ActivityUtils.jumpToActivity((Activity) context,OtherStatePatientActivity.class,bundle);
                }

            }
        });
    }

    @Override
    public int getItemCount(){
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_cancer)
        TextView tvCancer;
        @BindView(R.id.tv_description)
        TextView tvDescription;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
