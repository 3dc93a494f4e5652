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
import com.calretro.cloud.adapter.PhoneDialogAdapter;
import com.calretro.cloud.model.customer.PersonNameOrMobileBean;
import com.calretro.cloud.utils.RecyclerUtil;

import java.util.List;

/**
 * Bottom sheet listing contacts with their phone numbers. Like BottomDialog, its state is static
 * and the listener is set through an instance.
 */
public class BottomPhoneDialog {
    private static Dialog dialog;
    static RecyclerView recyclerView;
    static PhoneDialogAdapter phoneDialogAdapter;

    /**
     * An empty or null title hides the title bar and its divider. A row tap reports its position
     * and closes the sheet; cancel only closes it.
     */
    public static Dialog showDialog(List<PersonNameOrMobileBean> mlist, Context mContext, String mDialogName) {
        dialog = new Dialog(mContext, R.style.DialogTheme);
        final Dialog current = dialog;
        View v = View.inflate(mContext, R.layout.layout_dialog_choose, null);
        dialog.setContentView(v);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (dialog == dialogInterface) {
                    dialog = null;
                    recyclerView = null;
                    phoneDialogAdapter = null;
                    onclickMessageSystem = null;
                }
            }
        });

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        TextView tvDialogTitle = (TextView) v.findViewById(R.id.dialog_title);
        LinearLayout linDialogTitle = (LinearLayout) v.findViewById(R.id.lin_dialog_title);
        View viewDivider = v.findViewById(R.id.view);
        recyclerView = (RecyclerView) v.findViewById(R.id.maintain_week_recycler);
        tvDialogTitle.setText(mDialogName);
        if (TextUtils.isEmpty(mDialogName)) {
            linDialogTitle.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);
        }
        dialog.setCanceledOnTouchOutside(false);
        recyclerView = RecyclerUtil.getRecyclerVertical(recyclerView, mContext);
        // More than four rows fix the list height at 400 px; fewer rows wrap.
        if (mlist.size() > 4) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400);
            recyclerView.setLayoutParams(params);
        }

        phoneDialogAdapter = new PhoneDialogAdapter(mlist, mContext);
        phoneDialogAdapter.setHasStableIds(true);
        recyclerView.setAdapter(phoneDialogAdapter);
        phoneDialogAdapter.setMessageListener(new PhoneDialogAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int i) {
                if (onclickMessageSystem != null) {
                    onclickMessageSystem.OnClick(i);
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
     * Static field written by an instance setter, so the static showDialog reaches it, until that
     * dialog is dismissed.
     */
    static OnclickMessageSystem onclickMessageSystem;

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        BottomPhoneDialog.onclickMessageSystem = onclickMessageSystem;
    }

    public interface OnclickMessageSystem {
        void OnClick(int position);
    }
}
