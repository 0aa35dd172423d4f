package oms.mmc.liba_power.ask.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.talvavan.pay.RecordWrapperUtils;
import com.talvavan.pay.model.RecordModel;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import analytics2.OnlineParamManager;
import app.dramevex.FortunePayFragment;
import lingji.backend.BackendServer;
import oms.mmc.centerservice.bean.AskAiQuestionSubmitDetailBean;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.ask.vm.AskSubmitQuestionVM;

/**
 * Submitting a question to the AI ask, as the power module's service opens the submit form. The
 * form needs a question id (none, no screen); the question's detail has no answer from the stand-in
 * back end, so the form shows its failed load. With a detail that asks the user for the question
 * (record type 4, as the detail call would post it), an empty or blank question is refused by the
 * form's own check before anything is sent; a typed one goes to the save call, whose failure is
 * shown.
 */
@RunWith(RobolectricTestRunner.class)
public class AskSubmitQuestionActivityTest {

    @Before
    public void setUp() {
        // The splash (WelComeVM) asks for the online parameters under the app id before any module opens.
        OnlineParamManager.getInstance().setAppId(FortunePayFragment.APP_ID);
    }

    private static void idle() {
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            try { Thread.sleep(200); } catch (InterruptedException ignored) { }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noQuestionIdOpensNothing() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AskSubmitQuestionActivity.Companion.startUI(host, "");
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void anEmptyQuestionIsRefusedAndATypedOneIsSent() {
        BackendServer.ensureStarted();
        RecordModel record = new RecordModel();
        record.setId("ask-submit-1");
        record.setName("林一");
        record.setGender("female");
        record.setBirthday("19920304050000");
        RecordWrapperUtils.saveRecord(host().getApplicationContext(), record, "contact", false);
        LJUserManage.INSTANCE.setDefaultRecordPersonId("ask-submit-1");

        Activity host = host();
        oms.mmc.centerservice.ARouteServices.INSTANCE.getARouteServiceForPower().goAskSubmitQuestion(host, "q-42");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(AskSubmitQuestionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("q-42", intent.getStringExtra("extra_key_id"));
        AskSubmitQuestionActivity activity = Robolectric.buildActivity(AskSubmitQuestionActivity.class, intent).setup().get();
        BaseLoadView load = activity.getBinding().vBaseLoadView;
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && load.getCurrentType() != BaseLoadView.Status.ERROR) idle();
        assertEquals(BaseLoadView.Status.ERROR, load.getCurrentType());

        // What the detail call posts for a question the user writes himself.
        AskSubmitQuestionVM vm = new ViewModelProvider(activity).get(AskSubmitQuestionVM.class);
        vm.getLiveData().setValue(new AskAiQuestionSubmitDetailBean("career", "", "q-42", "4", null, "", null, null, null, null));
        vm.getLiveIsNeedShowInputQuestion().setValue(true);
        vm.requestRecordData(false, () -> kotlin.Unit.INSTANCE);
        idle();
        assertEquals("林一", activity.getBinding().vATvName.getText().toString());

        activity.getBinding().vAEtQuestion.setText("   ");
        activity.getBinding().vATvSubmit.performClick();
        idle();
        assertEquals(activity.getString(R.string.power_ask_input_ask_question_hint), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        activity.getBinding().vAEtQuestion.setText("明年换工作好吗");
        activity.getBinding().vATvSubmit.performClick();
        end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && ShadowToast.getTextOfLatestToast() == null) idle();
        String shown = ShadowToast.getTextOfLatestToast();
        assertNotNull(shown);
        assertEquals(false, activity.getString(R.string.power_ask_input_ask_question_hint).equals(shown));
    }

    private Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }
}
