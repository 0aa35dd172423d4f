package oms.mmc.liba_power.ask.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.List;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendServer;
import lingji.backend.PowerStore;
import oms.mmc.centerservice.ARouteServices;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.corelibrary.activity.NewLoginActivity;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.ask.dialog.AskAgreementDialog;
import oms.mmc.liba_power.ask.fragment.AskOrderListFragment;
import oms.mmc.liba_power.ask.vm.AskTeacherDetailVM;

/**
 * The ask-a-master screens as the app reaches them from the home shell: the router's teacher, order
 * and follow actions and the power module's ARouter service. A teacher the back end doesn't hold,
 * and a signed-out user's followed teachers, end in the load-failed state; the AI ask opens on its
 * category with the category's questions as the back end holds them; a teacher followed in the chat is a row of
 * my care; the order page's tabs show their orders; the follow list and the
 * service guide send a signed-out user to the login; a signed-in user's guide lists the products of
 * its pack, as an operator set them.
 */
@RunWith(RobolectricTestRunner.class)
public class AskScreensTest {

    @After
    public void closeScreens() {
        AppStart.close();
        oms.mmc.lib_im.ImStart.signOut();
    }

    private Activity host() {
        Activity home = AppStart.home();
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return AppStart.open(Robolectric.buildActivity(type, intent));
    }

