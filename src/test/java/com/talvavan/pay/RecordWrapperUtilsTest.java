package com.talvavan.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonObject;
import com.talvavan.pay.model.RecordModel;
import com.talvavan.pay.model.ServiceModel;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.HehunWrapper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.store.ContactStore;

/**
 * Paid orders kept in the local store: what the pay managers save after a payment is what the
 * pay checks read back for the record.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordWrapperUtilsTest {

    private static RecordModel record(String id, String name) {
        RecordModel record = new RecordModel();
        record.setId(id);
        record.setName(name);
        record.setGender("male");
        record.setBirthday("19900102030000");
        return record;
    }

    private static ServiceModel service(String name, int year) {
        ServiceModel service = new ServiceModel();
        service.setName(name);
        JsonObject params = new JsonObject();
        params.addProperty("year", year);
        service.setParams(params);
        return service;
    }

    @Test
    public void aPaidServiceIsReadBackWithItsRecord() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RecordWrapperUtils.saveRecord(context, record("rec-1", "Lin"), "contact", false);
        RecordWrapperUtils.saveOrder(context, Collections.singletonList(service("bazi_year", 2024)), "order-9", "rec-1", "bazi");

        ContactWrapper person = RecordWrapperUtils.getPerson(context, "rec-1", true);
        assertEquals("Lin", person.getName());
        assertTrue(person.isMale());
        assertEquals(1, person.getOrders().size());
        assertEquals("bazi_year", person.getOrders().get(0).getService());
        assertEquals("order-9", person.getOrders().get(0).getOrderId());
        assertEquals(2024, new JSONObject(person.getOrders().get(0).getExtendInfo()).getInt("year"));
        assertNull(RecordWrapperUtils.getPerson(context, "rec-unknown", true));
    }

    @Test
    public void savingARecordAgainReplacesItsContact() {
        Context context = RuntimeEnvironment.getApplication();
        RecordWrapperUtils.saveRecord(context, record("rec-2", "Old"), "contact", false);
        RecordWrapperUtils.saveRecord(context, record("rec-2", "New"), "contact", false);

        assertEquals("New", RecordWrapperUtils.getPerson(context, "rec-2", false).getName());
        int rows = 0;
        for (ContactWrapper w : ContactStore.getInstance(context).loadAll()) {
            if ("rec-2".equals(w.getContactId())) {
                rows++;
            }
        }
        assertEquals(1, rows);
    }

    @Test
    public void aMarriageOrderIsKeptWithTheCouple() {
        Context context = RuntimeEnvironment.getApplication();
        RecordModel couple = new RecordModel();
        couple.setId("hehun-1");
        couple.setMaleName("He");
        couple.setFemaleName("She");
        RecordWrapperUtils.saveHehunRecord(context, couple, "hehun", true);
        ServiceModel all = new ServiceModel();
        all.setName("hehun_all");
        RecordWrapperUtils.saveHehunOrder(context, Collections.singletonList(all), "order-h", "hehun-1", "hehun");

        HehunWrapper wrapper = RecordWrapperUtils.getHehunPerson(context, "hehun-1", true);
        assertEquals("She", wrapper.getFemaleName());
        assertEquals(1, wrapper.getOrders().size());
        assertEquals("hehun_all", wrapper.getOrders().get(0).getService());
    }
}
