/*
 * Binds and clears the four views of WorkflowOptionActivity through ButterKnife's Unbinder. A
 * constructor assigns each field by its id and throws if the view is missing or has the wrong
 * type. unbind nulls every field, and it may run only once: a second call throws
 * IllegalStateException because target has already been cleared.
 */
package com.calretro.cloud.activity.approve;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class WorkflowOptionActivity_ViewBinding implements Unbinder {
    private WorkflowOptionActivity target;

    public WorkflowOptionActivity_ViewBinding(WorkflowOptionActivity target) {
        // Searching from the window's decor view covers the whole window, including the title bar
        // and content set by the activity.
        this(target, target.getWindow().getDecorView());
    }

    public WorkflowOptionActivity_ViewBinding(WorkflowOptionActivity target, View source) {
        this.target = target;

        target.evOption = Utils.findRequiredViewAsType(source, R.id.ev_option, "field 'evOption'", EditText.class);
        target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_approve_option, "field 'tvOption'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvXing = Utils.findRequiredViewAsType(source, R.id.tv_xing, "field 'tvXing'", TextView.class);
    }

    @Override
    public void unbind() {
        WorkflowOptionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes any repeat call hit the guard above.
        this.target = null;

        target.evOption = null;
        target.tvOption = null;
        target.tvCount = null;
        target.tvXing = null;
    }
}
