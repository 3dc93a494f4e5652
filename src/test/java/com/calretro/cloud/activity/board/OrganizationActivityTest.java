/*
 * Checks the department and person picker, a tree of OrganizationActivity screens each started for
 * a result by its parent. It also checks the search screen and the permission toasts shown for
 * nodes outside the caller's scope. The helpers stand in for the framework: nextForResult builds
 * the screen that an activity asked to start, and answer hands a finished screen's result back. In
 * the fixture, zhao is added as a member under the east region.
 */
package com.calretro.cloud.activity.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.AppTest;
import com.calretro.cloud.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Picking a department or a person: the tree, the search, and the pick reaching the board that asked. */
@RunWith(RobolectricTestRunner.class)
public class OrganizationActivityTest extends AppTest {
    BoardData d;
    String zhao;

    @Before
    public void data() {
        login("boss05", "某器械公司");
        d = new BoardData(server, userId);
        zhao = d.board.member(d.orgId, "zhaoliu", "赵六", d.east, d.li, 1);
    }

    /** Starts the screen the activity asked for, as the app starts it. */
    static <T extends Activity> T nextForResult(Activity from, Class<T> type) {
        // Takes the most recent start-for-result request and checks its target class before
        // building the screen from that same intent, so extras pass through unchanged.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** Hands a finished screen's result to the screen that started it. */
    static void answer(Activity to, Activity finished) {
        assertTrue(finished.isFinishing());
        // The finished screen's own intent stands in for the request, and its result code and data
        // are delivered to the parent.
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    static RecyclerView rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.rv_organization);
        // Rows load asynchronously, so the list is polled until it has at least one child.
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_org_name)).getText().toString();
    }

    void tap(RecyclerView list, int row, int id) {
        list.getChildAt(row).findViewById(id).performClick();
        // Idling after the click runs any toast or activity start that the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void picksAPersonInTheTreeForTheBoard() {
        d.signIn(d.li);
        OccupancyRateActivity board = Robolectric.buildActivity(OccupancyRateActivity.class,
                new Intent(context(), OccupancyRateActivity.class).putExtra("type", "coverage")).setup().get();
        // Signed in as li, the coverage board first shows li's own name before anything is picked.
        waitFor(() -> "李四".contentEquals(board.tvDepart.getText()));
        board.findViewById(R.id.lin_organization).performClick();
        OrganizationActivity top = nextForResult(board, OrganizationActivity.class);
        RecyclerView depts = rows(top);
        assertEquals("销售部", name(depts, 0));
        assertEquals("（4）", ((TextView) depts.getChildAt(0).findViewById(R.id.tv_count)).getText().toString());
        tap(depts, 0, R.id.checkbox);
        // Li may not pick the whole 销售部 department, so ticking it is refused with a toast.
        assertEquals("无权限选择", toast());
        tap(depts, 0, R.id.lin_lower_level);
        OrganizationActivity regions = nextForResult(top, OrganizationActivity.class);
        RecyclerView sub = rows(regions);
        assertEquals("华东区", name(sub, 0));
        assertEquals("华西区", name(sub, 1));
        tap(sub, 0, R.id.lin_lower_level);
        OrganizationActivity east = nextForResult(regions, OrganizationActivity.class);
        RecyclerView people = rows(east);
        assertEquals("李四", name(people, 0));
        assertEquals("赵六", name(people, 1));
        tap(people, 1, R.id.checkbox);
        east.findViewById(R.id.lin_commit).performClick();
        // Results travel back one level at a time, innermost first. Each screen forwards the pick
        // when it receives its child's result, so the order of these calls matters.
        answer(regions, east);
        answer(top, regions);
        answer(board, top);
        assertEquals("赵六", board.tvDepart.getText().toString());
        // The board now carries 赵六's id as well as the name.
        assertEquals(zhao, board.userId);
    }

    @Test
    public void searchFindsDepartmentsAndPeopleInTheCallersScope() {
        OrganizationActivity top = Robolectric.buildActivity(OrganizationActivity.class,
                new Intent(context(), OrganizationActivity.class).putExtra("deptId", d.sales)).setup().get();
        top.findViewById(R.id.ev_customer).performClick();
        OrganizationSearchActivity search = nextForResult(top, OrganizationSearchActivity.class);
        // Before any keyword is typed, the search lists 7 entries in the scope of the department
        // it was opened from.
        assertEquals(7, rows(search).getAdapter().getItemCount());
        ((EditText) search.findViewById(R.id.ev_customer)).setText("华");
        RecyclerView found = search.findViewById(R.id.rv_organization);
        waitFor(() -> count(found) == 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 of the two matches for 华 is 华西区, whose id comes back as the result.
        tap(found, 1, R.id.checkbox);
        search.findViewById(R.id.lin_commit).performClick();
        assertEquals(d.west, shadowOf(search).getResultIntent().getStringExtra("deptId"));
        answer(top, search);
        // After receiving the search result, the tree screen finishes with the department's name
        // as well as its id.
        assertEquals("华西区", shadowOf(top).getResultIntent().getStringExtra("deptName"));

        d.signIn(d.li);
        OrganizationSearchActivity mine = Robolectric.buildActivity(OrganizationSearchActivity.class).setup().get();
        waitFor(() -> true);    // the first list is in before the keyword is typed
        ((EditText) mine.findViewById(R.id.ev_customer)).setText("王");
        RecyclerView wang = mine.findViewById(R.id.rv_organization);
        waitFor(() -> count(wang) == 1);
        shadowOf(Looper.getMainLooper()).idle();
        tap(wang, 0, R.id.checkbox);
        assertEquals("无权限选择", toast());
        mine.findViewById(R.id.lin_commit).performClick();
        assertEquals("至少选择一个", toast());
    }

    @Test
    public void aHeadOfARegionPicksOnlyTheirRegion() {
        OrganizationActivity top = Robolectric.buildActivity(OrganizationActivity.class,
                new Intent(context(), OrganizationActivity.class).putExtra("deptId", d.east)).setup().get();
        tap(rows(top), 0, R.id.lin_lower_level);
        OrganizationActivity regions = nextForResult(top, OrganizationActivity.class);
        RecyclerView sub = rows(regions);
        tap(sub, 0, R.id.checkbox);
        // Opened at the east region's scope, the first region can be ticked but the second is
        // refused. Committing returns only the east region.
        tap(sub, 1, R.id.checkbox);
        assertEquals("无权限选择", toast());
        regions.findViewById(R.id.lin_commit).performClick();
        assertEquals(d.east, shadowOf(regions).getResultIntent().getStringExtra("deptId"));
    }
}
