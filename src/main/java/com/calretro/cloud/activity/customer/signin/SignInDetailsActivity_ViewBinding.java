/*
 * Binds SignInDetailsActivity's eleven annotated view fields and its two click targets, using
 * ButterKnife's Unbinder contract. The constructor looks up each view by id in the source tree and
 * fails with IllegalStateException if one is missing or has the wrong type. The customer-name row
 * and the back button get debounced listeners that forward to the activity's onClick. unbind
 * clears the fields and listeners, and a second call throws.
 */
package com.calretro.cloud.activity.customer.signin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class SignInDetailsActivity_ViewBinding  implements Unbinder {
    /**
     * Null after unbind; that null is the guard against unbinding twice.
     */
    private SignInDetailsActivity target;

    /**
     * These two clickable views have no field on the activity. They are kept here only so that
     * unbind can remove their listeners.
     */
    private View linCustomerNameView;
    private View ivBackView;

    /**
     * Uses the decor view, so any view in the window can be found, but the content layout must
     * already be set.
     */
    public SignInDetailsActivity_ViewBinding(SignInDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignInDetailsActivity_ViewBinding(final SignInDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvComeRoundTime = Utils.findRequiredViewAsType(source, R.id.tv_come_round_time, "field 'tvComeRoundTime'", TextView.class);
        target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
        target.tvSignInTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_time, "field 'tvSignInTime'", TextView.class);
        target.tvSignInAddress = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_address, "field 'tvSignInAddress'", TextView.class);
        target.tvSignInPeople = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_people, "field 'tvSignInPeople'", TextView.class);
        target.tvOutSignin = Utils.findRequiredViewAsType(source, R.id.tv_out_signin, "field 'tvOutSignin'", TextView.class);
        target.tvSignOutTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_out_time, "field 'tvSignOutTime'", TextView.class);
        target.tvSignOutAddress = Utils.findRequiredViewAsType(source, R.id.tv_sign_out_address, "field 'tvSignOutAddress'", TextView.class);
        target.tvSignOutPeople = Utils.findRequiredViewAsType(source, R.id.tv_sign_out_people, "field 'tvSignOutPeople'", TextView.class);
        target.linSignOut = Utils.findRequiredViewAsType(source, R.id.lin_sign_out, "field 'linSignOut'", LinearLayout.class);
        // The description names only the method, because the activity binds no field for this id.
        // A lookup failure therefore reports the onClick binding.
        view = Utils.findRequiredView(source, R.id.lin_customer_name, "method 'onClick'");
        linCustomerNameView = view;
        // The anonymous listener holds the final target parameter, not this.target, so clicks
        // still reach the activity until the listener is removed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SignInDetailsActivity target = this.target;
        // Reading the field into a local and nulling it before any cleanup makes a second or
        // overlapping call fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvComeRoundTime = null;
        target.linTop = null;
        target.tvCustomerName = null;
        target.tvSignInTime = null;
        target.tvSignInAddress = null;
        target.tvSignInPeople = null;
        target.tvOutSignin = null;
        target.tvSignOutTime = null;
        target.tvSignOutAddress = null;
        target.tvSignOutPeople = null;
        target.linSignOut = null;

        // Removing the listeners drops the references the views hold to the activity through the
        // captured target, so a view kept alive elsewhere cannot keep the finished activity in
        // memory.
        linCustomerNameView.setOnClickListener(null);
        linCustomerNameView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
