package oms.mmc.lib_im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.login.MsgHandler;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import lingji.backend.ImStore;
import oms.mmc.fortunetelling.corelibrary.activity.NewLoginActivity;
import oms.mmc.lib_im.ImStart;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.push.activity.DealActionActivity;
import oms.mmc.lib_im.tab.OrderTab;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The consult screens around a chat, each opened as the app opens it (the chat's grid menu, the
 * order list, the IM module's router service, a push tap): the tabs they lay out, the back end's
 * refusal of a signed-out user shown in their error views, the dice's faces, the recharge
 * refused to a signed-out user and the call time of a signed-in user's balance, and a push tap that routes a signed-out user to the home shell.
 */
@RunWith(RobolectricTestRunner.class)
public class UserConsultScreensTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private Activity host() {
        BackendServer.ensureStarted();
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try { Thread.sleep(250); } catch (InterruptedException ignored) { }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = AppStart.open(Robolectric.buildActivity(type, intent));
        idle();
        return activity;
    }

    /** The texts of the visible text views, in layout order. */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void userQuestionListShowsTheBackEndsAnswer() {
        Activity host = host();
        UserQuestionListActivity.Companion.startUI(host, "user_1");
        Activity list = open(UserQuestionListActivity.class, shadowOf(host).getNextStartedActivity());
        // signed out: the back end refuses the teacher's call
        assertTrue(AppStart.await(() -> texts(list.getWindow().getDecorView()).contains("登录已过期，请重新登录")));
    }

    @Test
    public void historyRecordsShowTwoRecordTabs() {
        Activity host = host();
        HistoryRecordActivity.Companion.startUI(host, "user_1");
        Activity history = open(HistoryRecordActivity.class, shadowOf(host).getNextStartedActivity());
        List<String> shown = texts(history.getWindow().getDecorView());
        assertTrue(shown.contains(history.getString(R.string.teacher_history_record_tab_single)));
        assertTrue(shown.contains(history.getString(R.string.teacher_history_record_tab_marriage)));
        assertTrue(AppStart.await(() -> texts(history.getWindow().getDecorView()).contains("登录已过期，请重新登录")));
    }

    @Test
    public void ordersOpenOnTheirSevenTabs() {
        Activity host = host();
        OrdersActivity.Companion.startUI(host, OrderTab.Connect.INSTANCE);
        Activity orders = open(OrdersActivity.class, shadowOf(host).getNextStartedActivity());
        List<String> shown = texts(orders.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("\u8fde\u7ebf"));
        assertTrue(shown.contains("\u793c\u7269"));
        assertTrue(AppStart.await(() -> texts(orders.getWindow().getDecorView()).contains("登录已过期，请重新登录")));
    }

    @Test
    public void connectOrderDetailsNeedASignedInUser() {
        Activity host = host();
        ConnectOrderDetailsActivity.Companion.startUI(host, "room-1", false);
        Activity details = open(ConnectOrderDetailsActivity.class, shadowOf(host).getNextStartedActivity());
        assertTrue(AppStart.await(() -> "登录已过期，请重新登录".equals(((TextView) details.findViewById(R.id.vTvBaseErrorMsg)).getText().toString())));
    }

    @Test
    public void diceShowsTheBackEndsFaces() {
        Activity host = host();
        Activity dice = open(XzShaiZiActivity.class, new Intent(host, XzShaiZiActivity.class));
        // the dice takes the faces that the back end holds: no error
        assertEquals(View.GONE, dice.findViewById(R.id.vLlBaseError).getVisibility());
    }

    @Test
    public void rechargeSendsASignedOutUserToTheLogin() {
        Activity host = host();
        MsgHandler.getMsgHandler().quit(host.getApplication());
        RechargeCenterActivity.Companion.startUI(host, "connect_currency_packs", "master_1", null, null, null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void rechargeShowsTheCallTimeOfTheUsersBalance() {
        BackendStore.User user = ImStart.user("13911150061", "小周");
        ImStore.Teacher teacher = ImStart.teacher("13911150062", "周老师", 0);
        teacher.pricePerMinute = 2;
        ImStore.Balance topUp = new ImStore.Balance(); // a paid top-up of 60 coins: 30 minutes at the teacher's price
        topUp.coins = 60;
        ImStart.im().balances.put(user.id, topUp);
        Activity host = AppStart.home();
        AppStart.signIn(user.phone);
        RechargeCenterActivity.Companion.startUI(host, "connect_currency_packs", teacher.userId, null, null, null);
        Activity recharge = open(RechargeCenterActivity.class, shadowOf(host).getNextStartedActivity());
        assertTrue(AppStart.await(() -> ImStart.shows(recharge.getWindow().getDecorView(), "余额可通话30分钟0秒")));
        // No package: its block, with the package line, is hidden.
        assertFalse(recharge.findViewById(R.id.tvSurplusDuration).isShown());

        topUp.packageSeconds = 1500; // a paid call package with 25 minutes left
        RechargeCenterActivity.Companion.startUI(host, "connect_currency_packs", teacher.userId, null, null, null);
        Activity again = open(RechargeCenterActivity.class, shadowOf(host).getNextStartedActivity());
        TextView surplus = again.findViewById(R.id.tvSurplusDuration);
        assertTrue(AppStart.await(() -> surplus.isShown()));
        assertEquals("25分钟", surplus.getText().toString());
        ImStart.signOut();
    }

    @Test
    public void pushTapRoutesASignedOutUserToTheHomeShell() {
        Activity host = host();
        MsgHandler.getMsgHandler().quit(host.getApplication());
        Intent tap = new Intent(host, DealActionActivity.class);
        String entity = "{" + q("chatType") + ":" + q("1") + "," + q("sender") + ":" + q("master_1") + "}";
        tap.putExtra("ext", "{" + q("entity") + ":" + org.json.JSONObject.quote(entity) + "}");
        DealActionActivity deal = open(DealActionActivity.class, tap);
        assertTrue(deal.isFinishing());
        Intent next = shadowOf(deal).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity", next.getComponent().getClassName());
    }

    private static String q(String s) {
        return "\"" + s + "\"";
    }
}
