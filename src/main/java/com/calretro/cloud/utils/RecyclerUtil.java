/*
 * Configures a RecyclerView that is passed in by attaching a new layout manager to it, then hands
 * the same instance back so the call can be chained. Linear managers give vertical or horizontal
 * lists, and a GridLayoutManager gives a vertical grid with a given column count. The no-scroll
 * variants subclass their manager to refuse vertical scrolling. Each call replaces whatever layout
 * manager the view had before.
 */
package com.calretro.cloud.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerUtil {



    public static RecyclerView getRecyclerVertical( RecyclerView recyclerview, Context context){
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        //设置布局管理器
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);

// The argument itself is returned, not a copy.
return recyclerview;
    }

    /**
     * Horizontal counterpart of the vertical builder: items run left to right, or right to left
     * when the layout direction is right-to-left.
     */
    public static RecyclerView getRecyclerHorizontal( RecyclerView recyclerview, Context context){
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        //设置布局管理器
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayoutManager);

        return recyclerview;
    }

    /**
     * 网格布局,列数
     */
    public static RecyclerView getRecyclerGrid( RecyclerView recyclerview, int number, Context context){
        //设置布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,number);
        // The grid scrolls vertically and number is the column count; GridLayoutManager rejects
        // a count below 1.
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(gridLayoutManager);

        return recyclerview;
    }


    /**
     * 网格布局不滚动,列数
     */
    public static RecyclerView getRecyclerGridNoScroll( RecyclerView recyclerview, int number, Context context){
        //设置布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,number){
            // Returning false makes RecyclerView skip vertical touch scrolling, so the grid shows
            // only what fits its own height unless a parent view scrolls.
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        };
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(gridLayoutManager);

        return recyclerview;
    }

    /**
     * 禁止滑动
     */
    public static RecyclerView getRecyclerVerticalNoScroll(RecyclerView recyclerview, Context context){
        // Same override as the grid variant, applied to a single-column vertical list.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        };
//设置布局管理器
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);

        return recyclerview;
    }


}
