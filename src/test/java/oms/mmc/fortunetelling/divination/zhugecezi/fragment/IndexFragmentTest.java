package oms.mmc.fortunetelling.divination.zhugecezi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * Zhuge's character divination, opened in the plugins' fragment display host: the entry page leads
 * to the input page, which refuses anything but three Chinese characters and hands three on to the
 * result page, where the lot is worked out and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void entryLeadsToInputWhichChecksTheCharactersAndShowsTheResult() throws Exception {
        FragmentDisplayActivity host = AppStart.open(Robolectric.buildActivity(FragmentDisplayActivity.class,
                FragmentDisplayActivity.getDisplayIntent(RuntimeEnvironment.getApplication(),
                        IndexFragment.class, new Bundle())));
        shadowOf(Looper.getMainLooper()).idle();
        IndexFragment index = (IndexFragment) shown(host);
        assertEquals(host.getString(R.string.cezi_app_name),
                index.getTopBarView().getTopTextView().getText().toString());

        AppStart.tap(index.getView().findViewById(R.id.jinru_cezi_button_index));
        shadowOf(Looper.getMainLooper()).idle();
        InputFragment input = (InputFragment) shown(host);

        EditText text = input.getView().findViewById(R.id.input_content_editText_input);
        text.setText("天a人");
        AppStart.tap(input.getView().findViewById(R.id.input_content_button_input));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.cezi_input_tips), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(host) instanceof InputFragment);

        text.setText("天地人");
        AppStart.tap(input.getView().findViewById(R.id.input_content_button_input));
        shadowOf(Looper.getMainLooper()).idle();
        ResultFragment result = (ResultFragment) shown(host);
        assertEquals("天地人", result.keyword);
        assertEquals(host.getString(R.string.cezi_cezi_jieguo),
                result.getTopBarView().getTopTextView().getText().toString());

        View resultLayout = result.getView().findViewById(R.id.cezi_result_layout);
        for (int i = 0; i < 500 && resultLayout.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, resultLayout.getVisibility());
        assertEquals(View.GONE, result.getView().findViewById(R.id.cezi_loading_layout).getVisibility());
        assertEquals("天地人", ((TextView) result.getView().findViewById(R.id.input_content_textView_result)).getText().toString());
        assertEquals("天地人", result.results[0]);
    }

    @Test
    public void theLotComesFromTheStrokeCountsLastDigitsRoundThe384Lots() {
        // 天 4, 地 6, 人 2 strokes: 462, past 384 -> lot 78
        assertEquals(78, ResultLoadTask.lotNumber("天地人"));
        // 大 3, 林 8, 天 4: 384 itself is the last lot
        assertEquals(384, ResultLoadTask.lotNumber("大林天"));
        // 家 has 10 strokes: only its last digit counts, 000 -> lot 384
        assertEquals(384, ResultLoadTask.lotNumber("家家家"));
        // 一 1, 十 2, 大 3: 123
        assertEquals(123, ResultLoadTask.lotNumber("一十大"));
    }

    @Test
    public void onlyThreeChineseCharactersAreTaken() {
        assertTrue(InputButtonListener.isValid("天地人"));
        assertTrue(!InputButtonListener.isValid("天地"));
        assertTrue(!InputButtonListener.isValid("天地人和"));
        assertTrue(!InputButtonListener.isValid("abc"));
        assertTrue(!InputButtonListener.isValid(""));
    }

    private static Fragment shown(FragmentDisplayActivity host) {
        return host.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }
}
