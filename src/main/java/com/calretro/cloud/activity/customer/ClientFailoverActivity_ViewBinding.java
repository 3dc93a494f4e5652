/*
 * Connects ClientFailoverActivity's annotated view fields and its click handler to views in its
 * layout. The constructor looks up each required view by id and assigns eight fields on the
 * activity. It attaches click listeners on five views, and each forwards to the activity's single
 * onClick, which switches on the view id. unbind reverses this, clearing the fields and listeners,
 * and works only once.
 */
package com.calretro.cloud.activity.customer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class ClientFailoverActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; while it is non-null, the bindings are live.
   */
  private ClientFailoverActivity target;

  /**
   * These view references are kept only so that unbind can detach their listeners.
   */
  private View viewIvBack;

  private View viewLinCommit;

  private View viewLinPrincipal;

  private View viewRbShiftout;

  private View viewRbRetain;

  public ClientFailoverActivity_ViewBinding(ClientFailoverActivity target) {
    // Uses the window's decor view as the search root, so every id in the window content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ClientFailoverActivity_ViewBinding(final ClientFailoverActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.tvPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_principal, "field 'tvPrincipal'", TextView.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.cbLinkman = Utils.findRequiredViewAsType(source, R.id.cb_linkman, "field 'cbLinkman'", CheckBox.class);
    target.cbBusiness = Utils.findRequiredViewAsType(source, R.id.cb_business, "field 'cbBusiness'", CheckBox.class);
    target.cbDepartment = Utils.findRequiredViewAsType(source, R.id.cb_department, "field 'cbDepartment'", CheckBox.class);
    target.cbOrder = Utils.findRequiredViewAsType(source, R.id.cb_order, "field 'cbOrder'", CheckBox.class);
    target.linCenter = Utils.findRequiredViewAsType(source, R.id.lin_center, "field 'linCenter'", LinearLayout.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // Debouncing suppresses rapid repeated clicks, which keeps a double tap on commit from sending
    // two transfer requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_commit, "method 'onClick'");
    viewLinCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_principal, "method 'onClick'");
    viewLinPrincipal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_shiftout, "method 'onClick'");
    viewRbShiftout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_retain, "method 'onClick'");
    viewRbRetain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClientFailoverActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrincipal = null;
    target.cbAll = null;
    target.cbLinkman = null;
    target.cbBusiness = null;
    target.cbDepartment = null;
    target.cbOrder = null;
    target.linCenter = null;
    target.linBottom = null;

    // Detaching each listener drops the listener's reference to the activity after unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLinCommit.setOnClickListener(null);
    viewLinCommit = null;
    viewLinPrincipal.setOnClickListener(null);
    viewLinPrincipal = null;
    viewRbShiftout.setOnClickListener(null);
    viewRbShiftout = null;
    viewRbRetain.setOnClickListener(null);
    viewRbRetain = null;
  }
}
