/*
 * Stand-in for com.zhy.view.flowlayout.TagFlowLayout: a FlowLayout whose tags come from a
 * TagAdapter. Tapping a tag selects or deselects it (up to the max select count; -1 means no
 * limit, 0 turns selection off, 1 moves the single selection), reports the selection to
 * OnSelectListener and the tap to OnTagClickListener. Each tag is wrapped in a checkable frame,
 * so a tag view whose drawables use state_checked shows its selection. The max select count can
 * also come from a max_select attribute in the layout.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * This stub saves no selection across a configuration change, unlike the library's TagFlowLayout,
 * which stores the selected positions in onSaveInstanceState and restores them.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter tagAdapter;
    private int selectedMax = -1;
    private final Set<Integer> selectedView = new HashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("max_select".equals(attrs.getAttributeName(i))) {
                    selectedMax = attrs.getAttributeIntValue(i, -1);
                }
            }
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setMaxSelectCount(int count) {
        if (count >= 0 && selectedView.size() > count) {
            selectedView.clear();
            refreshChecked();
        }
        selectedMax = count;
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.setOnDataChangedListener(this);
        selectedView.clear();
        changeAdapter();
    }

    /** The selected positions, as a copy. */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(selectedView);
    }

    @Override
    public void onChanged() {
        selectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        Set<Integer> preChecked = tagAdapter.getPreCheckedList();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            final TagView frame = new TagView(getContext());
            tagView.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams lp = tagView.getLayoutParams();
            MarginLayoutParams frameParams;
            if (lp instanceof MarginLayoutParams) {
                frameParams = new MarginLayoutParams((MarginLayoutParams) lp);
                MarginLayoutParams margins = (MarginLayoutParams) lp;
                margins.setMargins(0, 0, 0, 0);
            } else {
                // A tag view without layout params gets no margins here, while the library gives
                // its frame a default margin of 5dp on each side.
                frameParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            frame.addView(tagView, new FrameLayout.LayoutParams(
                    lp != null ? lp.width : LayoutParams.WRAP_CONTENT,
                    lp != null ? lp.height : LayoutParams.WRAP_CONTENT));
            addView(frame, frameParams);
            if (preChecked.contains(i)) {
                selectedView.add(i);
                frame.setChecked(true);
            }
            final int position = i;
            frame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(frame, position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(frame.getChildAt(0), position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void doSelect(TagView frame, int position) {
        if (selectedMax == 0) {
            return;
        }
        // Selection changes are not passed to the adapter here; the library's TagFlowLayout also
        // calls TagAdapter.onSelected and unSelected, which this stub adapter does not have.
        if (frame.isChecked()) {
            frame.setChecked(false);
            selectedView.remove(position);
        } else if (selectedMax == 1 && selectedView.size() == 1) {
            Integer previous = selectedView.iterator().next();
            ((TagView) getChildAt(previous)).setChecked(false);
            selectedView.clear();
            frame.setChecked(true);
            selectedView.add(position);
        } else if (selectedMax > 0 && selectedView.size() >= selectedMax) {
            return;
        } else {
            frame.setChecked(true);
            selectedView.add(position);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selectedView));
        }
    }

    private void refreshChecked() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TagView) getChildAt(i)).setChecked(selectedView.contains(i));
        }
    }

    /** The checkable frame around each tag view. */
    private static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(states, CHECKED_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }
}
