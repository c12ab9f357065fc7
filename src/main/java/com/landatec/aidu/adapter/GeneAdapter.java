/*
 * Shows a list of genes, each with its name, its chosen mutation types joined into one line, and a
 * "删除" label. Taps on the row and on the label are not acted on here but handed to a GeneListener.
 * The caller registers that listener through setCallBack and supplies rows through setData, which
 * replaces the list reference and redraws every row. Both callbacks receive the holder's adapter
 * position at tap time, which indexes the list last passed to setData.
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
import com.landatec.aidu.bean.GeneListBean;
import com.landatec.aidu.bean.OptionsBean;

import java.util.List;

/**
 * Genes of a gene-test record with their mutation types; a tap (edit the types) and "删除" are
 * reported to the caller.
 */
public class GeneAdapter extends RecyclerView.Adapter<GeneAdapter.ViewHolder> {

    private Activity context;
    private List<GeneListBean.GeneBean> dataList;
    private GeneListener geneListener;

    public void setCallBack(GeneListener geneListener) {
        this.geneListener = geneListener;
    }

    /** chosen mutation types joined with "、" */
    private static String typeNames(GeneListBean.GeneBean bean) {
        // A null or empty children list leaves the builder empty, so the sub line shows an empty
        // string.
        StringBuilder sb = new StringBuilder();
        if (bean.getChildren() != null) {
            for (OptionsBean.DataBean child : bean.getChildren()) {
                // The separator goes only before the second and later names, so children A and B
                // give "A、B", with nothing leading or trailing.
                if (sb.length() > 0) {
                    sb.append("、");
                }
                sb.append(child.getName());
            }
        }
        return sb.toString();
    }

    public interface GeneListener {
        void click(int position);

        void delete(int position);
    }

    public GeneAdapter(Activity context) {
        this.context = context;
    }

    public void setData(List<GeneListBean.GeneBean> dataList) {
        // The list is held by reference, not copied, so later changes to it show only after
        // another notify call.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gene_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // dataList is non-null here because getItemCount returns 0 while it is null, so no row is
        // bound.
        final GeneListBean.GeneBean bean = dataList.get(position);
        holder.tvTitle.setText(bean.getName());
        holder.tvSub.setText(typeNames(bean));
        holder.tvDelete.setText("删除");
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (geneListener != null) {
                    // getAdapterPosition is read at tap time rather than using the bound position,
                    // so the index stays right if rows moved after binding; it is NO_POSITION (-1)
                    // while the row is being removed.
                    geneListener.delete(holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (geneListener != null) {
                    geneListener.click(holder.getAdapterPosition());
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
        TextView tvSub;
        TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSub = itemView.findViewById(R.id.tv_sub);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
