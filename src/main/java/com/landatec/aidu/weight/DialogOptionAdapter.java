/*
 * Backs a RecyclerView of text options with a set of selected positions. A tap updates the set
 * according to the mode, rebinds every row, and then tells the listener the position. setSelected
 * presets one choice, and getSelectedOptions maps the set back to strings. Selection is stored by
 * index, so it refers to the options list exactly as given.
 */
package com.landatec.aidu.weight;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Option grid used inside the weight dialogs: single choice (a tap replaces the choice) or
 * multiple choice (a tap toggles). The chosen items are highlighted.
 */
public class DialogOptionAdapter extends RecyclerView.Adapter<DialogOptionAdapter.ViewHolder> {

    private Context context;
    private List<String> options;
    private boolean multiple;
    /**
     * The set holds indexes, not strings, so duplicate option strings are selected separately.
     */
    private Set<Integer> selected = new LinkedHashSet<>();
    private OnItemClickListener onItemClickListener;

    public DialogOptionAdapter(Context context, List<String> options, boolean multiple) {
        this.context = context;
        this.options = options;
        this.multiple = multiple;
    }

    /** also told of every tap, with the tapped position */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * This replaces the whole selection, even in multiple mode. A negative position, such as -1,
     * clears it.
     */
    public void setSelected(int position) {
        selected.clear();
        if (position >= 0) {
            selected.add(position);
        }
        notifyDataSetChanged();
    }

    /** chosen options in list order */
    public List<String> getSelectedOptions() {
        List<String> list = new ArrayList<>();
        // The result follows list order, not tap order. A selection of {3, 0} returns option 0,
        // then option 3.
        for (int i = 0; i < options.size(); i++) {
            if (selected.contains(i)) {
                list.add(options.get(i));
            }
        }
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dialog_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvOption.setText(options.get(position));
        boolean isSelected = selected.contains(position);
        holder.tvOption.setTextColor(isSelected ? Color.WHITE : Color.parseColor("#333333"));
        holder.tvOption.setBackgroundColor(isSelected ? Color.parseColor("#1F8EFA") : Color.parseColor("#F5F5F5"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than taken from the bind, so a
                // row that has shifted since binding still reports its current index.
                int pos = holder.getAdapterPosition();
                if (multiple) {
                    // remove returns false when the position was absent, which makes each tap a
                    // toggle. Starting from {2}, tapping 2 gives {} and tapping it again gives
                    // {2}.
                    if (!selected.remove(pos)) {
                        selected.add(pos);
                    }
                } else {
                    // In single mode, tapping the current choice keeps it chosen, so a tap cannot
                    // clear the selection.
                    selected.clear();
                    selected.add(pos);
                }
                // Every row is rebound so that the previous choice loses its highlight.
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return options == null ? 0 : options.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOption;

        ViewHolder(View itemView) {
            super(itemView);
            tvOption = itemView.findViewById(R.id.tv_option);
        }
    }
}
