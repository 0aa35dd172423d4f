package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The older "find my password" screen, opened by its intent: an empty address is refused at the field;
 * a typed one is sent to the account service, whose address the code names nowhere, so it ends in the
 * network tip. The service's answers: status 1 closes the screen 3 s after the "mail sent" tip, -36 says
 * the address is already being recovered.
 */
@RunWith(RobolectricTestRunner.class)
public class FindPassWordActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private FindPassWordActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        return AppStart.open(Robolectric.buildActivity(FindPassWordActivity.class,
                new Intent(app, FindPassWordActivity.class)));
    }

    @Test
    public void anEmptyAddressIsRefusedAndASentOneEndsInTheNetworkTip() {
        FindPassWordActivity screen = open();
        assertEquals(View.GONE, screen.getTopBarView().getVisibility());

        AppStart.tap(screen.findViewById(R.id.dramevex_findPW_ok_btn));
        EditText mail = screen.findViewById(R.id.dramevex_findPW_mail_eit);
        assertEquals("请输入邮箱或灵机号", ShadowToast.getTextOfLatestToast());
        assertEquals("请输入邮箱或灵机号", String.valueOf(mail.getError()));

        AppStart.type(mail, "someone@example.com");
        AppStart.tap(screen.findViewById(R.id.dramevex_findPW_ok_btn));
        for (int i = 0; i < 50 && !"网络异常，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("网络异常，请检查网络后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theServiceAnswersAreRead() {
        FindPassWordActivity screen = open();
        new FindPassWordCallback(screen).onSuccess("{\"status\":-36,\"msg\":\"\",\"content\":\"\"}");
        assertEquals("该邮箱已注册，是否找回密码？", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        new FindPassWordCallback(screen).onSuccess("{\"status\":1,\"msg\":\"ok\",\"content\":\"\"}");
        assertEquals(RuntimeEnvironment.getApplication().getString(
                R.string.talvavan_login_msg_send_email_find_mail_success), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(screen.isFinishing());
    }
}
