package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart 3.x's ComponentBase (not served here): what every chart part
 * (axis, legend, description) has: whether it is shown, and its vertical offset in dp.
 */
public abstract class ComponentBase {

    private boolean mEnabled = true;
    private float mYOffset = 5f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setYOffset(float offsetDp) {
        mYOffset = offsetDp;
    }

    public float getYOffset() {
        return mYOffset;
    }
}
