package oms.mmc.lib_im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.centerservice.bean.IMChatReportBean;
import oms.mmc.lib_im.ImStart;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.DiceBean;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The astro dice's report, opened with the intent the dice screen builds (the rolled planet, sign
 * and house): it shows the planet's, the sign's and the house's readings in that order, each its
 * description over its lines, and holds the report the chat sends. A roll with a face missing is
 * refused by the code's own check before any request, with the data error.
 */
@RunWith(RobolectricTestRunner.class)
public class XzShaiZiReportActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
        BackendServer.ensureStarted().store().diceFaces.clear();
    }

    private static void idle() {
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try { Thread.sleep(250); } catch (InterruptedException ignored) { }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static XzShaiZiReportActivity open(DiceBean star, DiceBean gong, DiceBean planet) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        XzShaiZiReportActivity report = AppStart.open(Robolectric.buildActivity(XzShaiZiReportActivity.class,
                XzShaiZiReportActivity.Companion.createIntent(host, star, gong, planet)));
        for (int i = 0; i < 30 && report.getViewModel().getItemListData().getValue() == null
                && report.getViewModel().getPullState().getValue() == null; i++) idle();
        return report;
    }

    @Test
    public void reportShowsThePlanetTheSignAndTheHouse() {
        BackendStore store = BackendServer.ensureStarted().store();
        // The operator's readings of the three faces: title, description, lines.
        store.diceFaces.put("star:2", new String[]{"月亮", "d1", "l1", "l2"});
        store.diceFaces.put("constellation:1", new String[]{"白羊座", "d2", "l3"});
        store.diceFaces.put("gong:2", new String[]{"第二宫", "d3", "l4"});
        XzShaiZiReportActivity report = open(new DiceBean(0, "白羊座", "1"), new DiceBean(0, "第二宫", "2"),
                new DiceBean(0, "月亮", "2"));
        // the list's three rows, in that order, and no more
        RecyclerView list = AppStart.listIn(report.getWindow().getDecorView());
        String[][] faces = {store.diceFaces.get("star:2"), store.diceFaces.get("constellation:1"), store.diceFaces.get("gong:2")};
        String[] titles = {"月亮", "白羊座", "第二宫"};
        View row = null;
        for (int i = 0; i < 3; i++) {
            row = ImStart.laidOutRow(list, i);
            assertNotNull(AppStart.shown(row, titles[i]));
            StringBuilder text = new StringBuilder(faces[i][1]).append("\n");
            for (int line = 2; line < faces[i].length; line++) text.append("\n").append(faces[i][line]);
            assertNotNull(AppStart.shown(row, text.toString()));
        }
        assertEquals(row, list.getChildAt(list.getChildCount() - 1));
        assertFalse(list.canScrollVertically(1));
        // sent (确定 in its dialog), the report handed back to the chat is the astro dice's
        AppStart.tap(report.getBinding().blockSend);
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppStart.tap(AppStart.shown(confirm.getWindow().getDecorView(), report.getString(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_confirm)));
        assertTrue(report.isFinishing());
        IMChatReportBean sent = (IMChatReportBean) shadowOf(report).getResultIntent().getSerializableExtra("DATA");
        assertEquals("xingzuoshaizi", sent.getModule());
    }

    @Test
    public void aRollWithAFaceMissingIsRefused() {
        BackendServer.ensureStarted();
        XzShaiZiReportActivity report = open(new DiceBean(0, "白羊座", "1"), null, new DiceBean(0, "月亮", "2"));
        RecyclerView list = AppStart.listIn(report.getWindow().getDecorView());
        assertTrue(list == null || list.getChildCount() == 0); // no reading's row
        assertFalse(AppStart.onScreen(report.getBinding().blockSend)); // nothing to send
        assertEquals(View.VISIBLE, report.findViewById(R.id.vLlBaseError).getVisibility());
        assertEquals(report.getString(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error),
                ((TextView) report.findViewById(R.id.vTvBaseErrorMsg)).getText().toString());
    }
}
