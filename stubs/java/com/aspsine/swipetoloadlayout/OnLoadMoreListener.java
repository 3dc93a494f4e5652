package com.aspsine.swipetoloadlayout;

/** Stand-in for SwipeToLoadLayout's OnLoadMoreListener (not served here): told when loading more starts. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
