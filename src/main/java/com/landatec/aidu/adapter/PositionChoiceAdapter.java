/*
 * Lists OptionsBean entries by name. A tap starts EditPositionActivity with the tapped bean as the
 * extra "bean", flagged with FLAG_ACTIVITY_FORWARD_RESULT. The adapter keeps no selection state.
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
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.R;
import com.landatec.aidu.activity.EditPositionActivity;
import com.landatec.aidu.bean.OptionsBean;

import java.util.List;

/**
 * Primary tumour sites; a tap opens the size entry for that site, whose result goes back to the
 * screen that opened this list.
 */
public class PositionChoiceAdapter extends RecyclerView.Adapter<PositionChoiceAdapter.ViewHolder> {

    private Activity context;
    private List<OptionsBean.DataBean> dataList;

    public PositionChoiceAdapter(Activity context, List<OptionsBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_position_choice_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final OptionsBean.DataBean bean = dataList.get(position);
        holder.tvName.setText(bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size entry screen answers whoever opened this list and then closes it.
                Intent intent = new Intent(context, EditPositionActivity.class);
                // putExtra accepts the bean only because OptionsBean.DataBean is Serializable or
                // Parcelable.
                intent.putExtra("bean", bean);
                // Android applies this flag only when the host activity was itself started for a
                // result, and the flag cannot be combined with startActivityForResult, which is
                // why plain startActivity is used.
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                context.startActivity(intent);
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
