package oms.mmc.fortunetelling.pray.qifutai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import lingji.backend.BackendServer;
import lingji.backend.PrayerStore;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter;
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropData;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import app.login.MsgHandler;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;
import oms.mmc.fortunetelling.pray.qifutai.vm.BuddhaVM;

/**
 * The Buddha hall as the router opens it (ACTION_QIFUTAI, "type###id"), for a signed-in user: the
 * hall's 请神 button (vACTVBuddha) opens the god picker on the gods of the catalogue; a god enshrined there is
 * the user's on the back end, and the hall shows it, one page a god, then the empty slot. A user
 * with no god yet gets the data error and no pages. The altar's flowers open the offering dialog,
 * where a flower's 福币 exchange spends the user's coins and the flower is held, to be offered; the day's first
 * flower, fruit and incense offered there bring the peace popup.
 */
@RunWith(RobolectricTestRunner.class)
public class BuddhaActivityTest {

    @After
    public void tearDown() {
        AppStart.close();
        // the catalogues start empty for each test, as they do on a new back end
        PrayerStore prayer = BackendServer.ensureStarted().prayer().store();
        prayer.gods.clear();
        prayer.props.clear();
        BackendServer.ensureStarted().store().litLamps.remove("L4204");
        BackendServer.ensureStarted().store().lamps.remove("4204");
        // the hall's database stays open for the process; the next test's app gets its own
        if (QifutaiDbUtil.daoSession != null) QifutaiDbUtil.daoSession.getDatabase().close();
        QifutaiDbUtil.daoMaster = null;
        QifutaiDbUtil.daoSession = null;
        QifutaiDbUtil.context = null;
    }

    public static BuddhaActivity openHall(Activity from, String data) {
        SuperIntentManage.INSTANCE.openModule(from, ActionConstants.ACTION_QIFUTAI, data);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(BuddhaActivity.class.getName(), started.getComponent().getClassName());
        return AppStart.open(Robolectric.buildActivity(BuddhaActivity.class, started));
    }

