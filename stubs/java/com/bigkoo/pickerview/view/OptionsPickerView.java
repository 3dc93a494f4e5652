package com.bigkoo.pickerview.view;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView (not served here): a one-level option
 * picker. {@link #show()} opens a plain dialog listing the options as clickable rows (an
 * option's text is its {@link IPickerViewData#getPickerViewText()} or its toString); clicking
 * one closes the dialog and tells the select listener its index. The last chosen option is
 * drawn in the selected colour; "取消" tells the cancel listener.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final List<T> items = new ArrayList<>();
    private final LinearLayout list;
    private int selected;

    public OptionsPickerView(PickerOptions options) {
        super(options, false);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list, new ScrollView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContent(scroll);
    }

    /** The options to choose from. */
    public void setPicker(List<T> optionsItems) {
        items.clear();
        if (optionsItems != null) {
            items.addAll(optionsItems);
        }
        if (selected >= items.size()) {
            selected = 0;
        }
    }

    public void show() {
        list.removeAllViews();
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(options.contentTextSize * density * Math.max(0f, options.lineSpacingMultiplier - 1f) / 2f)
                + Math.round(8 * density);
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                list.addView(divider(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            final int index = i;
            TextView row = new TextView(context);
            row.setText(textOf(items.get(i)));
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize);
            row.setTextColor(i == selected ? options.textColorCenter : options.textColorOut);
            row.setPadding(padding, padding, padding, padding);
            row.setClickable(true);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected = index;
                    dismiss();
                    if (OptionsPickerView.this.options.optionsSelectListener != null) {
                        OptionsPickerView.this.options.optionsSelectListener.onOptionsSelect(index, 0, 0, null);
                    }
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        showDialog();
    }

    private static String textOf(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }
}
