/*
 * Shows side-effect groups, each a title over a three-column grid of checkable options. The outer
 * adapter binds the group name and gives the nested RecyclerView a new grid layout and a
 * ChildAdapter over that group's children. Selections are kept only in the children's select
 * flags, so they survive rebinding and scrolling and can be read back from the beans the caller
 * passed in.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.R;
import com.landatec.aidu.bean.OptionsBean;

import java.util.List;

/**
 * Side-effect groups, each with its options in a grid; every option toggles on a tap (kept in the
 * select flags of the option beans).
 */
public class SideeffectAdapter extends RecyclerView.Adapter<SideeffectAdapter.ViewHolder> {

    private Activity context;
    private List<OptionsBean.DataBean> dataList;
    /**
     * An inner class rather than a static one, so it can use the outer activity to inflate its
     * cells.
     */
    private class ChildAdapter extends RecyclerView.Adapter<ChildHolder> {
        /**
         * The group's own child list, stored as given, so flag changes land on the caller's beans.
         */
        private List<OptionsBean.ChildrenBean> children;

        ChildAdapter(List<OptionsBean.ChildrenBean> children) {
            this.children = children;
        }

        @NonNull
        @Override
        public ChildHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ChildHolder(LayoutInflater.from(context).inflate(R.layout.item_sideeffect_child, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final ChildHolder holder, int position) {
            final OptionsBean.ChildrenBean child = children.get(position);
            holder.mCheckbox.setText(child.getName());
            holder.mCheckbox.setChecked(child.isSelect());
            // The checkbox ignores direct taps, so the row click is the only path that changes
            // both the flag and the box.
            holder.mCheckbox.setClickable(false);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only this option changes and the others in the group keep their state, so
                    // several options may be chosen at once.
                    child.setSelect(!child.isSelect());
                    holder.mCheckbox.setChecked(child.isSelect());
                }
            });
        }

        @Override
        public int getItemCount() {
            // A group whose children list is null shows an empty grid.
            return children == null ? 0 : children.size();
        }
    }

    static class ChildHolder extends RecyclerView.ViewHolder {
        CheckBox mCheckbox;

        ChildHolder(View itemView) {
            super(itemView);
            mCheckbox = itemView.findViewById(R.id.mCheckbox);
        }
    }

    public SideeffectAdapter(Activity context, List<OptionsBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sideeffect_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final OptionsBean.DataBean bean = dataList.get(position);
        holder.tvName.setText(bean.getName());
        // A new layout manager and adapter are made on each bind, so a recycled row drops the
        // previous group's grid. The checked states shown come back from the beans.
        holder.mRecyclerviewChild.setLayoutManager(new GridLayoutManager(context, 3));
        holder.mRecyclerviewChild.setAdapter(new ChildAdapter(bean.getChildren()));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        RecyclerView mRecyclerviewChild;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            mRecyclerviewChild = itemView.findViewById(R.id.mRecyclerview_child);
        }
    }
}
