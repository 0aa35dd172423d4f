package oms.mmc.fortunetelling.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The email-check screen (opened by the score tasks with action "score_task"): the address it was
 * given is shown; an empty or malformed address stops with its notice; a valid one goes to the
 * account service, whose address the code names nowhere, so it ends in the network notice and the
 * request button works again. The unbind link hands the address to the unbind screen.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailCheckActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private EmailCheckActivity open(String email) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmailCheckActivity.class)
                .setAction("score_task").putExtra("KEY_EMAIL", email);
        return AppStart.open(Robolectric.buildActivity(EmailCheckActivity.class, intent));
    }

    private void request(EmailCheckActivity a, String email) {
        ((EditText) a.findViewById(R.id.dramevex_edit_request_email)).setText(email);
        AppStart.tap(a.findViewById(R.id.dramevex_email_request));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheGivenAddressAndChecksTheForm() throws Exception {
        EmailCheckActivity a = open("user@lingji.example");
        assertEquals("user@lingji.example", a.emailEdit.getText().toString());

        request(a, "  ");
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        request(a, "user@lingji");
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aValidAddressEndsInTheNetworkNoticeAndCanBeSentAgain() throws Exception {
        SignedIn.user("13800138306");
        EmailCheckActivity a = open("");
        request(a, "user@lingji.example");
        assertEquals("网络异常，请检查网络后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(a.requestButton.isClickable());
    }

    @Test
    public void theUnbindLinkOpensTheUnbindScreenWithTheAddress() throws Exception {
        EmailCheckActivity a = open("user@lingji.example");
        AppStart.tap(a.findViewById(R.id.dramevex_userinfo_unbind));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(UnBindEmailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("user@lingji.example", next.getStringExtra(UnBindEmailActivity.unbindEmailKey));
    }
}
