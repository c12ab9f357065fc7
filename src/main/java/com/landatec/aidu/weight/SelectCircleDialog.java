/*
 * Shows a list of circles in a centered dialog, with an optional "all" row, and reports the
 * confirmed choice to a SelectResultCallBack. The constructor inflates the layout and binds the
 * views. setData then supplies the list, decides whether the all row is visible and attaches a new
 * adapter. Clicking the all row and tapping a list item both adjust the shared check state, and
 * confirm reads it to send either "all" or the first checked circle. setData must run before the
 * all row is clicked, and setResultListener before confirm is tapped.
 */
package com.landatec.aidu.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.DialogSelectCircleAdapter;
import com.landatec.aidu.bean.CircleBean;
import com.landatec.aidu.utils.ToastUtil;

import java.util.List;

/**
 * 发布时选择圈子弹窗
 */
public class SelectCircleDialog extends Dialog {

    Context context;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.check_all)
    CheckBox checkAll;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    /**
     * Holds the per-item check flags that confirm reads. It stays null until setData runs.
     */
    List<CircleBean.DataBeanX.UserCommunitiesBean> userCommunities;
    private DialogSelectCircleAdapter dialogSelectCircleAdapter;
    SelectResultCallBack selectResultCallBack;

    public SelectCircleDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);

    }

    public SelectCircleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_select_circle);
        setCancelable(true);
        getWindow().setGravity(Gravity.CENTER);
        ButterKnife.bind(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerview.setNestedScrollingEnabled(false);
    }

    @OnClick({R.id.rl_all, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_all:
                // The all row toggles checkAll. Turning it on clears every item's check flag, so
                // "all" and a single circle are not both selected. Turning it off leaves the items
                // unchecked.
                if (checkAll.isChecked()) {
                    checkAll.setChecked(false);
                } else {
                    checkAll.setChecked(true);
                    for (int i = 0; i < userCommunities.size(); i++) {
                        userCommunities.get(i).setCheck(false);
                        dialogSelectCircleAdapter.notifyDataSetChanged();
                    }
                    dialogSelectCircleAdapter.notifyDataSetChanged();

                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // With "all" unchecked, the first checked item wins. For example, if items at
                // indexes 1 and 3 are both checked, index 1's id and name are sent.
                if (!checkAll.isChecked()) {
                    int selectedIndex = -1;
                    for (int i = 0; i < userCommunities.size(); i++) {
                        if (userCommunities.get(i).isCheck()) {
                            selectedIndex = i;
                            break;
                        }
                    }
                    // With nothing checked, only a toast shows. The dialog stays open so a
                    // circle can be chosen.
                    if (selectedIndex == -1) {
                        ToastUtil.show("请选择发布位置");
                        return;
                    } else {
                        selectResultCallBack.selectResult(false, userCommunities.get(selectedIndex).getId(), userCommunities.get(selectedIndex).getName());
                    }
                } else {
                    // Choosing all reports isAll true with circle id 0 and the fixed display name.
                    selectResultCallBack.selectResult(true, 0, "全部");
                }
                // Reached only after a result has been sent to the callback.
                dismiss();
                break;

        }
    }

    /**
     * When type is true the all row is shown, and when false it is hidden. Each call builds a new
     * adapter over the given list and replaces the previous one on the RecyclerView.
     */
    public void setData(List<CircleBean.DataBeanX.UserCommunitiesBean> userCommunities, boolean type) {
        this.userCommunities = userCommunities;
        if (type) {
            llAll.setVisibility(View.VISIBLE);
        } else {
            llAll.setVisibility(View.GONE);
        }
        dialogSelectCircleAdapter = new DialogSelectCircleAdapter(context, userCommunities);
        dialogSelectCircleAdapter.setItemClickCallback(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // While the all row is shown, tapping any item unchecks checkAll, so "all" and an
                // individual circle are not both chosen. The position is not used.
                if (llAll.getVisibility() == View.VISIBLE) {
                    if (checkAll.isChecked()) {
                        checkAll.setChecked(false);
                    }
                }
            }
        });
        mRecyclerview.setAdapter(dialogSelectCircleAdapter);
    }

    /**
     * 要求选择弹窗实现的接口，返回选中圈子的数据
     */
    public interface SelectResultCallBack {
        void selectResult(boolean isAll, int circleId, String name);
    }

    /**
     * Must be set before confirm is tapped, because both confirm paths call it directly.
     */
    public void setResultListener(SelectResultCallBack selectResultCallBack) {
        this.selectResultCallBack = selectResultCallBack;
    }
}
