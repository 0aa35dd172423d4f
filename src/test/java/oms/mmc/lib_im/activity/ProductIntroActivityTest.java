package oms.mmc.lib_im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import oms.mmc.fortunetelling.app.AppStart;


/**
 * A package's introduction, opened as the recommended packages' "intro" button opens it (startUI
 * with the package's videos and pictures): the videos come first, then the pictures, in order.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductIntroActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void videosComeBeforeThePictures() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ProductIntroActivity.Companion.startUI(host, Arrays.asList("https://media.example/intro.mp4"),
                Arrays.asList("https://media.example/a.png", "https://media.example/b.png"));
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertNotNull(opened);
        ProductIntroActivity intro = AppStart.open(Robolectric.buildActivity(ProductIntroActivity.class, opened));
        List<?> rows = intro.getBinding().getDataList();
        assertEquals(3, rows.size());
        assertTrue(rows.get(0) instanceof ProductIntroActivity.VideoAdapter.VideoItem);
        assertEquals("https://media.example/intro.mp4", ((ProductIntroActivity.VideoAdapter.VideoItem) rows.get(0)).getVideoPath());
        assertEquals("https://media.example/a.png", rows.get(1));
        assertEquals("https://media.example/b.png", rows.get(2));
    }
}
