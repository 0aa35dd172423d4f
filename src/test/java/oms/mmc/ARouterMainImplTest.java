package oms.mmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import com.talvavan.pay.model.RecordModel;
import kotlin.Unit;
import lingji.backend.BackendServer;
import oms.mmc.centerservice.bean.BZPairBean;

import oms.mmc.centerservice.ARouteServices;
import oms.mmc.centerservice.ui.activity.LjFragmentActivity;
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.mine.vip.center.wechat.TeacherWeChatHelpActivity;
import oms.mmc.mine.vip.center.wechat.VipWeChatHelpActivity;
import oms.mmc.zwplus.fragment.ZWLifeChartFragment;

/**
 * The plugins' ARouter service (/lj_plugins/MainService) as the running app finds it: the router's
 * "open mini program" action goes through it; with no mini-program online setting, type "2" opens
 * the teacher WeChat help screen, "3" the VIP WeChat help screen, any other type opens nothing;
 * the chat screens' "ZiWei chart" call opens the life chart fragment with the record; the marriage
 * guide's BaZi pair request, which the back end does not serve, answers null once.
 */
@RunWith(RobolectricTestRunner.class)
public class ARouterMainImplTest {

    @Test
    public void routerOpensTheMiniProgramFallbacksThroughThePluginsService() {
        assertTrue(ARouteServices.INSTANCE.getARouteServiceForPluginsMain() instanceof ARouterMainImpl);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_USER_OPEN_MINIPRO, "2");
        Intent teacher = shadowOf(host).getNextStartedActivity();
        assertNotNull(teacher);
        assertEquals(TeacherWeChatHelpActivity.class.getName(), teacher.getComponent().getClassName());

        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_USER_OPEN_MINIPRO, "3");
        Intent vip = shadowOf(host).getNextStartedActivity();
        assertNotNull(vip);
        assertEquals(VipWeChatHelpActivity.class.getName(), vip.getComponent().getClassName());

        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_USER_OPEN_MINIPRO, "9");
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void ziweiChartOpensTheLifeChartWithTheRecord() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecordDetailBean record = new RecordDetailBean("张三", "1990-01-01 12:00", "1", false, "7");

        ARouteServices.INSTANCE.getARouteServiceForPluginsMain().goToZWChart(host, record);

        Intent chart = shadowOf(host).getNextStartedActivity();
        assertNotNull(chart);
        assertEquals(LjFragmentActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals(ZWLifeChartFragment.class, chart.getSerializableExtra("extra_key_data_fragment_class"));
        assertEquals(record, chart.getBundleExtra("extra_key_data_fragment_bundle").getSerializable("extra_key_bean"));
    }

    @Test
    public void baziPairWithoutAnAnswerFromTheServerGivesNull() throws Exception {
        BackendServer.ensureStarted();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecordModel pair = new RecordModel();
        pair.setMaleName("张三");
        pair.setMaleBirthday("19900101120000");
        pair.setFemaleName("李四");
        pair.setFemaleBirthday("19920303080000");

        AtomicBoolean called = new AtomicBoolean();
        AtomicReference<BZPairBean> bean = new AtomicReference<>();
        ARouteServices.INSTANCE.getARouteServiceForPluginsMain().getBzPairData(host, pair, result -> {
            called.set(true);
            bean.set(result);
            return Unit.INSTANCE;
        });
        for (int i = 0; i < 200 && !called.get(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(called.get());
        assertNull(bean.get());
    }
}
