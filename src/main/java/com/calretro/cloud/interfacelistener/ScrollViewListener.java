/*
 * Callback interface that reports each scroll change of an ObservableScrollView with the new x and
 * y offsets and the previous ones.
 */
package com.calretro.cloud.interfacelistener;

import com.calretro.cloud.ui.ObservableScrollView;

public interface ScrollViewListener {

    void onScrollChanged(ObservableScrollView scrollView,
                         int x, int y, int oldx, int oldy);

}
