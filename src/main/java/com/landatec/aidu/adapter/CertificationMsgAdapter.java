/*
 * Shows a list of JSON entries as RecyclerView rows, each with an icon and a title. The adapter
 * keeps the caller's list object, so changes to it show up only after the caller notifies the
 * adapter.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 认证不通过 显示信息Adapter
 */
public class CertificationMsgAdapter extends RecyclerView.Adapter<CertificationMsgAdapter.ViewHolder> {


    Context context;
    List<JSONObject> msgList;

    public CertificationMsgAdapter(Context context, List<JSONObject> msgList) {
        this.context = context;
        this.msgList = msgList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false gives the row the parent's layout
        // params, and RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_certification_msg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        JSONObject jsonObject = msgList.get(position);
        try {
            // "icon" must be an int drawable resource id. If it is missing or not a number, getInt
            // throws, and the title line below is skipped as well because it is in the same try.
            holder.imgIcon.setImageResource(jsonObject.getInt("icon"));
            // optString returns an empty string when "title" is absent, so a missing title blanks
            // the text instead of throwing.
            holder.tvTitle.setText(jsonObject.optString("title"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return msgList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
