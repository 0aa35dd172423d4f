package oms.mmc.liba_power.ask.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.talvavan.pay.RecordWrapperUtils;
import com.talvavan.pay.model.RecordModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendServer;
import lingji.backend.PowerStore;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.liba_power.R;

/**
 * Submitting a question to the AI ask, as the power module's service opens the submit form. The
 * form needs a question id (none, no screen). For a catalogue question that asks the user for the
 * question (record type 4), a signed-in user with a record of their own gets the form; an empty or
 * blank question is refused by the form's own check before anything is sent, and a typed one is
 * kept for the user and goes to be paid.
 */
@RunWith(RobolectricTestRunner.class)
public class AskSubmitQuestionActivityTest {

    private final PowerStore ask = BackendServer.ensureStarted().power().store();

    @After
    public void tearDown() {
        AppStart.close();
        ask.askQuestions.clear();
        ask.asked.clear();
        LJUserManage.INSTANCE.setDefaultRecordPersonId(null);
    }

    @Test
    public void noQuestionIdOpensNothing() {
        Activity host = AppStart.home();
        shadowOf(host).clearNextStartedActivities();
        AskSubmitQuestionActivity.Companion.startUI(host, "");
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void anEmptyQuestionIsRefusedAndATypedOneIsKept() {
        PowerStore.AskQuestion question = ask.addAskQuestion("career", "", "4");
        Activity host = AppStart.home();
        AppStart.signIn("13800138042");
        shadowOf(host).clearNextStartedActivities();
        RecordModel record = new RecordModel();
        record.setId("ask-submit-1");
        record.setName("林一");
        record.setGender("female");
        record.setBirthday("19920304050000");
        RecordWrapperUtils.saveRecord(host, record, "contact", false);
        LJUserManage.INSTANCE.setDefaultRecordPersonId("ask-submit-1");

        oms.mmc.centerservice.ARouteServices.INSTANCE.getARouteServiceForPower().goAskSubmitQuestion(host, question.id);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(AskSubmitQuestionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(question.id, intent.getStringExtra("extra_key_id"));
        AskSubmitQuestionActivity activity = AppStart.open(Robolectric.buildActivity(AskSubmitQuestionActivity.class, intent));
        BaseLoadView load = activity.getBinding().vBaseLoadView;
        assertTrue(AppStart.await(() -> load.getCurrentType() == BaseLoadView.Status.CONTENT
                && "林一".equals(activity.getBinding().vATvName.getText().toString())));
        // the user's name shows on the form, and the submit button with its words at the bottom
        assertTrue(AppStart.await(() -> AppStart.shown(activity.getWindow().getDecorView(), "林一") != null));
        assertEquals(activity.getBinding().vATvSubmit, AppStart.shown(activity.getWindow().getDecorView(), activity.getString(R.string.lj_service_lijitijiao)));

        activity.getBinding().vAEtQuestion.setText("   ");
        AppStart.tap(activity.getBinding().vATvSubmit);
        AppStart.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.power_ask_input_ask_question_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(ask.asked.isEmpty());

        try { Thread.sleep(1000); } catch (InterruptedException ignored) { }
        activity.getBinding().vAEtQuestion.setText("明年换工作好吗");
        AppStart.tap(activity.getBinding().vATvSubmit);
        assertTrue(AppStart.await(() -> !ask.asked.isEmpty()));
        assertEquals("明年换工作好吗", ask.asked.get(0).question);
        assertEquals(question.id, ask.asked.get(0).questionId);
        // The kept question goes to the pay screen, unpaid.
        assertTrue(AppStart.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
    }
}
