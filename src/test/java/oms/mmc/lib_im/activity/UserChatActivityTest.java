package oms.mmc.lib_im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;


import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.databinding4.ConversationFragmentBinding;
import app.databinding4.ImFragmentChatBinding;
import app.databinding4.UserChatActivityBinding;
import lingji.backend.BackendStore;
import lingji.backend.ImStore;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;
import oms.mmc.lib_im.ImStart;
import oms.mmc.lib_im.fragment.IMChatFragment;
import oms.mmc.lib_im.fragment.TeacherConversationFragment;

/**
 * The user's chat with a master, opened as the other modules open it (the IM module's
 * goToUserChat), both signed in by the app's login: a typed text goes through the IM to the
 * master, whose workbench lists the conversation and whose answer is in the user's chat when it
 * opens again; the user may send only the master's allowance, and following the master (the
 * chat's follow button) adds the more it gives; a blank input has no send button; a record sent
 * through the platform's message is kept with the master and comes back into the chat by the IM.
 * A sent text is a row of the chat's list; the add button shows the grid menu's panel. The gift button opens the
 * operator's gifts, and a gift opens its pay (a 自定义 one at the amount typed); the call float reads the master's price.
 */
@RunWith(RobolectricTestRunner.class)
public class UserChatActivityTest {

