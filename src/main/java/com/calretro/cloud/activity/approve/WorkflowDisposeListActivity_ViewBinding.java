/*
 * Connects the activity's view fields and click handler to the inflated layout, and later
 * disconnects them. The constructor looks up each id under a root view and fails at once if a
 * required view is missing or of the wrong type. It stores each view in the activity's
 * package-private field, and clickable views get a debouncing listener that forwards to the
 * activity's onClick. Each clickable view is also kept in a private field so unbind can remove
 * exactly those listeners after nulling the activity's fields. unbind may run only once per
 * binding.
 */
package com.calretro.cloud.activity.approve;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class WorkflowDisposeListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here marks the binding as already released.
   */
  private WorkflowDisposeListActivity target;

  /**
   * Held so unbind can remove the click listeners. tv_reset and tv_commit have no activity field,
   * so these fields are the only references to them.
   */
  private View boundLinBack;
  private View boundLinScreen;
  private View boundLinDispose1;
  private View boundLinDispose2;
  private View boundLinDispose3;
  private View boundLinRight;
  private View boundRbType1;
  private View boundRbType2;
  private View boundRbType3;
  private View boundRbType4;
  private View boundRbType5;
  private View boundRbType6;
  private View boundTvReset;
  private View boundTvCommit;

  public WorkflowDisposeListActivity_ViewBinding(WorkflowDisposeListActivity target) {
    // Searches the whole window through its decor view, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WorkflowDisposeListActivity_ViewBinding(final WorkflowDisposeListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // so a layout without lin_back fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClick'");
    // castView checks the class, so a view of another type also fails at bind time.
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    boundLinBack = view;
    // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, which lets onClick switch on its id.
        target.onClick(p0);
      }
    });
    // The keyword box is looked up as a TextView and gets no click listener here; initView sets
    // its touch and text listeners.
    target.evDispose = Utils.findRequiredViewAsType(source, R.id.ev_dispose, "field 'evDispose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_screen, "field 'linScreen' and method 'onClick'");
    target.linScreen = Utils.castView(view, R.id.lin_screen, "field 'linScreen'", LinearLayout.class);
    boundLinScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDispose1 = Utils.findRequiredViewAsType(source, R.id.tv_dispose1, "field 'tvDispose1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_dispose1, "field 'linDispose1' and method 'onClick'");
    target.linDispose1 = Utils.castView(view, R.id.lin_dispose1, "field 'linDispose1'", RelativeLayout.class);
    boundLinDispose1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDispose2 = Utils.findRequiredViewAsType(source, R.id.tv_dispose2, "field 'tvDispose2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_dispose2, "field 'linDispose2' and method 'onClick'");
    target.linDispose2 = Utils.castView(view, R.id.lin_dispose2, "field 'linDispose2'", RelativeLayout.class);
    boundLinDispose2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDispose3 = Utils.findRequiredViewAsType(source, R.id.tv_dispose3, "field 'tvDispose3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_dispose3, "field 'linDispose3' and method 'onClick'");
    target.linDispose3 = Utils.castView(view, R.id.lin_dispose3, "field 'linDispose3'", RelativeLayout.class);
    boundLinDispose3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivDispose1 = Utils.findRequiredViewAsType(source, R.id.iv_dispose1, "field 'ivDispose1'", ImageView.class);
    target.ivDispose2 = Utils.findRequiredViewAsType(source, R.id.iv_dispose2, "field 'ivDispose2'", ImageView.class);
    target.ivDispose3 = Utils.findRequiredViewAsType(source, R.id.iv_dispose3, "field 'ivDispose3'", ImageView.class);
    // Views without a click handler are only stored and get no entry in the bound-view fields.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.lin_right, "field 'linRight' and method 'onClick'");
    target.linRight = Utils.castView(view, R.id.lin_right, "field 'linRight'", LinearLayout.class);
    boundLinRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.rightConst = Utils.findRequiredViewAsType(source, R.id.right_const, "field 'rightConst'", ConstraintLayout.class);
    // Each of the six type buttons gets its own listener, and onClick then changes their checked
    // state itself.
    view = Utils.findRequiredView(source, R.id.rb_type1, "field 'rbType1' and method 'onClick'");
    target.rbType1 = Utils.castView(view, R.id.rb_type1, "field 'rbType1'", RadioButton.class);
    boundRbType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_type2, "field 'rbType2' and method 'onClick'");
    target.rbType2 = Utils.castView(view, R.id.rb_type2, "field 'rbType2'", RadioButton.class);
    boundRbType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_type3, "field 'rbType3' and method 'onClick'");
    target.rbType3 = Utils.castView(view, R.id.rb_type3, "field 'rbType3'", RadioButton.class);
    boundRbType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_type4, "field 'rbType4' and method 'onClick'");
    target.rbType4 = Utils.castView(view, R.id.rb_type4, "field 'rbType4'", RadioButton.class);
    boundRbType4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_type5, "field 'rbType5' and method 'onClick'");
    target.rbType5 = Utils.castView(view, R.id.rb_type5, "field 'rbType5'", RadioButton.class);
    boundRbType5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_type6, "field 'rbType6' and method 'onClick'");
    target.rbType6 = Utils.castView(view, R.id.rb_type6, "field 'rbType6'", RadioButton.class);
    boundRbType6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Listener-only binding: the description names just the method, and no activity field is set.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    boundTvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    boundTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkflowDisposeListActivity target = this.target;
    // A second unbind throws here instead of failing on the already nulled fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    // Nulling the activity's fields releases the views even if the activity object lives on; code
    // that reads them after onDestroy will see null.
    target.linBack = null;
    target.evDispose = null;
    target.linScreen = null;
    target.tvDispose1 = null;
    target.linDispose1 = null;
    target.tvDispose2 = null;
    target.linDispose2 = null;
    target.tvDispose3 = null;
    target.linDispose3 = null;
    target.ivDispose1 = null;
    target.ivDispose2 = null;
    target.ivDispose3 = null;
    target.viewpager = null;
    target.linRight = null;
    target.drawer = null;
    target.rightConst = null;
    target.rbType1 = null;
    target.rbType2 = null;
    target.rbType3 = null;
    target.rbType4 = null;
    target.rbType5 = null;
    target.rbType6 = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // anonymous listeners that capture the activity.
    boundLinBack.setOnClickListener(null);
    boundLinBack = null;
    boundLinScreen.setOnClickListener(null);
    boundLinScreen = null;
    boundLinDispose1.setOnClickListener(null);
    boundLinDispose1 = null;
    boundLinDispose2.setOnClickListener(null);
    boundLinDispose2 = null;
    boundLinDispose3.setOnClickListener(null);
    boundLinDispose3 = null;
    boundLinRight.setOnClickListener(null);
    boundLinRight = null;
    boundRbType1.setOnClickListener(null);
    boundRbType1 = null;
    boundRbType2.setOnClickListener(null);
    boundRbType2 = null;
    boundRbType3.setOnClickListener(null);
    boundRbType3 = null;
    boundRbType4.setOnClickListener(null);
    boundRbType4 = null;
    boundRbType5.setOnClickListener(null);
    boundRbType5 = null;
    boundRbType6.setOnClickListener(null);
    boundRbType6 = null;
    boundTvReset.setOnClickListener(null);
    boundTvReset = null;
    boundTvCommit.setOnClickListener(null);
    boundTvCommit = null;
  }
}
