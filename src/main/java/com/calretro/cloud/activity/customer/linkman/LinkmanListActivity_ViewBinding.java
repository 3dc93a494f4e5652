/*
 * Binds the contact list screen's search box, swipe-to-load list and title into a
 * LinkmanListActivity, and routes taps on tv_option and iv_back to its onClick(View). unbind()
 * undoes this once, nulling fields and removing both listeners.
 */
package com.calretro.cloud.activity.customer.linkman;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.R;

public class LinkmanListActivity_ViewBinding implements Unbinder {
  private LinkmanListActivity target;

  private View tvOptionView;
  private View ivBackView;

  public LinkmanListActivity_ViewBinding(LinkmanListActivity target) {
    // Searches from the decor view, so the content view must be set first or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public LinkmanListActivity_ViewBinding(final LinkmanListActivity target, View source) {
    this.target = target;

    View view;
    target.evCustomer = Utils.findRequiredViewAsType(source, R.id.ev_customer, "field 'evCustomer'", EditText.class);
    // The RecyclerView is looked up by the id swipe_target and assigned to swipeTarget.
    // swipeToLoadLayout is bound next as the SwipeToLoadLayout library type.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // tv_option becomes both the tvOption field and a click source. Its View is kept separately in
    // tvOptionView for unbind().
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onClick'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    tvOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    LinkmanListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evCustomer = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.tvOption = null;
    target.tvTitle = null;

    // The listeners are removed through the stored views because the activity's fields were just
    // nulled and iv_back has no field.
    tvOptionView.setOnClickListener(null);
    tvOptionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
