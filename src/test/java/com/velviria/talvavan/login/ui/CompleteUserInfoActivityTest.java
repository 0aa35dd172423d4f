package com.velviria.talvavan.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.fragment.CompleteUserInfoFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.shadows.ShadowLooper;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The complete-your-profile screen: the birthday row opens the lunar/solar date picker, and a
 * chosen date is written back into the row.
 */
@RunWith(RobolectricTestRunner.class)
public class CompleteUserInfoActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static <V extends android.view.View> V find(android.view.View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                V found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void birthdayRowOpensThePickerAndShowsTheChosenDate() {
        CompleteUserInfoActivity activity = AppStart.open(Robolectric.buildActivity(CompleteUserInfoActivity.class));
        ShadowLooper.idleMainLooper();
        CompleteUserInfoFragment fragment = (CompleteUserInfoFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.talvavan_login_container);
        assertNotNull(fragment);

        TextView birthday = fragment.getView().findViewById(R.id.birthdaychooseTv);
        AppStart.tap(birthday);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());

        // the picker's wheels turned to 1990-05-20, 8 o'clock, and its confirm tapped
        oms.mmc.widget.LunarDateTimeView picker = find(popup.getContentView(), oms.mmc.widget.LunarDateTimeView.class);
        assertNotNull(picker);
        picker.updateDate(0, 1990, 5, 20, 8);
        AppStart.tap(picker.confirmButton);
        String expected = String.format(RuntimeEnvironment.getApplication()
                .getString(R.string.talvavan_login_complete_user_info_your_birth_date_result_text), 1990, 5, 20, 8);
        assertEquals(expected, birthday.getText().toString());
    }
}
