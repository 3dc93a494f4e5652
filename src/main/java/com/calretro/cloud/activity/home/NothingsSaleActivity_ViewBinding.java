/*
 * Binds the tv_title TextView, the ObservableScrollView, the lin_home_top_bg RelativeLayout and
 * the iv_back ImageView from the activity's window to its fields. It wires iv_commit and lin_back
 * to the activity's onClick through debouncing listeners. unbind nulls the four fields and removes
 * both listeners, and it may be called only once.
 */
package com.calretro.cloud.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calretro.cloud.R;
import com.calretro.cloud.ui.ObservableScrollView;

public class NothingsSaleActivity_ViewBinding implements Unbinder {
  private NothingsSaleActivity target;

  /**
   * These views have no field on the activity; holding them here lets unbind remove their
   * listeners later.
   */
  private View ivCommitView;
  private View linBackView;

  public NothingsSaleActivity_ViewBinding(NothingsSaleActivity target) {
    // Looks views up across the decor view, so setting content must come first or a required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public NothingsSaleActivity_ViewBinding(final NothingsSaleActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ObservableScrollView.class);
    target.linHomeTopBg = Utils.findRequiredViewAsType(source, R.id.lin_home_top_bg, "field 'linHomeTopBg'", RelativeLayout.class);
    // The same lookups as in the operation screen's binding: a missing id or a wrong type stops
    // the constructor with an exception.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_commit, "method 'onClick'");
    ivCommitView = view;
    // The debouncing listener lets one tap through and ignores others until its re-enable post
    // runs, then forwards the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    NothingsSaleActivity target = this.target;
    // Throws on the second call, because this.target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.scrollview = null;
    target.linHomeTopBg = null;
    target.ivBack = null;

    // Dropping the listeners releases their captured reference to the activity.
    ivCommitView.setOnClickListener(null);
    ivCommitView = null;
    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
