package com.landatec.aidu.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 账单 (MyWalletActivity's "账单"): the doctor's account entries from wallet.billList, page by page.
 * Amounts are in fen, shown in yuan with two decimals like MyWalletActivity's balance. Each entry
 * is read as a BillRecord: total_money (the balance after it, the field MyWalletActivity reads)
 * plus title, money and created_at, each shown in the entry's row.
 */
public class WalletRecordActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.ll_none)
    LinearLayout llNone;

    private int page = 1;
    private int last_page = 1;
    private boolean isLoadMore = false;
    private final List<BillRecord> dataList = new ArrayList<>();
    private BillAdapter billAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wallet_record;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "账单", true);
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("这已经是我的底线了~~~~");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        billAdapter = new BillAdapter(this, dataList);
        mRecyclerview.setAdapter(billAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestNetGet(Httpurl.wallet.billList + page, "billList");
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                page = 1;
                mRecyclerview.setNoMore(false);
                requestNetGet(Httpurl.wallet.billList + page, "billList", false);
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.wallet.billList + page, "billList", false);
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void loadNetResult(String tag, String url, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, url, json, call, response, e);
        switch (tag) {
            case "billList":
                if (json != null) {
                    BillPage bean = gson.fromJson(json, BillPage.class);
                    if (bean.code == 200 && bean.data != null) {
                        last_page = bean.data.last_page;
                        if (!isLoadMore) {
                            dataList.clear();
                        }
                        if (bean.data.data != null) {
                            dataList.addAll(bean.data.data);
                        }
                        billAdapter.notifyDataSetChanged();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                if (isLoadMore) {
                    mRecyclerview.loadMoreComplete();
                } else {
                    mRecyclerview.refreshComplete();
                }
                llNone.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    private static String yuan(int fen) {
        return new DecimalFormat("#0.00").format(fen / 100f);
    }

    /**
     * The wallet.billList reply: {code, data: {last_page, data: [entry]}}.
     */
    static class BillPage {
        int code;
        Page data;

        static class Page {
            int last_page;
            List<BillRecord> data;
        }
    }

    static class BillRecord {
        String title;
        int money;
        int total_money;
        String created_at;
    }

    static class BillAdapter extends RecyclerView.Adapter<BillAdapter.ViewHolder> {
        private final Context context;
        private final List<BillRecord> list;

        BillAdapter(Context context, List<BillRecord> list) {
            this.context = context;
            this.list = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallet_record, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            BillRecord record = list.get(position);
            holder.tvTitle.setText(record.title);
            holder.tvTime.setText(record.created_at);
            holder.tvMoney.setText((record.money > 0 ? "+" : "") + yuan(record.money));
            holder.tvBalance.setText("余额 " + yuan(record.total_money));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            TextView tvTime;
            TextView tvMoney;
            TextView tvBalance;

            ViewHolder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tv_title);
                tvTime = itemView.findViewById(R.id.tv_time);
                tvMoney = itemView.findViewById(R.id.tv_money);
                tvBalance = itemView.findViewById(R.id.tv_balance);
            }
        }
    }
}
