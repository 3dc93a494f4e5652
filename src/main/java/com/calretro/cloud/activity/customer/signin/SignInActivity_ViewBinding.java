/*
 * Connects a sign-in screen's activity to its views using ButterKnife's binding contract. The
 * constructor looks up 19 views by id in a source view, stores them in the activity's fields and
 * attaches debounced click listeners to seven views, all of which call the activity's single
 * onClick. unbind undoes this: it clears those fields and detaches every listener. It must be
 * called at most once, and only after the constructor has finished.
 */
package com.calretro.cloud.activity.customer.signin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.calretro.cloud.R;

public class SignInActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live. unbind sets it to null, which is how a second unbind
     * call is detected and rejected.
     */
    private SignInActivity target;

    /**
     * These fields keep the views that received click listeners, so that unbind can detach the
     * listeners later. Some of those views, such as the back button, have no field on the
     * activity.
     */
    private View linCostomerView;
    private View linSignInView;
    private View linSignOutView;
    private View ivRefreshView;
    private View linBusinessTypeView;
    private View linHistoryView;
    private View ivBackView;

    /**
     * Searches the whole window through the decor view, so the activity's content must already be
     * set before this runs; otherwise every required lookup fails.
     */
    public SignInActivity_ViewBinding(SignInActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignInActivity_ViewBinding(final SignInActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is missing from the source
        // tree or the view has another type. The quoted description is used in that message to
        // name the field.
        target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
        target.tvSignDetails = Utils.findRequiredViewAsType(source, R.id.tv_sign_details, "field 'tvSignDetails'", TextView.class);
        target.signinAddress = Utils.findRequiredViewAsType(source, R.id.signin_address, "field 'signinAddress'", TextView.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
        // The lookup and the cast are done in two steps because this view needs both a typed field
        // and a click listener. The description mentions both, so a failure names both bindings.
        view = Utils.findRequiredView(source, R.id.lin_costomer, "field 'linCostomer' and method 'onClick'");
        target.linCostomer = Utils.castView(view, R.id.lin_costomer, "field 'linCostomer'", LinearLayout.class);
        linCostomerView = view;
        // The listener captures the activity. Every bound view sends its click to the same
        // onClick, which must tell them apart by view id. Debouncing drops extra clicks that
        // arrive before the listener re-enables itself on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
        target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
        target.tvGoSignIn = Utils.findRequiredViewAsType(source, R.id.tv_go_sign_in, "field 'tvGoSignIn'", TextView.class);
        target.tvGoSignOut = Utils.findRequiredViewAsType(source, R.id.tv_go_sign_out, "field 'tvGoSignOut'", TextView.class);
        target.tvComeRoundTime = Utils.findRequiredViewAsType(source, R.id.tv_come_round_time, "field 'tvComeRoundTime'", TextView.class);
        target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.lin_sign_in, "field 'linSignIn' and method 'onClick'");
        target.linSignIn = Utils.castView(view, R.id.lin_sign_in, "field 'linSignIn'", LinearLayout.class);
        linSignInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_sign_out, "field 'linSignOut' and method 'onClick'");
        target.linSignOut = Utils.castView(view, R.id.lin_sign_out, "field 'linSignOut'", LinearLayout.class);
        linSignOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.linRight = Utils.findRequiredViewAsType(source, R.id.lin_right, "field 'linRight'", LinearLayout.class);
        target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_business_type, "field 'tvBusinessType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onClick'");
        target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
        ivRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_business_type, "field 'linBusinessType' and method 'onClick'");
        target.linBusinessType = Utils.castView(view, R.id.lin_business_type, "field 'linBusinessType'", LinearLayout.class);
        linBusinessTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_history, "field 'linHistory' and method 'onClick'");
        target.linHistory = Utils.castView(view, R.id.lin_history, "field 'linHistory'", LinearLayout.class);
        linHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only a listener is attached for the back button; the activity has no field for it, so
        // unbind clears no field for it.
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
        SignInActivity target = this.target;
        // A second call fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is cleared first, so it no longer holds the activity even
        // while the rest of the cleanup runs.
        this.target = null;

        target.mapview = null;
        target.tvSignDetails = null;
        target.signinAddress = null;
        target.tvCustomerName = null;
        target.linCostomer = null;
        target.tvHour = null;
        target.tvMinute = null;
        target.tvSecond = null;
        target.tvGoSignIn = null;
        target.tvGoSignOut = null;
        target.tvComeRoundTime = null;
        target.linTop = null;
        target.linSignIn = null;
        target.linSignOut = null;
        target.linRight = null;
        target.tvBusinessType = null;
        target.ivRefresh = null;
        target.linBusinessType = null;
        target.linHistory = null;

        // Detaching each listener removes the path from the view tree to the activity that goes
        // through the captured target. Without this, a view that outlives the activity would keep
        // the activity reachable.
        linCostomerView.setOnClickListener(null);
        linCostomerView = null;
        linSignInView.setOnClickListener(null);
        linSignInView = null;
        linSignOutView.setOnClickListener(null);
        linSignOutView = null;
        ivRefreshView.setOnClickListener(null);
        ivRefreshView = null;
        linBusinessTypeView.setOnClickListener(null);
        linBusinessTypeView = null;
        linHistoryView.setOnClickListener(null);
        linHistoryView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