    public static ViewPager2 pagesOf(BuddhaActivity hall, int count) {
        ViewPager2 pager = hall.findViewById(R.id.vVP2Buddha);
        AppStart.await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == count);
        return pager;
    }

    /** Enshrines the picker's first god, named name, through the hall's 请神 button (vACTVBuddha) and the god picker. */
    static void enshrine(BuddhaActivity hall, String name) {
        shadowOf(hall).clearNextStartedActivities();
        AppStart.tap(hall.getViewBinding().vACTVBuddha);
        ShadowActivity.IntentForResult toPicker = shadowOf(hall).getNextStartedActivityForResult();
        assertEquals(GodListActivity.class.getName(), toPicker.intent.getComponent().getClassName());
        GodListActivity picker = AppStart.open(Robolectric.buildActivity(GodListActivity.class, toPicker.intent));
        assertTrue(AppStart.await(() -> picker.findViewById(R.id.qifu_god_item_1) != null));
        AppStart.tap(picker.findViewById(R.id.qifu_god_item_1));
        assertEquals(name, ((TextView) picker.godIntroDialog.findViewById(R.id.qifu_intro_name_tv)).getText().toString());
        AppStart.tap(picker.godIntroDialog.findViewById(R.id.qifu_intro_add_tv));
        assertTrue(AppStart.await(picker::isFinishing));
        shadowOf(hall).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Signs in and enshrines the catalogue's god (faction 1) in the hall the router opens: the hall, its god page first. */
    public static BuddhaActivity hallWithGod(String phone, int godId, String name) {
        Activity home = AppStart.home();
        AppStart.signIn(phone);
        BackendServer.ensureStarted().prayer().store().addGod(godId, name, 1);
        BuddhaActivity hall = openHall(home, "");
        pagesOf(hall, 0);
        enshrine(hall, name);
        assertTrue(AppStart.await(() -> userGod(hall) != null));
        return hall;
    }

    /** The god of the hall's first page, once the hall has loaded it. */
    public static UserGod userGod(BuddhaActivity hall) {
        List<BuddhaAdapter.BuddhaItem> items = new ViewModelProvider(hall).get(BuddhaVM.class).getMBuddhaList().getValue();
        return items == null || items.isEmpty() ? null : items.get(0).getUserGod();
    }

    /** An offering of the prop (its JSON as the hall's offering dialog holds it) before god, as that dialog makes it. */
    public static void offer(BuddhaActivity hall, UserGod god, String propJson) {
        BuddhaPropData prop = new Gson().fromJson(propJson, BuddhaPropData.class);
        int part = Integer.parseInt(prop.getType()) - 1; // flower, fruit, incense
        PrayerStore.UserGod before = BackendServer.ensureStarted().prayer().store().godsOf(MsgHandler.getMsgHandler().getUserId()).get(0);
        int offered = before.offers.size(), days = before.totalDays;
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView) pagesOf(hall, 2).getChildAt(0);
        assertTrue(AppStart.await(() -> pages.findViewHolderForAdapterPosition(0) != null && hall.findViewById(R.id.vRvSupport) == null));
        app.databinding.BuddhaAdapterBinding altar = ((BuddhaAdapter.Holder) pages.findViewHolderForAdapterPosition(0)).getBinding();
        AppStart.tap(new android.view.View[]{altar.vACIVFlowerLeft, altar.vACIVFruit, altar.vFlIncense}[part]);
        android.view.View[] shown = {null};
        assertTrue(AppStart.await(() -> (shown[0] = propShowing(hall, prop.getName() + " 免费")) != null));
        AppStart.tap(shown[0]);
        assertTrue(AppStart.await(() -> (shown[0] = hall.findViewById(R.id.vACTVUse)) != null));
        AppStart.tap(shown[0]);
        assertTrue(AppStart.await(() -> before.offers.size() == offered + 1));
        closeOfferingPopups(hall, before.totalDays > days);
    }

    /**
     * The popups that the day's finished offering brings, once they show (the peace popup's 好的, the finish dialog's
     * 下一步, then the hall's guide, the first time, with its close), closed as a user closes them.
     */
    static void closeOfferingPopups(BuddhaActivity hall, boolean dayFinished) {
        AppStart.await(() -> hall.findViewById(R.id.vRvSupport) == null);
        if (dayFinished) {
            assertTrue("the finished day brings no popup", AppStart.await(() -> hall.findViewById(R.id.vBtnFinish) != null
                    || hall.findViewById(R.id.vTvNext) != null));
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        for (int id : new int[]{R.id.vBtnFinish, R.id.vTvNext, R.id.vAIvClose}) {
            android.view.View button = hall.findViewById(id);
            if (button != null && AppStart.onScreen(button)) {
                AppStart.tap(button);
                org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            }
        }
    }

    @Test
    public void aGodEnshrinedInThePickerShowsInTheHallAndTheRouteFocusesIt() {
        Activity home = AppStart.home();
        AppStart.signIn("13800420001");
        PrayerStore prayer = BackendServer.ensureStarted().prayer().store();
        prayer.addGod(4201, "观音菩萨", 1);

        BuddhaActivity hall = openHall(home, "");
        pagesOf(hall, 0);
        enshrine(hall, "观音菩萨");
        // the god's page, then the empty slot
        ViewPager2 pager = pagesOf(hall, 2);
        assertEquals(2, pager.getAdapter().getItemCount());
        // a finger on the god, on its page, asks whether to see it off, naming it
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView) pager.getChildAt(0);
        assertTrue(AppStart.await(() -> pages.findViewHolderForAdapterPosition(0) != null));
        AppStart.tap(((BuddhaAdapter.Holder) pages.findViewHolderForAdapterPosition(0)).getBinding().vCLCenterBuddha);
        assertTrue(AppStart.await(() -> AppStart.shown(hall.getWindow().getDecorView(), hall.getString(R.string.qifu_back_text1, "观音菩萨")) != null));

        BuddhaActivity again = openHall(home, "1###4201");
        assertEquals(2, pagesOf(again, 2).getAdapter().getItemCount());
        assertEquals(0, pagesOf(again, 2).getCurrentItem());
    }

    /**
     * The prop of the hall's offering dialog whose title a user sees showing title: the block around that title which
     * takes the prop's tap (it holds the prop's picture, title and price), or null.
     */
    static android.view.View propShowing(Activity hall, String title) {
        android.view.View list = hall.findViewById(R.id.vRvSupport);
        TextView shown = list == null ? null : AppStart.shown(list, title);
        for (android.view.View v = shown; v != null && v != list; v = (android.view.View) v.getParent()) {
            if (v.hasOnClickListeners()) return v;
        }
        return null;
    }

    @Test
    public void aFlowerExchangedForCoinsInTheOfferingDialogIsHeld() {
        // the operator's catalogue holds the flower before the user opens the hall: the hall keeps the
        // catalogue it loads on opening and counts a bought prop by it
        PrayerStore prayer = BackendServer.ensureStarted().prayer().store();
        prayer.addProp(4211, 1, "莲花", 10);
        BuddhaActivity hall = hallWithGod("13800420003", 4202, "财神");
        String user = BackendServer.ensureStarted().store().findUser("13800420003").id;
        prayer.coins.put(user, 30); // the test's own top-up

        // the altar's flowers open the offering dialog; the flower's detail offers 10福币兑换
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView) pagesOf(hall, 2).getChildAt(0);
        assertTrue(AppStart.await(() -> pages.findViewHolderForAdapterPosition(0) != null));
        AppStart.tap(((BuddhaAdapter.Holder) pages.findViewHolderForAdapterPosition(0)).getBinding().vACIVFlowerLeft);
        android.view.View[] prop = {null};
        assertTrue(AppStart.await(() -> (prop[0] = propShowing(hall, "莲花 (0)")) != null));
        AppStart.tap(prop[0]);
        assertTrue(AppStart.await(() -> hall.findViewById(R.id.vACTVPay) != null));
        TextView exchange = hall.findViewById(R.id.vACTVPay);
        assertEquals("10福币兑换", exchange.getText().toString());
        AppStart.tap(exchange);
        // the back end took the flower's 10 coins
        assertTrue(AppStart.await(() -> prayer.coins.get(user) == 20));
        // the dialog's row now shows the flower held, and its detail offers to use it
        assertTrue(AppStart.await(() -> (prop[0] = propShowing(hall, "莲花 (1)")) != null));
        AppStart.tap(prop[0]);
        assertTrue(AppStart.await(() -> hall.findViewById(R.id.vACTVUse) != null && hall.findViewById(R.id.vACTVUse).isShown()));
        assertEquals("使用（1个）", ((TextView) hall.findViewById(R.id.vACTVUse)).getText().toString());
        // offered, the dialog closes and the back end took the held flower
        AppStart.tap(hall.findViewById(R.id.vACTVUse));
        assertTrue(AppStart.await(() -> hall.findViewById(R.id.vRvSupport) == null && prayer.propsHeld(user, 4211) == 0));
    }

    /**
     * The day's first offering of flower, fruit and incense, each tapped on the altar and used in its dialog, shows the
     * peace popup's words, then the finish popup the merit the incense gave: the catalogue's 2 and the day's 10.
     */
    @Test
    public void theDaysFinishedOfferingShowsThePeacePopupsWordsThenTheMeritItGave() {
        PrayerStore prayer = BackendServer.ensureStarted().prayer().store();
        String[] props = {"莲花", "苹果", "清香"};
        for (int type = 1; type <= 3; type++) prayer.addProp(4240 + type, type, props[type - 1], 0);
        prayer.props.get(4243).grantFudeNum = 2;
        Activity home = AppStart.home();
        AppStart.signIn("13800420004");
        String user = BackendServer.ensureStarted().store().findUser("13800420004").id;
        prayer.addGod(4204, "观音菩萨", 1);
        BuddhaActivity hall = openHall(home, "");
        pagesOf(hall, 0);
        enshrine(hall, "观音菩萨");
        assertTrue(AppStart.await(() -> userGod(hall) != null));
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView) pagesOf(hall, 2).getChildAt(0);
        for (int part = 0; part < 3; part++) {
            int offered = part + 1;
            String free = props[part] + " 免费";
            assertTrue(AppStart.await(() -> pages.findViewHolderForAdapterPosition(0) != null && hall.findViewById(R.id.vRvSupport) == null));
            app.databinding.BuddhaAdapterBinding altar = ((BuddhaAdapter.Holder) pages.findViewHolderForAdapterPosition(0)).getBinding();
            AppStart.tap(new android.view.View[]{altar.vACIVFlowerLeft, altar.vACIVFruit, altar.vFlIncense}[part]);
            android.view.View[] shown = {null};
            assertTrue(AppStart.await(() -> (shown[0] = propShowing(hall, free)) != null));
            AppStart.tap(shown[0]);
            assertTrue(AppStart.await(() -> (shown[0] = hall.findViewById(R.id.vACTVUse)) != null));
            AppStart.tap(shown[0]);
            assertTrue(AppStart.await(() -> prayer.godsOf(user).get(0).offers.size() == offered));
        }
        android.view.View[] finish = {null};
        assertTrue("no peace popup", AppStart.await(() -> (finish[0] = hall.findViewById(R.id.vBtnFinish)) != null && finish[0].getWidth() > 0));
        TextView words = (TextView) ((android.view.ViewGroup) finish[0].getParent()).getChildAt(0);
        assertEquals("今日供奉圆满，愿您平安顺遂", words.getText().toString());
        assertTrue(words.getWidth() > 0 && words.getHeight() > 0);
        assertEquals(hall.getString(R.string.lj_service_haode), ((TextView) finish[0]).getText().toString());

        AppStart.tap(finish[0]);
        assertTrue("the finish popup shows no merit 12", AppStart.await(() -> shownWith(hall.getWindow().getDecorView(), "本次获得12福德值")));
        // the god holds neither a lamp nor a treasure: both rows show their words; the treasure's, tapped, closes it
        assertTrue(AppStart.shown(hall.findViewById(R.id.vRlMD), hall.getString(R.string.lj_plug_qf_finish_md)) != null);
        assertTrue(AppStart.onScreen(hall.findViewById(R.id.vRlCbg)));
        assertTrue(AppStart.shown(hall.findViewById(R.id.vRlCbg), hall.getString(R.string.lj_plug_qf_finish_cbg)) != null);
        AppStart.tap(hall.findViewById(R.id.vRlCbg));
        assertTrue("the finish popup stays", AppStart.await(() -> hall.findViewById(R.id.vRlCbg) == null));
    }

    /** Whether a text view under root that a user sees (AppStart.onScreen) holds part in its text. */
    private static boolean shownWith(android.view.View root, String part) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) return AppStart.onScreen(root);
        if (!(root instanceof android.view.ViewGroup)) return false;
        for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            if (shownWith(((android.view.ViewGroup) root).getChildAt(i), part)) return true;
        }
        return false;
    }

    /** The hall's 福德值 of its god, as a user reads it on the hall. */
    private static boolean showsMerit(BuddhaActivity hall, long merit) {
        return AppStart.shown(hall.getWindow().getDecorView(), hall.getString(R.string.lj_service_fudezhi) + merit) != null;
    }

    /**
     * The merit the hall shows once the day's flower (the catalogue grants 5 for it), fruit and incense are offered
     * on its altar, 5 and the day's 10, is the merit it shows when opened again, from the back end; so are the 福币,
     * to which the app adds the score of the offering that finishes the day (the incense's 10).
     */
    @Test
    public void theMeritAndCoinsAfterTheDaysOfferingsAreWhatTheHallShowsWhenOpenedAgain() {
        PrayerStore prayer = BackendServer.ensureStarted().prayer().store();
        prayer.addProp(4341, 1, "莲花", 0).grantFudeNum = 5;
        prayer.addProp(4342, 2, "苹果", 0);
        prayer.addProp(4343, 3, "清香", 0);
        BuddhaActivity hall = hallWithGod("13800420005", 4345, "观音菩萨");
        UserGod god = userGod(hall);
        offer(hall, god, "{\"id\":4341,\"type\":\"1\",\"name\":\"莲花\",\"score\":0}");
        offer(hall, god, "{\"id\":4342,\"type\":\"2\",\"name\":\"苹果\",\"score\":0}");
        offer(hall, god, "{\"id\":4343,\"type\":\"3\",\"name\":\"清香\",\"score\":0}");
        assertTrue("the hall shows no merit 15 after the offerings", AppStart.await(() -> showsMerit(hall, 15)));
        String coins = hall.getString(R.string.lj_service_fubi) + 10;
        assertTrue("the hall shows no " + coins + " after the offerings", AppStart.await(() -> AppStart.shown(hall.getWindow().getDecorView(), coins) != null));

        shadowOf(hall).clearNextStartedActivities();
        BuddhaActivity again = openHall(hall, "");
        assertTrue("the hall opened again shows no merit 15", AppStart.await(() -> showsMerit(again, 15)));
        // the hall opened again shows the coins the app holds, then those of the user info it asks the back end for
        assertTrue("the hall opened again shows no " + coins, AppStart.await(() -> answered() && AppStart.shown(again.getWindow().getDecorView(), coins) != null));
    }

    /** Whether the app's requests are all answered: none running or queued on its HTTP clients. */
    private static boolean answered() {
        for (okhttp3.Dispatcher calls : new okhttp3.Dispatcher[]{com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher(),
                app.http2.MMCHttp.getInstance().getOkHttpClient().dispatcher()}) {
            if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) return false;
        }
        return true;
    }

    /** The hall's 福德值 opens its god's 祈福之心 page, with the hearts the god has. */
    @Test
    public void theHallsMeritOpensItsGodsHearts() {
        BuddhaActivity hall = hallWithGod("13800420006", 4346, "财神");
        android.view.View merit = ((app.databinding.BuddhaFragmentBinding) hall.getViewBinding()).vATVFuNum;
        assertTrue(AppStart.await(() -> AppStart.onScreen(merit)));
        shadowOf(hall).clearNextStartedActivities();
        AppStart.tap(merit);
        Intent[] started = {null}; // the router's interceptors pass it on their own thread
        assertTrue(AppStart.await(() -> (started[0] = shadowOf(hall).getNextStartedActivity()) != null));
        assertEquals(GodHeartsActivity.class.getName(), started[0].getComponent().getClassName());
        GodHeartsActivity hearts = AppStart.open(Robolectric.buildActivity(GodHeartsActivity.class, started[0]));
        // the hearts the back end holds for the user's god (the operator's view)
        int held = BackendServer.ensureStarted().prayer().store().godsOf(MsgHandler.getMsgHandler().getUserId()).get(0).hearts;
        String shown = hearts.getString(R.string.qifu_god_hearts) + held;
        assertTrue(AppStart.await(() -> AppStart.shown(hearts.getWindow().getDecorView(), shown) != null));
    }

    /** A plain picture of w×h px, the operator's art, uploaded to the platform's file store: its address. */
    public static String picture(int w, int h) throws java.io.IOException {
        java.awt.image.BufferedImage art = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(art, "png", png);
        lingji.backend.ImStore files = BackendServer.ensureStarted().im().store();
        String id = files.nextId();
        files.uploads.put(id, png.toByteArray());
        return BackendServer.ensureStarted().baseUrl() + "/platform/live/tool/upload/file/" + id;
    }

    /** Whether the picture shows its network art (not the layout's placeholder) on the screen, no taller than the altar. */
    private static boolean artWithin(android.widget.ImageView picture, android.view.View altar) {
        return picture.getDrawable() != null && !(picture.getDrawable() instanceof android.graphics.drawable.GradientDrawable)
                && AppStart.onScreen(picture) && picture.getHeight() <= altar.getHeight();
    }

    /**
     * The altar's blocks as a user sees them, each inside the altar: the god's picture and the corner entries' icons take
     * the altar's room, not the window's, once their art is in; the censer before the first incense, 藏宝阁
     * and 明灯 show their art, and a finger on 藏宝阁 opens the treasures, on 明灯 the lamps; the incense's picture, once
     * offered after the flower and the fruit, burns in the censer at 40dp.
     */
    @Test
    public void theAltarsBlocksShowInsideTheAltar() throws Exception {
        Activity home = AppStart.home();
        AppStart.signIn("13800420007");
        PrayerStore prayer = BackendServer.ensureStarted().prayer().store();
        prayer.addGod(4347, "观音菩萨", 1).url = picture(300, 600);
        prayer.addProp(4348, 3, "清香", 0).url = picture(200, 400);
        prayer.addProp(4349, 12, "平安包", 0).url = picture(300, 300);
        prayer.addProp(4350, 1, "莲花", 0);
        prayer.addProp(4351, 2, "苹果", 0);
        BuddhaActivity hall = openHall(home, "");
        pagesOf(hall, 0);
        enshrine(hall, "观音菩萨");
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView) pagesOf(hall, 2).getChildAt(0);
        assertTrue(AppStart.await(() -> pages.findViewHolderForAdapterPosition(0) != null));
        android.view.View page = pages.findViewHolderForAdapterPosition(0).itemView;
        app.databinding.BuddhaAdapterBinding altar = ((BuddhaAdapter.Holder) pages.findViewHolderForAdapterPosition(0)).getBinding();
        assertTrue("the god's picture is not inside the altar", AppStart.await(() -> artWithin(altar.vACIVCenterBuddha, page)));
        assertTrue(altar.vCLCenterBuddha.getHeight() <= page.getHeight());
        assertTrue("the corner entries' icons are not inside the altar",
                AppStart.await(() -> artWithin(altar.vAIvLeftRes, page) && artWithin(altar.vAIvRightRes, page)));
        for (android.view.View block : new android.view.View[]{altar.vFlIncense, altar.vACIVCbg, altar.vACIVLamp}) {
            assertTrue(block + " shows no art", AppStart.onScreen(block)
                    && (block.getBackground() != null || ((android.widget.ImageView) block).getDrawable() != null));
        }

        app.databinding.BuddhaBinding shown = (app.databinding.BuddhaBinding) altar;
        shadowOf(hall).clearNextStartedActivities();
        AppStart.tap(shown.layoutLeftBuddha);
        assertEquals(com.velviria.callerel.activity.CbgChoiceActivity.class.getName(), shadowOf(hall).getNextStartedActivity().getComponent().getClassName());
        AppStart.tap(shown.layoutRightBuddha);
        Intent[] lamps = {null}; // the lamp module's service opens it
        assertTrue(AppStart.await(() -> (lamps[0] = shadowOf(hall).getNextStartedActivity()) != null));
        assertEquals(oms.mmc.liba_md.MDMainActivity.class.getName(), lamps[0].getComponent().getClassName());

        // the incense, offered in its turn after the flower and the fruit, burns in the censer at its 40dp, inside the altar
        UserGod god = userGod(hall);
        offer(hall, god, "{\"id\":4350,\"type\":\"1\",\"name\":\"莲花\",\"score\":0}");
        offer(hall, god, "{\"id\":4351,\"type\":\"2\",\"name\":\"苹果\",\"score\":0}");
        offer(hall, god, "{\"id\":4348,\"type\":\"3\",\"name\":\"清香\",\"score\":0}");
        app.databinding.BuddhaAdapterBinding lit = ((BuddhaAdapter.Holder) pages.findViewHolderForAdapterPosition(0)).getBinding();
        assertTrue("the lit incense is not inside the altar", AppStart.await(() -> artWithin(lit.vIvIncense, lit.getRoot())));
        int size = Math.round(40 * hall.getResources().getDisplayMetrics().density);
        assertEquals(size, lit.vIvIncense.getWidth());
        assertEquals(size, lit.vIvIncense.getHeight());
    }

    @Test
    public void withNoGodEnshrinedTheHallShowsTheDataErrorAndNoPages() {
        Activity home = AppStart.home();
        AppStart.signIn("13800420002");
        BuddhaActivity hall = openHall(home, null);
        String dataError = hall.getString(R.string.dramevex_data_error);
        assertTrue(AppStart.await(() -> ShadowToast.showedToast(dataError)));
        ViewPager2 pager = hall.findViewById(R.id.vVP2Buddha);
        assertEquals(0, pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount());
    }
}
