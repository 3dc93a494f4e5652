/*
 * Binds the views of a follow-up details screen to the fields of a FollowUpDetailsActivity and
 * routes clicks on six of those views to the activity's single onClick method, using ButterKnife's
 * Unbinder contract. The constructor must run after the activity's layout is set, since it looks
 * up every view by id from a root view. Six clicked views are also stored here so that unbind can
 * detach their listeners. unbind may be called only once; it nulls the activity's view fields and
 * drops this object's references.
 */
package com.calretro.cloud.activity.customer.followup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class FollowUpDetailsActivity_ViewBinding implements Unbinder {
  private FollowUpDetailsActivity target;

  /**
   * Each of these six fields keeps one clicked view only so unbind can remove its listener. Views
   * that are not clicked are held only by the activity's fields.
   */
  private View tvFollowUpContentView;

  private View ivBackView;

  private View ivWriteView;

  private View relBusinessView;

  private View relLinkmanView;

  private View linCustomerNameView;

  public FollowUpDetailsActivity_ViewBinding(FollowUpDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id below is searched across the
    // whole window's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup uses a required-view helper, which throws with the quoted field or method
   * description if an id is missing. Binding therefore fails at the first missing view instead of
   * leaving a field null.
   */
  public FollowUpDetailsActivity_ViewBinding(final FollowUpDetailsActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddName = Utils.findRequiredViewAsType(source, R.id.tv_add_name, "field 'tvAddName'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvFollowUpType = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_type, "field 'tvFollowUpType'", TextView.class);
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
    target.tvFollowUpBusiness = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_business, "field 'tvFollowUpBusiness'", TextView.class);
    target.tvFollowUpName = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_name, "field 'tvFollowUpName'", TextView.class);
    View view;
    // This id is both a field and a click target, so the view is looked up once. It is then cast
    // to TextView for the field and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.tv_follow_up_content, "field 'tvFollowUpContent' and method 'onClick'");
    target.tvFollowUpContent = Utils.castView(view, R.id.tv_follow_up_content, "field 'tvFollowUpContent'", TextView.class);
    tvFollowUpContentView = view;
    // Each click listener is a DebouncingOnClickListener, so a click arriving before the previous
    // debounced click's reset has run is dropped rather than passed to onClick. All six listeners
    // forward the clicked view, so onClick must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvFillowupImage = Utils.findRequiredViewAsType(source, R.id.rv_fillowup_image, "field 'rvFillowupImage'", RecyclerView.class);
    target.tvSignInTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_time, "field 'tvSignInTime'", TextView.class);
    target.tvSignInAddress = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_address, "field 'tvSignInAddress'", TextView.class);
    target.tvSignOutTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_out_time, "field 'tvSignOutTime'", TextView.class);
    target.tvSignOutAddress = Utils.findRequiredViewAsType(source, R.id.tv_sign_out_address, "field 'tvSignOutAddress'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    // view3 and view2 are bound as plain View with no cast, so any view type under these ids is
    // accepted.
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.tvLinkman = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'tvLinkman'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.rvFollowup = Utils.findRequiredViewAsType(source, R.id.rv_followup, "field 'rvFollowup'", RecyclerView.class);
    target.linSignOut = Utils.findRequiredViewAsType(source, R.id.lin_sign_out, "field 'linSignOut'", LinearLayout.class);
    target.linLocation = Utils.findRequiredViewAsType(source, R.id.lin_location, "field 'linLocation'", LinearLayout.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
    target.flNothings = Utils.findRequiredViewAsType(source, R.id.fl_nothings, "field 'flNothings'", FrameLayout.class);
    target.tvFollowTime = Utils.findRequiredViewAsType(source, R.id.tv_follow_time, "field 'tvFollowTime'", TextView.class);
    // This view and the four after it are bound only for clicks; the activity has no field for
    // them, so this object holds their only reference here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_write, "method 'onClick'");
    ivWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_business, "method 'onClick'");
    relBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_linkman, "method 'onClick'");
    relLinkmanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_customer_name, "method 'onClick'");
    linCustomerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FollowUpDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call fails, even one made
    // after an exception in the steps below.
    this.target = null;

    target.tvTitle = null;
    target.tvAddName = null;
    target.tvCustomerName = null;
    target.tvFollowUpType = null;
    target.tvAddTime = null;
    target.tvFollowUpBusiness = null;
    target.tvFollowUpName = null;
    target.tvFollowUpContent = null;
    target.rvFillowupImage = null;
    target.tvSignInTime = null;
    target.tvSignInAddress = null;
    target.tvSignOutTime = null;
    target.tvSignOutAddress = null;
    target.tvTotalTime = null;
    target.tvBusiness = null;
    target.view3 = null;
    target.tvLinkman = null;
    target.view2 = null;
    target.rvFollowup = null;
    target.linSignOut = null;
    target.linLocation = null;
    target.ivNothing = null;
    target.tvNothing = null;
    target.flNothings = null;
    target.tvFollowTime = null;

    // Each listener closes over the activity, so it is removed before the view reference is
    // dropped. Otherwise a view that outlives the binding would keep the activity reachable.
    tvFollowUpContentView.setOnClickListener(null);
    tvFollowUpContentView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivWriteView.setOnClickListener(null);
    ivWriteView = null;
    relBusinessView.setOnClickListener(null);
    relBusinessView = null;
    relLinkmanView.setOnClickListener(null);
    relLinkmanView = null;
    linCustomerNameView.setOnClickListener(null);
    linCustomerNameView = null;
  }
}
