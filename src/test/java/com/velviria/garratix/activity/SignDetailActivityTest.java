package com.velviria.garratix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.velviria.garratix.R;
import com.velviria.garratix.bean.SignDetailX;
import com.velviria.garratix.model.SignDetailModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import analytics2.OnlineParamManager;
import app.dramevex.ModuleRouter;
import app.endpoints2.ApiConfig;
import lingji.backend.BackendServer;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.util.ChineseNumbers;
import oms.mmc.util.MmkvStore;
import sign.binding.SignDetailBinding;
import sign.binding.SignResultBinding;

/**
 * The fortune sign screens past the sign hall: the sign list (我的灵签) from the hall's top bar, whose
 * records the code names no address for, shows its empty view; the draw page (SignDetailActivity, as the
 * hall's goToSign opens it) draws a number of the chosen god's range (0 to max - min - 1) and names it
 * "第…签", and after the shaking run the draw's save, which the code names no address for, fails with its
 * message and no result opens; the result page (SignResultActivity, as saveSign opens it) refuses a
 * missing sign number or type with the data-error text before any request, and a drawn sign whose result
 * the back end doesn't serve ends in the load view's error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SignDetailActivityTest.App.class)
public class SignDetailActivityTest {

    public static class App extends BaseLingJiApplication {
        @Override public ModuleRouter getPluginService() { return null; }
        @Override public boolean isDebug() { return false; }
    }

    Application app;

    @Before
    public void setUp() {
        BackendServer.ensureStarted();
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        MmkvStore.getInstance();
        OnlineParamManager.getInstance().setAppId(ApiConfig.APP_ID);
    }

    static void awaitStatus(BaseLoadView loadView, BaseLoadView.Status status) throws InterruptedException {
        for (int i = 0; i < 200 && loadView.getCurrentType() != status; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(status, loadView.getCurrentType());
    }

    @Test
    public void hallTopBarOpensTheEmptySignList() {
        SignMainActivity hall = Robolectric.buildActivity(SignMainActivity.class,
                new Intent(app, SignMainActivity.class)).setup().get();
        hall.getBinding().vBaseTopView.findViewById(R.id.vBaseTopFlEndOne).performClick();
        Intent toList = shadowOf(hall).getNextStartedActivity();
        assertEquals(GarraTixListActivity.class.getName(), toList.getComponent().getClassName());

        GarraTixListActivity list = Robolectric.buildActivity(GarraTixListActivity.class, toList).setup().get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.niceSignEmptyLl).getVisibility());
    }

    @Test
    public void drawNamesANumberOfTheGodsRangeAndTheFailedSaveOpensNoResult() throws Exception {
        SignMainActivity hall = Robolectric.buildActivity(SignMainActivity.class,
                new Intent(app, SignMainActivity.class)).setup().get();
        // a god's row in the hall: its click goes to the view model with the god's product id
        hall.getViewModel().goToSign("guanyin");
        Intent open = shadowOf(hall).getNextStartedActivity();
        assertEquals("guanyin", open.getStringExtra("type"));
        SignDetailActivity draw = Robolectric.buildActivity(SignDetailActivity.class, open).setup().get();
        SignDetailBinding binding = draw.getBinding();
        awaitStatus(binding.vBaseLoadView, BaseLoadView.Status.ERROR);

        // the god the sign list would give: 100 lots, numbered from min 1 up to max 101
        SignDetailModel model = new ViewModelProvider(draw).get(SignDetailModel.class);
        model.getMCurBean().setValue(new Gson().fromJson(
                "{\"product_id\":\"guanyin\",\"title\":\"观音灵签\",\"min\":1,\"max\":101}", SignDetailX.class));

        binding.vLlGo.performClick();
        String drawn = model.getMSignNum().getValue();
        Matcher m = Pattern.compile("第(.+)签").matcher(drawn);
        assertTrue(drawn, m.matches());
        boolean inRange = false;
        for (int n = 0; n < 100; n++) {
            if (ChineseNumbers.numberToChinese(n).equals(m.group(1))) inRange = true;
        }
        assertTrue(drawn, inRange);
        assertEquals(View.GONE, binding.vLlGo.getVisibility());
        assertEquals(View.VISIBLE, binding.vLlAnimQ.getVisibility());

        // the shaking run takes about 7 s; then the drawn sign is saved
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, binding.vLlGo.getVisibility());
        assertEquals(View.GONE, binding.vLlAnimQ.getVisibility());
        assertTrue(ShadowToast.shownToastCount() >= 2);
        assertNull(shadowOf(draw).getNextStartedActivity());
    }

    @Test
    public void resultRefusesAMissingSignAndShowsTheErrorOfAnUnservedOne() throws Exception {
        SignResultActivity refused = Robolectric.buildActivity(SignResultActivity.class,
                new Intent(app, SignResultActivity.class)).setup().get();
        SignResultBinding refusedBinding = refused.getBinding();
        awaitStatus(refusedBinding.vBaseLoadView, BaseLoadView.Status.ERROR);
        assertEquals("数据异常，请稍后重试", ((android.widget.TextView) refusedBinding.vBaseLoadView
                .findViewById(R.id.vTvBaseErrorMsg)).getText().toString());
        assertNull(refused.getViewModel().getMBean().getValue());

        SignResultActivity.Companion.startActivity(refused, 12, "guanyin");
        Intent open = shadowOf(refused).getNextStartedActivity();
        assertEquals(12, open.getIntExtra("signPosition", -1));
        SignResultActivity result = Robolectric.buildActivity(SignResultActivity.class, open).setup().get();
        awaitStatus(result.getBinding().vBaseLoadView, BaseLoadView.Status.ERROR);
        assertNull(result.getViewModel().getMBean().getValue());
    }
}
