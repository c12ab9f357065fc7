/*
 * Shows a list of options that can be selected or cleared one by one. Each bean keeps its own
 * select flag, which is the single source of the checkmark. A bind draws the name, with any alias
 * in grey brackets, and shows or hides the checkmark from that flag. A tap flips the flag in the
 * bean and the checkmark on the row at once, with no adapter refresh, then notifies the listener
 * if one is set. Callers can read the selection back from the same list, which is held by
 * reference.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.text.Html;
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

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.ReferenceOptionBean;

import java.util.List;

public class ReferenceOptionListAdapter extends RecyclerView.Adapter<ReferenceOptionListAdapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    /**
     * Selection state is kept in these beans, so it survives scrolling and rebinds.
     */
    List<ReferenceOptionBean.DataBean.DataBean2> data;

    public ReferenceOptionListAdapter(Context context, List<ReferenceOptionBean.DataBean.DataBean2> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ReferenceOptionListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_adapter_tumor_site_list, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final ReferenceOptionListAdapter.ViewHolder holder, final int position) {
        // A null or empty alias shows just the name; otherwise the name is followed by the alias
        // in grey brackets.
        if (TextUtils.isEmpty(data.get(position).getAlias_name())) {
            holder.tvTitle.setText(data.get(position).getName());
        } else {
            holder.tvTitle.setText(Html.fromHtml(data.get(position).getName() + "<font color='#959BA4'>（" + data.get(position).getAlias_name() + "）</font>"));
        }

        // The checkmark is set in both branches, so a recycled row never keeps a stale check.
        if (data.get(position).isSelect()) {
            holder.imgChecked.setVisibility(View.VISIBLE);
        } else {
            holder.imgChecked.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changes the bean and the visible check together, so no notifyItemChanged is
                // needed for this row.
                if (data.get(position).isSelect()) {
                    data.get(position).setSelect(false);
                    holder.imgChecked.setVisibility(View.GONE);
                } else {
                    data.get(position).setSelect(true);
                    holder.imgChecked.setVisibility(View.VISIBLE);
                }
                // Unlike the other adapters, a missing listener is allowed here; the toggle still
                // happens.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.img_checked)
        ImageView imgChecked;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
