/*
 * Exercises a customer's team screen through an ActivityController, so a resume can make it
 * reload. Two colleagues and a customer are seeded, and the screen opens on three role groups with
 * the logged-in user as director in the first. The test adds both colleagues to the second group
 * through the add-member screen, trying an empty selection and a name filter on the way. It then
 * makes the first of them that group's director and deletes the other. The deletion is checked on
 * screen and in the store's teams table.
 */
package com.calretro.cloud.activity.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A customer's team: list, add, change role, remove. */
@RunWith(RobolectricTestRunner.class)
public class MemberListActivityTest extends CustomerTest {

    /**
     * Each group row holds its own nested member list; this reads view id from row member of group
     * group.
     */
    private static String member(RecyclerView groups, int group, int member, int id) {
        RecyclerView members = row(groups, group).findViewById(R.id.rv_member);
        return text(row(members, member), id);
    }

    @Test
    public void listsAddsChangesAndRemovesMembers() throws Exception {
        colleague("lisi02", "李四");
        colleague("wangwu03", "王五");
        String contactId = customer("{\"partnerOrgName\":\"杭州市中医院\",\"orgTypeValue\":4}");
        // The customer's contactId travels in the businessId extra, with businessType 1.
        ActivityController<MemberListActivity> c = Robolectric.buildActivity(MemberListActivity.class,
                new Intent(app, MemberListActivity.class).putExtra("businessId", contactId).putExtra("businessType", 1)).setup();
        MemberListActivity a = c.get();
        RecyclerView groups = a.findViewById(R.id.rv_member);
        waitFor(() -> count(groups) == 3);
        assertEquals("张三", member(groups, 0, 0, R.id.tv_member_name));
        assertEquals("负责人", member(groups, 0, 0, R.id.tv_member_director));

        click(row(groups, 1).findViewById(R.id.tv_add_member));
        NewMemberActivity add = next(a, NewMemberActivity.class);
        RecyclerView users = add.findViewById(R.id.rv_addmember);
        // The add-member screen lists the user and both colleagues.
        waitFor(() -> count(users) == 3);
        click(add, R.id.lin_add_member);
        // Adding with nothing checked is refused with a toast and the screen stays.
        assertEquals("最少勾选一人添加", toast());
        ((EditText) add.findViewById(R.id.et_member)).setText("四");
        // The filter text matches one of the three names; clearing it brings all three back.
        waitFor(() -> count(users) == 1);
        ((EditText) add.findViewById(R.id.et_member)).setText("");
        waitFor(() -> count(users) == 3);
        // Rows 1 and 2 are the two colleagues; row 0 is left unchecked.
        click(row(users, 1).findViewById(R.id.iv_check));
        click(row(users, 2).findViewById(R.id.iv_check));
        click(add, R.id.lin_add_member);
        waitFor(add::isFinishing);

        // The team screen only reloads on resume, so it is paused and resumed after the add screen
        // finishes.
        c.pause().resume();
        waitFor(() -> count(row(groups, 1).findViewById(R.id.rv_member)) == 2);
        assertEquals("李四", member(groups, 1, 0, R.id.tv_member_name));
        // Newly added members join as participants; the colleague comes first in the group.
        assertEquals("参与人", member(groups, 1, 0, R.id.tv_member_director));

        RecyclerView tech = row(groups, 1).findViewById(R.id.rv_member);
        click(row(tech, 0).findViewById(R.id.tv_member_director));
        // Tapping a member's role opens a pop-up; lin_pop_principal makes that member the group's
        // director.
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lin_pop_principal));
        waitFor(() -> "负责人".equals(member(groups, 1, 0, R.id.tv_member_director)));

        // The nested list is looked up again because the reload rebinds the group rows.
        RecyclerView tech2 = row(groups, 1).findViewById(R.id.rv_member);
        View wang = row(tech2, 1);
        assertEquals("王五", text(wang, R.id.tv_member_name));
        click(wang.findViewById(R.id.iv_delete));
        // Deleting asks for confirmation first, and nothing is sent until confirm().
        confirm();
        waitFor(() -> "删除成员成功".equals(toast())
                && count(row(groups, 1).findViewById(R.id.rv_member)) == 1);
        assertEquals("李四", member(groups, 1, 0, R.id.tv_member_name));
        // The removed colleague's userId must be gone from every row of the teams table.
        assertFalse(server.store().all("teams").stream().anyMatch(t -> t.get("userId").getAsString().equals(
                server.store().find("users", "realName", "王五").get("userId").getAsString())));
    }
}
