package oms.mmc.aldalor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.elvevex.cache.WishNavigator;
import app.wish.PlateLevel;
import oms.mmc.WishingTree.wrapper.ElveVexTypeWrapper;
import oms.mmc.aldalor.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The wish form of the wish tree, opened as a chosen plate opens it (WishNavigator.showWriteWishContent):
 * a free plate finishes with 完成, a paid one goes to pay; a wish without the wisher's name or
 * without its text is refused before anything is confirmed, and the text is held to 90 characters.
 */
@RunWith(RobolectricTestRunner.class)
public class WriteWishInfoActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static WriteWishInfoActivity open(int level) {
        ElveVexTypeWrapper plate = new ElveVexTypeWrapper();
        plate.setWishId(3);
        plate.setTitle("事业");
        plate.setLevel(level);
        Activity chooser = Robolectric.buildActivity(Activity.class).setup().get();
        WishNavigator.showWriteWishContent(chooser, plate, WriteWishInfoActivity.TYPE_PAY_WRITE, null);
        Intent intent = shadowOf(chooser).getNextStartedActivity();
        assertNotNull(intent);
        return AppStart.open(Robolectric.buildActivity(WriteWishInfoActivity.class, intent));
    }

    private static Button submit(WriteWishInfoActivity form) {
        return form.findViewById(R.id.oms_mmc_top_right_btn);
    }

    @Test
    public void aFreePlateFinishesAndAPaidOneGoesToPay() {
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.wishingtree_write_wish_again_complete),
                submit(open(PlateLevel.freeLevel)).getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.Wishingtree_go_to_pay),
                submit(open(PlateLevel.nomalLevel)).getText().toString());
    }

    @Test
    public void aWishNeedsTheNameAndTheTextBeforeItIsConfirmed() {
        WriteWishInfoActivity form = open(PlateLevel.nomalLevel);

        form.contentInput.setText("升职加薪");
        AppStart.tap(submit(form));
        assertEquals(form.getString(R.string.wishingtree_write_wish_content_name_input_not_empty), ShadowToast.getTextOfLatestToast());

        form.nameInput.setText("李四");
        form.contentInput.setText("  ");
        AppStart.tap(submit(form));
        assertEquals(form.getString(R.string.wishingtree_write_wish_content_content_input_not_empty), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        form.contentInput.setText("一二三四五六七八九十一二三四五六七八九十一二三四五");
        assertEquals(form.getString(R.string.wishingtree_write_wish_content_text_limit_residue_text, "65"), form.limitTip.getText().toString());
    }
}
