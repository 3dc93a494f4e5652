/*
 * Binds NewMemberActivity's list and search field, and makes the back icon and the add-member row
 * send their clicks to its onClick. It keeps those two views so that unbind can detach their
 * listeners, and unbind throws if called twice.
 */
package com.calretro.cloud.activity.customer;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class NewMemberActivity_ViewBinding implements Unbinder {
    private NewMemberActivity target;

    private View view7f0801a8;
    private View view7f08023e;

    public NewMemberActivity_ViewBinding(NewMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Throws if either view ID is missing from source or the view has the wrong class.
     */
    public NewMemberActivity_ViewBinding(final NewMemberActivity target, View source) {
        this.target = target;

        View view;
        target.rvAddmember = Utils.findRequiredViewAsType(source, R.id.rv_addmember, "field 'rvAddmember'", RecyclerView.class);
        target.etMember = Utils.findRequiredViewAsType(source, R.id.et_member, "field 'etMember'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0801a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_add_member, "method 'onClick'");
        view7f08023e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewMemberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAddmember = null;
        target.etMember = null;

        // Detaching the listeners drops the views' references to the activity, which the anonymous
        // listeners capture.
        view7f0801a8.setOnClickListener(null);
        view7f0801a8 = null;
        view7f08023e.setOnClickListener(null);
        view7f08023e = null;
    }
}
