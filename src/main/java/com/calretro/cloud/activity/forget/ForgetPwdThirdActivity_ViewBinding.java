/*
 * Binds the two EditTexts ed_password and ed_password2 and the TextView tv_forget_next to the
 * activity's fields. It also gives four views a debouncing click listener that calls the
 * activity's single onClick with the tapped view. The private View fields keep those four views so
 * that unbind can detach their listeners after it clears the activity's fields. unbind may run
 * only once.
 */
package com.calretro.cloud.activity.forget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calretro.cloud.R;

public class ForgetPwdThirdActivity_ViewBinding implements Unbinder {
  private ForgetPwdThirdActivity target;

  /**
   * Kept so unbind can remove each click listener; iv_back, lin_forget and tv_finish are not
   * stored on the activity, so these fields are the only handle to them.
   */
  private View tvForgetNextView;
  private View ivBackView;
  private View linForgetView;
  private View tvFinishView;

  public ForgetPwdThirdActivity_ViewBinding(ForgetPwdThirdActivity target) {
    // Searches the window's decor view, so the activity's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdThirdActivity_ViewBinding(final ForgetPwdThirdActivity target, View source) {
    this.target = target;

    View view;
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
    target.edPassword2 = Utils.findRequiredViewAsType(source, R.id.ed_password2, "field 'edPassword2'", EditText.class);
    // One lookup serves two purposes: the view is cast into the activity's TextView field and also
    // given the listener, so the field and the tappable view are the same object.
    view = Utils.findRequiredView(source, R.id.tv_forget_next, "field 'tvForgetNext' and method 'onClick'");
    target.tvForgetNext = Utils.castView(view, R.id.tv_forget_next, "field 'tvForgetNext'", TextView.class);
    tvForgetNextView = view;
    // The debouncing listener drops a tap that arrives before its re-enable post has run, so a
    // quick double tap reaches onClick once. The listener captures the final target, which is why
    // unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_forget, "method 'onClick'");
    linForgetView = view;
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
    ForgetPwdThirdActivity target = this.target;
    // Nulling this.target first makes a second unbind throw instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPassword = null;
    target.edPassword2 = null;
    target.tvForgetNext = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer keep it reachable.
    tvForgetNextView.setOnClickListener(null);
    tvForgetNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    linForgetView.setOnClickListener(null);
    linForgetView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
