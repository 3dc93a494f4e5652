/*
 * Binds each view field of the quotation details activity to the view with the matching id inside
 * a source view, and clears those fields again on unbind. findRequiredViewAsType fails if a view
 * is missing or has another type, and its message names the field.
 */
package com.calretro.cloud.activity.customer.bid;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class ProjeceQuotationDetailsActivity_ViewBinding implements Unbinder {
  private ProjeceQuotationDetailsActivity target;

  public ProjeceQuotationDetailsActivity_ViewBinding(ProjeceQuotationDetailsActivity target) {
    // With no source given, the activity's window decor view is searched, which covers its whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ProjeceQuotationDetailsActivity_ViewBinding(ProjeceQuotationDetailsActivity target,
      View source) {
    // The target is kept only so unbind can later clear its fields.
    this.target = target;

    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
    target.rvProductTop = Utils.findRequiredViewAsType(source, R.id.rv_product_top, "field 'rvProductTop'", RecyclerView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvBidOpening = Utils.findRequiredViewAsType(source, R.id.tv_bid_opening, "field 'tvBidOpening'", TextView.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    target.tvLinkmanName = Utils.findRequiredViewAsType(source, R.id.tv_linkman_name, "field 'tvLinkmanName'", TextView.class);
    target.tvLinkmanPhone = Utils.findRequiredViewAsType(source, R.id.tv_linkman_phone, "field 'tvLinkmanPhone'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_sbumit_time, "field 'tvSubmitTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjeceQuotationDetailsActivity target = this.target;
    // unbind works once; a second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binding no longer holds the activity once its fields
    // are cleared.
    this.target = null;

    target.rvProductList = null;
    target.rvProductTop = null;
    target.tvHospitalName = null;
    target.tvProjectName = null;
    target.tvBidOpening = null;
    target.tvSupplierName = null;
    target.tvLinkmanName = null;
    target.tvLinkmanPhone = null;
    target.tvTotal = null;
    target.tvSubmitTime = null;
  }
}
