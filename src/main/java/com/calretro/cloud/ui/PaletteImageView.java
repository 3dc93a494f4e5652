/*
 * Behaves as a plain ImageView: all three constructors pass their arguments straight to ImageView
 * and nothing is overridden.
 */
package com.calretro.cloud.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView; named by OnParseColorListener.
 */
public class PaletteImageView extends ImageView {

    public PaletteImageView(Context context) {
        super(context);
    }

    public PaletteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaletteImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
