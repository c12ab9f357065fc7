/*
 * Shows a list of child options in which at most one can be selected at a time. onBindViewHolder
 * reads each child's select flag to pick the name's text color and to show or hide the mark.
 * Tapping a row rewrites the flags of every child and rebinds the whole list. The selection lives
 * in the ChildrenBean objects themselves, so the caller that passed the list sees it after each
 * tap.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.bean.OptionsBean;

import java.util.List;

public class SecondSideeffectAdapter extends RecyclerView.Adapter<SecondSideeffectAdapter.ViewHolder> {


    Context context;

    /**
     * Shared with the caller, not copied, and the adapter writes select flags into these objects.
     */
    List<OptionsBean.ChildrenBean> children;

    public SecondSideeffectAdapter(Context context, List<OptionsBean.ChildrenBean> children){
        this.children = children;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_second_sideeffect,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // The divider is hidden only under the last row; the else branch restores it on holders
        // recycled from that row.
        if(position == children.size()-1){
            viewHolder.viewLine.setVisibility(View.GONE);
        }else {
            viewHolder.viewLine.setVisibility(View.VISIBLE);
        }
        viewHolder.tvName.setText(children.get(position).getName());

        // Selected children get one text color and the visible mark, and all others get a second
        // color and no mark.
        if(children.get(position).isSelect()){
            viewHolder.tvName.setTextColor(Color.parseColor("#589FFF"));
            viewHolder.imgSelected.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tvName.setTextColor(Color.parseColor("#8894AB"));
            viewHolder.imgSelected.setVisibility(View.GONE);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // toggle the tapped entry, clear all others
                for(int i = 0 ; i < children.size() ; i++){
                    if(position == i){
                        // Tapping a selected row clears it, leaving nothing selected. For example,
                        // with three children and child 1 selected, tapping child 1 leaves none
                        // selected, and tapping child 2 selects only child 2.
                        children.get(i).setSelect(!children.get(i).isSelect());
                    }else {
                        children.get(i).setSelect(false);
                    }
                }
                // Rebinds every row, since a tap can change how two rows look: the old selection
                // and the new one.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return children.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_selected)
        ImageView imgSelected;
        @BindView(R.id.view_line)
        View viewLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }


}