    /**
     * The text rows the chat's list lays out, top to bottom, each as its writer and its words: words in the viewer's own
     * bubble are self's, words in the other side's bubble are other's.
     */
    private static List<String> texts(IMChatFragment chat, String self, String other) {
        android.view.ViewGroup list = ((ImFragmentChatBinding) chat.viewBinding).vAutoRv;
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) if (seen(list.getChildAt(i))) rows.add(list.getChildAt(i));
        rows.sort(java.util.Comparator.comparingInt(r -> { int[] at = new int[2]; r.getLocationInWindow(at); return at[1]; }));
        List<String> out = new ArrayList<>();
        for (View row : rows) {
            if (!(androidx.databinding.DataBindingUtil.getBinding(row) instanceof app.databinding4.TextMessageBinding)) continue;
            app.databinding4.TextMessageBinding m = androidx.databinding.DataBindingUtil.getBinding(row);
            if (seen(m.vATvMessageSelf) && m.vATvMessageSelf.length() > 0) out.add(self + ":" + m.vATvMessageSelf.getText());
            else if (seen(m.vATvMessageUser) && m.vATvMessageUser.length() > 0) out.add(other + ":" + m.vATvMessageUser.getText());
        }
        return out;
    }

    /** Whether the view is shown, laid out with a size (read without scrolling its list). */
    private static boolean seen(View v) {
        return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0;
    }

    /** Pulls the chat's list down as a finger does, to the window's foot, which loads its history. */
    private static void pullDown(IMChatFragment chat) {
        View list = ((ImFragmentChatBinding) chat.viewBinding).vAutoRv;
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float from = list.getHeight() * 0.3f; // below the user chat's folded intro
        ImStart.swipeFrom(list, list.getWidth() / 2f, from, 0, list.getRootView().getHeight() - at[1] - from - 1);
    }

    @After
    public void tearDown() {
        AppStart.close();
        ImStart.signOut();
    }

    @Test
    public void recordSentInTheChatIsKeptWithTheMasterAndShownInTheChat() {
        ImStore.Teacher master = ImStart.teacher("13911286541", "盘老师", 5);
        BackendStore.User user = ImStart.user("13911286542", "小盘");
        SuperMainActivity home = AppStart.home();
        ImStart.signIn(user);
        boolean[] saved = {false}; // the person the user keeps in the app's records
        oms.mmc.centerservice.manage.LJUserManage.INSTANCE.savePersonInfo(home, "小盘", "male", "no", "19900101080000", "no", (ok, r) -> {
            saved[0] = ok;
            return kotlin.Unit.INSTANCE;
        });
        assertTrue(AppStart.await(() -> saved[0]));
        ActivityController<UserChatActivity> chat = ImStart.chat(home, master.userId);
        IMChatFragment fragment = ImStart.chatFragment(chat.get());
        // The quick menu's 发送单人信息 (the teacher's intro, which covers it, folded away) opens the records to pick from.
        AppStart.tap(chat.get().getViewBinding().vFlFold);
        AppStart.tap(AppStart.shown(((ImFragmentChatBinding) fragment.viewBinding).vRvMenu, "发送单人信息"));
        org.robolectric.shadows.ShadowActivity.IntentForResult picking = shadowOf(chat.get()).getNextStartedActivityForResult();
        assertEquals(oms.mmc.liba_bzpp.activity.BzAskRecordActivity.class.getName(), picking.intent.getComponent().getClassName());
        Activity records = AppStart.open(Robolectric.buildActivity(oms.mmc.liba_bzpp.activity.BzAskRecordActivity.class, picking.intent));
        android.widget.TextView[] person = {null};
        assertTrue(AppStart.await(() -> (person[0] = AppStart.shown(records.getWindow().getDecorView(), "小盘")) != null));
        AppStart.tap(person[0]);
        assertTrue(records.isFinishing());
        shadowOf(chat.get()).receiveResult(picking.intent, shadowOf(records).getResultCode(), shadowOf(records).getResultIntent());
        // The record (the person's name, birthday and sex) is kept with the master.
        assertTrue(AppStart.await(() -> ImStart.im().chatMessages.stream().anyMatch(m -> {
            if (!(m[0].equals(master.userId) && m[1].equals(user.id) && m[3].equals("7"))) return false;
            com.google.gson.JsonObject record = com.google.gson.JsonParser.parseString(m[5]).getAsJsonObject();
            return "小盘".equals(record.get("name").getAsString()) && "19900101080000".equals(record.get("birthday").getAsString())
                    && "male".equals(record.get("gender").getAsString());
        })));
        // The IM brings it back into the chat as the record card from the user to the master: a row of the chat's list,
        // the card showing the person's name and birthday.
        android.view.ViewGroup rows = ((ImFragmentChatBinding) fragment.viewBinding).vAutoRv;
        View[] card = {null};
        assertTrue(AppStart.await(() -> (card[0] = ImStart.laidOutRow(rows, "小盘")) != null));
        assertTrue(ImStart.shows(card[0], "1990年1月1日8时"));
        chat.pause().stop().destroy();
    }

    @Test
    public void textGoesToTheMasterAndTheAnswerComesBack() {
        ImStore.Teacher master = ImStart.teacher("13911130001", "林老师", 5);
        BackendStore.User user = ImStart.user("13911130002", "小李");
        SuperMainActivity home = AppStart.home();
        ImStart.signIn(user);
        ActivityController<UserChatActivity> chat = ImStart.chat(home, master.userId);
        ImStart.type(chat.get(), "hello master");
        AppStart.await(() -> !texts(ImStart.chatFragment(chat.get()), user.id, master.userId).isEmpty());
        assertEquals(List.of(user.id + ":hello master"), texts(ImStart.chatFragment(chat.get()), user.id, master.userId));
        chat.pause().stop().destroy();

        // The master signs in: the workbench lists the user's conversation, whose chat shows the text.
        ImStart.signIn(ImStart.userOf(master));
        ActivityController<TeacherHomeActivity> workbench = ImStart.workbench(home);
        TeacherConversationFragment conversations = null;
        for (androidx.fragment.app.Fragment f : workbench.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof TeacherConversationFragment) conversations = (TeacherConversationFragment) f;
        }
        TeacherConversationFragment tab = conversations;
        assertTrue(AppStart.await(() -> tab.getConversationVm().getItemData(1) != null));
        assertEquals(user.id, tab.getConversationVm().getItemData(1).getConversation().getUserID());
        View row = ImStart.laidOutRow(((ConversationFragmentBinding) tab.viewBinding).swipeRecyclerView, 1);
        // A row with a swipe menu holds the bound row in its content, where the finger lands.
        View swiped = row.findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_content);
        AppStart.tap(swiped instanceof android.view.ViewGroup && ((android.view.ViewGroup) swiped).getChildCount() > 0
                ? ((android.view.ViewGroup) swiped).getChildAt(0) : row);
        ActivityController<TeacherChatActivity> answer = Robolectric.buildActivity(TeacherChatActivity.class,
                ImStart.started(workbench.get(), TeacherChatActivity.class)).setup();
        IMChatFragment masterChat = ImStart.chatFragment(answer.get());
        pullDown(masterChat); // the chat's history
        assertTrue(AppStart.await(() -> texts(masterChat, master.userId, user.id).contains(user.id + ":hello master")));
        ImStart.type(answer.get(), "welcome");
        answer.pause().stop().destroy();
        workbench.pause().stop().destroy();

        // Back as the user, the chat's history (its pull-down) holds both, oldest first.
        ImStart.signIn(user);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityController<UserChatActivity> again = ImStart.chat(host, master.userId);
        IMChatFragment reopened = ImStart.chatFragment(again.get());
        AppStart.tap(again.get().getViewBinding().vFlFold); // the teacher's intro, which covers the list, folded away
        pullDown(reopened);
        assertTrue(AppStart.await(() -> texts(reopened, user.id, master.userId).size() == 2));
        assertEquals(List.of(user.id + ":hello master", master.userId + ":welcome"), texts(reopened, user.id, master.userId));
        again.pause().stop().destroy();
    }

    /** A sent text is a row laid out in the chat's list; the grid menu's panel shows once the add button is tapped. */
    @Test
    public void sentTextIsARowOfTheListAndTheAddButtonShowsTheMenuPanel() {
        ImStore.Teacher master = ImStart.teacher("13911130005", "何老师", 5);
        BackendStore.User user = ImStart.user("13911130006", "小何");
        SuperMainActivity home = AppStart.home();
        ImStart.signIn(user);
        UserChatActivity chat = AppStart.keep(ImStart.chat(home, master.userId)).get();
        ImStart.type(chat, "hello row");
        ImFragmentChatBinding b = (ImFragmentChatBinding) ImStart.chatFragment(chat).viewBinding;
        assertTrue(AppStart.await(() -> b.vAutoRv.getChildCount() > 0 && b.vAutoRv.getChildAt(0).getWidth() > 0
                && b.vAutoRv.getChildAt(0).getHeight() > 0 && ImStart.shows(b.vAutoRv.getChildAt(0), "hello row")));
        // The text stands in one's own block (shown), and the other side's block is not shown.
        app.databinding4.ItemTextMessageBinding sent = androidx.databinding.DataBindingUtil.getBinding(b.vAutoRv.getChildAt(0));
        assertTrue(sent.selfLayout.isShown() && ImStart.shows(sent.selfLayout, "hello row") && !sent.userLayout.isShown());
        // the input row's controls shown lie side by side inside the window
        View[] row = {b.vAIvVoice, b.vAEtInput, b.vAIvAdd, b.vAIvGift};
        int right = 0;
        for (View control : row) {
            assertTrue(control + " is not on the screen", AppStart.onScreen(control));
            int[] at = new int[2];
            control.getLocationInWindow(at);
            assertTrue(control + " lies on the control before it", at[0] >= right);
            right = at[0] + control.getWidth();
        }
        assertTrue(right <= b.getRoot().getRootView().getWidth());
        android.widget.ImageView call = chat.getViewBinding().vAIvCallBg; // the call float's picture
        assertTrue(AppStart.onScreen(call) && call.getDrawable() != null);
        View pages = chat.findViewById(oms.mmc.lib_im.R.id.viewPager2);
        assertFalse(pages.isShown());
        AppStart.tap(b.vAIvAdd);
        assertTrue(AppStart.await(() -> pages.isShown() && pages.getHeight() > 0));
        // The panel lifts the input under the teacher's intro, which the chat opens unfolded: its arrow folds it away.
        AppStart.tap(chat.getViewBinding().vFlFold);
        AppStart.tap(b.vAEtInput);
        assertFalse(pages.isShown());
        // Three lines typed, the edit button opens the edit popup, whose collapse control shows its art and closes it.
        AppStart.type(b.vAEtInput, "1\n2\n3");
        AppStart.tap(b.vAIvShowEdit);
        android.widget.ImageView[] collapse = {null};
        assertTrue(AppStart.await(() -> (collapse[0] = chat.findViewById(oms.mmc.lib_im.R.id.vAIvShowEdit)) != null && AppStart.onScreen(collapse[0])));
        assertTrue(collapse[0].getDrawable() != null);
        AppStart.tap(collapse[0]);
        assertTrue(AppStart.await(() -> !collapse[0].isShown()));
    }

    /** The chat's gift button opens the operator's gifts; a gift tapped opens its pay, whose order holds its product at its price. */
    @Test
    public void theGiftButtonOpensTheStoredGiftsAndAGiftOpensItsPay() {
        BackendStore store = ImStart.backend().store();
        BackendStore.Product product = store.addProduct("gift_rose_20", "玫瑰", 20f, "gift"); // the operator's pay catalogue
        com.google.gson.JsonObject gift = new com.google.gson.JsonObject(); // and its gifts
        gift.addProperty("id", "rose");
        gift.addProperty("gift_name", "玫瑰");
        gift.addProperty("gift_price", "20");
        gift.addProperty("gift_type", "1");
        gift.addProperty("product_id", product.id);
        ImStart.im().gifts.add(gift);
        try {
            ImStore.Teacher master = ImStart.teacher("13911130007", "礼老师", 5);
            BackendStore.User user = ImStart.user("13911130008", "小礼");
            SuperMainActivity home = AppStart.home();
            ImStart.signIn(user);
            UserChatActivity chat = AppStart.keep(ImStart.chat(home, master.userId)).get();
            AppStart.tap(((ImFragmentChatBinding) ImStart.chatFragment(chat).viewBinding).vAIvGift);
            android.widget.TextView[] name = {null};
            assertTrue("no gift shown", AppStart.await(() -> (name[0] = AppStart.shown(chat.getWindow().getDecorView(), "玫瑰")) != null));
            AppStart.tap((View) name[0].getParent()); // the gift's row
            oms.mmc.centerservice.manage.pay.PayActivity entry = AppStart.open(Robolectric.buildActivity(
                    oms.mmc.centerservice.manage.pay.PayActivity.class, ImStart.started(chat, oms.mmc.centerservice.manage.pay.PayActivity.class)));
            com.talvavan.pay.PayActivity pay = AppStart.open(Robolectric.buildActivity(com.talvavan.pay.PayActivity.class,
                    shadowOf(entry).getNextStartedActivityForResult().intent));
            com.talvavan.pay.PayFragment page = (com.talvavan.pay.PayFragment) pay.getSupportFragmentManager().getFragments().get(0);
            com.talvavan.pay.PayFragmentTest.pickChannel(page, "支付宝");
            AppStart.tap(page.confirmButton);
            assertTrue(AppStart.await(() -> page.orderModel != null));
            BackendStore.Order order = store.orders.get(page.orderModel.getOrderId());
            assertEquals(user.id, order.userId);
            assertEquals(product.id, order.products.get(0).id);
            assertEquals(20f, order.amount, 0.001f);
        } finally {
            store.products.remove(product.id);
            ImStart.im().gifts.remove(gift);
        }
    }


    /**
     * The call float reads the teacher's price; the gift sheet has its title, a gift's row its picture, name and price
     * inside the window; a 自定义 gift asks its amount, one above its most is refused, and the pay holds the amount typed.
     */
    @Test
    public void aCustomGiftPaysTheAmountTypedWithinItsRangeAndTheCallFloatReadsThePrice() throws Exception {
        BackendStore store = ImStart.backend().store();
        BackendStore.Product product = store.addProduct("gift_heart_1", "心意", 1f, "gift");
        com.google.gson.JsonObject gift = new com.google.gson.JsonObject();
        gift.addProperty("id", "heart");
        gift.addProperty("gift_name", "心意");
        gift.addProperty("gift_type", "2");
        gift.addProperty("min_amount", "5");
        gift.addProperty("max_amount", "100");
        gift.addProperty("product_id", product.id);
        gift.addProperty("icon", oms.mmc.fortunetelling.pray.qifutai.activity.BuddhaActivityTest.picture(300, 600));
        ImStart.im().gifts.add(gift);
        try {
            ImStore.Teacher master = ImStart.teacher("13911130957", "心老师", 5);
            master.pricePerMinute = 3.5;
            BackendStore.User user = ImStart.user("13911130958", "小心");
            SuperMainActivity home = AppStart.home();
            ImStart.signIn(user);
            UserChatActivity chat = AppStart.keep(ImStart.chat(home, master.userId)).get();
            View window = chat.getWindow().getDecorView();
            assertTrue(AppStart.await(() -> AppStart.shown(window, "3.5元/分钟") != null));
            AppStart.tap(((ImFragmentChatBinding) ImStart.chatFragment(chat).viewBinding).vAIvGift);
            android.widget.TextView[] name = {null};
            assertTrue("no gift shown", AppStart.await(() -> (name[0] = AppStart.shown(window, "心意")) != null));
            assertTrue(AppStart.shown(window, "送礼物") != null); // the sheet's title
            View row = (View) name[0].getParent();
            assertTrue(AppStart.shown(row, "自定义") != null && AppStart.onScreen(row.findViewById(oms.mmc.lib_im.R.id.img_view)));
            AppStart.tap(row);
            android.widget.EditText[] amount = {null};
            assertTrue("no amount asked", AppStart.await(() -> (amount[0] = window.findViewById(oms.mmc.lib_im.R.id.num_view)) != null
                    && AppStart.onScreen(amount[0])));
            assertEquals("请输入打赏金额（最低5元）", String.valueOf(amount[0].getHint()));
            AppStart.type(amount[0], "200");
            AppStart.tap(AppStart.shown((View) amount[0].getParent(), "确定"));
            assertEquals("打赏金额超出上限", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertTrue(AppStart.onScreen(amount[0]));
            AppStart.type(amount[0], "8");
            AppStart.tap(AppStart.shown((View) amount[0].getParent(), "确定"));
            oms.mmc.centerservice.manage.pay.PayActivity entry = AppStart.open(Robolectric.buildActivity(
                    oms.mmc.centerservice.manage.pay.PayActivity.class, ImStart.started(chat, oms.mmc.centerservice.manage.pay.PayActivity.class)));
            com.talvavan.pay.PayActivity pay = AppStart.open(Robolectric.buildActivity(com.talvavan.pay.PayActivity.class,
                    shadowOf(entry).getNextStartedActivityForResult().intent));
            com.talvavan.pay.PayFragment page = (com.talvavan.pay.PayFragment) pay.getSupportFragmentManager().getFragments().get(0);
            com.talvavan.pay.PayFragmentTest.pickChannel(page, "支付宝");
            AppStart.tap(page.confirmButton);
            assertTrue(AppStart.await(() -> page.orderModel != null));
            BackendStore.Order order = store.orders.get(page.orderModel.getOrderId());
            assertEquals(product.id, order.products.get(0).id);
            assertEquals(8f, order.amount, 0.001f);
        } finally {
            store.products.remove(product.id);
            ImStart.im().gifts.remove(gift);
        }
    }

    @Test
    public void followingTheMasterAddsItsMessagesAndABlankInputHasNoSendButton() {
        ImStore.Teacher master = ImStart.teacher("13911130003", "郑老师", 1);
        master.followMessages = 2;
        BackendStore.User user = ImStart.user("13911130004", "小周");
        SuperMainActivity home = AppStart.home();
        ImStart.signIn(user);
        ActivityController<UserChatActivity> chat = ImStart.chat(home, master.userId);
        UserChatActivity screen = chat.get();
        ImStart.type(screen, "first");
        // the allowance shown: none left, two more after following
        View root = screen.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> AppStart.shown(root, "您可以发0条私信，关注后可以再发2条") != null));

        UserChatActivityBinding binding = screen.getViewBinding();
        assertEquals(View.VISIBLE, binding.vATvTeacherCare.getVisibility());
        AppStart.tap(binding.vATvTeacherCare);
        // followed: the follow button goes, and the allowance shown is the two more
        assertTrue(AppStart.await(() -> !binding.vATvTeacherCare.isShown()));
        assertTrue(ImStart.backend().store().followersOf(master.userId).contains(user.id));
        assertTrue(AppStart.await(() -> AppStart.shown(root, "今天您可以向TA发送2条私信") != null));

        ImFragmentChatBinding input = (ImFragmentChatBinding) ImStart.chatFragment(screen).viewBinding;
        input.vAEtInput.setText("   ");
        ImStart.settle();
        assertEquals(View.GONE, input.vATvSend.getVisibility());
        chat.pause().stop().destroy();

        // Opened again, the chat reads the follow back from the back end.
        ActivityController<UserChatActivity> again = ImStart.chat(home, master.userId);
        assertTrue(AppStart.await(() -> AppStart.onScreen(again.get().getViewBinding().vATvFollowMsg) && !again.get().getViewBinding().vATvTeacherCare.isShown()));
        again.pause().stop().destroy();
    }
}
