/*
 * Renders group member rows with an avatar that has a default-image fallback, a display name, a
 * role or certification badge, and a mute icon. Owner and Admin members get an admin-style badge.
 * For other members the badge text and background come from appRole, and certificate details are
 * re-read from the user's info object through Gson. Taps go to onItemClickListener. A long press
 * opens a one-action popup only when the adapter was built with isAdmin true and the member is
 * neither Owner nor Admin. That popup's mute or unmute choice is forwarded to
 * popListClickListener.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.Interface.OnItemLongClickListener;
import com.landatec.aidu.Interface.PopListClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.CertificateInfoBean;
import com.landatec.aidu.bean.GroupMemberBean;
import com.tencent.qcloud.tim.uikit.component.PopupList;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.ViewHolder> {
    Context context;
    List<GroupMemberBean.DataBeanX.DataBean> dataList;
    OnItemClickListener onItemClickListener;
    OnItemLongClickListener onItemLongClickListener;
    PopListClickListener popListClickListener;
    /**
     * Gates the long-press menu; it is fixed at construction.
     */
    boolean isAdmin;

    /**
     * Holds the actions of the most recent popup. It is rebuilt on each showItemPopMenu, and the
     * popup's click callback reads it by the clicked row's index.
     */
    List<PopMenuAction> mPopActions = new ArrayList<>();

    public GroupMemberAdapter(Context context, List<GroupMemberBean.DataBeanX.DataBean> dataList, boolean isAdmin) {
        this.context = context;
        this.dataList = dataList;
        this.isAdmin = isAdmin;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_group_member_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // img_default_avatar is shown while the avatar loads and again if the load fails.
        Glide.with(context).load(dataList.get(position).getFaceUrl()).placeholder(R.drawable.img_default_avatar).error(R.drawable.img_default_avatar).into(holder.imgAvatar);
        if (!TextUtils.isEmpty(dataList.get(position).getNameCard())) {
            holder.tvUserName.setText(dataList.get(position).getNameCard());
        } else {
            holder.tvUserName.setText(dataList.get(position).getName());
        }
        // The role is matched exactly and case-sensitively against "Owner" and "Admin", and it
        // must be non-null here.
        if (dataList.get(position).getRole().equals("Owner")) {
            holder.tvAuthentication.setVisibility(View.VISIBLE);
            holder.tvAuthentication.setText("群主");
            holder.tvAuthentication.setBackgroundResource(R.drawable.shape_authentication_admin);
            holder.imgAuthentication.setVisibility(View.VISIBLE);
        } else if (dataList.get(position).getRole().equals("Admin")) {
            holder.tvAuthentication.setVisibility(View.VISIBLE);
            holder.tvAuthentication.setText("管理员");
            holder.tvAuthentication.setBackgroundResource(R.drawable.shape_authentication_admin);
            holder.imgAuthentication.setVisibility(View.VISIBLE);
        } else {
            holder.tvAuthentication.setVisibility(View.GONE);
            holder.tvAuthentication.setText("");
            // appRole 0, or any value outside 1 to 4, leaves the badge hidden.
            switch (dataList.get(position).getAppRole()) {
                case 0:
                    holder.tvAuthentication.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.tvAuthentication.setVisibility(View.VISIBLE);
                    holder.tvAuthentication.setText("癌度船长");
                    holder.tvAuthentication.setBackgroundResource(R.drawable.shape_authentication_captain);
                    break;
                case 2:
                    holder.tvAuthentication.setVisibility(View.VISIBLE);
                    // When info is a String, nothing is parsed and the badge stays visible with
                    // empty text. Otherwise, serializing info to JSON and reading it back converts
                    // the untyped object into a CertificateInfoBean.
                    if (!(dataList.get(position).getUser().getInfo() instanceof String)) {
                        Gson gson = new Gson();
                        CertificateInfoBean authentication = gson.fromJson(gson.toJson(dataList.get(position).getUser().getInfo()), CertificateInfoBean.class);
                        // The three parts are joined with no separator; for example "H", "O" and
                        // "T" give "HOT", and a null part appears as "null".
                        holder.tvAuthentication.setText(authentication.getHospital() + authentication.getOffice() + authentication.getTitle());
                    }
                    holder.tvAuthentication.setBackgroundResource(R.drawable.shape_authentication_doctor);
                    break;
                case 3:
                    holder.tvAuthentication.setVisibility(View.VISIBLE);
                    if (!(dataList.get(position).getUser().getInfo() instanceof String)) {
                        Gson gson = new Gson();
                        CertificateInfoBean authentication = gson.fromJson(gson.toJson(dataList.get(position).getUser().getInfo()), CertificateInfoBean.class);
                        holder.tvAuthentication.setText(authentication.getSchool() + authentication.getTitle());
                    }
                    holder.tvAuthentication.setBackgroundResource(R.drawable.shape_authentication_education);
                    break;
                case 4:
                    holder.tvAuthentication.setVisibility(View.VISIBLE);
                    if (!(dataList.get(position).getUser().getInfo() instanceof String)) {
                        Gson gson = new Gson();
                        CertificateInfoBean authentication = gson.fromJson(gson.toJson(dataList.get(position).getUser().getInfo()), CertificateInfoBean.class);
                        // getTitle must be non-null here. An exact match gives a fixed label, and
                        // any other title is shown after a prefix and a middle dot.
                        if (authentication.getTitle().equals("临床招募")) {
                            holder.tvAuthentication.setText("临床招募调查员");
                        } else {
                            holder.tvAuthentication.setText("患者服务专员·" + authentication.getTitle());
                        }
                    }
                    // As the last case, case 4 leaves the switch without a break.
                    holder.tvAuthentication.setBackgroundResource(R.drawable.shape_authentication_work);
            }
            // The verified image is hidden for every member who is neither Owner nor Admin.
            holder.imgAuthentication.setVisibility(View.GONE);
        }
        // 0 means no mute; any other value shows the icon, whether or not that time has passed.
        if (dataList.get(position).getShutUpUntil() == 0) {
            holder.imgShutUp.setVisibility(View.GONE);
        } else {
            holder.imgShutUp.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position);
            }
        });
        // Returning true consumes the long press even when no menu appears, so no ordinary click
        // follows it.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (isAdmin) {
                    if (!dataList.get(position).getRole().equals("Owner") && !dataList.get(position).getRole().equals("Admin")) {
                        // The popup is anchored on the row's linear container.
                        showItemPopMenu(holder.linear, position);
                    }
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Receives the mute and unmute choices from the popup. It must be set before a popup action is
     * chosen.
     */
    public void setPopListListener(PopListClickListener popListListener) {
        this.popListClickListener = popListListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_authentication)
        TextView tvAuthentication;
        @BindView(R.id.img_authentication)
        ImageView imgAuthentication;
        @BindView(R.id.ll_authentication)
        LinearLayout llAuthentication;
        @BindView(R.id.img_shut_up)
        ImageView imgShutUp;
        @BindView(R.id.linear)
        LinearLayout linear;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds the single action for this member: the mute label when shutUpUntil is 0, and the
     * unmute label otherwise. It then replaces the contents of mPopActions.
     */
    private void initPopActions(final int index) {
        List<PopMenuAction> menuActions = new ArrayList<>();
        PopMenuAction shutUp = new PopMenuAction();
        shutUp = new PopMenuAction();
        if (dataList.get(index).getShutUpUntil() == 0) {
            shutUp.setActionName("禁言");
        }else{
            shutUp.setActionName("取消禁言");
        }
        // Forwards whatever position and data the popup supplies; onPopupListClick passes the
        // member index and its bean.
        shutUp.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                popListClickListener.shutUp(position,data);
            }
        });
        menuActions.add(shutUp);
        mPopActions.clear();
        mPopActions.addAll(menuActions);
    }

    /**
     * Rebuilds the actions for index, returns early if there are none, and lists the labels in the
     * same order as mPopActions. That order lets the popup's clicked position index straight back
     * into the list.
     */
    public void showItemPopMenu(final View centerPoint, final int index) {
        initPopActions(index);
        if (mPopActions.size() == 0) {
            return;
        }
        PopupList mPopupList = new PopupList(context);
        List<String> menuStrings = new ArrayList<>();
        for (PopMenuAction action : mPopActions) {
            menuStrings.add(action.getActionName());
        }
        mPopupList.show(centerPoint, menuStrings, new PopupList.PopupListListener() {
            @Override
            public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                return true;
            }

            @Override
            public void onPopupListClick(View contextView, int contextPosition, final int position) {
                // The popup's row position selects the action, but the callback receives the
                // adapter index captured when the popup opened.
                PopMenuAction action = mPopActions.get(position);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(index, dataList.get(index));
                }
            }
        });
    }
}
