/*
 * Connects NoticeApplyDetailsActivity's annotated fields to the views in its layout and sends six
 * clickable views to its onClick. The constructor looks up each view under a root view, casts it
 * to the field's type and assigns it. It keeps each clickable view in a private field, so unbind
 * can later detach its listener. unbind clears the activity's view fields and these listeners, and
 * may run only once.
 */
package com.calretro.cloud.activity.customer.bid;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class NoticeApplyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null and uses that to detect a second
   * call.
   */
  private NoticeApplyDetailsActivity target;

  /**
   * These six fields exist only so unbind can remove the click listeners it set on the same view
   * instances.
   */
  private View viewRegistrationRecord;

  private View viewApply;

  private View viewReapply;

  private View viewIgnore;

  private View viewReportHistory;

  private View viewBack;

  public NoticeApplyDetailsActivity_ViewBinding(NoticeApplyDetailsActivity target) {
    // Searches the whole window's decor view, so the activity's content must already be set; the
    // activity binds after setContent.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeApplyDetailsActivity_ViewBinding(final NoticeApplyDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type; the quoted text
    // names the field in that error.
    target.rvAttachment = Utils.findRequiredViewAsType(source, R.id.rv_attachment, "field 'rvAttachment'", RecyclerView.class);
    target.linChangeBottom = Utils.findRequiredViewAsType(source, R.id.lin_change_bottom, "field 'linChangeBottom'", LinearLayout.class);
    target.tvNoticeName = Utils.findRequiredViewAsType(source, R.id.tv_notice_name, "field 'tvNoticeName'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvStartEndTime = Utils.findRequiredViewAsType(source, R.id.tv_start_end_time, "field 'tvStartEndTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Clickable views are found as plain Views and then cast, so the same instance is stored in
    // the field and gets the listener.
    view = Utils.findRequiredView(source, R.id.lin_registration_record, "field 'linRegistrationRecord' and method 'onClick'");
    target.linRegistrationRecord = Utils.castView(view, R.id.lin_registration_record, "field 'linRegistrationRecord'", LinearLayout.class);
    viewRegistrationRecord = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to the activity's
    // single onClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_apply, "field 'linApply' and method 'onClick'");
    target.linApply = Utils.castView(view, R.id.lin_apply, "field 'linApply'", LinearLayout.class);
    viewApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.llStartEndTime = Utils.findRequiredViewAsType(source, R.id.ll_apply_detail_time, "field 'llStartEndTime'", LinearLayout.class);
    target.tvRejectReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRejectReason'", TextView.class);
    target.tvRejectTime = Utils.findRequiredViewAsType(source, R.id.tv_refuse_time, "field 'tvRejectTime'", TextView.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    target.llBottom2 = Utils.findRequiredViewAsType(source, R.id.lin_change_bottom2, "field 'llBottom2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_reapply, "field 'llReapply' and method 'onClick'");
    target.llReapply = Utils.castView(view, R.id.ll_reapply, "field 'llReapply'", LinearLayout.class);
    viewReapply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ignore, "field 'llIgnore' and method 'onClick'");
    target.llIgnore = Utils.castView(view, R.id.ll_ignore, "field 'llIgnore'", LinearLayout.class);
    viewIgnore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report_history, "field 'tvReportHistory' and method 'onClick'");
    target.tvReportHistory = Utils.castView(view, R.id.tv_report_history, "field 'tvReportHistory'", TextView.class);
    viewReportHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is bound only for its click and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeApplyDetailsActivity target = this.target;
    // Calling unbind a second time fails here instead of touching views that have already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound view field on the activity is null, so activity code must not read
    // these fields once unbinding has happened.
    target.rvAttachment = null;
    target.linChangeBottom = null;
    target.tvNoticeName = null;
    target.tvHospitalName = null;
    target.tvStartEndTime = null;
    target.tvTime = null;
    target.linRegistrationRecord = null;
    target.linApply = null;
    target.webView = null;
    target.llStartEndTime = null;
    target.tvRejectReason = null;
    target.tvRejectTime = null;
    target.ivChange = null;
    target.llBottom2 = null;
    target.llReapply = null;
    target.llIgnore = null;
    target.tvReportHistory = null;

    // Each listener is removed before its view reference is dropped, so these views stop calling
    // back into the activity.
    viewRegistrationRecord.setOnClickListener(null);
    viewRegistrationRecord = null;
    viewApply.setOnClickListener(null);
    viewApply = null;
    viewReapply.setOnClickListener(null);
    viewReapply = null;
    viewIgnore.setOnClickListener(null);
    viewIgnore = null;
    viewReportHistory.setOnClickListener(null);
    viewReportHistory = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
