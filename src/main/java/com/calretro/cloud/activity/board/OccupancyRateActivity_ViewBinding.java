/*
 * Looks up the occupancy-rate screen's views in a root view, stores them in fields of an
 * OccupancyRateActivity, and routes clicks on three of them to that activity's single onClick
 * method. The constructor does all lookups and listener wiring, and unbind later reverses it by
 * clearing those fields and detaching the listeners. Nothing lives between the two calls except
 * the target and the three clicked views, so unbind depends on the constructor having finished.
 */
package com.calretro.cloud.activity.board;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;
import com.github.mikephil.charting.charts.LineChart;

public class OccupancyRateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound; unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private OccupancyRateActivity target;

  /**
   * The clickable views are kept here, separate from the activity's fields, so unbind can remove
   * their listeners even for views that were never stored on the target.
   */
  private View linOrganizationView;
  private View ivBackView;
  private View linTimeView;

  public OccupancyRateActivity_ViewBinding(OccupancyRateActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public OccupancyRateActivity_ViewBinding(final OccupancyRateActivity target, View source) {
    this.target = target;

    target.mLineChar = Utils.findRequiredViewAsType(source, R.id.mLineChar, "field 'mLineChar'", LineChart.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivTimeRight = Utils.findRequiredViewAsType(source, R.id.iv_time_right, "field 'ivTimeRight'", ImageView.class);
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    View view;
    // One view serves as both a stored field and a click source; the description names both so a
    // missing-view error points at both uses.
    view = Utils.findRequiredView(source, R.id.lin_organization, "field 'linOrganization' and method 'onClick'");
    target.linOrganization = Utils.castView(view, R.id.lin_organization, "field 'linOrganization'", LinearLayout.class);
    linOrganizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view is only wired for clicks and never stored on the target.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_time, "method 'onClick'");
    linTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OccupancyRateActivity target = this.target;
    // Checking and nulling the target before anything else makes a repeated unbind fail fast
    // instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChar = null;
    target.ivTime = null;
    target.tvTime = null;
    target.ivTimeRight = null;
    target.tvDepart = null;
    target.linOrganization = null;

    // Detaching the listeners matters because each anonymous listener captures the target, which
    // the views would otherwise keep referencing.
    linOrganizationView.setOnClickListener(null);
    linOrganizationView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    linTimeView.setOnClickListener(null);
    linTimeView = null;
  }
}
