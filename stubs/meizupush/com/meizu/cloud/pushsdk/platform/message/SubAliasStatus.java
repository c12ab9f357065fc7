/*
 * Stand-in for a Meizu push result type (com.meizu.cloud.pushsdk.platform.message.SubAliasStatus); the app
 * only receives it.
 */
package com.meizu.cloud.pushsdk.platform.message;

public class SubAliasStatus {
}
