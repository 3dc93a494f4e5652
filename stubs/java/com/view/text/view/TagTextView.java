package com.view.text.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.view.text.config.TagConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ChinaLike's TagTextView (not served here): a TextView that shows its text after
 * the tags added with {@link #addTag(TagConfig)}, each drawn as its text on a rounded background
 * in the tag's colours, followed by its right margin. Setting the text anew drops the tags.
 */
public class TagTextView extends TextView {

    private final List<TagConfig> tags = new ArrayList<>();
    /** Set from the constructor too (android:text), so it has no initialiser. */
    private CharSequence plainText;
    private boolean showingTags;

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!showingTags) {
            // The text is set from outside: it replaces the text and the tags.
            plainText = text == null ? "" : text;
            if (tags != null) {
                tags.clear();
            }
        }
        super.setText(text, type);
    }

    /** Adds a tag after those already shown, in front of the text. */
    public void addTag(TagConfig config) {
        tags.add(config);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (TagConfig tag : tags) {
            String tagText = tag.getText() == null ? "" : tag.getText();
            int start = builder.length();
            builder.append(tagText.isEmpty() ? " " : tagText);
            builder.setSpan(new TagSpan(tag, getResources().getDisplayMetrics().density),
                    start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.append(plainText == null ? "" : plainText);
        showingTags = true;
        try {
            setText(builder, BufferType.SPANNABLE);
        } finally {
            showingTags = false;
        }
    }

    /** Draws a tag's text on its rounded background, and leaves its right margin after it. */
    private static final class TagSpan extends ReplacementSpan {
        private final TagConfig tag;
        private final float padding;
        private final float radius;

        TagSpan(TagConfig tag, float density) {
            this.tag = tag;
            this.padding = 4 * density;
            this.radius = 2 * density;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            if (fm != null) {
                paint.getFontMetricsInt(fm);
            }
            return Math.round(paint.measureText(text, start, end) + 2 * padding) + tag.getMarginRight();
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                         int top, int y, int bottom, Paint paint) {
            float width = paint.measureText(text, start, end) + 2 * padding;
            int color = paint.getColor();
            paint.setColor(tag.getBackgroundColor());
            canvas.drawRoundRect(new RectF(x, top, x + width, bottom), radius, radius, paint);
            paint.setColor(tag.getTextColor());
            canvas.drawText(text, start, end, x + padding, y, paint);
            paint.setColor(color);
        }
    }
}
