/*
 * Binds the finance product detail screen's text fields, scroll view and header views into an
 * EbeiFinanceDetailsActivity, and routes taps on tv_apply_limit and lin_back to its onClick(View)
 * through debounced listeners. unbind() runs once, nulling the eleven fields and detaching both
 * listeners.
 */
package com.calretro.cloud.activity.finance;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calretro.cloud.R;
import com.calretro.cloud.ui.ObservableScrollView;

public class EbeiFinanceDetailsActivity_ViewBinding implements Unbinder {
  private EbeiFinanceDetailsActivity target;

  private View tvApplyLimitView;
  private View linBackView;

  /**
   * Requires the content view to be set already, since lookups start at the decor view.
   */
  public EbeiFinanceDetailsActivity_ViewBinding(EbeiFinanceDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EbeiFinanceDetailsActivity_ViewBinding(final EbeiFinanceDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvMaxLimit = Utils.findRequiredViewAsType(source, R.id.tv_max_limit, "field 'tvMaxLimit'", TextView.class);
    target.tvMinMaxLimit = Utils.findRequiredViewAsType(source, R.id.tv_min_max_limit, "field 'tvMinMaxLimit'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    target.tvMaxMinService = Utils.findRequiredViewAsType(source, R.id.tv_max_min_service, "field 'tvMaxMinService'", TextView.class);
    target.tvFinanceWay = Utils.findRequiredViewAsType(source, R.id.tv_finance_way, "field 'tvFinanceWay'", TextView.class);
    // tv_apply_limit is both the tvApplyLimit field and a click source. tvApplyLimitView keeps the
    // same View for unbind().
    view = Utils.findRequiredView(source, R.id.tv_apply_limit, "field 'tvApplyLimit' and method 'onClick'");
    target.tvApplyLimit = Utils.castView(view, R.id.tv_apply_limit, "field 'tvApplyLimit'", TextView.class);
    tvApplyLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scroll view must be the project's ObservableScrollView type or castView throws.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ObservableScrollView.class);
    // ivBack is a field only and gets no listener. Back taps are handled through lin_back below.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.linHomeTopBg = Utils.findRequiredViewAsType(source, R.id.lin_home_top_bg, "field 'linHomeTopBg'", RelativeLayout.class);
    // lin_back has no activity field, so linBackView is its only reference.
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onClick'");
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EbeiFinanceDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMaxLimit = null;
    target.tvMinMaxLimit = null;
    target.tvRate = null;
    target.tvDeadline = null;
    target.tvMaxMinService = null;
    target.tvFinanceWay = null;
    target.tvApplyLimit = null;
    target.scrollview = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.linHomeTopBg = null;

    // Removing both listeners drops the views' hold on the activity captured by the anonymous
    // listeners.
    tvApplyLimitView.setOnClickListener(null);
    tvApplyLimitView = null;
    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
