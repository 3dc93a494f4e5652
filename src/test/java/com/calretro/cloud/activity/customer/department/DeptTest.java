package com.calretro.cloud.activity.customer.department;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import com.calretro.cloud.AppTest;
import com.calretro.cloud.server.Json;

import org.junit.Before;

/**
 * What the office and device tests share: a logged-in user, customers, offices and devices in the
 * stand-in, taps.
 */
public abstract class DeptTest extends AppTest {
    @Before
    public void logIn() {
        login("keshi01", "杭州康宁器械公司");
    }

    /** A hospital customer saved as the new-customer screen saves it (the user leads its team); returns its contactId. */
    protected String customer(String name) throws Exception {
        api("aek-mspp/app/contact-partners", Json.obj("partnerOrgName", name, "orgTypeValue", 4).toString());
        return Json.str(server.store().find("customers", "partnerOrgName", name), "contactId");
    }

    /** The customer's organisation id, the orgId its screens pass on. */
    protected String orgOf(String contactId) {
        return Json.str(server.store().find("customers", "contactId", contactId), "partnerOrgId");
    }

    /** An office saved as the new-office screens save it; returns its officeId. */
    protected String office(String contactId, String basicId, String bedNum) throws Exception {
        api("aek-mspp/app/contact-partner-section-offices/erp/customer/office/save",
                "{\"contactId\":\"" + contactId + "\",\"basicId\":\"" + basicId + "\",\"bedNum\":\"" + bedNum + "\",\"officeLocation\":\"3号楼\"}");
        return Json.str(server.store().all("departments").get(server.store().all("departments").size() - 1), "officeId");
    }

    /** A device saved as the new-device screen saves it; returns its equipmentId. */
    protected String device(String officeId, String name, String brand) throws Exception {
        api("aek-mspp/app/customer-section-equipment/erp/customer/office/equipment/save", Json.obj("officeId", officeId,
                "equipmentName", name, "brand", brand, "price", "1200", "num", "2", "status", "0", "dealer", "自有").toString());
        return Json.str(server.store().all("devices").get(server.store().all("devices").size() - 1), "equipmentId");
    }

    /** The screen this one started: its intent. */
    protected static Intent next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

}
