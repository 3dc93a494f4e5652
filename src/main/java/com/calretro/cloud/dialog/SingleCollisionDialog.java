/*
 * Shows the hospital, user name and time of an existing addition, filled in through setValue, with
 * a single cancel button forwarded to the listener. There is no commit action. The views are found
 * in the constructor, so setValue works before or after the dialog is shown.
 */
package com.calretro.cloud.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calretro.cloud.R;

/**
 * 重添加
 */
public class SingleCollisionDialog extends BaseDialog2 {


    private TextView tvHospital;
    private TextView tvAddName;
    private TextView tvAddTime;

    public SingleCollisionDialog(final Context context) {
        super(context, R.layout.dialog_single_collision);
        tvHospital = findViewById(R.id.tv_hospital);
        tvAddName = findViewById(R.id.tv_addName);
        tvAddTime = findViewById(R.id.tv_addTime);

        findViewById(R.id.lin_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // With no listener set, the tap is ignored and the dialog stays open.
                if (onclickMessageSystem != null) {
                    onclickMessageSystem.OnClickCancel();
                }
            }
        });
    }

    /**
     * Each argument goes straight into its view as text, with no formatting.
     */
    public void setValue(String hospitalName,String userName,String AddTime){
        tvHospital.setText(hospitalName);
        tvAddName.setText(userName);
        tvAddTime.setText(AddTime);
    }



    OnclickMessageSystem onclickMessageSystem;

/**********************************************   监听   *************************************************************/

    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    public interface OnclickMessageSystem {
        void OnClickCancel();
    }
}
