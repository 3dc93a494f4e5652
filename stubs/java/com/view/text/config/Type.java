package com.view.text.config;

/** Stand-in for TagTextView's tag Type (not served here): the kinds of tag; only text tags are used. */
public enum Type {
    /** A tag showing text on a coloured rounded background. */
    TEXT
}
