/*
 * Wires an OrderListActivity to the views in its layout. Each view the activity reads is looked up
 * by id and checked against its widget class. Twenty-two views get a click listener that forwards
 * to the activity's single onClick(View), which can tell them apart only through the View it
 * receives. The constructor runs once, after the layout is in place. unbind later reverses this:
 * it nulls the activity's view fields and detaches every listener, and it may be called only once.
 */
package com.calretro.cloud.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calretro.cloud.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private OrderListActivity target;

  /**
   * Each view that gets a click listener is kept here so unbind can later detach it. The ten
   * fields from ivNewOrderView on have no matching activity field, so this object is the only
   * place that still reaches them.
   */
  private View rbForm1View;
  private View rbForm2View;
  private View rbForm3View;
  private View rbForm4View;
  private View rbUrgent1View;
  private View rbUrgent2View;
  private View rbUrgent3View;
  private View linFiltrateView;
  private View linBottomView;
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View evOrderView;
  private View ivNewOrderView;
  private View tvResetView;
  private View tvCommitView;
  private View linScreenView;
  private View linOrder1View;
  private View linOrder2View;
  private View linOrder3View;
  private View linOrder4View;
  private View linOrder5View;
  private View linBackView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below cannot find their ids and throw.
   */
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws IllegalStateException, naming the description string, when an id is
   * missing from source. castView and findRequiredViewAsType also throw when the view is not of
   * the expected class. So if a layout change drops or retypes one of these views, it fails here
   * at bind time rather than later with a null field. source may be any root view that contains
   * all the ids.
   */
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    // The view serves both as an activity field and as a click target, so one lookup is shared and
    // its description names both uses.
    view = Utils.findRequiredView(source, R.id.rb_form1, "field 'rbForm1' and method 'onClick'");
    target.rbForm1 = Utils.castView(view, R.id.rb_form1, "field 'rbForm1'", RadioButton.class);
    rbForm1View = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until a
    // runnable posted by the first click has run on the main thread. A quick double tap therefore
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed through, so onClick receives this RadioButton and not
        // some other object.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_form2, "field 'rbForm2' and method 'onClick'");
    target.rbForm2 = Utils.castView(view, R.id.rb_form2, "field 'rbForm2'", RadioButton.class);
    rbForm2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_form3, "field 'rbForm3' and method 'onClick'");
    target.rbForm3 = Utils.castView(view, R.id.rb_form3, "field 'rbForm3'", RadioButton.class);
    rbForm3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_form4, "field 'rbForm4' and method 'onClick'");
    target.rbForm4 = Utils.castView(view, R.id.rb_form4, "field 'rbForm4'", RadioButton.class);
    rbForm4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_urgent1, "field 'rbUrgent1' and method 'onClick'");
    target.rbUrgent1 = Utils.castView(view, R.id.rb_urgent1, "field 'rbUrgent1'", RadioButton.class);
    rbUrgent1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_urgent2, "field 'rbUrgent2' and method 'onClick'");
    target.rbUrgent2 = Utils.castView(view, R.id.rb_urgent2, "field 'rbUrgent2'", RadioButton.class);
    rbUrgent2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_urgent3, "field 'rbUrgent3' and method 'onClick'");
    target.rbUrgent3 = Utils.castView(view, R.id.rb_urgent3, "field 'rbUrgent3'", RadioButton.class);
    rbUrgent3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The filter and bottom containers are clickable as whole LinearLayouts, so a tap anywhere
    // inside them that no child consumes reaches onClick.
    view = Utils.findRequiredView(source, R.id.lin_filtrate, "field 'linFiltrate' and method 'onClick'");
    target.linFiltrate = Utils.castView(view, R.id.lin_filtrate, "field 'linFiltrate'", LinearLayout.class);
    linFiltrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bottom, "field 'linBottom' and method 'onClick'");
    target.linBottom = Utils.castView(view, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    linBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The start and end time texts are click targets as well as fields; what a tap on them opens
    // is decided by the activity's onClick.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These order texts and icons are display-only fields. No listener is set on them, so unbind
    // only nulls them and has nothing to detach.
    target.tvOrder1 = Utils.findRequiredViewAsType(source, R.id.tv_order1, "field 'tvOrder1'", TextView.class);
    target.tvOrder2 = Utils.findRequiredViewAsType(source, R.id.tv_order2, "field 'tvOrder2'", TextView.class);
    target.tvOrder3 = Utils.findRequiredViewAsType(source, R.id.tv_order3, "field 'tvOrder3'", TextView.class);
    target.tvOrder4 = Utils.findRequiredViewAsType(source, R.id.tv_order4, "field 'tvOrder4'", TextView.class);
    target.tvOrder5 = Utils.findRequiredViewAsType(source, R.id.tv_order5, "field 'tvOrder5'", TextView.class);
    target.ivOrder1 = Utils.findRequiredViewAsType(source, R.id.iv_order1, "field 'ivOrder1'", ImageView.class);
    target.ivOrder2 = Utils.findRequiredViewAsType(source, R.id.iv_order2, "field 'ivOrder2'", ImageView.class);
    target.ivOrder3 = Utils.findRequiredViewAsType(source, R.id.iv_order3, "field 'ivOrder3'", ImageView.class);
    target.ivOrder4 = Utils.findRequiredViewAsType(source, R.id.iv_order4, "field 'ivOrder4'", ImageView.class);
    target.ivOrder5 = Utils.findRequiredViewAsType(source, R.id.iv_order5, "field 'ivOrder5'", ImageView.class);
    // Here ev_order is checked as a TextView and made clickable. The search screen's layout uses
    // the same id as an EditText; each binding checks only against its own layout.
    view = Utils.findRequiredView(source, R.id.ev_order, "field 'evOrder' and method 'onClick'");
    target.evOrder = Utils.castView(view, R.id.ev_order, "field 'evOrder'", TextView.class);
    evOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivShaixuan = Utils.findRequiredViewAsType(source, R.id.iv_shaixuan, "field 'ivShaixuan'", ImageView.class);
    // From here on, the views are click targets only, and the activity holds no field for them.
    // onClick can recognise them only through the View it is given, for example by its id.
    view = Utils.findRequiredView(source, R.id.iv_new_order, "method 'onClick'");
    ivNewOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    tvResetView = view;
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
    view = Utils.findRequiredView(source, R.id.lin_screen, "method 'onClick'");
    linScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_order1, "method 'onClick'");
    linOrder1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_order2, "method 'onClick'");
    linOrder2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_order3, "method 'onClick'");
    linOrder3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_order4, "method 'onClick'");
    linOrder4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_order5, "method 'onClick'");
    linOrder5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onClick'");
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The first call nulls target, so a second call throws IllegalStateException. The local copy
   * keeps the activity reachable for the clearing below.
   */
  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the view tree. Any activity code
    // that touches these fields after unbind gets a NullPointerException.
    target.rbForm1 = null;
    target.rbForm2 = null;
    target.rbForm3 = null;
    target.rbForm4 = null;
    target.rbUrgent1 = null;
    target.rbUrgent2 = null;
    target.rbUrgent3 = null;
    target.linFiltrate = null;
    target.linBottom = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvOrder1 = null;
    target.tvOrder2 = null;
    target.tvOrder3 = null;
    target.tvOrder4 = null;
    target.tvOrder5 = null;
    target.ivOrder1 = null;
    target.ivOrder2 = null;
    target.ivOrder3 = null;
    target.ivOrder4 = null;
    target.ivOrder5 = null;
    target.evOrder = null;
    target.ivShaixuan = null;

    // Each anonymous listener captures target, so detaching them stops the views from keeping the
    // activity alive. These calls cannot hit null, because the constructor either set every one of
    // these fields or threw before an instance existed.
    rbForm1View.setOnClickListener(null);
    rbForm1View = null;
    rbForm2View.setOnClickListener(null);
    rbForm2View = null;
    rbForm3View.setOnClickListener(null);
    rbForm3View = null;
    rbForm4View.setOnClickListener(null);
    rbForm4View = null;
    rbUrgent1View.setOnClickListener(null);
    rbUrgent1View = null;
    rbUrgent2View.setOnClickListener(null);
    rbUrgent2View = null;
    rbUrgent3View.setOnClickListener(null);
    rbUrgent3View = null;
    linFiltrateView.setOnClickListener(null);
    linFiltrateView = null;
    linBottomView.setOnClickListener(null);
    linBottomView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    evOrderView.setOnClickListener(null);
    evOrderView = null;
    ivNewOrderView.setOnClickListener(null);
    ivNewOrderView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    linScreenView.setOnClickListener(null);
    linScreenView = null;
    linOrder1View.setOnClickListener(null);
    linOrder1View = null;
    linOrder2View.setOnClickListener(null);
    linOrder2View = null;
    linOrder3View.setOnClickListener(null);
    linOrder3View = null;
    linOrder4View.setOnClickListener(null);
    linOrder4View = null;
    linOrder5View.setOnClickListener(null);
    linOrder5View = null;
    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
