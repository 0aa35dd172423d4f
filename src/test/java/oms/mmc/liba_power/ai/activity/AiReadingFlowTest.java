package oms.mmc.liba_power.ai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;


import com.talvavan.pay.RecordWrapperUtils;
import com.talvavan.pay.model.RecordModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendServer;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_power.ai.type.ReportType;
import oms.mmc.liba_power.R;

/**
 * The AI face reading from the AI home, as the app reaches it from the home shell: a face report's
 * scan opens the camera on the face side; the photo the camera hands back opens the face analysis
 * with it, which uploads it, has it taken in as a face photo and binds it to the signed-in user's
 * default record. On the report page the paid face reports stay locked until their own order is paid;
 * the face shape report is free.
 */
@RunWith(RobolectricTestRunner.class)
public class AiReadingFlowTest {

    private static void idle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            try { Thread.sleep(150); } catch (InterruptedException ignored) { }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The report's tab, tapped as a user does; then the unlock of that report its page shows, or null. */
    private static android.widget.TextView unlockOf(AnalysisReportActivity report, ReportType type) {
        com.google.android.material.tabs.TabLayout tabs = report.getViewBinding().tabLayout;
        String title = report.getString(type.getTitle());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (oms.mmc.lib_im.ImStart.shows(tabs.getTabAt(i).view, title)) AppStart.tap(tabs.getTabAt(i).view);
        }
        idle();
        return AppStart.shown(report.getWindow().getDecorView(), report.getString(R.string.lj_ai_unlock) + title);
    }

    @After
    public void tearDown() {
        AppStart.close();
        LJUserManage.INSTANCE.setDefaultRecordPersonId(null);
        BackendServer.ensureStarted().power().store().aiRelations.clear();
    }

    @Test
    public void aFaceScanGoesThroughTheCameraToTheAnalysis() throws Exception {
        // The media upload is signed by the pay SDK's client, as the app sets it at start; here the back end's.
        Activity host = AppStart.home();
        AppStart.signIn("13800138046");
        shadowOf(host).clearNextStartedActivities();
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_SHOUMIANSHIBIE, null);
        AiMainActivity home = AppStart.open(Robolectric.buildActivity(AiMainActivity.class, shadowOf(host).getNextStartedActivity()));
        idle();

        // the face report's row (面相) on the AI home: a tap on its report starts a scan
        android.view.View list = home.getBinding().rvReport;
        assertTrue(AppStart.await(() -> ((androidx.recyclerview.widget.RecyclerView) list).getChildCount() > 0));
        android.widget.TextView face = AppStart.shown(list, home.getString(R.string.lj_power_report_face));
        for (int i = 0; i < 20 && face == null; i++) { // the palm reports come first: a finger draws the list up to it
            AppStart.pullUp(home, list, 300);
            face = AppStart.shown(list, home.getString(R.string.lj_power_report_face));
        }
        assertNotNull("the AI home shows no 面相 row", face);
        android.view.View row = face;
        while (row.findViewById(R.id.rvReport) == null) row = (android.view.View) row.getParent();
        androidx.recyclerview.widget.RecyclerView reports = row.findViewById(R.id.rvReport);
        AppStart.tap(reports.getChildAt(0));
        idle();
        Intent camera = shadowOf(home).getNextStartedActivity();
        assertNotNull(camera);
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(CameraActivity.FACE, camera.getIntExtra("Type", -1));

        // On the camera screen the user picks a face photo from the gallery (the system's picker hands it back),
        // and the camera screen hands it back.
        File photo = new File(home.getCacheDir(), "face.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CameraActivity cameraScreen = AppStart.open(Robolectric.buildActivity(CameraActivity.class, camera));
        AppStart.tap(cameraScreen.getBinding().btnGallery);
        Intent pick = shadowOf(cameraScreen).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        shadowOf(cameraScreen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(cameraScreen.isFinishing());
        shadowOf(home).receiveResult(camera, shadowOf(cameraScreen).getResultCode(), shadowOf(cameraScreen).getResultIntent());
        idle();

        Intent analysis = shadowOf(home).getNextStartedActivity();
        assertNotNull(analysis);
        assertEquals(FaceAnalysisActivity.class.getName(), analysis.getComponent().getClassName());
        assertEquals(Uri.fromFile(photo), analysis.getParcelableExtra("Path"));
        assertEquals(ReportType.Face, analysis.getSerializableExtra("Type"));

        FaceAnalysisActivity scan = AppStart.open(Robolectric.buildActivity(FaceAnalysisActivity.class, analysis));
        BaseLoadView load = scan.getBinding().vLoading;
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && load.getCurrentType() != BaseLoadView.Status.CONTENT) idle();
        assertEquals(BaseLoadView.Status.CONTENT, load.getCurrentType());
        // The photo was taken in as a face photo and bound to the default record.
        Map<String, String> bound = BackendServer.ensureStarted().power().store().aiRelations
                .get(LJUserManage.INSTANCE.getDefaultUserRecord(false).getId());
        assertEquals("face", BackendServer.ensureStarted().power().store().aiPhotos.get(bound.get("face"))[0]);
    }

    @Test
    public void paidFaceReportsStayLockedUntilTheirOrderIsPaid() {
        Context app = RuntimeEnvironment.getApplication();
        RecordModel record = new RecordModel();
        record.setId("ai-lock-1");
        record.setName("孙三");
        record.setGender("male");
        record.setBirthday("19850607080000");
        RecordWrapperUtils.saveRecord(app, record, "contact", false);
        LJUserManage.INSTANCE.setDefaultRecordPersonId("ai-lock-1");

        Activity host = AppStart.home();

        shadowOf(host).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_SHOUMIANSHIBIE,
                String.valueOf(ReportType.FaceSenses.ordinal()));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ReportType.FaceSenses, intent.getSerializableExtra("Type"));
        AnalysisReportActivity report = AppStart.open(Robolectric.buildActivity(AnalysisReportActivity.class, intent));
        idle();
        // each report's tab, tapped: the free face shape offers no unlock; the senses and the overall report offer
        // theirs (解锁 and the report's name) in the page's bottom bar
        assertNull(unlockOf(report, ReportType.Face));
        assertNotNull(unlockOf(report, ReportType.Resultant));
        android.widget.TextView unlock = unlockOf(report, ReportType.FaceSenses);
        assertNotNull("the report page shows no unlock of 五官", unlock);
        AppStart.tap(unlock);
        Intent pay = shadowOf(report).getNextStartedActivity();
        assertNotNull(pay);
        // The pay screen answers paid (the test's own call).
        shadowOf(report).receiveResult(pay, Activity.RESULT_OK, new Intent()
                .putExtra("pay_status", 2).putExtra("pay_order_data", "{\"orderId\":\"ai-order-1\"}"));
        idle();
        assertTrue(AppStart.await(() -> unlockOf(report, ReportType.FaceSenses) == null));
        assertNotNull(unlockOf(report, ReportType.Resultant));
    }

    /**
     * The free face shape report of a record with a face photo lists the shop's goods under its score, the first page
     * of four with 点击查看商品 for more; when another report is paid the page is drawn again, and its goods start
     * again from the first page.
     */
    @Test
    public void theFaceReportsGoodsStartFromTheirFirstPageWhenAnotherReportIsPaid() {
        Context app = RuntimeEnvironment.getApplication();
        RecordModel record = new RecordModel();
        record.setId("ai-shop-1");
        record.setName("孙四");
        record.setGender("male");
        record.setBirthday("19850607080000");
        RecordWrapperUtils.saveRecord(app, record, "contact", false);
        LJUserManage.INSTANCE.setDefaultRecordPersonId("ai-shop-1");
        // the record's face photo, taken in and bound earlier; five goods in the shop (four a page)
        java.util.Map<String, String[]> photos = BackendServer.ensureStarted().power().store().aiPhotos;
        photos.put("ai-shop-face", new String[]{"face", "https://example.invalid/face.png"});
        BackendServer.ensureStarted().power().store().aiRelations.put("ai-shop-1", new java.util.concurrent.ConcurrentHashMap<>(Map.of("face", "ai-shop-face")));
        lingji.backend.ShopStore shop = BackendServer.ensureStarted().shop().store();
        java.util.List<String> goods = new java.util.ArrayList<>();
        for (int i = 1; i <= 5; i++) goods.add(shop.addGood("商品" + i, "9", "19").id);
        try {
            Activity host = AppStart.home();
            shadowOf(host).clearNextStartedActivities();
            SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_SHOUMIANSHIBIE, String.valueOf(ReportType.Face.ordinal()));
            AnalysisReportActivity report = AppStart.open(Robolectric.buildActivity(AnalysisReportActivity.class, shadowOf(host).getNextStartedActivity()));
            idle();
            assertNull(unlockOf(report, ReportType.Face));
            android.view.View face = null;
            for (androidx.fragment.app.Fragment f : report.getSupportFragmentManager().getFragments()) {
                if (f instanceof oms.mmc.liba_power.ai.fragment.AiReportFragment && f.isResumed()) face = f.requireView();
            }
            assertNotNull(face);
            String more = report.getString(R.string.lj_service_click_see_shop);
            assertNotNull("the face report shows no goods' first page", AppStart.reach(report, face, more));

            android.widget.TextView unlock = unlockOf(report, ReportType.FaceSenses);
            assertNotNull(unlock);
            AppStart.tap(unlock);
            Intent pay = shadowOf(report).getNextStartedActivity();
            assertNotNull(pay);
            shadowOf(report).receiveResult(pay, Activity.RESULT_OK, new Intent()
                    .putExtra("pay_status", 2).putExtra("pay_order_data", "{\"orderId\":\"ai-order-2\"}"));
            idle();
            assertTrue(AppStart.await(() -> unlockOf(report, ReportType.FaceSenses) == null));
            assertNull(unlockOf(report, ReportType.Face));
            assertNotNull("the face report's goods are not on their first page again", AppStart.reach(report, face, more));
        } finally {
            photos.remove("ai-shop-face");
            for (String id : goods) shop.goods.remove(id);
        }
    }
}
