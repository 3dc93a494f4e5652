/*
 * Connects ModifyPhoneActivity's view fields and its click handler to its layout. The constructor
 * looks up each id under a root view and assigns the matching field. For the code link, the commit
 * button and the back icon, it also installs a listener that forwards to target.onClick and keeps
 * that view so unbind can detach the listener. unbind reverses all of this and may be called only
 * once per instance.
 */
package com.calretro.cloud.activity.infomation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  private View view7f0807e7;

  private View view7f0805d4;

  private View view7f0801a8;

  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // When only the activity is given, its window's decor view becomes the root that every id is
    // looked up under.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // These lookups are required: an id missing from the layout, or a view of the wrong type,
    // makes binding fail instead of leaving the field null.
    target.tvOldPhone = Utils.findRequiredViewAsType(source, R.id.tv_old_phone, "field 'tvOldPhone'", TextView.class);
    target.edNewPhone = Utils.findRequiredViewAsType(source, R.id.ed_new_phone, "field 'edNewPhone'", EditText.class);
    target.edVercode = Utils.findRequiredViewAsType(source, R.id.ed_vercode, "field 'edVercode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_vercode, "field 'tvVercode' and method 'onClick'");
    target.tvVercode = Utils.castView(view, R.id.tv_vercode, "field 'tvVercode'", TextView.class);
    view7f0807e7 = view;
    // The listener passes the clicked view itself, so the switch on getId in onClick picks the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edOldPwd = Utils.findRequiredViewAsType(source, R.id.ed_old_pwd, "field 'edOldPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view7f0805d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon has no field; only its click listener is bound, and the view is kept so that
    // listener can be removed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0801a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null is what lets the activity's late network callback see that its
    // views are gone.
    target.tvOldPhone = null;
    target.edNewPhone = null;
    target.edVercode = null;
    target.tvVercode = null;
    target.edOldPwd = null;
    target.tvCommit = null;

    view7f0807e7.setOnClickListener(null);
    view7f0807e7 = null;
    view7f0805d4.setOnClickListener(null);
    view7f0805d4 = null;
    view7f0801a8.setOnClickListener(null);
    view7f0801a8 = null;
  }
}
