/*
 * Wires an OperationManageActivity to its inflated layout by looking up each required view by id,
 * storing it in a field of the activity, and attaching debounced click listeners that all forward
 * to the activity's single onClick(View) method. The constructor does all lookups at once, so the
 * layout must already hold every listed id or construction fails with ButterKnife's exception for
 * a missing required view. unbind() reverses the work: it nulls the activity's view fields and
 * detaches every listener, and may run only once per binding instance.
 */
package com.calretro.cloud.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.R;
import com.calretro.cloud.ui.ObservableScrollView;

/**
 * Holds the activity until unbind(); the View fields below exist only for views that get a click
 * listener but have no matching field on the activity, so unbind() can still reach them to detach
 * their listeners.
 */
public class OperationManageActivity_ViewBinding implements Unbinder {
  private OperationManageActivity target;

  private View linApprovalView;

  private View linDisposeSaleView;

  private View linDisposeConsignmentView;

  private View ivBackView;

  private View linApproval2View;

  private View linDisposeSale2View;

  private View linDisposeConsignment2View;

  /**
   * Binds against the window's decor view, so the activity must have set its content view before
   * this runs; otherwise none of the required ids can be found.
   */
  public OperationManageActivity_ViewBinding(OperationManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view whose subtree contains all the ids can serve as source. The target parameter is final
   * because every anonymous listener below captures it directly rather than reading this.target.
   */
  public OperationManageActivity_ViewBinding(final OperationManageActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails with an exception naming the quoted field if the id
    // is absent or the view is not of the given class, so a layout change that drops or retypes a
    // view breaks binding here rather than later.
    target.flNothings = Utils.findRequiredViewAsType(source, R.id.fl_nothings, "field 'flNothings'", FrameLayout.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'scrollview'", ObservableScrollView.class);
    target.tvApproval2 = Utils.findRequiredViewAsType(source, R.id.tv_approval2, "field 'tvApproval2'", TextView.class);
    // Plain findRequiredView returns an untyped View, so this field and the other numbered view
    // fields are bound with no class check.
    target.view11 = Utils.findRequiredView(source, R.id.view11, "field 'view11'");
    target.tvDisposeSale2 = Utils.findRequiredViewAsType(source, R.id.tv_dispose_sale2, "field 'tvDisposeSale2'", TextView.class);
    target.view22 = Utils.findRequiredView(source, R.id.view22, "field 'view22'");
    target.tvDisposeConsignment2 = Utils.findRequiredViewAsType(source, R.id.tv_dispose_consignment2, "field 'tvDisposeConsignment2'", TextView.class);
    target.view33 = Utils.findRequiredView(source, R.id.view33, "field 'view33'");
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    target.linHeight = Utils.findRequiredViewAsType(source, R.id.lin_height, "field 'linHeight'", LinearLayout.class);
    target.rvOperationMenu = Utils.findRequiredViewAsType(source, R.id.rv_operation_menu, "field 'rvOperationMenu'", RecyclerView.class);
    target.tvApproval = Utils.findRequiredViewAsType(source, R.id.tv_approval, "field 'tvApproval'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tvDisposeSale = Utils.findRequiredViewAsType(source, R.id.tv_dispose_sale, "field 'tvDisposeSale'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvDisposeConsignment = Utils.findRequiredViewAsType(source, R.id.tv_dispose_consignment, "field 'tvDisposeConsignment'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.RvOperationManage = Utils.findRequiredViewAsType(source, R.id.rv_operation_manage, "field 'RvOperationManage'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // This view has no activity field and is bound only for its click; the description string is
    // what appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.lin_approval, "method 'onClick'");
    linApprovalView = view;
    // The listener keeps the captured activity even after unbind() clears this.target, which is
    // why unbind() must remove it explicitly. DebouncingOnClickListener calls doClick only for a
    // click it does not suppress as a rapid repeat.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_dispose_sale, "method 'onClick'");
    linDisposeSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_dispose_consignment, "method 'onClick'");
    linDisposeConsignmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button routes to the same onClick as every other listener here, so the activity
    // must tell the clicked views apart by their id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_approval2, "method 'onClick'");
    linApproval2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_dispose_sale2, "method 'onClick'");
    linDisposeSale2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_dispose_consignment2, "method 'onClick'");
    linDisposeConsignment2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OperationManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the view tree; code that reads them
    // after unbind() sees null.
    target.flNothings = null;
    target.ivNothing = null;
    target.scrollview = null;
    target.tvApproval2 = null;
    target.view11 = null;
    target.tvDisposeSale2 = null;
    target.view22 = null;
    target.tvDisposeConsignment2 = null;
    target.view33 = null;
    target.linTop = null;
    target.linHeight = null;
    target.rvOperationMenu = null;
    target.tvApproval = null;
    target.view1 = null;
    target.tvDisposeSale = null;
    target.view2 = null;
    target.tvDisposeConsignment = null;
    target.view3 = null;
    target.RvOperationManage = null;
    target.swipeToLoadLayout = null;

    // Detaching each listener drops the captured activity reference from the view; the stored view
    // is then nulled as well.
    linApprovalView.setOnClickListener(null);
    linApprovalView = null;
    linDisposeSaleView.setOnClickListener(null);
    linDisposeSaleView = null;
    linDisposeConsignmentView.setOnClickListener(null);
    linDisposeConsignmentView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    linApproval2View.setOnClickListener(null);
    linApproval2View = null;
    linDisposeSale2View.setOnClickListener(null);
    linDisposeSale2View = null;
    linDisposeConsignment2View.setOnClickListener(null);
    linDisposeConsignment2View = null;
  }
}
