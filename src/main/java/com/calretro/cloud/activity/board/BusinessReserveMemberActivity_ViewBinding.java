/*
 * Binds the views of BusinessReserveMemberActivity's layout to the activity's fields with
 * ButterKnife, and routes four click targets to the activity's single onClick(View) method. The
 * constructor looks up nine views by resource ID and assigns them straight into the activity. It
 * then installs a debouncing click listener on each clickable view, and unbind() reverses both
 * steps. The binding has to be built after the activity's layout is in place, and unbind() may run
 * only once because a second call throws.
 */
package com.calretro.cloud.activity.board;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.R;

public class BusinessReserveMemberActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(). unbind() reads a null here as a sign that the
   * bindings were already cleared.
   */
  private BusinessReserveMemberActivity target;

  /**
   * These four clickable views have no field on the activity, so the binding keeps its own
   * references to detach their listeners later.
   */
  private View ivBackView;
  private View linBusinessView;
  private View linTimeView;
  private View linOrganizationView;

  public BusinessReserveMemberActivity_ViewBinding(BusinessReserveMemberActivity target) {
    // Searches from the window's decor view, so this form finds the views only once setContentView
    // has filled the window.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessReserveMemberActivity_ViewBinding(final BusinessReserveMemberActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the ID is missing from the layout or the view
    // is not of the requested class, and the quoted text names the field in that message. A
    // failure partway leaves the fields bound before it already set.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivBusiness = Utils.findRequiredViewAsType(source, R.id.iv_business, "field 'ivBusiness'", ImageView.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivBusinessRight = Utils.findRequiredViewAsType(source, R.id.iv_business_right, "field 'ivBusinessRight'", ImageView.class);
    target.ivTimeRight = Utils.findRequiredViewAsType(source, R.id.iv_time_right, "field 'ivTimeRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable has run on the
    // main thread, so a fast double tap on back calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, so that method must tell the views apart by
        // the View passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_business, "method 'onClick'");
    linBusinessView = view;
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
    view = Utils.findRequiredView(source, R.id.lin_organization, "method 'onClick'");
    linOrganizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessReserveMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated call fail at the check above instead
    // of touching fields that are already null.
    this.target = null;

    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivBusiness = null;
    target.tvBusiness = null;
    target.tvDepart = null;
    target.ivTime = null;
    target.tvTime = null;
    target.ivBusinessRight = null;
    target.ivTimeRight = null;

    // Each anonymous listener captures the activity, so removing it stops a lingering view from
    // keeping the destroyed activity in memory.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    linBusinessView.setOnClickListener(null);
    linBusinessView = null;
    linTimeView.setOnClickListener(null);
    linTimeView = null;
    linOrganizationView.setOnClickListener(null);
    linOrganizationView = null;
  }
}
