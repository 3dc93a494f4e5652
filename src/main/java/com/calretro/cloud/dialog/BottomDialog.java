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

/**
 * Bottom sheet listing strings to choose from, in the same form as HomeChooseOrgBottomDialog.
 * All state is static, so only one such dialog is tracked at a time.
 */
public class BottomDialog {
    private static Dialog dialog;
    private static LinearLayout mLinDialogTitle;
    static RecyclerView recyclerView;
    static DialogAdapter dialogAdapter;

    /**
     * sel_name marks the current choice. An empty or null mDialogName hides the title bar and its
     * divider. A row tap reports the row and closes the sheet; cancel only closes it.
     */
    public static Dialog showDialog(List<String> mlist, Context mContext, String sel_name, String mDialogName) {
        dialog = new Dialog(mContext, R.style.DialogTheme);
        final Dialog current = dialog;
        View v = View.inflate(mContext, R.layout.layout_dialog_choose, null);
        dialog.setContentView(v);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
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
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        TextView tvDialogTitle = (TextView) v.findViewById(R.id.dialog_title);
        mLinDialogTitle = (LinearLayout) v.findViewById(R.id.lin_dialog_title);
        View viewDivider = v.findViewById(R.id.view);
        recyclerView = (RecyclerView) v.findViewById(R.id.maintain_week_recycler);
        tvDialogTitle.setText(mDialogName);
        if (TextUtils.isEmpty(mDialogName)) {
            mLinDialogTitle.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);
        }
        dialog.setCanceledOnTouchOutside(false);
        recyclerView = RecyclerUtil.getRecyclerVertical(recyclerView, mContext);
        // More than four rows fix the list height at 400 px; fewer rows wrap.
        if (mlist.size() > 4) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400);
            recyclerView.setLayoutParams(params);
        }

        dialogAdapter = new DialogAdapter(mlist, mContext, sel_name);
        dialogAdapter.setHasStableIds(true);
        recyclerView.setAdapter(dialogAdapter);
        dialogAdapter.setMessageListener(new DialogAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int sel_pos) {
                // The listener is read at tap time, so callers may set it after showDialog.
                if (onclickMessageSystem != null) {
                    onclickMessageSystem.OnClick(mlist, sel_pos);
                }
                current.dismiss();
            }
        });
        dialog.findViewById(R.id.lin_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                current.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Static field written by an instance setter, so the static showDialog reaches the listener
     * set on any instance, until that dialog is dismissed.
     */
    static OnclickMessageSystem onclickMessageSystem;

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        BottomDialog.onclickMessageSystem = onclickMessageSystem;
    }

    public interface OnclickMessageSystem {
        void OnClick(List<String> mlist, int position);
    }
}
