package com.calretro.cloud.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calretro.cloud.R;

/**
 * Binds 30 views from the activity's window to its fields and gives 15 views a debouncing click
 * listener that calls the activity's onClick with the tapped view. Nine views get both a field and
 * a listener from a single lookup. Six views (iv_back, lin_urgent, lin_invoice_type,
 * lin_receiving_address, lin_delivery_name and lin_invoice_title) are click-only, and 21 are
 * field-only. The 15 private View fields keep each clickable view so unbind can detach its
 * listener, whether or not the activity also stores it. unbind nulls all 30 activity fields, then
 * clears the 15 listeners and references, and it throws if called twice.
 */
public class NewOrderActivity_ViewBinding implements Unbinder {
  private NewOrderActivity target;

  /**
   * There is one entry per clickable view, in the order the constructor wires them. A new click
   * binding needs a field here and a matching clear in unbind; otherwise its listener, which
   * captures the activity, stays attached.
   */
  private View ivBasicView;
  private View ivDeliveryView;
  private View ivProductView;
  private View ivAddPeparmentView;
  private View linPaymentView;
  private View tvCommitView;
  private View linAddTimeView;
  private View linChooseCostomerView;
  private View linRejectionView;
  private View ivBackView;
  private View linUrgentView;
  private View linInvoiceTypeView;
  private View linReceivingAddressView;
  private View linDeliveryNameView;
  private View linInvoiceTitleView;

