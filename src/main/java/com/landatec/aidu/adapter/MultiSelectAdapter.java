/*
 * Shows a list of options as toggleable rows, where each bean's select flag sets the row's
 * background, tick and text colour. Taps flip that flag in place on the shared beans, so the
 * caller reads the chosen options back from the same list. No listener or notify call is involved;
 * a tap restyles its own row directly.
 */
package com.landatec.aidu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.bean.OptionsBean;

import java.util.List;

public class MultiSelectAdapter extends RecyclerView.Adapter<MultiSelectAdapter.ViewHolder> {

    Context context;
    /**
     * The list is shared with the caller, and taps change these beans' select flags in place.
     */
    List<OptionsBean.DataBean> data;
    public MultiSelectAdapter(Context context, List<OptionsBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_multiple_choice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        holder.tvName.setText(data.get(position).getName());

        // Both branches set all three visuals, so a recycled holder never keeps the previous
        // option's look.
        if (data.get(position).isSelect()) {

            holder.rlBg.setBackgroundResource(R.drawable.case_file_selected);
            holder.imgSelected.setVisibility(View.VISIBLE);
            holder.tvName.setTextColor(Color.parseColor("#598AFF"));

        } else {

            holder.rlBg.setBackgroundResource(R.drawable.case_file_normal);
            holder.imgSelected.setVisibility(View.GONE);
            holder.tvName.setTextColor(Color.parseColor("#8894AB"));

        }

        // position is captured at bind time. If items are inserted or removed without a rebind, a
        // tap flips the wrong bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (data.get(position).isSelect()) {  //如果已选择 取消选择

                    // The bean is updated first and the row is then restyled by hand to match what
                    // onBindViewHolder draws for the new state, so the row needs no rebind.
                    data.get(position).setSelect(false);
                    holder.rlBg.setBackgroundResource(R.drawable.case_file_normal);
                    holder.imgSelected.setVisibility(View.GONE);
                    holder.tvName.setTextColor(Color.parseColor("#8894AB"));
                } else {        //如果未选择 则进行选择

                    data.get(position).setSelect(true);
                    holder.rlBg.setBackgroundResource(R.drawable.case_file_selected);
                    holder.imgSelected.setVisibility(View.VISIBLE);
                    holder.tvName.setTextColor(Color.parseColor("#598AFF"));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Every option is shown with no cap; an empty list shows nothing.
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_selected)
        ImageView imgSelected;
        @BindView(R.id.rl_bg)
        RelativeLayout rlBg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
