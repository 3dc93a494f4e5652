/*
 * Binds a SaleManageActivity to its inflated layout: each required id is looked up once in the
 * constructor, stored in a field of the activity, and, for the clickable ones, given a debounced
 * listener that forwards to the activity's single onClick(View). Some views are both a field and a
 * click source; those are found once, cast to their declared class, and also remembered here.
 * Views that only receive clicks are kept solely in this object's own fields. unbind() nulls every
 * field it set on the activity and removes each listener it added, and fails if run twice.
 */
package com.calretro.cloud.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.R;
import com.calretro.cloud.ui.ObservableScrollView;

/**
 * this.target marks a live binding; the View fields keep every clicked view, including those the
 * activity also holds, so unbind() can detach listeners without depending on the activity's
 * fields.
 */
public class SaleManageActivity_ViewBinding implements Unbinder {
  private SaleManageActivity target;

  private View linCustomer2View;

  private View tvCustom2View;

  private View rbSevenDayView;

  private View rbFifteenDayView;

  private View rbThirtyDayView;

  private View rbMarchDayView;

  private View rbSevenDay2View;

  private View rbFifteenDay2View;

  private View rbThirtyDay2View;

  private View rbMarchDay2View;

  private View tvCustomView;

  private View ivBackView;

  private View linBusinessView;

  private View linCustomerView;

  private View linBusiness2View;

