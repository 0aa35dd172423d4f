package oms.mmc.lib_im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.databinding4.ImFragmentChatBinding;
import com.talvavan.pay.PayActivity;
import com.talvavan.pay.PayFragment;
import lingji.backend.BackendStore;
import lingji.backend.ImStore;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.lib_im.ImStart;
import oms.mmc.lib_im.R;

/**
 * A teacher's 发送 in 推荐服务 (the teacher chat's quick menu): the package of the operator's catalogue reaches the user
 * as the chat's recommendation card, which shows the package's name and its pay label; the user's tap on the card opens
 * its pay, whose order holds the package's product at its price. A gift whose price the teacher sets takes no price
 * above its own; a gift sent shows its picture, name, description and price inside both chats.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherRecommendSendTest {

    @After
    public void tearDown() {
        AppStart.close();
        ImStart.signOut();
    }

    @Test
    public void aSentPackageReachesTheUsersChatAsACardThatOpensItsPay() {
        BackendStore store = ImStart.backend().store();
        BackendStore.Product product = store.addProduct("adjust_pack_88", "疏肝调理套餐", 88f, "tuwen"); // the operator's pay catalogue
        com.google.gson.JsonObject adjust = new com.google.gson.JsonObject(); // and the recommend catalogue
        adjust.addProperty("name", "疏肝调理套餐");
        adjust.addProperty("productId", product.id);
        adjust.addProperty("amount", "88");
        adjust.addProperty("description", "");
        adjust.add("img", new com.google.gson.JsonArray());
        adjust.add("video", new com.google.gson.JsonArray());
        com.google.gson.JsonObject other = adjust.deepCopy(); // another package of the tab, listed first
        other.addProperty("name", "调理套餐");
        other.addProperty("productId", "");
        ImStart.im().addRecommendPackage("adjust", other);
        ImStart.im().addRecommendPackage("adjust", adjust);
        try {
            ImStore.Teacher teacher = ImStart.teacher("13911414721", "宋老师", 5);
            BackendStore.User user = ImStart.user("13911414722", "小宋");
            TeacherRecommendPackageActivity packages = packages(teacher, user);
            RecyclerView tabs = packages.findViewById(R.id.rvTabs);
            assertTrue(AppStart.await(() -> ImStart.laidOutRow(tabs, "调理") != null));
            AppStart.tap(ImStart.laidOutRow(tabs, "调理"));
            View[] row = {null};
            assertTrue("no package row shown", AppStart.await(() -> {
                if ((row[0] = shownRow(packages.getWindow().getDecorView(), "疏肝调理套餐")) != null) return true;
                View first = shownRow(packages.getWindow().getDecorView(), "调理套餐");
                if (first != null) ImStart.swipe((View) first.getParent(), 0, -((View) first.getParent()).getHeight() / 2f); // on down the list
                return false;
            }));
            AppStart.tap(row[0].findViewById(R.id.btnSend)); // 发送
            assertTrue("the send failed", AppStart.await(packages::isFinishing));
            assertEquals(packages.getString(R.string.service_send_success), ShadowToast.getTextOfLatestToast());
            AppStart.close();

            // The user's chat with the teacher holds the card, which shows the package; a tap opens its pay.
            ImStart.signIn(user);
            UserChatActivity userChat = AppStart.keep(ImStart.chat(Robolectric.buildActivity(Activity.class).setup().get(), teacher.userId)).get();
            AppStart.tap(userChat.getViewBinding().vFlFold); // the teacher's intro, which covers the list, folded away
            RecyclerView list = ((ImFragmentChatBinding) ImStart.chatFragment(userChat).viewBinding).vAutoRv;
            View[] card = {null};
            int[] tries = {0};
            boolean found = AppStart.await(() -> {
                card[0] = null;
                for (int i = 0; i < list.getChildCount(); i++) {
                    View c = list.getChildAt(i).findViewById(R.id.user_layout);
                    if (c != null && AppStart.shown(c, "疏肝调理套餐") != null) card[0] = c;
                }
                if (card[0] == null && ++tries[0] % 20 == 0) pullDown(list); // the chat's history
                return card[0] != null;
            });
            assertTrue("the chat shows no card of the package", found);
            assertNotNull("the card shows no pay label", AppStart.shown(card[0], userChat.getString(R.string.chatPayNow)));
            AppStart.tap(card[0]);
            oms.mmc.centerservice.manage.pay.PayActivity entry = AppStart.open(Robolectric.buildActivity(
                    oms.mmc.centerservice.manage.pay.PayActivity.class, ImStart.started(userChat, oms.mmc.centerservice.manage.pay.PayActivity.class)));
            PayActivity pay = AppStart.open(Robolectric.buildActivity(PayActivity.class, shadowOf(entry).getNextStartedActivityForResult().intent));
            PayFragment page = (PayFragment) pay.getSupportFragmentManager().getFragments().get(0);
            com.talvavan.pay.PayFragmentTest.pickChannel(page, "支付宝");
            AppStart.tap(page.confirmButton);
            assertTrue(AppStart.await(() -> page.orderModel != null));
            BackendStore.Order order = store.orders.get(page.orderModel.getOrderId());
            assertEquals(user.id, order.userId);
            assertEquals(product.id, order.products.get(0).id);
            assertEquals(88f, order.amount, 0.001f);
            assertEquals(0, order.status);
        } finally {
            store.products.remove(product.id);
            ImStart.im().recommendPackages.get("adjust").remove(adjust);
            ImStart.im().recommendPackages.get("adjust").remove(other);
        }
    }

    @Test
    public void aGiftsPriceAboveItsOwnIsRefusedAndOneWithinItIsSent() {
        com.google.gson.JsonObject gift = new com.google.gson.JsonObject(); // a gift whose price the teacher sets
        gift.addProperty("id", "gift-rose");
        gift.addProperty("gift_name", "玫瑰");
        gift.addProperty("gift_price", "50");
        gift.addProperty("gift_type", "2");
        ImStart.im().addRecommendPackage("gift", gift);
        try {
            ImStore.Teacher teacher = ImStart.teacher("13911414723", "柳老师", 5);
            BackendStore.User user = ImStart.user("13911414724", "小柳");
            TeacherRecommendPackageActivity packages = packages(teacher, user);
            RecyclerView tabs = packages.findViewById(R.id.rvTabs);
            String giftTab = packages.getString(R.string.teacher_orders_tab_gift);
            assertTrue("no 礼物 tab", AppStart.await(() -> {
                if (ImStart.laidOutRow(tabs, giftTab) != null) return true;
                ImStart.swipe(tabs, -tabs.getWidth() / 2f, 0); // the tabs on along
                return false;
            }));
            AppStart.tap(ImStart.laidOutRow(tabs, giftTab));
            View[] row = {null};
            assertTrue("no gift row shown", AppStart.await(() -> (row[0] = shownRow(packages.getWindow().getDecorView(), "玫瑰")) != null));
            AppStart.tap(AppStart.shown(row[0], packages.getString(R.string.teacher_recommend_gift_customize_button))); // 自定义

            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertNotNull("no price dialog", dialog);
            View window = dialog.getWindow().getDecorView();
            assertNotNull(AppStart.shown(window, packages.getString(R.string.teacher_recommend_gift_customize_price))); // its title
            android.widget.EditText price = field(window);
            assertEquals(packages.getString(R.string.teacher_dialog_price_edit_hint), String.valueOf(price.getHint()));
            AppStart.type(price, "60");
            AppStart.tap(AppStart.shown(window, packages.getString(R.string.dramevex_confirm)));
            assertEquals("价格不能高于50元", ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());

            AppStart.type(price, "30");
            AppStart.tap(AppStart.shown(window, packages.getString(R.string.dramevex_confirm)));
            assertTrue("the gift was not sent", AppStart.await(packages::isFinishing));
            assertEquals(packages.getString(R.string.service_send_success), ShadowToast.getTextOfLatestToast());
        } finally {
            ImStart.im().recommendPackages.get("gift").remove(gift);
        }
    }

    /**
     * A gift of the 礼物 tab, with its picture and description, sent: its row on the gift page holds its picture and
     * 发送 inside the list; the teacher's chat shows the teacher's card, the user's chat the user's, each inside the chat
     * with the gift's picture, name, description and price, the user's with its pay label.
     */
    @Test
    public void aSentGiftShowsItsNameAndPriceInBothChats() throws Exception {
        com.google.gson.JsonObject gift = new com.google.gson.JsonObject(); // the operator's gift catalogue
        gift.addProperty("gift_name", "吉祥礼包");
        gift.addProperty("gift_price", "66");
        gift.addProperty("gift_type", "1");
        gift.addProperty("icon", oms.mmc.fortunetelling.pray.qifutai.activity.BuddhaActivityTest.picture(300, 600));
        gift.addProperty("description", "开运吉祥");
        ImStart.im().addRecommendPackage("gift", gift);
        try {
            ImStore.Teacher teacher = ImStart.teacher("13911414725", "钱老师", 0);
            BackendStore.User user = ImStart.user("13911414726", "小钱");
            Activity home = AppStart.home();
            ImStart.signIn(ImStart.userOf(teacher));
            Activity workbench = AppStart.keep(ImStart.workbench(home)).get();
            TeacherChatActivity.Companion.startUi(workbench, user.id);
            TeacherChatActivity chat = AppStart.open(Robolectric.buildActivity(TeacherChatActivity.class, ImStart.started(workbench, TeacherChatActivity.class)));
            AppStart.tap(ImStart.menuItem(ImStart.chatFragment(chat).getViewBinding().vRvMenu, chat.getString(R.string.im_teacher_chat_menu_recommend)));
            TeacherRecommendPackageActivity packages = AppStart.open(Robolectric.buildActivity(TeacherRecommendPackageActivity.class,
                    ImStart.started(chat, TeacherRecommendPackageActivity.class)));
            RecyclerView tabs = packages.findViewById(R.id.rvTabs);
            assertTrue(AppStart.await(() -> ImStart.laidOutRow(tabs, "礼物") != null));
            AppStart.tap(ImStart.laidOutRow(tabs, "礼物"));
            View[] row = {null};
            assertTrue("no gift row shown", AppStart.await(() -> (row[0] = shownRow(packages.getWindow().getDecorView(), "吉祥礼包")) != null));
            android.widget.ImageView rowIcon = picture(row[0]);
            assertTrue("the gift's row shows no picture inside its list", AppStart.await(() -> artWithin(rowIcon, (View) row[0].getParent())));
            assertTrue(row[0].getHeight() < ((View) row[0].getParent()).getHeight());
            AppStart.tap(row[0].findViewById(R.id.btn_send)); // 发送
            assertTrue("the send failed", AppStart.await(packages::isFinishing));
            RecyclerView teacherList = ((ImFragmentChatBinding) ImStart.chatFragment(chat).viewBinding).vAutoRv;
            assertTrue("the teacher's chat shows no gift card", AppStart.await(() -> giftCard(teacherList, R.id.teacher_layout) != null));
            View teacherCard = giftCard(teacherList, R.id.teacher_layout);
            assertTrue("the teacher's card shows no picture inside the chat",
                    AppStart.await(() -> artWithin(teacherCard.findViewById(R.id.icon_teacher_view), teacherList)));
            assertTrue(teacherCard.getHeight() <= teacherList.getHeight());
            AppStart.close();

            ImStart.signIn(user);
            UserChatActivity userChat = AppStart.keep(ImStart.chat(Robolectric.buildActivity(Activity.class).setup().get(), teacher.userId)).get();
            AppStart.tap(userChat.getViewBinding().vFlFold); // the teacher's intro, which covers the list, folded away
            RecyclerView list = ((ImFragmentChatBinding) ImStart.chatFragment(userChat).viewBinding).vAutoRv;
            int[] tries = {0};
            assertTrue("the user's chat shows no gift card", AppStart.await(() -> {
                if (giftCard(list, R.id.user_layout) != null) return true;
                if (++tries[0] % 20 == 0) pullDown(list); // the chat's history
                return false;
            }));
            View card = giftCard(list, R.id.user_layout);
            assertTrue("the user's card shows no picture inside the chat", AppStart.await(() -> artWithin(card.findViewById(R.id.icon_user_view), list)));
            assertTrue("a card " + card.getHeight() + " px high in a chat of " + list.getHeight(), card.getHeight() <= list.getHeight());
            assertNotNull("the user's card shows no pay label", AppStart.shown(card, userChat.getString(R.string.chatPayNow)));
        } finally {
            ImStart.im().recommendPackages.get("gift").remove(gift);
        }
    }

    /** The teacher's 推荐服务, opened from the chat's quick menu with the user, as the teacher does from the workbench. */
    private static TeacherRecommendPackageActivity packages(ImStore.Teacher teacher, BackendStore.User user) {
        Activity home = AppStart.home();
        ImStart.signIn(ImStart.userOf(teacher));
        Activity workbench = AppStart.keep(ImStart.workbench(home)).get();
        TeacherChatActivity.Companion.startUi(workbench, user.id);
        TeacherChatActivity chat = AppStart.open(Robolectric.buildActivity(TeacherChatActivity.class, ImStart.started(workbench, TeacherChatActivity.class)));
        AppStart.tap(ImStart.menuItem(ImStart.chatFragment(chat).getViewBinding().vRvMenu, chat.getString(R.string.im_teacher_chat_menu_recommend)));
        return AppStart.open(Robolectric.buildActivity(TeacherRecommendPackageActivity.class,
                ImStart.started(chat, TeacherRecommendPackageActivity.class)));
    }

    /** The first text field under v. */
    private static android.widget.EditText field(View v) {
        if (v instanceof android.widget.EditText) return (android.widget.EditText) v;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            android.widget.EditText found = field(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The gift card of the list whose layout (the teacher's or the user's) a user sees with the gift's name, and its
     * description over its price.
     */
    private static View giftCard(RecyclerView list, int layout) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View c = list.getChildAt(i).findViewById(layout);
            if (c != null && AppStart.shown(c, "吉祥礼包") != null && AppStart.shown(c, "开运吉祥\n¥66") != null) return c;
        }
        return null;
    }

    /** The first picture under v. */
    private static android.widget.ImageView picture(View v) {
        if (v instanceof android.widget.ImageView) return (android.widget.ImageView) v;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            android.widget.ImageView found = picture(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Whether the picture shows its network art on the screen, no taller than the list it stands in. */
    private static boolean artWithin(android.widget.ImageView picture, View list) {
        return picture.getDrawable() != null && AppStart.onScreen(picture) && picture.getHeight() <= list.getHeight();
    }

    /** Pulls the chat's list down as a finger does, to the window's foot, which loads its history. */
    private static void pullDown(View list) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float from = list.getHeight() * 0.3f;
        ImStart.swipeFrom(list, list.getWidth() / 2f, from, 0, list.getRootView().getHeight() - at[1] - from - 1);
    }

    /** The innermost row (a child of a list, holding no list's row showing it) under v that a user sees showing text. */
    private static View shownRow(View v, String text) {
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                View c = list.getChildAt(i);
                if (AppStart.shown(c, text) != null && !(c instanceof ViewGroup && inner((ViewGroup) c, text))) return c;
            }
        }
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shownRow(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Whether a list under v lays out a row showing text. */
    private static boolean inner(ViewGroup v, String text) {
        for (int i = 0; i < v.getChildCount(); i++) {
            View c = v.getChildAt(i);
            if (c instanceof RecyclerView && shownRow(c, text) != null) return true;
            if (c instanceof ViewGroup && !(c instanceof RecyclerView) && inner((ViewGroup) c, text)) return true;
        }
        return false;
    }
}
