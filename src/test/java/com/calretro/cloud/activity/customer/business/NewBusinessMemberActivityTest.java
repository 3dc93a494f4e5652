/*
 * Opens the add-member screen for a new business, then ticks users, optionally after narrowing the
 * list by name, and saves. The result is checked as team rows in the server store, keyed by
 * businessId and userId. The second test checks that a tick made before a search is still sent.
 */
package com.calretro.cloud.activity.customer.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.server.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Users added to a business's team (the screen nothing starts, opened as its code expects). */
@RunWith(RobolectricTestRunner.class)
public class NewBusinessMemberActivityTest extends BusinessTest {

    @Test
    public void addsTickedUsersToTheTeam() throws Exception {
        String li = colleague("lisi02", "李四");
        colleague("wangwu03", "王五");
        String id = business(customer("杭州市第三人民医院", 4), "超声采购", "9101", "600000", "2027-08", 25, "");
        Activity a = start(NewBusinessMemberActivity.class, new Intent(app, NewBusinessMemberActivity.class).putExtra("businessId", id));
        RecyclerView users = a.findViewById(R.id.rv_addmember);
        // Waits until the list holds three rows.
        waitFor(() -> count(users) == 3);
        click(a, R.id.lin_add_member);
        // Saving with nothing ticked is refused, and the screen stays open.
        waitFor(() -> "最少勾选一人添加".equals(toast()));
        assertFalse(a.isFinishing());

        ((EditText) a.findViewById(R.id.et_member)).setText("四");
        // Typing 四 narrows the list to 李四 alone.
        waitFor(() -> count(users) == 1);
        click(row(users, 0).findViewById(R.id.iv_check));
        click(a, R.id.lin_add_member);
        waitFor(a::isFinishing);
        // Two team rows: one already there for the business plus the added 李四. director is read
        // with a default of true, so 李四's row has to carry an explicit false to match.
        assertEquals(2, server.store().where("teams", t -> id.equals(Json.str(t, "businessId"))).size());
        assertEquals(1, server.store().where("teams", t -> id.equals(Json.str(t, "businessId")) && li.equals(Json.str(t, "userId"))
                && !Json.bool(t, "director", true)).size());
    }

    @Test
    public void keepsTicksMadeBeforeASearch() throws Exception {
        String li = colleague("lisi02", "李四");
        String wang = colleague("wangwu03", "王五");
        String id = business(customer("杭州市第三人民医院", 4), "超声采购", "9101", "600000", "2027-08", 25, "");
        Activity a = start(NewBusinessMemberActivity.class, new Intent(app, NewBusinessMemberActivity.class).putExtra("businessId", id));
        RecyclerView users = a.findViewById(R.id.rv_addmember);
        waitFor(() -> count(users) == 3);
        // 王五 is found by name, so this does not depend on row order.
        for (int i = 0; i < count(users); i++) {
            if ("王五".equals(text(row(users, i), R.id.tv_member_name))) {
                click(row(users, i).findViewById(R.id.iv_check));
            }
        }

        ((EditText) a.findViewById(R.id.et_member)).setText("四");
        waitFor(() -> count(users) == 1);
        click(row(users, 0).findViewById(R.id.iv_check));
        click(a, R.id.lin_add_member);
        waitFor(a::isFinishing);
        // Each user appears exactly once, so the tick made before the search was neither lost nor
        // sent twice.
        for (String user : new String[]{li, wang}) {
            assertEquals(1, server.store().where("teams", t -> id.equals(Json.str(t, "businessId")) && user.equals(Json.str(t, "userId"))).size());
        }
    }
}
