/*
 * Connects a customer-details screen's fields and click handlers to the views of its inflated
 * layout, and later undoes those links. The constructor looks up each id under a root view, stores
 * the typed view in a field of the target activity, and for clickable ids attaches a listener that
 * forwards to the activity's onClick. Every view that gets a listener is also kept in a private
 * field of this object, so unbind can later detach the listener without a second lookup. The
 * binding must be built after the layout exists, and unbind may run at most once.
 */
package com.calretro.cloud.activity.customer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;
import com.calretro.cloud.ui.ObservableScrollView;

/**
 * Implements Unbinder so the owning activity can hold this object and call unbind when its views
 * are being torn down, for example while it is being destroyed.
 */
public class CustomerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; non-null from construction until unbind, which sets it to null
   * and then uses that null to detect a second unbind call.
   */
  private CustomerDetailsActivity target;

  /**
   * Each of these fields holds the exact view a listener was attached to, whether or not the
   * activity also keeps that view, so unbind can clear the listener. Only the first five are also
   * stored on the activity; the rest exist only here.
   */
  private View linTmClick;
  private View relDepartmentClick;
  private View relDepartment4Click;
  private View linDepartmentClick;
  private View tvOptionClick;
  private View linBackClick;
  private View linNewFollowupClick;
  private View linCallClick;
  private View linMoreClick;
  private View linBusinessClick;
  private View linImmigrationClick;
  private View linDeleteClick;
  private View lionNewShiftClick;
  private View relFollowUpClick;
  private View relLinkmanClick;
  private View relBusinessClick;
  private View relInformationClick;
  private View relFollowUp1Click;
  private View relLinkman2Click;
  private View relBusiness3Click;
  private View relInformation5Click;
  private View linMemberClick;
  private View linBottomClick;
  private View relContractClick;
  private View relContract6Click;

  /**
   * Uses the window's decor view as the search root, so any id anywhere in the activity's window
   * can be found. This only works after setContentView has run, since the lookups need the layout
   * to be in place.
   */
  public CustomerDetailsActivity_ViewBinding(CustomerDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs every lookup in a fixed order and throws at the first id that is missing or has the wrong
   * type. Because the exception leaves the constructor, no binding object is returned in that
   * case, yet fields assigned and listeners attached before the failure stay in place on the
   * activity.
   */
  public CustomerDetailsActivity_ViewBinding(final CustomerDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable id: it holds the raw view long enough to cast it, save it for
    // unbind and attach its listener, and is then overwritten by the next one.
    View view;
    // findRequiredViewAsType looks the id up under source and casts the result, and the quoted
    // text names the field in the exception message if the view is absent or of another class.
    // Changing a widget's type in the layout without changing the field type fails here, not later
    // when the field is used.
    target.vpCustomer = Utils.findRequiredViewAsType(source, R.id.vp_customer, "field 'vpCustomer'", ViewPager.class);
    target.dotgroup = Utils.findRequiredViewAsType(source, R.id.dotgroup, "field 'dotgroup'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ObservableScrollView.class);
    target.linScroll = Utils.findRequiredViewAsType(source, R.id.lin_scroll, "field 'linScroll'", LinearLayout.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    target.linHanging = Utils.findRequiredViewAsType(source, R.id.lin_hanging, "field 'linHanging'", LinearLayout.class);
    target.linBottomFunction = Utils.findRequiredViewAsType(source, R.id.lin_bottom_function, "field 'linBottomFunction'", LinearLayout.class);
    // For ids that are both a field and a click target, the view is found once as a plain View.
    // The message names both uses, so a missing id reports that the field and the onClick handler
    // both depend on it.
    view= Utils.findRequiredView(source, R.id.lin_tm, "field 'linTm' and method 'onClick'");
    // castView checks the class of the view already found instead of searching again; a mismatch
    // throws with the field name in the message.
    target.linTm = Utils.castView(view, R.id.lin_tm, "field 'linTm'", LinearLayout.class);
    // Saved here because unbind must reach this view even after target.linTm has been set to null.
    linTmClick = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // dispatched and its guard reset. This keeps a quick double tap from running onClick twice,
    // for example opening the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener sends the clicked view to one shared handler, which must tell the buttons
        // apart, typically by the view's id. A new clickable id therefore also needs its own case
        // inside that handler.
        target.onClick(p0);
      }
    });
    target.rvCustomer = Utils.findRequiredViewAsType(source, R.id.rv_customer, "field 'rvCustomer'", RecyclerView.class);
    target.tvFollowUp = Utils.findRequiredViewAsType(source, R.id.tv_follow_up, "field 'tvFollowUp'", TextView.class);
    // These views are fetched as plain View with no cast, so any widget type in the layout is
    // accepted for them.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tvLinkman = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'tvLinkman'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.tvInformation = Utils.findRequiredViewAsType(source, R.id.tv_information, "field 'tvInformation'", TextView.class);
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.tvContract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'tvContract'", TextView.class);
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    target.tvFollowUp1 = Utils.findRequiredViewAsType(source, R.id.tv_follow_up1, "field 'tvFollowUp1'", TextView.class);
    target.view11 = Utils.findRequiredView(source, R.id.view11, "field 'view11'");
    target.tvLinkman2 = Utils.findRequiredViewAsType(source, R.id.tv_linkman2, "field 'tvLinkman2'", TextView.class);
    target.view22 = Utils.findRequiredView(source, R.id.view22, "field 'view22'");
    target.tvBusiness3 = Utils.findRequiredViewAsType(source, R.id.tv_business3, "field 'tvBusiness3'", TextView.class);
    target.view33 = Utils.findRequiredView(source, R.id.view33, "field 'view33'");
    target.tvDepartment4 = Utils.findRequiredViewAsType(source, R.id.tv_department4, "field 'tvDepartment4'", TextView.class);
    target.view44 = Utils.findRequiredView(source, R.id.view44, "field 'view44'");
    target.tvInformation5 = Utils.findRequiredViewAsType(source, R.id.tv_information5, "field 'tvInformation5'", TextView.class);
    target.view55 = Utils.findRequiredView(source, R.id.view55, "field 'view55'");
    target.tvContract6 = Utils.findRequiredViewAsType(source, R.id.tv_contract6, "field 'tvContract6'", TextView.class);
    target.view66 = Utils.findRequiredView(source, R.id.view66, "field 'view66'");
    target.linInfomation = Utils.findRequiredViewAsType(source, R.id.lin_infomation, "field 'linInfomation'", LinearLayout.class);
    target.tvSpread = Utils.findRequiredViewAsType(source, R.id.tv_spread, "field 'tvSpread'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.linGrade = Utils.findRequiredViewAsType(source, R.id.lin_grade, "field 'linGrade'", LinearLayout.class);
    target.tvCustomerLevel = Utils.findRequiredViewAsType(source, R.id.tv_customer_level, "field 'tvCustomerLevel'", TextView.class);
    target.tvBedCount = Utils.findRequiredViewAsType(source, R.id.tv_bed_count, "field 'tvBedCount'", TextView.class);
    target.tvOperatingReceipt = Utils.findRequiredViewAsType(source, R.id.tv_operating_receipt, "field 'tvOperatingReceipt'", TextView.class);
    target.tvFollowUpCount = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_count, "field 'tvFollowUpCount'", TextView.class);
    target.tvBusinessCount = Utils.findRequiredViewAsType(source, R.id.tv_business_count, "field 'tvBusinessCount'", TextView.class);
    target.tvBusinessPrice = Utils.findRequiredViewAsType(source, R.id.tv_business_price, "field 'tvBusinessPrice'", TextView.class);
    target.tvLinkmanCount = Utils.findRequiredViewAsType(source, R.id.tv_linkman_count, "field 'tvLinkmanCount'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
    target.tvTeamCount = Utils.findRequiredViewAsType(source, R.id.tv_team_count, "field 'tvTeamCount'", TextView.class);
    target.linTeamCount = Utils.findRequiredViewAsType(source, R.id.lin_team_count, "field 'linTeamCount'", LinearLayout.class);
    target.tvInstitutionalAddress = Utils.findRequiredViewAsType(source, R.id.tv_institutional_address, "field 'tvInstitutionalAddress'", TextView.class);
    target.tvInstitutionalDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_institutional_detail_address, "field 'tvInstitutionalDetailAddress'", TextView.class);
    target.tvPaymentDays = Utils.findRequiredViewAsType(source, R.id.tv_payment_days, "field 'tvPaymentDays'", TextView.class);
    target.tvClearingForm = Utils.findRequiredViewAsType(source, R.id.tv_clearing_form, "field 'tvClearingForm'", TextView.class);
    target.tvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title, "field 'tvInvoiceTitle'", TextView.class);
    target.tvInvoiceNum = Utils.findRequiredViewAsType(source, R.id.tv_invoice_num, "field 'tvInvoiceNum'", TextView.class);
    target.tvInvoiceBack = Utils.findRequiredViewAsType(source, R.id.tv_invoice_back, "field 'tvInvoiceBack'", TextView.class);
    target.tvInvoicePhone = Utils.findRequiredViewAsType(source, R.id.tv_invoice_phone, "field 'tvInvoicePhone'", TextView.class);
    target.tvInvoiceAcount = Utils.findRequiredViewAsType(source, R.id.tv_invoice_acount, "field 'tvInvoiceAcount'", TextView.class);
    target.tvInvoiceAddress = Utils.findRequiredViewAsType(source, R.id.tv_invoice_address, "field 'tvInvoiceAddress'", TextView.class);
    target.tvInvoiceDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail_address, "field 'tvInvoiceDetailAddress'", TextView.class);
    target.linBed = Utils.findRequiredViewAsType(source, R.id.lin_bed, "field 'linBed'", LinearLayout.class);
    // The same lookup, cast, save and listen steps as for lin_tm. The activity keeps this view as
    // a RelativeLayout field and also receives its clicks.
    view= Utils.findRequiredView(source, R.id.rel_department, "field 'relDepartment' and method 'onClick'");
    target.relDepartment = Utils.castView(view, R.id.rel_department, "field 'relDepartment'", RelativeLayout.class);
    relDepartmentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view= Utils.findRequiredView(source, R.id.rel_department4, "field 'relDepartment4' and method 'onClick'");
    target.relDepartment4 = Utils.castView(view, R.id.rel_department4, "field 'relDepartment4'", RelativeLayout.class);
    relDepartment4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view= Utils.findRequiredView(source, R.id.lin_department, "field 'linDepartment' and method 'onClick'");
    target.linDepartment = Utils.castView(view, R.id.lin_department, "field 'linDepartment'", LinearLayout.class);
    linDepartmentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvOption is a TextView field that also acts as a click target; its clicks go to the same
    // handler as all the others.
    view= Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onClick'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    tvOptionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field bindings again: these views are only read or changed by the activity and get no
    // listener here.
    target.mLinHomeTopBg = Utils.findRequiredViewAsType(source, R.id.lin_home_top_bg, "field 'mLinHomeTopBg'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
    target.flNothings = Utils.findRequiredViewAsType(source, R.id.fl_nothings, "field 'flNothings'", FrameLayout.class);
    target.relPoint = Utils.findRequiredViewAsType(source, R.id.rel_point, "field 'relPoint'", RelativeLayout.class);
    target.defaultHosImage = Utils.findRequiredViewAsType(source, R.id.default_hos_image, "field 'defaultHosImage'", ImageView.class);
    // From here on, ids are bound for clicks only. No activity field is set, so the private field
    // just below is the sole reference that unbind can use to remove the listener.
    view= Utils.findRequiredView(source, R.id.lin_back, "method 'onClick'");
    linBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view= Utils.findRequiredView(source, R.id.lin_new_followup, "method 'onClick'");
    linNewFollowupClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view= Utils.findRequiredView(source, R.id.lin_call, "method 'onClick'");
    linCallClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view= Utils.findRequiredView(source, R.id.lin_more, "method 'onClick'");
    linMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view= Utils.findRequiredView(source, R.id.lin_business, "method 'onClick'");
    linBusinessClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view= Utils.findRequiredView(source, R.id.lin_immigration, "method 'onClick'");
    linImmigrationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view= Utils.findRequiredView(source, R.id.lin_delete, "method 'onClick'");
    linDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id and the field share the spelling lion_new_shift; the field name has to match what the
    // layout declares, otherwise the lookup throws.
    view= Utils.findRequiredView(source, R.id.lion_new_shift, "method 'onClick'");
    lionNewShiftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view= Utils.findRequiredView(source, R.id.rel_follow_up, "method 'onClick'");
    relFollowUpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view= Utils.findRequiredView(source, R.id.rel_linkman, "method 'onClick'");
    relLinkmanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view= Utils.findRequiredView(source, R.id.rel_business, "method 'onClick'");
    relBusinessClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id is the only one wired to two handlers, and the message lists the method twice to
    // reflect that. One click runs the one-argument handler first, then the no-argument one.
    view= Utils.findRequiredView(source, R.id.rel_information, "method 'onClick' and method 'onClick'");
    relInformationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        // Runs after onClick(p0) has returned, inside the same debounced click, so the no-argument
        // handler sees any state the first call changed. If the first call throws, this one is
        // skipped.
        target.onClick();
      }
    });
    view= Utils.findRequiredView(source, R.id.rel_follow_up1, "method 'onClick'");
    relFollowUp1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view= Utils.findRequiredView(source, R.id.rel_linkman2, "method 'onClick'");
    relLinkman2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view= Utils.findRequiredView(source, R.id.rel_business3, "method 'onClick'");
    relBusiness3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view= Utils.findRequiredView(source, R.id.rel_information5, "method 'onClick'");
    relInformation5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view= Utils.findRequiredView(source, R.id.lin_member, "method 'onClick'");
    linMemberClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view= Utils.findRequiredView(source, R.id.lin_bottom, "method 'onClick'");
    linBottomClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view= Utils.findRequiredView(source, R.id.rel_contract, "method 'onClick'");
    relContractClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view= Utils.findRequiredView(source, R.id.rel_contract6, "method 'onClick'");
    relContract6Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every view field on the activity and detaches every listener added in the constructor,
   * so neither this object nor the views keep the activity reachable.
   */
  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the field reset below can happen first
    // while the rest of the method keeps working on the same activity.
    CustomerDetailsActivity target = this.target;
    // A second call finds target already null and fails at once instead of touching listener
    // fields that were cleared on the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a re-entrant or later call is rejected by the check
    // above even if a reset partway through throws.
    this.target = null;

    // Afterwards any activity code that still reads these fields gets null. View updates made
    // after unbind, such as from a late network callback, must check for null first.
    target.vpCustomer = null;
    target.dotgroup = null;
    target.scrollview = null;
    target.linScroll = null;
    target.linTop = null;
    target.linHanging = null;
    target.linBottomFunction = null;
    target.linTm = null;
    target.rvCustomer = null;
    target.tvFollowUp = null;
    target.view1 = null;
    target.tvLinkman = null;
    target.view2 = null;
    target.tvBusiness = null;
    target.view3 = null;
    target.tvDepartment = null;
    target.view4 = null;
    target.tvInformation = null;
    target.view5 = null;
    target.tvContract = null;
    target.view6 = null;
    target.tvFollowUp1 = null;
    target.view11 = null;
    target.tvLinkman2 = null;
    target.view22 = null;
    target.tvBusiness3 = null;
    target.view33 = null;
    target.tvDepartment4 = null;
    target.view44 = null;
    target.tvInformation5 = null;
    target.view55 = null;
    target.tvContract6 = null;
    target.view66 = null;
    target.linInfomation = null;
    target.tvSpread = null;
    target.tvHospitalName = null;
    target.tvType = null;
    target.tvGrade = null;
    target.linGrade = null;
    target.tvCustomerLevel = null;
    target.tvBedCount = null;
    target.tvOperatingReceipt = null;
    target.tvFollowUpCount = null;
    target.tvBusinessCount = null;
    target.tvBusinessPrice = null;
    target.tvLinkmanCount = null;
    target.tvOrderCount = null;
    target.tvOrderPrice = null;
    target.rvUser = null;
    target.tvTeamCount = null;
    target.linTeamCount = null;
    target.tvInstitutionalAddress = null;
    target.tvInstitutionalDetailAddress = null;
    target.tvPaymentDays = null;
    target.tvClearingForm = null;
    target.tvInvoiceTitle = null;
    target.tvInvoiceNum = null;
    target.tvInvoiceBack = null;
    target.tvInvoicePhone = null;
    target.tvInvoiceAcount = null;
    target.tvInvoiceAddress = null;
    target.tvInvoiceDetailAddress = null;
    target.linBed = null;
    target.relDepartment = null;
    target.relDepartment4 = null;
    target.linDepartment = null;
    target.tvOption = null;
    target.mLinHomeTopBg = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.ivNothing = null;
    target.tvNothing = null;
    target.flNothings = null;
    target.relPoint = null;
    target.defaultHosImage = null;

    // The anonymous listeners capture the final target parameter, so any listener left on a view
    // would keep the whole activity reachable through that view. Each listener is replaced with
    // null, and then the saved reference is dropped as well.
    linTmClick.setOnClickListener(null);
    linTmClick = null;
    relDepartmentClick.setOnClickListener(null);
    relDepartmentClick = null;
    relDepartment4Click.setOnClickListener(null);
    relDepartment4Click = null;
    linDepartmentClick.setOnClickListener(null);
    linDepartmentClick = null;
    tvOptionClick.setOnClickListener(null);
    tvOptionClick = null;
    linBackClick.setOnClickListener(null);
    linBackClick = null;
    linNewFollowupClick.setOnClickListener(null);
    linNewFollowupClick = null;
    linCallClick.setOnClickListener(null);
    linCallClick = null;
    linMoreClick.setOnClickListener(null);
    linMoreClick = null;
    linBusinessClick.setOnClickListener(null);
    linBusinessClick = null;
    linImmigrationClick.setOnClickListener(null);
    linImmigrationClick = null;
    linDeleteClick.setOnClickListener(null);
    linDeleteClick = null;
    lionNewShiftClick.setOnClickListener(null);
    lionNewShiftClick = null;
    relFollowUpClick.setOnClickListener(null);
    relFollowUpClick = null;
    relLinkmanClick.setOnClickListener(null);
    relLinkmanClick = null;
    relBusinessClick.setOnClickListener(null);
    relBusinessClick = null;
    // Detaches the single listener that served both handlers for this id; no second listener
    // exists to remove.
    relInformationClick.setOnClickListener(null);
    relInformationClick = null;
    relFollowUp1Click.setOnClickListener(null);
    relFollowUp1Click = null;
    relLinkman2Click.setOnClickListener(null);
    relLinkman2Click = null;
    relBusiness3Click.setOnClickListener(null);
    relBusiness3Click = null;
    relInformation5Click.setOnClickListener(null);
    relInformation5Click = null;
    linMemberClick.setOnClickListener(null);
    linMemberClick = null;
    linBottomClick.setOnClickListener(null);
    linBottomClick = null;
    relContractClick.setOnClickListener(null);
    relContractClick = null;
    // The last listener to be removed; once it is gone this object holds no views and no activity,
    // and only a new binding can bring the handlers back.
    relContract6Click.setOnClickListener(null);
    relContract6Click = null;
  }
}
