/*
 * Lists the chapters of an audio broadcast, showing each chapter's number, title, duration as
 * minutes:seconds, listen count and collect state. isPurchased and price decide what a row allows.
 * For paid audio that is not bought, the collect box is hidden and a toast blocks playing chapters
 * that are not free. Free chapters of audio that is not bought show a trial label. Row taps and
 * collect toggles go to the CheckChangeListerer, which must be set before any interaction;
 * setIsPurchased changes the purchase state and redraws every row.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.bean.MusicChapterBean;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BroadcastDetailAdapter extends RecyclerView.Adapter<BroadcastDetailAdapter.ViewHolder> {


    List<MusicChapterBean> data;
    Context mContext;
    CheckChangeListerer checkChangeListerer;
    boolean isPurchased;  //音频是否已购买
    /**
     * Zero means free. Any non-zero value hides the collect box until the audio is bought, but
     * only a positive value blocks playing chapters that are not free.
     */
    int price;

    public BroadcastDetailAdapter(Context context, List<MusicChapterBean> data, boolean isPurchased, int price) {
        this.data = data;
        this.mContext = context;
        this.isPurchased = isPurchased;
        this.price = price;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_broadcastdetails_adapter, parent, false);
        return new ViewHolder(view);
    }

    public interface CheckChangeListerer {
        void changed(boolean isChecked, int position);

        void itemClick(int position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTitle.setText(data.get(position).getTitle());
        holder.tvNum.setText(String.valueOf(data.get(position).getChapternum()));
        int duration = data.get(position).getDuration();
        // Splits seconds into minutes and remainder: 125 gives "2:05", 600 gives "10:00" and 47
        // gives "0:47".
        int min = duration / 60;
        int second = duration % 60;
        if (second != 0) {
            holder.tvTime.setText(min + ":" + (second < 10 ? "0" + second : String.valueOf(second)));
        } else {
            holder.tvTime.setText(min + ":00");
        }
        holder.checkCollect.setChecked(data.get(position).isIsCollected());
        holder.tvListenNum.setText(String.valueOf(data.get(position).getShow_collections()));

        // The trial label appears only for chapters with is_free 1 while the audio is not bought.
        if (data.get(position).getIs_free() == 1 && !isPurchased) {
            holder.tvTryListen.setVisibility(View.VISIBLE);
        } else {
            holder.tvTryListen.setVisibility(View.GONE);
        }
        if (price != 0 && !isPurchased) {
            holder.checkCollect.setVisibility(View.GONE);
        } else {
            holder.checkCollect.setVisibility(View.VISIBLE);

        }
        RxView.clicks(holder.itemView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Blocks the tap only when all three hold: the chapter is not free, the audio
                    // is not bought and the price is above zero. A blocked tap skips both the
                    // listener and the analytics event.
                    if (data.get(position).getIs_free() == 0 && (!isPurchased) && price > 0) {
                        ToastUtil.show("请您先购买此音频");
                        return;
                    }
                    checkChangeListerer.itemClick(position);
                    DataStatisticsUtils.reportEvent(mContext, "e_audio_module_play_item", "attr", String.valueOf(data.get(position).getId()));

                });
        holder.checkCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isNotNeedLogin returns false, the box is reset to the stored collect state,
                // so the tap shows no change.
                if (!LoginUtils.isNotNeedLogin(mContext)) {
                    holder.checkCollect.setChecked(data.get(position).isIsCollected());
                    return;
                }
                boolean isSelected = holder.checkCollect.isChecked();
                // The model is updated first, so a later rebind shows the new state. The listener
                // gets the negated checked value, which is the state the box had before this
                // click.
                data.get(position).setIsCollected(isSelected);
                checkChangeListerer.changed(!holder.checkCollect.isChecked(), position);
                // The analytics event fires only when this click unchecked the box.
                if (!holder.checkCollect.isChecked()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("MusicId", String.valueOf(data.get(position).getId()));
                    MobclickAgent.onEvent(mContext, "event_home_station_detail_list_voice_love", map);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public void setCheckChangeListener(CheckChangeListerer checkChangeListener) {
        this.checkChangeListerer = checkChangeListener;
    }

    /**
     * Redraws every row because isPurchased controls the trial label, whether the collect box is
     * shown and the playback check.
     */
    public void setIsPurchased(boolean isPurchased) {
        this.isPurchased = isPurchased;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.check_collect)
        CheckBox checkCollect;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_listen_num)
        TextView tvListenNum;  //收听数
        @BindView(R.id.tv_try_listen)
        TextView tvTryListen; //免费试听

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
