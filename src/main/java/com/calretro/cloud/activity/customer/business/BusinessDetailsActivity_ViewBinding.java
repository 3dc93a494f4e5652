/*
 * Connects a BusinessDetailsActivity to the views in its layout and sends their clicks to its
 * onClick method. The two-argument constructor looks up each id in the source view, stores the
 * view in the activity's field (cast to the field's type), and gives each clickable view a
 * DebouncingOnClickListener that forwards to target.onClick. The sixteen view fields keep those
 * clickable views so that unbind can detach their listeners later. unbind clears the activity's
 * fields and the listeners once; a second call throws IllegalStateException.
 */
package com.calretro.cloud.activity.customer.business;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;
import com.calretro.cloud.ui.CompletedView;

/**
 * As an Unbinder, its single teardown entry point is unbind, which reverses everything the
 * constructor set up.
 */
public class BusinessDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  private BusinessDetailsActivity target;

  /**
   * Each of these fields holds one clickable view found in the constructor, so unbind can remove
   * its listener without looking it up again; they hold no other state.
   */
  private View view7f080469;

  private View view7f08046f;

  private View view7f080384;

  private View view7f0806fc;

  private View view7f0801a8;

  private View view7f080259;

  private View view7f080302;

  private View view7f08025c;

  private View view7f080399;

  private View view7f0802f9;

  private View view7f080255;

  private View view7f080256;

  private View view7f080253;

  private View view7f0802f5;

  private View view7f080254;

  private View view7f08036d;

  /**
   * Uses the activity window's decor view as the root, so ids are searched across the whole
   * window; the content view must already be set, or the required lookups throw.
   */
  public BusinessDetailsActivity_ViewBinding(BusinessDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is "required": a missing id throws at bind time, and the quoted description names
   * the field or method in the error message.
   */
  public BusinessDetailsActivity_ViewBinding(final BusinessDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and cast, so a missing id or a view of the wrong
    // class fails here rather than at first use.
    target.tvFollowUp = Utils.findRequiredViewAsType(source, R.id.tv_follow_up, "field 'tvFollowUp'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    // A view that is both a field and a click target is found once, cast into the field, and kept
    // in view7f080469, so the field and the listener owner are the same object.
    view = Utils.findRequiredView(source, R.id.rel_follow_up, "field 'relFollowUp' and method 'onClick'");
    target.relFollowUp = Utils.castView(view, R.id.rel_follow_up, "field 'relFollowUp'", RelativeLayout.class);
    view7f080469 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
    // reaches onClick once. Every clickable view shares target.onClick, which receives the clicked
    // view and has to tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLinkman = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'tvLinkman'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    view = Utils.findRequiredView(source, R.id.rel_linkman, "field 'relLinkman' and method 'onClick'");
    target.relLinkman = Utils.castView(view, R.id.rel_linkman, "field 'relLinkman'", RelativeLayout.class);
    view7f08046f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvBusiness = Utils.findRequiredViewAsType(source, R.id.rv_business, "field 'rvBusiness'", RecyclerView.class);
    target.tvBusinessStage = Utils.findRequiredViewAsType(source, R.id.tv_business_stage, "field 'tvBusinessStage'", TextView.class);
    target.tvSpread = Utils.findRequiredViewAsType(source, R.id.tv_spread, "field 'tvSpread'", TextView.class);
    target.linBottomFunction = Utils.findRequiredViewAsType(source, R.id.lin_bottom_function, "field 'linBottomFunction'", LinearLayout.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_tm, "field 'linTm' and method 'onClick'");
    target.linTm = Utils.castView(view, R.id.lin_tm, "field 'linTm'", LinearLayout.class);
    view7f080384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // CompletedView is a custom view type; the cast checks it like any other.
    target.tasksView = Utils.findRequiredViewAsType(source, R.id.tasks_view, "field 'tasksView'", CompletedView.class);
    target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tvBusinessName'", TextView.class);
    target.tvBusinessHospital = Utils.findRequiredViewAsType(source, R.id.tv_business_hospital, "field 'tvBusinessHospital'", TextView.class);
    target.tvBusinessDept = Utils.findRequiredViewAsType(source, R.id.tv_business_dept, "field 'tvBusinessDept'", TextView.class);
    target.tvBusinessDealtime = Utils.findRequiredViewAsType(source, R.id.tv_business_dealtime, "field 'tvBusinessDealtime'", TextView.class);
    target.tvBusinessOrgname = Utils.findRequiredViewAsType(source, R.id.tv_business_orgname, "field 'tvBusinessOrgname'", TextView.class);
    target.tvBusinessPrice = Utils.findRequiredViewAsType(source, R.id.tv_business_price, "field 'tvBusinessPrice'", TextView.class);
    target.tvBusinessAddress = Utils.findRequiredViewAsType(source, R.id.tv_business_address, "field 'tvBusinessAddress'", TextView.class);
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
    target.tvTeamCount = Utils.findRequiredViewAsType(source, R.id.tv_team_count, "field 'tvTeamCount'", TextView.class);
    target.linTeamCount = Utils.findRequiredViewAsType(source, R.id.lin_team_count, "field 'linTeamCount'", LinearLayout.class);
    target.rvCompetitor = Utils.findRequiredViewAsType(source, R.id.rv_competitor, "field 'rvCompetitor'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvOption is both a field and a click target, so it follows the same find, cast, keep and
    // listen order as relFollowUp.
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onClick'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    view7f0806fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linOpponent = Utils.findRequiredViewAsType(source, R.id.lin_opponent, "field 'linOpponent'", LinearLayout.class);
    target.linDepartment = Utils.findRequiredViewAsType(source, R.id.lin_department, "field 'linDepartment'", LinearLayout.class);
    target.tvWinRate = Utils.findRequiredViewAsType(source, R.id.tv_win_rate, "field 'tvWinRate'", TextView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
    target.flNothings = Utils.findRequiredViewAsType(source, R.id.fl_nothings, "field 'flNothings'", FrameLayout.class);
    target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_business_type, "field 'tvBusinessType'", TextView.class);
    target.rvBusinessTask = Utils.findRequiredViewAsType(source, R.id.rv_business_task, "field 'rvBusinessTask'", RecyclerView.class);
    // From here on the clickable views have no field on the activity; only the view7f fields keep
    // them, which is how unbind can still reach their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0801a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_business_stage, "method 'onClick'");
    view7f080259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_new_followup, "method 'onClick'");
    view7f080302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_call, "method 'onClick'");
    view7f08025c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lion_new_shift, "method 'onClick'");
    view7f080399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_more, "method 'onClick'");
    view7f0802f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_business_link, "method 'onClick'");
    view7f080255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_business_member, "method 'onClick'");
    view7f080256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_business_delete, "method 'onClick'");
    view7f080253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_member, "method 'onClick'");
    view7f0802f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_business_hospital, "method 'onClick'");
    view7f080254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last binding. Each clickable view needs its own field, a block like this, and a
    // matching listener reset and null in unbind, or its listener stays attached.
    view = Utils.findRequiredView(source, R.id.lin_stage_task, "method 'onClick'");
    view7f08036d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field set to null before any clean-up, so a repeated
    // unbind sees null and throws instead of clearing twice.
    BusinessDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view; any later use of these fields in the
    // activity gets null.
    target.tvFollowUp = null;
    target.view1 = null;
    target.relFollowUp = null;
    target.tvLinkman = null;
    target.view2 = null;
    target.relLinkman = null;
    target.rvBusiness = null;
    target.tvBusinessStage = null;
    target.tvSpread = null;
    target.linBottomFunction = null;
    target.linBottom = null;
    target.linTm = null;
    target.tasksView = null;
    target.tvBusinessName = null;
    target.tvBusinessHospital = null;
    target.tvBusinessDept = null;
    target.tvBusinessDealtime = null;
    target.tvBusinessOrgname = null;
    target.tvBusinessPrice = null;
    target.tvBusinessAddress = null;
    target.rvUser = null;
    target.tvTeamCount = null;
    target.linTeamCount = null;
    target.rvCompetitor = null;
    target.tvTitle = null;
    target.tvOption = null;
    target.linOpponent = null;
    target.linDepartment = null;
    target.tvWinRate = null;
    target.ivNothing = null;
    target.tvNothing = null;
    target.flNothings = null;
    target.tvBusinessType = null;
    target.rvBusinessTask = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds target and the views may outlive this call; all sixteen views are handled in the same
    // two steps.
    view7f080469.setOnClickListener(null);
    view7f080469 = null;
    view7f08046f.setOnClickListener(null);
    view7f08046f = null;
    view7f080384.setOnClickListener(null);
    view7f080384 = null;
    view7f0806fc.setOnClickListener(null);
    view7f0806fc = null;
    view7f0801a8.setOnClickListener(null);
    view7f0801a8 = null;
    view7f080259.setOnClickListener(null);
    view7f080259 = null;
    view7f080302.setOnClickListener(null);
    view7f080302 = null;
    view7f08025c.setOnClickListener(null);
    view7f08025c = null;
    view7f080399.setOnClickListener(null);
    view7f080399 = null;
    view7f0802f9.setOnClickListener(null);
    view7f0802f9 = null;
    view7f080255.setOnClickListener(null);
    view7f080255 = null;
    view7f080256.setOnClickListener(null);
    view7f080256 = null;
    view7f080253.setOnClickListener(null);
    view7f080253 = null;
    view7f0802f5.setOnClickListener(null);
    view7f0802f5 = null;
    view7f080254.setOnClickListener(null);
    view7f080254 = null;
    view7f08036d.setOnClickListener(null);
    view7f08036d = null;
  }
}
