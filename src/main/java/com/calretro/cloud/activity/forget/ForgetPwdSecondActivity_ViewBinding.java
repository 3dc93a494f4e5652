/*
 * Wires the second reset screen's views for ButterKnife. The constructor looks up each required
 * view in the source view, assigns it to the activity's field, and attaches click listeners that
 * forward to the activity's onClick. unbind reverses this by clearing the fields and listeners.
 * The one-argument constructor uses the window's decor view as the source.
 */
package com.calretro.cloud.activity.forget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class ForgetPwdSecondActivity_ViewBinding implements Unbinder {
  /**
   * target stays non-null until unbind, and its null state marks the bindings as cleared.
   */
  private ForgetPwdSecondActivity target;

  /**
   * These views are kept only so that unbind can detach their click listeners.
   */
  private View tvVercodeView;
  private View tvForgetNextView;
  private View ivBackView;
  private View tvFinishView;

  public ForgetPwdSecondActivity_ViewBinding(ForgetPwdSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdSecondActivity_ViewBinding(final ForgetPwdSecondActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the given description if the layout lacks the id. Here the view serves
    // both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_vercode, "field 'tvVercode' and method 'onClick'");
    target.tvVercode = Utils.castView(view, R.id.tv_vercode, "field 'tvVercode'", TextView.class);
    tvVercodeView = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before the first one
    // has been handled, then passes the view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edVercode = Utils.findRequiredViewAsType(source, R.id.ed_vercode, "field 'edVercode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_next, "field 'tvForgetNext' and method 'onClick'");
    target.tvForgetNext = Utils.castView(view, R.id.tv_forget_next, "field 'tvForgetNext'", TextView.class);
    tvForgetNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Back and finish are bound only for clicks, so no activity field receives them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdSecondActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVercode = null;
    target.edVercode = null;
    target.tvForgetNext = null;
    target.tvPhone = null;
    target.tvName = null;

    // Detaching the listeners stops clicks from reaching an activity whose view fields are now
    // null.
    tvVercodeView.setOnClickListener(null);
    tvVercodeView = null;
    tvForgetNextView.setOnClickListener(null);
    tvForgetNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
