/*
 * Binds OrderSerachActivity to its search layout. The history flow layout, search box, history
 * container and empty-state frame become fields, and the dustbin icon, commit text and back icon
 * send clicks to onClick(View). unbind nulls the six fields, detaches the three listeners, and
 * throws if run a second time.
 */
package com.calretro.cloud.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calretro.cloud.R;
import com.calretro.cloud.ui.SerachFlowLayout;

public class OrderSerachActivity_ViewBinding implements Unbinder {
  private OrderSerachActivity target;

  private View tvOrderDustbinView;
  private View tvCommitView;
  private View ivBackView;

  public OrderSerachActivity_ViewBinding(OrderSerachActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderSerachActivity_ViewBinding(final OrderSerachActivity target, View source) {
    this.target = target;

    View view;
    // history_fl must be a SerachFlowLayout; any other widget under this id fails at bind time.
    target.historyFl = Utils.findRequiredViewAsType(source, R.id.history_fl, "field 'historyFl'", SerachFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order_dustbin, "field 'tvOrderDustbin' and method 'onClick'");
    // tv_order_dustbin must be an ImageView despite its prefix. castView checks the runtime class,
    // so turning it into a TextView in the layout would fail here.
    target.tvOrderDustbin = Utils.castView(view, R.id.tv_order_dustbin, "field 'tvOrderDustbin'", ImageView.class);
    tvOrderDustbinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here ev_order must be an EditText, a stricter check than the TextView check on the order
    // list screen. The two layouts are separate, so each is checked on its own.
    target.evOrder = Utils.findRequiredViewAsType(source, R.id.ev_order, "field 'evOrder'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The history container and the empty-state frame are display-only. No listener is attached,
    // so showing or hiding them is left to the activity.
    target.linHostory = Utils.findRequiredViewAsType(source, R.id.lin_hostory, "field 'linHostory'", LinearLayout.class);
    target.flNothings = Utils.findRequiredViewAsType(source, R.id.fl_nothings, "field 'flNothings'", FrameLayout.class);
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
    // target is cleared before the fields, so a repeated unbind throws instead of running twice.
    OrderSerachActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyFl = null;
    target.tvOrderDustbin = null;
    target.evOrder = null;
    target.tvCommit = null;
    target.linHostory = null;
    target.flNothings = null;

    // All three listeners capture target, so removing them ends the views' hold on the activity.
    tvOrderDustbinView.setOnClickListener(null);
    tvOrderDustbinView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
