/*
 * Connects NewBusinessMemberActivity to its layout. The constructor assigns the list and
 * search-box views to the activity's fields and forwards clicks on the back icon and the add row
 * to the activity's onClick. It saves both clickable views so that unbind can detach their
 * listeners after nulling the fields.
 */
package com.calretro.cloud.activity.customer.business;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class NewBusinessMemberActivity_ViewBinding implements Unbinder {
  private NewBusinessMemberActivity target;

  private View ivBackView;
  private View linAddMemberView;

  public NewBusinessMemberActivity_ViewBinding(NewBusinessMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type makes the required lookup throw IllegalStateException
   * here, naming the field or method that needed it.
   */
  public NewBusinessMemberActivity_ViewBinding(final NewBusinessMemberActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvAddmember = Utils.findRequiredViewAsType(source, R.id.rv_addmember, "field 'rvAddmember'", RecyclerView.class);
    target.etMember = Utils.findRequiredViewAsType(source, R.id.et_member, "field 'etMember'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_add_member, "method 'onClick'");
    linAddMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called only once, because the target is cleared first and a second call throws. The
   * two clickable views lose their listeners so they no longer reach the activity.
   */
  @Override
  public void unbind() {
    NewBusinessMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddmember = null;
    target.etMember = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    linAddMemberView.setOnClickListener(null);
    linAddMemberView = null;
  }
}
