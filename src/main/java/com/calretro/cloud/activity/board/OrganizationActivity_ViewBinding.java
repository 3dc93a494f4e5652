/*
 * Binds an OrganizationActivity to its layout by finding two RecyclerViews and assigning them to
 * the activity's fields. It also attaches debounced click listeners to the back, commit and
 * customer views, and all three forward to the activity's single onClick. Those three views are
 * kept in fields so that unbind can detach their listeners, and unbind may run only once.
 */
package com.calretro.cloud.activity.board;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class OrganizationActivity_ViewBinding implements Unbinder {
  private OrganizationActivity target;

  private View view7f0801a8;

  private View view7f080276;

  private View view7f080154;

  public OrganizationActivity_ViewBinding(OrganizationActivity target) {
    // Searches the activity's whole decor view, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrganizationActivity_ViewBinding(final OrganizationActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view is not a RecyclerView, this throws with a message naming
    // the field.
    target.rvCatalogue = Utils.findRequiredViewAsType(source, R.id.rv_catalogue, "field 'rvCatalogue'", RecyclerView.class);
    target.rvOrganization = Utils.findRequiredViewAsType(source, R.id.rv_organization, "field 'rvOrganization'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0801a8 = view;
    // The debouncing listener ignores a repeat click until the main thread has handled the
    // previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_commit, "method 'onClick'");
    view7f080276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All three listeners call the same onClick, and the activity tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ev_customer, "method 'onClick'");
    view7f080154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrganizationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.rvCatalogue = null;
    target.rvOrganization = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // activity.
    view7f0801a8.setOnClickListener(null);
    view7f0801a8 = null;
    view7f080276.setOnClickListener(null);
    view7f080276 = null;
    view7f080154.setOnClickListener(null);
    view7f080154 = null;
  }
}
