package com.calretro.cloud.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.calretro.cloud.R;

/**
 * A popup built from a layout, shown at the bottom of the screen. The last one built or shown is
 * kept in mPopupWindow, so screens can ask whether it is showing and close it.
 * <p>
 * The builder inflates the layout and hands it to the ViewClickListener, which wires its views.
 * With the dark background on, the screen behind is dimmed to the given alpha while the popup
 * shows.
 */
public class CommonPopWindow {

    public static PopupWindow mPopupWindow;

    private final Builder builder;
    private final Context context;
    private final PopupWindow popupWindow;

    private CommonPopWindow(Builder builder, Context context) {
        this.builder = builder;
        this.context = context;
        View view = LayoutInflater.from(context).inflate(builder.layoutResId, null);
        PopupWindow popupWindow = new PopupWindow(view, builder.width, builder.height, true);
        this.popupWindow = popupWindow;
        popupWindow.setBackgroundDrawable(builder.background);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        if (builder.title != null) {
            TextView tvTitle = view.findViewById(R.id.tv_pop_title);
            if (tvTitle != null) {
                tvTitle.setText(builder.title);
            }
        }
        mPopupWindow = popupWindow;
        if (builder.listener != null) {
            builder.listener.getChildView(popupWindow, view, builder.layoutResId);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Shows the popup along the bottom of the window that holds the given view.
     */
    public CommonPopWindow showAsBottom(View parent) {
        if (builder.darkEnable) {
            setWindowAlpha(builder.alpha);
        }
        mPopupWindow = popupWindow;
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        return this;
    }

    private void setWindowAlpha(float alpha) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class Builder {
        private int layoutResId;
        private String title;
        private Drawable background;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private ViewClickListener listener;
        private boolean darkEnable;
        private float alpha = 0.5f;

        public Builder setView(@LayoutRes int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        /**
         * Text for the layout's title view (id tv_pop_title), if it has one.
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBackgroundDrawable(Drawable background) {
            this.background = background;
            return this;
        }

        /**
         * Width and height in pixels, or MATCH_PARENT / WRAP_CONTENT.
         */
        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setViewOnClickListener(ViewClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setBackgroundDarkEnable(boolean darkEnable) {
            this.darkEnable = darkEnable;
            return this;
        }

        /**
         * The alpha of the screen behind while the popup shows, 0 to 1.
         */
        public Builder setBackgroundAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public CommonPopWindow build(Context context) {
            return new CommonPopWindow(this, context);
        }
    }

    public interface ViewClickListener {
        void getChildView(PopupWindow popupWindow, View view, int layoutResId);
    }
}
