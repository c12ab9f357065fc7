package com.landatec.aidu.michat;

import com.xiaomi.mimc.data.RtsDataType;

/**
 * Call-state callbacks, each given the callId of its event. rtsCtx is a byte array in
 * onLaunched but a String in onAnswered and onClosed.
 */
public interface OnCallStateListener {
    /**
     * Receives raw call data of the given RtsDataType.
     */
    void handleData(long callId, RtsDataType type, byte data[]);

    /**
     * 呼叫时的回调事件响应
     *
     * @param sAccount  发起者账号
     * @param rAccount  接受者账号
     * @param callId    呼叫时的事件id
     * @param rtsCtx        自定义业务信息
     */
    void onLaunched(String sAccount, String rAccount, long callId, byte[] rtsCtx);

    /**
     * 应答时的回调事件响应
     *
     * @param callId    应答时的事件id
     * @param accepted  接受者账号是否应答
     * @param rtsCtx        自定义业务信息
     */
    void onAnswered(long callId, boolean accepted, String rtsCtx);

    /**
     * 通话关闭时的回调事件响应
     *
     * @param callId    通话关闭时的事件id
     * @param rtsCtx    自定义业务信息
     */
    void onClosed(long callId, String rtsCtx);
}
