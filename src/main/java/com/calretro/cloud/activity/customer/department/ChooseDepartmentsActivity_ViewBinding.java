/*
 * Connects a ChooseDepartmentsActivity to its views through ButterKnife. The constructor looks up
 * the option text, order input and department list by id and stores them in the activity's fields.
 * It also sends clicks on the option text and the back button to the activity's onClick. The two
 * clicked views are kept so that unbind can detach their listeners, and after unbind the
 * activity's bound fields are null.
 */
package com.calretro.cloud.activity.customer.department;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class ChooseDepartmentsActivity_ViewBinding implements Unbinder {
    private ChooseDepartmentsActivity target;

    private View view7f0806fc;
    private View view7f0801a8;

    /**
     * Searches from the window's decor view, so the activity's layout must already be in place
     * when this runs.
     */
    public ChooseDepartmentsActivity_ViewBinding(ChooseDepartmentsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseDepartmentsActivity_ViewBinding(final ChooseDepartmentsActivity target, View source) {
        this.target = target;

        View view;
        // The description string only names the field and method in the error raised when this id
        // is absent from the layout.
        view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onClick'");
        target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
        view7f0806fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.evOrder = Utils.findRequiredViewAsType(source, R.id.ev_order, "field 'evOrder'", EditText.class);
        target.rvChooseDepartMent = Utils.findRequiredViewAsType(source, R.id.rv_choosedepartment, "field 'rvChooseDepartMent'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0801a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseDepartmentsActivity target = this.target;
        // A second unbind fails here, because the first call cleared target before anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOption = null;
        target.evOrder = null;
        target.rvChooseDepartMent = null;

        view7f0806fc.setOnClickListener(null);
        view7f0806fc = null;
        view7f0801a8.setOnClickListener(null);
        view7f0801a8 = null;
    }
}
