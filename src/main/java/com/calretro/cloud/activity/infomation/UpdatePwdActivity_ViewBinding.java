/*
 * Binds three EditTexts (ed_password, ed_password2 and ed_old_password) and the tv_commit TextView
 * to the activity. It sends taps on tv_commit, iv_back and lin_forget to the activity's single
 * onClick via debouncing listeners. The three private View fields keep the clickable views for
 * unbind, which nulls the four activity fields and detaches all three listeners. It may be called
 * only once.
 */
package com.calretro.cloud.activity.infomation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  /**
   * tv_commit, kept for listener removal in unbind.
   */
  private View view7f0805d4;

  /**
   * iv_back, which is click-only and has no field on the activity.
   */
  private View view7f0801a8;

  /**
   * lin_forget, which is also click-only; without this reference its listener could not be
   * removed.
   */
  private View view7f0801d2;

  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    // Searches from the decor view; the required lookups throw if content is not yet set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
    target.edPassword2 = Utils.findRequiredViewAsType(source, R.id.ed_password2, "field 'edPassword2'", EditText.class);
    target.edOldPassword = Utils.findRequiredViewAsType(source, R.id.ed_old_password, "field 'edOldPassword'", EditText.class);
    // Found once, then cast to TextView for the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view7f0805d4 = view;
    // Each debouncing listener passes the tapped view to onClick and ignores repeat taps until its
    // re-enable post runs. It captures the activity through the final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0801a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_forget, "method 'onClick'");
    view7f0801d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // this.target is checked and then nulled, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPassword = null;
    target.edPassword2 = null;
    target.edOldPassword = null;
    target.tvCommit = null;

    // Removes every listener so none of these views keeps the activity reachable.
    view7f0805d4.setOnClickListener(null);
    view7f0805d4 = null;
    view7f0801a8.setOnClickListener(null);
    view7f0801a8 = null;
    view7f0801d2.setOnClickListener(null);
    view7f0801d2 = null;
  }
}
