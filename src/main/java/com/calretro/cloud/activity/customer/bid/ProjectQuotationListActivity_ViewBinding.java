/*
 * Binds ProjectQuotationListActivity's title, its swipe_target RecyclerView and its
 * SwipeToLoadLayout from the window's decor view, and sends clicks on iv_back and iv_scan to the
 * activity's onClick, which tells them apart by view id. unbind nulls the three fields, detaches
 * both listeners and throws on a second call.
 */
package com.calretro.cloud.activity.customer.bid;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.R;

public class ProjectQuotationListActivity_ViewBinding implements Unbinder {
  private ProjectQuotationListActivity target;

  private View ivBackView;
  private View ivScanView;

  public ProjectQuotationListActivity_ViewBinding(ProjectQuotationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectQuotationListActivity_ViewBinding(final ProjectQuotationListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    // Required lookup: a layout lacking swipeToLoadLayout, or holding another view type there,
    // fails here with an exception naming the field.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Both buttons share one onClick; the debouncing wrapper ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectQuotationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    // The two views are kept in fields only so their listeners can be detached here, releasing the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
