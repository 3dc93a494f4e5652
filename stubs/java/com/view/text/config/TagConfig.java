package com.view.text.config;

import android.graphics.Color;

/**
 * Stand-in for TagTextView's TagConfig (not served here): one tag's kind, text, text colour,
 * background colour and the space after it (in px).
 */
public class TagConfig {

    /** Only {@link Type#TEXT} tags exist here. */
    private final Type type;
    private String text;
    private int textColor = Color.WHITE;
    private int backgroundColor = Color.GRAY;
    private int marginRight;

    public TagConfig(Type type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }
}
