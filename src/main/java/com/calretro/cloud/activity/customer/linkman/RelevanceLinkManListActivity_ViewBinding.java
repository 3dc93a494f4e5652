/*
 * Connects the search box, the list and the option button of the contact-picking layout to the
 * activity's fields, and sends clicks on three views to its onClick, which tells them apart by id.
 * The constructor throws if any id is absent or of the wrong type. unbind clears the fields and
 * detaches the listeners, and a second call throws.
 */
package com.calretro.cloud.activity.customer.linkman;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class RelevanceLinkManListActivity_ViewBinding implements Unbinder {
  private RelevanceLinkManListActivity target;

  private View tvOptionView;

  private View ivBackView;

  private View linAddLinkmanView;

  @UiThread
  public RelevanceLinkManListActivity_ViewBinding(RelevanceLinkManListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelevanceLinkManListActivity_ViewBinding(final RelevanceLinkManListActivity target,
      View source) {
    this.target = target;

    // tv_option is both a field and a click target; iv_back and lin_add_linkman are only click
    // targets, and their views are kept solely so unbind can detach the listeners.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onClick'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    tvOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.evOrder = Utils.findRequiredViewAsType(source, R.id.ev_order, "field 'evOrder'", EditText.class);
    target.rvLinkman = Utils.findRequiredViewAsType(source, R.id.rv_linkman, "field 'rvLinkman'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_add_linkman, "method 'onClick'");
    linAddLinkmanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RelevanceLinkManListActivity target = this.target;
    // Guards against a second unbind; the activity's onDestroy calls unbind once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
    target.evOrder = null;
    target.rvLinkman = null;

    // Detaching drops the listeners, which capture the activity, so the views no longer keep it
    // reachable.
    tvOptionView.setOnClickListener(null);
    tvOptionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    linAddLinkmanView.setOnClickListener(null);
    linAddLinkmanView = null;
  }
}
