/*
 * Connects a NewCustomerActivity to its layout using ButterKnife. The constructor looks up each
 * required view in the source hierarchy, stores it in the matching activity field, and attaches a
 * debounced click listener to each view that should react to taps. Every listener forwards to the
 * activity's single onClick method along with the clicked view, so that method must tell the views
 * apart itself. The binding keeps its own references to the clickable views so that unbind can
 * detach their listeners later. unbind may be called only once, and afterwards every bound field
 * on the activity is null.
 */
package com.calretro.cloud.activity.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class NewCustomerActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private NewCustomerActivity target;

    /**
     * These fields hold each view that received a click listener, only so that unbind can remove
     * the listener again. Views that are merely stored in activity fields have no entry here.
     */
    private View view7f0802bc;
    private View view7f0801d4;
    private View view7f0802e8;
    private View view7f0801a8;
    private View view7f08024d;
    private View view7f080240;
    private View view7f0802ea;
    private View view7f0802e9;
    private View view7f0802e7;
    private View view7f080289;
    private View view7f08031b;
    private View view7f080272;
    private View view7f0802d7;
    private View view7f080243;
    private View view7f080359;
    private View view7f08025f;

    /**
     * Binds against the window's decor view, so the activity's content layout must already be set.
     * Otherwise every required lookup below fails.
     */
    public NewCustomerActivity_ViewBinding(NewCustomerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any view that is missing from source, or is of the wrong class, makes the lookup helpers
     * throw, so the layout must contain every ID used here. The description string only feeds that
     * error message.
     */
    public NewCustomerActivity_ViewBinding(final NewCustomerActivity target, View source) {
        this.target = target;

        View view;
        // Lookups run in sequence, and the first failure aborts the constructor. Fields assigned
        // before that point stay set on the activity.
        target.linBasic = Utils.findRequiredViewAsType(source, R.id.lin_basic, "field 'linBasic'", LinearLayout.class);
        target.linOrganization = Utils.findRequiredViewAsType(source, R.id.lin_organization, "field 'linOrganization'", LinearLayout.class);
        target.linAddressPhone = Utils.findRequiredViewAsType(source, R.id.lin_address_phone, "field 'linAddressPhone'", LinearLayout.class);
        target.linSecondAddress = Utils.findRequiredViewAsType(source, R.id.lin_second_address, "field 'linSecondAddress'", LinearLayout.class);
        target.linClient = Utils.findRequiredViewAsType(source, R.id.lin_client, "field 'linClient'", LinearLayout.class);
        target.linInvoice = Utils.findRequiredViewAsType(source, R.id.lin_invoice, "field 'linInvoice'", LinearLayout.class);
        target.linPhoto = Utils.findRequiredViewAsType(source, R.id.lin_photo, "field 'linPhoto'", LinearLayout.class);
        target.switchCustomer = Utils.findRequiredViewAsType(source, R.id.switch_customer, "field 'switchCustomer'", Switch.class);
        // The field is typed as TextView. Because EditText extends TextView, the type check also
        // passes for an edit field.
        target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'etCustomerName'", TextView.class);
        // This view is both stored in a field and made clickable, so it is fetched untyped first
        // and cast separately. The description names both roles so that a missing-view error
        // reports them together.
        view = Utils.findRequiredView(source, R.id.lin_full_name, "field 'linFullName' and method 'onClick'");
        target.linFullName = Utils.castView(view, R.id.lin_full_name, "field 'linFullName'", LinearLayout.class);
        // Kept only so that unbind can clear this listener.
        view7f0802bc = view;
        // The debouncing listener drops a click on any debounced view that arrives before clicks
        // are re-enabled on the next main-thread pass, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etFullName = Utils.findRequiredViewAsType(source, R.id.et_full_name, "field 'etFullName'", TextView.class);
        target.tvJglx = Utils.findRequiredViewAsType(source, R.id.tv_jglx, "field 'tvJglx'", TextView.class);
        target.etbusinessIncome = Utils.findRequiredViewAsType(source, R.id.et_business_income, "field 'etbusinessIncome'", EditText.class);
        target.tvJgxz = Utils.findRequiredViewAsType(source, R.id.tv_jgxz, "field 'tvJgxz'", TextView.class);
        target.tvJgdj1 = Utils.findRequiredViewAsType(source, R.id.tv_jgdj, "field 'tvJgdj1'", TextView.class);
        target.tvKhdj = Utils.findRequiredViewAsType(source, R.id.tv_khdj, "field 'tvKhdj'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.etDetailsAddress = Utils.findRequiredViewAsType(source, R.id.et_details_address, "field 'etDetailsAddress'", EditText.class);
        target.etSecondAddress = Utils.findRequiredViewAsType(source, R.id.et_second_address, "field 'etSecondAddress'", EditText.class);
        target.linCostomerGrade = Utils.findRequiredViewAsType(source, R.id.lin_costomer_grade, "field 'linCostomerGrade'", LinearLayout.class);
        target.tvSalesTeam = Utils.findRequiredViewAsType(source, R.id.tv_sales_team, "field 'tvSalesTeam'", TextView.class);
        target.tvCapabilitiesTeam = Utils.findRequiredViewAsType(source, R.id.tv_capabilities_team, "field 'tvCapabilitiesTeam'", TextView.class);
        target.tvAfterTeam = Utils.findRequiredViewAsType(source, R.id.tv_after_team, "field 'tvAfterTeam'", TextView.class);
        target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
        target.etPaymentDay = Utils.findRequiredViewAsType(source, R.id.et_payment_day, "field 'etPaymentDay'", EditText.class);
        target.tvClearingWay = Utils.findRequiredViewAsType(source, R.id.tv_clearing_way, "field 'tvClearingWay'", TextView.class);
        target.etInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.et_invoice_title, "field 'etInvoiceTitle'", EditText.class);
        target.etInvoiceDutynum = Utils.findRequiredViewAsType(source, R.id.et_invoice_dutynum, "field 'etInvoiceDutynum'", EditText.class);
        target.etInvoiceBank = Utils.findRequiredViewAsType(source, R.id.et_invoice_bank, "field 'etInvoiceBank'", EditText.class);
        target.etInvoicePhone = Utils.findRequiredViewAsType(source, R.id.et_invoice_phone, "field 'etInvoicePhone'", EditText.class);
        target.etInvoiceAccount = Utils.findRequiredViewAsType(source, R.id.et_invoice_account, "field 'etInvoiceAccount'", EditText.class);
        target.tvInvoiceAddress = Utils.findRequiredViewAsType(source, R.id.tv_invoice_address, "field 'tvInvoiceAddress'", TextView.class);
        target.rtInvoiceDetailAddress = Utils.findRequiredViewAsType(source, R.id.rt_invoice_detail_address, "field 'rtInvoiceDetailAddress'", EditText.class);
        target.etBedCount = Utils.findRequiredViewAsType(source, R.id.et_bed_count, "field 'etBedCount'", EditText.class);
        target.linBed = Utils.findRequiredViewAsType(source, R.id.lin_bed, "field 'linBed'", LinearLayout.class);
        target.tvIncomeXing = Utils.findRequiredViewAsType(source, R.id.tv_income_xing, "field 'tvIncomeXing'", TextView.class);
        // Same pattern as the full-name row: the image is kept in an activity field and also
        // forwards taps to onClick.
        view = Utils.findRequiredView(source, R.id.iv_full_name, "field 'ivFullName' and method 'onClick'");
        target.ivFullName = Utils.castView(view, R.id.iv_full_name, "field 'ivFullName'", ImageView.class);
        view7f0801d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The third and last view that is both stored on the activity and clickable.
        view = Utils.findRequiredView(source, R.id.lin_jglx, "field 'linJglx' and method 'onClick'");
        target.linJglx = Utils.castView(view, R.id.lin_jglx, "field 'linJglx'", LinearLayout.class);
        view7f0802e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // linRightJglx, linPrivy and rvMtzp are only looked up and stored. They get no listener
        // and no entry among the binding's view fields.
        target.linRightJglx = Utils.findRequiredViewAsType(source, R.id.lin_right_jglx, "field 'linRightJglx'", LinearLayout.class);
        target.linPrivy = Utils.findRequiredViewAsType(source, R.id.lin_privy, "field 'linPrivy'", LinearLayout.class);
        target.rvMtzp = Utils.findRequiredViewAsType(source, R.id.rv_mtzp, "field 'rvMtzp'", RecyclerView.class);
        // From here on, the views are only clickable. The activity keeps no field for them, so the
        // result of findRequiredView is used without a cast, and the reference lives only in this
        // binding.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0801a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each block below follows the same three steps: look the view up, remember it for unbind,
        // and route its taps to onClick.
        view = Utils.findRequiredView(source, R.id.lin_bottom, "method 'onClick'");
        view7f08024d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_address, "method 'onClick'");
        view7f080240 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_khdj, "method 'onClick'");
        view7f0802ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_jgxz, "method 'onClick'");
        view7f0802e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_jgdj, "method 'onClick'");
        view7f0802e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This clickable row is separate from etCustomerName, which is only stored and has no
        // listener of its own.
        view = Utils.findRequiredView(source, R.id.lin_customer_name, "method 'onClick'");
        view7f080289 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_payment_type, "method 'onClick'");
        view7f08031b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_clearing_way, "method 'onClick'");
        view7f080272 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_invoice_address, "method 'onClick'");
        view7f0802d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_after_team, "method 'onClick'");
        view7f080243 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_sales_team, "method 'onClick'");
        view7f080359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This is the last listener. After this, every view field in the binding is non-null,
        // which unbind relies on because it dereferences each one without a null check.
        view = Utils.findRequiredView(source, R.id.lin_capabilities_team, "method 'onClick'");
        view7f08025f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the activity can still be reached for
        // the clean-up below.
        NewCustomerActivity target = this.target;
        // A second call finds target already null and throws instead of silently repeating the
        // clean-up.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so even if a later step throws, a retry reports the
        // bindings as already cleared.
        this.target = null;

        // Nulling each bound field stops the activity from holding the views after unbind.
        // Activity code that uses any of these fields afterwards will see null.
        target.linBasic = null;
        target.linOrganization = null;
        target.linAddressPhone = null;
        target.linSecondAddress = null;
        target.linClient = null;
        target.linInvoice = null;
        target.linPhoto = null;
        target.switchCustomer = null;
        target.etCustomerName = null;
        target.linFullName = null;
        target.etFullName = null;
        target.tvJglx = null;
        target.etbusinessIncome = null;
        target.tvJgxz = null;
        target.tvJgdj1 = null;
        target.tvKhdj = null;
        target.etPhone = null;
        target.tvAddress = null;
        target.etDetailsAddress = null;
        target.etSecondAddress = null;
        target.linCostomerGrade = null;
        target.tvSalesTeam = null;
        target.tvCapabilitiesTeam = null;
        target.tvAfterTeam = null;
        target.tvPaymentType = null;
        target.etPaymentDay = null;
        target.tvClearingWay = null;
        target.etInvoiceTitle = null;
        target.etInvoiceDutynum = null;
        target.etInvoiceBank = null;
        target.etInvoicePhone = null;
        target.etInvoiceAccount = null;
        target.tvInvoiceAddress = null;
        target.rtInvoiceDetailAddress = null;
        target.etBedCount = null;
        target.linBed = null;
        target.tvIncomeXing = null;
        target.ivFullName = null;
        target.linJglx = null;
        target.linRightJglx = null;
        target.linPrivy = null;
        target.rvMtzp = null;

        // Removing the listener drops the view's reference to the anonymous listener, which
        // captures the activity, so the view can no longer keep the activity alive. The binding's
        // own reference is then cleared too.
        view7f0802bc.setOnClickListener(null);
        view7f0802bc = null;
        view7f0801d4.setOnClickListener(null);
        view7f0801d4 = null;
        view7f0802e8.setOnClickListener(null);
        view7f0802e8 = null;
        view7f0801a8.setOnClickListener(null);
        view7f0801a8 = null;
        view7f08024d.setOnClickListener(null);
        view7f08024d = null;
        view7f080240.setOnClickListener(null);
        view7f080240 = null;
        view7f0802ea.setOnClickListener(null);
        view7f0802ea = null;
        view7f0802e9.setOnClickListener(null);
        view7f0802e9 = null;
        view7f0802e7.setOnClickListener(null);
        view7f0802e7 = null;
        view7f080289.setOnClickListener(null);
        view7f080289 = null;
        view7f08031b.setOnClickListener(null);
        view7f08031b = null;
        view7f080272.setOnClickListener(null);
        view7f080272 = null;
        view7f0802d7.setOnClickListener(null);
        view7f0802d7 = null;
        view7f080243.setOnClickListener(null);
        view7f080243 = null;
        view7f080359.setOnClickListener(null);
        view7f080359 = null;
        view7f08025f.setOnClickListener(null);
        view7f08025f = null;
    }
}
