package oms.mmc.app.chat_room.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import lingji.backend.BackendStore;
import lingji.backend.ImStore;
import oms.mmc.app.chat_room.R;
import oms.mmc.app.chat_room.dialog.ChatFreeAskOrderDialog;
import oms.mmc.app.chat_room.fragment.ChatFreeOrderFragment;
import oms.mmc.app.chat_room.fragment.ChatMasterMainFragment;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;
import oms.mmc.lib_im.ImStart;

/**
 * A free question (自由问), from the master hall's quick-ask card, for a signed-in user: the form
 * refuses an ask without a name, then without a birthday; filled in, the question of a type of the
 * back end's catalogue goes to a master at the master's price, which orders it and opens the pay
 * screen (the order stays unpaid); once its order is paid the ask is in the user's free-ask orders.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFreeAskUserInfoActivityTest {

    @After
    public void tearDown() {
        AppStart.close();
        ImStart.signOut();
    }

    /** Taps as a user does (AppStart.tap), then lets the back end's answers arrive. */
    private static void tap(android.view.View button) {
        AppStart.tap(button);
        ImStart.settle();
    }

    /** The first view of that type under root. */
    private static <T> T findIn(android.view.View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = findIn(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aFreeQuestionGoesThroughToItsList() throws Exception {
        ImStore.AskType type = ImStart.im().addAskType("事业", "19.9", "我适合换工作吗");
        ImStore.Teacher master = ImStart.teacher("13911170001", "孙老师", 0);
        master.askPrice = "29.9";
        BackendStore.User user = ImStart.user("13911170002", "小赵");
        SuperMainActivity home = AppStart.home();
        ImStart.signIn(user);
        ActivityController<FragmentActivity> hostController = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = hostController.get();
        ChatMasterMainFragment hall = new ChatMasterMainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hall).commitNow();
        AppStart.tap(hall.requireView().findViewById(R.id.vClFreeAsk));
        ChatFreeAskUserInfoActivity form = AppStart.open(Robolectric.buildActivity(ChatFreeAskUserInfoActivity.class,
                ImStart.started(host, ChatFreeAskUserInfoActivity.class)));

        tap(form.findViewById(R.id.vStvAskNow));
        assertEquals(form.getString(R.string.chatHindUserNameInput), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.vEtName)).setText("李四");
        tap(form.findViewById(R.id.vStvAskNow));
        assertEquals(form.getString(R.string.chatHindUserBirthdayInput), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());

        // The birthday and area pickers hand back their choice: the birthday's picker pops up, its wheels turned to
        // the date, and is confirmed; the area's picker is confirmed on the place it offers.
        tap(form.findViewById(R.id.vTvBirthday));
        android.widget.PopupWindow birthday = shadowOf(form.getApplication()).getLatestPopupWindow();
        assertTrue(birthday.isShowing());
        oms.mmc.widget.LunarDateTimeView wheels = findIn(birthday.getContentView(), oms.mmc.widget.LunarDateTimeView.class);
        wheels.updateDate(0, 1990, 5, 1, 8);
        tap(wheels.findViewById(R.id.lunar_date_confirm_btn));
        tap(form.findViewById(R.id.vTvLocation));
        android.app.Dialog area = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(AppStart.await(() -> area != null && area.isShowing()));
        tap(area.findViewById(R.id.vTvConfirm));
        tap(form.findViewById(R.id.vStvAskNow));
        ChatFreeAskInputActivity input = AppStart.open(Robolectric.buildActivity(ChatFreeAskInputActivity.class,
                ImStart.started(form, ChatFreeAskInputActivity.class)));
        RecyclerView prompts = input.findViewById(R.id.vRvQuestion);
        assertTrue(AppStart.await(() -> prompts.getAdapter().getItemCount() == type.prompts.size()));
        ((EditText) input.findViewById(R.id.vEtQuestion)).setText("我适合换工作吗");
        tap(input.findViewById(R.id.vStvAskNow));

        ChatFreeAskListActivity masters = AppStart.open(Robolectric.buildActivity(ChatFreeAskListActivity.class,
                ImStart.started(input, ChatFreeAskListActivity.class)));
        RecyclerView list = masters.findViewById(R.id.vRvFreeAskList);
        assertTrue(AppStart.await(() -> list.getAdapter().getItemCount() > 1));
        tap(ImStart.laidOutRow(list, 1)); // row 0 is the platform's own dispatch
        tap(masters.findViewById(R.id.vStvAskNow));
        ChatFreeAskOrderDialog order = null;
        for (Fragment f : masters.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatFreeAskOrderDialog) order = (ChatFreeAskOrderDialog) f;
        }
        tap(order.requireView().findViewById(R.id.vStvPayNow));
        assertTrue(AppStart.await(() -> !ImStart.im().asks.isEmpty()
                && ImStart.im().asks.values().stream().anyMatch(a -> a.userId.equals(user.id))));
        ImStore.Ask ask = ImStart.im().asks.values().stream().filter(a -> a.userId.equals(user.id)).findFirst().get();
        assertEquals(master.userId, ask.teacherId);
        BackendStore.Order payOrder = ImStart.backend().store().orders.get(ask.orderId);
        assertEquals(29.9f, payOrder.amount, 0.001f);
        assertEquals(0, payOrder.status);

        // Paid (the pay's answer, here the test's own call), the ask is in the user's free-ask orders.
        payOrder.status = 1;
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_MASTER_ASK_ORDER, null);
        ChatOrderActivity orders = AppStart.open(Robolectric.buildActivity(ChatOrderActivity.class,
                ImStart.started(home, ChatOrderActivity.class)));
        ChatFreeOrderFragment[] free = {null};
        assertTrue(AppStart.await(() -> {
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                if (f instanceof ChatFreeOrderFragment) free[0] = (ChatFreeOrderFragment) f;
            }
            return free[0] != null && free[0].getView() != null
                    && ((RecyclerView) free[0].requireView().findViewById(R.id.vRvOrderList)).getAdapter().getItemCount() == 1;
        }));
        assertNotNull(AppStart.shown(ImStart.laidOutRow(free[0].requireView().findViewById(R.id.vRvOrderList), 0), "我适合换工作吗"));
        hostController.pause().stop().destroy();
    }
}
