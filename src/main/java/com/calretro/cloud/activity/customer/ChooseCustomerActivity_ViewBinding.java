/*
 * Binds ChooseCustomerActivity's option button, search field and pull-to-load list to the activity
 * with ButterKnife, and sends option and back taps to its onClick(View). Lookups fail at once with
 * IllegalStateException if an ID is missing or has the wrong type. unbind() reverses the
 * assignments and the listeners, and it throws on a second call.
 */
package com.calretro.cloud.activity.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.R;

public class ChooseCustomerActivity_ViewBinding implements Unbinder {
  private ChooseCustomerActivity target;

  /**
   * Kept so that unbind() can detach both listeners. iv_back can be reached only through this
   * field.
   */
  private View tvOptionView;
  private View ivBackView;

  public ChooseCustomerActivity_ViewBinding(ChooseCustomerActivity target) {
    // Needs setContentView to have run first, because the views are searched for under the
    // window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCustomerActivity_ViewBinding(final ChooseCustomerActivity target, View source) {
    this.target = target;

    View view;
    // tv_option is found once and serves both as the stored TextView and as the host of the
    // listener, so the two bindings share one lookup.
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onClick'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    tvOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining three fields are display-only and get no listener.
    target.evOrder = Utils.findRequiredViewAsType(source, R.id.ev_order, "field 'evOrder'", EditText.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Debounced like the option button, so a quick double tap on back reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() throw at the null check.
    this.target = null;

    target.tvOption = null;
    target.evOrder = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    // The listeners captured the activity, so detaching them prevents the views from keeping it
    // reachable.
    tvOptionView.setOnClickListener(null);
    tvOptionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