  /**
   * Uses the window's decor view as the root, which requires the content view to be set before
   * binding.
   */
  public SaleManageActivity_ViewBinding(SaleManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures this parameter and calls it directly.
   */
  public SaleManageActivity_ViewBinding(final SaleManageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws here with the quoted field name in the
    // message, so binding stops at the first mismatch and leaves later fields unset.
    target.linStatusBarTop = Utils.findRequiredViewAsType(source, R.id.lin_status_bar_top, "field 'linStatusBarTop'", LinearLayout.class);
    target.rvSaleMenu = Utils.findRequiredViewAsType(source, R.id.rv_sale_menu, "field 'rvSaleMenu'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.etDay = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'etDay'", EditText.class);
    target.linDay = Utils.findRequiredViewAsType(source, R.id.lin_day, "field 'linDay'", LinearLayout.class);
    target.linText = Utils.findRequiredViewAsType(source, R.id.lin_text, "field 'linText'", LinearLayout.class);
    // The layout id swipe_target is bound to the scrollview field and must resolve to an
    // ObservableScrollView for the class check to pass.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'scrollview'", ObservableScrollView.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    target.linHeight = Utils.findRequiredViewAsType(source, R.id.lin_height, "field 'linHeight'", LinearLayout.class);
    target.tvBusiness2 = Utils.findRequiredViewAsType(source, R.id.tv_business2, "field 'tvBusiness2'", TextView.class);
    // Bound with findRequiredView, so no type check is applied to this or the other numbered view
    // fields.
    target.view11 = Utils.findRequiredView(source, R.id.view11, "field 'view11'");
    target.tvCustomer2 = Utils.findRequiredViewAsType(source, R.id.tv_customer2, "field 'tvCustomer2'", TextView.class);
    target.view22 = Utils.findRequiredView(source, R.id.view22, "field 'view22'");
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.etDay2 = Utils.findRequiredViewAsType(source, R.id.et_day2, "field 'etDay2'", EditText.class);
    target.linDay2 = Utils.findRequiredViewAsType(source, R.id.lin_day2, "field 'linDay2'", LinearLayout.class);
    // One lookup serves both the field and the listener; the description names both uses so a
    // missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.lin_customer2, "field 'linCustomer2' and method 'onClick'");
    // castView checks the already-found view against LinearLayout and throws, naming the field, if
    // it is some other class.
    target.linCustomer2 = Utils.castView(view, R.id.lin_customer2, "field 'linCustomer2'", LinearLayout.class);
    linCustomer2View = view;
    // Each listener forwards the clicked view to the same onClick, so the activity must branch on
    // the view's id to know which control was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio groups are bound as fields only and get no listener here; clicks are observed on
    // the individual radio buttons instead.
    target.radiogroup2 = Utils.findRequiredViewAsType(source, R.id.radiogroup2, "field 'radiogroup2'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_custom2, "field 'tvCustom2' and method 'onClick'");
    target.tvCustom2 = Utils.castView(view, R.id.tv_custom2, "field 'tvCustom2'", TextView.class);
    tvCustom2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linText2 = Utils.findRequiredViewAsType(source, R.id.lin_text2, "field 'linText2'", LinearLayout.class);
    // Each radio button is cast to RadioButton and also gets a click listener, so a tap both
    // changes the button state and calls onClick.
    view = Utils.findRequiredView(source, R.id.rb_seven_day, "field 'rbSevenDay' and method 'onClick'");
    target.rbSevenDay = Utils.castView(view, R.id.rb_seven_day, "field 'rbSevenDay'", RadioButton.class);
    rbSevenDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_fifteen_day, "field 'rbFifteenDay' and method 'onClick'");
    target.rbFifteenDay = Utils.castView(view, R.id.rb_fifteen_day, "field 'rbFifteenDay'", RadioButton.class);
    rbFifteenDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_thirty_day, "field 'rbThirtyDay' and method 'onClick'");
    target.rbThirtyDay = Utils.castView(view, R.id.rb_thirty_day, "field 'rbThirtyDay'", RadioButton.class);
    rbThirtyDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_march_day, "field 'rbMarchDay' and method 'onClick'");
    target.rbMarchDay = Utils.castView(view, R.id.rb_march_day, "field 'rbMarchDay'", RadioButton.class);
    rbMarchDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_seven_day2, "field 'rbSevenDay2' and method 'onClick'");
    target.rbSevenDay2 = Utils.castView(view, R.id.rb_seven_day2, "field 'rbSevenDay2'", RadioButton.class);
    rbSevenDay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_fifteen_day2, "field 'rbFifteenDay2' and method 'onClick'");
    target.rbFifteenDay2 = Utils.castView(view, R.id.rb_fifteen_day2, "field 'rbFifteenDay2'", RadioButton.class);
    rbFifteenDay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_thirty_day2, "field 'rbThirtyDay2' and method 'onClick'");
    target.rbThirtyDay2 = Utils.castView(view, R.id.rb_thirty_day2, "field 'rbThirtyDay2'", RadioButton.class);
    rbThirtyDay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_march_day2, "field 'rbMarchDay2' and method 'onClick'");
    target.rbMarchDay2 = Utils.castView(view, R.id.rb_march_day2, "field 'rbMarchDay2'", RadioButton.class);
    rbMarchDay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields and listeners are interleaved in one order; if an earlier lookup throws, every
    // binding after it is skipped.
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    view = Utils.findRequiredView(source, R.id.tv_custom, "field 'tvCustom' and method 'onClick'");
    target.tvCustom = Utils.castView(view, R.id.tv_custom, "field 'tvCustom'", TextView.class);
    tvCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.RvSaleManage = Utils.findRequiredViewAsType(source, R.id.rv_sale_manage, "field 'RvSaleManage'", RecyclerView.class);
    // These clickable views have no activity field, so this object's own View fields are the only
    // references unbind() can use to clear their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_business, "method 'onClick'");
    linBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_customer, "method 'onClick'");
    linCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_business2, "method 'onClick'");
    linBusiness2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaleManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here; a field added to the binding must be
    // cleared here too or the activity keeps its view.
    target.linStatusBarTop = null;
    target.rvSaleMenu = null;
    target.swipeToLoadLayout = null;
    target.etDay = null;
    target.linDay = null;
    target.linText = null;
    target.scrollview = null;
    target.linTop = null;
    target.linHeight = null;
    target.tvBusiness2 = null;
    target.view11 = null;
    target.tvCustomer2 = null;
    target.view22 = null;
    target.relTitle = null;
    target.etDay2 = null;
    target.linDay2 = null;
    target.linCustomer2 = null;
    target.radiogroup2 = null;
    target.tvCustom2 = null;
    target.linText2 = null;
    target.rbSevenDay = null;
    target.rbFifteenDay = null;
    target.rbThirtyDay = null;
    target.rbMarchDay = null;
    target.rbSevenDay2 = null;
    target.rbFifteenDay2 = null;
    target.rbThirtyDay2 = null;
    target.rbMarchDay2 = null;
    target.tvBusiness = null;
    target.view1 = null;
    target.tvCustomer = null;
    target.view2 = null;
    target.tvCustom = null;
    target.radiogroup = null;
    target.RvSaleManage = null;

    // Removing each listener breaks the link from the view back to the captured activity; each
    // stored view reference is then dropped.
    linCustomer2View.setOnClickListener(null);
    linCustomer2View = null;
    tvCustom2View.setOnClickListener(null);
    tvCustom2View = null;
    rbSevenDayView.setOnClickListener(null);
    rbSevenDayView = null;
    rbFifteenDayView.setOnClickListener(null);
    rbFifteenDayView = null;
    rbThirtyDayView.setOnClickListener(null);
    rbThirtyDayView = null;
    rbMarchDayView.setOnClickListener(null);
    rbMarchDayView = null;
    rbSevenDay2View.setOnClickListener(null);
    rbSevenDay2View = null;
    rbFifteenDay2View.setOnClickListener(null);
    rbFifteenDay2View = null;
    rbThirtyDay2View.setOnClickListener(null);
    rbThirtyDay2View = null;
    rbMarchDay2View.setOnClickListener(null);
    rbMarchDay2View = null;
    tvCustomView.setOnClickListener(null);
    tvCustomView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    linBusinessView.setOnClickListener(null);
    linBusinessView = null;
    linCustomerView.setOnClickListener(null);
    linCustomerView = null;
    linBusiness2View.setOnClickListener(null);
    linBusiness2View = null;
  }
}
