package com.calretro.cloud.activity.customer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.calretro.cloud.AppTest;
import com.calretro.cloud.R;
import com.calretro.cloud.server.ContactsModule;
import com.calretro.cloud.server.Json;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * What the contact, follow-up and sign-in tests share: customers of the logged-in user's org (as
 * the customer area stores them), rows of the stand-in's tables, and screens started as the app
 * starts them.
 */
public abstract class ContactsTest extends AppTest {

    /** A hospital customer of the user's org; returns its contactId. */
    protected String customer(String name) {
        String id = server.store().newId();
        server.store().add("customers", Json.obj("contactId", id, "partnerOrgId", "org" + id, "partnerOrgName", name,
                "partnerOrgType", 4, "orgId", orgId()));
        return id;
    }

    /** A contact of the customer, made by the user; returns its personId. */
    protected String person(String contactId, String name, String mobile) {
        String id = server.store().newId();
        JsonObject c = server.store().find("customers", "contactId", contactId);
        server.store().add(ContactsModule.CONTACTS, Json.obj("personId", id, "orgId", orgId(), "contactId", contactId,
                "partnerOrgId", Json.str(c, "partnerOrgId"), "partnerOrgName", Json.str(c, "partnerOrgName"),
                "partnerOrgType", 4, "personName", name, "mobileNumber", mobile, "gender", 1, "directorId", userId,
                "directorName", "张三", "flags", new JsonArray(), "imageUrls", new JsonArray(),
                "addTime", System.currentTimeMillis()));
        return id;
    }

    /** A follow-up of the customer written by the user at followTime (ms); returns its followId. */
    protected String followUp(String contactId, String content, int type, long followTime, String... personIds) {
        String id = server.store().newId();
        JsonObject c = server.store().find("customers", "contactId", contactId);
        JsonArray persons = new JsonArray();
        for (String p : personIds) {
            persons.add(p);
        }
        server.store().add(ContactsModule.FOLLOWUPS, Json.obj("followId", id, "orgId", orgId(), "contactId", contactId,
                "partnerOrgId", Json.str(c, "partnerOrgId"), "partnerOrgName", Json.str(c, "partnerOrgName"),
                "partnerOrgType", 4, "businessType", "4", "businessTypeName", "客户关系", "type", type,
                "typeName", new String[]{"", "见面拜访", "打电话", "微信", "活动"}[type], "content", content,
                "followTime", followTime, "imageUrls", new JsonArray(), "businessOpportunityIds", new JsonArray(),
                "personIds", persons, "contractsIds", new JsonArray(), "addByUserId", userId, "addName", "张三",
                "addTime", new java.text.SimpleDateFormat("yyyy-M-d HH:mm").format(followTime), "addAt", followTime));
        return id;
    }

    protected JsonObject row(String table, String field, String value) {
        return server.store().find(table, field, value);
    }

    /** The screen started with the extras, as the app starts it. */
    protected <T extends Activity> T start(Class<T> screen, Bundle extras) {
        return start(screen, new Intent(app, screen).putExtras(extras));
    }

    /** A field of a screen, read by reflection (for the private ones). */
    protected static Object field(Object screen, String name) {
        try {
            Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static Bundle extras(String... pairs) {
        Bundle b = new Bundle();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            b.putString(pairs[i], pairs[i + 1]);
        }
        return b;
    }

    /** Taps a row of the open bottom choice sheet (BottomDialog). */
    protected static void choose(int position) {
        Dialog d = ShadowDialog.getLatestDialog();
        click(row(d.findViewById(R.id.maintain_week_recycler), position).findViewById(R.id.lin_dialog));
    }

    /** Lets replies to requests still on their way arrive (a screen may have sent several at once). */
    protected static void settle() {
        waitFor(() -> true);
    }}
