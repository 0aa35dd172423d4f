package oms.mmc.lib_im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import lingji.backend.ImStore;
import oms.mmc.lib_im.ImStart;
import oms.mmc.lib_im.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The teacher workbench's screens, each opened as the workbench opens it (the income tab's menu
 * starts them by plain intents; the chat's grid menu and the conversation list use their startUI).
 * Each one asks its back end as it opens: without a signed-in teacher the back end refuses each
 * call, which the page's error view shows, never a crash or a blank page.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherWorkbenchScreensTest {

    @After
    public void closeScreens() {
        AppStart.close();
        ImStart.signOut();
    }

    /** The back end's answer to a request without a signed-in user. */
    private static final String REFUSED = "登录已过期，请重新登录";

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
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = AppStart.open(Robolectric.buildActivity(type, intent));
        idle();
        assertFalse(activity.isFinishing());
        return activity;
    }

    private static String errorShown(Activity activity) {
        assertTrue(AppStart.await(() -> REFUSED.equals(((TextView) activity.findViewById(R.id.vTvBaseErrorMsg)).getText().toString())));
        View box = activity.findViewById(R.id.vLlBaseError);
        assertNotNull(box);
        assertEquals(View.VISIBLE, box.getVisibility());
        return ((TextView) activity.findViewById(R.id.vTvBaseErrorMsg)).getText().toString();
    }

    private static Intent menu(Activity host, Class<?> type) {
        return new Intent(host, type);
    }

    @Test
    public void autoMessagesNeedASignedInTeacher() {
        Activity host = host();
        assertEquals(REFUSED, errorShown(open(AutoMessageActivity.class, menu(host, AutoMessageActivity.class))));
    }

    @Test
    public void personalInfoNeedsASignedInTeacher() {
        Activity host = host();
        assertEquals(REFUSED, errorShown(open(PersonalInfoActivity.class, menu(host, PersonalInfoActivity.class))));
    }

    @Test
    public void myAnswersNeedASignedInTeacher() {
        Activity host = host();
        assertEquals(REFUSED, errorShown(open(MyAnswerActivity.class, menu(host, MyAnswerActivity.class))));
    }

    @Test
    public void evaluationsNeedASignedInTeacher() {
        Activity host = host();
        EvaluateListActivity.Companion.startUI(host);
        assertEquals(REFUSED, errorShown(open(EvaluateListActivity.class, shadowOf(host).getNextStartedActivity())));
    }

    @Test
    public void remarkEditorNeedsASignedInTeacher() {
        Activity host = host();
        RemarkEditActivity.Companion.startUI(host, "user_1");
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals("user_1", opened.getStringExtra("extra_key_id"));
        assertEquals(REFUSED, errorShown(open(RemarkEditActivity.class, opened)));
    }

    @Test
    public void fastRepliesOpenOnTheCatalogsCategories() {
        Activity host = host();
        Intent opened = FastReplyListActivity.Companion.getOpenIntent(host, true);
        // the categories are the platform's catalogue, which anyone may read
        FastReplyListActivity replies = open(FastReplyListActivity.class, opened);
        assertEquals(View.GONE, replies.findViewById(R.id.vLlBaseError).getVisibility());
        assertTrue(AppStart.await(() -> replies.getViewModel().getTabCateData().getValue() != null)); // only waits for the answer
        // a tab for each category
        assertEquals(ImStart.im().replyCategories.size(), ((com.google.android.material.tabs.TabLayout) replies.findViewById(R.id.tabLayout)).getTabCount());
    }

    @Test
    public void conversationCategoriesNeedASignedInTeacher() {
        Activity host = host();
        ConversationCategoryActivity.Companion.startUI(host, null, null, null);
        assertEquals(REFUSED, errorShown(open(ConversationCategoryActivity.class, shadowOf(host).getNextStartedActivity())));
    }

    @Test
    public void systemMessagesListTheOperatorsNotices() {
        Activity host = host();
        lingji.backend.ShopStore shop = BackendServer.ensureStarted().shop().store();
        lingji.backend.ShopStore.Notice notice = shop.addNotice("维护通知", "");
        notice.name = "系统通知";
        TeacherSystemMessageActivity messages = open(TeacherSystemMessageActivity.class, menu(host, TeacherSystemMessageActivity.class));
        // the list's first row shows the notice's title
        View first = ImStart.laidOutRow(AppStart.listIn(messages.getWindow().getDecorView()), 0);
        assertNotNull(AppStart.shown(first, "维护通知"));
        // the sender's name is on no view of the screen (the row shows title, text and date): read from the list's data
        assertEquals("系统通知", messages.getViewModel().getItemListData().getValue().get(0).getName());
        // Opening the list reads them all: the back end keeps that the reader read up to this notice.
        assertTrue(AppStart.await(() -> shop.noticesRead.containsValue(notice.id)));
    }

    @Test
    public void aUsersRecordListsTheTeachersCallsWithTheUser() {
        ImStore.Teacher teacher = ImStart.teacher("13911190091", "石老师", 0);
        BackendStore.User user = ImStart.user("13911190092", "小石");
        ImStore.Room call = ImStart.im().addRoom(teacher.userId, user.id, 300);
        ImStart.im().addRoom(teacher.userId, ImStart.user("13911190093", "小木").id, 60); // another user's call
        Activity home = AppStart.home();
        ImStart.signIn(ImStart.userOf(teacher));
        oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage.INSTANCE.openModule(home,
                oms.mmc.fortunetelling.baselibrary.util.ActionConstants.ACTION_TEACHER_SEE_ASK_RECORD_1, user.id);
        TeacherUserOrderRecordActivity records = open(TeacherUserOrderRecordActivity.class, ImStart.started(home, TeacherUserOrderRecordActivity.class));
        // the open page's list (the calls) lays out one row: that call's, showing its time (the row shows no id)
        java.util.List<View> shown = new java.util.ArrayList<>();
        assertTrue(AppStart.await(() -> {
            shown.clear();
            for (androidx.fragment.app.Fragment f : records.getSupportFragmentManager().getFragments()) {
                if (!(f instanceof oms.mmc.lib_im.fragment.UserOrderRecordFragment) || f.getView() == null) continue;
                androidx.recyclerview.widget.RecyclerView list = AppStart.listIn(f.getView());
                if (list == null || !AppStart.onScreen(list)) continue;
                for (int i = 0; i < list.getChildCount(); i++) if (AppStart.onScreen(list.getChildAt(i))) shown.add(list.getChildAt(i));
            }
            return !shown.isEmpty();
        }));
        assertEquals(1, shown.size());
        assertTrue(ImStart.shows(shown.get(0), call.createdAt));
    }

    @Test
    public void settingsShowTheAppVersion() throws Exception {
        Activity host = host();
        SettingsActivity settings = open(SettingsActivity.class, menu(host, SettingsActivity.class));
        String version = host.getPackageManager().getPackageInfo(host.getPackageName(), 0).versionName;
        assertEquals("v" + version, ((TextView) settings.findViewById(R.id.tvVersion)).getText().toString());
    }

    @Test
    public void teacherChatIsTitledWithTheUser() {
        Activity host = host();
        TeacherChatActivity.Companion.startUi(host, "user_1");
        TeacherChatActivity chat = open(TeacherChatActivity.class, shadowOf(host).getNextStartedActivity());
        assertEquals("user_1", ((TextView) chat.findViewById(R.id.vBaseTopTvTitle)).getText().toString());
    }

    /** A signed-in teacher's chat offers the free SMS to a user (sms/judge); sent once (sms/free), it is used up. */
    @Test
    public void teacherSendsAUserTheFreeSmsOnlyOnce() {
        ImStore.Teacher teacher = ImStart.teacher("13911414101", "史老师", 5);
        BackendStore.User user = ImStart.user("13911414102", "小史");
        Activity home = AppStart.home();
        ImStart.signIn(ImStart.userOf(teacher));
        Activity workbench = AppStart.keep(ImStart.workbench(home)).get();
        TeacherChatActivity.Companion.startUi(workbench, user.id);
        TeacherChatActivity chat = open(TeacherChatActivity.class, ImStart.started(workbench, TeacherChatActivity.class));
        androidx.recyclerview.widget.RecyclerView menu = ImStart.chatFragment(chat).getViewBinding().vRvMenu;
        AppStart.tap(ImStart.menuItem(menu, "发送短信"));
        assertFalse(offers(menu, "发送短信"));
        assertTrue(ImStart.backend().power().store().freeSms.contains(teacher.userId + ":" + user.id));

        // Opened again, the chat asks anew and offers no second SMS.
        TeacherChatActivity.Companion.startUi(workbench, user.id);
        TeacherChatActivity again = open(TeacherChatActivity.class, ImStart.started(workbench, TeacherChatActivity.class));
        assertFalse(offers(ImStart.chatFragment(again).getViewBinding().vRvMenu, "发送短信"));
    }

    /** The teacher chat's grid menu below the input, shown by the add button: its second page's 历史记录 opens the user's history records. */
    @Test
    public void teacherChatMenuOpensTheUsersHistoryRecords() {
        ImStore.Teacher teacher = ImStart.teacher("13911414111", "包老师", 0);
        BackendStore.User user = ImStart.user("13911414112", "小包");
        Activity home = AppStart.home();
        ImStart.signIn(ImStart.userOf(teacher));
        Activity workbench = AppStart.keep(ImStart.workbench(home)).get();
        TeacherChatActivity.Companion.startUi(workbench, user.id);
        TeacherChatActivity chat = open(TeacherChatActivity.class, ImStart.started(workbench, TeacherChatActivity.class));
        androidx.viewpager2.widget.ViewPager2 pages = chat.findViewById(R.id.viewPager2);
        assertFalse(pages.isShown());
        AppStart.tap(chat.findViewById(R.id.vAIvAdd));
        ImStart.swipe(pages, -pages.getWidth() * 0.8f, 0); // on to the second page
        String label = chat.getString(R.string.lj_service_lssr);
        View[] cell = {null};
        assertTrue(AppStart.await(() -> (cell[0] = cellShowing(pages, label)) != null));
        AppStart.tap(cell[0]);
        assertEquals(user.id, ImStart.started(chat, HistoryRecordActivity.class).getStringExtra("ID"));
    }

    /**
     * The teacher chat's quick menu: 推荐服务 opens the recommended packages, whose seven tabs are laid out with their
     * names; on 调理 the operator's package is a laid-out row, whose intro button opens the package's intro.
     */
    @Test
    public void teacherChatMenuRecommendsPackagesOnSevenTabs() {
        com.google.gson.JsonObject adjust = new com.google.gson.JsonObject(); // the operator's catalogue
        adjust.addProperty("name", "调理套餐");
        adjust.addProperty("amount", "88");
        adjust.addProperty("description", "");
        com.google.gson.JsonArray intro = new com.google.gson.JsonArray();
        intro.add("调理套餐的介绍");
        adjust.add("img", intro);
        adjust.add("video", new com.google.gson.JsonArray());
        ImStart.im().addRecommendPackage("adjust", adjust);
        com.google.gson.JsonObject gift = new com.google.gson.JsonObject(); // and a gift of its gift catalogue
        gift.addProperty("gift_name", "如意礼包");
        gift.addProperty("gift_price", "66");
        gift.addProperty("gift_type", "1");
        ImStart.im().addRecommendPackage("gift", gift);
        ImStore.Teacher teacher = ImStart.teacher("13911414121", "唐老师", 0);
        BackendStore.User user = ImStart.user("13911414122", "小唐");
        Activity home = AppStart.home();
        ImStart.signIn(ImStart.userOf(teacher));
        Activity workbench = AppStart.keep(ImStart.workbench(home)).get();
        TeacherChatActivity.Companion.startUi(workbench, user.id);
        TeacherChatActivity chat = open(TeacherChatActivity.class, ImStart.started(workbench, TeacherChatActivity.class));
        androidx.recyclerview.widget.RecyclerView menu = ImStart.chatFragment(chat).getViewBinding().vRvMenu;
        String label = chat.getString(R.string.im_teacher_chat_menu_recommend);
        AppStart.tap(ImStart.menuItem(menu, label));
        TeacherRecommendPackageActivity packages = open(TeacherRecommendPackageActivity.class, ImStart.started(chat, TeacherRecommendPackageActivity.class));
        androidx.recyclerview.widget.RecyclerView tabs = packages.findViewById(R.id.rvTabs);
        for (String name : new String[]{"连线", "定制", "充值", "调理", "开运", "礼物"}) assertNotNull(name, ImStart.laidOutRow(tabs, name));

        AppStart.tap(ImStart.laidOutRow(tabs, "调理"));
        View[] row = {null};
        assertTrue("no package row shown", AppStart.await(() -> (row[0] = shownRow(packages.getWindow().getDecorView(), "调理套餐")) != null));
        AppStart.tap(row[0].findViewById(R.id.btnIntro));
        Intent shown = ImStart.started(packages, ProductIntroActivity.class);
        assertEquals(java.util.List.of("调理套餐的介绍"), shown.getStringArrayListExtra("DATA"));

        // 礼物: the gift is a laid-out row with its price and its 发送.
        AppStart.tap(ImStart.laidOutRow(tabs, "礼物"));
        View[] giftRow = {null};
        assertTrue("no gift row shown", AppStart.await(() -> (giftRow[0] = shownRow(packages.getWindow().getDecorView(), "如意礼包")) != null));
        assertNotNull(AppStart.shown(giftRow[0], "¥66"));
        assertTrue(AppStart.onScreen(giftRow[0].findViewById(R.id.btn_send)));
        assertEquals(chat.getString(R.string.service_send), ((TextView) giftRow[0].findViewById(R.id.btn_send)).getText().toString());

        assertTrue(AppStart.await(() -> { // the row swiped along to its end
            if (ImStart.laidOutRow(tabs, "咨询项目") != null) return true;
            ImStart.swipe(tabs, -tabs.getWidth() / 2f, 0);
            return false;
        }));
    }

    /**
     * The teacher chat shows what the back end holds of its user: the user's sex as its icon, 服务中 while the user
     * holds a paid service order of the teacher's, and the user's state (未登录: the user never signed in).
     */
    @Test
    public void teacherChatShowsTheUsersLabelsAndState() {
        ImStore.Teacher teacher = ImStart.teacher("13911414131", "孔老师", 0);
        BackendStore.User user = ImStart.user("13911414132", "小孔");
        user.gender = 1; // the user's profile: male
        ImStore.Service service = ImStart.im().addService(teacher, "66");
        BackendStore.Order order = ImStart.backend().store().newOrder();
        order.userId = user.id;
        order.amount = 66f;
        order.status = 1; // the user's order of the service, paid (the test's own call)
        ImStore.ServiceOrder served = new ImStore.ServiceOrder();
        served.id = ImStart.im().nextId();
        served.userId = user.id;
        served.serviceId = service.id;
        served.orderId = order.orderId;
        served.roomId = ImStart.im().addRoom(teacher.userId, user.id, 0).id; // the chat it is served in
        served.createdAt = BackendStore.now();
        ImStart.im().serviceOrders.put(served.id, served);
        Activity home = AppStart.home();
        ImStart.signIn(ImStart.userOf(teacher));
        Activity workbench = AppStart.keep(ImStart.workbench(home)).get();
        TeacherChatActivity.Companion.startUi(workbench, user.id);
        TeacherChatActivity chat = open(TeacherChatActivity.class, ImStart.started(workbench, TeacherChatActivity.class));
        View screen = chat.getWindow().getDecorView();
        assertTrue("no 服务中 shown", AppStart.await(() -> AppStart.shown(screen, "服务中") != null));
        assertTrue("no 未登录 shown", AppStart.await(() -> AppStart.shown(screen, "未登录") != null));
        androidx.recyclerview.widget.RecyclerView labels = chat.getViewBinding().rvLabels;
        boolean[] sex = {false};
        assertTrue("no sex icon shown", AppStart.await(() -> {
            for (int i = 0; i < labels.getChildCount(); i++) {
                View c = labels.getChildAt(i);
                TextView text = c instanceof TextView ? (TextView) c : c.findViewById(R.id.tvLabels);
                android.graphics.drawable.Drawable icon = text == null ? null : text.getCompoundDrawables()[0];
                if (icon != null && AppStart.onScreen(text)
                        && shadowOf(icon).getCreatedFromResId() == oms.mmc.centerservice.R.drawable.lj_sex_man) sex[0] = true;
            }
            return sex[0];
        }));
    }

    /** The laid-out row (a list's child, shown in the window with a size) under root that shows text. */
    private static View shownRow(View root, String text) {
        if (root instanceof androidx.recyclerview.widget.RecyclerView) {
            android.view.ViewGroup list = (android.view.ViewGroup) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                View c = list.getChildAt(i);
                if (AppStart.shown(c, text) != null) return c;
            }
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = shownRow(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The teacher chat's quick menu: 问答记录 opens the user's questions, each row laid out with its question and the
     * asker's record (name and birthday); an unanswered question's answer block is hidden with its play button, and
     * no row shows the merged record's or the answer's empty texts ("null null", "nulls").
     */
    @Test
    public void teacherChatMenuListsTheUsersQuestionsWithTheirRecords() {
        ImStore.Teacher teacher = ImStart.teacher("13911414141", "韩老师", 0);
        BackendStore.User user = ImStart.user("13911414142", "小韩");
        ImStore.Question question = ImStart.im().addQuestion(user.id, "", "今年财运如何", "");
        question.recordInfo.addProperty("name", "小韩");
        question.recordInfo.addProperty("birthday", "1990-05-01");
        question.recordInfo.addProperty("gender", "1");
        Activity home = AppStart.home();
        ImStart.signIn(ImStart.userOf(teacher));
        Activity workbench = AppStart.keep(ImStart.workbench(home)).get();
        TeacherChatActivity.Companion.startUi(workbench, user.id);
        TeacherChatActivity chat = open(TeacherChatActivity.class, ImStart.started(workbench, TeacherChatActivity.class));
        androidx.recyclerview.widget.RecyclerView menu = ImStart.chatFragment(chat).getViewBinding().vRvMenu;
        String label = chat.getString(R.string.im_teacher_chat_menu_ask_record);
        AppStart.tap(ImStart.menuItem(menu, label));
        UserQuestionListActivity questions = open(UserQuestionListActivity.class, ImStart.started(chat, UserQuestionListActivity.class));
        androidx.recyclerview.widget.RecyclerView list = AppStart.listIn(questions.getWindow().getDecorView());
        assertNotNull(list);
        View row = ImStart.laidOutRow(list, 0);
        assertNotNull(AppStart.shown(row, "今年财运如何"));
        assertNotNull(AppStart.shown(row, "小韩 1990-05-01"));
        assertNull(AppStart.shown(row, "null null"));
        assertNull(AppStart.shown(row, "nulls"));
    }

    /** The laid-out cell of the grid menu's pages that shows text. */
    private static View cellShowing(androidx.viewpager2.widget.ViewPager2 pages, String text) {
        android.view.ViewGroup pager = (android.view.ViewGroup) pages.getChildAt(0);
        for (int p = 0; p < pager.getChildCount(); p++) {
            android.view.ViewGroup page = (android.view.ViewGroup) pager.getChildAt(p);
            for (int i = 0; i < page.getChildCount(); i++) {
                View c = page.getChildAt(i);
                if (c.getHeight() > 0 && ImStart.shows(c, text)) return c;
            }
        }
        return null;
    }

    /** Whether the quick menu, once its items have come and a finger swipes it along both ways, shows the item. */
    private static boolean offers(androidx.recyclerview.widget.RecyclerView menu, String text) {
        ImStart.settle();
        assertTrue(AppStart.await(() -> menu.getChildCount() > 0));
        for (int i = 0; i < 12; i++) {
            if (ImStart.laidOutRow(menu, text) != null) return true;
            ImStart.swipe(menu, (i < 6 ? 1 : -1) * menu.getWidth() / 3f, 0);
        }
        return ImStart.laidOutRow(menu, text) != null;
    }
}
