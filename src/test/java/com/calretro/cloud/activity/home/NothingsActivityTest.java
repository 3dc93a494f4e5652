/*
 * Checks the reservation page for a feature the organisation lacks: opening the sales variant and
 * tapping commit stores one reservation for the user with function code 2.
 */
package com.calretro.cloud.activity.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.calretro.cloud.AppTest;
import com.calretro.cloud.R;
import com.calretro.cloud.server.HomeModule;
import com.calretro.cloud.utils.SharedUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Reserving a feature the organisation has not got. */
@RunWith(RobolectricTestRunner.class)
public class NothingsActivityTest extends AppTest {

    /**
     * Each page is opened with location 1500 and a title, commit is tapped, and once the success
     * toast shows, the organisation's reservations are read back from the fake server.
     */
    private List<JsonObject> reserve(Class<? extends android.app.Activity> page) {
        Intent intent = new Intent(app, page).putExtra("location", 1500).putExtra("title", "客户");
        Robolectric.buildActivity(page, intent).setup().get().findViewById(R.id.iv_commit).performClick();
        waitFor(() -> "预约成功".equals(toast()));
        return server.module(HomeModule.class).reservations(SharedUtils.getOrgId());
    }

    @Test
    public void salesReservationReachesTheServer() {
        login("yuyue01", "预约医院");
        List<JsonObject> made = reserve(NothingsSaleActivity.class);
        assertEquals(1, made.size());
        // The sales page records reservation function 2.
        assertEquals(2, made.get(0).get("reservationFunction").getAsInt());
        assertEquals(userId, made.get(0).get("userId").getAsString());
    }
}
