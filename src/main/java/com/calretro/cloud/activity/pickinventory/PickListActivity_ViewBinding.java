/*
 * Binds the pick-list screen's views into a PickListActivity and routes taps from eleven views to
 * that activity's single onClick. The constructor looks up each view by id in a source view,
 * assigns the typed fields on the activity, and attaches a debouncing click listener to the
 * clickable ones. It keeps its own reference to every clickable view so that unbind can detach
 * those listeners later. unbind clears the activity's fields and the listeners, and can run only
 * once per binding.
 */
package com.calretro.cloud.activity.pickinventory;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.R;

/**
 * Holds the bound activity plus one reference per clickable view, and all of these are released
 * together in unbind.
 */
public class PickListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null is how a second unbind
   * call is detected.
   */
  private PickListActivity target;

  /**
   * The views in this group carry listeners. They are kept here because unbind must reach each of
   * them to remove its listener, including views that have no field on the activity.
   */
  private View viewLinFiltrate;

  private View viewLinBottom;

  private View viewRbToday;

  private View viewRbSeven;

  private View viewRbOneMonth;

  private View viewIvBack;

  private View viewLinWarehouseDevelop;

  private View viewLinTypeDevelop;

  private View viewLinFiltrateDevelop;

  private View viewTvReset3;

  private View viewTvCommit3;

  /**
   * Uses the window's decor view as the lookup root, so every id below must exist somewhere in the
   * activity's content.
   */
  public PickListActivity_ViewBinding(PickListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The whole binding runs in this constructor, so the layout must already be inflated into source
   * before it is called.
   */
  public PickListActivity_ViewBinding(final PickListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup does not quietly return null: if the id is missing from source, or the
    // view has a different type, ButterKnife throws an exception whose message names the field.
    target.evPick = Utils.findRequiredViewAsType(source, R.id.ev_pick, "field 'evPick'", EditText.class);
    target.ivWarehouseDevelop = Utils.findRequiredViewAsType(source, R.id.iv_warehouse_develop, "field 'ivWarehouseDevelop'", ImageView.class);
    target.ivTypeDevelop = Utils.findRequiredViewAsType(source, R.id.iv_type_develop, "field 'ivTypeDevelop'", ImageView.class);
    target.ivFiltrateDevelop = Utils.findRequiredViewAsType(source, R.id.iv_filtrate_develop, "field 'ivFiltrateDevelop'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // Views that are both a field and a click source are first found as plain Views, then cast, so
    // that one lookup serves the field, the listener and the saved reference.
    view = Utils.findRequiredView(source, R.id.lin_filtrate, "field 'linFiltrate' and method 'onClick'");
    target.linFiltrate = Utils.castView(view, R.id.lin_filtrate, "field 'linFiltrate'", LinearLayout.class);
    viewLinFiltrate = view;
    // DebouncingOnClickListener drops further taps that arrive before its reset is posted back to
    // the main thread, which stops double actions from fast repeated taps. Every listener here
    // calls the same target.onClick, so that method has to tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bottom, "field 'linBottom' and method 'onClick'");
    target.linBottom = Utils.castView(view, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    viewLinBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_today, "field 'rbToday' and method 'onClick'");
    target.rbToday = Utils.castView(view, R.id.rb_today, "field 'rbToday'", RadioButton.class);
    viewRbToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_seven, "field 'rbSeven' and method 'onClick'");
    target.rbSeven = Utils.castView(view, R.id.rb_seven, "field 'rbSeven'", RadioButton.class);
    viewRbSeven = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_one_month, "field 'rbOneMonth' and method 'onClick'");
    target.rbOneMonth = Utils.castView(view, R.id.rb_one_month, "field 'rbOneMonth'", RadioButton.class);
    viewRbOneMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back, the three expand rows, reset and commit are bound for clicks only, so they set no
    // activity field and are reached only through the saved references.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_warehouse_develop, "method 'onClick'");
    viewLinWarehouseDevelop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_type_develop, "method 'onClick'");
    viewLinTypeDevelop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_filtrate_develop, "method 'onClick'");
    viewLinFiltrateDevelop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset3, "method 'onClick'");
    viewTvReset3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit3, "method 'onClick'");
    viewTvCommit3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Order matters: target is read and cleared first, so a repeated call fails at the null check
   * before touching any view.
   */
  @Override
  public void unbind() {
    PickListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released while the activity object itself is
    // still alive.
    target.evPick = null;
    target.ivWarehouseDevelop = null;
    target.ivTypeDevelop = null;
    target.ivFiltrateDevelop = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.spinner = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.linFiltrate = null;
    target.linBottom = null;
    target.rbToday = null;
    target.rbSeven = null;
    target.rbOneMonth = null;

    // Removing the listeners drops the anonymous listener objects, each of which holds the
    // activity through the captured target.
    viewLinFiltrate.setOnClickListener(null);
    viewLinFiltrate = null;
    viewLinBottom.setOnClickListener(null);
    viewLinBottom = null;
    viewRbToday.setOnClickListener(null);
    viewRbToday = null;
    viewRbSeven.setOnClickListener(null);
    viewRbSeven = null;
    viewRbOneMonth.setOnClickListener(null);
    viewRbOneMonth = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLinWarehouseDevelop.setOnClickListener(null);
    viewLinWarehouseDevelop = null;
    viewLinTypeDevelop.setOnClickListener(null);
    viewLinTypeDevelop = null;
    viewLinFiltrateDevelop.setOnClickListener(null);
    viewLinFiltrateDevelop = null;
    viewTvReset3.setOnClickListener(null);
    viewTvReset3 = null;
    viewTvCommit3.setOnClickListener(null);
    viewTvCommit3 = null;
  }
}
