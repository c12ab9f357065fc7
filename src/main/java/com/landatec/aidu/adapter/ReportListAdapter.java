/*
 * Shows report reasons from a JSON array, one row per entry with the entry's "name" text. Entries
 * may be org.json or fastjson objects, and the static field helper reads either kind, so rows bind
 * the same way. Each row reads its "id" once at bind time and keeps it in its click handler. A tap
 * passes that id to the listener if one has been set.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;

import java.util.List;

import org.json.JSONObject;

/**
 * Report reasons ({"name", "id"} entries); a tap hands the reason id to the listener.
 */
public class ReportListAdapter extends RecyclerView.Adapter<ReportListAdapter.ViewHolder> {

    private Context context;
    /**
     * Holds the fastjson array given to the constructor. That array type implements List<Object>,
     * so entries come back as plain Objects and go through field.
     */
    private List<Object> dataList;
    /**
     * May stay null. The click handler checks it when a tap happens, so a listener set after rows
     * are bound still gets taps.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnitemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** reads a field of an entry, which is an org.json or a fastjson object */
    private static String field(Object entry, String key) {
        // A missing key gives an empty string from org.json's optString but null from fastjson's
        // getString; setText shows both as an empty label.
        if (entry instanceof org.json.JSONObject) {
            return ((org.json.JSONObject) entry).optString(key);
        }
        if (entry instanceof com.alibaba.fastjson.JSONObject) {
            return ((com.alibaba.fastjson.JSONObject) entry).getString(key);
        }
        // Any other entry, such as a plain string, is shown as its own text; a null entry gives
        // the text "null".
        return String.valueOf(entry);
    }

    /**
     * Inside this class this nested interface shadows the imported listener type, so the setter
     * accepts only this one, whose callback takes the reason id as a string.
     */
    public interface OnItemClickListener {
        void onItemClick(String id);
    }

    public ReportListAdapter(Context context, JSONArray jsonArray) {
        this.context = context;
        this.dataList = jsonArray;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_report_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Both values are read when the row is bound. The click handler uses the captured id, not
        // the row's current position.
        final String name = field(dataList.get(position), "name");
        final String id = field(dataList.get(position), "id");
        holder.tvName.setText(name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        View line;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            line = itemView.findViewById(R.id.line);
        }
    }
}
