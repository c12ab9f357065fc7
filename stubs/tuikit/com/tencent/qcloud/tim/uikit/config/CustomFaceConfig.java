/*
 * Stand-in for TUIKit's custom emoji options (com.tencent.qcloud.tim.uikit.config.CustomFaceConfig).
 * The app adds no emoji groups, so it holds nothing.
 */
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
