/*
 * Shows one radio button per chapter group, each labelled with a span of ten chapter numbers;
 * chapterNum is the number of groups. Each label comes from the position, chapterNum, and the
 * order and sort_type settings. radioState records which group is checked. Clicking a button makes
 * it the only checked entry in radioState, redraws all rows and passes the position to the
 * OnItemClickListener, which must be set beforehand. setOrder and setSortType do not redraw on
 * their own.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;

import java.util.HashMap;
import java.util.Map;

public class BroadCastChapterAdapter extends RecyclerView.Adapter<BroadCastChapterAdapter.ViewHolder> {
    Context context;
    int chapterNum;
    int sort_type; //排序方式 1升序，2降序
    int order;  //章节生成方式 1顺序，  2倒序
    /**
     * The constructor fills this with false for every index from 0 to chapterNum-1, so
     * radioState.get(position) never unboxes a null for a valid position.
     */
    Map<Integer, Boolean> radioState = new HashMap<>();
    OnItemClickListener onItemClickListener;

    public BroadCastChapterAdapter(Context context, int chapterNum) {
        this.context = context;
        this.chapterNum = chapterNum;
        for (int i = 0; i < chapterNum; i++) {
            radioState.put(i, false);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_chapter_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int index = position + 1;
        // Any other combination, including the default 0 before setOrder and setSortType are
        // called, sets no text, so the button keeps whatever label it last had.
        if (order == 1 && sort_type == 1) {
            // Forward numbering appends "1" to the position's digits, so position 0 gives "01～10"
            // and position 2 gives "21～30".
            holder.radiobutton.setText(position + "1～" + index * 10);

        } else if (order == 1 && sort_type == 2) {
            // Counts groups from the end. With chapterNum 5, position 0 gives "41～50" and position
            // 4 gives "01～10".
            holder.radiobutton.setText((chapterNum - position - 1) + "1～" + (chapterNum - position) * 10);

        } else if (order == 2 && sort_type == 1) {
            // Uses the same reversed numbering as order 1 with sort_type 2.
            holder.radiobutton.setText((chapterNum - position - 1) + "1～" + (chapterNum - position) * 10);

        } else if (order == 2 && sort_type == 2) {
            holder.radiobutton.setText(position + "1～" + index * 10);

        }
        holder.radiobutton.setChecked(radioState.get(position));
        holder.radiobutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the click leaves the button checked. Clicking a RadioButton that
                // is already checked leaves it checked, so that position is reported again.
                if (holder.radiobutton.isChecked()) {
                    for (int i = 0; i < radioState.size(); i++) {
                        if (position == i) {
                            radioState.put(i, true);

                        } else {
                            radioState.put(i, false);
                        }
                    }
                    // The rebind reads radioState, so every other row now shows unchecked.
                    notifyDataSetChanged();
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return chapterNum;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radiobutton)
        RadioButton radiobutton;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOrder(int order) {
        this.order = order;

    }

    public void setSortType(int sort_type) {
        this.sort_type = sort_type;
    }
}
