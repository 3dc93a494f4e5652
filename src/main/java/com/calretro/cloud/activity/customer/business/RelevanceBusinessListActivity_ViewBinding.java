/*
 * Connects RelevanceBusinessListActivity to its layout. It looks up the three bound views by id,
 * stores them in the activity's fields, and sends back and add-business taps to the activity's
 * onClick through debouncing listeners. unbind undoes all of this, and an instance can be unbound
 * only once.
 */
package com.calretro.cloud.activity.customer.business;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class RelevanceBusinessListActivity_ViewBinding implements Unbinder {
  private RelevanceBusinessListActivity target;

  private View ivBackView;

  private View linAddBusinessView;

  public RelevanceBusinessListActivity_ViewBinding(RelevanceBusinessListActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public RelevanceBusinessListActivity_ViewBinding(final RelevanceBusinessListActivity target,
      View source) {
    this.target = target;

    View view;
    target.evOrder = Utils.findRequiredViewAsType(source, R.id.ev_order, "field 'evOrder'", EditText.class);
    target.rvBusiness = Utils.findRequiredViewAsType(source, R.id.rv_business, "field 'rvBusiness'", RecyclerView.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    // The two clickable views are kept in fields only so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_add_business, "method 'onClick'");
    linAddBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RelevanceBusinessListActivity target = this.target;
    // A null target marks the binding as already cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evOrder = null;
    target.rvBusiness = null;
    target.linBottom = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    linAddBusinessView.setOnClickListener(null);
    linAddBusinessView = null;
  }
}
