/*
 * Tests the office list. It seeds twenty offices for the user under one customer, one office
 * transferred to a subordinate, and one transferred to a plain colleague with a device and a
 * contact. It then checks the first row's fields, loading more until the no-more toast, search,
 * each scope in the popup, and the intents started by a row tap and by the add button.
 */
package com.calretro.cloud.activity.customer.department;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.R;
import com.calretro.cloud.server.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The office list pages, searches, scopes by director and customer team, and opens an office. */
@RunWith(RobolectricTestRunner.class)
public class DeparmentListActivityTest extends DeptTest {

    @Test
    public void pagesSearchesAndScopes() throws Exception {
        String a = customer("杭州市第一人民医院");
        for (int i = 0; i < 20; i++) {
            // The code cycles b01 to b14: i = 15 gives 15 % 14 + 1 = 2, so "b02".
            office(a, String.format("b%02d", i % 14 + 1), "30");
        }
        String sub = server.accounts().create("xiashu01", "pass1234", "李四", "13900000001", "x");
        // Giving 李四 the user as leader makes his office the only row under the subordinates scope.
        server.accounts().user(sub).addProperty("leaderId", userId);
        String colleague = server.accounts().create("tongshi01", "pass1234", "王五", "13900000002", "y");
        String subs = office(customer("宁波市第一医院"), "b06", "10");
        api("aek-mspp/app/contact-partner-section-offices/erp/customer/office/transfer", Json.obj("officeId", subs, "directorId", sub).toString());
        String c = customer("温州医科大学附属医院");
        String theirs = office(c, "b09", "12");
        api("aek-mspp/app/contact-partner-section-offices/erp/customer/office/transfer", Json.obj("officeId", theirs, "directorId", colleague).toString());
        device(theirs, "裂隙灯显微镜", "蔡司");
        server.store().add("contacts", Json.obj("personId", "p1", "contactId", c, "personName", "赵医生", "officeId", theirs));

        Activity list = start(DeparmentListActivity.class, new Intent(app, DeparmentListActivity.class));
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        // The top row is the colleague's office. Its device and contact counts come from the two
        // records added above.
        waitFor(() -> count(rows) == 20);
        assertEquals("眼科", text(row(rows, 0), R.id.tv_department_name));
        assertEquals("温州医科大学附属医院", text(row(rows, 0), R.id.tv_hospital_name));
        assertEquals("王五", text(row(rows, 0), R.id.tv_principal_name));
        assertEquals("1", text(row(rows, 0), R.id.tv_device_count));
        assertEquals("1", text(row(rows, 0), R.id.tv_linkman_count));
        SwipeToLoadLayout swipe = list.findViewById(R.id.swipeToLoadLayout);
        swipe.setLoadingMore(true);
        // The second page adds the last 2 of 22 offices. Another load only shows a toast, and the
        // count stays at 22.
        waitFor(() -> count(rows) == 22);
        swipe.setLoadingMore(true);
        waitFor(() -> "没有更多数据~".equals(toast()));
        assertEquals(22, count(rows));

        ((EditText) list.findViewById(R.id.et_department)).setText("宁波");
        // Search matches the customer name, so only the Ningbo office remains. Clearing the search
        // brings back the first page.
        waitFor(() -> count(rows) == 1);
        ((EditText) list.findViewById(R.id.et_department)).setText("");
        waitFor(() -> count(rows) == 20);
        scope(list, R.id.lin_pop_underling);
        waitFor(() -> count(rows) == 1);
        assertEquals("李四", text(row(rows, 0), R.id.tv_principal_name));
        scope(list, R.id.lin_pop_participation);
        // The participation scope also renames the screen title.
        waitFor(() -> count(rows) == 2 && "王五".equals(text(row(rows, 0), R.id.tv_principal_name)));
        assertEquals("我参与的", text(list, R.id.tv_title));
        scope(list, R.id.lin_pop_charge);
        waitFor(() -> count(rows) == 20);

        click(row(rows, 0).findViewById(R.id.lin_item));
        Intent details = next(list);
        assertEquals(DepartmentDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Index 19 is the last of the twenty offices created in the loop, which stay with the user
        // and come first in the charge scope.
        assertEquals(Json.str(server.store().all("departments").get(19), "officeId"), details.getStringExtra("officeId"));
        assertEquals("department", details.getStringExtra("from"));
        click(list, R.id.iv_add_client);
        assertEquals(NewDepartmentActivity.class.getName(), next(list).getComponent().getClassName());
    }

    /**
     * Opens the scope popup and taps an option by its view id. The popup is read right after the
     * click that shows it.
     */
    private void scope(Activity list, int option) {
        click(list, R.id.lin_customer_develop);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        click(popup.getContentView().findViewById(option));
    }
}
