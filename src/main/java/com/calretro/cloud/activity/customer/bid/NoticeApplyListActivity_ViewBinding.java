/*
 * Connects NoticeApplyListActivity's annotated fields and click handler to views found under a
 * root view, and undoes that on unbind. The constructor looks up each required view by id, casts
 * it to its field type and assigns it on the activity. It then gives the back button and the four
 * tab rows listeners that forward to the activity's onClick. unbind clears the activity's fields,
 * removes those listeners, and may run only once per binding.
 */
package com.calretro.cloud.activity.customer.bid;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.R;

public class NoticeApplyListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as cleared.
     */
    private NoticeApplyListActivity target;

    /**
     * The clicked views are kept so unbind can detach their listeners.
     */
    private View viewIvBack;
    private View viewLinOrder1;
    private View viewLinOrder2;
    private View viewLinOrder3;
    private View viewLinOrder4;

    public NoticeApplyListActivity_ViewBinding(NoticeApplyListActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // when binding.
        this(target, target.getWindow().getDecorView());
    }

    public NoticeApplyListActivity_ViewBinding(final NoticeApplyListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if the id is absent or the
        // view has the wrong type.
        target.evNotice = Utils.findRequiredViewAsType(source, R.id.ev_notice, "field 'evNotice'", EditText.class);
        target.tvNotice1 = Utils.findRequiredViewAsType(source, R.id.tv_notice1, "field 'tvNotice1'", TextView.class);
        target.tvNotice2 = Utils.findRequiredViewAsType(source, R.id.tv_notice2, "field 'tvNotice2'", TextView.class);
        target.tvNotice3 = Utils.findRequiredViewAsType(source, R.id.tv_notice3, "field 'tvNotice3'", TextView.class);
        target.tvNotice4 = Utils.findRequiredViewAsType(source, R.id.tv_notice4, "field 'tvNotice4'", TextView.class);
        target.ivNotice1 = Utils.findRequiredViewAsType(source, R.id.iv_notice1, "field 'ivNotice1'", ImageView.class);
        target.ivNotice2 = Utils.findRequiredViewAsType(source, R.id.iv_notice2, "field 'ivNotice2'", ImageView.class);
        target.ivNotice3 = Utils.findRequiredViewAsType(source, R.id.iv_notice3, "field 'ivNotice3'", ImageView.class);
        target.ivNotice4 = Utils.findRequiredViewAsType(source, R.id.iv_notice4, "field 'ivNotice4'", ImageView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        viewIvBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap runs onClick once.
        viewIvBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewLinOrder1 = Utils.findRequiredView(source, R.id.lin_order1, "method 'onClick'");
        viewLinOrder1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewLinOrder2 = Utils.findRequiredView(source, R.id.lin_order2, "method 'onClick'");
        viewLinOrder2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewLinOrder3 = Utils.findRequiredView(source, R.id.lin_order3, "method 'onClick'");
        viewLinOrder3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewLinOrder4 = Utils.findRequiredView(source, R.id.lin_order4, "method 'onClick'");
        viewLinOrder4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NoticeApplyListActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the binding no longer refers to the activity.
        this.target = null;

        target.evNotice = null;
        target.tvNotice1 = null;
        target.tvNotice2 = null;
        target.tvNotice3 = null;
        target.tvNotice4 = null;
        target.ivNotice1 = null;
        target.ivNotice2 = null;
        target.ivNotice3 = null;
        target.ivNotice4 = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;

        // Removing the listeners drops the views' references to the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLinOrder1.setOnClickListener(null);
        viewLinOrder1 = null;
        viewLinOrder2.setOnClickListener(null);
        viewLinOrder2 = null;
        viewLinOrder3.setOnClickListener(null);
        viewLinOrder3 = null;
        viewLinOrder4.setOnClickListener(null);
        viewLinOrder4 = null;
    }
}
