/*
 * Binds the order-package OrderProductListActivity to its layout. Five views become activity
 * fields, and tv_option and iv_back forward clicks to the activity's onClick(View) through
 * debouncing listeners. unbind nulls the fields and detaches both listeners, and throws if run
 * twice.
 */
package com.calretro.cloud.activity.order;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calretro.cloud.R;
import com.calretro.cloud.ui.SlideRecyclerView;

public class OrderProductListActivity_ViewBinding implements Unbinder {
  private OrderProductListActivity target;

  private View tvOptionView;
  private View ivBackView;

  public OrderProductListActivity_ViewBinding(OrderProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderProductListActivity_ViewBinding(final OrderProductListActivity target, View source) {
    this.target = target;

    View view;
    // rv_order_product must be a SlideRecyclerView, the app's own list class. A plain RecyclerView
    // under this id fails the type check when binding.
    target.rvOrderProduct = Utils.findRequiredViewAsType(source, R.id.rv_order_product, "field 'rvOrderProduct'", SlideRecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvKind = Utils.findRequiredViewAsType(source, R.id.tv_kind, "field 'tvKind'", TextView.class);
    // tv_option is both a field and a click target, so one lookup serves both and its view is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onClick'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    tvOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // iv_back has no activity field. ivBackView is kept only so unbind can remove its listener.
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
    // The first call nulls target, so calling unbind again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderProduct = null;
    target.tvCount = null;
    target.tvKind = null;
    target.tvOption = null;
    target.tvPrice = null;

    tvOptionView.setOnClickListener(null);
    tvOptionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
