/*
 * Looks up the RecyclerView with id swipe_target in the activity's window and stores it in the
 * activity's swipeTarget field. unbind clears that field and throws if it is called a second time.
 */
package com.calretro.cloud.activity.finance;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calretro.cloud.R;

public class EbeiFinanceListActivity_ViewBinding implements Unbinder {
  private EbeiFinanceListActivity target;

  public EbeiFinanceListActivity_ViewBinding(EbeiFinanceListActivity target) {
    // Searches the whole decor view, so the activity's content must already be set, or the
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public EbeiFinanceListActivity_ViewBinding(final EbeiFinanceListActivity target, View source) {
    this.target = target;

    View view;
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EbeiFinanceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
  }
}
