/*
 * Shows a list of quick question-and-answer entries where tapping a row expands or collapses its
 * answer. Each row's expanded state lives in the data bean's checked flag, so onBindViewHolder can
 * restore it when rows are recycled. The click listener both toggles the view and flips that flag.
 * Every tap is reported as an analytics event, with an extra event only when a row is being
 * expanded.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.bean.QuickAnswerBean;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuickAnswerAdapter extends RecyclerView.Adapter<QuickAnswerAdapter.ViewHolder> {
    Context context;
    /**
     * Backing list that every bind and click reads by position; the constructor stores the
     * caller's list as given, so changes to it are seen here.
     */
    List<QuickAnswerBean.DataBeanX.DataBean> dataList;

    public QuickAnswerAdapter(Context context, List<QuickAnswerBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public QuickAnswerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_quick_answer, parent, false);
        return new QuickAnswerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickAnswerAdapter.ViewHolder holder, final int position) {
        holder.tvTitle.setText(dataList.get(position).getFinalized_title());
        holder.tvAnswer.setText(dataList.get(position).getFinalized_content());
        // Visibility comes from the checked flag on every bind, so a recycled holder does not keep
        // another row's expanded state.
        if (dataList.get(position).isChecked()) {
            holder.llAnswer.setVisibility(View.VISIBLE);
        } else {
            holder.llAnswer.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataStatisticsUtils.reportEvent(context, "e_quicklyQA_select_item", "attr", String.valueOf(dataList.get(position).getId()));
                // isChecked is read before the flip at the end of this method, so true here means
                // the row is open and is now being collapsed.
                if (dataList.get(position).isChecked()) {
                    holder.llAnswer.setVisibility(View.GONE);
                } else {
                    holder.llAnswer.setVisibility(View.VISIBLE);

                    // Only the expand direction sends this detail event, carrying the entry's id
                    // and title.
                    Map<String, String> map = new HashMap<>();
                    map.put("source_id", String.valueOf(dataList.get(position).getId()));
                    map.put("source_title", dataList.get(position).getFinalized_title());
                    Utils.MobEventValue(context, "detail_cancer_wiki", map);

                }
                // The flip runs after the visibility change; moving it earlier would invert both
                // the view toggle and which branch sends the detail event.
                dataList.get(position).setChecked(!dataList.get(position).isChecked());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;
        @BindView(R.id.ll_answer)
        LinearLayout llAnswer;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