    /** Idles the main looper until the load view leaves its loading state (the requests run on IO threads). */
    private static void awaitError(BaseLoadView view) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && view.getCurrentType() != BaseLoadView.Status.ERROR) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try { Thread.sleep(50); } catch (InterruptedException ignored) { }
        }
        assertEquals(BaseLoadView.Status.ERROR, view.getCurrentType());
    }

    @Test
    public void teacherActionOpensTheTeacherPageWhichShowsTheFailedLoad() {
        Activity host = host();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_USER_TEACHER_DETAIL, "teacher-7");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals("teacher-7", intent.getStringExtra("extra_key_id"));

        AskTeacherDetailActivity activity = open(AskTeacherDetailActivity.class, intent);
        awaitError(activity.getBinding().loadView);
    }

    /** The teacher page as the router opens it, once it shows its content (it loads only as the top of the task). */
    private static AskTeacherDetailActivity openTeacher(Activity host, String teacherId) {
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_USER_TEACHER_DETAIL, teacherId);
        Intent intent = shadowOf(host).getNextStartedActivity();
        AskTeacherDetailActivity page = open(AskTeacherDetailActivity.class, intent);
        assertTrue(AppStart.await(() -> page.getBinding().loadView.getCurrentType() == BaseLoadView.Status.CONTENT));
        return page;
    }

    @Test
    public void teacherPageListsItsEvaluationsAndShowsTheUsersFollow() {
        lingji.backend.BackendStore store = BackendServer.ensureStarted().store();
        lingji.backend.BackendStore.User teacher = store.newUser();
        PowerStore ask = BackendServer.ensureStarted().power().store();
        ask.askTeachers.add(teacher.id);
        store.addEvaluation(teacher.id, store.newUser().id, "讲得透彻", 5, null);
        try {
            Activity host = host();
            AppStart.signIn("13911190081");
            AskTeacherDetailActivity page = openTeacher(host, teacher.id);
            // the evaluations' section is a row laid out under its title
            androidx.recyclerview.widget.RecyclerView list = page.getBinding().contentRecyclerView;
            String title = page.getString(R.string.service_yonghuyinxiang);
            assertTrue(AppStart.await(() -> list.getChildCount() == 1 && list.getChildAt(0).getHeight() > 0
                    && title.equals(((android.widget.TextView) list.getChildAt(0).findViewById(R.id.vATvTitle)).getText().toString())));
            android.view.View window = page.getWindow().getDecorView();
            assertNotNull(AppStart.shown(window, "连麦0元/分钟")); // a teacher who takes no calls
            assertNotNull(AppStart.shown(window, page.getString(R.string.lj_core_super_main_go_chat))); // the chat button
            // the header's follow button, with its words, beside the teacher's name
            assertEquals(page.getBinding().followTwoView, AppStart.shown(window, page.getString(R.string.service_care)));

            AppStart.tap(page.getBinding().followTwoView);
            String user = store.findUser("13911190081").id;
            assertTrue(AppStart.await(() -> store.followersOf(teacher.id).contains(user)));
            // opened again, the page shows the teacher followed: no follow button
            AskTeacherDetailActivity again = openTeacher(host, teacher.id);
            assertTrue(AppStart.await(() -> again.getBinding().followTwoView.getVisibility() == android.view.View.GONE));
            assertEquals(android.view.View.GONE, again.getBinding().followOneView.getVisibility());
            // the top bar's end button opens the report menu (意见反馈)
            AppStart.tap(again.getBinding().topTitleView.findViewById(R.id.vBaseTopFlEndOne));
            assertTrue(AppStart.await(() -> AppStart.shown(again.getWindow().getDecorView(), again.getString(R.string.service_yijianfankui)) != null));
        } finally {
            ask.askTeachers.clear();
        }
    }

    @Test
    public void teacherPageShowsTheConsultAgreement() {
        Activity host = host();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_USER_TEACHER_DETAIL, "teacher-8");
        AskTeacherDetailActivity activity = open(AskTeacherDetailActivity.class, shadowOf(host).getNextStartedActivity());
        // What the introduction's link does (AskTeacherIntroBinder): the agreement (type 1) opens in its dialog.
        new ViewModelProvider(activity).get(AskTeacherDetailVM.class).showAgreementDialog();
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(AppStart.await(() -> content.getChildAt(content.getChildCount() - 1) instanceof AskAgreementDialog));
    }

    @Test
    public void orderActionSelectsTheTabOfItsOrderType() {
        Activity host = host();
        // Type 2 is the ask (wenwen) order, the fourth of the seven tabs.
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_ASK_ORDER_LIST, "2");
        AskOrderActivity activity = open(AskOrderActivity.class, shadowOf(host).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(7, activity.getBinding().vTl.getTabCount());
        assertEquals(3, activity.getBinding().vVp2.getCurrentItem());
        assertEquals(activity.getString(R.string.lj_service_wenwen_order),
                activity.getBinding().vTl.getTabAt(3).getText().toString());
    }

    /** The list of the order page's tab of that type, once it lays out its rows (shown, with a size). */
    private static RecyclerView ordersOfTab(AskOrderActivity activity, int type) {
        RecyclerView[] list = {null};
        assertTrue(AppStart.await(() -> {
            for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof AskOrderListFragment && ((AskOrderListFragment) f).getType() == type && f.getView() != null) list[0] = AppStart.listIn(f.getView());
            }
            return list[0] != null && list[0].getChildCount() > 0 && AppStart.onScreen(list[0].getChildAt(0));
        }));
        return list[0];
    }

    @Test
    public void orderTabsListTheUsersCallsAndGroupOrders() {
        lingji.backend.BackendStore store = BackendServer.ensureStarted().store();
        lingji.backend.BackendStore.User user = oms.mmc.lib_im.ImStart.user("13911190071", "小林");
        lingji.backend.ImStore.Teacher teacher = oms.mmc.lib_im.ImStart.teacher("13911190072", "林老师", 0);
        lingji.backend.ImStore.Room call = oms.mmc.lib_im.ImStart.im().addRoom(teacher.userId, user.id, 125);
        lingji.backend.BackendStore.Order group = store.newOrder(); // the user's group order, which the operator's server marks paid
        group.userId = user.id;
        group.module = "cfjb";
        group.amount = 99f;
        group.paidAt = lingji.backend.BackendStore.now();
        group.status = 1;
        Activity host = host();
        AppStart.signIn(user.phone);

        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_ASK_ORDER_LIST, "4");
        AskOrderActivity activity = open(AskOrderActivity.class, oms.mmc.lib_im.ImStart.started(host, AskOrderActivity.class));
        // one group order, its number shown in its row
        RecyclerView groups = ordersOfTab(activity, 4);
        assertEquals(1, groups.getChildCount());
        assertNotNull(AppStart.shown(groups.getChildAt(0), group.orderId));

        AppStart.tap(activity.getBinding().vTl.getTabAt(0).view); // the user taps 连线订单
        // the tab's page fills the pager below the tabs and lays its one call out, with its number
        RecyclerView calls = ordersOfTab(activity, 0);
        assertTrue(AppStart.await(() -> calls.getChildCount() == 1));
        assertNotNull(AppStart.shown(calls.getChildAt(0), call.id));
    }

    @Test
    public void followActionSendsASignedOutUserToLogin() {
        Activity host = host();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_USER_MY_FOLLOW, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(NewLoginActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void myCareListShowsTheFailedLoad() {
        Activity host = host();
        ARouteServices.INSTANCE.getARouteServiceForPower().goToAskMyCare(host);
        AskMyCareActivity activity = open(AskMyCareActivity.class, shadowOf(host).getNextStartedActivity());
        awaitError(activity.getBinding().vBaseLoadView);
    }

    @Test
    public void myCareListShowsTheFollowedTeachersPriceAndEvaluations() {
        lingji.backend.BackendStore store = BackendServer.ensureStarted().store();
        lingji.backend.BackendStore.User user = oms.mmc.lib_im.ImStart.user("13911190083", "小林");
        lingji.backend.ImStore.Teacher teacher = oms.mmc.lib_im.ImStart.teacher("13911190084", "林老师", 0);
        teacher.pricePerMinute = 3;
        store.toggleFollow(user.id, teacher.userId);
        store.addEvaluation(teacher.userId, user.id, "", 5, "");
        Activity host = host();
        AppStart.signIn(user.phone);
        ARouteServices.INSTANCE.getARouteServiceForPower().goToAskMyCare(host);
        AskMyCareActivity activity = open(AskMyCareActivity.class, oms.mmc.lib_im.ImStart.started(host, AskMyCareActivity.class));
        android.view.View content = activity.findViewById(android.R.id.content);
        assertTrue(AppStart.await(() -> AppStart.shown(content, "已帮助1人") != null));
        assertNotNull(AppStart.shown(content, "3/分钟"));
    }

    @Test
    public void teacherPageShowsTheSectionsOfTheTeacher() {
        PowerStore ask = BackendServer.ensureStarted().power().store();
        lingji.backend.ImStore.Teacher teacher = oms.mmc.lib_im.ImStart.teacher("13911190085", "林老师", 0);
        teacher.labels.add("婚恋情感");
        ask.askTeachers.add(teacher.userId);
        try {
            Activity host = host();
            SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_USER_TEACHER_DETAIL, teacher.userId);
            Intent intent = shadowOf(host).getNextStartedActivity();
            AskTeacherDetailActivity activity = open(AskTeacherDetailActivity.class, intent);
            // the teacher's one section the page shows (sort): the labels' tab
            assertTrue(AppStart.await(() -> activity.getBinding().tabLayout.getTabCount() == 1));
            // its tab is laid out in the strip under the header, with a size, where a user taps it
            assertTrue(AppStart.await(() -> AppStart.onScreen(activity.getBinding().tabLayout.getTabAt(0).view)));
        } finally {
            ask.askTeachers.remove(teacher.userId);
        }
    }

    @Test
    public void teacherPageShowsThePackagesAndAskProductsOfTheTeacherAtItsPriceAndEachStartsItsPay() {
        PowerStore ask = BackendServer.ensureStarted().power().store();
        lingji.backend.ImStore.Teacher teacher = oms.mmc.lib_im.ImStart.teacher("13911190088", "韩老师", 0);
        teacher.pricePerMinute = 3;
        ask.askTeachers.add(teacher.userId); // the operator's catalogues: a call package and an ask product of the teacher
        ask.callPackages.put(teacher.userId, List.of(java.util.Map.of("id", "1", "product_id", "call_pack_30", "name", "30分钟通话包", "amount", "19.9", "duration", "30")));
        ask.graphicProducts.put(teacher.userId, List.of(java.util.Map.of("id", "2", "product_id", "graphic_3", "name", "图文三问", "amount", "9.9", "duration", "3")));
        ask.sectionTitles.putAll(java.util.Map.of("meal", "通话套餐", "graphic", "图文咨询"));
        try {
            Activity host = host();
            AppStart.signIn("13911190089");
            AskTeacherDetailActivity page = openTeacher(host, teacher.userId);
            assertTrue(AppStart.await(() -> page.getBinding().tabLayout.getTabCount() == 2)); // the meal's and the graphic's sections
            assertNotNull(AppStart.shown(page.getBinding().tabLayout, "通话套餐"));
            assertNotNull(AppStart.shown(page.getBinding().tabLayout, "图文咨询"));
            View list = page.getBinding().contentRecyclerView; // drawn up by a finger to each section
            View pack = (View) AppStart.reach(page, list, "30分钟通话包").getParent().getParent();
            AppStart.tap(pack.findViewById(R.id.btnToPay));
            assertEquals(oms.mmc.centerservice.manage.pay.PayActivity.class.getName(),
                    shadowOf(page).getNextStartedActivityForResult().intent.getComponent().getClassName());
            assertNotNull(AppStart.shown((View) pack.getParent().getParent(), "¥3/分钟")); // the meal's foot: the teacher's price
            // the ask product's row: its buy button, with words, pays for it; the section's foot reads the teacher's price
            View graphic = (View) AppStart.reach(page, list, "图文三问").getParent().getParent();
            View section = (View) graphic.getParent().getParent();
            assertNotNull(AppStart.shown(section, "¥3/分钟"));
            assertNotNull(AppStart.shown(section, page.getString(R.string.lj_core_super_main_go_chat))); // its tip, to the chat
            AppStart.tap(AppStart.shown(graphic, page.getString(R.string.lj_service_buy_now)));
            assertEquals(oms.mmc.centerservice.manage.pay.PayActivity.class.getName(),
                    shadowOf(page).getNextStartedActivityForResult().intent.getComponent().getClassName());
        } finally {
            ask.askTeachers.remove(teacher.userId);
            ask.callPackages.remove(teacher.userId);
            ask.graphicProducts.remove(teacher.userId);
            ask.sectionTitles.clear();
        }
    }

    @Test
    public void myCareListsTheTeacherTheUserFollowedInTheChat() {
        lingji.backend.ImStore.Teacher teacher = oms.mmc.lib_im.ImStart.teacher("13911190081", "苏老师", 1);
        lingji.backend.BackendStore.User user = oms.mmc.lib_im.ImStart.user("13911190082", "小苏");
        Activity host = host();
        oms.mmc.lib_im.ImStart.signIn(user);
        org.robolectric.android.controller.ActivityController<oms.mmc.lib_im.activity.UserChatActivity> chat = oms.mmc.lib_im.ImStart.chat(host, teacher.userId);
        AppStart.tap(chat.get().getViewBinding().vATvTeacherCare);
        assertTrue(AppStart.await(() -> BackendServer.ensureStarted().store().followersOf(teacher.userId).contains(user.id)));
        chat.pause().stop().destroy();

        ARouteServices.INSTANCE.getARouteServiceForPower().goToAskMyCare(host);
        AskMyCareActivity activity = open(AskMyCareActivity.class, oms.mmc.lib_im.ImStart.started(host, AskMyCareActivity.class));
        RecyclerView list = AppStart.listIn(activity.getWindow().getDecorView());
        assertTrue(AppStart.await(() -> list.getChildCount() == 1 && list.getWidth() > 0 && list.getChildAt(0).getWidth() == list.getWidth()
                && list.getChildAt(0).getHeight() > 0));
        assertTrue(oms.mmc.lib_im.ImStart.shows(list.getChildAt(0), "苏老师"));
    }

    @Test
    public void serviceGuideRefusesASignedOutUser() {
        Activity host = host();
        ARouteServices.INSTANCE.getARouteServiceForPower().goAskServiceGuideActivity(host, "q-1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.lj_base_login_tip), ShadowToast.getTextOfLatestToast());
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(NewLoginActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void serviceGuideListsThePacksProducts() {
        Activity host = host();
        AppStart.signIn("13900000053");
        PowerStore store = BackendServer.ensureStarted().power().store();
        store.serviceProducts.put("consult_options", List.of(java.util.Map.of("product_id", "p-52", "name", "n", "amount", "9.90")));
        try {
            ARouteServices.INSTANCE.getARouteServiceForPower().goAskServiceGuideActivity(host, "q-1");
            AskServiceGuideActivity guide = open(AskServiceGuideActivity.class, shadowOf(host).getNextStartedActivity());
            // the pack's one product, laid out as its row (its name)
            RecyclerView list = AppStart.listIn(guide.getWindow().getDecorView());
            assertTrue(AppStart.await(() -> list.getChildCount() == 1 && AppStart.shown(list.getChildAt(0), "n") != null));
            // the bottom's pay, tapped, pays for that product
            shadowOf(guide).clearNextStartedActivities();
            AppStart.tap(guide.getViewBinding().vClBottom);
            Intent pay = shadowOf(guide).getNextStartedActivity();
            assertNotNull(pay);
            com.talvavan.pay.model.PayParams params = (com.talvavan.pay.model.PayParams)
                    pay.getSerializableExtra(com.talvavan.pay.model.PayParams.COM_MMC_PAY_INTENT_PARAMS);
            assertTrue(params.getProductString(), params.getProductString().contains("\"p-52\""));
        } finally {
            store.serviceProducts.clear();
        }
    }

    @Test
    public void aiAskOpensOnItsCategoryWithTheCategorysQuestions() {
        PowerStore ask = BackendServer.ensureStarted().power().store();
        ask.askCategories.put("career", "事业");
        ask.addAskQuestion("career", "明年换工作好吗", "1");
        ask.addAskQuestion("career", "何时升职", "1");
        try {
            Activity host = host();
            ARouteServices.INSTANCE.getARouteServiceForPower().goAskAiActivity(host, "career");
            Intent intent = shadowOf(host).getNextStartedActivity();
            assertNotNull(intent);
            assertEquals("career", intent.getStringExtra("extra_key_data"));
            AskAiActivity activity = open(AskAiActivity.class, intent);
            // the category's two questions show, in the back end's order
            android.widget.TextView first = AppStart.reach(activity, activity.getWindow().getDecorView(), "明年换工作好吗");
            assertNotNull(first);
            android.widget.TextView second = AppStart.shown(activity.getWindow().getDecorView(), "何时升职");
            assertNotNull(second);
            int[] at = new int[2], at2 = new int[2];
            first.getLocationInWindow(at);
            second.getLocationInWindow(at2);
            assertTrue(at[1] < at2[1] || at[1] == at2[1] && at[0] < at2[0]);
        } finally {
            ask.askCategories.clear();
            ask.askQuestions.clear();
        }
    }
}
