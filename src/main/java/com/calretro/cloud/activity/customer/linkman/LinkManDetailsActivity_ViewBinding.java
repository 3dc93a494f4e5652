/*
 * Binds LinkManDetailsActivity's fields to views in its layout and routes taps on thirteen views
 * to the activity's click handlers, then undoes all of it in unbind. The constructor looks up each
 * view by id under the given source view and stores it in the activity's fields. For each
 * clickable view it also keeps its own reference, so the listener can be removed later. unbind
 * must follow construction and run once: it clears the activity's fields first, then detaches each
 * stored listener, and a second call throws.
 */
package com.calretro.cloud.activity.customer.linkman;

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
import com.view.text.view.TagTextView;

/**
 * Implements Unbinder so the owner can release every binding made here through a single unbind
 * call.
 */
public class LinkManDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; unbind treats a null here as a repeated call.
   */
  private LinkManDetailsActivity target;

  /**
   * Each View field below holds one clickable view found in the constructor. unbind uses these to
   * remove listeners after the activity's own fields are nulled, and iv_back and the other
   * click-only views have no activity field at all.
   */
  private View linTmView;

  private View tvOptionView;

  private View ivBackView;

  private View linNewFollowupView;

  private View linCallView;

  private View linShiftLinkmanView;

  private View linMoreView;

  private View linNewBusinessView;

  private View linRelevanceBusinessView;

  private View linLinkmanDeleteView;

  private View relFollowUpView;

  private View relBusinessView;

  private View linLinkmanHospitalView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * or every required lookup below fails.
   */
  public LinkManDetailsActivity_ViewBinding(LinkManDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required lookup that finds no view, or a view of another type, throws, and the quoted
   * description names the field or method in that error message.
   */
  public LinkManDetailsActivity_ViewBinding(final LinkManDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rvFillowup = Utils.findRequiredViewAsType(source, R.id.rv_fillowup, "field 'rvFillowup'", RecyclerView.class);
    target.ivLinkmanHead = Utils.findRequiredViewAsType(source, R.id.iv_linkman_head, "field 'ivLinkmanHead'", ImageView.class);
    target.tvLinkmanName = Utils.findRequiredViewAsType(source, R.id.tv_linkman_name, "field 'tvLinkmanName'", TextView.class);
    target.tvLinkmanPosition = Utils.findRequiredViewAsType(source, R.id.tv_linkman_position, "field 'tvLinkmanPosition'", TextView.class);
    target.tvLinkmanDept = Utils.findRequiredViewAsType(source, R.id.tv_linkman_dept, "field 'tvLinkmanDept'", TextView.class);
    target.tvLinkmanPhone = Utils.findRequiredViewAsType(source, R.id.tv_linkman_phone, "field 'tvLinkmanPhone'", TextView.class);
    target.tvLinkmanHospital = Utils.findRequiredViewAsType(source, R.id.tv_linkman_hospital, "field 'tvLinkmanHospital'", TextView.class);
    target.tagFlag = Utils.findRequiredViewAsType(source, R.id.tag_flag, "field 'tagFlag'", TagTextView.class);
    target.tvSpread = Utils.findRequiredViewAsType(source, R.id.tv_spread, "field 'tvSpread'", TextView.class);
    target.linBottomFunction = Utils.findRequiredViewAsType(source, R.id.lin_bottom_function, "field 'linBottomFunction'", LinearLayout.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    // Looked up once and then cast, because the same view feeds both an activity field and a click
    // method.
    view = Utils.findRequiredView(source, R.id.lin_tm, "field 'linTm' and method 'onClick'");
    target.linTm = Utils.castView(view, R.id.lin_tm, "field 'linTm'", LinearLayout.class);
    linTmView = view;
    // Butterknife's debouncing listener drops a rapid repeat tap, then hands the view to the
    // activity's shared onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFollowUp = Utils.findRequiredViewAsType(source, R.id.tv_follow_up, "field 'tvFollowUp'", TextView.class);
    // view1 and view3 are bound as plain View without a cast, so any view type under these ids is
    // accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption', method 'onClick', and method 'onClick'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    tvOptionView = view;
    // A tap here runs two handlers in order: first the id-based onClick with the view, then the
    // no-argument onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onClick();
      }
    });
    target.viewPosition = Utils.findRequiredView(source, R.id.view_position, "field 'viewPosition'");
    target.linPhone = Utils.findRequiredViewAsType(source, R.id.lin_phone, "field 'linPhone'", LinearLayout.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
    target.flNothings = Utils.findRequiredViewAsType(source, R.id.fl_nothings, "field 'flNothings'", FrameLayout.class);
    // Bound only for its click: no activity field receives this view, so ivBackView is the only
    // reference kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every view from here to the end follows the same click-only pattern as iv_back. A new
    // clickable id needs a lookup and stored reference here, a matching cleanup in unbind, and
    // handling in the activity's onClick(View).
    view = Utils.findRequiredView(source, R.id.lin_new_followup, "method 'onClick'");
    linNewFollowupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_call, "method 'onClick'");
    linCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_shift_linkman, "method 'onClick'");
    linShiftLinkmanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_more, "method 'onClick'");
    linMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_new_business, "method 'onClick'");
    linNewBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_relevance_business, "method 'onClick'");
    linRelevanceBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_linkman_delete, "method 'onClick'");
    linLinkmanDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_follow_up, "method 'onClick'");
    relFollowUpView = view;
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
    view = Utils.findRequiredView(source, R.id.lin_linkman_hospital, "method 'onClick'");
    linLinkmanHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so a second call finds null and
    // throws instead of unbinding twice.
    LinkManDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields sees null, so it must not touch views
    // once unbind has run.
    target.rvFillowup = null;
    target.ivLinkmanHead = null;
    target.tvLinkmanName = null;
    target.tvLinkmanPosition = null;
    target.tvLinkmanDept = null;
    target.tvLinkmanPhone = null;
    target.tvLinkmanHospital = null;
    target.tagFlag = null;
    target.tvSpread = null;
    target.linBottomFunction = null;
    target.linBottom = null;
    target.linTm = null;
    target.tvFollowUp = null;
    target.view1 = null;
    target.tvBusiness = null;
    target.view3 = null;
    target.tvOption = null;
    target.viewPosition = null;
    target.linPhone = null;
    target.ivNothing = null;
    target.tvNothing = null;
    target.flNothings = null;

    // Listeners are removed through this class's own references because the activity's fields were
    // already cleared above. Each anonymous listener holds the activity, so removing it breaks the
    // link from the view back to the activity.
    linTmView.setOnClickListener(null);
    linTmView = null;
    tvOptionView.setOnClickListener(null);
    tvOptionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    linNewFollowupView.setOnClickListener(null);
    linNewFollowupView = null;
    linCallView.setOnClickListener(null);
    linCallView = null;
    linShiftLinkmanView.setOnClickListener(null);
    linShiftLinkmanView = null;
    linMoreView.setOnClickListener(null);
    linMoreView = null;
    linNewBusinessView.setOnClickListener(null);
    linNewBusinessView = null;
    linRelevanceBusinessView.setOnClickListener(null);
    linRelevanceBusinessView = null;
    linLinkmanDeleteView.setOnClickListener(null);
    linLinkmanDeleteView = null;
    relFollowUpView.setOnClickListener(null);
    relFollowUpView = null;
    relBusinessView.setOnClickListener(null);
    relBusinessView = null;
    linLinkmanHospitalView.setOnClickListener(null);
    linLinkmanHospitalView = null;
  }
}
