package oms.mmc.liba_power.tool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding2.OhCardItemBinding;
import app.databinding2.ToolFragmentOhCardBinding;
import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendServer;
import lingji.backend.PowerStore;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_power.tool.vm.ToolOhCardVM;
import oms.mmc.liba_power.tool.activity.ToolFunGatherActivity;

/**
 * The OH cards as the router opens them (ACTION_OUKA: the fun-test hub on its OH-card tab). The
 * example record skips the drawing and shows its fixed reading (record 284, its cards and texts
 * empty until an operator stores it); the user's own record draws from the operator's cards, whose
 * images are the placeholders the back end serves: past the start button, the draw names each card to choose (no
 * prompt shows before a draw) above the three places and the nine cards' backs, three cards tapped in turn take the three
 * places, each showing its picture, and
 * once the result's animation (a placeholder asset) has played, the page shows their reading: the three cards side
 * by side with their names, as the operator's catalogue holds them.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolOhCardFragmentTest {

    @Before
    public void setUp() {
        BackendServer.ensureStarted();
        LJUserManage.INSTANCE.setDefaultRecordPersonId(null);
    }

    @After
    public void tearDown() {
        AppStart.close();
        LJUserManage.INSTANCE.setDefaultRecordPersonId(null);
        BackendServer.ensureStarted().power().store().ohCards.clear();
    }

    private ToolOhCardFragment openOhCards(String phone) {
        Activity host = AppStart.home();
        if (phone != null) AppStart.signIn(phone);
        shadowOf(host).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_OUKA, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ToolFunGatherActivity.class.getName(), intent.getComponent().getClassName());
        ToolFunGatherActivity activity = AppStart.open(Robolectric.buildActivity(ToolFunGatherActivity.class, intent));
        shadowOf(Looper.getMainLooper()).idle();
        ToolOhCardFragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolOhCardFragment) page = (ToolOhCardFragment) f;
        }
        return page;
    }

    @Test
    public void theExamplesReadingIsShown() {
        ToolOhCardFragment page = openOhCards(null);
        // the reading of record 284 shows at once (the back end answers no other record), its three cards empty,
        // and no start of a draw
        OhCardItemBinding cards = readingShown(page);
        assertEquals("", cards.cardTitle1.getText().toString());
        assertEquals("", cards.cardTitle2.getText().toString());
        assertEquals("", cards.cardTitle3.getText().toString());
        assertNull(AppStart.shown(page.requireView(), "开始抽卡"));
    }

    /** The reading's row (the three cards) as the page lays it out, once it shows. */
    private static OhCardItemBinding readingShown(ToolOhCardFragment page) {
        RecyclerView list = findList(page.getView());
        OhCardItemBinding[] shown = {null};
        assertTrue("no reading shown", AppStart.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                ViewDataBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
                if (row instanceof OhCardItemBinding && AppStart.onScreen(row.getRoot())) shown[0] = (OhCardItemBinding) row;
            }
            return shown[0] != null;
        }));
        return shown[0];
    }

    @Test
    public void threeDrawnCardsShowTheirReading() {
        LJUserManage.INSTANCE.setDefaultRecordPersonId("tool-oh-1"); // the user's own record
        for (int i = 1; i <= 9; i++) { // the operator's cards, no art
            BackendServer.ensureStarted().power().store().ohCards.put("c" + i, new PowerStore.OhCard("卡" + i, "题" + i, "文" + i));
        }
        ToolOhCardFragment page = openOhCards("13800138058");
        // before a draw the page offers its start button, and no prompt of a card yet
        View root = page.requireView();
        assertTrue(AppStart.await(() -> AppStart.shown(root, "开始抽卡") != null));
        for (TextView text : texts(root)) assertFalse(text.getText().toString(), AppStart.onScreen(text) && text.getText().toString().contains("null"));
        AppStart.tap(page.getViewBinding().startCardBtn);
        // the cards' faces load behind the nine backs, which show at once; a place takes its card's face once loaded
        ToolOhCardVM vm = new ViewModelProvider(page).get(ToolOhCardVM.class);
        assertTrue(AppStart.await(() -> vm.findBitmapByCardId("c9") != null));
        // the draw names the card to choose, above the nine cards
        assertTrue(AppStart.await(() -> AppStart.shown(root, "选择第一张\n代表你当下的困境") != null));
        // the three places, empty, above the nine cards, each card its art, in three rows of three
        ToolFragmentOhCardBinding draw = page.getViewBinding();
        View[] places = {draw.checkImg1View, draw.checkImg2View, draw.checkImg3View};
        View[] nine = {draw.chooseImg1View, draw.chooseImg2View, draw.chooseImg3View, draw.chooseImg4View,
                draw.chooseImg5View, draw.chooseImg6View, draw.chooseImg7View, draw.chooseImg8View, draw.chooseImg9View};
        for (View place : places) assertTrue(AppStart.onScreen(place) && ((ImageView) place).getDrawable() == null);
        for (int i = 0; i < 9; i++) {
            assertTrue("card " + (i + 1) + " is not shown with its art", AppStart.onScreen(nine[i]) && ((ImageView) nine[i]).getDrawable() != null);
            assertTrue(top(nine[i]) > top(places[0]) && top(nine[i]) == top(nine[i / 3 * 3]) && (i < 3 || top(nine[i]) > top(nine[i - 3])));
        }

        // the first row's second card, tapped, is drawn: it takes the first place, which shows its picture
        AppStart.tap(nine[1]);
        assertTrue(AppStart.await(() -> AppStart.shown(root, "选择第二张\n代表你感情的收获") != null));
        assertTrue(AppStart.await(() -> AppStart.onScreen(places[0]) && ((ImageView) places[0]).getDrawable() != null));
        AppStart.tap(nine[4]);
        assertTrue(AppStart.await(() -> AppStart.shown(root, "选择第三张\n代表你想要的解决方法") != null));
        AppStart.tap(nine[6]);

        // after the third card the result's animation plays and the reading of the three shows
        OhCardItemBinding cards = readingShown(page);
        // the draw is the user's record at the back end, of the three cards drawn
        assertTrue(AppStart.await(() -> BackendServer.ensureStarted().power().store().ohRecords.values().stream()
                .anyMatch(r -> r.ohCard.contains("c2") && r.ohCard.contains("c5") && r.ohCard.contains("c7"))));
        // the three drawn cards laid out side by side, each its picture with its name below, in the order drawn
        assertTrue(AppStart.await(() -> AppStart.onScreen(cards.cardImage1) && AppStart.onScreen(cards.cardImage2) && AppStart.onScreen(cards.cardImage3)));
        assertEquals(cards.cardTitle1, AppStart.shown(cards.getRoot(), "卡2"));
        assertEquals(cards.cardTitle2, AppStart.shown(cards.getRoot(), "卡5"));
        assertEquals(cards.cardTitle3, AppStart.shown(cards.getRoot(), "卡7"));
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static List<TextView> texts(View view) {
        List<TextView> found = new ArrayList<>();
        if (view instanceof TextView) found.add((TextView) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) found.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return found;
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
