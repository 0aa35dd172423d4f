package oms.mmc.fortunetelling.loverspair.namepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The old name-pairing plugin: its host shows the input form; the form refuses a missing name, a
 * name of the wrong length and two equal names, and two valid names open the result, whose reading
 * is picked by the names' stroke difference; its recommendation line opens the BaZi match.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void theFormChecksBothNamesAndOpensTheResult() {
        MainActivity host = AppStart.open(Robolectric.buildActivity(MainActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getMainFragment() instanceof NamePairFragment);

        EditText male = host.findViewById(R.id.edit_male);
        EditText female = host.findViewById(R.id.edit_famale);
        AppStart.tap(host.findViewById(R.id.btn_namepair_sumbit));
        assertEquals(host.getString(R.string.namepair_male_null), ShadowToast.getTextOfLatestToast());

        male.setText("张三");
        AppStart.tap(host.findViewById(R.id.btn_namepair_sumbit));
        assertEquals(host.getString(R.string.namepair_famale_null), ShadowToast.getTextOfLatestToast());

        female.setText("李");
        AppStart.tap(host.findViewById(R.id.btn_namepair_sumbit));
        assertEquals(host.getString(R.string.namepair_lenght_tips), ShadowToast.getTextOfLatestToast());

        female.setText(" 张三 ");
        AppStart.tap(host.findViewById(R.id.btn_namepair_sumbit));
        assertEquals(host.getString(R.string.namepair_diff_male_famle), ShadowToast.getTextOfLatestToast());

        female.setText("李四");
        AppStart.tap(host.findViewById(R.id.btn_namepair_sumbit));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = host.getSupportFragmentManager().findFragmentById(R.id.oms_mmc_base_layout);
        assertTrue(shown instanceof NamePairRelutFragment);
        TextView result = host.findViewById(R.id.tv_namepair_result);
        assertTrue(result.getText().toString().startsWith("张三与李四的姓名配对结果"));

        // The recommendation line leads to the BaZi marriage match through the router.
        AppStart.tap(host.findViewById(R.id.tv_result));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void aNameScoresTheSumOfItsStrokes() {
        // 张 7 + 三 3; 李 7 + 四 5; letters and digits have no strokes.
        assertEquals(10, NamePairScore.calculate("张三"));
        assertEquals(12, NamePairScore.calculate("李四"));
        assertEquals(4, NamePairScore.calculate("王a1"));
    }
}
