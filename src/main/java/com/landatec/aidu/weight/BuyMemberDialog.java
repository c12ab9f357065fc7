/*
 * Shows a centered purchase dialog that offers a one-time coin purchase or a membership, plus a
 * choice between two payment methods. setType sets the initial option and texts, and onViewClicked
 * updates the highlighted option and payment choice as the user taps. The pay tap dismisses the
 * dialog and hands payMent and buyType to the registered BuyMemberCallBack. The highlight is drawn
 * with background images and fake-bold text rather than checked states.
 */
package com.landatec.aidu.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;

public class BuyMemberDialog extends Dialog {
    Context context;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_one_price)
    TextView tvOnePrice;
    @BindView(R.id.tv_one_describe)
    TextView tvOneDescribe;
    @BindView(R.id.ll_buy_one)
    LinearLayout llBuyOne;
    @BindView(R.id.ll_buy_mumber)
    LinearLayout llBuyMumber;
    @BindView(R.id.check_wx)
    CheckBox checkWx;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.check_zfb)
    CheckBox checkZfb;
    @BindView(R.id.rl_zfb)
    RelativeLayout rlZfb;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_two_describe)
    TextView tvTwoDescribe;
    /**
     * These defaults apply if pay is tapped without any selection: payment type 1 and a coin
     * purchase.
     */
    int payMent = 1;//1表示微信2表示支付宝
    String buyType = "zq";//hy会员zq章鱼币

    public BuyMemberDialog(Context context) {
        // Uses the DialogTheme style when no theme is given.
        this(context, R.style.DialogTheme);
    }

    public BuyMemberDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }


    private void initView() {
        // The content view must be set before binding, because binding a Dialog looks its views up
        // in the window's decor view.
        setContentView(R.layout.dialog_buy_member);
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        ButterKnife.bind(this);
    }

    public void setType(boolean isVIP, int oneAmount, String oneName) {
        // For members only the membership option remains: the single-purchase panel and the title
        // are hidden and buyType becomes hy. Otherwise the single-purchase option is selected and
        // shows oneAmount and oneName.
        if (isVIP) {
            llBuyOne.setVisibility(View.GONE);
            llBuyOne.setBackgroundResource(R.mipmap.bg_buy_member_normal);
            llBuyMumber.setBackgroundResource(R.mipmap.bg_buy_member_checked);
            buyType = "hy";
            tvTitle.setVisibility(View.GONE);
            setTextBold(tvOneDescribe, false);
            setTextBold(tvTwoDescribe, true);
        } else {
            llBuyOne.setBackgroundResource(R.mipmap.bg_buy_member_checked);
            llBuyMumber.setBackgroundResource(R.mipmap.bg_buy_member_normal);
            buyType = "zq";
            tvOnePrice.setText(String.valueOf(oneAmount));
            tvOneDescribe.setText(oneName);
            setTextBold(tvOneDescribe, true);
            setTextBold(tvTwoDescribe, false);
        }
    }

    @OnClick({R.id.ll_buy_one, R.id.ll_buy_mumber, R.id.rl_wx, R.id.rl_zfb, R.id.tv_pay, R.id.img_close})
    public void onViewClicked(View view) {
        // The two option panels and the two payment rows each act as a pair: selecting one swaps
        // the checked and normal backgrounds of both and updates buyType or payMent.
        switch (view.getId()) {
            case R.id.ll_buy_one:
                llBuyOne.setBackgroundResource(R.mipmap.bg_buy_member_checked);
                llBuyMumber.setBackgroundResource(R.mipmap.bg_buy_member_normal);
                tvOneDescribe.getPaint().setFakeBoldText(true);
                setTextBold(tvOneDescribe, true);
                setTextBold(tvTwoDescribe, false);
                buyType = "zq";
                break;
            case R.id.ll_buy_mumber:
                llBuyMumber.setBackgroundResource(R.mipmap.bg_buy_member_checked);
                llBuyOne.setBackgroundResource(R.mipmap.bg_buy_member_normal);
                buyType = "hy";
                setTextBold(tvOneDescribe, false);
                setTextBold(tvTwoDescribe, true);
                break;
            case R.id.rl_wx:
                payMent = 1;
                checkWx.setBackgroundResource(R.mipmap.icon_member_payment_checked);
                checkZfb.setBackgroundResource(R.mipmap.icon_member_payment_normal);
                break;
            case R.id.rl_zfb:
                payMent = 2;
                checkZfb.setBackgroundResource(R.mipmap.icon_member_payment_checked);
                checkWx.setBackgroundResource(R.mipmap.icon_member_payment_normal);
                break;
            case R.id.tv_pay:
                // The dialog is dismissed before the callback runs; with no listener set, pay only
                // closes it.
                dismiss();
                if (buyMemberCallBack != null) {
                    buyMemberCallBack.pay(payMent, buyType);
                }
                break;
            case R.id.img_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Receives the pay event; null until setBuyMemberListener is called.
     */
    BuyMemberCallBack buyMemberCallBack;

    public void setBuyMemberListener(BuyMemberCallBack buyMemberCallBack) {
        this.buyMemberCallBack = buyMemberCallBack;
    }

    public interface BuyMemberCallBack {
        void pay(int type, String buyType);
    }

    /**
     * 加粗文字
     *
     * @param view
     * @param isbold
     */
    public void setTextBold(TextView view, boolean isbold) {
        // Sets fake bold on the view's paint, then postInvalidate requests a redraw, since
        // changing the paint alone does not repaint. A null view is skipped and any throwable is
        // swallowed.
        if (view != null) {
            try {
                Paint p = view.getPaint();
                if (p != null) {
                    p.setFakeBoldText(isbold);
                }
                view.postInvalidate();
            } catch (Throwable throwable) {

            }
        }
    }
}
