/*
 * Binds the pick-inventory OrderProductListActivity, a different class from the order-package one
 * with the same simple name, to its layout. The pull-to-load container, its list, a value text and
 * two plain Views become fields. Only iv_back forwards clicks to onClick(View). unbind nulls the
 * fields, detaches that listener, and throws on a second call.
 */
package com.calretro.cloud.activity.pickinventory;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.R;

public class OrderProductListActivity_ViewBinding implements Unbinder {
  private OrderProductListActivity target;

  private View ivBackView;

  public OrderProductListActivity_ViewBinding(OrderProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderProductListActivity_ViewBinding(final OrderProductListActivity target, View source) {
    this.target = target;

    View view;
    // The container must be a SwipeToLoadLayout and swipe_target a RecyclerView; either mismatch
    // throws while binding.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    // viewProgress and progressBg are checked only as View, so any widget passes, and the activity
    // can use only the View API on them.
    target.viewProgress = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'viewProgress'", View.class);
    target.progressBg = Utils.findRequiredViewAsType(source, R.id.progress_bg, "field 'progressBg'", View.class);
    // iv_back is a click target only; ivBackView is kept solely so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderProductListActivity target = this.target;
    // The first call nulls target, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
    target.tvValue = null;
    target.viewProgress = null;
    target.progressBg = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
