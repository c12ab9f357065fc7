/*
 * Bottom popup for tipping: the user picks one of six fixed amounts or types an amount, then
 * chooses a payment type. The pay button dismisses the window and hands the price and type to a
 * PayCallBack. The six amount check boxes are kept in checkList, with their amounts as Integer
 * tags. The text watcher and setSelect make the typed amount and the check boxes exclude each
 * other. payType starts as "wx" and changes only through the two payment rows. setPayCallBack must
 * be called before pay is pressed with a valid amount.
 */
package com.landatec.aidu.weight;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.textutil.CustomerTagHandler_1;
import com.landatec.aidu.utils.textutil.HtmlParser;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 打赏弹窗
 */

public class GiveRewardPopupwindow extends PopupWindow {

    private View view;
    private Context mContext;
    @BindView(R.id.mCheckBox_2)
    CheckBox mCheckBox2;
    @BindView(R.id.mCheckBox_5)
    CheckBox mCheckBox5;
    @BindView(R.id.mCheckBox_10)
    CheckBox mCheckBox10;
    @BindView(R.id.mCheckBox_20)
    CheckBox mCheckBox20;
    @BindView(R.id.mCheckBox_50)
    CheckBox mCheckBox50;
    @BindView(R.id.mCheckBox_100)
    CheckBox mCheckBox100;
    @BindView(R.id.edit_price)
    EditText editPrice;
    @BindView(R.id.yuan)
    TextView yuan;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * The order matches the indexes passed to setSelect, from 0 for the 2 box up to 5 for the 100
     * box.
     */
    private List<CheckBox> checkList;
    @BindView(R.id.check_wx)
    CheckBox checkWx;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.check_zfb)
    CheckBox checkZfb;
    @BindView(R.id.rl_zfb)
    RelativeLayout rlZfb;
    String payType = "wx";
    @BindView(R.id.rl_doalog)
    LinearLayout rlDoalog;
    PayCallBack payCallBack;

    public GiveRewardPopupwindow(Context mContext) {
        this.mContext = mContext;
        this.view = LayoutInflater.from(mContext).inflate(R.layout.layout_popwindow_give_reward, null);
        ButterKnife.bind(this, view);

        // 触摸消失
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches above the top of the dialog panel, in the popup view's coordinates,
                // close the window when the finger lifts; the listener consumes every touch.
                int top = view.findViewById(R.id.rl_doalog).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        // Full width, wrap-content height, and a semi-transparent black background behind the
        // panel.
        setOutsideTouchable(true);
        this.setContentView(view);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        this.setAnimationStyle(R.style.comment_popupwindow_anim);
        initView();
    }

    private void initView() {
        editPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(editPrice.getText().toString())) {
                    // Setting "500" re-enters this watcher with 500, which is not above the cap,
                    // so it stops after one pass; typing 800 therefore leaves 500.
                    int price = Integer.parseInt(editPrice.getText().toString());
                    if (price > 500) {
                        editPrice.setText("500"); // 最大500元
                    }
                    // Any non-empty typed amount unchecks all preset boxes, so the typed value
                    // replaces a preset choice.
                    for (int i = 0; i < checkList.size(); i++) {
                        checkList.get(i).setChecked(false);
                    }
                }
            }
        });

        // The watcher reads this list only on a later text change, by which point the list is
        // filled.
        checkList = new ArrayList<>();
        checkList.add(mCheckBox2);
        checkList.add(mCheckBox5);
        checkList.add(mCheckBox10);
        checkList.add(mCheckBox20);
        checkList.add(mCheckBox50);
        checkList.add(mCheckBox100);

        mCheckBox2.setText(HtmlParser.buildSpannedText("<font size='20'>¥</font><font   size='30'>2</font>",
                new CustomerTagHandler_1()));
        mCheckBox5.setText(HtmlParser.buildSpannedText("<font size='20'>¥</font><font   size='30'>5</font>",
                new CustomerTagHandler_1()));
        mCheckBox10.setText(HtmlParser.buildSpannedText("<font size='20'>¥</font><font   size='30'>10</font>",
                new CustomerTagHandler_1()));
        mCheckBox20.setText(HtmlParser.buildSpannedText("<font size='20'>¥</font><font   size='30'>20</font>",
                new CustomerTagHandler_1()));
        mCheckBox50.setText(HtmlParser.buildSpannedText("<font  size='20'>¥</font><font   size='30'>50</font>",
                new CustomerTagHandler_1()));
        mCheckBox100.setText(HtmlParser.buildSpannedText("<font  size='20'>¥</font><font   size='30'>100</font>",
                new CustomerTagHandler_1()));


        // Each tag holds its amount as an Integer, which getSelectPrice casts back to int.
        mCheckBox2.setTag(2);
        mCheckBox5.setTag(5);
        mCheckBox10.setTag(10);
        mCheckBox20.setTag(20);
        mCheckBox50.setTag(50);
        mCheckBox100.setTag(100);
    }

    @OnClick({R.id.mCheckBox_2, R.id.mCheckBox_5, R.id.mCheckBox_10, R.id.mCheckBox_20, R.id.mCheckBox_50, R.id.mCheckBox_100, R.id.tv_pay, R.id.rl_wx, R.id.rl_zfb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mCheckBox_2:
                setSelect(0);
                break;
            case R.id.mCheckBox_5:
                setSelect(1);
                break;
            case R.id.mCheckBox_10:
                setSelect(2);
                break;
            case R.id.mCheckBox_20:
                setSelect(3);
                break;
            case R.id.mCheckBox_50:
                setSelect(4);
                break;
            case R.id.mCheckBox_100:
                setSelect(5);
                break;
            case R.id.tv_pay: // 打赏
                // With nothing typed and nothing checked, the choose-or-enter prompt shows. When
                // both exist, a checked preset takes priority over typed text.
                if (TextUtils.isEmpty(editPrice.getText().toString()) && !hasChecked()) {
                    ToastUtil.show("请选择或输入要打赏的金额");
                    return;
                }
                // For example, a typed 0 fails isPriceLegal and, with no box checked, shows the
                // range prompt without dismissing.
                if (hasChecked() || isPriceLegal()) {
                    dismiss();
                    if (hasChecked()) {
                        int tag = getSelectPrice();

                        // A preset pays its tag amount; for example, checking the 20 box pays 20
                        // with the current payType.
                        payCallBack.pay(tag, payType);
                    } else {
                        payCallBack.pay(Integer.parseInt(editPrice.getText().toString().trim()), payType);
                    }
                } else {
                    ToastUtil.show("请输入1-500以内的金额");
                    return;
                }

                break;
            case R.id.rl_wx:
                // Check state and background image are switched together so that exactly one
                // payment box both looks and reads as selected.
                checkWx.setChecked(true);
                checkWx.setBackgroundResource(R.mipmap.icon_member_payment_checked);
                checkZfb.setBackgroundResource(R.mipmap.icon_member_payment_normal);
                checkZfb.setChecked(false);
                payType = "wx";
                break;
            case R.id.rl_zfb:
                checkZfb.setBackgroundResource(R.mipmap.icon_member_payment_checked);
                checkWx.setBackgroundResource(R.mipmap.icon_member_payment_normal);
                checkZfb.setChecked(true);
                checkWx.setChecked(false);
                payType = "zfb";
                break;
        }
    }

    /**
     * Returns the tag of the last checked box, or 0 when none is checked; clicks through setSelect
     * keep at most one box checked.
     */
    private int getSelectPrice() {
        int tag = 0;
        for (int i = 0; i < checkList.size(); i++) {
            if (checkList.get(i).isChecked()) {
                tag = (int) checkList.get(i).getTag();
            }
        }
        return tag;
    }

    private boolean isPriceLegal() {
        // Accepts whole numbers from 1 to 500 inclusive, trimmed the same way as the parse done
        // when paying.
        return !TextUtils.isEmpty(editPrice.getText().toString())
                && Integer.parseInt(editPrice.getText().toString().trim()) > 0
                && Integer.parseInt(editPrice.getText().toString().trim()) < 501;
    }

    private boolean hasChecked() {
        boolean isChecked = false;
        for (int i = 0; i < checkList.size(); i++) {
            if (checkList.get(i).isChecked()) {
                isChecked = true;
            }
        }
        return isChecked;
    }

    private void setSelect(int position) {
        // Clearing the text first means the watcher sees empty text and leaves the boxes alone.
        // The clicked box's own state comes from its click toggle, so only the other boxes are
        // unchecked here.
        editPrice.setText("");
        for (int i = 0; i < checkList.size(); i++) {
            if (i != position) {
                checkList.get(i).setChecked(false);
            }
        }
    }

    public void setPayCallBack(PayCallBack payCallBack) {
        this.payCallBack = payCallBack;
    }

    /**
     * Receives the amount as a whole number and the payment type, either "wx" or "zfb".
     */
    public interface PayCallBack {
        void pay(int price, String payType);
    }
}
