/*
 * Callback with two outcomes: onComplete returns the PaletteImageView; onFail carries nothing.
 */
package com.calretro.cloud.ui.listener;

import com.calretro.cloud.ui.PaletteImageView;

public interface OnParseColorListener {

    void onComplete(PaletteImageView paletteImageView);

    void onFail();
}
