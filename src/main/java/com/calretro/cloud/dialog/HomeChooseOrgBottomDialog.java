/*
 * Builds and shows a bottom dialog that lists strings in a vertical RecyclerView, with an optional
 * title and a cancel row, and passes sel_name to DialogAdapter. The dialog, its views, its adapter
 * and the listener are all static, so only one such dialog is tracked at a time: showDialog
 * replaces them, and the dismiss listener clears them. Choosing an item or pressing cancel reports
 * to the static listener and then dismisses the dialog built in that call.
 */
package com.calretro.cloud.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.adapter.DialogAdapter;
import com.calretro.cloud.utils.RecyclerUtil;

import java.util.List;

public class HomeChooseOrgBottomDialog {
    private static Dialog dialog;
    private static LinearLayout mLinDialogTitle;
    static RecyclerView recyclerView;
    static DialogAdapter dialogAdapter;

    public static Dialog showDialog(List<String> mlist, Context mContext,String sel_name,String mDialogName) {
        dialog = new Dialog(mContext, R.style.DialogTheme);
        // Captured so that the item and cancel handlers dismiss the dialog from this call, even
        // after a later showDialog has replaced the static field.
        final Dialog current = dialog;
        View v = View.inflate(mContext, R.layout.layout_dialog_choose, null);
        dialog.setContentView(v);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Only the latest dialog resets the statics. This also clears the listener, so a
                // listener has to be set again for the next dialog.
                if (dialog == dialogInterface) {
                    dialog = null;
                    mLinDialogTitle = null;
                    recyclerView = null;
                    dialogAdapter = null;
                    onclickMessageSystem = null;
                }
            }
        });

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        TextView tvDialogTitle = (TextView) v.findViewById(R.id.dialog_title);
        mLinDialogTitle = (LinearLayout) v.findViewById(R.id.lin_dialog_title);
        View viewDivider = v.findViewById(R.id.view);
        recyclerView = (RecyclerView) v.findViewById(R.id.maintain_week_recycler);
        tvDialogTitle.setText(mDialogName);
        // TextUtils.isEmpty also treats null as empty, so a null name hides the title row and its
        // divider as well.
        if (TextUtils.isEmpty(mDialogName)){
            mLinDialogTitle.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);
        }
        // Touching outside the dialog does not close it, so it normally ends through an item or
        // the cancel row.
        dialog.setCanceledOnTouchOutside(false);
        recyclerView = RecyclerUtil.getRecyclerVertical(recyclerView, mContext);
        if (mlist.size()>4){//超出四行时限制高度为400
            // For example, 5 entries give a fixed height of 400 pixels, while 4 or fewer keep the
            // height set by the layout.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,400);
            recyclerView.setLayoutParams(params);
        }

            dialogAdapter = new DialogAdapter(mlist, mContext, sel_name);
            dialogAdapter.setHasStableIds(true);
            recyclerView.setAdapter(dialogAdapter);
            dialogAdapter.setMessageListener(new DialogAdapter.OnclickMessageSystem() {
                @Override
                public void OnClick(int sel_pos) {
                    onclickMessageSystem.OnClick(mlist, sel_pos);
                    current.dismiss();
                }
            });
        dialog.findViewById(R.id.lin_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclickMessageSystem.OnCancel();
                current.dismiss();
            }
        });
            return dialog;

    }

    /**
     * Static field written by an instance setter, so a listener set on any instance applies to
     * the dialog shown, until that dialog is dismissed.
     */
    static OnclickMessageSystem onclickMessageSystem;

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    public interface OnclickMessageSystem {

        void OnClick(List<String> mlist, int sel_pos);
        void OnCancel();
    }
}
