/*
 * Connects a contract details screen's Java fields to the views in its layout and routes taps on
 * those views to one click handler. The constructor looks up each view by resource id under a root
 * view and stores it in a field of the target activity. For every clickable view it also keeps a
 * private reference and attaches a listener that calls target.onClick with the tapped view. unbind
 * reverses this: it clears every field it filled on the target, removes each listener and drops
 * its own references, and it may run only once per binding.
 */
package com.calretro.cloud.activity.contract;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;
import com.calretro.cloud.ui.ObservableScrollView;

/**
 * Holds the activity being bound plus one private reference per clickable view, so unbind can
 * later detach listeners even from views that have no field on the activity.
 */
public class ContractDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses the null value to detect a second
   * call and throw.
   */
  private ContractDetailsActivity target;

  /**
   * This field and the twenty-two View fields below it hold only views that received a click
   * listener. Sixteen of those views also have a typed field on the activity; the other seven are
   * reachable only through this class.
   */
  private View informationView;

  private View followUpView;

  private View returnedView;

  private View invoiceView;

  private View orderView;

  private View accessoryView;

  private View optionView;

  private View linTmView;

  private View contractStatusView;

  private View terminalNameView;

  private View information2View;

  private View followUp2View;

  private View returned2View;

  private View invoice2View;

  private View order2View;

  private View accessory2View;

  /**
   * From here to the end of the list, the fields belong to views bound only for clicks. The
   * activity has no field for them, so these references are the only way unbind can reach their
   * listeners.
   */
  private View linBackView;

  private View unfoldView;

  private View packUpView;

  private View linContractReceivableView;

  private View linFollowContractView;

  private View fileUploadView;

  private View linMemberView;

  /**
   * Convenience form for an activity whose content view is already set: the whole window's decor
   * view becomes the search root, so any id in the window can be found. It must run after the
   * layout is inflated, or every required lookup below fails.
   */
  public ContractDetailsActivity_ViewBinding(ContractDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The activity is final so the anonymous click listeners below can capture it. Each listener
   * therefore holds a strong reference to the activity for as long as its view keeps the listener,
   * and unbind has to clear them.
   */
  public ContractDetailsActivity_ViewBinding(final ContractDetailsActivity target, View source) {
    this.target = target;

    // Reused scratch variable for the views that need a listener. It holds the found view just
    // long enough to assign it to the activity field, store it in the matching private field and
    // attach the listener.
    View view;
    // With ButterKnife, a required lookup throws IllegalStateException when the id is missing
    // under source or the view has the wrong type. The quoted description names the field so the
    // message says which binding failed, and the first failure aborts the rest of the constructor.
    target.rvContractFollowUp = Utils.findRequiredViewAsType(source, R.id.rv_contract_followup, "field 'rvContractFollowUp'", RecyclerView.class);
    target.rvSoftwareReturned = Utils.findRequiredViewAsType(source, R.id.rv_software_returned, "field 'rvSoftwareReturned'", RecyclerView.class);
    target.rvOperationReturned = Utils.findRequiredViewAsType(source, R.id.rv_operation_returned, "field 'rvOperationReturned'", RecyclerView.class);
    target.rvContractInvoice = Utils.findRequiredViewAsType(source, R.id.rv_contract_invoice, "field 'rvContractInvoice'", RecyclerView.class);
    target.rvContractOrder = Utils.findRequiredViewAsType(source, R.id.rv_contract_order, "field 'rvContractOrder'", RecyclerView.class);
    target.rvContractAccessory = Utils.findRequiredViewAsType(source, R.id.rv_contract_accessory, "field 'rvContractAccessory'", RecyclerView.class);
    target.linAccessory = Utils.findRequiredViewAsType(source, R.id.lin_accessory, "field 'linAccessory'", LinearLayout.class);
    // When a view is both a field and a click target, it is found once as a plain View and then
    // cast. The description names both uses, so an error message covers the field and the onClick
    // binding.
    view = Utils.findRequiredView(source, R.id.tv_information, "field 'tvInformation' and method 'onClick'");
    // Casts the view found above to TextView. The same object goes to the activity field and to
    // informationView, so both refer to one view.
    target.tvInformation = Utils.castView(view, R.id.tv_information, "field 'tvInformation'", TextView.class);
    // Kept so unbind can clear this view's listener without going through the activity field,
    // which unbind sets to null first.
    informationView = view;
    // ButterKnife's debouncing listener ignores a repeat tap that arrives before its re-enable
    // post has run on the main thread, so a fast double tap normally gives one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this class calls this same method with itself as the argument.
        // The activity has to tell the sources apart, for example by view id, and a new clickable
        // id needs a branch there.
        target.onClick(p0);
      }
    });
    // Found as a plain View with no cast, so any widget type in the layout will satisfy this
    // lookup.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    // Second of six clickable TextViews in the first row (information, follow up, returned,
    // invoice, order, option and accessory ids in this order, with view1 to view6 bound between
    // and after them). Each one follows the same find, cast, store and listen steps.
    view = Utils.findRequiredView(source, R.id.tv_follow_up, "field 'tvFollowUp' and method 'onClick'");
    target.tvFollowUp = Utils.castView(view, R.id.tv_follow_up, "field 'tvFollowUp'", TextView.class);
    followUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    view = Utils.findRequiredView(source, R.id.tv_returned, "field 'tvReturned' and method 'onClick'");
    target.tvReturned = Utils.castView(view, R.id.tv_returned, "field 'tvReturned'", TextView.class);
    returnedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    view = Utils.findRequiredView(source, R.id.tv_invoice, "field 'tvInvoice' and method 'onClick'");
    target.tvInvoice = Utils.castView(view, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    invoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    view = Utils.findRequiredView(source, R.id.tv_accessory, "field 'tvAccessory' and method 'onClick'");
    target.tvAccessory = Utils.castView(view, R.id.tv_accessory, "field 'tvAccessory'", TextView.class);
    accessoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    // Last clickable entry of the first row; the matching second row bound later has no option
    // counterpart and ends with accessory2.
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onClick'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    optionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as the project's ObservableScrollView rather than a platform ScrollView, so the layout
    // element with this id must be that class or a subclass, or the type check throws.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ObservableScrollView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mLinHomeTopBg = Utils.findRequiredViewAsType(source, R.id.lin_home_top_bg, "field 'mLinHomeTopBg'", RelativeLayout.class);
    target.linInfomation = Utils.findRequiredViewAsType(source, R.id.lin_infomation, "field 'linInfomation'", LinearLayout.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    target.linBottom2 = Utils.findRequiredViewAsType(source, R.id.lin_bottom2, "field 'linBottom2'", LinearLayout.class);
    // A LinearLayout that is both a typed field and a click target, so taps anywhere inside it
    // that child views do not consume reach onClick.
    view = Utils.findRequiredView(source, R.id.lin_tm, "field 'linTm' and method 'onClick'");
    target.linTm = Utils.castView(view, R.id.lin_tm, "field 'linTm'", LinearLayout.class);
    linTmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Three groups of plain TextView fields follow, each headed by a LinearLayout:
    // lin_consumable_returned, lin_software_returned and lin_operation_returned. None of them gets
    // a listener, so unbind only needs to null them.
    target.linConsumableReturned = Utils.findRequiredViewAsType(source, R.id.lin_consumable_returned, "field 'linConsumableReturned'", LinearLayout.class);
    target.tvApplianceReceivable = Utils.findRequiredViewAsType(source, R.id.tv_appliance_receivable, "field 'tvApplianceReceivable'", TextView.class);
    target.tvAppliancePadding = Utils.findRequiredViewAsType(source, R.id.tv_appliance_padding, "field 'tvAppliancePadding'", TextView.class);
    target.tvApplianceReceipt = Utils.findRequiredViewAsType(source, R.id.tv_appliance_receipt, "field 'tvApplianceReceipt'", TextView.class);
    target.tvApplianceBaddebt = Utils.findRequiredViewAsType(source, R.id.tv_appliance_baddebt, "field 'tvApplianceBaddebt'", TextView.class);
    target.linSoftwareReturned = Utils.findRequiredViewAsType(source, R.id.lin_software_returned, "field 'linSoftwareReturned'", LinearLayout.class);
    target.tvSoftwareReceivable = Utils.findRequiredViewAsType(source, R.id.tv_software_receivable, "field 'tvSoftwareReceivable'", TextView.class);
    target.tvSoftwareRefunded = Utils.findRequiredViewAsType(source, R.id.tv_software_refunded, "field 'tvSoftwareRefunded'", TextView.class);
    target.tvSoftwareRemain = Utils.findRequiredViewAsType(source, R.id.tv_software_remain, "field 'tvSoftwareRemain'", TextView.class);
    target.tvSoftwareBaddebt = Utils.findRequiredViewAsType(source, R.id.tv_software_baddebt, "field 'tvSoftwareBaddebt'", TextView.class);
    target.linOperationReturned = Utils.findRequiredViewAsType(source, R.id.lin_operation_returned, "field 'linOperationReturned'", LinearLayout.class);
    target.tvServiceTotalReceivable = Utils.findRequiredViewAsType(source, R.id.tv_service_total_receivable, "field 'tvServiceTotalReceivable'", TextView.class);
    target.tvServiceTotalReturned = Utils.findRequiredViewAsType(source, R.id.tv_service_total_returned, "field 'tvServiceTotalReturned'", TextView.class);
    target.tvServiceTotalRate = Utils.findRequiredViewAsType(source, R.id.tv_service_total_rate, "field 'tvServiceTotalRate'", TextView.class);
    target.tvServiceMonthRate = Utils.findRequiredViewAsType(source, R.id.tv_service_month_rate, "field 'tvServiceMonthRate'", TextView.class);
    target.tvServiceReceivable = Utils.findRequiredViewAsType(source, R.id.tv_service_receivable, "field 'tvServiceReceivable'", TextView.class);
    target.tvServiceRefunded = Utils.findRequiredViewAsType(source, R.id.tv_service_refunded, "field 'tvServiceRefunded'", TextView.class);
    target.tvServiceRemain = Utils.findRequiredViewAsType(source, R.id.tv_service_remain, "field 'tvServiceRemain'", TextView.class);
    target.tvServiceBaddebt = Utils.findRequiredViewAsType(source, R.id.tv_service_baddebt, "field 'tvServiceBaddebt'", TextView.class);
    target.tvServiceRate = Utils.findRequiredViewAsType(source, R.id.tv_service_rate, "field 'tvServiceRate'", TextView.class);
    target.tvContractName = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'tvContractName'", TextView.class);
    // An ImageView used as a click target. It is cast to ImageView before it is stored, so
    // changing the layout element to another widget type makes binding throw.
    view = Utils.findRequiredView(source, R.id.iv_contract_status, "field 'ivContractStatus' and method 'onClick'");
    target.ivContractStatus = Utils.castView(view, R.id.iv_contract_status, "field 'ivContractStatus'", ImageView.class);
    contractStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContractNum = Utils.findRequiredViewAsType(source, R.id.tv_contract_num, "field 'tvContractNum'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvContractSigner = Utils.findRequiredViewAsType(source, R.id.tv_contract_signer, "field 'tvContractSigner'", TextView.class);
    target.tvContractPeriod = Utils.findRequiredViewAsType(source, R.id.tv_contract_period, "field 'tvContractPeriod'", TextView.class);
    target.tvContractAmount = Utils.findRequiredViewAsType(source, R.id.tv_contract_amount, "field 'tvContractAmount'", TextView.class);
    target.tvContractReceivable = Utils.findRequiredViewAsType(source, R.id.tv_contract_receivable, "field 'tvContractReceivable'", TextView.class);
    target.tvContractRefunded = Utils.findRequiredViewAsType(source, R.id.tv_contract_refunded, "field 'tvContractRefunded'", TextView.class);
    target.tvContractWelcome = Utils.findRequiredViewAsType(source, R.id.tv_contract_welcome, "field 'tvContractWelcome'", TextView.class);
    target.tvContractBaddebt = Utils.findRequiredViewAsType(source, R.id.tv_contract_baddebt, "field 'tvContractBaddebt'", TextView.class);
    target.tvContractType = Utils.findRequiredViewAsType(source, R.id.tv_contract_type, "field 'tvContractType'", TextView.class);
    target.tvContractStatus = Utils.findRequiredViewAsType(source, R.id.tv_contract_status, "field 'tvContractStatus'", TextView.class);
    // The only clickable view among the contract detail text fields; the fields around it are
    // display-only.
    view = Utils.findRequiredView(source, R.id.tv_terminal_name, "field 'tvTerminalName' and method 'onClick'");
    target.tvTerminalName = Utils.castView(view, R.id.tv_terminal_name, "field 'tvTerminalName'", TextView.class);
    terminalNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContractBusiness = Utils.findRequiredViewAsType(source, R.id.tv_contract_business, "field 'tvContractBusiness'", TextView.class);
    target.tvContractRemark = Utils.findRequiredViewAsType(source, R.id.tv_contract_remark, "field 'tvContractRemark'", TextView.class);
    target.tvContractAddname = Utils.findRequiredViewAsType(source, R.id.tv_contract_addname, "field 'tvContractAddname'", TextView.class);
    target.tvCreationTime = Utils.findRequiredViewAsType(source, R.id.tv_creation_time, "field 'tvCreationTime'", TextView.class);
    target.tvTurnoverTime = Utils.findRequiredViewAsType(source, R.id.tv_turnover_time, "field 'tvTurnoverTime'", TextView.class);
    target.tvAdvent = Utils.findRequiredViewAsType(source, R.id.tv_advent, "field 'tvAdvent'", TextView.class);
    // A second RecyclerView outside the first group of six bound at the top. It has no listener
    // here, so any row clicks must be wired by its adapter.
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
    target.tvTeamCount = Utils.findRequiredViewAsType(source, R.id.tv_team_count, "field 'tvTeamCount'", TextView.class);
    target.linTeamCount = Utils.findRequiredViewAsType(source, R.id.lin_team_count, "field 'linTeamCount'", LinearLayout.class);
    // Start of a second row of clickable labels with ids ending in 2, separated by view11 to
    // view66. It repeats the first row's steps, and onClick receives these views as distinct
    // objects from their first-row twins.
    view = Utils.findRequiredView(source, R.id.tv_information2, "field 'tvInformation2' and method 'onClick'");
    target.tvInformation2 = Utils.castView(view, R.id.tv_information2, "field 'tvInformation2'", TextView.class);
    information2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view11 = Utils.findRequiredView(source, R.id.view11, "field 'view11'");
    view = Utils.findRequiredView(source, R.id.tv_follow_up2, "field 'tvFollowUp2' and method 'onClick'");
    target.tvFollowUp2 = Utils.castView(view, R.id.tv_follow_up2, "field 'tvFollowUp2'", TextView.class);
    followUp2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view22 = Utils.findRequiredView(source, R.id.view22, "field 'view22'");
    view = Utils.findRequiredView(source, R.id.tv_returned2, "field 'tvReturned2' and method 'onClick'");
    target.tvReturned2 = Utils.castView(view, R.id.tv_returned2, "field 'tvReturned2'", TextView.class);
    returned2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view33 = Utils.findRequiredView(source, R.id.view33, "field 'view33'");
    view = Utils.findRequiredView(source, R.id.tv_invoice2, "field 'tvInvoice2' and method 'onClick'");
    target.tvInvoice2 = Utils.castView(view, R.id.tv_invoice2, "field 'tvInvoice2'", TextView.class);
    invoice2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view44 = Utils.findRequiredView(source, R.id.view44, "field 'view44'");
    view = Utils.findRequiredView(source, R.id.tv_order2, "field 'tvOrder2' and method 'onClick'");
    target.tvOrder2 = Utils.castView(view, R.id.tv_order2, "field 'tvOrder2'", TextView.class);
    order2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view55 = Utils.findRequiredView(source, R.id.view55, "field 'view55'");
    view = Utils.findRequiredView(source, R.id.tv_accessory2, "field 'tvAccessory2' and method 'onClick'");
    target.tvAccessory2 = Utils.castView(view, R.id.tv_accessory2, "field 'tvAccessory2'", TextView.class);
    accessory2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view66 = Utils.findRequiredView(source, R.id.view66, "field 'view66'");
    // Layout containers and empty-state views (lin_top, lin_scroll, iv_nothing, tv_nothing,
    // fl_nothings) bound for display only.
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    target.linScroll = Utils.findRequiredViewAsType(source, R.id.lin_scroll, "field 'linScroll'", LinearLayout.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
    target.flNothings = Utils.findRequiredViewAsType(source, R.id.fl_nothings, "field 'flNothings'", FrameLayout.class);
    // The description names only the method, because the activity has no field for this view. The
    // lookup is still required, so a missing id throws here just as it does for fields.
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onClick'");
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like lin_back, unfold and pack up are bound only for clicks. Both route to the same onClick,
    // which receives the tapped view and must tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_unfold, "method 'onClick'");
    unfoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pack_up, "method 'onClick'");
    packUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on every view is bound only for clicks and is kept solely in a private field.
    // Removing one of these ids from the layout makes the constructor throw.
    view = Utils.findRequiredView(source, R.id.lin_contract_receivable, "method 'onClick'");
    linContractReceivableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_follow_contract, "method 'onClick'");
    linFollowContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_file_upload, "method 'onClick'");
    fileUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last binding in the constructor; the order of bindings has no effect beyond which missing id
    // is reported first.
    view = Utils.findRequiredView(source, R.id.lin_member, "method 'onClick'");
    linMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once, after the views are no longer needed, such as when the activity
   * is destroyed. Using any bound field on the activity afterwards finds null.
   */
  @Override
  public void unbind() {
    ContractDetailsActivity target = this.target;
    // A second call finds null here and throws, because the line below clears the target before
    // any other work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that unbind can succeed only once.
    this.target = null;

    // Sets each of the activity's bound fields to null, so the activity no longer holds references
    // to the view hierarchy. The fields are the same ones the constructor assigned, in the same
    // order.
    target.rvContractFollowUp = null;
    target.rvSoftwareReturned = null;
    target.rvOperationReturned = null;
    target.rvContractInvoice = null;
    target.rvContractOrder = null;
    target.rvContractAccessory = null;
    target.linAccessory = null;
    target.tvInformation = null;
    target.view1 = null;
    target.tvFollowUp = null;
    target.view2 = null;
    target.tvReturned = null;
    target.view3 = null;
    target.tvInvoice = null;
    target.view4 = null;
    target.tvOrder = null;
    target.view5 = null;
    target.tvAccessory = null;
    target.view6 = null;
    target.tvOption = null;
    target.scrollview = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.mLinHomeTopBg = null;
    target.linInfomation = null;
    target.linBottom = null;
    target.rvMenu = null;
    target.linBottom2 = null;
    target.linTm = null;
    target.linConsumableReturned = null;
    target.tvApplianceReceivable = null;
    target.tvAppliancePadding = null;
    target.tvApplianceReceipt = null;
    target.tvApplianceBaddebt = null;
    target.linSoftwareReturned = null;
    target.tvSoftwareReceivable = null;
    target.tvSoftwareRefunded = null;
    target.tvSoftwareRemain = null;
    target.tvSoftwareBaddebt = null;
    target.linOperationReturned = null;
    target.tvServiceTotalReceivable = null;
    target.tvServiceTotalReturned = null;
    target.tvServiceTotalRate = null;
    target.tvServiceMonthRate = null;
    target.tvServiceReceivable = null;
    target.tvServiceRefunded = null;
    target.tvServiceRemain = null;
    target.tvServiceBaddebt = null;
    target.tvServiceRate = null;
    target.tvContractName = null;
    target.ivContractStatus = null;
    target.tvContractNum = null;
    target.tvCustomerName = null;
    target.tvContractSigner = null;
    target.tvContractPeriod = null;
    target.tvContractAmount = null;
    target.tvContractReceivable = null;
    target.tvContractRefunded = null;
    target.tvContractWelcome = null;
    target.tvContractBaddebt = null;
    target.tvContractType = null;
    target.tvContractStatus = null;
    target.tvTerminalName = null;
    target.tvContractBusiness = null;
    target.tvContractRemark = null;
    target.tvContractAddname = null;
    target.tvCreationTime = null;
    target.tvTurnoverTime = null;
    target.tvAdvent = null;
    target.rvUser = null;
    target.tvTeamCount = null;
    target.linTeamCount = null;
    target.tvInformation2 = null;
    target.view11 = null;
    target.tvFollowUp2 = null;
    target.view22 = null;
    target.tvReturned2 = null;
    target.view33 = null;
    target.tvInvoice2 = null;
    target.view44 = null;
    target.tvOrder2 = null;
    target.view55 = null;
    target.tvAccessory2 = null;
    target.view66 = null;
    target.linTop = null;
    target.linScroll = null;
    target.ivNothing = null;
    target.tvNothing = null;
    target.flNothings = null;

    // Removes the listener before dropping the reference. Each listener captured the activity, so
    // a view that outlived the activity would otherwise keep it reachable.
    informationView.setOnClickListener(null);
    informationView = null;
    followUpView.setOnClickListener(null);
    followUpView = null;
    returnedView.setOnClickListener(null);
    returnedView = null;
    invoiceView.setOnClickListener(null);
    invoiceView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    accessoryView.setOnClickListener(null);
    accessoryView = null;
    optionView.setOnClickListener(null);
    optionView = null;
    linTmView.setOnClickListener(null);
    linTmView = null;
    contractStatusView.setOnClickListener(null);
    contractStatusView = null;
    terminalNameView.setOnClickListener(null);
    terminalNameView = null;
    information2View.setOnClickListener(null);
    information2View = null;
    followUp2View.setOnClickListener(null);
    followUp2View = null;
    returned2View.setOnClickListener(null);
    returned2View = null;
    invoice2View.setOnClickListener(null);
    invoice2View = null;
    order2View.setOnClickListener(null);
    order2View = null;
    accessory2View.setOnClickListener(null);
    accessory2View = null;
    // These seven click-only views have no activity field, so this block is the only place their
    // listeners are removed. A new click-only binding needs a matching line here.
    linBackView.setOnClickListener(null);
    linBackView = null;
    unfoldView.setOnClickListener(null);
    unfoldView = null;
    packUpView.setOnClickListener(null);
    packUpView = null;
    linContractReceivableView.setOnClickListener(null);
    linContractReceivableView = null;
    linFollowContractView.setOnClickListener(null);
    linFollowContractView = null;
    fileUploadView.setOnClickListener(null);
    fileUploadView = null;
    // Last listener cleared; afterwards this binding holds no view or activity references.
    linMemberView.setOnClickListener(null);
    linMemberView = null;
  }
}
