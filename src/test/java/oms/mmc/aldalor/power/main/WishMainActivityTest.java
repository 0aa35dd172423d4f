package oms.mmc.aldalor.power.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;

import aldalor.binding.WishMainFragmentBindingImpl;
import app.dramevex.ModuleRouter;
import lingji.backend.BackendServer;
import oms.mmc.aldalor.R;
import oms.mmc.aldalor.ui.activity.WtMyWishActivityTest;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;

/**
 * The wish tree (ModuleRouter's wish route calls WishNavigator.showAldaLor): the navigator starts
 * WishMainActivity, which puts the wish tree page (WishMainFragment) into its container, with the
 * page's data-binding layout inflated through the aldalor mapper. A wish the user hung is a card of
 * the user's tree, which shows its plate's art.
 */
@RunWith(RobolectricTestRunner.class)
public class WishMainActivityTest {

    /** The screens a test opens; closed after the test, which cancels the requests they started. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    private <T extends Activity> T openScreen(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        AppStart.close();
        ShadowChoreographer.setPaused(false);
        BackendServer.ensureStarted().prayer().store().plates.clear();
        BackendServer.ensureStarted().prayer().store().treeWishes.clear();
    }

    @Test
    public void wishRouteOpensTheWishTreePage() {
        Activity home = AppStart.home();
        shadowOf(home).clearNextStartedActivities(); // what the home shell opened at start
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_XUYUANSHU, "");
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(WishMainActivity.class.getName(), intent.getComponent().getClassName());

        WishMainActivity activity = openScreen(WishMainActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.vFl);
        assertTrue(page instanceof WishMainFragment);
        WishMainFragment wishPage = (WishMainFragment) page;
        // the page's layout is bound by the aldalor data-binding mapper's generated class
        assertTrue(wishPage.getViewBinding() instanceof WishMainFragmentBindingImpl);
    }

    /** Until done holds (AppStart.await), with the frame clock paused: a frame (16 ms of the looper's clock) a poll. */
    private static boolean inFrames(java.util.function.BooleanSupplier done) {
        return AppStart.await(() -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return done.getAsBoolean();
        });
    }

    /**
     * A wish hung on the free plate is a card on the user's tree (its low tier's first), shown with a size and the
     * plate's free art; a finger on it opens the card over the trees, the card itself showing the wish and who wished it.
     */
    @Test
    public void aHungWishsCardShowsThePlatesArt() throws Exception {
        Activity home = AppStart.home();
        AppStart.signIn("13800640071");
        WtMyWishActivityTest.hangOnAFreePlate(home, "赵六", "学业有成");
        // the operator's art of the plate: a plain picture uploaded to the platform's file store
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(40, 60, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = picture.createGraphics();
        g.setColor(new java.awt.Color(0xC8, 0x3C, 0x3C));
        g.fillRect(0, 0, 40, 60);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(picture, "png", png);
        lingji.backend.ImStore files = BackendServer.ensureStarted().im().store();
        String id = files.nextId();
        files.uploads.put(id, png.toByteArray());
        BackendServer.ensureStarted().prayer().store().plates.get(4261).freeShowUrl =
                BackendServer.ensureStarted().baseUrl() + "/platform/live/tool/upload/file/" + id;

        // the page's ticker of everyone's wishes (WishAnimatorListener restarts it while wishes show) runs on and on:
        // the page is idled with the frame clock paused, a frame at a time
        ShadowChoreographer.setPaused(true);
        shadowOf(home).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_XUYUANSHU, "");
        WishMainActivity activity = openScreen(WishMainActivity.class, shadowOf(home).getNextStartedActivity());
        View page = activity.getSupportFragmentManager().findFragmentById(R.id.vFl).requireView();
        ViewPager2 trees = page.findViewById(R.id.vVp2AldaLor);
        android.widget.ImageView[] card = {null};
        assertTrue("the tree's card shows no art", inFrames(() -> {
            androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView) trees.getChildAt(0);
            View tree = pages.getLayoutManager() == null ? null : pages.getLayoutManager().findViewByPosition(trees.getCurrentItem());
            if (tree == null) return false;
            card[0] = ((aldalor.binding.AldaLorItemBindingImpl) androidx.databinding.DataBindingUtil.getBinding(tree)).cardImage1;
            return card[0].getDrawable() != null && AppStart.onScreen(card[0]);
        }));

        AppStart.tap(card[0]);
        // read inside the opened card itself: the wish's words also stand in the page's wish notice
        WishMainFragmentBindingImpl screen = (WishMainFragmentBindingImpl) ((WishMainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.vFl)).getViewBinding();
        assertTrue("the tapped card shows no wish", inFrames(() -> AppStart.shown(screen.clCardRoot, "学业有成") == screen.tvWishCenterContent
                && AppStart.shown(screen.clCardRoot, "赵六") == screen.tvWishCenterName));
    }

    /**
     * The page's title bar (back, the title 许愿树, 在线客服), the notice of a wish under it and the trees below lie apart
     * inside the window; the guide, which nothing on the page shows, covers none of it.
     */
    @Test
    public void titleBackAndWishNoticeLieApartAboveTheTrees() {
        Activity home = AppStart.home();
        AppStart.signIn("13800640072");
        WtMyWishActivityTest.hangOnAFreePlate(home, "钱七", "身体健康");
        ShadowChoreographer.setPaused(true); // the notice's ticker runs on: a frame at a time
        shadowOf(home).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_XUYUANSHU, "");
        WishMainActivity activity = openScreen(WishMainActivity.class, shadowOf(home).getNextStartedActivity());
        WishMainFragmentBindingImpl screen = (WishMainFragmentBindingImpl) ((WishMainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.vFl)).getViewBinding();
        assertTrue("the wish notice doesn't show", inFrames(() -> AppStart.shown(screen.vClNotify, "身体健康") != null));
        TextView title = AppStart.shown(screen.getRoot(), activity.getString(R.string.lj_wish_main_title));
        assertNotNull(title);
        View[] apart = {screen.ivBackHome, title, screen.vTvWishService, screen.vClNotify, screen.vVp2AldaLor};
        android.graphics.Rect[] at = new android.graphics.Rect[apart.length];
        for (int i = 0; i < apart.length; i++) {
            assertTrue(apart[i] + " is not on the screen", AppStart.onScreen(apart[i]));
        }
        for (int i = 0; i < apart.length; i++) {
            at[i] = new android.graphics.Rect();
            apart[i].getGlobalVisibleRect(at[i]);
        }
        for (int i = 0; i < apart.length; i++) {
            for (int j = i + 1; j < apart.length; j++) {
                assertFalse(apart[i] + " lies on " + apart[j], android.graphics.Rect.intersects(at[i], at[j]));
            }
        }
        assertFalse(screen.vViewWishGuide.isShown());
        // everyone's wishes under their heading, and the foot's lucky bags and my wishes with their words
        assertTrue("no heading over everyone's wishes", inFrames(() -> AppStart.shown(screen.llEmpty, "大家的心愿") != null));
        assertTrue(AppStart.onScreen(screen.ivWishCenterNext) && AppStart.shown(screen.getRoot(), "福袋") != null);
        assertTrue(AppStart.onScreen(screen.vIvAldaLorMy) && AppStart.shown(screen.getRoot(), "我的") != null);
    }
}
