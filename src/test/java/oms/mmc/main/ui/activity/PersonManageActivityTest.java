package oms.mmc.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.pay.PayManager2;
import com.talvavan.pay.http.PayRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import analytics2.OnlineParamManager;
import app.endpoints2.ApiConfig;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.dramevex.plug.R;

/**
 * Person records as the router opens them (ACTION_BZ_CHOICE_RECORD): the list starts with the
 * example person; a person added through the form is saved on the back end and listed, and
 * becomes the current record, which can't be deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonManageActivityTest {

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String names(PersonManageActivity screen) {
        return String.valueOf(screen.getModel().getLiveItemList().getValue());
    }

    @Test
    public void addsAPersonAndKeepsTheCurrentOne() throws Exception {
        OnlineParamManager.getInstance().setAppId(ApiConfig.APP_ID);
        BackendStore store = BackendServer.ensureStarted().store();
        PayManager2.setUpPay(true, "lingji_android", "lingji-local-secret", null);
        PayRequest.setAppHostUrl(null, ApiConfig.SERVER_HOST + "/pay");
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_BZ_CHOICE_RECORD, "");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(PersonManageActivity.class.getName(), intent.getComponent().getClassName());
        PersonManageActivity screen = Robolectric.buildActivity(PersonManageActivity.class, intent).setup().get();
        settle();
        assertTrue(names(screen).contains("name='" + LJUserManage.INSTANCE.getExampleRecord().getName() + "'"));

        Calendar birthday = Calendar.getInstance();
        birthday.set(1990, Calendar.MAY, 20, 8, 0, 0);
        screen.getModel().requestAddPerson("张三", "male", birthday.getTimeInMillis(), false);
        settle();
        BackendStore.Record saved = null;
        for (BackendStore.Record r : store.records.values()) if (r.attributes.contains("张三")) saved = r;
        assertNotNull(saved);
        assertTrue(names(screen).contains("name='张三'"));

        screen.getModel().requestDeletePerson(LJUserManage.INSTANCE.getUserRecord(saved.id));
        settle();
        assertEquals(screen.getString(R.string.lj_service_delete_record_not_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(store.records.containsKey(saved.id));
    }

    @After
    public void tearDown() {
        PayRequest.setTestUrl(false);
    }
}
