package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/**
 * Stand-in for MPAndroidChart 3.x's Easing (not served here): the easing functions the charts'
 * animate calls take. The stand-in charts show their final state at once, so the function is
 * only kept, never stepped through.
 */
public class Easing {

    /** A time curve from 0..1 to 0..1. */
    public interface EasingFunction extends TimeInterpolator {
    }

    /** Speeds up over the first half and slows down over the second. */
    public static final EasingFunction EaseInOutQuad = input -> {
        float t = input * 2f;
        if (t < 1f) {
            return 0.5f * t * t;
        }
        t -= 1f;
        return -0.5f * (t * (t - 2f) - 1f);
    };
}
