/*
 * Binds the views of a MessageListActivity layout into the activity's fields and sends clicks on
 * five views to its single onClick method. The constructor looks up each view under the given root
 * and casts it to the field's type. It also keeps each clickable view in a field of its own, so
 * unbind can later detach that view's listener. unbind is meant to run once after binding: it
 * nulls the activity's fields, removes the listeners and drops the activity reference, and a
 * second call throws.
 */
package com.calretro.cloud.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.R;

public class MessageListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private MessageListActivity target;

  /**
   * These view holders exist only so unbind can clear each listener; iv_back has no field on the
   * activity, so its holder is the only reference to it.
   */
  private View view2131231498;

  private View view2131231632;

  private View view2131231655;

  private View view2131231709;

  private View view2131231161;

  public MessageListActivity_ViewBinding(MessageListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    // The description text is only used in the error raised when the view is absent; a required
    // lookup fails rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onClick'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    view2131231498 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run again after the first, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only as fields have no listener and so need no holder for unbind.
    target.tvBusinessMessage = Utils.findRequiredViewAsType(source, R.id.tv_business_message, "field 'tvBusinessMessage'", TextView.class);
    target.tvBusinessMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_business_message_count, "field 'tvBusinessMessageCount'", TextView.class);
    target.tvInformMessage = Utils.findRequiredViewAsType(source, R.id.tv_inform_message, "field 'tvInformMessage'", TextView.class);
    target.tvInformMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_inform_message_count, "field 'tvInformMessageCount'", TextView.class);
    target.tvSystemMessage = Utils.findRequiredViewAsType(source, R.id.tv_system_message, "field 'tvSystemMessage'", TextView.class);
    target.tvSystemMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_system_message_count, "field 'tvSystemMessageCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_business_message, "field 'relBusinessMessage' and method 'onClick'");
    target.relBusinessMessage = Utils.castView(view, R.id.rel_business_message, "field 'relBusinessMessage'", RelativeLayout.class);
    view2131231632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_inform_message, "field 'relInformMessage' and method 'onClick'");
    target.relInformMessage = Utils.castView(view, R.id.rel_inform_message, "field 'relInformMessage'", RelativeLayout.class);
    view2131231655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_system_message, "field 'relSystemMessage' and method 'onClick'");
    target.relSystemMessage = Utils.castView(view, R.id.rel_system_message, "field 'relSystemMessage'", RelativeLayout.class);
    view2131231709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.flNothings = Utils.findRequiredViewAsType(source, R.id.fl_nothings, "field 'flNothings'", FrameLayout.class);
    // iv_back is bound only for its click; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131231161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before the fields are cleared, so a
    // second call fails the null check and throws.
    MessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
    target.tvBusinessMessage = null;
    target.tvBusinessMessageCount = null;
    target.tvInformMessage = null;
    target.tvInformMessageCount = null;
    target.tvSystemMessage = null;
    target.tvSystemMessageCount = null;
    target.relBusinessMessage = null;
    target.relInformMessage = null;
    target.relSystemMessage = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.flNothings = null;

    // The anonymous listeners capture the activity, so removing them cuts the link from the views
    // back to it.
    view2131231498.setOnClickListener(null);
    view2131231498 = null;
    view2131231632.setOnClickListener(null);
    view2131231632 = null;
    view2131231655.setOnClickListener(null);
    view2131231655 = null;
    view2131231709.setOnClickListener(null);
    view2131231709 = null;
    view2131231161.setOnClickListener(null);
    view2131231161 = null;
  }
}
