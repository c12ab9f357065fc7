/*
 * Formats bill entries for display. Each bind converts the entry's amount and running balance from
 * fen to yuan strings through yuan, and adds a sign to positive amounts. Rows have no tap
 * handlers.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.R;
import com.landatec.aidu.bean.BillListBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * WalletRecordActivity's bill entries: title, time, amount and the balance after it, in yuan
 * (the amounts come in fen).
 */
public class WalletRecordAdapter extends RecyclerView.Adapter<WalletRecordAdapter.ViewHolder> {
    private final Context context;
    /**
     * Must not be null, because getItemCount reads its size directly.
     */
    private final List<BillListBean.DataBean.DataBeanX> list;

    public WalletRecordAdapter(Context context, List<BillListBean.DataBean.DataBeanX> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallet_record, parent, false));
    }

    /**
     * Divides by 100 and keeps two decimals: 1234 gives "12.34", 5 gives "0.05" and -250 gives
     * "-2.50".
     */
    private static String yuan(int fen) {
        return new DecimalFormat("#0.00").format(fen / 100f);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BillListBean.DataBean.DataBeanX record = list.get(position);
        holder.tvTitle.setText(record.getTitle());
        holder.tvTime.setText(record.getCreated_at());
        // Only positive amounts get a "+", so 300 gives "+3.00"; negatives already carry "-" from
        // the format, and zero shows as "0.00" with no sign.
        holder.tvMoney.setText((record.getMoney() > 0 ? "+" : "") + yuan(record.getMoney()));
        // The balance gets no sign prefix, so 10000 shows as "余额 100.00".
        holder.tvBalance.setText("余额 " + yuan(record.getTotal_money()));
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
