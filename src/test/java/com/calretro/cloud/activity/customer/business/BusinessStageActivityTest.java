/*
 * Opens the stage screen for a fresh business and checks its seven stage rows against the stored
 * record. It moves the business to 方案报价, loses it with a chosen reason, and then moves it back to
 * an earlier stage. Each change is awaited both on the server record and on the row markers.
 */
package com.calretro.cloud.activity.customer.business;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A business moves to another stage; a lost one keeps its reason. */
@RunWith(RobolectricTestRunner.class)
public class BusinessStageActivityTest extends BusinessTest {

    @Test
    public void movesToAStageAndLosesWithAReason() throws Exception {
        JsonObject c = customer("杭州市第一人民医院", 4);
        String id = business(c, "监护仪采购", "9101", "180000", "2027-03", 30, "");
        BusinessStageActivity a = start(BusinessStageActivity.class, new Intent(app, BusinessStageActivity.class)
                .putExtra("businessId", id).putExtra("contactId", c.get("contactId").getAsString()).putExtra("from", "business"));
        RecyclerView stages = a.findViewById(R.id.rv_busuness_stage);
        // Row 0 carries the current-stage marker, and row 4 shows the 终 dot.
        waitFor(() -> count(stages) == 7);
        assertEquals("初步接洽", text(row(stages, 0), R.id.tv_stage_name));
        assertEquals(View.VISIBLE, row(stages, 0).findViewById(R.id.iv_stage_state).getVisibility());
        assertEquals("终", text(row(stages, 4), R.id.tvDot));

        click(a, R.id.tv_option);
        pick("方案报价");
        waitFor(() -> "阶段变更成功".equals(toast()) && "方案报价".equals(stored(id).get("stepName").getAsString()));
        // After 方案报价, rows 1 and 2 are marked and row 3 is not, so marking runs up to the current
        // stage.
        waitFor(() -> row(stages, 2).findViewById(R.id.iv_stage_state).getVisibility() == View.VISIBLE
                && row(stages, 1).findViewById(R.id.iv_stage_state).getVisibility() == View.VISIBLE
                && row(stages, 3).findViewById(R.id.iv_stage_state).getVisibility() == View.INVISIBLE);

        // Waits for the loss reasons to arrive, because the reason picker opened after the confirm
        // draws from this list.
        loaded(() -> a.mReasonList);
        click(a, R.id.tv_option);
        pick("输单");
        confirm();
        pick("竞品中标");
        // winStatus 2 with the reason stored. The reason shows on row 5 only, and row 4 hides it.
        waitFor(() -> stored(id).get("winStatus").getAsInt() == 2);
        waitFor(() -> row(stages, 5).findViewById(R.id.tv_reason).getVisibility() == View.VISIBLE);
        assertEquals("竞品中标", text(row(stages, 5), R.id.tv_reason));
        assertEquals("竞品中标", stored(id).get("lostReason").getAsString());
        assertEquals(View.GONE, row(stages, 4).findViewById(R.id.tv_reason).getVisibility());

        click(a, R.id.tv_option);
        pick("需求确认");
        // Moving to an earlier stage resets winStatus to 0 and hides the reason. Row 2 loses its
        // marker.
        waitFor(() -> stored(id).get("winStatus").getAsInt() == 0 && row(stages, 5).findViewById(R.id.tv_reason).getVisibility() == View.GONE);
        assertEquals(View.INVISIBLE, row(stages, 2).findViewById(R.id.iv_stage_state).getVisibility());
    }
}
