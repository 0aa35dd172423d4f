package oms.mmc.wishtree.ui.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The wish share card: laid out at 375x667 dp, it is captured after a short delay and saved as a picture file. */
@RunWith(RobolectricTestRunner.class)
public class ShareWishHolderTest {
    @Test
    public void cardIsSavedAfterTheDelayAndItsPathReported() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareWishHolder holder = new ShareWishHolder(activity);
        View card = holder.getRoot();
        int w = ShareWishHolder.dip2px(activity, 375);
        int h = ShareWishHolder.dip2px(activity, 667);
        assertEquals(w, card.getLayoutParams().width);
        assertEquals(h, card.getLayoutParams().height);
        card.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        card.layout(0, 0, w, h);

        final List<String> events = new ArrayList<>();
        final String[] saved = new String[1];
        holder.saveImageToGallery(activity, new ShareWishHolder.SaveImageCallback() {
            @Override public void onStart() { events.add("start"); }
            @Override public void onSaveSuccess(String filePath) { events.add("saved"); saved[0] = filePath; }
            @Override public void onSaveFail() { events.add("fail"); }
        });
        assertEquals("start", events.get(0));
        // Nothing is captured before the 300 ms delay has passed.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(299, TimeUnit.MILLISECONDS);
        assertNull(saved[0]);

        Shadows.shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS);
        long end = System.currentTimeMillis() + 10000;
        while (events.size() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("saved", events.get(1));
        assertNotNull(saved[0]);
        File file = new File(saved[0]);
        assertTrue(file.exists() && file.length() > 0);
        assertEquals("WishingTree", file.getParentFile().getName());
    }
}
