package oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import oms.mmc.util.ElreVanUtil;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The Zhouyi (six-line divination) plugin, opened as the old shell opens it: DownApp and
 * SplitPlugAdapter start it by the class name ElreVanUtil.ZHOUYI_CLASS. Its introduction button
 * opens the help screen, whose buttons each show their text in a dialog titled with the label.
 */
@RunWith(RobolectricTestRunner.class)
public class Main0Test {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void theShellsClassNameOpensMain0WhoseIntroductionLeadsToTheHelpScreen() {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), ElreVanUtil.ZHOUYI_CLASS);
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));

        Main0 main = AppStart.open(Robolectric.buildActivity(Main0.class, intent));
        AppStart.tap(main.findViewById(R.id.bt_introduction));

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Main3.class.getName(), next.getComponent().getClassName());
        Main3 help = AppStart.open(Robolectric.buildActivity(Main3.class, next));
        Button jinji = help.findViewById(R.id.bt_zhanbu_jinji);
        AppStart.tap(jinji);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(jinji.getText().toString(), shadowOf(dialog).getTitle().toString());
    }
}
