/*
 * Binds IpconfigActivity's views to its fields and routes clicks on the commit text and the back
 * arrow to its onClick, then undoes both in unbind. The constructor looks every view up under the
 * given root, so the activity's layout must already be in the window when it runs. A missing id or
 * a wrong widget type fails there with IllegalStateException naming the field. unbind may run only
 * once, and the fields are null afterwards.
 */
package com.calretro.cloud.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calretro.cloud.R;

public class IpconfigActivity_ViewBinding implements Unbinder {
  private IpconfigActivity target;

  private View tvCommitView;
  private View ivBackView;

  /**
   * Searches the whole window from its decor view, so any view in the activity's content is found.
   */
  public IpconfigActivity_ViewBinding(IpconfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IpconfigActivity_ViewBinding(final IpconfigActivity target, View source) {
    this.target = target;

    View view;
    target.tvDeliveryNum = Utils.findRequiredViewAsType(source, R.id.tv_delivery_num, "field 'tvDeliveryNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.rvIp = Utils.findRequiredViewAsType(source, R.id.rv_ip, "field 'rvIp'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The listener holds the final target; unbind clears it, so the view no longer refers to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IpconfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeliveryNum = null;
    target.tvTitle = null;
    target.etNum = null;
    target.rvIp = null;
    target.tvCommit = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
