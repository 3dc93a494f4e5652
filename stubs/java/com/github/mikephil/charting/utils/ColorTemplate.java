package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Stand-in for MPAndroidChart 3.x's ColorTemplate (not served here), with the project's own
 * palettes BLUE, BLUE85, YELLOW and LIGHTBLUE beside the usual named ones. The colour values are
 * this stand-in's own. BLUE85, YELLOW and LIGHTBLUE hold one colour each: the inventory pie
 * appends the whole array once per slice, so one colour per array keeps slices and colours in
 * step.
 */
public class ColorTemplate {

    public static final int[] JOYFUL_COLORS = {
            Color.rgb(232, 93, 117), Color.rgb(255, 170, 51), Color.rgb(250, 219, 77),
            Color.rgb(92, 199, 140), Color.rgb(64, 160, 230)
    };
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(200, 40, 60), Color.rgb(250, 130, 20), Color.rgb(240, 200, 30),
            Color.rgb(40, 160, 80), Color.rgb(30, 100, 200)
    };
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(200, 230, 225), Color.rgb(150, 205, 200), Color.rgb(120, 180, 185),
            Color.rgb(80, 140, 150), Color.rgb(50, 100, 115)
    };
    public static final int[] PASTEL_COLORS = {
            Color.rgb(120, 100, 160), Color.rgb(170, 140, 200), Color.rgb(215, 180, 215),
            Color.rgb(180, 210, 240), Color.rgb(205, 235, 210)
    };
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(190, 255, 160), Color.rgb(255, 245, 150), Color.rgb(255, 210, 150),
            Color.rgb(150, 230, 255), Color.rgb(255, 160, 170)
    };
    public static final int[] MATERIAL_COLORS = {
            Color.rgb(33, 150, 243), Color.rgb(255, 193, 7), Color.rgb(76, 175, 80),
            Color.rgb(244, 67, 54)
    };

    /** Bars of the customer ranking. */
    public static final int[] BLUE = {Color.rgb(45, 140, 240)};
    /** 85 % opaque blue: the inventory pie's 实物 slice. */
    public static final int[] BLUE85 = {Color.argb(217, 45, 140, 240)};
    /** The inventory pie's 寄售备货 slice. */
    public static final int[] YELLOW = {Color.rgb(255, 184, 0)};
    /** The inventory pie's 寄售不备货 slice. */
    public static final int[] LIGHTBLUE = {Color.rgb(92, 173, 255)};

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
