/*
 * Shows the user agreement text with its two bracketed titles turned into coloured, underlined
 * links, plus agree and disagree buttons that report an int code to a listener. The layout is set
 * in onCreate, so the views and spans exist only once the dialog is shown. Each title's bounds
 * come from indexOf on the string resource. A tap on a title opens AgentWebActivity with a title
 * and url in a Bundle. The dialog cannot be cancelled, and neither button dismisses it, so the
 * listener has to close it.
 */
package com.calretro.cloud.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.calretro.cloud.R;
import com.calretro.cloud.activity.AgentWebActivity;
import com.calretro.cloud.utils.ActivityUtils;

public class ShowAgrementDialog extends AlertDialog {

    /**
     * Codes passed to OnBtnClickListener.onClick; the buttons send ARGEE_BTN_CLICK and
     * NOT_ARGEE_BTN_CLICK, while taps on the titles open pages directly.
     */
    public static final int ARGEE_TEXT_CLICK = 1;
    public static final int SECRET_TEXT_CLICK = 2;
    public static final int ARGEE_BTN_CLICK = 3;
    public static final int NOT_ARGEE_BTN_CLICK = 4;
    /**
     * Static and recomputed in every initView, so all instances share the bounds from the last
     * dialog created.
     */
    private static int START_AG;
    private static int END_AG;
    private static int START_SECRET;
    private static int END_SECRET;
    private OnBtnClickListener listener;
    private TextView agreeTv;
    private Context context;

    public ShowAgrementDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_user_agreement);
        initView();


    }

    private void initView() {
        agreeTv = findViewById(R.id.userArgTv);
        String string = context.getResources().getString(R.string.user_arg_content);
        // indexOf returns -1 when the resource lacks the title; setSpan would then get a negative
        // start and throw.
        START_AG = string.indexOf("《服务协议》");
        // The title with its brackets is 6 characters long, so a title starting at index 10 gives
        // END_AG 16.
        END_AG = START_AG + "《服务协议》".length();
        START_SECRET = string.indexOf("《隐私协议》");
        END_SECRET = START_SECRET + "《隐私协议》".length();
        Log.d("测试起", START_AG + "");
        Log.d("测试后", END_AG + "");
        SpannableString spannableString = new SpannableString(string);
        ForegroundColorSpan argForegroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.button_end));
        ForegroundColorSpan sevForegroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.button_end));
        UnderlineSpan argUnderlineSpan = new UnderlineSpan();
        UnderlineSpan sevUnderlineSpan = new UnderlineSpan();
        ClickableSpan argClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Bundle bundle = new Bundle();
                bundle.putString("title", "服务协议");
                bundle.putString("url", "https://doc.example/hybrid-h5/index.html#/serviceAgreement");
                ActivityUtils.showActivity(context
                        , AgentWebActivity.class
                        , bundle);

            }

            @Override
            public void updateDrawState(TextPaint ds) {

                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.button_end));
                ds.clearShadowLayer();
            }
        };

        ClickableSpan sevClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私协议");
                bundle.putString("url", "https://doc.example/hybrid-h5/index.html#/privacyAgreement");
                ActivityUtils.showActivity(context
                        , AgentWebActivity.class
                        , bundle);

            }

            @Override
            public void updateDrawState(TextPaint ds) {

                ds.setColor(context.getResources().getColor(R.color.button_end));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        //点击同意按钮
        findViewById(R.id.agreeBtn).setOnClickListener(view -> {
            // The listener must be set before the dialog is shown; a tap with no listener throws
            // NullPointerException.
            listener.onClick(ARGEE_BTN_CLICK);
        });
        //点击不同意按钮
        findViewById(R.id.notAgreeBtn).setOnClickListener(view -> {
            listener.onClick(NOT_ARGEE_BTN_CLICK);
        });

        //设置颜色
        spannableString.setSpan(argForegroundColorSpan, START_AG, END_AG, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置下划线
        spannableString.setSpan(argUnderlineSpan, START_AG + 1, END_AG - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //点击事件
        spannableString.setSpan(argClickableSpan, START_AG, END_AG, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(sevForegroundColorSpan, START_SECRET, END_SECRET, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(sevUnderlineSpan, START_SECRET + 1, END_SECRET - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(sevClickableSpan, START_SECRET, END_SECRET, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the titles
        // would not respond.
        agreeTv.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps a tapped title from flashing the default selection colour.
        agreeTv.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        agreeTv.setText(spannableString);

        //不可取消
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public interface OnBtnClickListener {
        void onClick(int type);
    }
}
