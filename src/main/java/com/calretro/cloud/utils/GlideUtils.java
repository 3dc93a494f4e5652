package com.calretro.cloud.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide. init keeps the application context, so loads are not tied to the
 * screen that started them.
 */
public class GlideUtils {

    private static Context mContext;

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    private static Context context(ImageView imageView) {
        return mContext != null ? mContext : imageView.getContext().getApplicationContext();
    }

    /**
     * An image URL or file path, cropped to fill the view.
     */
    public static void loadDefault3(ImageView imageView, String url) {
        Glide.with(context(imageView)).load(url).centerCrop().into(imageView);
    }

    /**
     * An image URL or file path, cropped to fill the view, with rounded corners.
     */
    public static void loadDefaultCorners(ImageView imageView, String url) {
        int radius = Math.round(4 * context(imageView).getResources().getDisplayMetrics().density);
        Glide.with(context(imageView)).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius)))
                .into(imageView);
    }

    /**
     * An image URL or file path, cut to a circle.
     */
    public static void loadCircleTransForm(ImageView imageView, String url) {
        Glide.with(context(imageView)).load(url).circleCrop().into(imageView);
    }

    public static void loadDefaultmipmap(ImageView imageView, @DrawableRes int resId) {
        Glide.with(context(imageView)).load(resId).into(imageView);
    }
}
