/*
 * Binds the views of a NewDeviceActivity layout to the activity's fields and routes clicks on ten
 * of them to the activity's single onClick(View) method, using ButterKnife. The constructor looks
 * up every view by resource id, casts it to the field's type and, for the clickable ones, keeps a
 * private reference and attaches a debouncing listener. The activity must call unbind() once when
 * its views go away; it clears the activity's fields and detaches those listeners. A second
 * unbind() fails rather than silently doing nothing.
 */
package com.calretro.cloud.activity.customer.department;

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
 * Holds the activity from construction until unbind(), which sets it to null; that null is how a
 * repeated unbind() is detected.
 */
public class NewDeviceActivity_ViewBinding implements Unbinder {
    private NewDeviceActivity target;

    /**
     * These ten references exist only so unbind() can remove the click listeners later; views
     * bound for clicks alone, such as iv_back, have no field on the activity, so this class is the
     * only holder.
     */
    private View view7f080449;
    private View view7f08044a;
    private View view7f08044b;
    private View view7f08044c;
    private View view7f08026b;
    private View view7f080291;
    private View view7f0801a8;
    private View view7f08024d;
    private View view7f080265;
    private View view7f0802c4;

    /**
     * Uses the window's decor view as the lookup root, so it can only succeed after the activity's
     * content view has been set; before that, the first required lookup throws.
     */
    public NewDeviceActivity_ViewBinding(NewDeviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: a missing id or a view of the wrong class throws
     * IllegalStateException, and the quoted description such as "field 'tvOption'" appears in that
     * exception's message to name the binding that failed.
     */
    public NewDeviceActivity_ViewBinding(final NewDeviceActivity target, View source) {
        this.target = target;

        target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
        target.tvChangeTime = Utils.findRequiredViewAsType(source, R.id.tv_change_time, "field 'tvChangeTime'", TextView.class);
        target.tvHistoryTime = Utils.findRequiredViewAsType(source, R.id.tv_history_time, "field 'tvHistoryTime'", TextView.class);
        target.rvDeviceImage = Utils.findRequiredViewAsType(source, R.id.rv_device_image, "field 'rvDeviceImage'", RecyclerView.class);
        target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
        target.tvChooseDepartment = Utils.findRequiredViewAsType(source, R.id.tv_choose_department, "field 'tvChooseDepartment'", TextView.class);
        target.etDeviceName = Utils.findRequiredViewAsType(source, R.id.et_device_name, "field 'etDeviceName'", EditText.class);
        target.etDeviceSku = Utils.findRequiredViewAsType(source, R.id.et_device_sku, "field 'etDeviceSku'", EditText.class);
        target.etDeviceBrand = Utils.findRequiredViewAsType(source, R.id.et_device_brand, "field 'etDeviceBrand'", EditText.class);
        target.etDevicePrice = Utils.findRequiredViewAsType(source, R.id.et_device_price, "field 'etDevicePrice'", EditText.class);
        target.etDeviceCount = Utils.findRequiredViewAsType(source, R.id.et_device_count, "field 'etDeviceCount'", EditText.class);
        target.etDeviceWarranty = Utils.findRequiredViewAsType(source, R.id.et_device_warranty, "field 'etDeviceWarranty'", EditText.class);
        target.etDeviceDeprecition = Utils.findRequiredViewAsType(source, R.id.et_device_deprecition, "field 'etDeviceDeprecition'", EditText.class);
        target.etDeviceDealer = Utils.findRequiredViewAsType(source, R.id.et_device_dealer, "field 'etDeviceDealer'", EditText.class);
        // For views that are both a field and a click target, the view is found once as a plain
        // View, then cast for the field, so the same instance gets the field, the retained
        // reference and the listener.
        View view = Utils.findRequiredView(source, R.id.rb_status1, "field 'rbStatus1' and method 'onClick'");
        target.rbStatus1 = Utils.castView(view, R.id.rb_status1, "field 'rbStatus1'", RadioButton.class);
        view7f080449 = view;
        // ButterKnife's debouncing listener suppresses a click that arrives while an earlier click
        // is still being handled, so rapid double taps reach onClick only once. The anonymous
        // class captures the final target, which is why unbind() must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The same onClick receives the clicked view for every binding, so the activity
                // must tell the sources apart, typically by the view's id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_status2, "field 'rbStatus2' and method 'onClick'");
        target.rbStatus2 = Utils.castView(view, R.id.rb_status2, "field 'rbStatus2'", RadioButton.class);
        view7f08044a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_status3, "field 'rbStatus3' and method 'onClick'");
        target.rbStatus3 = Utils.castView(view, R.id.rb_status3, "field 'rbStatus3'", RadioButton.class);
        view7f08044b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_status4, "field 'rbStatus4' and method 'onClick'");
        target.rbStatus4 = Utils.castView(view, R.id.rb_status4, "field 'rbStatus4'", RadioButton.class);
        view7f08044c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_choose_org, "field 'linChooseOrg' and method 'onClick'");
        target.linChooseOrg = Utils.castView(view, R.id.lin_choose_org, "field 'linChooseOrg'", LinearLayout.class);
        view7f08026b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_department, "field 'linDepartment' and method 'onClick'");
        target.linDepartment = Utils.castView(view, R.id.lin_department, "field 'linDepartment'", LinearLayout.class);
        view7f080291 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // viewDepart is bound without a cast, so the field can be typed as any View.
        target.viewDepart = Utils.findRequiredView(source, R.id.view_depart, "field 'viewDepart'");
        target.tvXingName = Utils.findRequiredViewAsType(source, R.id.tv_xing_name, "field 'tvXingName'", TextView.class);
        target.linRightName = Utils.findRequiredViewAsType(source, R.id.lin_right_name, "field 'linRightName'", LinearLayout.class);
        target.tvXingDepart = Utils.findRequiredViewAsType(source, R.id.tv_xing_depart, "field 'tvXingDepart'", TextView.class);
        target.linRightDepart = Utils.findRequiredViewAsType(source, R.id.lin_right_depart, "field 'linRightDepart'", LinearLayout.class);
        // The back button, bottom bar and the two time rows are bound for clicks only; no activity
        // field receives them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0801a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_bottom, "method 'onClick'");
        view7f08024d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_change_time, "method 'onClick'");
        view7f080265 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_history_time, "method 'onClick'");
        view7f0802c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * After this returns, every bound field on the activity is null, so any activity code that
     * touches these views after unbinding will throw NullPointerException.
     */
    @Override
    public void unbind() {
        NewDeviceActivity target = this.target;
        // Checking first means a second call fails with a clear message instead of a
        // NullPointerException on the view references that were already nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target before clearing fields marks the binding as spent even if a later
        // step throws.
        this.target = null;

        target.tvOption = null;
        target.tvChangeTime = null;
        target.tvHistoryTime = null;
        target.rvDeviceImage = null;
        target.tvOrgName = null;
        target.tvChooseDepartment = null;
        target.etDeviceName = null;
        target.etDeviceSku = null;
        target.etDeviceBrand = null;
        target.etDevicePrice = null;
        target.etDeviceCount = null;
        target.etDeviceWarranty = null;
        target.etDeviceDeprecition = null;
        target.etDeviceDealer = null;
        target.rbStatus1 = null;
        target.rbStatus2 = null;
        target.rbStatus3 = null;
        target.rbStatus4 = null;
        target.linChooseOrg = null;
        target.linDepartment = null;
        target.viewDepart = null;
        target.tvXingName = null;
        target.linRightName = null;
        target.tvXingDepart = null;
        target.linRightDepart = null;

        // Removing each listener drops the last link from the retained views to the activity held
        // inside the anonymous listeners, so a view that outlives the activity does not keep it in
        // memory.
        view7f080449.setOnClickListener(null);
        view7f080449 = null;
        view7f08044a.setOnClickListener(null);
        view7f08044a = null;
        view7f08044b.setOnClickListener(null);
        view7f08044b = null;
        view7f08044c.setOnClickListener(null);
        view7f08044c = null;
        view7f08026b.setOnClickListener(null);
        view7f08026b = null;
        view7f080291.setOnClickListener(null);
        view7f080291 = null;
        view7f0801a8.setOnClickListener(null);
        view7f0801a8 = null;
        view7f08024d.setOnClickListener(null);
        view7f08024d = null;
        view7f080265.setOnClickListener(null);
        view7f080265 = null;
        view7f0802c4.setOnClickListener(null);
        view7f0802c4 = null;

    }
}
