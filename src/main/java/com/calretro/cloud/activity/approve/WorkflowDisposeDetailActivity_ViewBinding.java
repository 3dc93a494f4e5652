/*
 * Wires the views of a workflow detail screen into fields of a WorkflowDisposeDetailActivity and
 * sends their clicks to its onClick method, then undoes that wiring. The constructor looks up each
 * view by resource id under a source view, casts it to the declared type and stores it in the
 * activity. Nine views also get a debouncing click listener, and this binding keeps a private
 * reference to each of them. unbind clears the activity fields, detaches those listeners and drops
 * the references. It must run exactly once after construction, because a second call throws.
 */
package com.calretro.cloud.activity.approve;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class WorkflowDisposeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being populated; it becomes null in unbind, and that null is the signal that the
     * bindings were already cleared.
     */
    private WorkflowDisposeDetailActivity target;

    /**
     * References to the views that received click listeners, kept only so unbind can detach them.
     * ivBackView is the only record of the back button, because the activity has no field for it.
     */
    private View linChehuiView;
    private View tvBohuiView;
    private View tvCommitView;
    private View linDetails1View;
    private View linDetails2View;
    private View linDetails3View;
    private View linDetails4View;
    private View linDetails5View;
    private View ivBackView;

    /**
     * Searches the whole window from its decor view, so the activity's layout must already be in
     * the window; otherwise the required lookups below fail on the first missing id.
     */
    public WorkflowDisposeDetailActivity_ViewBinding(WorkflowDisposeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because every anonymous listener below captures it and calls onClick on it
     * long after this constructor returns.
     */
    public WorkflowDisposeDetailActivity_ViewBinding(final WorkflowDisposeDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds and casts in one call; a missing id or a view of another
        // type fails with the quoted field name, so layout and field types must stay in step.
        target.linType1 = Utils.findRequiredViewAsType(source, R.id.lin_type1, "field 'linType1'", LinearLayout.class);
        target.linType2 = Utils.findRequiredViewAsType(source, R.id.lin_type2, "field 'linType2'", LinearLayout.class);
        target.linType3 = Utils.findRequiredViewAsType(source, R.id.lin_type3, "field 'linType3'", LinearLayout.class);
        target.linType4 = Utils.findRequiredViewAsType(source, R.id.lin_type4, "field 'linType4'", LinearLayout.class);
        target.linType5 = Utils.findRequiredViewAsType(source, R.id.lin_type5, "field 'linType5'", LinearLayout.class);
        target.linMx1 = Utils.findRequiredViewAsType(source, R.id.lin_mx1, "field 'linMx1'", LinearLayout.class);
        target.linMx2 = Utils.findRequiredViewAsType(source, R.id.lin_mx2, "field 'linMx2'", LinearLayout.class);
        target.linMx3 = Utils.findRequiredViewAsType(source, R.id.lin_mx3, "field 'linMx3'", LinearLayout.class);
        target.linMx4 = Utils.findRequiredViewAsType(source, R.id.lin_mx4, "field 'linMx4'", LinearLayout.class);
        target.linMx5 = Utils.findRequiredViewAsType(source, R.id.lin_mx5, "field 'linMx5'", LinearLayout.class);
        // Clickable views are found as plain View first and then cast in a separate step, so the
        // same uncast reference can be stored for unbind and given the listener.
        View view = Utils.findRequiredView(source, R.id.lin_chehui, "field 'linChehui' and method 'onClick'");
        target.linChehui = Utils.castView(view, R.id.lin_chehui, "field 'linChehui'", LinearLayout.class);
        linChehuiView = view;
        // The debouncing base class passes a click to doClick only when no earlier click is still
        // pending, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this class forwards to the same onClick with the clicked view,
                // so the activity has to tell the actions apart by the view's id.
                target.onClick(p0);
            }
        });
        // Although the field prefix is tv, the cast is to LinearLayout, so the element with id
        // tv_bohui must be a LinearLayout in the layout or binding fails here.
        view = Utils.findRequiredView(source, R.id.tv_bohui, "field 'tvBohui' and method 'onClick'");
        target.tvBohui = Utils.castView(view, R.id.tv_bohui, "field 'tvBohui'", LinearLayout.class);
        tvBohuiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same rule as above: tv_commit must be a LinearLayout to pass this cast.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", LinearLayout.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two containers are only looked up and stored; they receive no listener.
        target.linOption = Utils.findRequiredViewAsType(source, R.id.lin_option, "field 'linOption'", LinearLayout.class);
        target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
        // Five detail rows, each bound both as a field and as a click source for the shared
        // onClick; they are wired one after another in identical blocks.
        view = Utils.findRequiredView(source, R.id.lin_details1, "field 'linDetails1' and method 'onClick'");
        target.linDetails1 = Utils.castView(view, R.id.lin_details1, "field 'linDetails1'", LinearLayout.class);
        linDetails1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_details2, "field 'linDetails2' and method 'onClick'");
        target.linDetails2 = Utils.castView(view, R.id.lin_details2, "field 'linDetails2'", LinearLayout.class);
        linDetails2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_details3, "field 'linDetails3' and method 'onClick'");
        target.linDetails3 = Utils.castView(view, R.id.lin_details3, "field 'linDetails3'", LinearLayout.class);
        linDetails3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_details4, "field 'linDetails4' and method 'onClick'");
        target.linDetails4 = Utils.castView(view, R.id.lin_details4, "field 'linDetails4'", LinearLayout.class);
        linDetails4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_details5, "field 'linDetails5' and method 'onClick'");
        target.linDetails5 = Utils.castView(view, R.id.lin_details5, "field 'linDetails5'", LinearLayout.class);
        linDetails5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Header views: two TextViews and one ImageView, looked up without listeners.
        target.tvDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_details_title, "field 'tvDetailsTitle'", TextView.class);
        target.tvDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_details_time, "field 'tvDetailsTime'", TextView.class);
        target.ivDetailsStatus = Utils.findRequiredViewAsType(source, R.id.iv_details_status, "field 'ivDetailsStatus'", ImageView.class);
        // From here to tvTbsl, every view is a required TextView stored in a field and never given
        // a listener; a missing id or a non-TextView element in the layout stops binding at that
        // line.
        target.tvCgdd = Utils.findRequiredViewAsType(source, R.id.tv_cgdd, "field 'tvCgdd'", TextView.class);
        target.tvCggys = Utils.findRequiredViewAsType(source, R.id.tv_cggys, "field 'tvCggys'", TextView.class);
        target.tvCglx = Utils.findRequiredViewAsType(source, R.id.tv_cglx, "field 'tvCglx'", TextView.class);
        target.tvCgxy = Utils.findRequiredViewAsType(source, R.id.tv_cgxy, "field 'tvCgxy'", TextView.class);
        target.tvCgck = Utils.findRequiredViewAsType(source, R.id.tv_cgck, "field 'tvCgck'", TextView.class);
        target.tvCtdh = Utils.findRequiredViewAsType(source, R.id.tv_ctdh, "field 'tvCtdh'", TextView.class);
        target.tvCtgys = Utils.findRequiredViewAsType(source, R.id.tv_ctgys, "field 'tvCtgys'", TextView.class);
        target.tvCtlx = Utils.findRequiredViewAsType(source, R.id.tv_ctlx, "field 'tvCtlx'", TextView.class);
        target.tvCtck = Utils.findRequiredViewAsType(source, R.id.tv_ctck, "field 'tvCtck'", TextView.class);
        target.tvXsdd = Utils.findRequiredViewAsType(source, R.id.tv_xsdd, "field 'tvXsdd'", TextView.class);
        target.tvXsjj = Utils.findRequiredViewAsType(source, R.id.tv_xsjj, "field 'tvXsjj'", TextView.class);
        target.tvXsmc = Utils.findRequiredViewAsType(source, R.id.tv_xsmc, "field 'tvXsmc'", TextView.class);
        target.tvXsry = Utils.findRequiredViewAsType(source, R.id.tv_xsry, "field 'tvXsry'", TextView.class);
        target.tvXslx = Utils.findRequiredViewAsType(source, R.id.tv_xslx, "field 'tvXslx'", TextView.class);
        target.tvXsxy = Utils.findRequiredViewAsType(source, R.id.tv_xsxy, "field 'tvXsxy'", TextView.class);
        target.tvXsly = Utils.findRequiredViewAsType(source, R.id.tv_xsly, "field 'tvXsly'", TextView.class);
        target.tvStdh = Utils.findRequiredViewAsType(source, R.id.tv_stdh, "field 'tvStdh'", TextView.class);
        target.tvStkh = Utils.findRequiredViewAsType(source, R.id.tv_stkh, "field 'tvStkh'", TextView.class);
        target.tvStry = Utils.findRequiredViewAsType(source, R.id.tv_stry, "field 'tvStry'", TextView.class);
        target.tvStly = Utils.findRequiredViewAsType(source, R.id.tv_stly, "field 'tvStly'", TextView.class);
        target.tvStck = Utils.findRequiredViewAsType(source, R.id.tv_stck, "field 'tvStck'", TextView.class);
        target.tvDbdh = Utils.findRequiredViewAsType(source, R.id.tv_dbdh, "field 'tvDbdh'", TextView.class);
        target.tvDbfrom = Utils.findRequiredViewAsType(source, R.id.tv_dbfrom, "field 'tvDbfrom'", TextView.class);
        target.tvDbto = Utils.findRequiredViewAsType(source, R.id.tv_dbto, "field 'tvDbto'", TextView.class);
        target.tvDblx = Utils.findRequiredViewAsType(source, R.id.tv_dblx, "field 'tvDblx'", TextView.class);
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
        // The list view is only located and stored here; this binding sets no adapter or layout
        // manager on it.
        target.rvApprove = Utils.findRequiredViewAsType(source, R.id.rv_approve, "field 'rvApprove'", RecyclerView.class);
        // The back button is bound for its click only, which is why the description names just the
        // method and no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        // Its listener uses the same debouncing and the same onClick as the other eight clickable
        // views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local and the field is cleared before any other work, so a
        // repeated call fails fast at the null check instead of clearing fields a second time.
        WorkflowDisposeDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting every bound field back to null removes the activity's hold on the view tree;
        // code that reads these fields after unbind will get null.
        target.linType1 = null;
        target.linType2 = null;
        target.linType3 = null;
        target.linType4 = null;
        target.linType5 = null;
        target.linMx1 = null;
        target.linMx2 = null;
        target.linMx3 = null;
        target.linMx4 = null;
        target.linMx5 = null;
        // The clickable views' fields are cleared with the rest, but their listeners stay attached
        // until the block below runs.
        target.linChehui = null;
        target.tvBohui = null;
        target.tvCommit = null;
        target.linOption = null;
        target.linBottom = null;
        target.linDetails1 = null;
        target.linDetails2 = null;
        target.linDetails3 = null;
        target.linDetails4 = null;
        target.linDetails5 = null;
        target.tvDetailsTitle = null;
        target.tvDetailsTime = null;
        target.ivDetailsStatus = null;
        target.tvCgdd = null;
        target.tvCggys = null;
        target.tvCglx = null;
        target.tvCgxy = null;
        target.tvCgck = null;
        target.tvCtdh = null;
        target.tvCtgys = null;
        target.tvCtlx = null;
        target.tvCtck = null;
        target.tvXsdd = null;
        target.tvXsjj = null;
        target.tvXsmc = null;
        target.tvXsry = null;
        target.tvXslx = null;
        target.tvXsxy = null;
        target.tvXsly = null;
        target.tvStdh = null;
        target.tvStkh = null;
        target.tvStry = null;
        target.tvStly = null;
        target.tvStck = null;
        target.tvDbdh = null;
        target.tvDbfrom = null;
        target.tvDbto = null;
        target.tvDblx = null;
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
        target.rvApprove = null;

        // Each listener captured target, so detaching it stops later clicks from reaching the
        // activity and removes the view's link back to it; the stored reference is dropped right
        // after.
        linChehuiView.setOnClickListener(null);
        linChehuiView = null;
        tvBohuiView.setOnClickListener(null);
        tvBohuiView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        // The five detail rows are detached in the same order they were wired.
        linDetails1View.setOnClickListener(null);
        linDetails1View = null;
        linDetails2View.setOnClickListener(null);
        linDetails2View = null;
        linDetails3View.setOnClickListener(null);
        linDetails3View = null;
        linDetails4View.setOnClickListener(null);
        linDetails4View = null;
        linDetails5View.setOnClickListener(null);
        linDetails5View = null;
        // The back button has no activity field, so this is the only cleanup it gets.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
