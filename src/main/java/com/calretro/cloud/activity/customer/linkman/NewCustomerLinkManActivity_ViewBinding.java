/*
 * Connects the views of the new-contact layout to the fields of NewCustomerLinkManActivity and
 * sends their clicks to that activity's single onClick method. The constructor looks up each view
 * by resource id inside the source view, casts it to the field's declared type and stores it on
 * the target. For each clickable view it also keeps its own reference and attaches a listener that
 * forwards to target.onClick. unbind reverses both steps: it clears the target's fields and
 * detaches every listener, and it can succeed only once per binding.
 */
package com.calretro.cloud.activity.customer.linkman;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;
import com.calretro.cloud.ui.SerachFlowLayout;

/**
 * Holds the bound activity until unbind, plus one reference for each of the eleven clickable
 * views, so their listeners can be removed even where the activity stores no field for the view.
 */
public class NewCustomerLinkManActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is what marks the binding as already cleared.
   */
  private NewCustomerLinkManActivity target;

  private View ivLinkmanHeadView;

  private View linOrgNameView;

  private View linDepartmentsView;

  private View tvCommitNewView;

  private View tvCommitView;

  private View ivPicDeleteView;

  /**
   * This field and the next four hold views that are only click targets; the activity has no field
   * for them, so these references are the only way to detach their listeners later.
   */
  private View ivBackView;

  private View tvPortrayalView;

  private View linDutuiesView;

  private View linPolicymakerView;

  private View linLinkmanSexView;

  @UiThread
  public NewCustomerLinkManActivity_ViewBinding(NewCustomerLinkManActivity target) {
    // Searches the whole window's decor view, so the activity's content layout must already be set
    // when this runs, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCustomerLinkManActivity_ViewBinding(final NewCustomerLinkManActivity target,
      View source) {
    // Stored first because unbind reads it to clear the fields and to detect a repeated unbind.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that exception's message.
    target.tvDepartments = Utils.findRequiredViewAsType(source, R.id.tv_departments, "field 'tvDepartments'", TextView.class);
    target.tvDutuies = Utils.findRequiredViewAsType(source, R.id.tv_dutuies, "field 'tvDutuies'", TextView.class);
    target.tvPolicymaker = Utils.findRequiredViewAsType(source, R.id.tv_policymaker, "field 'tvPolicymaker'", TextView.class);
    target.etLinkmanName = Utils.findRequiredViewAsType(source, R.id.et_linkman_name, "field 'etLinkmanName'", EditText.class);
    target.etLinkmanPhone = Utils.findRequiredViewAsType(source, R.id.et_linkman_phone, "field 'etLinkmanPhone'", EditText.class);
    target.tvLinkmanSex = Utils.findRequiredViewAsType(source, R.id.tv_linkman_sex, "field 'tvLinkmanSex'", TextView.class);
    // The view is found as a plain View and cast separately because it serves as both a field and
    // a click target; the description names both for the error message.
    View view = Utils.findRequiredView(source, R.id.iv_linkman_head, "field 'ivLinkmanHead' and method 'onClick'");
    target.ivLinkmanHead = Utils.castView(view, R.id.iv_linkman_head, "field 'ivLinkmanHead'", ImageView.class);
    ivLinkmanHeadView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // delivered, then calls doClick, which hands the view to the activity's shared onClick so it
    // can branch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.sfTag = Utils.findRequiredViewAsType(source, R.id.sf_tag, "field 'sfTag'", SerachFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_org_name, "field 'linOrgName' and method 'onClick'");
    target.linOrgName = Utils.castView(view, R.id.lin_org_name, "field 'linOrgName'", LinearLayout.class);
    linOrgNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_departments, "field 'linDepartments' and method 'onClick'");
    target.linDepartments = Utils.castView(view, R.id.lin_departments, "field 'linDepartments'", LinearLayout.class);
    linDepartmentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.viewDepart = Utils.findRequiredView(source, R.id.view_depart, "field 'viewDepart'");
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit_new, "field 'tvCommitNew' and method 'onClick'");
    target.tvCommitNew = Utils.castView(view, R.id.tv_commit_new, "field 'tvCommitNew'", TextView.class);
    tvCommitNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_delete, "field 'ivPicDelete' and method 'onClick'");
    target.ivPicDelete = Utils.castView(view, R.id.iv_pic_delete, "field 'ivPicDelete'", ImageView.class);
    ivPicDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field on the activity for this id, so the description names only the method; the view is
    // still required and a missing id throws.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_portrayal, "method 'onClick'");
    tvPortrayalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_dutuies, "method 'onClick'");
    linDutuiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_policymaker, "method 'onClick'");
    linPolicymakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_linkman_sex, "method 'onClick'");
    linLinkmanSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCustomerLinkManActivity target = this.target;
    // A second unbind call fails here rather than clearing fields on an activity that is no longer
    // held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding reads as unbound from this point on.
    this.target = null;

    target.tvDepartments = null;
    target.tvDutuies = null;
    target.tvPolicymaker = null;
    target.etLinkmanName = null;
    target.etLinkmanPhone = null;
    target.tvLinkmanSex = null;
    target.ivLinkmanHead = null;
    target.tvOrgName = null;
    target.sfTag = null;
    target.linOrgName = null;
    target.linDepartments = null;
    target.viewDepart = null;
    target.linBottom = null;
    target.tvCommitNew = null;
    target.tvCommit = null;
    target.ivPicDelete = null;

    // Each anonymous listener captures the activity, so removing it stops the views from keeping
    // the activity reachable after unbind.
    ivLinkmanHeadView.setOnClickListener(null);
    ivLinkmanHeadView = null;
    linOrgNameView.setOnClickListener(null);
    linOrgNameView = null;
    linDepartmentsView.setOnClickListener(null);
    linDepartmentsView = null;
    tvCommitNewView.setOnClickListener(null);
    tvCommitNewView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivPicDeleteView.setOnClickListener(null);
    ivPicDeleteView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPortrayalView.setOnClickListener(null);
    tvPortrayalView = null;
    linDutuiesView.setOnClickListener(null);
    linDutuiesView = null;
    linPolicymakerView.setOnClickListener(null);
    linPolicymakerView = null;
    linLinkmanSexView.setOnClickListener(null);
    linLinkmanSexView = null;
  }
}
