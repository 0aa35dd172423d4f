package oms.mmc.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.dramevex.plug.R;
import oms.mmc.main.ui.dialog.PersonAddDialog;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * Person records as the router opens them (ACTION_BZ_CHOICE_RECORD): the list starts with the
 * example person; a person added through the form is saved on the back end and listed, and
 * becomes the current record, which can't be deleted. The add form refuses a blank name and a
 * birthday in the future by its own checks.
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
        BackendStore store = BackendServer.ensureStarted().store();
        FragmentActivity caller = AppStart.home();
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_BZ_CHOICE_RECORD, "");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(PersonManageActivity.class.getName(), intent.getComponent().getClassName());
        PersonManageActivity screen = AppStart.open(Robolectric.buildActivity(PersonManageActivity.class, intent));
        assertTrue(AppStart.await(() -> names(screen).contains("name='" + LJUserManage.INSTANCE.getExampleRecord().getName() + "'")));

        Calendar birthday = Calendar.getInstance();
        birthday.set(1990, Calendar.MAY, 20, 8, 0, 0);
        screen.getModel().requestAddPerson("张三", "male", birthday.getTimeInMillis(), false);
        assertTrue(AppStart.await(() -> names(screen).contains("name='张三'")));
        BackendStore.Record saved = null;
        for (BackendStore.Record r : store.records.values()) if (r.attributes.contains("张三")) saved = r;
        assertNotNull(saved);
        assertTrue(names(screen).contains("name='张三'"));

        screen.getModel().requestDeletePerson(LJUserManage.INSTANCE.getUserRecord(saved.id));
        settle();
        assertEquals(screen.getString(R.string.lj_service_delete_record_not_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(store.records.containsKey(saved.id));
    }

    @Test
    public void theAddFormRefusesABlankNameAndAFutureBirthday() throws Exception {
        BackendStore store = BackendServer.ensureStarted().store();
        FragmentActivity caller = AppStart.home();
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_BZ_CHOICE_RECORD, "");
        PersonManageActivity screen = AppStart.open(Robolectric.buildActivity(PersonManageActivity.class,
                shadowOf(caller).getNextStartedActivity()));
        settle();
        int saved = store.records.size();
        screen.getModel().showAddRecordDialog();
        PersonAddDialog form = null;
        ViewGroup content = screen.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof PersonAddDialog) form = (PersonAddDialog) content.getChildAt(i);
        }
        assertNotNull(form);

        ((EditText) form.findViewById(R.id.vEtName)).setText("   ");
        Thread.sleep(350); // the button takes one tap per 300 ms (wall clock)
        form.findViewById(R.id.vTvSave).performClick();
        settle();
        assertEquals(screen.getString(R.string.eightcharacters_tishi_input_message), ShadowToast.getTextOfLatestToast());
        assertNotNull(form.getParent()); // the form stays open
        assertEquals(saved, store.records.size());

        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertTrue(form.isFutureDate(year + 1, 1, 1));
        assertEquals(screen.getString(R.string.elrevan_plug_analysis_tips_time), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFutureDate(year - 1, 12, 31));
    }

    @After
    public void tearDown() {
        AppStart.close();
    }
}
