/*
 * Shows a bottom sheet where the user picks one SKU of a detection product and a quantity, then
 * reports the choice through BuyCallBack. The constructor inflates the layout and binds the views.
 * After that, setData must be called: it stores the product record, fills in the price, title,
 * cover and stock, and attaches the SKU grid adapter. The adapter's item callback switches the
 * header between the checked SKU and the base product. Minus and plus change the quantity, which
 * is kept only as the text of tvBuyNum. Buy copies the first checked SKU and that quantity onto
 * the product record, runs the callback and closes the sheet.
 */
package com.landatec.aidu.weight.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beiing.roundimage.RoundImageView;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hitomi.tilibrary.transfer.Transferee;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.DetectionOptionsAdapter;
import com.landatec.aidu.bean.GeneDetectionDetailBean;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

public class GeneDetectionOptionsDialog extends BottomSheetDialog {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_goods)
    RoundImageView imgGoods;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_detection_name)
    TextView tvDetectionName;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.tv_inventory_num)
    TextView tvInventoryNum;
    @BindView(R.id.tv_minus)
    TextView tvMinus;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_plus)
    TextView tvPlus;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    Context context;
    private BottomSheetBehavior mDialogBehavior;
    private ViewTreeObserver.OnGlobalLayoutListener mKeyboardListener;
    /**
     * Product record set by setData. The click handlers and the adapter callback read it and
     * change its SKUs, so any click that uses it must come after setData.
     */
    private GeneDetectionDetailBean.DataBeanX.DataBean data;
    BuyCallBack buyCallBack;
    RxPermissions rxPermissions;
    Transferee transferee;
    /**
     * Runs only after data's checked SKU and its quantity have been written, so the receiver reads
     * the choice from there.
     */
    public interface BuyCallBack{
        void buy();
    }

    public GeneDetectionOptionsDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
    }

    /**
     * initView runs here, so the views are bound before any caller can reach setData.
     */
    public GeneDetectionOptionsDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.context = context;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Full width, and the height is the screen height less 111 dp. For example, on a 2000 px
        // screen where 111 dp converts to 333 px, the window is 1667 px tall.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getWindowHeight());
        window.setGravity(Gravity.BOTTOM);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.bottomsheetdialog_gene_options, null, false);
        setContentView(view);
        // This must follow setContentView, because only then does the view have the sheet
        // container as its parent to read the behavior from.
        mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        // Setting the peek height to the full window height and the state to expanded makes the
        // sheet open fully instead of half-collapsed.
        mDialogBehavior.setPeekHeight(getWindowHeight());
        mDialogBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        ButterKnife.bind(this, view);
        mRecyclerview.setLayoutManager(new GridLayoutManager(context, 3));
    }

    /**
     * 返回弹出层的高度
     */
    private int getWindowHeight() {
        return context.getResources().getDisplayMetrics().heightPixels - Utils.dp2px(111);
    }

    @OnClick({R.id.img_close, R.id.tv_minus, R.id.tv_plus, R.id.tv_buy, R.id.img_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_minus:
                // There is no lower bound here; this relies on setBuyNum disabling tvMinus when
                // the count reaches 1.
                setBuyNum("minus");
                break;
            case R.id.tv_plus:
                // Plus is ignored once the count reaches stock. With stock 3, a count of 2 becomes
                // 3, and a count of 3 stays 3. The text must parse as an integer.
                if(Integer.valueOf(tvBuyNum.getText().toString()) < data.getStock()){
                    setBuyNum("plus");
                }
                break;
            case R.id.tv_buy:
                judgeParams();
                break;
        }
    }

    private void judgeParams() {
        boolean hasCheck = false;
        // Only the first checked SKU is taken, even if more than one is checked.
        for (int i = 0;i < data.getSku().size();i++){
            if(data.getSku().get(i).isChecked()){
                hasCheck = true;
                data.setCheckSKu(data.getSku().get(i));
                break;
            }
        }
        // With nothing checked, a toast asks the user to choose a sample type and the sheet stays
        // open.
        if(!hasCheck){
            ToastUtil.show("请选择检测样本类型");
        }else {
            // The quantity is written before the callback so the receiver sees it.
            data.getCheckSKu().setNum(Integer.parseInt(tvBuyNum.getText().toString().trim()));
            buyCallBack.buy();
            dismiss();
        }
    }

    private void setBuyNum(String method) {
        // Any string other than "minus" increments.
        if(method.equals("minus")){
            tvBuyNum.setText(String.valueOf(Integer.valueOf(tvBuyNum.getText().toString()) - 1));
        }else {
            tvBuyNum.setText(String.valueOf(Integer.valueOf(tvBuyNum.getText().toString()) + 1));
        }
        // The minus button is disabled exactly at 1. Going from 2 to 1 disables it, and going from
        // 1 to 2 enables it again.
        if(Integer.valueOf(tvBuyNum.getText().toString()) == 1){
            tvMinus.setEnabled(false);
        }else {
            tvMinus.setEnabled(true);
        }
    }

    /**
     * The RxPermissions and Transferee objects are only stored and passed on to the adapter.
     */
    public void setData(GeneDetectionDetailBean bean, BuyCallBack buyCallBack, RxPermissions rxPermissions, Transferee transferee){
        this.buyCallBack = buyCallBack;
        this.rxPermissions = rxPermissions;
        this.transferee = transferee;
        this.data = bean.getData().getData();
        Glide.with(context).load(data.getCover()).into(imgGoods);
        tvPrice.setText("¥" + data.getPrice());
        tvDetectionName.setText(data.getTitle());
        tvInventoryNum.setText("库存" + data.getStock() + "件");
        DetectionOptionsAdapter adapter = new DetectionOptionsAdapter(context, data.getSku(),rxPermissions,transferee);
        adapter.setOnClickCallBack(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // If the tapped SKU is now checked, the header shows its price, cover and title;
                // otherwise it goes back to the base product.
                if(data.getSku().get(position).isChecked()){
                    tvPrice.setText("¥" + data.getSku().get(position).getPrice());
                    // A cover that does not start with "http" is treated as relative and prefixed
                    // with Httpurl.Yun, and the result is stored back on the SKU.
                    if(!data.getSku().get(position).getCover().startsWith("http")){
                        data.getSku().get(position).setCover(Httpurl.Yun + data.getSku().get(position).getCover());
                    }
                    Glide.with(context).load(data.getSku().get(position).getCover()).into(imgGoods);
                    tvDetectionName.setText(data.getSku().get(position).getTitle());
                }else{
                    tvDetectionName.setText(data.getTitle());
                    tvPrice.setText("¥" + data.getPrice());
                    Glide.with(context).load(data.getCover()).into(imgGoods);
                }
            }
        });
        mRecyclerview.setAdapter(adapter);
    }
}
