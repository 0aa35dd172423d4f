package oms.mmc.mine.vip.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talvavan.pay.PayManager2;
import com.talvavan.pay.http.PayRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import analytics2.OnlineParamManager;
import app.bridge.AppCallbackDefaults;
import app.endpoints2.ApiConfig;
import app.login.MsgHandler;
import com.velviria.talvavan.login.http.LoginJsonConverter;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.centerservice.manage.LoginManage;
import oms.mmc.centerservice.ui.activity.LjFragmentActivity;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.binder.ServiceBinderLoadingNormalBinding;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.mine.vip.center.detail.VipCenterEquityFragment;
import oms.mmc.mine.vip.center.help.VipGuideActivity;
import oms.mmc.mine.vip.center.help.VipHelpCenterActivity;
import oms.mmc.mine.vip.center.record.VipCenterRecordFragment;

/**
 * The VIP centre pages. The router (ACTION_VIP) opens the centre for a member (the membership is
 * the test's own sign-in data): one member card; its equity list and the guide reached through its
 * help page have no answer from the back end and show their error state; with under a month left
 * the first back offers the renewal and stays, with more it leaves at once. The browsing record
 * page (ACTION_VIP_LIULANJILV) has no address in the code and shows its error view. (A non-member
 * gets the introduction instead: VipIntroActivityTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class VipCenterActivityTest {

    private static void await(Supplier<Boolean> done) throws InterruptedException {
        for (int i = 0; i < 100 && !Boolean.TRUE.equals(done.get()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static int loadType(List<?> items) {
        return ((ServiceBinderLoadingNormalBinding.LoadingItem) items.get(0)).getLoadType();
    }

    /** Signs in a member whose membership ends in the given number of days (the test's own user data). */
    private static void signInMember(FragmentActivity activity, BackendStore store, int daysLeft) throws Exception {
        PayManager2.setUpPay(true, "lingji_android", "lingji-local-secret", null);
        PayRequest.setAppHostUrl(null, ApiConfig.SERVER_HOST + "/pay");
        BackendStore.User user = store.newUser();
        MsgHandler.getMsgHandler().init(activity.getApplication(), new AppCallbackDefaults());
        BackendStore.Token token = store.issueToken(user);
        String tokenJson = new JSONObject().put("access_token", token.accessToken)
                .put("expire_in", token.expireIn).put("refresh_token", token.refreshToken)
                .put("login_time", token.loginTime).toString();
        MsgHandler.getMsgHandler().saveTokenModel(activity, tokenJson, LoginJsonConverter.convertToToken(tokenJson));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        long day = 24L * 3600 * 1000;
        JSONObject vip = new JSONObject()
                .put("startDate", format.format(new Date(System.currentTimeMillis() - 300 * day)))
                .put("endDate", format.format(new Date(System.currentTimeMillis() + daysLeft * day)));
        String userJson = new JSONObject().put("id", user.id).put("user_center_id", user.id)
                .put("nickname", "会员甲").put("vip", vip.toString()).toString();
        MsgHandler.getMsgHandler().saveUserInFo(activity, userJson, LoginJsonConverter.convertToTalvavanUser(userJson));
    }

    /** The screens a test opens; closed after the test, which cancels the requests they started. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    private <T extends Activity> T openScreen(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    @Test
    public void aMemberNearTheEndIsAskedToRenewOnceBeforeLeaving() throws Exception {
        OnlineParamManager.getInstance().setAppId(ApiConfig.APP_ID);
        BackendStore store = BackendServer.ensureStarted().store();
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        signInMember(caller, store, 10);
        assertTrue(LoginManage.INSTANCE.isVip());
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_VIP, "");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(VipCenterActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(intent.getBooleanExtra("isNeedAutoPay", true));
        VipCenterActivity centre = openScreen(VipCenterActivity.class, intent);
        VipCenterEquityFragment equity = null;
        for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
            if (f instanceof VipCenterEquityFragment) equity = (VipCenterEquityFragment) f;
        }
        VipCenterEquityFragment page = equity;
        await(() -> page != null && page.getEquityViewModel().getMItemList().getValue() != null
                && loadType(page.getEquityViewModel().getMItemList().getValue()) != 2);
        List<Object> cards = centre.getViewModel().getLiveUserItemList().getValue();
        assertEquals(1, cards.size());
        assertTrue(cards.get(0) instanceof VipCenterVipBinder.VipItem);
        // the centre's equity list has no answer from the back end
        assertEquals(-1, loadType(page.getEquityViewModel().getMItemList().getValue()));

        // ten days left: the first back shows the renewal offer and stays; the second leaves
        assertFalse(centre.getViewModel().isCanBack());
        assertTrue(centre.getViewModel().isCanBack());

        centre.getViewModel().goAgreement();
        Intent helpIntent = shadowOf(centre).getNextStartedActivity();
        assertEquals(VipHelpCenterActivity.class.getName(), helpIntent.getComponent().getClassName());
        VipHelpCenterActivity help = openScreen(VipHelpCenterActivity.class, helpIntent);
        help.getViewBinding().vClUse.performClick();
        Intent guideIntent = shadowOf(help).getNextStartedActivity();
        assertEquals(VipGuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        VipGuideActivity guide = openScreen(VipGuideActivity.class, guideIntent);
        await(() -> guide.getViewModel().getMItemList().getValue() != null
                && loadType(guide.getViewModel().getMItemList().getValue()) != 2);
        assertEquals(-1, loadType(guide.getViewModel().getMItemList().getValue()));
    }

    @Test
    public void aMemberWithMonthsLeftLeavesAtOnce() throws Exception {
        OnlineParamManager.getInstance().setAppId(ApiConfig.APP_ID);
        BackendStore store = BackendServer.ensureStarted().store();
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        signInMember(caller, store, 90);
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_VIP, "");
        VipCenterActivity centre = openScreen(VipCenterActivity.class, shadowOf(caller).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(centre.getViewModel().isCanBack());
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        MsgHandler.getMsgHandler().quit(RuntimeEnvironment.getApplication());
        PayRequest.setTestUrl(false);
    }

    @Test
    public void theBrowsingRecordPageShowsItsErrorView() throws Exception {
        OnlineParamManager.getInstance().setAppId(ApiConfig.APP_ID);
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_VIP_LIULANJILV, "");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(LjFragmentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(VipCenterRecordFragment.class, intent.getSerializableExtra("extra_key_data_fragment_class"));
        LjFragmentActivity host = openScreen(LjFragmentActivity.class, intent);
        VipCenterRecordFragment records = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof VipCenterRecordFragment) records = (VipCenterRecordFragment) f;
        }
        BaseLoadView load = records.getViewBinding().vBaseLoadView;
        await(() -> load.getCurrentType() == BaseLoadView.Status.ERROR);
        assertEquals(BaseLoadView.Status.ERROR, load.getCurrentType());
    }
}
