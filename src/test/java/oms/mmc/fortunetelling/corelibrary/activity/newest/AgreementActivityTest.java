package oms.mmc.fortunetelling.corelibrary.activity.newest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.corelibrary.R;

/**
 * The agreement screen as the router opens it (AgreementActivity.startActivity(context, type)): type 1 shows the
 * user agreement, type 0 the privacy policy, both as the back end serves them.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static TextView open(Activity from, int type) throws InterruptedException {
        AgreementActivity.Companion.startActivity(from, type);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        AgreementActivity screen = Robolectric.buildActivity(AgreementActivity.class, started).setup().get();
        TextView title = screen.findViewById(R.id.vTvTitle);
        await(() -> title.getText().length() > 0);
        return title;
    }

    @Test
    public void typeChoosesTheUserAgreementOrThePrivacyPolicy() throws Exception {
        BackendServer.ensureStarted();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("用户协议", open(from, 1).getText().toString());
        assertEquals("隐私政策", open(from, 0).getText().toString());
    }
}
