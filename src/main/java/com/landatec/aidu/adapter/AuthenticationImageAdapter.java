/*
 * Shows the user's identity card pictures from CertificateMsgBean with a certification state
 * label. stateText turns the numeric state into the label. Glide loads each picture through
 * GlideRoundTransform into the cached ImageView. A row tap is only passed out through the
 * OnItemClickListener set with setOnItemClicklistener, and the adapter does no navigation itself.
 * The list is shared with the caller by reference.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.CertificateMsgBean;
import com.landatec.aidu.weight.GlideRoundTransform;

import java.util.List;

/**
 * Identity cards of the authentication centre (picture and certification state); a tap is reported
 * to the screen, which scrolls to it.
 */
public class AuthenticationImageAdapter extends RecyclerView.Adapter<AuthenticationImageAdapter.ViewHolder> {

    private Activity context;
    private List<CertificateMsgBean> dataList;
    /**
     * Null until setOnItemClicklistener is called; taps made before that are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClicklistener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** state codes as AuthenticationCenterActivity uses them */
    private static String stateText(int state) {
        // Only codes 2, 3 and 4 have their own labels. For example, state 3 gives "审核中", while 0,
        // 1 or any other code falls through to "未认证".
        switch (state) {
            case 2:
                return "已认证";
            case 3:
                return "审核中";
            case 4:
                return "认证失败";
            default:
                return "未认证";
        }
    }

    public AuthenticationImageAdapter(Activity context, List<CertificateMsgBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_authentication_image_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final CertificateMsgBean bean = dataList.get(position);
        holder.tvTitle.setText(stateText(bean.getState()));
        // Glide.with(context) ties the load to the activity's lifecycle. Loading into imgCover
        // replaces any earlier request on that recycled view, so a late image from a previous row
        // cannot land here.
        Glide.with(context).load(bean.getImage())
                .apply(new RequestOptions().transform(new GlideRoundTransform(context, 4)))
                .into(holder.imgCover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at tap time rather than captured at bind time, so the
                    // reported index stays correct after inserts or removals that did not rebind
                    // this row.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCover;
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            imgCover = itemView.findViewById(R.id.img_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
