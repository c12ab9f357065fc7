/*
 * Lists treatments for the schedule chart, each row showing a readable label for the treatment
 * kind and its date span. typeName turns the server's source type, a backslash-separated class
 * path, into a Chinese label. The bind step adds a line with the start date, "至" and the end date,
 * with "今" in place of a missing end date.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.R;
import com.landatec.aidu.bean.TreateListBean;

import java.util.List;

/**
 * Treatments of the schedule chart page: kind and period.
 */
public class ScheduleLabelAdapter extends RecyclerView.Adapter<ScheduleLabelAdapter.ViewHolder> {

    private Activity context;
    private List<TreateListBean.DataBean> dataList;
    /** "App\\Models\\TargetedTherapy" -> "靶向治疗" */
    static String typeName(String sourceType) {
        if (sourceType == null) {
            return "";
        }
        // Keeps only the text after the last backslash, e.g. "App\\Models\\Surgery" gives
        // "Surgery". With no backslash, lastIndexOf returns -1, so the +1 keeps the whole string.
        String type = sourceType.substring(sourceType.lastIndexOf('\\') + 1);
        switch (type) {
            case "Surgery":
                return "手术";
            case "Chemotherapy":
                return "化疗";
            case "Radiotherapy":
                return "放疗";
            case "TargetedTherapy":
                return "靶向治疗";
            case "Immunotherapy":
                return "免疫治疗";
            case "ReplacementTherapy":
                return "替代疗法";
            case "AdjuvantTherapy":
                return "辅助疗法";
            // "GeneralTherapy" and "GeneralExamine" both map to the same label, so the label alone
            // cannot tell them apart.
            case "GeneralTherapy":
                return "通用记录";
            case "PathologicalExamination":
                return "病理检查";
            case "NeoplasmStaging":
                return "肿瘤分期";
            case "Imaging":
                return "影像检查";
            case "GeneTesting":
                return "基因检测";
            case "DischargeNote":
                return "出院记录";
            case "Markers":
                return "标志物";
            case "PdL1":
                return "PD-L1";
            case "Tmb":
                return "TMB";
            case "Msi":
                return "MSI";
            case "GeneralExamine":
                return "通用记录";
            // Unknown kinds fall through as their bare class name rather than an empty string, so
            // kinds missing from this switch still show something.
            default:
                return type;
        }
    }

    public ScheduleLabelAdapter(Activity context, List<TreateListBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_schedule_label_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final TreateListBean.DataBean bean = dataList.get(position);
        holder.tvTitle.setText(typeName(bean.getSource_type()));
        // TextUtils.isEmpty covers both null and "" end dates, so an ongoing treatment shows its
        // start date, "至", then "今". The start date is not checked, and a null one prints as
        // "null".
        holder.tvSub.setText(bean.getTreatment_date() + " 至 " + (TextUtils.isEmpty(bean.getTreatment_end()) ? "今" : bean.getTreatment_end()));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvSub;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSub = itemView.findViewById(R.id.tv_sub);
        }
    }
}
