/*
 * Stand-in for a vivo push notification (com.vivo.push.model.UPSNotificationMessage); the app only
 * receives it.
 */
package com.vivo.push.model;

public class UPSNotificationMessage {
}
