/*
 * Binds DeparmentListActivity's title, dropdown icon, list, swipe container and search box to its
 * fields through ButterKnife. It forwards clicks on the back button, the dropdown row and the add
 * button to the activity's single onClick, which tells them apart by view id. The three clicked
 * views are kept in fields so that unbind can remove their listeners. unbind also nulls the
 * activity's bound fields, and the activity's network callbacks check for that null after the
 * screen is destroyed.
 */
package com.calretro.cloud.activity.customer.department;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.R;

public class DeparmentListActivity_ViewBinding implements Unbinder {
    private DeparmentListActivity target;

    private View view7f0801a8;
    private View view7f080287;
    private View view7f0801a3;

    /**
     * Searches from the decor view, so it only works once the activity has set its layout, as
     * onCreate does before binding.
     */
    public DeparmentListActivity_ViewBinding(DeparmentListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeparmentListActivity_ViewBinding(final DeparmentListActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when its id is missing, so the layout
        // must contain all five views.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivCustomerDevelop = Utils.findRequiredViewAsType(source, R.id.iv_customer_develop, "field 'ivCustomerDevelop'", ImageView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.etDepartment = Utils.findRequiredViewAsType(source, R.id.et_department, "field 'etDepartment'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0801a8 = view;
        // Each listener passes the clicked view through unchanged, so the activity's onClick can
        // dispatch on getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_customer_develop, "method 'onClick'");
        view7f080287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_client, "method 'onClick'");
        view7f0801a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DeparmentListActivity target = this.target;
        // Rejects a second unbind; the first call clears target before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivCustomerDevelop = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.etDepartment = null;

        // Removing the listeners stops the views from keeping a reference to the activity that the
        // anonymous listeners captured.
        view7f0801a8.setOnClickListener(null);
        view7f0801a8 = null;
        view7f080287.setOnClickListener(null);
        view7f080287 = null;
        view7f0801a3.setOnClickListener(null);
        view7f0801a3 = null;
    }
}