  public NewOrderActivity_ViewBinding(NewOrderActivity target) {
    // Uses the decor view as the root, so every id below must exist in the window once content is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom, and the first id that is missing or of the wrong type throws. The
   * fields assigned before it stay assigned, and no later listener is attached.
   */
  public NewOrderActivity_ViewBinding(final NewOrderActivity target, View source) {
    this.target = target;

    View view;
    // iv_basic is found once, cast to ImageView for the activity field and given the listener, so
    // both point at the same view.
    view = Utils.findRequiredView(source, R.id.iv_basic, "field 'ivBasic' and method 'onClick'");
    target.ivBasic = Utils.castView(view, R.id.iv_basic, "field 'ivBasic'", ImageView.class);
    ivBasicView = view;
    // The debouncing listener forwards one tap to onClick and drops others until its re-enable
    // post runs. Since all 15 listeners call the same onClick, the passed view is the only thing
    // that identifies the tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lin_basic is field-only. The same pairing repeats for delivery and product below: a
    // clickable ImageView comes first, followed by a plain LinearLayout field.
    target.linBasic = Utils.findRequiredViewAsType(source, R.id.lin_basic, "field 'linBasic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delivery, "field 'ivDelivery' and method 'onClick'");
    target.ivDelivery = Utils.castView(view, R.id.iv_delivery, "field 'ivDelivery'", ImageView.class);
    ivDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linDelivery = Utils.findRequiredViewAsType(source, R.id.lin_delivery, "field 'linDelivery'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_product, "field 'ivProduct' and method 'onClick'");
    target.ivProduct = Utils.castView(view, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    ivProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linProduct = Utils.findRequiredViewAsType(source, R.id.lin_product, "field 'linProduct'", LinearLayout.class);
    // From here to lin_subscription, sixteen views are field-only lookups: nine TextViews, five
    // EditTexts, a plain View and a LinearLayout. None of them is clickable through this class.
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvUrgent = Utils.findRequiredViewAsType(source, R.id.tv_urgent, "field 'tvUrgent'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
    target.etSubscription = Utils.findRequiredViewAsType(source, R.id.et_subscription, "field 'etSubscription'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvRemarkMax = Utils.findRequiredViewAsType(source, R.id.tv_remark_max, "field 'tvRemarkMax'", TextView.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
    target.tvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title, "field 'tvInvoiceTitle'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.etConsignee = Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'etConsignee'", EditText.class);
    target.etReceivingPhone = Utils.findRequiredViewAsType(source, R.id.et_receiving_phone, "field 'etReceivingPhone'", EditText.class);
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
    target.tvReceivingAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiving_address, "field 'tvReceivingAddress'", TextView.class);
    // The view is requested as a plain View, so any view type with this id passes the cast.
    target.viewSubscription = Utils.findRequiredViewAsType(source, R.id.view_subscription, "field 'viewSubscription'", View.class);
    target.linSubscription = Utils.findRequiredViewAsType(source, R.id.lin_subscription, "field 'linSubscription'", LinearLayout.class);
    // ivAddPeparment is both a field and a click target, and uses the name as it stands in the
    // layout id.
    view = Utils.findRequiredView(source, R.id.iv_add_peparment, "field 'ivAddPeparment' and method 'onClick'");
    target.ivAddPeparment = Utils.castView(view, R.id.iv_add_peparment, "field 'ivAddPeparment'", ImageView.class);
    ivAddPeparmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // linBottom is field-only and gets no listener.
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    // lin_payment is a clickable LinearLayout that is also stored on the activity. Its listener is
    // set on the same view the field holds.
    view = Utils.findRequiredView(source, R.id.lin_payment, "field 'linPayment' and method 'onClick'");
    target.linPayment = Utils.castView(view, R.id.lin_payment, "field 'linPayment'", LinearLayout.class);
    linPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_commit is cast to TextView for the field; the same view also takes taps.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lin_add_time, lin_choose_costomer and lin_rejection below follow the same pattern: one
    // lookup gives a LinearLayout field plus a listener, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.lin_add_time, "field 'linAddTime' and method 'onClick'");
    target.linAddTime = Utils.castView(view, R.id.lin_add_time, "field 'linAddTime'", LinearLayout.class);
    linAddTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_choose_costomer, "field 'linChooseCostomer' and method 'onClick'");
    target.linChooseCostomer = Utils.castView(view, R.id.lin_choose_costomer, "field 'linChooseCostomer'", LinearLayout.class);
    linChooseCostomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_rejection, "field 'linRejection' and method 'onClick'");
    target.linRejection = Utils.castView(view, R.id.lin_rejection, "field 'linRejection'", LinearLayout.class);
    linRejectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rvProduct is field-only. It sits among the click bindings but does not depend on them.
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    // The six click-only views start here. Each view is kept only in this class's fields, so the
    // activity cannot reach them through a bound field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like iv_back, lin_urgent gets only a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.lin_urgent, "method 'onClick'");
    linUrgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_invoice_type, "method 'onClick'");
    linInvoiceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lin_receiving_address is click-only, and tv_receiving_address above is the separate TextView
    // field.
    view = Utils.findRequiredView(source, R.id.lin_receiving_address, "method 'onClick'");
    linReceivingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_delivery_name, "method 'onClick'");
    linDeliveryNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last of the fifteen listeners; unbind clears it last as well.
    view = Utils.findRequiredView(source, R.id.lin_invoice_title, "method 'onClick'");
    linInvoiceTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewOrderActivity target = this.target;
    // this.target is nulled before any clearing, so a second unbind throws here instead of
    // reaching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 30 activity fields so the activity holds no view from this window; later access
    // to them from the activity gets null.
    target.ivBasic = null;
    target.linBasic = null;
    target.ivDelivery = null;
    target.linDelivery = null;
    target.ivProduct = null;
    target.linProduct = null;
    target.tvCustomerName = null;
    target.tvUrgent = null;
    target.tvPayment = null;
    target.tvAddTime = null;
    target.etSubscription = null;
    target.etRemark = null;
    target.tvRemarkMax = null;
    target.tvInvoiceType = null;
    target.tvInvoiceTitle = null;
    target.tvDelivery = null;
    target.etConsignee = null;
    target.etReceivingPhone = null;
    target.etDetailedAddress = null;
    target.tvReceivingAddress = null;
    target.viewSubscription = null;
    target.linSubscription = null;
    target.ivAddPeparment = null;
    target.linBottom = null;
    target.linPayment = null;
    target.tvCommit = null;
    target.linAddTime = null;
    target.linChooseCostomer = null;
    target.linRejection = null;
    target.rvProduct = null;

    // Each of the 15 listeners is removed and its reference dropped. A listener left in place
    // would keep the activity reachable through its view.
    ivBasicView.setOnClickListener(null);
    ivBasicView = null;
    ivDeliveryView.setOnClickListener(null);
    ivDeliveryView = null;
    ivProductView.setOnClickListener(null);
    ivProductView = null;
    ivAddPeparmentView.setOnClickListener(null);
    ivAddPeparmentView = null;
    linPaymentView.setOnClickListener(null);
    linPaymentView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    linAddTimeView.setOnClickListener(null);
    linAddTimeView = null;
    linChooseCostomerView.setOnClickListener(null);
    linChooseCostomerView = null;
    linRejectionView.setOnClickListener(null);
    linRejectionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    linUrgentView.setOnClickListener(null);
    linUrgentView = null;
    linInvoiceTypeView.setOnClickListener(null);
    linInvoiceTypeView = null;
    linReceivingAddressView.setOnClickListener(null);
    linReceivingAddressView = null;
    linDeliveryNameView.setOnClickListener(null);
    linDeliveryNameView = null;
    linInvoiceTitleView.setOnClickListener(null);
    linInvoiceTitleView = null;
  }
}
