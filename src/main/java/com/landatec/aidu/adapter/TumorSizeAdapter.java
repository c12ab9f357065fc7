/*
 * Shows an editable list of sites, each with two numeric inputs and a delete icon, and writes what
 * the user types straight back into the list passed in, so the caller reads edited values from its
 * own list. A value of -1 marks an empty field in both directions: binding shows it as blank, and
 * blank or unparseable input stores -1. Each holder gets two text watchers once, at creation;
 * binding detaches them while it fills the fields and reattaches them afterwards. Deleting is
 * delegated to an ItemDeleteCallBack, which must be set before a delete icon is tapped.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.bean.OptionsBean;

import java.util.List;

public class TumorSizeAdapter extends RecyclerView.Adapter<TumorSizeAdapter.ViewHolder> {

    Context context;
    /**
     * Held by reference, not copied: the watchers change these same objects, so edits are visible
     * to whoever passed the list.
     */
    List<OptionsBean.DataBean> tumorSizeList;

    public TumorSizeAdapter(Context context, List<OptionsBean.DataBean> tumorSizeList) {
        this.context = context;
        this.tumorSizeList = tumorSizeList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.item_adapter_tumor_size, viewGroup, false);
        final ViewHolder holder = new ViewHolder(mView);
        // Made once per holder, not per bind, and the item is found by the holder's layout
        // position at edit time, so a recycled holder writes into whichever item it currently
        // shows.
        holder.watcherOne = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or blank text, or a number past int range, stores -1, matching the
                // no-value rule used when binding.
                if (!TextUtils.isEmpty(holder.tvNumOne.getText().toString().trim())) {
                    try {
                        // Parses the trimmed text, e.g. " 12 " stores 12.
                        tumorSizeList.get(holder.getLayoutPosition()).setFirst_num(Integer.parseInt(holder.tvNumOne.getText().toString().trim()));
                    } catch (NumberFormatException e) {
                        tumorSizeList.get(holder.getLayoutPosition()).setFirst_num(-1);
                    }
                } else {
                    tumorSizeList.get(holder.getLayoutPosition()).setFirst_num(-1);
                }
            }
        };
        holder.watcherTwo = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as watcherOne, applied to the second number.
                if (!TextUtils.isEmpty(holder.tvNumTwo.getText().toString().trim())) {
                    try {
                        tumorSizeList.get(holder.getLayoutPosition()).setSecond_num(Integer.parseInt(holder.tvNumTwo.getText().toString().trim()));
                    } catch (NumberFormatException e) {
                        tumorSizeList.get(holder.getLayoutPosition()).setSecond_num(-1);
                    }
                } else {
                    tumorSizeList.get(holder.getLayoutPosition()).setSecond_num(-1);
                }
            }
        };
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Watchers come off first because the setText calls below would otherwise fire
        // afterTextChanged and write model-derived text back into the model.
        holder.tvNumOne.removeTextChangedListener(holder.watcherOne);
        holder.tvNumTwo.removeTextChangedListener(holder.watcherTwo);
        holder.tvSiteName.setText(tumorSizeList.get(position).getName());
        // Only -1 shows as an empty field; any other value, including 0, is shown as digits.
        if (tumorSizeList.get(position).getFirst_num() != -1) {
            holder.tvNumOne.setText(String.valueOf(tumorSizeList.get(position).getFirst_num()));
        } else {
            holder.tvNumOne.setText("");
        }
        if (tumorSizeList.get(position).getSecond_num() != -1) {
            holder.tvNumTwo.setText(String.valueOf(tumorSizeList.get(position).getSecond_num()));
        } else {
            holder.tvNumTwo.setText("");
        }
        // A new listener is attached on each bind; it reads the layout position at click time
        // rather than the bound position.
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemDeleteCallBack.delete(holder.getLayoutPosition());
            }
        });
        // Reattached only once both fields hold the item's values, so only the user's own edits
        // reach the model.
        holder.tvNumOne.addTextChangedListener(holder.watcherOne);
        holder.tvNumTwo.addTextChangedListener(holder.watcherTwo);
    }

    @Override
    public int getItemCount() {
        return tumorSizeList.size();
    }

    /**
     * Stays null until setItemDeleteCallBack is called; the delete click dereferences it.
     */
    ItemDeleteCallBack itemDeleteCallBack;

    public void setItemDeleteCallBack(ItemDeleteCallBack itemDeleteCallBack) {
        this.itemDeleteCallBack = itemDeleteCallBack;
    }

    public interface ItemDeleteCallBack {
        void delete(int position);
    }

    /**
     * Besides the bound views, carries the two watchers made in onCreateViewHolder, so binding can
     * detach exactly those instances.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_site_name)
        TextView tvSiteName;
        @BindView(R.id.img_delete)
        ImageView imgDelete;
        @BindView(R.id.tv_num_one)
        EditText tvNumOne;
        @BindView(R.id.tv_num_two)
        EditText tvNumTwo;
        TextWatcher watcherOne;
        TextWatcher watcherTwo;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
