/*
 * Stand-in for the BeeCloud result base type (cn.beecloud.async.BCResult).
 */
package cn.beecloud.async;

public abstract class BCResult {
}
