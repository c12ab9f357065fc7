/*
 * Stand-in for the Tencent IM SDK internal conversation type (com.tencent.imsdk.conversation.Conversation).
 * The app only declares a field of this type and never fills it.
 */
package com.tencent.imsdk.conversation;

public class Conversation {
}
