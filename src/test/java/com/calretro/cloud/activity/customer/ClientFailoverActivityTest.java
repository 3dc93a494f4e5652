/*
 * Drives the customer-transfer screen end to end against the test server. It seeds a colleague, a
 * customer and one contact owned by the logged-in user, then opens the screen with the customer's
 * contactId and partnerOrgId. It first checks that committing with no director chosen is refused.
 * It then picks the colleague through the department chooser, handing the chooser's result back by
 * hand because Robolectric only records started screens. Last, it commits with the contact
 * checkbox on and checks the store: the customer's director, the contact's directorId and the
 * customer's first team group.
 */
package com.calretro.cloud.activity.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.department.ChooseDepartmentsActivity;
import com.calretro.cloud.server.CustomerModule;
import com.calretro.cloud.server.Json;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A customer goes to another director, with its contacts; none chosen is refused. */
@RunWith(RobolectricTestRunner.class)
public class ClientFailoverActivityTest extends CustomerTest {

    @Test
    public void transfersACustomerAndItsContacts() throws Exception {
        String li = colleague("lisi02", "李四");
        String contactId = customer("{\"partnerOrgName\":\"宁波市第一医院\",\"orgTypeValue\":4}");
        // The returned row is kept so its directorId can be read again after the transfer, as
        // proof that contacts moved with the customer.
        JsonObject person = server.store().add("contacts", Json.obj("personId", "p1", "contactId", contactId, "personName", "赵医生", "directorId", userId));
        // The orgId extra is the customer's own partnerOrgId from the store, not the logged-in
        // user's org.
        String orgId = Json.str(server.store().find("customers", "contactId", contactId), "partnerOrgId");
        ClientFailoverActivity a = start(ClientFailoverActivity.class, new Intent(app, ClientFailoverActivity.class)
                .putExtra("from", "customer").putExtra("contactId", contactId).putExtra("orgId", orgId));
        assertEquals("客户转移", text(a, R.id.tv_title));
        // Nothing has been picked yet, so the commit must stop at the refusal toast.
        click(a, R.id.lin_commit);
        assertEquals("请选择负责人", toast());

        click(a, R.id.lin_principal);
        // Robolectric records the chooser intent instead of starting it, so the test starts it
        // itself and later answers this same intent.
        Intent pick = shadowOf(a).getNextStartedActivity();
        ChooseDepartmentsActivity chooser = start(ChooseDepartmentsActivity.class, pick);
        RecyclerView rows = chooser.findViewById(R.id.rv_choosedepartment);
        // Row 0 is the current director and is refused with a toast while the chooser stays open;
        // row 1 is accepted and finishes the chooser.
        waitFor(() -> count(rows) == 2);
        click(row(rows, 0).findViewById(R.id.lin_item));
        assertEquals("此成员已是当前负责人", toast());
        assertFalse(chooser.isFinishing());
        click(row(rows, 1).findViewById(R.id.lin_item));
        assertTrue(chooser.isFinishing());
        ShadowActivity picked = shadowOf(chooser);
        // The result goes back under the original request intent, so the transfer screen handles
        // it as the answer to its own pick.
        shadowOf(a).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        assertEquals("李四", text(a, R.id.tv_principal));

        ((CheckBox) a.findViewById(R.id.cb_linkman)).setChecked(true);
        click(a, R.id.rb_retain);
        click(a, R.id.lin_commit);
        // The transfer request is asynchronous; the success toast is only read once the screen has
        // finished.
        waitFor(a::isFinishing);
        assertEquals("转移成功", toast());
        CustomerModule customers = server.module(CustomerModule.class);
        assertEquals(li, customers.director(contactId, 1));
        assertEquals(li, Json.str(person, "directorId"));
        // After the transfer with rb_retain chosen, the customer's first team group holds two
        // users.
        assertEquals(2, customers.groups(contactId, 1).get(0).getAsJsonObject().getAsJsonArray("users").size());
    }
}
