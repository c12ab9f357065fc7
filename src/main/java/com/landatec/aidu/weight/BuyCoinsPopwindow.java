/*
 * Shows a full-screen popup for picking one of six recharge amounts and then a payment method. The
 * constructor inflates and binds the layout and wires the listeners. setData shows the balance,
 * labels the amount buttons from the price list and stores the callback. onCheckedChanged keeps
 * one amount checked and records its index in optionTag. onClick later passes that index to
 * ButtonClickCallback.goBuy with the chosen payment type, so setData must run before the buy
 * button is pressed.
 */
package com.landatec.aidu.weight;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.bean.CoinsListBean;
import com.landatec.aidu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:充值章鱼币的弹窗
 */
public class BuyCoinsPopwindow extends PopupWindow implements RadioButton.OnCheckedChangeListener , View.OnClickListener {
    @BindView(R.id.tv_coins)
    TextView tvCoins;
    @BindView(R.id.radio_money_6)
    RadioButton radioMoney6;
    @BindView(R.id.radio_money_30)
    RadioButton radioMoney30;
    @BindView(R.id.radio_money_90)
    RadioButton radioMoney90;
    @BindView(R.id.radio_money_128)
    RadioButton radioMoney128;
    @BindView(R.id.radio_money_328)
    RadioButton radioMoney328;
    @BindView(R.id.radio_money_648)
    RadioButton radioMoney648;
    @BindView(R.id.tv_coins_insufficient)
    TextView tvCoinsInsufficient;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.rl_doalog)
    LinearLayout rlDoalog;
    private Context mContext;
    /**
     * Index into radioList of the checked amount; -1 means none is checked.
     */
    int optionTag = -1;
    /**
     * The six amount buttons in layout order; a position here is what goBuy receives and what
     * setData pairs with a list entry.
     */
    private List<RadioButton> radioList;
    List<CoinsListBean.DataBean> data;
    ButtonClickCallback buttonClickCallback;

    private View view;

    public BuyCoinsPopwindow(Context context) {
        this.mContext = context;
        view = LayoutInflater.from(mContext).inflate(R.layout.buy_coins_popwindow_layout, null);
        setOutsideTouchable(true);
        // A release above the top edge of the dialog container dismisses the popup, so the dimmed
        // area acts as a close target. Both y and getTop are in the root view's coordinates, and
        // returning true consumes every touch on the root.
        view.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                int height = view.findViewById(R.id.rl_doalog).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setAnimationStyle(R.style.comment_popupwindow_anim);
        // Binding must come before initview and the buy listener, which both use the bound fields.
        ButterKnife.bind(this, view);
        initview();

        btnBuy.setOnClickListener(this);
    }

    private void initview() {
        radioMoney6.setOnCheckedChangeListener(this);
        radioMoney30.setOnCheckedChangeListener(this);
        radioMoney90.setOnCheckedChangeListener(this);
        radioMoney128.setOnCheckedChangeListener(this);
        radioMoney328.setOnCheckedChangeListener(this);
        radioMoney648.setOnCheckedChangeListener(this);
        radioList = new ArrayList<>();
        radioList.add(radioMoney6);
        radioList.add(radioMoney30);
        radioList.add(radioMoney90);
        radioList.add(radioMoney128);
        radioList.add(radioMoney328);
        radioList.add(radioMoney648);
        // The listeners are attached first, so this call runs onCheckedChanged and sets optionTag
        // to 0, preselecting the first amount.
        radioList.get(0).setChecked(true);
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        // Selection is kept exclusive by hand: the matching button is checked and its index
        // stored, and all others are unchecked. Unchecking fires this method again with isChecked
        // false, which is ignored, and checking an already checked button fires nothing.
        if (isChecked) {
            for (int i = 0; i < radioList.size(); i++) {
                if (radioList.get(i).getId() == view.getId()) {
                    radioList.get(i).setChecked(true);
                    optionTag = i;
                } else {
                    radioList.get(i).setChecked(false);
                }
            }
        }
    }

    public void setData(int num, List<CoinsListBean.DataBean> list, ButtonClickCallback buttonClickCallback) {
        this.buttonClickCallback = buttonClickCallback;
        data = list;
        tvCoins.setText("章鱼币余额  " + num + "币");
        // Entry i labels button i. The division binds before the concatenation, so an integer
        // price of 600 gives the label ¥6.
        for (int i = 0; i < list.size(); i++) {
            radioList.get(i).setText(String.valueOf("¥" + list.get(i).getPrice() / 100));
        }

    }

    @Override
    public void onClick(View v) {
        // Opens a bottom list of two payment methods; item 0 is sent as payType 1 and item 1 as
        // payType 2, together with the selected amount index.
        if (optionTag != -1) {
            new AlertViewBottomDialog.Builder()
                    .setContext(mContext)
                    .setCancel(false)
                    .setTitle("请选择支付方式")
                    .setData(new String[]{"微信", "支付宝"})
                    .setOnItemClickListener(new AlertViewBottomDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int index) {
                            //1微信 2支付宝
                            switch (index) {
                                case 0:
                                    buttonClickCallback.goBuy(optionTag, 1);
                                    break;
                                case 1:
                                    buttonClickCallback.goBuy(optionTag, 2);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).build()
                    .show();
        } else {
            ToastUtil.show(mContext, "请选择充值金额");
        }

    }

    public interface ButtonClickCallback {
        void goBuy(int tag, int payType);
    }

    /**
     * Hides the insufficient-balance notice; the null check skips it once the bound field has been
     * cleared.
     */
    public void setMsgVisiable() {
        if (tvCoinsInsufficient!=null){
            tvCoinsInsufficient.setVisibility(View.GONE);
        }

    }
}
