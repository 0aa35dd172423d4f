package oms.mmc.liba_bzpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.databinding.PersonManageAddPersonBinding;
import app.landaren.binding.HoroscopeMainBindingImpl;
import app.landaren.binding.MarriagePersonBinding2;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;
import oms.mmc.liba_bzpp.activity.BZMarriagePersonActivity;
import oms.mmc.liba_bzpp.activity.BZMarriagePersonActivityTest;
import oms.mmc.liba_bzpp.activity.FortuneCenterActivity;
import oms.mmc.liba_bzpp.activity.HoroscopeMainActivity;
import oms.mmc.liba_bzpp.bean.BZMatchBean;
import oms.mmc.liba_bzpp.bean.YearPlugBean;
import oms.mmc.liba_bzpp.fragment.BzMarriageDetailFragment;
import oms.mmc.liba_bzpp.fragment.FortuneYearDetailFragment;
import oms.mmc.liba_bzpp.holder.YearAllBinder;
import oms.mmc.liba_bzpp.model.BZMarriageDetailModel;
import oms.mmc.liba_bzpp.model.FortuneYearDetailModel;
import oms.mmc.main.ui.activity.PersonManageActivity;

/**
 * BaZi as a user runs it under the app's start: two people added in the person records, each one's
 * BaZi home and year fortune worked out from the birthday, and the marriage match of the two.
 */
