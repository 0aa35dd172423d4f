package oms.mmc.liba_bzpp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.landaren.binding.BaZiChartBinding;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.fragment.ImageChartFragment;

/**
 * The BaZi chart as the router opens it (ACTION_BAZIPAIPAN through /lj_bzpp/MainService): "5" opens
 * the innate chart on its picture page, "6" on its life page; the chart holds its four pages
 * (picture, major, ten gods, life) in that order.
 */
@RunWith(RobolectricTestRunner.class)
public class InnateChartActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static Intent open(FragmentActivity caller, String data) {
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_BAZIPAIPAN, data);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertNotNull("nothing opened for " + data, intent);
        return intent;
    }

    @Test
    public void routerOpensTheChartOnTheAskedPageWithItsFourPages() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity caller = AppStart.home();

        Intent picture = open(caller, "5");
        assertEquals(InnateChartActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals(0, picture.getIntExtra("type", -1));

        Intent life = open(caller, "6");
        assertEquals(InnateChartActivity.class.getName(), life.getComponent().getClassName());
        assertEquals(3, life.getIntExtra("type", -1));

        InnateChartActivity chart = AppStart.open(Robolectric.buildActivity(InnateChartActivity.class, life));
        ShadowLooper.idleMainLooper();
        TabLayout tabs = chart.findViewById(R.id.vTlChart);
        ViewPager2 pages = chart.findViewById(R.id.vVp2Chart);
        assertEquals(4, tabs.getTabCount());
        assertEquals(app.getString(R.string.lj_bzpp_image_chart), tabs.getTabAt(0).getText());
        assertEquals(app.getString(R.string.lj_bzpp_major_chart), tabs.getTabAt(1).getText());
        assertEquals(app.getString(R.string.lj_bzpp_shishen_explain), tabs.getTabAt(2).getText());
        assertEquals(app.getString(R.string.lj_bzpp_life_explain), tabs.getTabAt(3).getText());
        assertEquals(3, pages.getCurrentItem());

        // a tap on the tab bar's 专业排盘 switches pages (swiping is off)
        AppStart.tap(tabs.getTabAt(1).view);
        assertEquals(1, pages.getCurrentItem());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * The picture page charts the current person: born 1990-05-15 10:00, a man, is 庚午 辛巳 庚辰 辛巳,
     * his first ten-year luck 壬午 from 1997 (worked out by hand in bazi/BaZiPillarsTest), with its years and months.
     */
    @Test
    public void picturePageShowsTheFourPillarsAndLuckOfTheCurrentPerson() throws Exception {
        FragmentActivity caller = AppStart.home();
        boolean[] saved = {false};
        LJUserManage.INSTANCE.savePersonInfo(caller, "周", "male", "no", "19900515100000", "yes", (ok, record) -> {
            saved[0] = ok;
            return kotlin.Unit.INSTANCE;
        });
        await(() -> saved[0]);

        InnateChartActivity chart = AppStart.open(Robolectric.buildActivity(InnateChartActivity.class, open(caller, "5")));
        ImageChartFragment page = null;
        for (Fragment f : chart.getSupportFragmentManager().getFragments()) {
            if (f instanceof ImageChartFragment) page = (ImageChartFragment) f;
        }
        assertNotNull(page);
        BaZiChartBinding bound = DataBindingUtil.getBinding(page.requireView());
        await(() -> "庚".contentEquals(bound.zhuTextSixth.getText()));

        String pillars = "" + bound.zhuTextSixth.getText() + bound.zhuTextTwo.getText()
                + bound.zhuTextSeventh.getText() + bound.zhuTextThree.getText()
                + bound.zhuTextEighth.getText() + bound.zhuTextFourth.getText()
                + bound.zhuTextOne.getText() + bound.zhuTextFour.getText();
        assertEquals("庚午辛巳庚辰辛巳", pillars);
        assertEquals("壬午", bound.daYunGanZhiA.getText().toString());
        assertEquals("1997", bound.daYunStartYearA.getText().toString());
        assertEquals("癸未", bound.daYunGanZhiB.getText().toString());
        // the first luck's first year, 1997 (丁丑, age 8): 丁 to his day stem 庚 is 正官, written upright;
        // its first month 壬寅 (正月)
        assertEquals("1997\n8", bound.liuYearTopTextTwo.getText().toString());
        assertEquals("正丁\n官丑", bound.liuYearContentTextThree.getText().toString());
        assertEquals("壬\n寅", bound.liuMonthContentL.getText().toString());
        assertEquals("正", bound.liuMonthTopL.getText().toString());

        // the chart's rows the app's code works out: the stems' ten gods to 庚 (the day's own is 日元), each branch's
        // own stem (午 丁, 巳 丙, 辰 戊) and its ten god, the pillars' sounds, the elements' shares (金 4, 火 3, 土 1 of 8)
        assertEquals("比肩 劫财 日元 劫财", bound.baziTextF.getText() + " " + bound.baziTextQ.getText() + " "
                + bound.dayPillarText.getText() + " " + bound.mingGongText.getText());
        assertEquals("丁丙戊丙", "" + bound.baziTextA.getText() + bound.baziTextB.getText() + bound.baziTextC.getText()
                + bound.baziTextD.getText());
        assertEquals("正\n官", bound.baziTextE.getText().toString());
        assertEquals("七\n杀", bound.baziTextG.getText().toString());
        assertEquals("偏\n印", bound.baziTextH.getText().toString());
        assertEquals("路旁土 白蜡金 白蜡金 白蜡金", bound.baziTextJ.getText() + " " + bound.baziTextK.getText() + " "
                + bound.baziTextL.getText() + " " + bound.baziTextM.getText());
        assertEquals("50%", bound.goldProgressText.getText().toString());
        assertEquals("37%", bound.fireProgressText.getText().toString());
        assertEquals("12%", bound.earthProgressText.getText().toString());
        assertEquals("乾造", bound.qianKunText.getText().toString());
        assertEquals("壬申", bound.taiYuanText.getText().toString());
    }

}
