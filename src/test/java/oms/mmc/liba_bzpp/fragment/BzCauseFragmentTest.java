package oms.mmc.liba_bzpp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.lxj.xpopup.core.BasePopupView;

import com.talvavan.pay.model.RecordModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import lingji.backend.BackendServer;
import lingji.backend.ChartStore;
import lingji.backend.ShopStore;
import oms.mmc.centerservice.ARouteServices;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.activity.BzZwSetActivity;
import oms.mmc.liba_bzpp.bean.CausePlugTextColor;
import oms.mmc.liba_bzpp.holder.BzShopBinder;
import oms.mmc.liba_bzpp.holder.CauseAnalyseBinder;

/**
 * The career reading as the BaZi service opens it under the app's start (goToCauseExplain: the BaZi
 * tab's page 4) for a person of one's own: locked while the person has no career order, it shows the
 * person's chart (born 1990-05-15 10:00: the stems 庚 辛 庚 辛) worked out by the back end, and the
 * catalogue's goods of the career category (shiye), not those of another; its bottom bar's 解锁事业前程 opens the
 * pay dialog with the catalogue's career pay point.
 */
@RunWith(RobolectricTestRunner.class)
public class BzCauseFragmentTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The screens a test opens; closed after the test, which cancels the requests they started. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    private <T extends Activity> T openScreen(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private final ShopStore shop = BackendServer.ensureStarted().shop().store();
    private final List<ShopStore.Good> goods = new ArrayList<>();

    private final ChartStore charts = BackendServer.ensureStarted().charts().store();
    private final ChartStore.PayPoint careerPoint = new ChartStore.PayPoint();
    private final ChartStore.PayPoint careerPack = new ChartStore.PayPoint();

    private void addGood(String name, String cate) {
        ShopStore.Good good = shop.addGood(name, "99", "199");
        good.cateId = cate;
        goods.add(good);
    }

    @Test
    public void careerReadingIsLockedAndShowsThePersonsChart() throws Exception {
        addGood("文昌塔", "shiye");
        // the catalogue's two career pay points, of pay types the app's BaZi pay knows
        careerPoint.payType = "ljms_bzsy";
        careerPoint.cliKey = oms.mmc.centerservice.manage.pay.PayConstants.PayTypes.INSTANCE.getBZ_PAY_TYPE_CUS_GRSY_1();
        careerPoint.name = "事业详批";
        careerPoint.amount = "19.9";
        charts.payPoints.add(careerPoint);
        careerPack.payType = "ljms_bzsy";
        careerPack.cliKey = oms.mmc.centerservice.manage.pay.PayConstants.PayTypes.INSTANCE.getBZ_PAY_TYPE_CUS_LIBAO_SY();
        careerPack.name = "事业礼包";
        careerPack.amount = "29.9";
        charts.payPoints.add(careerPack);
        addGood("貔貅", "caiyun");
        FragmentActivity caller = AppStart.home();
        RecordModel[] person = {null};
        LJUserManage.INSTANCE.savePersonInfo(caller, "吴", "male", "no", "19900515100000", "yes", (ok, record) -> {
            person[0] = record;
            return kotlin.Unit.INSTANCE;
        });
        await(() -> person[0] != null);
        assertNotNull(person[0]);

        ARouteServices.INSTANCE.getARouteServiceForBZPPMain().goToCauseExplain(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(BzZwSetActivity.class.getName(), intent.getComponent().getClassName());
        BzZwSetActivity screen = openScreen(BzZwSetActivity.class, intent);
        await(() -> cause(screen) != null && cause(screen).isResumed());
        BzCauseFragment page = cause(screen);
        assertNotNull("the career page is shown", page);
        ViewPager2 topics = ((Fragment) page.getParentFragment()).requireView().findViewById(R.id.vVp2Gather);
        assertEquals(4, topics.getCurrentItem());
        // locked (no career order): the bottom bar offers 解锁事业前程, and the pay guide takes the reading's room, so
        // the reading's rows below (the chart, the goods) are not shown to the user
        View bottom = page.getViewBinding().vMultipleUserViewBottom;
        await(() -> AppStart.shown(bottom, "解锁事业前程") != null);
        assertNotNull(AppStart.shown(bottom, "解锁事业前程"));

        await(() -> page.getViewModel().getMCenterList().getValue() != null);
        StringBuilder stems = new StringBuilder(), shown = new StringBuilder();
        for (Object item : page.getViewModel().getMCenterList().getValue()) {
            if (item instanceof BzShopBinder.Item) shown.append(((BzShopBinder.Item) item).getBean().getGoods().getTitle());
            if (item instanceof CauseAnalyseBinder.CauseItem) {
                for (CausePlugTextColor stem : ((CauseAnalyseBinder.CauseItem) item).getBean().getPan().getTianGan()) stems.append(stem.getValue());
            }
        }
        assertEquals("庚辛庚辛", stems.toString());
        assertEquals("文昌塔", shown.toString());

        // The locked page's bottom bar offers 解锁事业前程; a tap shows the pay dialog with the catalogue's career pay
        // points laid out in its list; its 关闭 closes it.
        TextView unlock = AppStart.shown(page.requireView(), "解锁事业前程");
        assertNotNull("解锁事业前程 is not on the career page", unlock);
        assertTrue("the bottom bar is not laid out", AppStart.onScreen(page.getViewBinding().vMultipleUserViewBottom));
        AppStart.tap(unlock.hasOnClickListeners() ? unlock : (View) unlock.getParent());
        await(() -> popup(screen) != null && AppStart.shown(popup(screen), "事业详批") != null);
        View dialog = popup(screen);
        assertNotNull("no pay dialog", dialog);
        assertNotNull(AppStart.shown(dialog, "事业详批"));
        assertNotNull("the second pay point is not laid out", AppStart.shown(dialog, "事业礼包"));
        AppStart.tap(AppStart.shown(dialog, "关闭"));
        await(() -> popup(screen) == null);
        assertNull(popup(screen));

        // Again, and 立即购买 buys the pay point picked (the first): the pay screen opens
        AppStart.tap(unlock.hasOnClickListeners() ? unlock : (View) unlock.getParent());
        await(() -> popup(screen) != null && AppStart.shown(popup(screen), "事业详批") != null);
        shadowOf(screen).clearNextStartedActivities();
        AppStart.tap(AppStart.shown(popup(screen), "立即购买"));
        Intent[] pay = {null};
        await(() -> (pay[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertNotNull("立即购买 opened no pay screen", pay[0]);
        assertEquals(oms.mmc.centerservice.manage.pay.PayActivity.class.getName(), pay[0].getComponent().getClassName());
    }

    /**
     * Paid (the test's own call keeps the person's career order, as the app keeps a paid one): the reading's rows show
     * the chart's five elements with their shares of the eight characters (庚午 辛巳 庚辰 辛巳: 金 4, 火 3, 土 1 of 8),
     * and no row shows "null" where the back end holds no text.
     */
    @Test
    public void paidCareerReadingShowsTheElementsSharesAndNoNull() throws Exception {
        FragmentActivity caller = AppStart.home();
        RecordModel[] person = {null};
        LJUserManage.INSTANCE.savePersonInfo(caller, "吴", "male", "no", "19900515100000", "yes", (ok, record) -> {
            person[0] = record;
            return kotlin.Unit.INSTANCE;
        });
        await(() -> person[0] != null);
        assertNotNull(person[0]);
        com.talvavan.pay.model.ServiceModel career = new com.talvavan.pay.model.ServiceModel();
        career.setName("career_analysis");
        career.setParams(new com.google.gson.JsonObject());
        com.talvavan.pay.RecordWrapperUtils.saveOrder(caller, java.util.Collections.singletonList(career), "order-career-" + person[0].getId(), person[0].getId(), "bazi");

        ARouteServices.INSTANCE.getARouteServiceForBZPPMain().goToCauseExplain(caller);
        BzZwSetActivity screen = openScreen(BzZwSetActivity.class, shadowOf(caller).getNextStartedActivity());
        await(() -> cause(screen) != null && cause(screen).isResumed());
        BzCauseFragment page = cause(screen);
        assertNotNull("the career page is shown", page);
        androidx.recyclerview.widget.RecyclerView[] reading = {null};
        await(() -> (reading[0] = readingList(page.requireView())) != null);
        assertNotNull("the reading shows no five elements' row", reading[0]);
        String shown = String.join("\n", AppStart.rowsShown(reading[0], androidx.databinding.ViewDataBinding.class, row -> texts(row.getRoot())));
        assertTrue(shown, !shown.contains("null"));
        for (String share : new String[]{"金：50%", "木：0%", "水：0%", "火：37%", "土：12%"}) {
            assertTrue(share + " is not shown in\n" + shown, shown.contains(share));
        }
    }

    /** The list under a view that lays out the reading's five elements' row, or null. */
    private static androidx.recyclerview.widget.RecyclerView readingList(View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (androidx.databinding.DataBindingUtil.getBinding(list.getChildAt(i)) instanceof app.landaren.binding.CausePowerBinding) return list;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView found = readingList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The words a view shows (its shown text views'), one a line. */
    private static String texts(View v) {
        if (!v.isShown()) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }

    /** The popup shown over the screen, if any. */
    private static View popup(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof BasePopupView) return content.getChildAt(i);
        }
        return null;
    }

    private static BzCauseFragment cause(BzZwSetActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof BzGatherFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof BzCauseFragment) return (BzCauseFragment) c;
                }
            }
        }
        return null;
    }

    @After
    public void tearDown() {
        for (ShopStore.Good good : goods) shop.goods.remove(good.id);
        charts.payPoints.remove(careerPoint);
        charts.payPoints.remove(careerPack);
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        AppStart.close();
    }
}
