/*
 * Collects a warehouse and two dates for a receiving record. A tap on the warehouse row is passed
 * to the listener's OnChooseHouse, while taps on the date rows open bottom-anchored date pickers
 * whose selections are written into the row texts and stored as epoch milliseconds. The pickers
 * are built at the end of the constructor, after the click handlers that use them, which works
 * because taps can only arrive once construction has finished. Caller code reads the warehouse
 * text and the two stored times through static getters.
 */
package com.calretro.cloud.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.calretro.cloud.R;
import com.calretro.cloud.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Dialog for choosing a warehouse, a deliver date and a receive date. State lives in static
 * fields, so the static accessors read the instance built last. Its views and pickers are
 * released when it is dismissed; the picked times stay.
 */
public class ReceivingEditDialog extends BaseDialog2{
    OnclickMessageSystem onclickMessageSystem;
    static TextView tvCancel;
    static TextView tvCommit;
    private LinearLayout linWarehouse ;//仓库
    private LinearLayout linStareTime;//发货日期
    private LinearLayout linEndTime;
    static TimePickerView pvTime2;
    static TimePickerView pvTime3;
    private static TextView tvWarehouse;
    private static TextView tvStartTime;
    private static TextView tvEndTime;

    /**
     * Epoch milliseconds of the date picked with pvTime2; null until a pick is made on the current
     * dialog.
     */
    static Long deliverTime;
    static Long receiveTime;

    public ReceivingEditDialog(final Context context) {
        super(context, R.layout.dialog_receiving_edit);

        // Reset on every construction so that a date picked in an earlier dialog never leaks into
        // a new one.
        deliverTime = null;
        receiveTime = null;

        tvCancel = findViewById(R.id.tv_cancel);
        tvCommit = findViewById(R.id.tv_commit);
        linWarehouse = findViewById(R.id.lin_warehouse);
        linStareTime = findViewById(R.id.lin_stare_time);
        linEndTime = findViewById(R.id.lin_end_time);
        linEndTime = findViewById(R.id.lin_end_time);


        tvWarehouse = findViewById(R.id.tv_warehouse);
        tvStartTime = findViewById(R.id.tv_shipments_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Clears the statics only if they still point at this dialog's views, so
                // dismissing an older dialog after a newer one was built does not null the newer
                // one's fields.
                if (tvWarehouse == findViewById(R.id.tv_warehouse)) {
                    tvCancel = null;
                    tvCommit = null;
                    pvTime2 = null;
                    pvTime3 = null;
                    tvWarehouse = null;
                    tvStartTime = null;
                    tvEndTime = null;
                }
            }
        });


        //仓库///////////////////////////////////////////////////////////////////////////////
        linWarehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickMessageSystem != null) {
                    onclickMessageSystem.OnChooseHouse();
                }
            }
        });

        //发货日期///////////////////////////////////////////////////////////////////////////////
        linStareTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unlike the end date row, this row opens its picker only when a message listener
                // has been set.
                if (onclickMessageSystem != null) {
                    // Full width, wrapped height, anchored to the bottom with no side margins, so
                    // the picker appears as a sheet along the bottom edge; the window gravity and
                    // layout below apply the same shape to the picker's own dialog.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    pvTime2.getDialogContainerLayout().setLayoutParams(params);
                    pvTime2.getDialog().getWindow().setGravity(Gravity.BOTTOM);
                    pvTime2.getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    pvTime2.show(tvStartTime);
                }
            }
        });

        //截止日期///////////////////////////////////////////////////////////////////////////////
        linEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                pvTime3.getDialogContainerLayout().setLayoutParams(params);
                pvTime3.getDialog().getWindow().setGravity(Gravity.BOTTOM);
                pvTime3.getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                pvTime3.show(tvEndTime);
            }
        });



        findViewById(R.id.lin_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (onclickMessageSystem != null) {
                    onclickMessageSystem.OnClickCancel();
                }
            }
        });

        findViewById(R.id.lin_commit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (onclickMessageSystem != null) {
                    onclickMessageSystem.OnClickCommit();
                }
            }
        });

        //设置当前日期
        Calendar selectedDate = Calendar.getInstance();
        //设置起始时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so (2021, 0, 1) is 1 January 2021 and (2099, 11, 31) below
        // is 31 December 2099; the time of day stays at the current time.
        startDate.set(2021, 0, 1);
        //设置结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);

        // The type array enables only year, month and day, so the hour, minute and second labels
        // are not shown.
        pvTime2 = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvStartTime.setText(DateUtils.getTimesYYMMddHHmm(date));
                // Date.getTime gives milliseconds since the epoch, the value returned later by
                // getStratTime.
                deliverTime =  date.getTime();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel( "年", "月", "日","时", "分", "秒")
                .isCenterLabel(true) //默认true，设置为false后，label只显示在分隔线前一个条目上
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始日期和终止日期
                .setDecorView(null)
                .isDialog(true) //必须是true才会有dialog
                .build();

        // Same configuration as pvTime2, but it writes into the end date row and receiveTime.
        pvTime3 = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvEndTime.setText(DateUtils.getTimesYYMMddHHmm(date));
                receiveTime =  date.getTime();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel( "年", "月", "日","时", "分", "秒")
                .isCenterLabel(true) //默认true，设置为false后，label只显示在分隔线前一个条目上
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始日期和终止日期
                .setDecorView(null)
                .isDialog(true) //必须是true才会有dialog
                .build();
    }

    /**
     * Throws NullPointerException once the dialog has been dismissed, because the dismiss listener
     * nulls tvWarehouse.
     */
    public static String getHouse() {
        return tvWarehouse.getText().toString();
    }

    /**
     * Null if no date has been picked since the last construction, even if setStratTime has put
     * text in the row.
     */
    public static Long getStratTime() {
        return deliverTime;
    }

    public static Long getEndTime(){
        return receiveTime;
    }

    public static void setHouse(String house) {
        tvWarehouse.setText(house);
    }

    /**
     * Changes only the displayed text; deliverTime is untouched, so getStratTime still returns the
     * previously picked value or null.
     */
    public static void setStratTime(String time) {
        tvStartTime.setText(time);
    }

    /**
     * Like setStratTime, this changes only the text; receiveTime is not updated.
     */
    public static void setEndTime(String time) {
       tvEndTime.setText(time);
    }



    public void setMessageListener(OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    public interface OnclickMessageSystem {
        void OnClickCancel();
        void OnClickCommit();
        void OnChooseHouse();
    }
}
