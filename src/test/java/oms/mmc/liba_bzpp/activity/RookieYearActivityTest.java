package oms.mmc.liba_bzpp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;

import app.databinding.PersonManageAddPersonBinding;
import app.endpoints2.ApiConfig;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.centerservice.ui.activity.LjFragmentActivity;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_bzpp.R;
import oms.mmc.main.ui.activity.PersonManageActivity;

/**
 * The newcomer guides as the router opens them: the year guide (ACTION_ROOKIE_NIANDUZHINAN) holds
 * this year and the nine after it and opens on the year the app reads for (the next one from
 * November on); the month guide (ACTION_ROOKIE_YUEDUZHINAN) holds this year and the next and opens
 * on this one. The newcomer reports 人生分析 (ACTION_ROOKIE_GERENFENXI) and 事业分析 (ACTION_ROOKIE_SHIYEFENXI), for a
 * person a signed-in user added in the records (born 1992-03-04 05:00: 壬申 壬寅 己卯 丁卯) and paid as a user pays,
 * lay out their reading's rows with the five elements' shares of the person's eight characters.
 */
@RunWith(RobolectricTestRunner.class)
public class RookieYearActivityTest {

    private final BackendStore.Product product = new BackendStore.Product();
    /** The report paidReportRows paid. */
    private LjFragmentActivity paid;

    @After
    public void closeScreens() {
        AppStart.close();
        if (product.id != null) BackendServer.ensureStarted().store().products.remove(product.id);
        BackendServer.ensureStarted().store().talentColors.clear();
        BackendServer.ensureStarted().charts().store().rookieGuides.clear();
    }

    /** The report that action opens from the home shell, through the router. */
    private static LjFragmentActivity report(FragmentActivity home, String action) {
        shadowOf(home).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(home, action, "");
        return AppStart.open(Robolectric.buildActivity(LjFragmentActivity.class, shadowOf(home).getNextStartedActivity()));
    }

    /** Each newcomer report's top bar reads the report's name, and its end control, 切换档案, opens the person records. */
    @Test
    public void eachReportsBarEndControlOpensTheRecords() {
        FragmentActivity home = AppStart.home();
        for (String[] report : new String[][]{{ActionConstants.ACTION_ROOKIE_GERENFENXI, "人生分析"}, {ActionConstants.ACTION_ROOKIE_SHIYEFENXI, "事业分析"}}) {
            LjFragmentActivity screen = report(home, report[0]);
            View page = screen.getWindow().getDecorView();
            assertNotNull(report[1] + " is not on the bar", AppStart.shown(page, report[1]));
            TextView end = AppStart.shown(page, "切换档案");
            assertNotNull("the bar shows no 切换档案", end);
            AppStart.tap(end);
            Intent records = shadowOf(screen).getNextStartedActivity();
            assertNotNull("切换档案 opened nothing", records);
            assertEquals(PersonManageActivity.class.getName(), records.getComponent().getClassName());
        }
    }

    /** The unpaid 人生分析 shows the operator's guide (gexingjiedu): its 立即解锁's text and price. */
    @Test
    public void unpaidPersonReportShowsTheOperatorsGuide() {
        lingji.backend.ChartStore.RookieGuide guide = new lingji.backend.ChartStore.RookieGuide();
        guide.desc = "看完整人生分析";
        guide.price = "¥19.9";
        BackendServer.ensureStarted().charts().store().rookieGuides.put("gexingjiedu", guide);
        View page = report(AppStart.home(), ActionConstants.ACTION_ROOKIE_GERENFENXI).getWindow().getDecorView();
        assertTrue("the guide's price is not shown", AppStart.await(() -> AppStart.shown(page, "¥19.9") != null));
        assertNotNull(AppStart.shown(page, "看完整人生分析"));
    }

    private static Intent open(FragmentActivity caller, String action) {
        SuperIntentManage.INSTANCE.openModule(caller, action, null);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertNotNull("nothing opened for " + action, intent);
        return intent;
    }

    @Test
    public void yearAndMonthGuidesOpenOnTheYearsTheyRead() {
        FragmentActivity caller = AppStart.home();
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);

