package oms.mmc.fortunetelling.hexagramssign.wenwangshengua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.baselibrary.widget.ListDialog;
import oms.mmc.fortunetelling.hexagramssign.wenwangshengua.fragment.EntryFragment;
import oms.mmc.fortunetelling.hexagramssign.wenwangshengua.fragment.PlayFragment;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The old Wen Wang lots plugin: its host shows the entry, whose button opens the draw; the draw's
 * button asks for the subject in a list, then rolls and stops the three-digit number. (The subject
 * list's texts are not in the tree: the list is empty, and the test hands the dialog one subject.)
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void theEntryOpensTheDrawWhichAsksTheSubjectThenRollsTheNumber() {
        MainActivity host = AppStart.open(Robolectric.buildActivity(MainActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getMainFragment() instanceof EntryFragment);

        AppStart.tap(host.findViewById(R.id.wwsq_enter_measure));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment top = host.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(top instanceof PlayFragment);
        View play = top.getView();
        Button button = play.findViewById(R.id.wwsq_my_require);

        AppStart.tap(button);
        ListDialog dialog = (ListDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, dialog.adapter.getCount());
        dialog.addItems(new String[]{"事业"});
        shadowOf(Looper.getMainLooper()).idle();
        ListView subjects = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        AppStart.tap(subjects.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // a list takes a row's tap once its press has shown
        assertTrue(!dialog.isShowing());
        assertEquals(host.getString(R.string.wwsq_your_require) + "事业",
                ((TextView) play.findViewById(R.id.wwsq_my_subject)).getText().toString());
        assertEquals(View.VISIBLE, play.findViewById(R.id.wwsq_number_select).getVisibility());

        assertEquals(R.id.wwsq_start_shake_num, button.getId());
        AppStart.tap(button);
        assertEquals(R.id.wwsq_stop_shake_num, button.getId());
        AppStart.tap(button);
        assertEquals(R.id.wwsq_start_divine, button.getId());
        assertEquals(host.getString(R.string.wwsq_start_divine), button.getText().toString());
    }
}
