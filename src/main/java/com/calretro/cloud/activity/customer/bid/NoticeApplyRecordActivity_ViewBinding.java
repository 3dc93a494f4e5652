/*
 * Finds tv_notice_name and rv_apply_record in the activity's window and stores them in
 * NoticeApplyRecordActivity's fields; unbind clears both and throws if called twice. No click
 * handlers are bound here.
 */
package com.calretro.cloud.activity.customer.bid;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calretro.cloud.R;

public class NoticeApplyRecordActivity_ViewBinding implements Unbinder {
  private NoticeApplyRecordActivity target;

  public NoticeApplyRecordActivity_ViewBinding(NoticeApplyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeApplyRecordActivity_ViewBinding(final NoticeApplyRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvNoticeName = Utils.findRequiredViewAsType(source, R.id.tv_notice_name, "field 'tvNoticeName'", TextView.class);
    target.rvApplyRecord = Utils.findRequiredViewAsType(source, R.id.rv_apply_record, "field 'rvApplyRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NoticeApplyRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fields are null, so any callback that runs later must check them before use.
    target.tvNoticeName = null;
    target.rvApplyRecord = null;
  }
}
