/*
 * Shows collected broadcasts as rows with a cover, title, collection count and a checkbox that
 * mirrors the collected flag. Tapping a row opens PlayBroadCastActivity with the item. Unchecking
 * the box reports the row position to the listener set through setCollectionChangeListener. The
 * context must be an Activity for the click cast.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.landatec.aidu.PlayBroadCastActivity;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.CollectionBroadcastBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.Utils;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CollectionBroadCastAdapter extends RecyclerView.Adapter<CollectionBroadCastAdapter.ViewHolder> {
    Context context;

    public CollectionBroadCastAdapter(Context context) {
        this.context = context;
    }

    /**
     * Starts empty, so the list shows no rows until setData supplies items.
     */
    List<CollectionBroadcastBean.DataBeanX.DataBean> data = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.collection_item_broadcast, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // The same collection count appears twice: followed by a fixed label in tvCollectionNum,
        // and on its own as the checkbox text.
        viewHolder.tvCollectionNum.setText(data.get(i).getInfo().getShow_collections() + "人已收藏");
        viewHolder.checkboxCollection.setText(String.valueOf(data.get(i).getInfo().getShow_collections()));
        // Removing the old listener first keeps setChecked below from firing a listener left on
        // this recycled holder by an earlier binding, which would report a different position.
        viewHolder.checkboxCollection.setOnCheckedChangeListener(null);
        viewHolder.checkboxCollection.setChecked(data.get(i).getInfo().isIsCollected());

        Glide.with(context).load(data.get(i).getInfo().getLogo_url()).into(viewHolder.imgCover);
        viewHolder.tvTitle.setText(data.get(i).getInfo().getTitle());

        // Throttled to one click per two seconds. Each click logs an event through Utils.MobEvent,
        // then opens the player screen with the item and "from" set to "detail".
        RxView.clicks(viewHolder.itemView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Utils.MobEvent(context, "entrance_broadcasting_page");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("databean", data.get(i).getInfo());
                    bundle.putString("from", "detail");
                    ActivityUtils.jumpToActivity((Activity) context, PlayBroadCastActivity.class, bundle);
                });

        viewHolder.checkboxCollection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only an uncheck is reported, always as false with the bound position; checking
                // the box calls nothing. checkChangeListerer must be set before the user unchecks,
                // or this call fails on null.
                if (!isChecked) {
                    checkChangeListerer.changed(false, i);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Keeps the given list object itself and rebinds all rows.
     */
    public void setData(List<CollectionBroadcastBean.DataBeanX.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_cover)
        ImageView imgCover;
        @BindView(R.id.tv_collection_num)
        TextView tvCollectionNum;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.checkbox_collection)
        CheckBox checkboxCollection;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the uncheck events from onBindViewHolder; stays null until
     * setCollectionChangeListener is called.
     */
    CheckChangeListerer checkChangeListerer;

    public void setCollectionChangeListener(CheckChangeListerer checkChangeListerer) {
        this.checkChangeListerer = checkChangeListerer;
    }

    public interface CheckChangeListerer{
        void changed(boolean isChecked, int position);
    }

}
