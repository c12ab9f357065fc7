/*
 * Lists the history entries of a medical record, each with a kind label and a treatment date. A
 * tap on a row opens the list screen for that entry's kind. The kind comes from source_type: the
 * text after its last backslash is looked up in a static table of list activities, while the title
 * is built from the full value. A type that is null or not in the table still gets a row, but
 * tapping it does nothing.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.R;
import com.landatec.aidu.activity.AdjuvantTherapyListActivity;
import com.landatec.aidu.activity.ChemotherapyListActivity;
import com.landatec.aidu.activity.DischargeRecordListActivity;
import com.landatec.aidu.activity.GeneralRecordListActivity;
import com.landatec.aidu.activity.GeneralTherapyListActivity;
import com.landatec.aidu.activity.GeneticTestingListActivity;
import com.landatec.aidu.activity.ImagingExaminationListActivity;
import com.landatec.aidu.activity.ImmunotherapyListActivity;
import com.landatec.aidu.activity.MSIListActivity;
import com.landatec.aidu.activity.MarkersListActivity;
import com.landatec.aidu.activity.NeoplasmStagingListActivity;
import com.landatec.aidu.activity.OperationDetailListActivity;
import com.landatec.aidu.activity.PDL1ListActivity;
import com.landatec.aidu.activity.PathologicalExaminationListActivity;
import com.landatec.aidu.activity.RadiotherapyListActivity;
import com.landatec.aidu.activity.ReplacementTherapyListActivity;
import com.landatec.aidu.activity.TMBListActivity;
import com.landatec.aidu.activity.TargetingListActivity;
import com.landatec.aidu.bean.MyCaseBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entries of the medical record history: kind and date. A row opens the list screen of its kind,
 * the last segment of its source_type: the model name of the type key that the entry screens send
 * (surgery, targeted_therapy … as UnfinishedSchemeActivity maps them back; the exams' check keys).
 */
public class MyCaseAdapter extends RecyclerView.Adapter<MyCaseAdapter.ViewHolder> {

    /**
     * Maps the last segment of a source_type to the list activity to open. Keys must match that
     * segment exactly, including case, because HashMap lookup is case-sensitive. The static block
     * fills the table once and it is only read after that.
     */
    private static final Map<String, Class<?>> LIST_SCREENS = new HashMap<>();

    static {
        LIST_SCREENS.put("Surgery", OperationDetailListActivity.class);
        LIST_SCREENS.put("Chemotherapy", ChemotherapyListActivity.class);
        LIST_SCREENS.put("TargetedTherapy", TargetingListActivity.class);
        LIST_SCREENS.put("Radiotherapy", RadiotherapyListActivity.class);
        LIST_SCREENS.put("Immunotherapy", ImmunotherapyListActivity.class);
        LIST_SCREENS.put("ReplacementTherapy", ReplacementTherapyListActivity.class);
        LIST_SCREENS.put("AdjuvantTherapy", AdjuvantTherapyListActivity.class);
        LIST_SCREENS.put("GeneralTherapy", GeneralTherapyListActivity.class);
        LIST_SCREENS.put("PathologicalExamination", PathologicalExaminationListActivity.class);
        LIST_SCREENS.put("NeoplasmStaging", NeoplasmStagingListActivity.class);
        LIST_SCREENS.put("Imaging", ImagingExaminationListActivity.class);
        LIST_SCREENS.put("GeneTesting", GeneticTestingListActivity.class);
        LIST_SCREENS.put("DischargeNote", DischargeRecordListActivity.class);
        LIST_SCREENS.put("Markers", MarkersListActivity.class);
        LIST_SCREENS.put("PdL1", PDL1ListActivity.class);
        LIST_SCREENS.put("Tmb", TMBListActivity.class);
        LIST_SCREENS.put("Msi", MSIListActivity.class);
        LIST_SCREENS.put("GeneralExamine", GeneralRecordListActivity.class);
    }

    /**
     * Activity used to inflate rows and to start the list screens.
     */
    private Activity context;
    private List<MyCaseBean.DataBeanX.HistoriesBean.DataBean> dataList;

    public MyCaseAdapter(Activity context, List<MyCaseBean.DataBeanX.HistoriesBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_case_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final MyCaseBean.DataBeanX.HistoriesBean.DataBean bean = dataList.get(position);
        // The title comes from the full source_type through ScheduleLabelAdapter.typeName, while
        // the click handler below uses only the last segment.
        holder.tvTitle.setText(ScheduleLabelAdapter.typeName(bean.getSource_type()));
        holder.tvSub.setText(bean.getTreatment_date());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String type = bean.getSource_type();
                // If there is no backslash, lastIndexOf returns -1, so +1 gives 0 and the whole
                // string is the key. For "x\y\Surgery" the key is "Surgery" and
                // OperationDetailListActivity opens. A trailing backslash gives an empty key,
                // which matches nothing.
                Class<?> screen = type == null ? null : LIST_SCREENS.get(type.substring(type.lastIndexOf('\\') + 1));
                // A type missing from the table leaves the tap without effect instead of throwing.
                if (screen != null) {
                    // This row sends no extras, so the opened screen gets only the kind, not which
                    // entry was tapped.
                    ActivityUtils.jumpToActivity(context, screen, null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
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
