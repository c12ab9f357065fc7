/*
 * Subclass of the push SDK's PushService that adds no behaviour of its own.
 */
package com.landatec.aidu.getui;

import com.igexin.sdk.PushService;

public class GeTuiService extends PushService {
}
