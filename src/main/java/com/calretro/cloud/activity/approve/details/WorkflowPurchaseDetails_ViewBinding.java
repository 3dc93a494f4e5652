/*
 * Binds and clears the 23 views of WorkflowPurchaseDetails through ButterKnife's Unbinder: 5
 * LinearLayouts, 1 RecyclerView and 17 TextViews. The two-argument constructor looks up each one
 * by id under the given root and assigns it to the matching activity field. unbind sets each of
 * those fields back to null. unbind may be called only once, since a second call finds target
 * cleared and throws IllegalStateException.
 */
package com.calretro.cloud.activity.approve.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class WorkflowPurchaseDetails_ViewBinding implements Unbinder {
    private WorkflowPurchaseDetails target;

    public WorkflowPurchaseDetails_ViewBinding(WorkflowPurchaseDetails target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of the wrong type throws and stops binding.
     * All five summary containers are bound, even though initView shows at most one of them.
     */
    public WorkflowPurchaseDetails_ViewBinding(WorkflowPurchaseDetails target, View source) {
        this.target = target;

        target.linMx1 = Utils.findRequiredViewAsType(source, R.id.lin_mx1, "field 'linMx1'", LinearLayout.class);
        target.linMx2 = Utils.findRequiredViewAsType(source, R.id.lin_mx2, "field 'linMx2'", LinearLayout.class);
        target.linMx3 = Utils.findRequiredViewAsType(source, R.id.lin_mx3, "field 'linMx3'", LinearLayout.class);
        target.linMx4 = Utils.findRequiredViewAsType(source, R.id.lin_mx4, "field 'linMx4'", LinearLayout.class);
        target.linMx5 = Utils.findRequiredViewAsType(source, R.id.lin_mx5, "field 'linMx5'", LinearLayout.class);
        target.rvApprove = Utils.findRequiredViewAsType(source, R.id.rv_approve, "field 'rvApprove'", RecyclerView.class);
        // The TextViews come in groups per kind: four each for purchase, purchase return and sale,
        // three for sale return (no count), and two for transfer.
        target.tvCgpz = Utils.findRequiredViewAsType(source, R.id.tv_cgpz, "field 'tvCgpz'", TextView.class);
        target.tvCgsl = Utils.findRequiredViewAsType(source, R.id.tv_cgsl, "field 'tvCgsl'", TextView.class);
        target.tvCgjehs = Utils.findRequiredViewAsType(source, R.id.tv_cgjehs, "field 'tvCgjehs'", TextView.class);
        target.tvCgjebhs = Utils.findRequiredViewAsType(source, R.id.tv_cgjebhs, "field 'tvCgjebhs'", TextView.class);
        target.tvCtzl = Utils.findRequiredViewAsType(source, R.id.tv_ctzl, "field 'tvCtzl'", TextView.class);
        target.tvCtsl = Utils.findRequiredViewAsType(source, R.id.tv_ctsl, "field 'tvCtsl'", TextView.class);
        target.tvCtjehs = Utils.findRequiredViewAsType(source, R.id.tv_ctjehs, "field 'tvCtjehs'", TextView.class);
        target.tvCtjebhs = Utils.findRequiredViewAsType(source, R.id.tv_ctjebhs, "field 'tvCtjebhs'", TextView.class);
        target.tvXszl = Utils.findRequiredViewAsType(source, R.id.tv_xszl, "field 'tvXszl'", TextView.class);
        target.tvXssl = Utils.findRequiredViewAsType(source, R.id.tv_xssl, "field 'tvXssl'", TextView.class);
        target.tvXsjehs = Utils.findRequiredViewAsType(source, R.id.tv_xsjehs, "field 'tvXsjehs'", TextView.class);
        target.tvXsjebhs = Utils.findRequiredViewAsType(source, R.id.tv_xsjebhs, "field 'tvXsjebhs'", TextView.class);
        target.tvXtsl = Utils.findRequiredViewAsType(source, R.id.tv_xtsl, "field 'tvXtsl'", TextView.class);
        target.tvXtjehs = Utils.findRequiredViewAsType(source, R.id.tv_xtjehs, "field 'tvXtjehs'", TextView.class);
        target.tvXtjebhs = Utils.findRequiredViewAsType(source, R.id.tv_xtjebhs, "field 'tvXtjebhs'", TextView.class);
        target.tvTbzl = Utils.findRequiredViewAsType(source, R.id.tv_tbzl, "field 'tvTbzl'", TextView.class);
        target.tvTbsl = Utils.findRequiredViewAsType(source, R.id.tv_tbsl, "field 'tvTbsl'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields below be cleared after this.target is set to null.
        WorkflowPurchaseDetails target = this.target;
        // A second unbind, or one after a failed clear, lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's fields no longer point at views, so any use of them after
        // onDestroy meets null.
        target.linMx1 = null;
        target.linMx2 = null;
        target.linMx3 = null;
        target.linMx4 = null;
        target.linMx5 = null;
        target.rvApprove = null;
        target.tvCgpz = null;
        target.tvCgsl = null;
        target.tvCgjehs = null;
        target.tvCgjebhs = null;
        target.tvCtzl = null;
        target.tvCtsl = null;
        target.tvCtjehs = null;
        target.tvCtjebhs = null;
        target.tvXszl = null;
        target.tvXssl = null;
        target.tvXsjehs = null;
        target.tvXsjebhs = null;
        target.tvXtsl = null;
        target.tvXtjehs = null;
        target.tvXtjebhs = null;
        target.tvTbzl = null;
        target.tvTbsl = null;
    }
}
