/*
 * Connects LoginActivity's views and click handling to a given view tree, and can undo that. The
 * constructor looks up each required view by id and stores seven of them, type-checked, in the
 * activity's fields. Six clickable views get a DebouncingOnClickListener that forwards the click
 * to LoginActivity.onClick, and this object keeps those six views so unbind can detach their
 * listeners. unbind sets the activity fields to null and may be called only once.
 */
package com.calretro.cloud.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set to null by unbind, and that null also marks the binding as
     * already released.
     */
    private LoginActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners; four of them have no field
     * on the activity.
     */
    private View tvLoginRegisterView;
    private View tvLoginView;
    private View tvLoginForgetView;
    private View linLoginView;
    private View tvServiceAgreementView;
    private View tvPrivacyAgreementView;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the named field if the id is absent or the view has
        // another type, so a layout mismatch fails here rather than as a later null.
        target.edLoginUser = Utils.findRequiredViewAsType(source, R.id.ed_login_user, "field 'edLoginUser'", EditText.class);
        target.edLoginPwd = Utils.findRequiredViewAsType(source, R.id.ed_login_pwd, "field 'edLoginPwd'", EditText.class);
        target.ckLogin = Utils.findRequiredViewAsType(source, R.id.ck_login, "field 'ckLogin'", CheckBox.class);
        // tv_login is both a field and a click target, so it is looked up once, cast for the
        // field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        // The debouncing listener ignores a click that comes right after another, so a quick
        // double tap on login does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_forget, "field 'tvLoginForget' and method 'onClick'");
        target.tvLoginForget = Utils.castView(view, R.id.tv_login_forget, "field 'tvLoginForget'", TextView.class);
        tvLoginForgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cbRemember = Utils.findRequiredViewAsType(source, R.id.cb_remember, "field 'cbRemember'", CheckBox.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLogo'", ImageView.class);
        // Views bound only for clicks skip the cast, since onClick uses just the view's id.
        view = Utils.findRequiredView(source, R.id.tv_login_register, "method 'onClick'");
        tvLoginRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_login, "method 'onClick'");
        linLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service_agreement, "method 'onClick'");
        tvServiceAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'onClick'");
        tvPrivacyAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second call throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is what lets LoginActivity's reply callback detect a released
        // screen through its cbRemember null check.
        target.edLoginUser = null;
        target.edLoginPwd = null;
        target.ckLogin = null;
        target.tvLogin = null;
        target.tvLoginForget = null;
        target.cbRemember = null;
        target.ivLogo = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // call back into the activity.
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvLoginForgetView.setOnClickListener(null);
        tvLoginForgetView = null;
        tvLoginRegisterView.setOnClickListener(null);
        tvLoginRegisterView = null;
        linLoginView.setOnClickListener(null);
        linLoginView = null;
        tvServiceAgreementView.setOnClickListener(null);
        tvServiceAgreementView = null;
        tvPrivacyAgreementView.setOnClickListener(null);
        tvPrivacyAgreementView = null;
    }
}
