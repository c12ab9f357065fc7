/*
 * Stand-in for a Meizu push result type (com.meizu.cloud.pushsdk.platform.message.SubTagsStatus); the app
 * only receives it.
 */
package com.meizu.cloud.pushsdk.platform.message;

public class SubTagsStatus {
}
