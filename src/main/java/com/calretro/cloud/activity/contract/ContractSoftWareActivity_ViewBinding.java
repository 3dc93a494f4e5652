/*
 * Connects the activity's annotated fields and click handler to views in its layout, and later
 * detaches them. The constructor looks up each required view by id, casts it to the field's type
 * and assigns it. It also gives the five clickable views debouncing listeners, and all of them
 * forward to target.onClick. unbind() clears the fields and listeners and may run only once; a
 * second call throws.
 */
package com.calretro.cloud.activity.contract;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class ContractSoftWareActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; a null here is how a repeated unbind is detected.
   */
  private ContractSoftWareActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View tvRntryofbadView;
  private View ivBackView;
  private View linCommitView;
  private View linClearingView;
  private View linCollectionDaysView;

  public ContractSoftWareActivity_ViewBinding(ContractSoftWareActivity target) {
    // When only the activity is given, views are searched from its window's decor view, which
    // covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public ContractSoftWareActivity_ViewBinding(final ContractSoftWareActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the description string
    // names the field in that error.
    target.rvHkpz = Utils.findRequiredViewAsType(source, R.id.rv_hkpz, "field 'rvHkpz'", RecyclerView.class);
    // tv_rntryofbad is both a field and a click target, so the view is found once, cast for the
    // field and kept for its listener.
    View view = Utils.findRequiredView(source, R.id.tv_rntryofbad, "field 'tvRntryofbad' and method 'onClick'");
    target.tvRntryofbad = Utils.castView(view, R.id.tv_rntryofbad, "field 'tvRntryofbad'", TextView.class);
    tvRntryofbadView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession before passing the
    // view on to the activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReceivableDate = Utils.findRequiredViewAsType(source, R.id.tv_receivable_date, "field 'tvReceivableDate'", TextView.class);
    target.tvReceivable = Utils.findRequiredViewAsType(source, R.id.tv_receivable, "field 'tvReceivable'", TextView.class);
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
    target.tvRefunded = Utils.findRequiredViewAsType(source, R.id.tv_refunded, "field 'tvRefunded'", TextView.class);
    target.tvBadDebt = Utils.findRequiredViewAsType(source, R.id.tv_badDebt, "field 'tvBadDebt'", TextView.class);
    target.tvClearing = Utils.findRequiredViewAsType(source, R.id.tv_clearing, "field 'tvClearing'", TextView.class);
    target.etReceivableAmount = Utils.findRequiredViewAsType(source, R.id.et_receivable_amount, "field 'etReceivableAmount'", EditText.class);
    target.tvCollectionDays = Utils.findRequiredViewAsType(source, R.id.tv_collection_days, "field 'tvCollectionDays'", TextView.class);
    target.etRemart = Utils.findRequiredViewAsType(source, R.id.et_remart, "field 'etRemart'", EditText.class);
    // The back, commit, settlement and date views get no field; only their listeners are attached
    // and their views kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_commit, "method 'onClick'");
    linCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_clearing, "method 'onClick'");
    linClearingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_collection_days, "method 'onClick'");
    linCollectionDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractSoftWareActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are dropped so the activity no longer holds its views after unbinding.
    target.rvHkpz = null;
    target.tvRntryofbad = null;
    target.tvReceivableDate = null;
    target.tvReceivable = null;
    target.tvWelcome = null;
    target.tvRefunded = null;
    target.tvBadDebt = null;
    target.tvClearing = null;
    target.etReceivableAmount = null;
    target.tvCollectionDays = null;
    target.etRemart = null;

    // Each listener is removed before its view reference is dropped, because every listener holds
    // the activity.
    tvRntryofbadView.setOnClickListener(null);
    tvRntryofbadView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    linCommitView.setOnClickListener(null);
    linCommitView = null;
    linClearingView.setOnClickListener(null);
    linClearingView = null;
    linCollectionDaysView.setOnClickListener(null);
    linCollectionDaysView = null;
  }
}
