/*
 * Drives the screen that lists a customer's businesses for linking. The from extra selects the
 * mode: linkman starts with already-linked rows ticked and returns the ticked list, followup
 * refuses an empty pick, and contract returns the tapped row at once. Results are read from the
 * shadow's result code and intent.
 */
package com.calretro.cloud.activity.customer.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.customer.ResultCustomerBusinessListBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Businesses of the customer picked for a contact, a follow-up or a contract. */
@RunWith(RobolectricTestRunner.class)
public class RelevanceBusinessListActivityTest extends BusinessTest {

    /**
     * personId is null in followup and contract modes.
     */
    private RelevanceBusinessListActivity open(JsonObject c, String from, String personId) {
        return start(RelevanceBusinessListActivity.class, new Intent(app, RelevanceBusinessListActivity.class)
                .putExtra("contactId", c.get("contactId").getAsString()).putExtra("from", from).putExtra("personId", personId));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void picksBusinessesForAContactAFollowUpAndAContract() throws Exception {
        JsonObject c = customer("浙江省人民医院", 4);
        String ct = business(c, "CT采购", "9101", "3000000", "2027-06", 50, "");
        String consumables = business(c, "耗材入院", "9101", "50000", "2027-02", 25, "");
        // A business of another customer, which must not appear in the list.
        business(customer("宁波市第一医院", 4), "DR采购", "9101", "800000", "2027-04", 25, "");
        // Links CT采购 to person 7001, so in linkman mode its box starts ticked.
        api(BIZ + "associate/contact", "{\"businessId\":\"" + ct + "\",\"personIdList\":[\"7001\"]}");

        RelevanceBusinessListActivity a = open(c, "linkman", "7001");
        RecyclerView list = a.findViewById(R.id.rv_business);
        waitFor(() -> count(list) == 2);
        assertEquals("耗材入院", text(row(list, 0), R.id.tv_business_name));
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.cb_business)).isChecked());
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.cb_business)).isChecked());
        click(row(list, 0).findViewById(R.id.lin_item));
        // Ticking row 0 and adding returns code 3 with both businesses in row order: the newly
        // ticked one and the pre-linked one.
        click(a, R.id.lin_add_business);
        assertTrue(a.isFinishing());
        assertEquals(3, shadowOf(a).getResultCode());
        List<ResultCustomerBusinessListBean.ContentDTO> picked = (List<ResultCustomerBusinessListBean.ContentDTO>)
                shadowOf(a).getResultIntent().getSerializableExtra("business");
        assertEquals(consumables, picked.get(0).getBusinessId());
        assertEquals(ct, picked.get(1).getBusinessId());

        RelevanceBusinessListActivity f = open(c, "followup", null);
        RecyclerView rows = f.findViewById(R.id.rv_business);
        waitFor(() -> count(rows) == 2);
        click(f, R.id.lin_add_business);
        // In followup mode an empty pick shows a toast and keeps the screen open. The search box
        // then filters by name.
        assertEquals("未选中商机", toast());
        assertFalse(f.isFinishing());
        ((EditText) f.findViewById(R.id.ev_order)).setText("CT");
        waitFor(() -> count(rows) == 1);

        RelevanceBusinessListActivity k = open(c, "contract", null);
        RecyclerView contract = k.findViewById(R.id.rv_business);
        waitFor(() -> count(contract) == 2);
        // In contract mode, tapping a row sets businessId and businessName on the result without
        // any add tap.
        click(row(contract, 1).findViewById(R.id.lin_item));
        assertEquals(ct, shadowOf(k).getResultIntent().getStringExtra("businessId"));
        assertEquals("CT采购", shadowOf(k).getResultIntent().getStringExtra("businessName"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void keepsTicksAndLinksMadeBeforeASearch() throws Exception {
        JsonObject c = customer("浙江省人民医院", 4);
        String ct = business(c, "CT采购", "9101", "3000000", "2027-06", 50, "");
        String consumables = business(c, "耗材入院", "9101", "50000", "2027-02", 25, "");
        api(BIZ + "associate/contact", "{\"businessId\":\"" + ct + "\",\"personIdList\":[\"7001\"]}");

        RelevanceBusinessListActivity a = open(c, "linkman", "7001");
        RecyclerView list = a.findViewById(R.id.rv_business);
        waitFor(() -> count(list) == 2);
        click(row(list, 0).findViewById(R.id.lin_item));
        ((EditText) a.findViewById(R.id.ev_order)).setText("耗材");
        waitFor(() -> count(list) == 1);
        click(a, R.id.lin_add_business);
        assertTrue(a.isFinishing());
        List<ResultCustomerBusinessListBean.ContentDTO> picked = (List<ResultCustomerBusinessListBean.ContentDTO>)
                shadowOf(a).getResultIntent().getSerializableExtra("business");
        // After the search leaves only 耗材入院 showing, the result still holds two: the tick made
        // before the search and CT采购, which stays linked though hidden.
        assertEquals(2, picked.size());
        assertEquals(consumables, picked.get(0).getBusinessId());
        assertEquals(ct, picked.get(1).getBusinessId());
    }
}
