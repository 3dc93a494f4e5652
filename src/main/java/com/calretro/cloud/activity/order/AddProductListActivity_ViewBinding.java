/*
 * Binds the tv_option TextView, the swipe_target RecyclerView and the SwipeToLoadLayout from the
 * activity's window to its fields. Taps on tv_option and iv_back go to the activity's onClick
 * through debouncing listeners. unbind nulls the three fields and removes both listeners, and a
 * second call throws.
 */
package com.calretro.cloud.activity.order;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.R;

public class AddProductListActivity_ViewBinding implements Unbinder {
  private AddProductListActivity target;

  /**
   * References to the two clickable views, kept so unbind can detach their listeners; iv_back has
   * no activity field.
   */
  private View tvOptionView;
  private View ivBackView;

  public AddProductListActivity_ViewBinding(AddProductListActivity target) {
    // The whole window is searched, so this must follow setting the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public AddProductListActivity_ViewBinding(final AddProductListActivity target, View source) {
    this.target = target;

    View view;
    // The same view becomes the activity's tvOption field and gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onClick'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    tvOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each view is looked up by its own id; a missing id or a view of another type makes the
    // lookup throw, so the layout must keep both.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // iv_back is click-only, and its view lives only in ivBackView.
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
    AddProductListActivity target = this.target;
    // A second unbind throws here, because the first one nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    // Clearing the listeners drops their captured activity reference.
    tvOptionView.setOnClickListener(null);
    tvOptionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
