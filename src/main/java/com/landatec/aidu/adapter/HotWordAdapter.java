/*
 * Shows each string of the given list as one label, in list order, with no click handling.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.R;

import java.util.List;

/**
 * Hot search words.
 */
public class HotWordAdapter extends RecyclerView.Adapter<HotWordAdapter.ViewHolder> {

    private Context context;
    private List<String> dataList;

    /**
     * Takes a plain Context, unlike the Activity-typed adapters, since it only inflates views.
     */
    public HotWordAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hot_word_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The string is shown as given; a null list never reaches here because getItemCount
        // returns 0 for it.
        holder.tvName.setText(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
