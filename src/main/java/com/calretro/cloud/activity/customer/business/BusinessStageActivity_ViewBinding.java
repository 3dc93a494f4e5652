/*
 * Connects BusinessStageActivity to its layout: it looks up the stage list and the option text
 * view, stores them in the activity's fields, and forwards clicks on tv_option and iv_back to the
 * activity's onClick through debouncing listeners. It keeps the clicked views so unbind can detach
 * their listeners and clear the activity's fields.
 */
package com.calretro.cloud.activity.customer.business;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class BusinessStageActivity_ViewBinding implements Unbinder {
  private BusinessStageActivity target;

  private View tvOptionView;

  private View ivBackView;

  public BusinessStageActivity_ViewBinding(BusinessStageActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessStageActivity_ViewBinding(final BusinessStageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onClick'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    tvOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvBusunessStage = Utils.findRequiredViewAsType(source, R.id.rv_busuness_stage, "field 'rvBusunessStage'", RecyclerView.class);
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
    BusinessStageActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
    target.rvBusunessStage = null;

    tvOptionView.setOnClickListener(null);
    tvOptionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
