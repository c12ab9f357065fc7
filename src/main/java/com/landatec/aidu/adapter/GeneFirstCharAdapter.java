/*
 * Shows one section per first letter, each holding a nested list of that letter's genes drawn by
 * SearchGeneAdapter. Picking a gene in any section ends the hosting Activity with result code 111
 * and an Intent. Its "json" extra is a Gson list containing only that gene. The result reaches a
 * caller only when the Activity was started for a result.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.GeneDetailBean;
import com.landatec.aidu.bean.GeneListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Genes grouped by first letter; tapping a gene returns it (result 111, "json") to the screen that
 * asked for a gene.
 */
public class GeneFirstCharAdapter extends RecyclerView.Adapter<GeneFirstCharAdapter.ViewHolder> {

    private Activity context;
    private List<GeneDetailBean> dataList;

    public GeneFirstCharAdapter(Activity context, List<GeneDetailBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gene_first_char_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final GeneDetailBean bean = dataList.get(position);
        holder.tvFirstChar.setText(bean.getFirst_char());
        // A new LinearLayoutManager and inner adapter are made on every bind, so a recycled
        // section gets a fresh child list for its own letter.
        holder.mRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        SearchGeneAdapter adapter = new SearchGeneAdapter(context, bean.getGenelist());
        adapter.setOnItemClickListener(new SearchGeneAdapter.onChildItemClickListener() {
            @Override
            public void click(int i) {
                // the chosen gene goes back as a one-element JSON list, like a search hit
                List<GeneListBean.GeneBean> list = new ArrayList<>();
                // i indexes bean.getGenelist(), the same list handed to the inner adapter, so it
                // picks the tapped gene of this section.
                list.add(bean.getGenelist().get(i));
                Intent intent = new Intent();
                intent.putExtra("json", new Gson().toJson(list));
                // The result is set before finish so it travels back with the closing Activity.
                context.setResult(111, intent);
                context.finish();
            }
        });
        holder.mRecyclerview.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvFirstChar;
        RecyclerView mRecyclerview;

        ViewHolder(View itemView) {
            super(itemView);
            tvFirstChar = itemView.findViewById(R.id.tv_first_char);
            mRecyclerview = itemView.findViewById(R.id.mRecyclerview);
        }
    }
}
