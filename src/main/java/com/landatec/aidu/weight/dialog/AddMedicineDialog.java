/*
 * Shows a centered, cancelable dialog where the user types one entry and confirms it through a
 * caller-supplied callback. Construction inflates the layout and binds the view fields before any
 * click can arrive. Confirming with text passes the raw, untrimmed text to the callback, clears
 * the field and dismisses; confirming with an empty field just dismisses.
 */
package com.landatec.aidu.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;

public class AddMedicineDialog extends Dialog {

    Context context;

    public AddMedicineDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public AddMedicineDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.mEdittext)
    EditText mEdittext;
    @BindView(R.id.img_sure)
    ImageView imgSure;

    /**
     * The layout must be set before ButterKnife.bind, which looks up each annotated id in it.
     */
    private void initView() {
        setContentView(R.layout.dialog_add_medicine);
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_close, R.id.img_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.img_sure:
                // Whitespace-only text counts as non-empty here, so "  " still reaches the
                // callback.
                if(!TextUtils.isEmpty(mEdittext.getText().toString())){
                    addMedicineCallBack.add(mEdittext.getText().toString());
                    mEdittext.setText("");
                    dismiss();
                }else{
                    dismiss();
                }
                break;
        }
    }

    /**
     * Set through setAddCallBack before the confirm image is clicked with text.
     */
    AddMedicineCallBack addMedicineCallBack;

    public void setAddCallBack(AddMedicineCallBack addMedicineCallBack) {
        this.addMedicineCallBack = addMedicineCallBack;
    }

    public interface AddMedicineCallBack {
        void add(String medicine);
    }
}
