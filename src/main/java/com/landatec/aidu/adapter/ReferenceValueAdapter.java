/*
 * Shows a list of reference items in a RecyclerView, where each row has a name, an editable
 * whole-number value, a unit label and a delete icon. Typing in a row writes the parsed number
 * straight back into the shared list entry, with -1 meaning no value, so the caller reads entered
 * values from the same list it passed in. Delete and unit taps are forwarded with the row position
 * to the callback set through setItemDeleteCallBack, which must be set before any row is tapped.
 */
package com.landatec.aidu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.bean.ReferenceOptionBean;

import java.util.List;

public class ReferenceValueAdapter extends RecyclerView.Adapter<ReferenceValueAdapter.ViewHolder> {
    Context context;
    List<ReferenceOptionBean.DataBean.DataBean2> referenceValueList;
    ItemDeleteCallBack itemDeleteCallBack;

    public ReferenceValueAdapter(Context context, List<ReferenceOptionBean.DataBean.DataBean2> referenceValueList) {
        this.context = context;
        this.referenceValueList = referenceValueList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_reference_value, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // One watcher is made per holder and reused across binds. It reads the holder's current
        // layout position at each edit, so a recycled holder updates whichever entry it now shows.
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed text is parsed as an int. "12" stores 12, while "abc" or a number too
                // large for int such as "3000000000" throws and stores -1. Blank text also stores
                // -1.
                if (!TextUtils.isEmpty(holder.editValue.getText().toString().trim())) {
                    try {
                        referenceValueList.get(holder.getLayoutPosition()).setValue(Integer.parseInt(holder.editValue.getText().toString().trim()));
                    } catch (NumberFormatException e) {
                        referenceValueList.get(holder.getLayoutPosition()).setValue(-1);
                    }
                } else {
                    referenceValueList.get(holder.getLayoutPosition()).setValue(-1);
                }
            }
        };
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvSiteName.setText(referenceValueList.get(position).getName());
        // The watcher is detached while the stored value is written into the field, so the setText
        // calls below do not fire afterTextChanged and rewrite the entry. It is attached again at
        // the end of the bind.
        holder.editValue.removeTextChangedListener(holder.watcher);
        // -1 marks a value that has not been entered
        if (referenceValueList.get(position).getValue() != -1) {
            holder.editValue.setText(referenceValueList.get(position).getValue() + "");
        } else {
            holder.editValue.setText("");
        }

        holder.tvUnit.setText(referenceValueList.get(position).getDefault_units());
        // Click listeners are replaced on every bind and use getLayoutPosition at click time
        // rather than the position passed to this bind.
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemDeleteCallBack.delete(holder.getLayoutPosition());
            }
        });
        holder.tvUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemDeleteCallBack.showUnit(holder.getLayoutPosition(), holder.tvUnit);
            }
        });
        holder.editValue.addTextChangedListener(holder.watcher);
    }

    @Override
    public int getItemCount() {
        return referenceValueList.size();
    }

    public void setItemDeleteCallBack(ItemDeleteCallBack itemDeleteCallBack) {
        this.itemDeleteCallBack = itemDeleteCallBack;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_site_name)
        TextView tvSiteName;
        @BindView(R.id.img_delete)
        ImageView imgDelete;
        @BindView(R.id.tv_value)
        EditText editValue;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        /**
         * Created once in onCreateViewHolder, then removed and re-added around each bind.
         */
        TextWatcher watcher;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemDeleteCallBack {
        void delete(int position);

        void showUnit(int position, TextView unit);
    }
}
