/*
 * Stand-in for XRecyclerView's com.jcodecraeer.xrecyclerview.ProgressStyle: the ids of the
 * spinner animations that setRefreshProgressStyle/setLoadingMoreProgressStyle take. This stand-in
 * draws every style with the platform's ProgressBar.
 */
package com.jcodecraeer.xrecyclerview;

public class ProgressStyle {
    public static final int SysProgress = -1;
    public static final int Pacman = 22;
}
