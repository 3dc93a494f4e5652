/*
 * Lets the user pick an effective date and a maturity date, each through its own bottom date
 * picker that writes the chosen day into a text view. Cancel and commit clicks go to a listener.
 * The constructor stores the text views and both pickers in static fields, so the static getters
 * and the picker rows work on the latest constructed dialog. The dismiss listener clears those
 * fields only if this dialog is still that latest one. Callers therefore read getEffectiveDate and
 * getMaturityDate while the dialog is showing, for example from OnClickCommit.
 */
package com.calretro.cloud.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.calretro.cloud.R;
import com.calretro.cloud.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class ContractStatusDialog extends BaseDialog2 {
    /**
     * Static, so the getters and both pickers refer to whichever dialog was constructed last, until
     * it is dismissed.
     */
    private static TextView tvEffectiveDate,tvMaturityDate;
     /**
      * The row handlers read these fields only when clicked, so they open whichever pickers the
      * latest constructed dialog built at the end of its constructor.
      */
     static TimePickerView pvTime2,pvTime3;
    OnclickMessageSystem onclickMessageSystem;

    public ContractStatusDialog(Context context ) {
        super(context, R.layout.contract_status_dialog);
        tvEffectiveDate = (TextView)findViewById(R.id.tv_effective_date);
        tvMaturityDate = (TextView)findViewById(R.id.tv_maturity_date);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Comparing against this dialog's own view keeps the dismissal of an older dialog
                // from wiping the fields of a newer one that is still on screen.
                if (tvEffectiveDate == findViewById(R.id.tv_effective_date)) {
                    tvEffectiveDate = null;
                    tvMaturityDate = null;
                    pvTime2 = null;
                    pvTime3 = null;
                }
            }
        });
        findViewById(R.id.lin_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickMessageSystem!=null)
                    onclickMessageSystem.OnClickCancel();
         }
        });
        findViewById(R.id.lin_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickMessageSystem!=null)
                    onclickMessageSystem.OnClickCommit();
            }
        });
        findViewById(R.id.lin_effective).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row opens its picker only after setMessageListener has been called.
                if (onclickMessageSystem!=null) {
                    // Gives the picker's container and window a full-width, bottom-anchored
                    // layout, so the picker appears as a sheet along the bottom of the screen.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                            , Gravity.BOTTOM);
                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    pvTime2.getDialogContainerLayout().setLayoutParams(params);
                    pvTime2.getDialog().getWindow().setGravity(Gravity.BOTTOM);//此处可以设置dialog显示的位置
                    pvTime2.getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//设置dialog的width和高度
                    pvTime2.show(tvEffectiveDate);
                }
            }
        });
        findViewById(R.id.lin_expire).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same bottom-sheet setup as the effective-date row, here for pvTime3 and the
                // maturity date.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                        , Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                pvTime3.getDialogContainerLayout().setLayoutParams(params);
                pvTime3.getDialog().getWindow().setGravity(Gravity.BOTTOM);//此处可以设置dialog显示的位置
                pvTime3.getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//设置dialog的width和高度
                pvTime3.show(tvMaturityDate);
            }
        });


        // Both pickers start at the current date and allow only days from 1 January 2021 to 31
        // December 2099. set() changes only the year, month and day, so both bounds keep the
        // current time of day.
        Calendar calendar = Calendar.getInstance();
        Calendar minCalendar = Calendar.getInstance();
        // Calendar 的月份从 0 开始
        minCalendar.set(2021, 0, 1);
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.set(2099, 11, 31);
        // The boolean array shows only the year, month and day columns, so the time labels are not
        // displayed. A selection is formatted by DateUtils.getDateToStringyyMMdd and written to
        // the static effective-date view.
        pvTime2 = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvEffectiveDate.setText(DateUtils.getDateToStringyyMMdd(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)
                .setDate(calendar)
                .setRangDate(minCalendar, maxCalendar)//起始终止年月日设定
                .setDecorView(null)
                .isDialog(true)
                .build();
        // Configured like pvTime2, with the same start date and range, but it writes to the
        // maturity-date view.
        pvTime3 = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvMaturityDate.setText(DateUtils.getDateToStringyyMMdd(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)
                .setDate(calendar)
                .setRangDate(minCalendar, maxCalendar)//起始终止年月日设定
                .setDecorView(null)
                .isDialog(true)
                .build();

    }
    /**
     * Returns the text of the latest dialog's effective-date view: the picked date, or whatever
     * the layout shows before any pick.
     */
    public static String getEffectiveDate(){
        return tvEffectiveDate.getText().toString();
    }
    /**
     * Same as getEffectiveDate, but for the maturity date.
     */
    public static String getMaturityDate(){
        return tvMaturityDate.getText().toString();
    }
    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }
    public interface  OnclickMessageSystem{
        void OnClickCancel();
        void OnClickCommit();
    }
}