@RunWith(RobolectricTestRunner.class)
public class BaziJobsTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return AppStart.open(Robolectric.buildActivity(type, intent));
    }

    private static <F extends Fragment> List<F> fragments(FragmentActivity activity, Class<F> type) {
        List<F> found = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) found.add(type.cast(f));
            for (Fragment child : f.isAdded() ? f.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
                if (type.isInstance(child)) found.add(type.cast(child));
            }
        }
        return found;
    }

    /**
     * Adds a person through the person records' add form as a user fills it (the name typed, the sex and the birth
     * date picked, 保存 tapped) and opens the BaZi home and year fortune: the person's pillars and the year's.
     */
    private static void addAndOpen(SuperMainActivity home, String name, boolean male, int[] birthday, String pillars) {
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_BZ_CHOICE_RECORD, "");
        PersonManageActivity people = next(home, PersonManageActivity.class);
        RecyclerView records = ((app.databinding.PersonManageBinding) people.getBinding()).recyclerView;
        assertTrue(AppStart.await(() -> records.getAdapter() != null && records.getAdapter().getItemCount() > 0));
        PersonManageAddPersonBinding form = DataBindingUtil.getBinding(oms.mmc.lib_im.ImStart.laidOutRow(records, 0));
        assertNotNull("the records list opens on no add form", form);
        AppStart.type(form.vEtName, name);
        AppStart.tap(male ? form.vRbSex1 : form.vRbSex2);
        BZMarriagePersonActivityTest.pickBirthday(form.vTvBirthday, birthday[0], birthday[1], birthday[2], birthday[3]);
        AppStart.tap(form.vTvSave);
        assertNotNull("the records list shows no " + name, AppStart.reach(people, records, name));

        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_BAZIPAIPAN, "");
        HoroscopeMainActivity bazi = next(home, HoroscopeMainActivity.class);
        // the chart's eight pillar characters and the person's name, as the screen shows them
        HoroscopeMainBindingImpl chart = DataBindingUtil.getBinding(bazi.requireBinding().getRoot());
        TextView[] pillar = {chart.tvPillar0, chart.tvPillar1, chart.tvPillar2, chart.tvPillar3, chart.tvPillar4, chart.tvPillar5, chart.tvPillar6, chart.tvPillar7};
        StringBuilder shown = new StringBuilder();
        assertTrue(AppStart.await(() -> pillar[0].length() > 0));
        for (TextView p : pillar) {
            assertTrue("a pillar is not shown", AppStart.onScreen(p));
            shown.append(p.getText());
        }
        assertEquals(pillars, shown.toString());
        assertNotNull("the chart shows no " + name, AppStart.shown(bazi.getWindow().getDecorView(), name));

        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_BAZIPAIPAN, "8");
        FortuneCenterActivity centre = next(home, FortuneCenterActivity.class);
        assertTrue(AppStart.await(() -> !fragments(centre, FortuneYearDetailFragment.class).isEmpty()));
        FortuneYearDetailFragment year = fragments(centre, FortuneYearDetailFragment.class).get(0);
        FortuneYearDetailModel yearModel = new ViewModelProvider(year).get(FortuneYearDetailModel.class);
        assertTrue(AppStart.await(() -> yearModel.getMCenterList().getValue() != null));
        YearPlugBean reading = ((YearAllBinder.YearItem) yearModel.getMCenterList().getValue().get(0)).getBean();
        int asked = year.requireArguments().getInt("year");
        assertEquals("甲乙丙丁戊己庚辛壬癸".charAt((asked - 4) % 10), reading.getBaZiFenXi().getTitle().charAt(0));
        assertEquals(String.valueOf(pillars.charAt(0)), reading.getBaZiFenXi().getDec().getTianGan().get(0).getValue());
    }

    @Test
    public void twoPeopleGetTheirChartsAndYearsAndTheirMarriageMatch() {
        SuperMainActivity home = AppStart.home();
        // 1990-05-15 10:00 is 庚午 辛巳 庚辰 辛巳; 1992-03-04 05:00, the first day of the second lunar month but before
        // 惊蛰 (03-05), is 壬申 壬寅 己卯 丁卯: a month starts at its 节
        addAndOpen(home, "周一", true, new int[] {1990, 5, 15, 10}, "庚午辛巳庚辰辛巳");
        addAndOpen(home, "李二", false, new int[] {1992, 3, 4, 5}, "壬申壬寅己卯丁卯");

        // the couple's form, filled as a user fills it: the names typed, the birth dates picked, 合婚 tapped
        oms.mmc.centerservice.ARouteServices.INSTANCE.getARouteServiceForBZPPMain().goToChangeMarriageRecord(home, 0);
        BZMarriagePersonActivity form = next(home, BZMarriagePersonActivity.class);
        MarriagePersonBinding2 couple = DataBindingUtil.getBinding(form.requireBinding().getRoot());
        AppStart.type(couple.vEtMale, "周一");
        AppStart.type(couple.vEtFemale, "李二");
        BZMarriagePersonActivityTest.pickBirthday(couple.vTvMaleBirthday, 1990, 5, 15, 10);
        BZMarriagePersonActivityTest.pickBirthday(couple.vTvFemaleBirthday, 1992, 3, 4, 5);
        AppStart.tap(couple.vTvPair);
        assertTrue(AppStart.await(form::isFinishing));

        oms.mmc.centerservice.ARouteServices.INSTANCE.getARouteServiceForBZPPMain().goToHeHun(home);
        FragmentActivity set = next(home, oms.mmc.liba_bzpp.activity.BzZwSetActivity.class);
        assertTrue(AppStart.await(() -> !fragments(set, BzMarriageDetailFragment.class).isEmpty()));
        BzMarriageDetailFragment page = fragments(set, BzMarriageDetailFragment.class).get(0);
        BZMarriageDetailModel model = new ViewModelProvider(page).get(BZMarriageDetailModel.class);
        assertTrue(AppStart.await(() -> model.getLiveData().getValue() != null));
        BZMatchBean match = model.getLiveData().getValue();
        assertEquals("庚午 辛巳 庚辰 辛巳", match.getMale_self().getBazi());
        assertEquals("壬申 壬寅 己卯 丁卯", match.getFemale_self().getBazi());
        // the blocks show the score where they have one, the blocks that have none no score row: the app's own
        // BaziMatcher: no home direction (5), conception pillars 壬申/癸巳 differ (3), birth months two apart (5),
        // 纳音 土 with 金 (10), animals 马/猴 in other groups (2), year stems 庚/壬 unpaired (1), his day 庚辰 (20)
        List<String> scores = new ArrayList<>();
        View root = page.requireView();
        assertTrue(AppStart.await(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 1080, root.getMeasuredHeight());
            scores.clear();
            shownScores(root, scores);
            return scores.size() >= 2;
        }));
        for (String score : scores) assertEquals("合婚分数：46分", score);
    }

    /**
     * A birthday just after 立春 (1988-02-04 22:43), still in the lunar year 丁卯's twelfth month: the chart counts the
     * year from 立春 and the month from its 节, 戊辰 甲寅 (庚寅 day, 辛巳 hour), as the app's own calendar does.
     */
    @Test
    public void aChartJustAfterLiChunTakesTheNewYearsPillars() {
        SuperMainActivity home = AppStart.home();
        addAndOpen(home, "王三", true, new int[] {1988, 2, 5, 10}, "戊辰甲寅庚寅辛巳");
    }

    private static void shownScores(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith("合婚分数")) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shownScores(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
