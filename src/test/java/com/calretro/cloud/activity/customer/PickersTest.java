/*
 * Drives three picker screens under Robolectric against the in-process server from CustomerTest.
 * Each test seeds records through customer(...) or server.store(), then starts the screen with the
 * extras it reads. It waits for the list's adapter count, narrows the list by typing into the
 * search box, clicks a row's lin_item and checks the result code and extras the screen set. Counts
 * are awaited with waitFor rather than asserted at once because the lists fill after the server
 * answers.
 */
package com.calretro.cloud.activity.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.department.ChooseDepartmentsActivity;
import com.calretro.cloud.server.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pick a customer, a product, an office, a position. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest extends CustomerTest {

    @Test
    public void picksACustomerOfTheAskedType() throws Exception {
        // With OrgType "4" in the intent, only the two customers with orgTypeValue 4 are listed.
        // This one's returned contactId is kept to check the picked row's result.
        String hospital = customer("{\"partnerOrgName\":\"杭州市第一人民医院\",\"orgTypeValue\":4}");
        // Type 1, so it must be left out: the first wait expects 2 rows, not 3.
        customer("{\"partnerOrgName\":\"杭州医疗器械有限公司\",\"orgTypeValue\":1}");
        customer("{\"partnerOrgName\":\"宁波市第一医院\",\"orgTypeValue\":4}");
        ChooseCustomerActivity a = start(ChooseCustomerActivity.class, new Intent(app, ChooseCustomerActivity.class).putExtra("OrgType", "4"));
        RecyclerView rows = a.findViewById(R.id.swipe_target);
        waitFor(() -> count(rows) == 2);
        // The type-1 name also contains this text but is already excluded, so the count drops from
        // 2 to 1.
        enter(a.findViewById(R.id.ev_order), "杭州");
        waitFor(() -> count(rows) == 1);
        click(row(rows, 0).findViewById(R.id.lin_item));
        Intent result = shadowOf(a).getResultIntent();
        // This screen answers with result code 2; the product and office pickers below answer with
        // 1.
        assertEquals(2, shadowOf(a).getResultCode());
        assertEquals("杭州市第一人民医院", result.getStringExtra("customerName"));
        assertEquals(hospital, result.getStringExtra("contactId"));
        // orgId is neither seeded nor passed in, so it is read back from the stored customer's
        // partnerOrgId, whatever id the server assigned.
        assertEquals(Json.str(server.store().find("customers", "contactId", hospital), "partnerOrgId"), result.getStringExtra("orgId"));
        // OrgType goes in as the string "4" but comes back as an int extra.
        assertEquals(4, result.getIntExtra("OrgType", 0));
    }

    @Test
    public void picksAProduct() {
        ChooseProductActivity a = start(ChooseProductActivity.class, new Intent(app, ChooseProductActivity.class));
        RecyclerView rows = a.findViewById(R.id.swipe_target);
        // No products are seeded, so these five rows come from the server's own product data, and
        // the filter below relies on exactly two of them matching.
        waitFor(() -> count(rows) == 5);
        ((EditText) a.findViewById(R.id.ev_order)).setText("健安");
        waitFor(() -> count(rows) == 2);
        assertEquals("电子血压计", text(row(rows, 0), R.id.tv_product_name));
        click(row(rows, 1).findViewById(R.id.lin_item));
        assertEquals(1, shadowOf(a).getResultCode());
        assertEquals("多参数监护仪", shadowOf(a).getResultIntent().getStringExtra("proName"));
    }

    @Test
    public void picksAnOfficeOfTheCustomerAndAPosition() throws Exception {
        String contactId = customer("{\"partnerOrgName\":\"浙江省人民医院\",\"orgTypeValue\":4}");
        // o1 and o2 belong to the seeded customer while o3 has another contactId, so a screen
        // filtering by the contactId extra lists two rows.
        server.store().add("departments", Json.obj("officeId", "o1", "contactId", contactId, "officeName", "心内科"));
        server.store().add("departments", Json.obj("officeId", "o2", "contactId", contactId, "officeName", "骨科"));
        server.store().add("departments", Json.obj("officeId", "o3", "contactId", "other", "officeName", "眼科"));
        ChooseDepartmentsActivity a = start(ChooseDepartmentsActivity.class, new Intent(app, ChooseDepartmentsActivity.class)
                .putExtra("type", "offices").putExtra("contactId", contactId));
        RecyclerView rows = a.findViewById(R.id.rv_choosedepartment);
        waitFor(() -> count(rows) == 2);
        ((EditText) a.findViewById(R.id.ev_order)).setText("骨");
        waitFor(() -> count(rows) == 1);
        click(row(rows, 0).findViewById(R.id.lin_item));
        assertEquals(1, shadowOf(a).getResultCode());
        assertEquals("骨科", shadowOf(a).getResultIntent().getStringExtra("officeName"));
        assertEquals("o2", shadowOf(a).getResultIntent().getStringExtra("officeId"));

        // The same activity with a different type value and an OrgType extra lists positions
        // instead of offices and is given no contactId.
        ChooseDepartmentsActivity duties = start(ChooseDepartmentsActivity.class, new Intent(app, ChooseDepartmentsActivity.class)
                .putExtra("type", "dutuies").putExtra("OrgType", "1"));
        RecyclerView positions = duties.findViewById(R.id.rv_choosedepartment);
        waitFor(() -> count(positions) == 4);
        click(row(positions, 1).findViewById(R.id.lin_item));
        // A position pick answers with result code 2, unlike the office pick's 1, and positionId
        // comes back as a string.
        assertEquals(2, shadowOf(duties).getResultCode());
        assertEquals("科室主任", shadowOf(duties).getResultIntent().getStringExtra("positionName"));
        assertEquals("12", shadowOf(duties).getResultIntent().getStringExtra("positionId"));
    }
}
