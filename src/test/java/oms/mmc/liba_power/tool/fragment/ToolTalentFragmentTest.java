package oms.mmc.liba_power.tool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.databinding.PersonManageAddPersonBinding;
import app.databinding2.ToolTalentBinding;
import app.login.MsgHandler;
import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendServer;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.manage.SuperShieldManage;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_bzpp.activity.BZMarriagePersonActivityTest;
import oms.mmc.liba_power.tool.activity.ToolFunGatherActivity;
import oms.mmc.main.ui.activity.PersonManageActivity;
import oms.mmc.mine.vip.center.VipIntroActivity;

/**
 * The talent test as the router opens it (ACTION_TOOL_TIANFU: the fun-test hub on its talent tab):
 * the default record's birthday is sent, and the reading is the one of its birth year's element
 * (the example record is born in 1990, a metal year); with no reading stored, the element shows
 * with empty texts.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolTalentFragmentTest {

    /** The screen a test opens; closed after the test, which cancels the requests it started. */
    private ActivityController<ToolFunGatherActivity> screen;

    @Before
    public void setUp() {
        BackendServer.ensureStarted();
        LJUserManage.INSTANCE.setDefaultRecordPersonId(null);
    }

    @After
    public void closeScreen() {
        if (screen != null) screen.pause().stop().destroy();
        AppStart.close();
        BackendServer.ensureStarted().store().talents.clear();
        BackendServer.ensureStarted().store().talentColors.clear();
        MsgHandler.getMsgHandler().quit(RuntimeEnvironment.getApplication());
        LJUserManage.INSTANCE.setDefaultRecordPersonId(null);
    }

    /**
     * The VIP bar under the card: for the example record its guide opens the records, where a signed-in user adds a
     * person; with that person, no member, the bar's VIP guide opens the VIP introduction.
     */
    @Test
    public void theVipBarGuidesTheExampleRecordToTheRecordsAndANonMemberToTheVipIntroduction() {
        Activity home = AppStart.home();
        AppStart.signIn("13911180093");
        assertTrue(AppStart.await(() -> !SuperShieldManage.INSTANCE.isShieldQiFu()));
        AppStart.tap(AppStart.shown(talentOpened(home).getRoot().getRootView(), "当前为示例档案，请先添加您的档案"));
        addPerson(AppStart.open(Robolectric.buildActivity(PersonManageActivity.class, started(PersonManageActivity.class))), "王五");
        screen.pause().stop().destroy();
        View window = talentOpened(home).getRoot().getRootView();
        assertNull(AppStart.shown(window, "当前为示例档案，请先添加您的档案"));
        AppStart.tap(AppStart.shown(window, "开通会员，尊享全部权益"));
        started(VipIntroActivity.class);
    }

    /** The screen the talent page started, of type. */
    private Intent started(Class<?> type) {
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Adds a person (born 1992-03-04 05:00) on the records screen as a user adds one, then made the default record. */
    public static void addPerson(PersonManageActivity people, String name) {
        RecyclerView records = ((app.databinding.PersonManageBinding) people.getBinding()).recyclerView;
        assertTrue(AppStart.await(() -> records.getAdapter() != null && records.getAdapter().getItemCount() > 0));
        PersonManageAddPersonBinding form = DataBindingUtil.getBinding(oms.mmc.lib_im.ImStart.laidOutRow(records, 0));
        AppStart.type(form.vEtName, name);
        AppStart.tap(form.vRbSex2);
        BZMarriagePersonActivityTest.pickBirthday(form.vTvBirthday, 1992, 3, 4, 5);
        AppStart.tap(form.vTvSave);
        assertNotNull("the records list shows no " + name, AppStart.reach(people, records, name));
    }

    /**
     * The card lies in the window: its title, reading, the five elements' arc whole inside the window's width, and
     * each element with its share; the arcs are drawn, 金木水火土 in turn, in the operator's colour of each element.
     */
    @Test
    public void theCardLiesInTheWindowWithEachElementsArcInItsColour() {
        String[] colours = {"#D4A017", "#2E8B57", "#1E6FD9", "#D9381E", "#8B5A2B"};
        for (int e = 0; e < 5; e++) BackendServer.ensureStarted().store().talentColors.put("金木水火土".substring(e, e + 1), colours[e]);
        BackendServer.ensureStarted().store().talents.put("金", new String[]{"决断之才", "果断利落。"});
        ToolTalentBinding talent = talentShown();
        assertNotNull(AppStart.shown(talent.getRoot(), "决断之才"));
        assertNotNull(AppStart.shown(talent.getRoot(), "果断利落。"));
        assertEquals(5, shares(talent).size());
        assertTrue("the arc is not shown", AppStart.onScreen(talent.rarcView));
        android.graphics.Rect seen = new android.graphics.Rect();
        talent.rarcView.getGlobalVisibleRect(seen);
        assertEquals("the arc is cut by the window: " + seen, talent.rarcView.getWidth() + "x" + talent.rarcView.getHeight(), seen.width() + "x" + seen.height());
        List<String> drawn = new ArrayList<>();
        talent.rarcView.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(seen.width(), seen.height(), android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawArc(android.graphics.RectF oval, float start, float sweep, boolean useCenter, android.graphics.Paint paint) {
                drawn.add(String.format("#%06X", paint.getColor() & 0xFFFFFF));
            }
        });
        assertEquals(Arrays.asList(colours), drawn);
    }

    @Test
    public void theBirthYearsElementGivesTheTalent() {
        // The operator's reading of metal, the element of the years ending 0 and 1.
        BackendServer.ensureStarted().store().talents.put("金", new String[]{"决断之才", "果断利落。"});
        ToolTalentBinding talent = talentShown();
        assertEquals(talent.titleText, AppStart.shown(talent.getRoot(), "决断之才"));
        assertEquals(talent.valueText, AppStart.shown(talent.getRoot(), "金"));
    }

    @Test
    public void withNoReadingStoredTheElementShowsWithEmptyTexts() {
        ToolTalentBinding talent = talentShown();
        assertEquals("", talent.titleText.getText().toString());
        assertEquals(talent.valueText, AppStart.shown(talent.getRoot(), "金"));
    }

    /**
     * The five elements are the shares of the eight characters of the default record's birthday: the example
     * record's 1990-07-01 21:00 (庚午 壬午 丁卯 辛亥), then, a person born 1992-03-04 05:00 (壬申 壬寅 己卯 丁卯) added in
     * the person records as a user adds one, theirs.
     */
    @Test
    public void theElementsAreTheSharesOfTheEightCharactersOfEachBirthday() {
        Activity home = AppStart.home();
        assertEquals(Arrays.asList("金 25%", "木 12%", "水 25%", "火 37%", "土 0%"), shares(talentOpened(home)));
        screen.pause().stop().destroy();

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

        assertEquals(Arrays.asList("金 12%", "木 37%", "水 25%", "火 12%", "土 12%"), shares(talentOpened(home)));
    }

    /** Each of the five elements shown on the card with its share, in the page's order (item1 to item5). */
    private static List<String> shares(ToolTalentBinding talent) {
        TextView[][] rows = {{talent.valueText, talent.percentText}, {talent.valueText1, talent.percentText1},
                {talent.valueText3, talent.percentText3}, {talent.valueText4, talent.percentText4}, {talent.valueText2, talent.percentText2}};
        List<String> shown = new ArrayList<>();
        for (TextView[] row : rows) {
            assertTrue(row[0].getText() + " is not shown", AppStart.onScreen(row[0]) && AppStart.onScreen(row[1]));
            shown.add(row[0].getText() + " " + row[1].getText());
        }
        return shown;
    }

    /** The talent card as the page lays it out in the window. */
    private ToolTalentBinding talentShown() {
        assertEquals("19900701210000", LJUserManage.INSTANCE.getDefaultUserRecord(false).getBirthday());
        return talentOpened(AppStart.home());
    }

    /** The talent card of the page the router opens from host, as the page lays it out in the window. */
    private ToolTalentBinding talentOpened(Activity host) {
        shadowOf(host).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_TOOL_TIANFU, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ToolFunGatherActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(ToolFunGatherActivity.class, intent).setup();
        ToolFunGatherActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        ToolTalentFragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolTalentFragment) page = (ToolTalentFragment) f;
        }
        BaseLoadView load = page.getViewBinding().loadView;
        long end = System.currentTimeMillis() + 10_000;
        while (load.getCurrentType() != BaseLoadView.Status.CONTENT && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(BaseLoadView.Status.CONTENT, load.getCurrentType());

        return shownRow(page.requireView(), ToolTalentBinding.class);
    }

    /** The row under view whose binding is of type, once a user sees it in the window. */
    private static <T> T shownRow(View view, Class<T> type) {
        Object[] row = {null};
        assertTrue("no " + type.getSimpleName() + " shown", AppStart.await(() -> (row[0] = rowIn(view, type)) != null));
        return type.cast(row[0]);
    }

    private static <T> T rowIn(View view, Class<T> type) {
        if (type.isInstance(DataBindingUtil.getBinding(view)) && AppStart.onScreen(view)) return type.cast(DataBindingUtil.getBinding(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = rowIn(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
