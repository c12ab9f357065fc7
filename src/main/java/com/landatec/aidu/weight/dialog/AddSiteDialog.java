/*
 * Shows a centered, cancelable dialog for entering one text entry and reporting it through a
 * caller-supplied callback. After binding, a text watcher dims and disables the confirm image
 * while the trimmed input is empty and restores it otherwise. Confirming with text passes the
 * untrimmed text on, clears the field and dismisses; confirming with empty text only dismisses.
 */
package com.landatec.aidu.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;

public class AddSiteDialog extends Dialog {

    Context context;
    /**
     * Must be set via setAddCallBack before a confirm click with text reaches it.
     */
    AddMedicineCallBack addMedicineCallBack;

    public AddSiteDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public AddSiteDialog(Context context, int themeResId) {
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
     * The watcher is attached after ButterKnife.bind, because mEdittext and imgSure are null until
     * then.
     */
    private void initView() {
        setContentView(R.layout.dialog_add_site);
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        ButterKnife.bind(this);
        mEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming means "  " counts as empty, so clickable is turned off and alpha drops
                // to 0.3; typing "a" restores alpha 1 and clickability.
                if (!TextUtils.isEmpty(mEdittext.getText().toString().trim())) {
                    imgSure.setClickable(true);
                    imgSure.setAlpha(1f);
                } else {
                    imgSure.setClickable(false);
                    imgSure.setAlpha(0.3f);
                }
            }
        });
    }

    @OnClick({R.id.img_close, R.id.img_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.img_sure:
                if(!TextUtils.isEmpty(mEdittext.getText().toString())){
                    addMedicineCallBack.add(mEdittext.getText().toString());
                    // Clearing the field fires the watcher again, so imgSure returns to its
                    // dimmed, unclickable state before dismissing.
                    mEdittext.setText("");
                    dismiss();
                }else{
                    dismiss();
                }
                break;
        }
    }

    public void setAddCallBack(AddMedicineCallBack addMedicineCallBack){
        this.addMedicineCallBack = addMedicineCallBack;
    }

    public interface AddMedicineCallBack{
        void add(String str);
    }
}
