/*
 * Stand-in for a Getui notification event (com.igexin.sdk.message.GTNotificationMessage); the app
 * only receives it.
 */
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
