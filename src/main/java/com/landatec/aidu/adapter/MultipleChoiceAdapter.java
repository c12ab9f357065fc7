/*
 * Lists the options of one record field and lets a tap choose one of them. A tap sets the select
 * flag on the tapped bean, clears it on every other bean, and then redraws all rows from those
 * flags. The flags live in the beans the caller passed in, so the caller reads the choice back
 * from that same list.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.R;
import com.landatec.aidu.bean.OptionsBean;

import java.util.List;

/**
 * Options of one record field; a tap makes that option the only chosen one (kept in the select
 * flags of the beans).
 */
public class MultipleChoiceAdapter extends RecyclerView.Adapter<MultipleChoiceAdapter.ViewHolder> {

    private Activity context;
    private List<OptionsBean.DataBean> dataList;

    public MultipleChoiceAdapter(Activity context, List<OptionsBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_multiple_choice_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final OptionsBean.DataBean bean = dataList.get(position);
        holder.tvName.setText(bean.getName());
        // The highlight depends only on the bean flag. Text color and check mark are both set
        // again on each bind, so a recycled row never keeps an old highlight.
        boolean checked = bean.isSelect();
        holder.tvName.setTextColor(checked ? Color.parseColor("#589FFF") : Color.parseColor("#333333"));
        holder.imgSelected.setVisibility(checked ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the holder's current position rather than the one captured at bind time,
                // because the row may have moved since then. If the holder is detached this is
                // NO_POSITION (-1), and the loop then clears every flag.
                int pos = holder.getAdapterPosition();
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setSelect(i == pos);
                }
                // A full refresh is needed because the row chosen before may be anywhere in the
                // list, and it must lose its highlight too.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView imgSelected;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            imgSelected = itemView.findViewById(R.id.img_selected);
        }
    }
}
