package oms.mmc.liba_bzpp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.landaren.binding.MonthOrderDetailBinding2;
import oms.mmc.centerservice.ARouteServices;
import oms.mmc.centerservice.arouter.module_bzpp.IARouteBZPPService;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.lib_im.ImStart;

/**
 * A paid month's reading as the order list opens it (goToOrderMonthDetail with the order's year,
 * lunar month and the person's name, birth date and gender): without a month nothing opens; a
 * person without a birth date is refused by the screen's own check before any request; with one,
 * the title names the person and month and the month's reading shows its five sections (their texts
 * are not in the tree, so they are empty).
 */
@RunWith(RobolectricTestRunner.class)
public class MonthOrderDetailActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static MonthOrderDetailActivity open(FragmentActivity caller, String birthday) throws InterruptedException {
        ARouteServices.INSTANCE.getARouteServiceForBZPPMain().goToOrderMonthDetail(caller, 2026, 3, "赵一", birthday, "male");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(MonthOrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        MonthOrderDetailActivity screen = AppStart.open(Robolectric.buildActivity(MonthOrderDetailActivity.class, intent));
        BaseLoadView load = screen.requireBinding().vBaseLoadView;
        await(() -> load.getCurrentType() != BaseLoadView.Status.LOADING);
        return screen;
    }

    /** The title line the screen shows. */
    private static String title(MonthOrderDetailActivity screen) {
        MonthOrderDetailBinding2 bound = DataBindingUtil.getBinding(screen.requireBinding().getRoot());
        return bound.titleView.getText().toString();
    }

    @Test
    public void monthReadingNeedsTheBirthDateAndNamesPersonAndMonth() throws Exception {
        FragmentActivity caller = AppStart.home();
        IARouteBZPPService bz = ARouteServices.INSTANCE.getARouteServiceForBZPPMain();

        shadowOf(caller).clearNextStartedActivities(); // the home shell's own guide
        bz.goToOrderMonthDetail(caller, 2026, null, "赵一", "19900515100000", "male");
        assertNull(shadowOf(caller).getNextStartedActivity());

        MonthOrderDetailActivity refused = open(caller, "");
        BaseLoadView refusedLoad = refused.requireBinding().vBaseLoadView;
        assertEquals(BaseLoadView.Status.ERROR, refusedLoad.getCurrentType());
        assertEquals("", title(refused));

        MonthOrderDetailActivity asked = open(caller, "19900515100000");
        assertEquals("赵一的2026年农历3月流月运势", title(asked));
        assertEquals(BaseLoadView.Status.CONTENT, asked.requireBinding().vBaseLoadView.getCurrentType());
        // the month's five sections laid out as the list's rows, 总体运程 first, the last row the list's end
        MonthOrderDetailBinding2 bound = DataBindingUtil.getBinding(asked.requireBinding().getRoot());
        int[] sections = {oms.mmc.liba_bzpp.R.string.lj_bzpp_zongtiyuncheng, oms.mmc.liba_bzpp.R.string.lj_bzpp_caiyunfenxi,
                oms.mmc.liba_bzpp.R.string.lj_bzpp_ganqinghunyinqingkuang, oms.mmc.liba_bzpp.R.string.lj_bzpp_zhangbeishangsiguanxi,
                oms.mmc.liba_bzpp.R.string.lj_bzpp_zinvxiashuguanxi};
        android.view.View row = null;
        for (int i = 0; i < sections.length; i++) {
            row = ImStart.laidOutRow(bound.listView, i);
            assertTrue("row " + i + " shows no " + asked.getString(sections[i]), ImStart.shows(row, asked.getString(sections[i])));
        }
        assertEquals(row, bound.listView.getChildAt(bound.listView.getChildCount() - 1));
        assertFalse(bound.listView.canScrollVertically(1));
    }

}
