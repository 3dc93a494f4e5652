/*
 * Connects NoticeApplyActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's fields, and routes clicks on lin_accessory and tv_commit to the
 * activity's onClick. unbind reverses this by nulling those fields and detaching the listeners,
 * which is what the activity's null checks on its views rely on.
 */
package com.calretro.cloud.activity.customer.bid;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calretro.cloud.R;

public class NoticeApplyActivity_ViewBinding implements Unbinder {
  private NoticeApplyActivity target;

  private View linAccessoryView;
  private View tvCommitView;

  public NoticeApplyActivity_ViewBinding(NoticeApplyActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeApplyActivity_ViewBinding(final NoticeApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.tvNoticeName = Utils.findRequiredViewAsType(source, R.id.tv_notice_name, "field 'tvNoticeName'", TextView.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    target.etLinkmanName = Utils.findRequiredViewAsType(source, R.id.et_linkman_name, "field 'etLinkmanName'", EditText.class);
    target.etLinkmanPhone = Utils.findRequiredViewAsType(source, R.id.et_linkman_phone, "field 'etLinkmanPhone'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rvAttachment = Utils.findRequiredViewAsType(source, R.id.rv_attachment, "field 'rvAttachment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_accessory, "method 'onClick'");
    linAccessoryView = view;
    // The debouncing wrapper ignores clicks arriving in quick succession, so a fast double tap on
    // submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeApplyActivity target = this.target;
    // A second unbind throws, so the activity must call it at most once; its onDestroy does.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoticeName = null;
    target.tvSupplierName = null;
    target.etLinkmanName = null;
    target.etLinkmanPhone = null;
    target.etRemark = null;
    target.rvAttachment = null;

    // Clearing the listeners stops the views from holding a reference to the activity.
    linAccessoryView.setOnClickListener(null);
    linAccessoryView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
