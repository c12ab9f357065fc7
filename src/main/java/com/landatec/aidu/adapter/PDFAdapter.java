/*
 * Lists PDF files as rows with the file name, the path and a checkbox that mirrors each
 * PDFFileInfo's select flag. The checkbox cannot be clicked. A tap on a row rewrites the flags of
 * the whole list, so at most one file is selected, and tapping the selected file clears it. The
 * choice is kept only in those flags of the shared list, not in the adapter.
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

import com.landatec.aidu.R;
import com.landatec.aidu.bean.PDFFileInfo;

import java.util.List;

/**
 * PDF files found on the device: name and path; a tap chooses that file alone (kept in the select
 * flags).
 */
public class PDFAdapter extends RecyclerView.Adapter<PDFAdapter.ViewHolder> {

    private Activity context;
    private List<PDFFileInfo> dataList;

    public PDFAdapter(Activity context, List<PDFFileInfo> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pdf_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final PDFFileInfo bean = dataList.get(position);
        holder.tvTitle.setText(bean.getFileName());
        holder.tvSub.setText(bean.getFilePath());
        // Set on every bind because holders are reused, so a recycled row cannot keep the state of
        // the file it showed before.
        holder.mCheckbox.setChecked(bean.isSelect());
        // With the box not clickable, only the row tap changes the flag, so the box and the flag
        // cannot drift apart.
        holder.mCheckbox.setClickable(false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // one file at a time
                int pos = holder.getAdapterPosition();
                for (int i = 0; i < dataList.size(); i++) {
                    // With file 2 selected, tapping file 2 clears every flag; tapping file 0 sets
                    // only file 0 and clears the rest.
                    dataList.get(i).setSelect(i == pos && !dataList.get(i).isSelect());
                }
                // The whole list is refreshed because any row's flag may have changed.
                notifyDataSetChanged();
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
        CheckBox mCheckbox;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSub = itemView.findViewById(R.id.tv_sub);
            mCheckbox = itemView.findViewById(R.id.mCheckbox);
        }
    }
}
