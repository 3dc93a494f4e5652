/*
 * Connects the views of a contract-entry screen's layout to fields of NewContractActivity and
 * routes taps on selected views to the activity's single onClick method. The two-argument
 * constructor looks up each view by resource id inside a source view and stores it on the
 * activity. For clickable views it also keeps the view in a private field and attaches a
 * debouncing listener. unbind reverses this: it clears every activity field it set and detaches
 * each listener, and it can run only once per instance. The activity's bound fields are usable
 * only between construction and unbind.
 */
package com.calretro.cloud.activity.contract;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

/**
 * Implements Unbinder so the owner can release the bindings through unbind. One instance serves
 * one activity object and one source view.
 */
public class NewContractActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private NewContractActivity target;

  /**
   * Clickable views are also kept here so unbind can remove their listeners, including views with
   * no activity field, such as the back button and the commit row. Each is assigned once in the
   * constructor and stays non-null until unbind.
   */
  private View tvEndTimeView;
  private View linChooseSignerView;
  private View linChooseCustomerView;
  private View linChooseTerminalcustomerView;
  private View tbInstrumentView;
  private View rbSoftwareView;
  private View rbOperationView;
  private View linBusinessView;
  private View linSignTypeView;
  private View tvSignTimeView;
  private View tbSoftwareAmountView;
  private View tbSetviceAmountView;
  private View tbCustomAmountView;
  private View ivBackView;
  private View linRelevanceOrderView;
  private View linChooseBusinessView;
  private View linStagingView;
  private View linCommitView;
  private View linStartTimeView;
  private View linAfterTeamView;
  private View linSalesTeamView;
  private View linCapabilitiesTeamView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window
   * content. Call this only after the activity's content view is set; otherwise the required
   * lookups find nothing and throw.
   */
  public NewContractActivity_ViewBinding(NewContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is absent from source, or the view is not of the requested
   * class, the Utils call throws, and the quoted description string names the field or method in
   * that error. Binding stops at the first failure, and fields bound before it stay set on the
   * activity.
   */
  public NewContractActivity_ViewBinding(final NewContractActivity target, View source) {
    this.target = target;

    // Plain field binding, found and cast in one step, with no listener. Start time taps are bound
    // on lin_start_time further down, not on this text view.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    // Reused holder for each view that needs both a field and a listener, so one object is cast
    // for the field, saved for unbind and given the listener.
    View view;
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // uncast view is also needed for the private field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    // Every listener in this constructor is a DebouncingOnClickListener. Its enabled flag is
    // static in the library, so after one dispatched click all such listeners ignore further
    // clicks until the flag is re-enabled on the next main-thread post. For example, tapping end
    // time and then commit in the same frame yields only the first onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view itself, so target.onClick must branch on the view's id. All bound
        // views share this one handler.
        target.onClick(p0);
      }
    });
    // Bound with the androidx RecyclerView class. The layout element must be that class or a
    // subclass, or the cast check throws.
    target.rvAssociated = Utils.findRequiredViewAsType(source, R.id.rv_associated, "field 'rvAssociated'", RecyclerView.class);
    target.linInstrument = Utils.findRequiredViewAsType(source, R.id.lin_instrument, "field 'linInstrument'", LinearLayout.class);
    target.linSoftware = Utils.findRequiredViewAsType(source, R.id.lin_software, "field 'linSoftware'", LinearLayout.class);
    target.linOperation = Utils.findRequiredViewAsType(source, R.id.lin_operation, "field 'linOperation'", LinearLayout.class);
    // Bound as a bare View with no type check, so any kind of view in the layout satisfies this
    // field.
    target.viewContract = Utils.findRequiredView(source, R.id.view_contract, "field 'viewContract'");
    target.etContractNum = Utils.findRequiredViewAsType(source, R.id.et_contract_num, "field 'etContractNum'", EditText.class);
    target.etContractName = Utils.findRequiredViewAsType(source, R.id.et_contract_name, "field 'etContractName'", EditText.class);
    target.tvChooseCustomer = Utils.findRequiredViewAsType(source, R.id.tv_choose_customer, "field 'tvChooseCustomer'", TextView.class);
    target.tvChooseTerminalcustomer = Utils.findRequiredViewAsType(source, R.id.tv_choose_terminalcustomer, "field 'tvChooseTerminalcustomer'", TextView.class);
    target.tvChooseSigner = Utils.findRequiredViewAsType(source, R.id.tv_choose_signer, "field 'tvChooseSigner'", TextView.class);
    // Field and onClick binding refer to the same view, so the description string mentions both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.lin_choose_signer, "field 'linChooseSigner' and method 'onClick'");
    target.linChooseSigner = Utils.castView(view, R.id.lin_choose_signer, "field 'linChooseSigner'", LinearLayout.class);
    linChooseSignerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContractRemark = Utils.findRequiredViewAsType(source, R.id.et_contract_remark, "field 'etContractRemark'", EditText.class);
    target.tvChooseBusiness = Utils.findRequiredViewAsType(source, R.id.tv_choose_business, "field 'tvChooseBusiness'", TextView.class);
    target.tvSalesTeam = Utils.findRequiredViewAsType(source, R.id.tv_sales_team, "field 'tvSalesTeam'", TextView.class);
    target.tvCapabilitiesTeam = Utils.findRequiredViewAsType(source, R.id.tv_capabilities_team, "field 'tvCapabilitiesTeam'", TextView.class);
    target.tvAfterTeam = Utils.findRequiredViewAsType(source, R.id.tv_after_team, "field 'tvAfterTeam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_choose_customer, "field 'linChooseCustomer' and method 'onClick'");
    target.linChooseCustomer = Utils.castView(view, R.id.lin_choose_customer, "field 'linChooseCustomer'", LinearLayout.class);
    linChooseCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_choose_terminalcustomer, "field 'linChooseTerminalcustomer' and method 'onClick'");
    target.linChooseTerminalcustomer = Utils.castView(view, R.id.lin_choose_terminalcustomer, "field 'linChooseTerminalcustomer'", LinearLayout.class);
    linChooseTerminalcustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cast to RadioButton, as are rbSoftware and rbOperation below. A RadioButton toggles its
    // checked state in performClick before the listener runs, so onClick sees the new state. If
    // the shared debounce drops a click, the button has still toggled.
    view = Utils.findRequiredView(source, R.id.tb_instrument, "field 'tbInstrument' and method 'onClick'");
    target.tbInstrument = Utils.castView(view, R.id.tb_instrument, "field 'tbInstrument'", RadioButton.class);
    tbInstrumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_software, "field 'rbSoftware' and method 'onClick'");
    target.rbSoftware = Utils.castView(view, R.id.rb_software, "field 'rbSoftware'", RadioButton.class);
    rbSoftwareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_operation, "field 'rbOperation' and method 'onClick'");
    target.rbOperation = Utils.castView(view, R.id.rb_operation, "field 'rbOperation'", RadioButton.class);
    rbOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEtCount = Utils.findRequiredViewAsType(source, R.id.tv_et_count, "field 'tvEtCount'", TextView.class);
    target.linCustomerMore = Utils.findRequiredViewAsType(source, R.id.lin_customer_more, "field 'linCustomerMore'", LinearLayout.class);
    target.linTerminalcustomerMore = Utils.findRequiredViewAsType(source, R.id.lin_terminalcustomer_more, "field 'linTerminalcustomerMore'", LinearLayout.class);
    target.tvContractType = Utils.findRequiredViewAsType(source, R.id.tv_contractType, "field 'tvContractType'", TextView.class);
    target.etContractYear = Utils.findRequiredViewAsType(source, R.id.et_contract_year, "field 'etContractYear'", EditText.class);
    target.linStartTimeMore = Utils.findRequiredViewAsType(source, R.id.lin_start_time_more, "field 'linStartTimeMore'", LinearLayout.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_business, "field 'linBusiness' and method 'onClick'");
    target.linBusiness = Utils.castView(view, R.id.lin_business, "field 'linBusiness'", LinearLayout.class);
    linBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linBusinessMore = Utils.findRequiredViewAsType(source, R.id.lin_business_more, "field 'linBusinessMore'", LinearLayout.class);
    target.tvSignType = Utils.findRequiredViewAsType(source, R.id.tv_sign_type, "field 'tvSignType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_sign_type, "field 'linSignType' and method 'onClick'");
    target.linSignType = Utils.castView(view, R.id.lin_sign_type, "field 'linSignType'", LinearLayout.class);
    linSignTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sign time text view is clickable itself, unlike tvStartTime, which gets no listener.
    view = Utils.findRequiredView(source, R.id.tv_sign_time, "field 'tvSignTime' and method 'onClick'");
    target.tvSignTime = Utils.castView(view, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    tvSignTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Instrument amount is an EditText, while the three tb*Amount views that follow are clickable
    // TextViews whose taps, not text entry, reach onClick.
    target.etInstrumentAmount = Utils.findRequiredViewAsType(source, R.id.et_instrument_amount, "field 'etInstrumentAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tb_software_amount, "field 'tbSoftwareAmount' and method 'onClick'");
    target.tbSoftwareAmount = Utils.castView(view, R.id.tb_software_amount, "field 'tbSoftwareAmount'", TextView.class);
    tbSoftwareAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_setvice_amount, "field 'tbSetviceAmount' and method 'onClick'");
    target.tbSetviceAmount = Utils.castView(view, R.id.tb_setvice_amount, "field 'tbSetviceAmount'", TextView.class);
    tbSetviceAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_custom_amount, "field 'tbCustomAmount' and method 'onClick'");
    target.tbCustomAmount = Utils.castView(view, R.id.tb_custom_amount, "field 'tbCustomAmount'", TextView.class);
    tbCustomAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Software and operation amount inputs are bound without listeners. Any reaction to typing in
    // them has to be set up by the activity.
    target.etSoftwareAmount = Utils.findRequiredViewAsType(source, R.id.et_software_amount, "field 'etSoftwareAmount'", EditText.class);
    target.etSoftwareServiceAmount = Utils.findRequiredViewAsType(source, R.id.et_software_service_amount, "field 'etSoftwareServiceAmount'", EditText.class);
    target.etSoftwareOhterAmount = Utils.findRequiredViewAsType(source, R.id.et_software_ohter_amount, "field 'etSoftwareOhterAmount'", EditText.class);
    target.etSoftwareTotalAmount = Utils.findRequiredViewAsType(source, R.id.et_software_total_amount, "field 'etSoftwareTotalAmount'", EditText.class);
    target.etSoftwareXufeiAmount = Utils.findRequiredViewAsType(source, R.id.et_software_xufei_amount, "field 'etSoftwareXufeiAmount'", EditText.class);
    target.etOperationSoftwareAmount = Utils.findRequiredViewAsType(source, R.id.et_operation_software_amount, "field 'etOperationSoftwareAmount'", EditText.class);
    target.etOperationConsumableAmount = Utils.findRequiredViewAsType(source, R.id.et_operation_consumable_amount, "field 'etOperationConsumableAmount'", EditText.class);
    target.etOperationDeviceAmount = Utils.findRequiredViewAsType(source, R.id.et_operation_device_amount, "field 'etOperationDeviceAmount'", EditText.class);
    target.etOperationOhterAmount = Utils.findRequiredViewAsType(source, R.id.et_operation_ohter_amount, "field 'etOperationOhterAmount'", EditText.class);
    target.etOperationTotalAmount = Utils.findRequiredViewAsType(source, R.id.et_operation_total_amount, "field 'etOperationTotalAmount'", EditText.class);
    target.etOperationMass = Utils.findRequiredViewAsType(source, R.id.et_operation_mass, "field 'etOperationMass'", EditText.class);
    target.etOperationRate = Utils.findRequiredViewAsType(source, R.id.et_operation_rate, "field 'etOperationRate'", EditText.class);
    target.etOperationService = Utils.findRequiredViewAsType(source, R.id.et_operation_service, "field 'etOperationService'", EditText.class);
    // Method-only binding: no activity field receives this view, so the private field is the only
    // reference and the only way unbind can detach its listener. The same holds for every row from
    // here down to lin_capabilities_team.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_relevance_order, "method 'onClick'");
    linRelevanceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_choose_business, "method 'onClick'");
    linChooseBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_staging, "method 'onClick'");
    linStagingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The commit row goes through the shared onClick like all the others and is subject to the
    // same shared debounce, which limits a rapid double tap to one dispatch.
    view = Utils.findRequiredView(source, R.id.lin_commit, "method 'onClick'");
    linCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_start_time, "method 'onClick'");
    linStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_after_team, "method 'onClick'");
    linAfterTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_sales_team, "method 'onClick'");
    linSalesTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last binding. If any earlier lookup threw, this line is never reached and no instance
    // exists, so unbind cannot be called on a partly built binder.
    view = Utils.findRequiredView(source, R.id.lin_capabilities_team, "method 'onClick'");
    linCapabilitiesTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for clearing after the field itself is nulled.
    NewContractActivity target = this.target;
    // A second call finds target already null and throws, so callers must invoke unbind at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing below, which marks this binder as spent.
    this.target = null;

    // Fields are nulled in the same order they were bound. Each assignment is independent, so the
    // order carries no dependency.
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rvAssociated = null;
    target.linInstrument = null;
    target.linSoftware = null;
    target.linOperation = null;
    target.viewContract = null;
    target.etContractNum = null;
    target.etContractName = null;
    target.tvChooseCustomer = null;
    target.tvChooseTerminalcustomer = null;
    target.tvChooseSigner = null;
    target.linChooseSigner = null;
    target.etContractRemark = null;
    target.tvChooseBusiness = null;
    target.tvSalesTeam = null;
    target.tvCapabilitiesTeam = null;
    target.tvAfterTeam = null;
    target.linChooseCustomer = null;
    target.linChooseTerminalcustomer = null;
    target.tbInstrument = null;
    target.rbSoftware = null;
    target.rbOperation = null;
    target.tvEtCount = null;
    target.linCustomerMore = null;
    target.linTerminalcustomerMore = null;
    target.tvContractType = null;
    target.etContractYear = null;
    target.linStartTimeMore = null;
    target.tvBusiness = null;
    target.linBusiness = null;
    target.linBusinessMore = null;
    target.tvSignType = null;
    target.linSignType = null;
    target.tvSignTime = null;
    target.etInstrumentAmount = null;
    target.tbSoftwareAmount = null;
    target.tbSetviceAmount = null;
    target.tbCustomAmount = null;
    target.etSoftwareAmount = null;
    target.etSoftwareServiceAmount = null;
    target.etSoftwareOhterAmount = null;
    target.etSoftwareTotalAmount = null;
    target.etSoftwareXufeiAmount = null;
    target.etOperationSoftwareAmount = null;
    target.etOperationConsumableAmount = null;
    target.etOperationDeviceAmount = null;
    target.etOperationOhterAmount = null;
    target.etOperationTotalAmount = null;
    target.etOperationMass = null;
    target.etOperationRate = null;
    target.etOperationService = null;

    // Each listener is removed before its reference is dropped, because the listeners capture the
    // final target parameter; left attached, they would keep the activity reachable from its
    // views. These calls cannot hit null, since the constructor only completes once every one of
    // these fields is set.
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    linChooseSignerView.setOnClickListener(null);
    linChooseSignerView = null;
    linChooseCustomerView.setOnClickListener(null);
    linChooseCustomerView = null;
    linChooseTerminalcustomerView.setOnClickListener(null);
    linChooseTerminalcustomerView = null;
    tbInstrumentView.setOnClickListener(null);
    tbInstrumentView = null;
    rbSoftwareView.setOnClickListener(null);
    rbSoftwareView = null;
    rbOperationView.setOnClickListener(null);
    rbOperationView = null;
    linBusinessView.setOnClickListener(null);
    linBusinessView = null;
    linSignTypeView.setOnClickListener(null);
    linSignTypeView = null;
    tvSignTimeView.setOnClickListener(null);
    tvSignTimeView = null;
    tbSoftwareAmountView.setOnClickListener(null);
    tbSoftwareAmountView = null;
    tbSetviceAmountView.setOnClickListener(null);
    tbSetviceAmountView = null;
    tbCustomAmountView.setOnClickListener(null);
    tbCustomAmountView = null;
    // Method-only views are detached here too, since nothing was cleared for them on the activity
    // above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    linRelevanceOrderView.setOnClickListener(null);
    linRelevanceOrderView = null;
    linChooseBusinessView.setOnClickListener(null);
    linChooseBusinessView = null;
    linStagingView.setOnClickListener(null);
    linStagingView = null;
    linCommitView.setOnClickListener(null);
    linCommitView = null;
    linStartTimeView.setOnClickListener(null);
    linStartTimeView = null;
    linAfterTeamView.setOnClickListener(null);
    linAfterTeamView = null;
    linSalesTeamView.setOnClickListener(null);
    linSalesTeamView = null;
    // Final pair. After this the binder holds no view or activity references.
    linCapabilitiesTeamView.setOnClickListener(null);
    linCapabilitiesTeamView = null;
  }
}
