package oms.mmc.mine.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


import app.databinding.LjSettingBinding;
import app.dramevex.FortunePayFragment;
import com.lzy.okgo.db.CacheManager;
import lingji.backend.BackendServer;

import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ChannelInfo;
import oms.mmc.fortunetelling.corelibrary.activity.newest.PrivateAgreementActivity;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The settings screen as the router opens it (ACTION_SETTING_MY): its items open the notices (the
 * default notice text) and the score page, and the personal-recommendation switch is kept: the
 * reopened screen shows it off, with its version line. Its 检查更新 (the version line) says 已经是最新版本 where no release
 * is stored, and offers an operator's newer release, whose APK 立即更新 fetches. 隐私协议 loads the stored privacy agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class LjSettingActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
        BackendServer.ensureStarted().store().releases.remove(FortunePayFragment.APP_ID);
        BackendServer.ensureStarted().store().releaseFiles.remove(APK);
        CacheManager.getInstance().clear(); // the version check's answer, kept for 30 seconds
        BackendServer.ensureStarted().store().agreements.remove("privacy");
    }

    /** 隐私协议 opens the privacy page, whose web view loads the back end's page of the operator's stored privacy agreement. */
    @Test
    public void thePrivacyRowLoadsTheStoredPrivacyAgreement() throws Exception {
        LjSettingActivity settings = open(AppStart.home());
        BackendServer.ensureStarted().store().agreements.put("privacy", new String[]{"隐私政策", "/web/agreement/privacy", "%1$s重视您的隐私"});
        AppStart.tap(AppStart.shown(settings.getWindow().getDecorView(), "隐私协议"));
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals(PrivateAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        PrivateAgreementActivity page = AppStart.open(Robolectric.buildActivity(PrivateAgreementActivity.class, privacy));
        android.webkit.WebView web = page.findViewById(R.id.vWV);
        String url = shadowOf(web).getLastLoadedUrl(); // the shadow web view loads nothing: its page is read from the back end
        java.net.HttpURLConnection answer = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(url, 200, answer.getResponseCode());
        String text = new String(answer.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(text, text.contains("<h1>隐私政策</h1>") && text.contains(ChannelInfo.INSTANCE.getChannelName() + "重视您的隐私"));
    }

    private static final String APK = "/download/lingji-99.0.0.apk";

    /** Taps 检查更新, the row that shows the app's version. */
    private static void checkForUpdate(LjSettingActivity settings) {
        TextView version = ((LjSettingBinding) DataBindingUtil.getBinding(settings.getViewBinding().getRoot())).mboundView17;
        assertTrue(version.getText().toString().startsWith(settings.getString(R.string.lj_plug_mine_version_is)));
        AppStart.tap(version);
    }

    /** No release stored: the check answers that none is newer, and the screen says 已经是最新版本. */
    @Test
    public void theVersionCheckSaysTheAppIsTheNewest() {
        CacheManager.getInstance().clear(); // no answer of an earlier check kept
        LjSettingActivity settings = open(AppStart.home());
        ShadowToast.reset();
        checkForUpdate(settings);
        assertTrue("the screen said " + ShadowToast.getTextOfLatestToast(), AppStart.await(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** A newer release stored by the operator: the check offers it, and 立即更新 fetches the APK stored for it. */
    @Test
    public void theVersionCheckOffersANewerReleaseAndFetchesItsApk() throws Exception {
        CacheManager.getInstance().clear();
        java.io.ByteArrayOutputStream apk = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(apk)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("AndroidManifest.xml"));
            zip.write(new byte[]{3, 0, 8, 0});
        }
        BackendServer.ensureStarted().store().releases.put(FortunePayFragment.APP_ID, new String[]{"99.0.0", "灵机", "修复已知问题", APK});
        BackendServer.ensureStarted().store().releaseFiles.put(APK, apk.toByteArray());
        LjSettingActivity settings = open(AppStart.home());
        checkForUpdate(settings);
        android.app.AlertDialog[] offer = {null};
        assertTrue(AppStart.await(() -> (offer[0] = ShadowAlertDialog.getLatestAlertDialog()) != null && offer[0].isShowing()
                && AppStart.shown(offer[0].getWindow().getDecorView(), "修复已知问题") != null));
        AppStart.tap(AppStart.shown(offer[0].getWindow().getDecorView(), "立即更新"));
        java.io.File fetched = new java.io.File(oms.mmc.version.update.UpdateManager.getInstance().getInstallPath(settings), "灵机99.0.0.apk");
        // the download ends (the app then goes on to install the file)
        assertTrue(AppStart.await(() -> !oms.mmc.version.update.UpdateManager.getInstance().isDownloading() && fetched.length() == apk.size()));
        assertArrayEquals(apk.toByteArray(), java.nio.file.Files.readAllBytes(fetched.toPath()));
    }

    private static LjSettingActivity open(FragmentActivity caller) {
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_SETTING_MY, "");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(LjSettingActivity.class.getName(), intent.getComponent().getClassName());
        LjSettingActivity settings = AppStart.open(Robolectric.buildActivity(LjSettingActivity.class, intent));
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    @Test
    public void itemsOpenTheirPagesAndTheRecommendationSwitchIsKept() {
        FragmentActivity home = AppStart.home();
        LjSettingActivity settings = open(home);
        android.view.View screen = settings.getWindow().getDecorView();
        AppStart.tap(AppStart.shown(screen, settings.getString(R.string.dramevex_setting_gonggao)));
        Intent notice = shadowOf(settings).getNextStartedActivity();
        assertEquals(NoticeActivity.class.getName(), notice.getComponent().getClassName());
        NoticeActivity noticePage = AppStart.open(Robolectric.buildActivity(NoticeActivity.class, notice));
        assertEquals(noticePage.getString(R.string.lj_plug_mine_notice_des), noticePage.getViewBinding().vTvContent.getText().toString());
        AppStart.tap(AppStart.shown(screen, settings.getString(R.string.jfshuoming)));
        Intent score = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutScoreActivity.class.getName(), score.getComponent().getClassName());
        AppStart.open(Robolectric.buildActivity(AboutScoreActivity.class, score));

        // the personal-recommendation row (个性化推荐), its switch on, turned off by a tap
        LjSettingBinding shown = DataBindingUtil.getBinding(settings.getViewBinding().getRoot());
        assertTrue(AppStart.onScreen(shown.mboundView4));
        assertEquals(R.drawable.dramevex_setting_remind_true, shadowOf(shown.mboundView4.getDrawable()).getCreatedFromResId());
        AppStart.tap(AppStart.shown(screen, "个性化推荐"));
        assertEquals(R.drawable.dramevex_setting_remind_false, shadowOf(shown.mboundView4.getDrawable()).getCreatedFromResId());
        settings.finish();

        LjSettingBinding reopened = DataBindingUtil.getBinding(open(home).getViewBinding().getRoot());
        ImageView recommend = reopened.mboundView4;
        assertTrue(AppStart.onScreen(recommend));
        assertEquals(R.drawable.dramevex_setting_remind_false, shadowOf(recommend.getDrawable()).getCreatedFromResId());
        TextView version = reopened.mboundView17;
        assertTrue(version.getText().toString().startsWith(settings.getString(R.string.lj_plug_mine_version_is)));
    }
}
