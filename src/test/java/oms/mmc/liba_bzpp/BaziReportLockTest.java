package oms.mmc.liba_bzpp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonObject;
import com.talvavan.pay.RecordWrapperUtils;
import com.talvavan.pay.model.RecordModel;
import com.talvavan.pay.model.ServiceModel;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.manage.pay.LJSuperPayManage;

/**
 * Which BaZi readings a person has unlocked, as the topic pages ask it (the person read back with
 * its orders, as CauseExplainModel and the others do): a person without orders sees every paid
 * reading locked; a paid career order unlocks the career reading only; a year order unlocks only
 * its own year; the example person shows the topic readings but not the newcomer reports.
 */
@RunWith(RobolectricTestRunner.class)
public class BaziReportLockTest {

    private static ContactWrapper person(Context context, String id) {
        return LJUserManage.INSTANCE.getPersonContactWrapper(context, id, true);
    }

    private static void saveRecord(Context context, String id) {
        RecordModel record = new RecordModel();
        record.setId(id);
        record.setName("陈" + id);
        record.setGender("male");
        record.setBirthday("19900515100000");
        RecordWrapperUtils.saveRecord(context, record, "contact", false);
    }

    private static void pay(Context context, String id, String service, String key, Integer value) {
        ServiceModel model = new ServiceModel();
        model.setName(service);
        JsonObject params = new JsonObject();
        if (key != null) params.addProperty(key, value);
        model.setParams(params);
        RecordWrapperUtils.saveOrder(context, Collections.singletonList(model), "order-" + id + service, id, "bazi");
    }

    @Test
    public void readingsStayLockedUntilTheirOwnOrderIsPaid() {
        Context context = RuntimeEnvironment.getApplication();
        LJSuperPayManage.BaziPay pay = LJSuperPayManage.BaziPay.INSTANCE;
        saveRecord(context, "bz-lock-1");

        ContactWrapper unpaid = person(context, "bz-lock-1");
        assertFalse(pay.isBzPayShiYe(unpaid));
        assertFalse(pay.isBzPayCaiYun(unpaid));
        assertFalse(pay.isBzPayHunYin(unpaid));
        assertFalse(pay.checkBzIsPay(unpaid, 0, 2026, 0));

        pay(context, "bz-lock-1", "career_analysis", null, null);
        ContactWrapper career = person(context, "bz-lock-1");
        assertTrue(pay.isBzPayShiYe(career));
        assertFalse(pay.isBzPayCaiYun(career));
        assertFalse(pay.isBzPayHunYin(career));

        pay(context, "bz-lock-1", "bazi_year", "year", 2026);
        ContactWrapper year = person(context, "bz-lock-1");
        assertTrue(pay.checkBzIsPay(year, 0, 2026, 0));
        assertFalse(pay.checkBzIsPay(year, 0, 2027, 0));
    }

    @Test
    public void theExamplePersonShowsTheTopicsButNotTheNewcomerReports() {
        Context context = RuntimeEnvironment.getApplication();
        LJUserManage.INSTANCE.saveRecord(context, LJUserManage.INSTANCE.getExampleRecord(), false, true);
        ContactWrapper example = person(context, "example");
        assertTrue(example.getIsExample());
        assertTrue(LJSuperPayManage.BaziPay.INSTANCE.isBzPayShiYe(example));
        assertTrue(LJSuperPayManage.BaziPay.INSTANCE.isBzPayHunYin(example));
        assertFalse(LJSuperPayManage.BaziPay.INSTANCE.checkBzIsPay(example, 12, 0, 0));
    }
}
