/*
 * Shows home-page groups as image tiles. Each group's face URL is loaded with Glide,
 * centre-cropped, into a RoundImageView bound by ButterKnife. Taps are reported by position to the
 * listener given to setOnClickListener, which must be set before any tile is tapped.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beiing.roundimage.RoundImageView;
import com.bumptech.glide.Glide;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.HomepageBean;

import java.util.List;

public class HomePageGroupAdapter extends RecyclerView.Adapter<HomePageGroupAdapter.ViewHolder> {
    Context context;
    List<HomepageBean.DataBeanX.GroupsBean> groupsList;
    OnItemClickListener onItemClickListener;

    public HomePageGroupAdapter(Context context, List<HomepageBean.DataBeanX.GroupsBean> groupsList) {
        this.context = context;
        this.groupsList = groupsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the item root's layout attributes are not resolved against the
        // RecyclerView, so the layout manager supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_homepage_group, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(context).load(groupsList.get(position).getFaceUrl()).centerCrop().into(holder.mImageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position passed on is the one captured at bind time.
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return groupsList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mImageView)
        RoundImageView mImageView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This single listener serves every tile; setting it again replaces the previous one.
     */
    public void setOnClickListener(OnItemClickListener onClickListener) {
        this.onItemClickListener = onClickListener;
    }
}