        Intent yearIntent = open(caller, ActionConstants.ACTION_ROOKIE_NIANDUZHINAN);
        assertEquals(RookieYearActivity.class.getName(), yearIntent.getComponent().getClassName());
        RookieYearActivity year = AppStart.open(Robolectric.buildActivity(RookieYearActivity.class, yearIntent));
        ShadowLooper.idleMainLooper();
        TabLayout yearTabs = year.findViewById(R.id.vTl);
        ViewPager2 yearPages = year.findViewById(R.id.vVp2);
        assertEquals(10, yearTabs.getTabCount());
        String suffix = year.getString(R.string.lj_bzpp_liunianyunshi);
        assertEquals(thisYear + suffix, yearTabs.getTabAt(0).getText());
        assertEquals((thisYear + 9) + suffix, yearTabs.getTabAt(9).getText());
        assertEquals(ApiConfig.getTargetNewYear() - thisYear, yearPages.getCurrentItem());

        Intent monthIntent = open(caller, ActionConstants.ACTION_ROOKIE_YUEDUZHINAN);
        assertEquals(RookieMonthActivity.class.getName(), monthIntent.getComponent().getClassName());
        RookieMonthActivity month = AppStart.open(Robolectric.buildActivity(RookieMonthActivity.class, monthIntent));
        ShadowLooper.idleMainLooper();
        TabLayout monthTabs = month.findViewById(R.id.vTl);
        assertEquals(2, monthTabs.getTabCount());
        assertEquals(String.valueOf(thisYear), monthTabs.getTabAt(0).getText());
        assertEquals(String.valueOf(thisYear + 1), monthTabs.getTabAt(1).getText());
        assertEquals(0, ((ViewPager2) month.findViewById(R.id.vVp2)).getCurrentItem());
    }

    @Test
    public void personReportShowsTheElementsOfTheAddedPerson() throws Exception {
        assertSharesShown(paidReportRows("13800718101", ActionConstants.ACTION_ROOKIE_GERENFENXI, "rookie_geren", app.landaren.binding.PersonAnalyseBinding.class));
    }

    @Test
    public void causeReportShowsTheElementsOfTheAddedPerson() throws Exception {
        assertSharesShown(paidReportRows("13800718102", ActionConstants.ACTION_ROOKIE_SHIYEFENXI, "rookie_cause", app.landaren.binding.CauseAnalyseBinding.class));
    }

    /** 人生分析 paid for 李二 stays paid after 切换档案 to the example person and back: the records list brings 李二's paid services. */
    @Test
    public void paidReportStaysPaidAfterSwitchingRecordsAwayAndBack() throws Exception {
        paidReportRows("13800718103", ActionConstants.ACTION_ROOKIE_GERENFENXI, "rookie_geren", app.landaren.binding.PersonAnalyseBinding.class);
        View page = paid.getWindow().getDecorView();
        for (String name : new String[]{oms.mmc.centerservice.manage.LJUserManage.INSTANCE.getExampleRecord().getName(), "李二"}) {
            shadowOf(paid).clearNextStartedActivities();
            AppStart.tap(AppStart.shown(page, "切换档案"));
            PersonManageActivity people = AppStart.open(Robolectric.buildActivity(PersonManageActivity.class, shadowOf(paid).getNextStartedActivity()));
            TextView[] row = {null};
            assertTrue(name + " is not listed", AppStart.await(() -> (row[0] = AppStart.reach(people, people.getWindow().getDecorView(), name)) != null));
            AppStart.tap(row[0]);
            assertTrue(AppStart.await(people::isFinishing));
        }
        assertTrue("李二's paid report is locked again", AppStart.await(() -> shownList(page) != null && AppStart.shown(page, "立即解锁") == null));
    }

    private static void assertSharesShown(String shown) {
        assertTrue(shown, !shown.contains("null"));
        assertTrue("the elements' arc is not in the operator's colours:\n" + shown, shown.contains("arcs #D4A017 #2E8B57 #1E6FD9 #D9381E #8B5A2B"));
        for (String share : new String[]{"金：12%", "木：37%", "水：25%", "火：12%", "土：12%"}) {
            assertTrue(share + " is not shown in\n" + shown, shown.contains(share));
        }
    }

    /**
     * The texts of the reading's rows (of binding type rows) of the report that action opens, signed in with phone, for a person added in the records
     * (as a user adds one), paid as a user pays: 立即解锁, the pay screen's 支付宝 (its stand-in answers unpaid), the
     * stored order marked paid by the test's own call (as an operator's server would), the user back on the pay screen.
     */
    private String paidReportRows(String phone, String action, String point, Class<? extends ViewDataBinding> rows) throws Exception {
        product.id = point;
        product.name = "新手报告";
        product.amount = 9.9f;
        BackendStore store = BackendServer.ensureStarted().store();
        store.products.put(product.id, product);
        String[] colours = {"#D4A017", "#2E8B57", "#1E6FD9", "#D9381E", "#8B5A2B"};
        for (int e = 0; e < 5; e++) store.talentColors.put("金木水火土".substring(e, e + 1), colours[e]);
        FragmentActivity home = AppStart.home();
        AppStart.signIn(phone);
        shadowOf(home).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_BZ_CHOICE_RECORD, "");
        PersonManageActivity people = AppStart.open(Robolectric.buildActivity(PersonManageActivity.class, shadowOf(home).getNextStartedActivity()));
        RecyclerView records = ((app.databinding.PersonManageBinding) people.getBinding()).recyclerView;
        assertTrue(AppStart.await(() -> records.getAdapter() != null && records.getAdapter().getItemCount() > 0));
        PersonManageAddPersonBinding form = DataBindingUtil.getBinding(oms.mmc.lib_im.ImStart.laidOutRow(records, 0));
        AppStart.type(form.vEtName, "李二");
        AppStart.tap(form.vRbSex2);
        BZMarriagePersonActivityTest.pickBirthday(form.vTvBirthday, 1992, 3, 4, 5);
        AppStart.tap(form.vTvSave);
        assertNotNull("the records list shows no 李二", AppStart.reach(people, records, "李二"));

        LjFragmentActivity screen = paid = report(home, action);
        View page = screen.getWindow().getDecorView();
        TextView[] unlock = {null};
        assertTrue("the report offers no 立即解锁", AppStart.await(() -> (unlock[0] = AppStart.shown(page, "立即解锁")) != null));
        shadowOf(screen).clearNextStartedActivities();
        AppStart.tap((View) unlock[0].getParent());
        ShadowActivity.IntentForResult[] toEntry = {null};
        assertTrue("立即解锁 opened no pay screen", AppStart.await(() -> (toEntry[0] = shadowOf(screen).getNextStartedActivityForResult()) != null));
        oms.mmc.centerservice.manage.pay.PayActivity entry = AppStart.open(Robolectric.buildActivity(oms.mmc.centerservice.manage.pay.PayActivity.class, toEntry[0].intent));
        Intent toPage = shadowOf(entry).getNextStartedActivityForResult().intent;
        ActivityController<com.talvavan.pay.PayActivity> pay = AppStart.keep(Robolectric.buildActivity(com.talvavan.pay.PayActivity.class, toPage)).setup();
        com.talvavan.pay.PayFragment payPage = (com.talvavan.pay.PayFragment) pay.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(AppStart.await(() -> payPage.payWayAdapter != null && payPage.payWayAdapter.getCount() > 1));
        com.talvavan.pay.PayFragmentTest.pickChannel(payPage, "支付宝");
        AppStart.tap(payPage.confirmButton);
        assertTrue(AppStart.await(() -> payPage.failDialog != null && payPage.failDialog.isShowing()));
        store.orders.get(payPage.orderModel.getOrderId()).status = 1;
        payPage.failDialog.dismiss();
        pay.pause().stop().restart().start().resume();
        assertTrue(AppStart.await(() -> pay.get().isFinishing()));
        shadowOf(entry).receiveResult(toPage, shadowOf(pay.get()).getResultCode(), shadowOf(pay.get()).getResultIntent());
        assertTrue(AppStart.await(entry::isFinishing));
        shadowOf(screen).receiveResult(toEntry[0].intent, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());

        RecyclerView[] reading = {null};
        assertTrue("the paid report shows no reading", AppStart.await(() -> (reading[0] = shownList(page)) != null));
        return String.join("\n", AppStart.rowsShown(reading[0], rows, row -> texts(row.getRoot())));
    }

    /** The first list under v shown with rows laid out, or null. */
    private static RecyclerView shownList(View v) {
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getChildCount() > 0) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = shownList(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The words a view shows (its shown text views' with a size), one a line; an arc of shares as "arcs" and the colours it draws. */
    private static String texts(View v) {
        if (!v.isShown()) return "";
        if (v instanceof oms.mmc.centerservice.widget.RArcView) {
            StringBuilder arcs = new StringBuilder("arcs");
            v.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawArc(android.graphics.RectF oval, float start, float sweep, boolean useCenter, android.graphics.Paint paint) {
                    arcs.append(String.format(" #%06X", paint.getColor() & 0xFFFFFF));
                }
            });
            return arcs + "\n";
        }
        if (v instanceof TextView) return v.getWidth() > 0 && v.getHeight() > 0 ? ((TextView) v).getText() + "\n" : "";
        StringBuilder all = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) all.append(texts(((ViewGroup) v).getChildAt(i)));
        return all.toString();
    }
}
