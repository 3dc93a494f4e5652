package com.calretro.cloud.activity.customer.business;


import com.calretro.cloud.AppTest;
import com.calretro.cloud.server.Json;
import com.google.gson.JsonObject;

import org.junit.Before;

import java.util.List;
import java.util.function.Supplier;

/** What the business screens' tests share: a logged-in user, customers and businesses, taps. */
public abstract class BusinessTest extends AppTest {
    protected static final String BIZ = "aek-mspp/app/customer-business-opportunity/erp/customer/business/";

    @Before
    public void logIn() {
        login("shangji01", "杭州康宁器械公司");
    }

    /** A hospital (or, type 1, an enterprise) of the user's org in Hangzhou, stored as the customer module stores it. */
    protected JsonObject customer(String name, int orgType) {
        return server.store().add("customers", Json.obj("contactId", server.store().newId(), "partnerOrgId", server.store().newId(),
                "orgId", orgId(), "partnerOrgName", name,
                "partnerOrgType", orgType, "contactProvinceCode", "330000", "contactProvince", "浙江省",
                "contactCityCode", "330100", "contactCity", "杭州市", "contactDistrictCode", "330106", "contactDistrict", "西湖区",
                "addTime", System.currentTimeMillis()));
    }

    /** A business saved as the new-business screen saves it (config 9101 设备采购, 9102 耗材供应); returns its id. */
    protected String business(JsonObject customer, String name, String config, String amount, String month, int winRate, String more) throws Exception {
        api(BIZ + "save", "{\"businessName\":\"" + name + "\",\"contactId\":\"" + Json.str(customer, "contactId")
                + "\",\"businessConfigId\":\"" + config + "\",\"businessAmount\":\"" + amount + "\",\"expectedTransactionTime\":\"" + month
                + "\",\"winRate\":\"" + winRate + "\"" + more + "}");
        return Json.str(server.store().find("businesses", "businessName", name), "businessId");
    }

    protected JsonObject stored(String businessId) {
        return server.store().find("businesses", "businessId", businessId);
    }

    /** Waits until the screen's list field has been filled by its request. */
    protected static void loaded(Supplier<List<?>> field) {
        waitFor(() -> field.get() != null && !field.get().isEmpty());
    }
}
