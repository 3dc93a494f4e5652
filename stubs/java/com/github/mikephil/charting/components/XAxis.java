package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart 3.x's XAxis (not served here): the axis of the entries' x values
 * (drawn at the bottom or top; on the left in a horizontal bar chart). Its range fits the data
 * exactly, and its labels step by at least 1 until setGranularity says otherwise, since x values
 * here are entry positions.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;
    private float mLabelRotationAngle = 0f;

    public XAxis() {
        mGranularityEnabled = true;
    }

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    /** Label rotation in degrees. */
    public void setLabelRotationAngle(float angle) {
        mLabelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return mLabelRotationAngle;
    }

    @Override
    protected float spaceFraction() {
        return 0f;
    }

    @Override
    protected float zeroRangePad() {
        return 0.5f;
    }
}
