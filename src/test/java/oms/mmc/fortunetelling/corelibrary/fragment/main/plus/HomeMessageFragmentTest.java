package oms.mmc.fortunetelling.corelibrary.fragment.main.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;


import androidx.recyclerview.widget.RecyclerView;

import app.databinding5.InformationMessageBinding2;
import app.login.MsgHandler;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import lingji.backend.BackendStore;
import lingji.backend.ImStore;
import oms.mmc.lib_im.ImStart;
import lingji.backend.BackendServer;
import lingji.backend.ShopStore;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.InformationMessageActivity;
import oms.mmc.fortunetelling.corelibrary.activity.UserSystemMessageActivity;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The messages tab's notice screens, opened from its rows: the notices (消息通知) list the back end's notices, newest
 * first again after a pull, the system messages (系统消息) the messages the back end holds for the signed-in user; the
 * messages tab's count of what is unread.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMessageFragmentTest {

    private final ShopStore shop = BackendServer.ensureStarted().shop().store();

    @After
    public void closeScreens() {
        AppStart.close();
        ImStart.signOut();
        shop.notices.clear();
        shop.userMessages.clear();
    }

    /** The row of the messages tab that shows text under the view id, clicked. */
    private static Intent open(SuperMainActivity main, Fragment tab, int id, String text) {
        View[] row = {null};
        assertTrue("no row " + text, AppStart.await(() -> {
            // the frames that lay out the tab's list
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            row[0] = find(tab.requireView(), id, text);
            return row[0] != null;
        }));
        while (!row[0].hasOnClickListeners()) row[0] = (View) row[0].getParent(); // the row's tap target
        AppStart.tap(row[0]);
        return shadowOf(main).getNextStartedActivity();
    }

    private static View find(View v, int id, String text) {
        if (v.getId() == id && v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list's first row as laid out, with a size, showing text. */
    private static boolean firstRowShows(RecyclerView list, String text) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        return list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0 && ImStart.shows(list.getChildAt(0), text);
    }

    /** The home shell's bottom tab of the messages (the third). */
    private static TabLayout tabs(SuperMainActivity main) {
        ViewGroup root = main.findViewById(R.id.root_layout);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.tab_layout) return (TabLayout) root.getChildAt(i);
        }
        return null;
    }

    /**
     * Messages that came while the user was away, a master's chat message and the platform's message to the user,
     * show as the count on the messages tab once the user signs in.
     */
    @Test
    public void messagesWhileAwayShowOnTheMessagesTabAfterSignIn() {
        ImStore.Teacher master = ImStart.teacher("13800138074", "Li", 0);
        BackendStore.User user = ImStart.user("13800138075", "小孙");
        SuperMainActivity away = AppStart.home();
        ImStart.signIn(ImStart.userOf(master));
        ImStart.started(away, oms.mmc.lib_im.activity.TeacherHomeActivity.class); // the home shell turned to the workbench
        oms.mmc.lib_im.TIMManager.INSTANCE.sendMessage(
                com.tencent.imsdk.v2.V2TIMManager.getMessageManager().createTextMessage("你好"), user.id, null);
        AppStart.close();
        ImStart.signOut();
        shop.addUserMessage(user.id, "order", "订单已完成", "");

        SuperMainActivity main = AppStart.home();
        ImStart.signIn(user);
        TextView badge = tabs(main).getTabAt(2).getCustomView().findViewById(R.id.tab_message_view);
        assertTrue("no badge", AppStart.await(() -> badge.isShown() && "2".contentEquals(badge.getText())));
    }

    @Test
    public void theNoticeScreensListWhatTheBackEndHolds() {
        SuperMainActivity main = AppStart.home();
        AppStart.signIn("13800138071");
        shop.addNotice("维护通知", "");
        ShopStore.UserMessage message = shop.addUserMessage(MsgHandler.getMsgHandler().getUserId(), "order", "订单已完成", "");
        ShopStore.UserMessage others = shop.addUserMessage("someone-else", "order", "别人的消息", "");
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start opened is not the tab's
        }
        AppStart.tap(tabs(main).getTabAt(2).view);
        Fragment[] tab = {null};
        assertTrue(AppStart.await(() -> (tab[0] = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeMessageFragment && f.getView() != null).findFirst().orElse(null)) != null));

        Intent notices = open(main, tab[0], R.id.vATvTitle, "消息通知");
        assertEquals(InformationMessageActivity.class.getName(), notices.getComponent().getClassName());
        InformationMessageActivity noticeScreen = AppStart.open(Robolectric.buildActivity(InformationMessageActivity.class, notices));
        RecyclerView noticeList = ((InformationMessageBinding2) noticeScreen.getViewBinding()).recyclerView;
        assertTrue("no notices", AppStart.await(() -> firstRowShows(noticeList, "维护通知")));
        assertTrue(noticeList.getChildAt(0).getHeight() < noticeList.getHeight()); // a row, not the whole list
        // a notice posted later comes first after a pull
        shop.addNotice("新版本上线", "");
        SmartRefreshLayout pull = ((InformationMessageBinding2) noticeScreen.getViewBinding()).vSmartRefresh;
        pull.autoRefresh(0);
        assertTrue("the pull did not redraw", AppStart.await(() -> firstRowShows(noticeList, "新版本上线")));
        assertTrue(ImStart.shows(noticeList.getChildAt(1), "维护通知"));
        // opening the notices reads them all (/platform/message/read/all): the user's messages, not another's
        assertTrue(AppStart.await(() -> "1".equals(message.status)));
        assertEquals("0", others.status);

        Intent system = open(main, tab[0], R.id.vATvName, "系统消息");
        assertEquals(UserSystemMessageActivity.class.getName(), system.getComponent().getClassName());
        UserSystemMessageActivity systemScreen = AppStart.open(Robolectric.buildActivity(UserSystemMessageActivity.class, system));
        // the user's message, laid out as a row of its own in the screen's list, and not another's
        View systemWindow = systemScreen.getWindow().getDecorView();
        TextView[] title = {null};
        assertTrue("no system messages", AppStart.await(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return (title[0] = AppStart.shown(systemWindow, "订单已完成")) != null;
        }));
        View row = title[0];
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView systemList = (RecyclerView) row.getParent();
        assertEquals(1, systemList.getChildCount());
        assertTrue("the message row fills the list", row.getHeight() != systemList.getHeight());
        assertEquals(null, AppStart.shown(systemWindow, "别人的消息"));
    }
}
