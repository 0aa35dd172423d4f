package oms.mmc.fortunetelling.zalroren.activity.zalroren_main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import analytics2.OnlineParamManager;
import app.dramevex.ModuleRouter;
import app.endpoints2.ApiConfig;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.zalroren.activity.zalroren_mianhuai.ZalroRenMianHuaiActivity;
import oms.mmc.fortunetelling.zalroren.activity.zalroren_mianhuai.ZalroRenMianHuaiFragment;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenMissPerson;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenTaoCan;
import oms.mmc.util.MmkvStore;
import zalroren.ZalroRenDbHelper;

/**
 * The memorial hall as the router opens it (ZalroRenMainActivity): choosing a remembered person
 * opens the remembrance hall, whose altar shows the offerings of the package that person has in use.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZalroRenMainActivityTest.App.class)
public class ZalroRenMainActivityTest {

    public static class App extends BaseLingJiApplication {
        @Override public ModuleRouter getPluginService() { return null; }
        @Override public boolean isDebug() { return false; }
    }

    @Test
    public void rememberedPersonOpensHallWithThePackageOfferings() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        MmkvStore.getInstance();
        OnlineParamManager.getInstance().setAppId(ApiConfig.APP_ID);
        ZalroRenMissPerson person = new ZalroRenMissPerson();
        person.setMissid(7);
        person.setName("奶奶");
        person.setPackageid(3);
        ZalroRenDbHelper.getInstance().insertMissPerson(person);
        ZalroRenTaoCan taoCan = new ZalroRenTaoCan();
        taoCan.setPackageid(3);
        taoCan.setData("[{\"productname\":\"香\",\"productid\":1},{\"productname\":\"花\",\"productid\":2}]");
        ZalroRenDbHelper.getInstance().insertTaoCan(taoCan);

        ZalroRenMainActivity main = Robolectric.buildActivity(ZalroRenMainActivity.class).setup().get();
        ZalroRenMainFragment list = (ZalroRenMainFragment) main.getSupportFragmentManager().findFragmentById(R.id.siniantang_contentFrame);
        list.listener.onMianHuaiClick("奶奶", 7);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ZalroRenMianHuaiActivity.class.getName(), opened.getComponent().getClassName());

        ZalroRenMianHuaiActivity hall = Robolectric.buildActivity(ZalroRenMianHuaiActivity.class, opened).setup().get();
        ZalroRenMianHuaiFragment altar = (ZalroRenMianHuaiFragment) hall.getSupportFragmentManager().findFragmentById(R.id.siniantang_contentFrame);
        assertEquals("奶奶", altar.nameView.getText().toString());
        assertEquals(2, altar.adapter.getItemCount());
        assertEquals(View.GONE, altar.emptyView.getVisibility());
    }
}
