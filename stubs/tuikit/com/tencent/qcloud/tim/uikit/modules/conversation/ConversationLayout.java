/*
 * Stand-in for TUIKit's conversation screen view (com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout):
 * a title bar over the conversation list, built in code and fed by ConversationManagerKit.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

public class ConversationLayout extends LinearLayout {
    private TextView mTitleBar;
    private ConversationListLayout mConversationList;

    private final ConversationManagerKit.DataListener mDataListener = new ConversationManagerKit.DataListener() {
        @Override
        public void onDataChanged(List<ConversationInfo> data) {
            mConversationList.setDataSource(data);
        }
    };

    public ConversationLayout(Context context) {
        super(context);
        init();
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConversationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        int barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        mTitleBar = new TextView(getContext());
        mTitleBar.setText("会话");
        mTitleBar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleBar.setTextColor(Color.BLACK);
        mTitleBar.setGravity(Gravity.CENTER);
        mTitleBar.setBackgroundColor(Color.WHITE);
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
        mConversationList = new ConversationListLayout(getContext());
        addView(mConversationList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Shows the current list and loads it again from the IM server. */
    public void initDefault() {
        ConversationManagerKit kit = ConversationManagerKit.getInstance();
        kit.addDataListener(mDataListener);
        mConversationList.setDataSource(kit.getDataSource());
        kit.loadConversation(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ConversationManagerKit.getInstance().addDataListener(mDataListener);
        mConversationList.setDataSource(ConversationManagerKit.getInstance().getDataSource());
    }

    @Override
    protected void onDetachedFromWindow() {
        ConversationManagerKit.getInstance().removeDataListener(mDataListener);
        super.onDetachedFromWindow();
    }

    /**
     * Returns a plain TextView, where TUIKit's ConversationLayout returns its TitleBarLayout.
     */
    public View getTitleBar() {
        return mTitleBar;
    }

    public ConversationListLayout getConversationList() {
        return mConversationList;
    }

    public void deleteConversation(int position, ConversationInfo conversation) {
        ConversationManagerKit.getInstance().deleteConversation(position, conversation);
    }

    public void setConversationTop(int position, ConversationInfo conversation) {
        ConversationManagerKit.getInstance().setConversationTop(position, conversation);
    }
}
