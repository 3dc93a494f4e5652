/*
 * Wires the follow-up form screen's views into the fields of a NewCustomerFollowUpActivity using
 * ButterKnife helpers, and clears that wiring again. The constructor looks up every required view
 * under one root and assigns each to its field. It also gives ten of those views a debouncing
 * click listener, and every one of those listeners calls the same target.onClick(View). unbind()
 * must run at most once, after binding. It nulls the activity's fields and detaches each listener,
 * so the views stop holding the anonymous listeners that capture the activity.
 */
package com.calretro.cloud.activity.customer.followup;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calretro.cloud.R;

public class NewCustomerFollowUpActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, and also the once-only guard: it is non-null from construction until
   * unbind() sets it to null.
   */
  private NewCustomerFollowUpActivity target;

  /**
   * Each of these holds a view that was given a click listener, and only such views. unbind()
   * needs them to remove those listeners, because the activity's own fields are nulled first and
   * some clickable views, such as iv_back, have no activity field at all.
   */
  private View tvFollowUpTimeView;
  private View linContractView;
  private View linFollowupCustomerView;
  private View linFollowupBusinessView;
  private View linFollowupLinkmanView;
  private View linFollowupSigninView;
  private View ivBackView;
  private View linBusinessTypeView;
  private View linFollowupTypeView;
  private View linBottomView;

  /**
   * Uses the window's decor view as the search root, so the activity must already have set its
   * content view. Otherwise the required-view lookups below find nothing and throw.
   */
  public NewCustomerFollowUpActivity_ViewBinding(NewCustomerFollowUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs field assignments and listener registration in one pass. A missing or wrongly typed view
   * throws partway through, which leaves the fields set before that point assigned and no
   * listeners on the views after it.
   */
  public NewCustomerFollowUpActivity_ViewBinding(final NewCustomerFollowUpActivity target, View source) {
    this.target = target;

    View view;
    // The description string is not looked up. Utils only puts it into the exception message when
    // the id is absent from source, so it names the field and method that failed.
    view = Utils.findRequiredView(source, R.id.tv_follow_up_time, "field 'tvFollowUpTime' and method 'onClick'");
    // castView checks that the found view is a TextView and throws with the given description if
    // it is not. The same View object is then stored both here and in tvFollowUpTimeView.
    target.tvFollowUpTime = Utils.castView(view, R.id.tv_follow_up_time, "field 'tvFollowUpTime'", TextView.class);
    tvFollowUpTimeView = view;
    // DebouncingOnClickListener calls doClick only for a click it accepts. A rapid second tap that
    // follows an accepted click before the main thread re-enables clicks is dropped, so onClick is
    // not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view on this screen ends up here, so onClick in the activity has to tell
        // the source apart by the id of p0.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check. It throws rather than
    // returning null, so after the constructor these fields are non-null until unbind().
    target.evOption = Utils.findRequiredViewAsType(source, R.id.ev_option, "field 'evOption'", EditText.class);
    target.rvFollowupImage = Utils.findRequiredViewAsType(source, R.id.rv_followup_image, "field 'rvFollowupImage'", RecyclerView.class);
    target.tvFollowupCustomer = Utils.findRequiredViewAsType(source, R.id.tv_followup_customer, "field 'tvFollowupCustomer'", TextView.class);
    target.tvFollowupBusiness = Utils.findRequiredViewAsType(source, R.id.tv_followup_business, "field 'tvFollowupBusiness'", TextView.class);
    target.tvFollowupLinkman = Utils.findRequiredViewAsType(source, R.id.tv_followup_linkman, "field 'tvFollowupLinkman'", TextView.class);
    target.tvFollowupSignin = Utils.findRequiredViewAsType(source, R.id.tv_followup_signin, "field 'tvFollowupSignin'", TextView.class);
    target.tvFollowupType = Utils.findRequiredViewAsType(source, R.id.tv_followup_type, "field 'tvFollowupType'", TextView.class);
    target.tvContractNum = Utils.findRequiredViewAsType(source, R.id.tv_contract_num, "field 'tvContractNum'", TextView.class);
    // Bound only as a plain View, so any View subclass at view_contract is accepted.
    target.viewContract = Utils.findRequiredViewAsType(source, R.id.view_contract, "field 'viewContract'", View.class);
    view = Utils.findRequiredView(source, R.id.lin_contract, "field 'linContract' and method 'onClick'");
    target.linContract = Utils.castView(view, R.id.lin_contract, "field 'linContract'", LinearLayout.class);
    linContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_followup_customer, "field 'linFollowupCustomer' and method 'onClick'");
    target.linFollowupCustomer = Utils.castView(view, R.id.lin_followup_customer, "field 'linFollowupCustomer'", LinearLayout.class);
    linFollowupCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The *Right containers are bound as fields only and have no listener, so taps on them reach
    // onClick only if a clickable ancestor handles them.
    target.linFollowupCustomerRight = Utils.findRequiredViewAsType(source, R.id.lin_followup_customer_right, "field 'linFollowupCustomerRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_followup_business, "field 'linFollowupBusiness' and method 'onClick'");
    target.linFollowupBusiness = Utils.castView(view, R.id.lin_followup_business, "field 'linFollowupBusiness'", LinearLayout.class);
    linFollowupBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linFollowupBusinessRight = Utils.findRequiredViewAsType(source, R.id.lin_followup_business_right, "field 'linFollowupBusinessRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_followup_linkman, "field 'linFollowupLinkman' and method 'onClick'");
    target.linFollowupLinkman = Utils.castView(view, R.id.lin_followup_linkman, "field 'linFollowupLinkman'", LinearLayout.class);
    linFollowupLinkmanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linFollowupLinkmanRight = Utils.findRequiredViewAsType(source, R.id.lin_followup_linkman_right, "field 'linFollowupLinkmanRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_followup_signin, "field 'linFollowupSignin' and method 'onClick'");
    target.linFollowupSignin = Utils.castView(view, R.id.lin_followup_signin, "field 'linFollowupSignin'", LinearLayout.class);
    linFollowupSigninView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linFollowupSigninRight = Utils.findRequiredViewAsType(source, R.id.lin_followup_signin_right, "field 'linFollowupSigninRight'", LinearLayout.class);
    target.linContractRight = Utils.findRequiredViewAsType(source, R.id.lin_contract_right, "field 'linContractRight'", LinearLayout.class);
    target.linBusinessTypeRight = Utils.findRequiredViewAsType(source, R.id.lin_business_type_right, "field 'linBusinessTypeRight'", LinearLayout.class);
    target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_business_type, "field 'tvBusinessType'", TextView.class);
    target.tvBusinessXing = Utils.findRequiredViewAsType(source, R.id.tv_business_xing, "field 'tvBusinessXing'", TextView.class);
    target.tvContractXing = Utils.findRequiredViewAsType(source, R.id.tv_contract_xing, "field 'tvContractXing'", TextView.class);
    // iv_back, lin_business_type, lin_followup_type and lin_bottom are bound for clicks only. The
    // activity gets no field for them, and only the local view fields keep a reference to them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_business_type, "method 'onClick'");
    linBusinessTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_followup_type, "method 'onClick'");
    linFollowupTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bottom, "method 'onClick'");
    linBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewCustomerFollowUpActivity target = this.target;
    // The message reports the second unbind. Without this check, the listener removal below would
    // throw a NullPointerException on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips on any later call even if
    // a step below throws.
    this.target = null;

    target.tvFollowUpTime = null;
    target.evOption = null;
    target.rvFollowupImage = null;
    target.tvFollowupCustomer = null;
    target.tvFollowupBusiness = null;
    target.tvFollowupLinkman = null;
    target.tvFollowupSignin = null;
    target.tvFollowupType = null;
    target.tvContractNum = null;
    target.viewContract = null;
    target.linContract = null;
    target.linFollowupCustomer = null;
    target.linFollowupCustomerRight = null;
    target.linFollowupBusiness = null;
    target.linFollowupBusinessRight = null;
    target.linFollowupLinkman = null;
    target.linFollowupLinkmanRight = null;
    target.linFollowupSignin = null;
    target.linFollowupSigninRight = null;
    target.linContractRight = null;
    target.linBusinessTypeRight = null;
    target.tvBusinessType = null;
    target.tvBusinessXing = null;
    target.tvContractXing = null;

    // Passing null removes the listener that captured target. Without this, a view that outlives
    // the activity would keep it reachable and could still deliver onClick to it.
    tvFollowUpTimeView.setOnClickListener(null);
    tvFollowUpTimeView = null;
    linContractView.setOnClickListener(null);
    linContractView = null;
    linFollowupCustomerView.setOnClickListener(null);
    linFollowupCustomerView = null;
    linFollowupBusinessView.setOnClickListener(null);
    linFollowupBusinessView = null;
    linFollowupLinkmanView.setOnClickListener(null);
    linFollowupLinkmanView = null;
    linFollowupSigninView.setOnClickListener(null);
    linFollowupSigninView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    linBusinessTypeView.setOnClickListener(null);
    linBusinessTypeView = null;
    linFollowupTypeView.setOnClickListener(null);
    linFollowupTypeView = null;
    linBottomView.setOnClickListener(null);
    linBottomView = null;
  }
}
