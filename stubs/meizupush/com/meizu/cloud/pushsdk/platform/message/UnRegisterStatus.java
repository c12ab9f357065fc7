/*
 * Stand-in for a Meizu push result type (com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus); the app
 * only receives it.
 */
package com.meizu.cloud.pushsdk.platform.message;

public class UnRegisterStatus {
}
