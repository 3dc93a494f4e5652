package com.calretro.cloud.dialog;

import android.content.Context;

import androidx.annotation.LayoutRes;

/**
 * The centred card dialog of {@link BaseDialog}, under the name the order, contract and customer
 * dialogs extend.
 */
public class BaseDialog2 extends BaseDialog {

    public BaseDialog2(Context context, @LayoutRes int layoutResId) {
        super(context, layoutResId);
    }
}
