/*
 * Drives a RecyclerView list of people who can be invited to answer a topic, with a fixed first
 * row followed by one row per user in userData. Adapter positions are shifted by one: getItemCount
 * adds the extra row and onBindViewHolder subtracts one before reading userData. Tapping the
 * invite icon reports through the InvitedListener given to setInvitedListener. It passes -1 for
 * the first row or the user's list index, and marks that user as invited in the shared list so
 * later binds show the invited icon.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.CertificateInfoBean;
import com.landatec.aidu.bean.InviteAnswerUser;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.weight.InviteAnswerDialog;

import java.util.List;

public class InviteTopicPeopleAdapter extends RecyclerView.Adapter<InviteTopicPeopleAdapter.ViewHolder> {
    Context context;
    /**
     * Backing list shared with the caller; the click handler flips each entry's invited flag in
     * place, so the caller sees the change in its own list.
     */
    List<InviteAnswerUser.DataBeanX.DataBean> userData;
    /**
     * Stays null until setInvitedListener is called; both click handlers call it directly, so it
     * must be set before any invite icon is tapped.
     */
    InviteAnswerDialog.InvitedListener invitedListener;


    public InviteTopicPeopleAdapter(Context context, List<InviteAnswerUser.DataBeanX.DataBean> userData) {
        this.context = context;
        this.userData = userData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_topic_invite_people, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The first row is the fixed "invite WeChat friends" entry; user rows follow it
        if (position == 0) {
            holder.tvUserName.setText("邀请微信好友来回答");
            Glide.with(context).load(R.mipmap.icon_topic_wx)
                    .into(holder.imgUserPhoto);
            holder.imgInvite.setImageResource(R.mipmap.img_topic_invite_people_no);
            holder.tvUserInfo.setVisibility(View.GONE);
            holder.imgInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    invitedListener.invite(-1);
                }
            });
        } else {
            // Row 1 maps to userData index 0; e.g. with three users getItemCount is 4, and row 3
            // reads index 2.
            int newPosition = position - 1;
            holder.tvUserName.setText(userData.get(newPosition).getName());
            Glide.with(context)
                    .load(userData.get(newPosition).getAvatar_url())
                    .error(R.mipmap.default_userphoto)
                    .placeholder(R.mipmap.default_userphoto)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.imgUserPhoto);

            // The icon is set from the stored flag on every bind because a recycled holder still
            // shows the icon of the row it held before.
            if (userData.get(newPosition).isIsInvited()) {
                holder.imgInvite.setImageResource(R.mipmap.img_topic_invite_people_yes);
            } else {
                holder.imgInvite.setImageResource(R.mipmap.img_topic_invite_people_no);
            }

            // getInfo holds either a String, which hides the info line, or a parsed object; the
            // object is turned back into JSON and read again as a CertificateInfoBean to get its
            // role fields.
            if (userData.get(newPosition).getInfo() instanceof String) {
                holder.tvUserInfo.setVisibility(View.GONE);
            } else {
                holder.tvUserInfo.setVisibility(View.VISIBLE);
                Gson gson = new Gson();
                String jsonText = gson.toJson(userData.get(newPosition).getInfo());
                CertificateInfoBean certificateInfoBean = gson.fromJson(jsonText, CertificateInfoBean.class);
                // Roles 1 to 4 set the text. Any other role hides the line.
                if (certificateInfoBean.getRole() == 1) {
                    holder.tvUserInfo.setText("癌度船长");
                } else if (certificateInfoBean.getRole() == 2) {
                    holder.tvUserInfo.setText(certificateInfoBean.getHospital() + " " + certificateInfoBean.getOffice());
                } else if (certificateInfoBean.getRole() == 3) {
                    holder.tvUserInfo.setText(certificateInfoBean.getSchool() + " " + certificateInfoBean.getTitle());
                } else if (certificateInfoBean.getRole() == 4) {
                    holder.tvUserInfo.setText("患者服务专员 " + certificateInfoBean.getTitle());
                } else {
                    holder.tvUserInfo.setVisibility(View.GONE);
                }
            }

            holder.imgInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only an uninvited user triggers the listener; the flag is then toggled,
                    // which in this branch makes it true, and the icon is updated at once without
                    // waiting for a rebind.
                    if (!userData.get(newPosition).isIsInvited()) {
                        invitedListener.invite(newPosition);
                        userData.get(newPosition).setIsInvited(!userData.get(newPosition).isIsInvited());
                        if (userData.get(newPosition).isIsInvited()) {
                            holder.imgInvite.setImageResource(R.mipmap.img_topic_invite_people_yes);
                        } else {
                            holder.imgInvite.setImageResource(R.mipmap.img_topic_invite_people_no);
                        }
                    } else {
                        ToastUtil.show("该用户已经被邀请");
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One more than the user count, to make room for the fixed first row; an empty list still
        // shows that row.
        return userData.size() + 1;
    }

    public void setInvitedListener(InviteAnswerDialog.InvitedListener invitedListener){
        this.invitedListener = invitedListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_user_photo)
        ImageView imgUserPhoto;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_user_info)
        TextView tvUserInfo;
        @BindView(R.id.img_invite)
        ImageView imgInvite;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
