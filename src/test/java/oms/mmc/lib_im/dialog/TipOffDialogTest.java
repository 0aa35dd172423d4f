package oms.mmc.lib_im.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.EditText;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.centerservice.ARouteServices;
import oms.mmc.centerservice.arouter.module_im.IARouteIMService;
import oms.mmc.lib_im.R;

/**
 * The report of a teacher, shown as the teacher page and the chat show it (the IM module's
 * showTipOffDialog): an empty report is refused; a report with text is sent and, refused by the back
 * end while signed out, ends in the error path with the popup still open for another try.
 */
@RunWith(RobolectricTestRunner.class)
public class TipOffDialogTest {

    /** Taps send as a user does (AppStart.tap: shown with its words, the debounce waited out). */
    private static void submit(Activity host) {
        oms.mmc.fortunetelling.app.AppStart.tap(host.findViewById(R.id.vATvSubmit));
    }

    @Test
    public void emptyReportIsRefusedAndAFailedSendKeepsThePopupOpen() throws Exception {
        lingji.backend.BackendServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IARouteIMService im = ARouteServices.INSTANCE.getARouteServiceForIM();
        assertNotNull(im);

        im.showTipOffDialog(host, "chat", "teacher-1", "teacher-1");
        shadowOf(Looper.getMainLooper()).idle();

        EditText content = host.findViewById(R.id.vAEtContent);
        assertNotNull(content);
        submit(host);
        assertEquals(app.getString(R.string.service_tip_check_input_text), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        content.setText("   ");
        submit(host);
        assertEquals(app.getString(R.string.service_tip_check_input_text), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        content.setText("rude answers");
        submit(host);
        // Signed out, the back end refuses the report: its message is shown, not the success text.
        oms.mmc.fortunetelling.app.AppStart.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        // Still shown: the failed send did not close the popup.
        assertNotNull(host.findViewById(R.id.vATvSubmit));
    }
}
