/*
 * Lists past tumor-size records, each showing its treatment date and a text summary of every
 * measured site plus any remark. The edit icon rebuilds the record's sites as OptionsBean.DataBean
 * entries, the type TumorSizeAdapter edits, serializes them to JSON with Gson and opens
 * TumorSizeActivity with the remark, date, record id and an update flag. The delete icon only
 * reports the bound position to the listener set through setDeleteListener, which must be set
 * before a tap.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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

import com.google.gson.Gson;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.TumorSizeActivity;
import com.landatec.aidu.bean.OptionsBean;
import com.landatec.aidu.bean.TumorRecordBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class TumorSizeRecordAdapter extends RecyclerView.Adapter<TumorSizeRecordAdapter.ViewHolder> {
    Context context;
    List<TumorRecordBean.DataBean.DataBean2> dataList;
    /**
     * Null until setDeleteListener runs; the delete click dereferences it.
     */
    OnItemClickListener onItemClickListener;

    public TumorSizeRecordAdapter(Context context, List<TumorRecordBean.DataBean.DataBean2> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_tumor_size_record, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final TumorRecordBean.DataBean.DataBean2 dataBean = dataList.get(position);
        holder.tvTime.setText(dataBean.getTreatment_date());
        final StringBuilder stringBuilder = new StringBuilder();
        // Each site adds "[position]：length*width。", e.g. a site A with length 3 and width 2 adds
        // "[A]：3*2。"; with no sites and no remark the text is empty.
        for (int j = 0; j < dataBean.getTumor().size(); j++) {
            stringBuilder.append("[" + dataBean.getTumor().get(j).getPosition() + "]：" + dataBean.getTumor().get(j).getLength() +
                    "*" + dataBean.getTumor().get(j).getWidth() + "。");
        }
        // A null or empty remark adds nothing.
        if (!TextUtils.isEmpty(dataBean.getRemark())) {
            stringBuilder.append("备注：" + dataBean.getRemark() + "。");
        }
        holder.tvContent.setText(stringBuilder.toString());
        holder.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built at tap time from the record captured at bind time.
                List<OptionsBean.DataBean> editList = new ArrayList<>();
                for (int i = 0; i < dataBean.getTumor().size(); i++) {
                    OptionsBean.DataBean bean = new OptionsBean.DataBean();
                    // Length, width and word_id must be plain integer strings, or parseInt throws
                    // NumberFormatException and the screen is not opened.
                    bean.setFirst_num(Integer.parseInt(dataBean.getTumor().get(i).getLength()));
                    bean.setSecond_num(Integer.parseInt(dataBean.getTumor().get(i).getWidth()));
                    bean.setId(Integer.parseInt(dataBean.getTumor().get(i).getWord_id()));
                    bean.setName(dataBean.getTumor().get(i).getPosition());
                    editList.add(bean);
                }
                // The whole list travels through the Bundle as one JSON string.
                String strJson = new Gson().toJson(editList);
                Bundle bundle = new Bundle();
                bundle.putString("remark", dataBean.getRemark());
                bundle.putString("time", dataBean.getTreatment_date());
                bundle.putString("list", strJson);
                // The update flag travels with recordId, which holds the record's id as a string.
                bundle.putBoolean("isUpdate", true);
                bundle.putString("recordId", String.valueOf(dataBean.getId()));
                // The cast requires the adapter to have been built with an Activity context.
                ActivityUtils.jumpToActivity((Activity) context, TumorSizeActivity.class, bundle);
            }
        });
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at bind time, not the holder's current position.
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setDeleteListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.img_edit)
        ImageView imgEdit;
        @BindView(R.id.img_delete)
        ImageView imgDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
