package oms.mmc.wishtree.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.aldalor.impl.ElveVexTypeTable;
import com.velviria.talvavan.login.http.LoginJsonConverter;
import app.login.MsgHandler;
import app.wish.WishType;
import lingji.backend.BackendServer;
import oms.mmc.WishingTree.wrapper.ElveVexTypeWrapper;
import oms.mmc.aldalor.bean.ElveVexListBean;
import oms.mmc.aldalor.ui.activity.WriteWishInfoActivity;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.wishtree.R;
import oms.mmc.wishtree.ui.fragment.ElveVexDetailFragment;
import on.LoginTipDialog;

/**
 * The wish plate chooser as the router opens it (the wish action with "101###wishId" calls
 * WishNavigator.showElveVexChooseDetail): three plates in the order free, vip, normal, starting at
 * the vip plate; a New Year wish shows its one plate; writing needs a signed-in user; a paid plate
 * opens the wish form, the free plate first asks the server whether today's free plate is left.
 */
@RunWith(RobolectricTestRunner.class)
public class ElveVexChooseDetailTest {

    private static final int WISH_ID = 7;
    private static final int NEW_YEAR_WISH_ID = 8;

    /** The plate list as the server's list fills the local table (ElveVexCacheInitializer). */
    private static void fillPlateTable() {
        List<ElveVexListBean.ListBean> list = new ArrayList<>();
        list.add(wish(WISH_ID, WishType.NOMAL, "事业顺利"));
        list.add(wish(NEW_YEAR_WISH_ID, WishType.NEW_YEAR, "新年快乐"));
        ElveVexListBean body = new ElveVexListBean();
        body.setList(list);
        ElveVexTypeTable.getInstance().initTable(RuntimeEnvironment.getApplication(), body);
    }

    private static ElveVexListBean.ListBean wish(int wishId, int type, String title) {
        ElveVexListBean.ListBean bean = new ElveVexListBean.ListBean();
        bean.setWish_id(wishId);
        bean.setType(type);
        bean.setTitle(title);
        bean.setNormal_content(title + "：普通牌");
        bean.setVip_content(title + "：高级牌");
        bean.setNormal_pay_id("normal_" + wishId);
        bean.setVip_pay_id("vip_" + wishId);
        return bean;
    }

    private static Intent route(Activity host, String data) {
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_XUYUANSHU, data);
        return shadowOf(host).getNextStartedActivity();
    }

    private static ElveVexChooseDetail open(int wishId) {
        fillPlateTable();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = route(host, "101###" + wishId);
        assertNotNull(intent);
        assertEquals(ElveVexChooseDetail.class.getName(), intent.getComponent().getClassName());
        ElveVexChooseDetail chooser = Robolectric.buildActivity(ElveVexChooseDetail.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return chooser;
    }

    private static void signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MsgHandler.getMsgHandler().quit(app);
        String userJson = new JSONObject().put("id", "u7").put("user_center_id", "u7")
                .put("nickname", "许愿人").toString();
        MsgHandler.getMsgHandler().saveUserInFo(app, userJson, LoginJsonConverter.convertToTalvavanUser(userJson));
    }

    @After
    public void tearDown() {
        MsgHandler.getMsgHandler().quit(RuntimeEnvironment.getApplication());
    }

    @Test
    public void routeOpensTheThreePlatesAtTheVipPlateAndATappedPlateIsShown() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertNull(route(host, "101###-1")); // no wish id: nothing opens

        ElveVexChooseDetail chooser = open(WISH_ID);
        assertEquals(3, chooser.viewPager.getAdapter().getCount());
        assertEquals(1, chooser.viewPager.getCurrentItem());
        assertEquals(1, chooser.dotLayout.getChildCount());
        assertEquals("事业顺利：高级牌", chooser.descView.getText().toString());

        // tapping the third plate (the page's plate image) moves the chooser to it
        tapPlate(chooser, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, chooser.viewPager.getCurrentItem());
        assertEquals("事业顺利：普通牌", chooser.descView.getText().toString());

        chooser.viewPager.setCurrentItem(0);
        assertEquals(chooser.getString(R.string.wish_tree_plug_plate_free_content), chooser.descView.getText().toString());
    }

    @Test
    public void aNewYearWishShowsOnlyItsVipPlate() {
        ElveVexChooseDetail chooser = open(NEW_YEAR_WISH_ID);
        assertTrue(chooser.isNewYear);
        assertEquals(1, chooser.viewPager.getAdapter().getCount());
        assertNull(chooser.dotIndicator);
        assertEquals("新年快乐：高级牌", chooser.descView.getText().toString());
    }

    @Test
    public void writingNeedsASignedInUser() {
        MsgHandler.getMsgHandler().quit(RuntimeEnvironment.getApplication());
        ElveVexChooseDetail chooser = open(WISH_ID);
        chooser.writeWishButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginTipDialog);
        assertNull(shadowOf(chooser).getNextStartedActivity());
    }

    @Test
    public void aPaidPlateOpensTheFormAndTheFreePlateAsksTheServerFirst() throws Exception {
        BackendServer.ensureStarted();
        signIn();
        ElveVexChooseDetail chooser = open(WISH_ID);

        chooser.writeWishButton.performClick(); // on the vip plate
        Intent form = shadowOf(chooser).getNextStartedActivity();
        assertNotNull(form);
        assertEquals(WriteWishInfoActivity.class.getName(), form.getComponent().getClassName());
        ElveVexTypeWrapper plate = (ElveVexTypeWrapper) form.getSerializableExtra("wish_plate_type_wrapper");
        assertEquals(2, plate.getLevel());
        assertEquals("vip_" + WISH_ID, plate.getPayId());

        // the free plate: the back end names no free-status answer, so the check ends in its error branch
        chooser.viewPager.setCurrentItem(0);
        chooser.writeWishButton.performClick();
        String failed = chooser.getString(R.string.wishingtee_pay_wish_plate_free_today_not_can_receive_tip_error_msg);
        for (int i = 0; i < 200 && !ShadowToast.showedToast(failed); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(ShadowToast.showedToast(failed));
        assertNull(shadowOf(chooser).getNextStartedActivity());
    }

    /** Taps the plate image of one page, as ElveVexDetailFragment shows it. */
    private static void tapPlate(ElveVexChooseDetail chooser, int page) {
        for (Fragment f : chooser.getSupportFragmentManager().getFragments()) {
            if (f instanceof ElveVexDetailFragment && ((ElveVexDetailFragment) f).choosePosition == page) {
                f.getView().findViewById(R.id.plate_iv).performClick();
                return;
            }
        }
        throw new AssertionError("no page " + page);
    }
}
