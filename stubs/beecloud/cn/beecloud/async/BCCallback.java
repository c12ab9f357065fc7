/*
 * Stand-in for the BeeCloud result callback (cn.beecloud.async.BCCallback); called off the main
 * thread, as the app expects.
 */
package cn.beecloud.async;

public interface BCCallback {
    void done(BCResult result);
}
