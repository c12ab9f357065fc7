/*
 * Lists circles, each with a checkbox showing whether the user has joined it. Data arrives through
 * setData, which also refreshes the list; until then the list is empty. A row tap flips the bean's
 * joined flag and the checkbox in place, then reports the row's position to the listener. Circles
 * whose fixed value equals 1 ignore taps entirely.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.Interface.RecyclerItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.SelectCircleBean;

import java.util.List;

/**
 * Circles to join: a tap toggles joining (fixed circles cannot be left) and is reported to the
 * screen.
 */
public class SelectCircleAdapter extends RecyclerView.Adapter<SelectCircleAdapter.ViewHolder> {

    private Activity context;
    /**
     * Null until setData is called. getItemCount treats that as zero rows, so nothing is bound
     * before data arrives.
     */
    private List<SelectCircleBean.DataBeanX.DataBean> dataList;
    private RecyclerItemClickListener itemClickListener;

    public void setItemClickListener(RecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public SelectCircleAdapter(Activity context) {
        this.context = context;
    }

    public void setData(List<SelectCircleBean.DataBeanX.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_circle_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final SelectCircleBean.DataBeanX.DataBean bean = dataList.get(position);
        holder.tvTitle.setText(bean.getName());
        holder.mCheckbox.setChecked(bean.isIsJoined());
        // The checkbox itself takes no taps, so the row click below is the only way to change it,
        // and the box and bean stay in step.
        holder.mCheckbox.setClickable(false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fixed circles stay joined
                if (bean.getFixed() == 1) {
                    // Returning here also skips the listener, so the screen hears nothing about
                    // taps on fixed circles.
                    return;
                }
                // The bean is flipped before the listener runs, so the screen can read the new
                // joined state from its list at the reported position.
                bean.setIsJoined(!bean.isIsJoined());
                holder.mCheckbox.setChecked(bean.isIsJoined());
                if (itemClickListener != null) {
                    itemClickListener.itemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        CheckBox mCheckbox;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            mCheckbox = itemView.findViewById(R.id.mCheckbox);
        }
    }
}
