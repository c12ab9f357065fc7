/*
 * Supplies a fixed 20 rows of the checkbox option layout with no data source. onBindViewHolder
 * sets nothing, so each checkbox keeps whatever the layout or a recycled row left on it.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;

public class ClinicalRecruitmentOptionsAdapter extends RecyclerView.Adapter<ClinicalRecruitmentOptionsAdapter.ViewHolder> {
    Context context;

    public ClinicalRecruitmentOptionsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout width and height on the XML root are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_clinical_recruitment_options,null,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count does not depend on any data; changing it changes only the number of blank
        // rows.
        return 20;
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mCheckbox)
        CheckBox mCheckbox;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
