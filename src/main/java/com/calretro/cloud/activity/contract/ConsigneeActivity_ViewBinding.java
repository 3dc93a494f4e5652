/*
 * Connects ConsigneeActivity's member input, member list and bottom bar to the activity's fields
 * using ButterKnife, and sends back and add-member taps to the activity's onClick(View). When the
 * one-argument constructor is used, construction must follow setContentView. unbind() undoes every
 * assignment and listener, and it throws if called again.
 */
package com.calretro.cloud.activity.contract;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calretro.cloud.R;

public class ConsigneeActivity_ViewBinding implements Unbinder {
  private ConsigneeActivity target;

  /**
   * These views are click-only. The binding holds them because the activity has no field through
   * which unbind() could reach them.
   */
  private View ivBackView;
  private View linAddMemberView;

  public ConsigneeActivity_ViewBinding(ConsigneeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsigneeActivity_ViewBinding(final ConsigneeActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the layout lacks this ID or the view is not
    // an EditText.
    target.etMember = Utils.findRequiredViewAsType(source, R.id.et_member, "field 'etMember'", EditText.class);
    target.rvAddmember = Utils.findRequiredViewAsType(source, R.id.rv_addmember, "field 'rvAddmember'", RecyclerView.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both listeners feed into one onClick, so the activity must branch on the view that was
    // clicked.
    view = Utils.findRequiredView(source, R.id.lin_add_member, "method 'onClick'");
    linAddMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsigneeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that the guard above fires on any later call.
    this.target = null;

    target.etMember = null;
    target.rvAddmember = null;
    target.linBottom = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    linAddMemberView.setOnClickListener(null);
    linAddMemberView = null;
  }
}
