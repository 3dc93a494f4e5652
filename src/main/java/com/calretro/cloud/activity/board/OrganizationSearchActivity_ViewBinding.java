/*
 * Binds OrganizationSearchActivity's list, search box and catalogue label to its fields. It also
 * routes back and commit clicks through debounced listeners to the activity's onClick. unbind
 * nulls those fields and detaches both listeners, and it throws if called a second time.
 */
package com.calretro.cloud.activity.board;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class OrganizationSearchActivity_ViewBinding implements Unbinder {
  private OrganizationSearchActivity target;

  private View view7f0801a8;

  private View view7f080276;

  public OrganizationSearchActivity_ViewBinding(OrganizationSearchActivity target) {
    // Looks views up in the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrganizationSearchActivity_ViewBinding(final OrganizationSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvOrganization = Utils.findRequiredViewAsType(source, R.id.rv_organization, "field 'rvOrganization'", RecyclerView.class);
    // Throws if the view with this id is not an EditText, and the error message names the field.
    target.evCustomer = Utils.findRequiredViewAsType(source, R.id.ev_customer, "field 'evCustomer'", EditText.class);
    target.tvCatalogue = Utils.findRequiredViewAsType(source, R.id.tv_catalogue, "field 'tvCatalogue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0801a8 = view;
    // The debounced listener lets a rapid double tap reach onClick only once.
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
  }

  @Override
  public void unbind() {
    OrganizationSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind throw.
    this.target = null;

    target.rvOrganization = null;
    target.evCustomer = null;
    target.tvCatalogue = null;

    // Detaching the listeners releases the activity reference held by each anonymous listener.
    view7f0801a8.setOnClickListener(null);
    view7f0801a8 = null;
    view7f080276.setOnClickListener(null);
    view7f080276 = null;
  }
}
