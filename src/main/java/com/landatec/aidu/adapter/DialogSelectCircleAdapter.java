/*
 * Shows the user's communities as a single-choice list. Each row's checkbox reflects the
 * community's check flag. A tap rewrites the flags in the shared list so that only the tapped row
 * can be checked, tells the listener from setItemClickCallback, and then redraws every row.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.CircleBean;

import java.util.List;

public class DialogSelectCircleAdapter extends RecyclerView.Adapter<DialogSelectCircleAdapter.ViewHolder> {

    Context context;
    OnItemClickListener onItemClickListener;
    List<CircleBean.DataBeanX.UserCommunitiesBean> userCommunities;

    public DialogSelectCircleAdapter(Context context, List<CircleBean.DataBeanX.UserCommunitiesBean> userCommunities) {
        this.context = context;
        this.userCommunities = userCommunities;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_circle_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The checkbox is set from isCheck on every bind, so the click handler can read it as the
        // current flag.
        holder.mCheckbox.setChecked(userCommunities.get(position).isCheck());
        holder.tvCircleName.setText(userCommunities.get(position).getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < userCommunities.size(); i++) {
                    if (i==position){
                        // The tapped row gets the inverse of its displayed state, and all other
                        // rows are cleared. Example: rows 0 to 2 with row 1 checked. Tapping row 1
                        // leaves all three false, while tapping row 2 gives false, false, true.
                        userCommunities.get(i).setCheck(!holder.mCheckbox.isChecked());
                    }else{
                        userCommunities.get(i).setCheck(false);
                    }
                }

                // The listener runs after the flags change but before the redraw. It must be set
                // before any row is tapped.
                onItemClickListener.onItemClick(position);
                notifyDataSetChanged();
            }
        });


    }

    @Override
    public int getItemCount() {
        return userCommunities.size();
    }

    public void setItemClickCallback(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_circle_name)
        TextView tvCircleName;
        @BindView(R.id.mCheckbox)
        CheckBox mCheckbox;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
