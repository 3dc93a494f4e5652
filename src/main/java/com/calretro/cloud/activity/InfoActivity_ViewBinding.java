/*
 * Connects InfoActivity's six view fields and six tap targets to a root view, and later undoes
 * both. The constructor looks each view up by id, stores it in the target's field or in one of the
 * view fields here, and gives each tap target a listener that forwards to target.onClick. unbind
 * must follow construction exactly once: it drops the target, clears its fields and detaches every
 * listener.
 */
package com.calretro.cloud.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class InfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; its being null marks the binding as already cleared.
   */
  private InfoActivity target;

  /**
   * Each tap target is kept so unbind can detach its listener later.
   */
  private View view7f0802cc;

  private View view7f0802cf;

  private View view7f0802cd;

  private View view7f0802d0;

  private View view7f0802ce;

  private View view7f0801a8;

  public InfoActivity_ViewBinding(InfoActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the stated class,
    // naming the field in the message.
    target.ivInfoHead = Utils.findRequiredViewAsType(source, R.id.iv_info_head, "field 'ivInfoHead'", ImageView.class);
    target.tvInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_info_phone, "field 'tvInfoPhone'", TextView.class);
    target.tvInfoName = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'tvInfoName'", TextView.class);
    target.tvInfoSex = Utils.findRequiredViewAsType(source, R.id.tv_info_sex, "field 'tvInfoSex'", TextView.class);
    target.tvInfoOrganization = Utils.findRequiredViewAsType(source, R.id.tv_info_organization, "field 'tvInfoOrganization'", TextView.class);
    target.tvUserHead = Utils.findRequiredViewAsType(source, R.id.tv_user_head, "field 'tvUserHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_info_head, "method 'onClick'");
    view7f0802cc = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_info_phone, "method 'onClick'");
    view7f0802cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_info_name, "method 'onClick'");
    view7f0802cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_info_sex, "method 'onClick'");
    view7f0802d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_info_organization, "method 'onClick'");
    view7f0802ce = view;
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
  }

  @Override
  public void unbind() {
    InfoActivity target = this.target;
    // A second unbind throws here instead of failing later on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the binding no longer holds the activity.
    this.target = null;

    target.ivInfoHead = null;
    target.tvInfoPhone = null;
    target.tvInfoName = null;
    target.tvInfoSex = null;
    target.tvInfoOrganization = null;
    target.tvUserHead = null;

    // Removing the listeners means the views no longer reach back to the activity through them.
    view7f0802cc.setOnClickListener(null);
    view7f0802cc = null;
    view7f0802cf.setOnClickListener(null);
    view7f0802cf = null;
    view7f0802cd.setOnClickListener(null);
    view7f0802cd = null;
    view7f0802d0.setOnClickListener(null);
    view7f0802d0 = null;
    view7f0802ce.setOnClickListener(null);
    view7f0802ce = null;
    view7f0801a8.setOnClickListener(null);
    view7f0801a8 = null;
  }
}
