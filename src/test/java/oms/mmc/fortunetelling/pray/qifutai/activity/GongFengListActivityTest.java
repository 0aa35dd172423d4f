package oms.mmc.fortunetelling.pray.qifutai.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.bean.GongFengBean;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongFengData;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The offering list as the lamp and treasure screens open it (an Intent with the item under
 * "data"), and the rules that decide to which deity a limited item may be offered.
 */
@RunWith(RobolectricTestRunner.class)
public class GongFengListActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static GongFengData lamp(String... allowedGodIds) {
        GongFengData data = new GongFengData();
        data.setList_id("MD1");
        data.setR_type("lamp");
        data.setR_name("光明灯");
        List<GongFengData.OfferingDataBean> allowed = new ArrayList<>();
        for (String id : allowedGodIds) {
            GongFengData.OfferingDataBean bean = new GongFengData.OfferingDataBean();
            bean.setGodid(id);
            allowed.add(bean);
        }
        data.setIs_limit_offering(allowedGodIds.length > 0);
        data.setLimit_offering_data(allowed);
        return data;
    }

    private static GongFengBean.ContentBean god(String godId) {
        GongFengBean.ContentBean bean = new GongFengBean.ContentBean();
        bean.setGodid(godId);
        return bean;
    }

    @Test
    public void openedWithoutLoginTheScreenCloses() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, GongFengListActivity.class);
        intent.putExtra("data", lamp());

        GongFengListActivity activity = AppStart.keep(Robolectric.buildActivity(GongFengListActivity.class, intent).create()).get();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLimitedItemGoesOnlyToItsListedDeities() {
        GongFengListActivity activity = new GongFengListActivity();
        activity.gongFengData = lamp("7", "9");
        assertTrue(activity.canOfferGod("7"));
        assertFalse(activity.canOfferGod("8"));

        activity.gongFengData = lamp();
        assertTrue(activity.canOfferGod("8"));
    }

    @Test
    public void theLimitPromptShowsOnlyWhileNoListedDeityIsEnshrined() {
        GongFengListActivity activity = new GongFengListActivity();
        activity.gongFengData = lamp("7");

        assertTrue(activity.isLimitOfferingPending(Collections.singletonList(god("3"))));
        assertTrue(activity.isLimitOfferingPending(new ArrayList<GongFengBean.ContentBean>()));
        assertFalse(activity.isLimitOfferingPending(Collections.singletonList(god("7"))));

        activity.gongFengData = lamp();
        assertFalse(activity.isLimitOfferingPending(Collections.singletonList(god("3"))));
    }
}
