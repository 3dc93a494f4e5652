package com.aspsine.swipetoloadlayout;

/** Stand-in for SwipeToLoadLayout's OnRefreshListener (not served here): told when a refresh starts. */
public interface OnRefreshListener {
    void onRefresh();
}
