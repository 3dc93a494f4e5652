/*
 * Binds ForgetPwdActivity's views and click handlers the way ButterKnife does. The constructor
 * finds each view in the source tree, assigns the activity's @BindView fields, and sends clicks on
 * four views to target.onClick through DebouncingOnClickListener. It keeps those four clicked
 * views so that unbind can detach their listeners and null the activity's fields. unbind works
 * only once; a second call throws IllegalStateException.
 */
package com.calretro.cloud.activity.forget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * Kept only so unbind can remove the listeners from these views.
   */
  private View ivCodeClickView;
  private View tvForgetNextClickView;
  private View linForgetClickView;
  private View ivBackClickView;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // The one-argument form searches the window's decor view, so the activity's layout must
    // already be set, as ForgetPwdActivity does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string goes into that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onClick'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    ivCodeClickView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_next, "field 'tvForgetNext' and method 'onClick'");
    target.tvForgetNext = Utils.castView(view, R.id.tv_forget_next, "field 'tvForgetNext'", TextView.class);
    tvForgetNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edForgetUsername = Utils.findRequiredViewAsType(source, R.id.ed_forget_username, "field 'edForgetUsername'", EditText.class);
    target.edForgetVercode = Utils.findRequiredViewAsType(source, R.id.ed_forget_vercode, "field 'edForgetVercode'", EditText.class);
    // lin_forget and iv_back have no field in the activity, so only their click listeners are
    // bound.
    view = Utils.findRequiredView(source, R.id.lin_forget, "method 'onClick'");
    linForgetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the guard above.
    this.target = null;

    target.ivCode = null;
    target.tvForgetNext = null;
    target.edForgetUsername = null;
    target.edForgetVercode = null;

    // Removing the listeners stops these views from holding a reference to the activity through
    // the anonymous listeners.
    ivCodeClickView.setOnClickListener(null);
    ivCodeClickView = null;
    tvForgetNextClickView.setOnClickListener(null);
    tvForgetNextClickView = null;
    linForgetClickView.setOnClickListener(null);
    linForgetClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
