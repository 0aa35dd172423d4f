package oms.mmc.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.dramevex.plug.R;
import oms.mmc.main.ui.dialog.PersonAddDialog;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * Person records as the router opens them (ACTION_BZ_CHOICE_RECORD): the list starts with the
 * example person; a person added through the form is saved on the back end and listed, and
 * becomes the current record, which can't be deleted. The add form refuses a blank name and a
 * birthday in the future by its own checks.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonManageActivityTest {

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Whether the screen's list shows a person of that name, drawn up by a finger to it where it lies below. */
    private static boolean listed(PersonManageActivity screen, String name) {
        View page = screen.getWindow().getDecorView();
        AppStart.reach(screen, page, name);
        return AppStart.await(() -> label(page, name) != null);
    }

    /** The label (not a field a user types into) under v that a user sees showing text, or null. */
    private static TextView label(View v, String text) {
        if (v instanceof TextView && !(v instanceof EditText) && text.contentEquals(((TextView) v).getText())) {
            return AppStart.onScreen(v) ? (TextView) v : null;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = label(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void addsAPersonAndKeepsTheCurrentOne() throws Exception {
        BackendStore store = BackendServer.ensureStarted().store();
        FragmentActivity caller = AppStart.home();
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_BZ_CHOICE_RECORD, "");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(PersonManageActivity.class.getName(), intent.getComponent().getClassName());
        PersonManageActivity screen = AppStart.open(Robolectric.buildActivity(PersonManageActivity.class, intent));
        assertTrue(listed(screen, LJUserManage.INSTANCE.getExampleRecord().getName()));

        // the add form: its name, its birthday picked in the date picker (1990-05-20 08:00), 保存
        View form = addForm(screen);
        AppStart.type(nameField(form), "张三");
        pickBirthday(screen, form, 1990, 5, 20, 8);
        AppStart.tap(form.findViewById(R.id.vTvSave));
        assertTrue(listed(screen, "张三"));
        BackendStore.Record saved = null;
        for (BackendStore.Record r : store.records.values()) if (r.attributes.contains("张三")) saved = r;
        assertNotNull(saved);

        // 张三's row, held down to delete it: the current record can't be deleted
        TextView[] row = {null};
        assertTrue(AppStart.await(() -> (row[0] = label(screen.getWindow().getDecorView(), "张三")) != null));
        longPress(rowOf(row[0]));
        settle();
        assertEquals(screen.getString(R.string.lj_service_delete_record_not_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(store.records.containsKey(saved.id));
    }

    @Test
    public void theAddFormRefusesABlankNameAndAFutureBirthday() throws Exception {
        BackendStore store = BackendServer.ensureStarted().store();
        FragmentActivity caller = AppStart.home();
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_BZ_CHOICE_RECORD, "");
        PersonManageActivity screen = AppStart.open(Robolectric.buildActivity(PersonManageActivity.class,
                shadowOf(caller).getNextStartedActivity()));
        settle();
        int saved = store.records.size();
        View form = addForm(screen);

        AppStart.type(nameField(form), "   ");
        AppStart.tap(form.findViewById(R.id.vTvSave));
        settle();
        assertEquals(screen.getString(R.string.eightcharacters_tishi_input_message), ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShown()); // the form stays open
        assertEquals(saved, store.records.size());

        // a birthday next year is refused with its tip, and the field stays empty; last year's is taken
        int year = Calendar.getInstance().get(Calendar.YEAR);
        TextView birthday = birthdayField(form);
        pickBirthday(screen, form, year + 1, 1, 1, 0);
        assertEquals(screen.getString(R.string.elrevan_plug_analysis_tips_time), ShadowToast.getTextOfLatestToast());
        assertEquals("", birthday.getText().toString());
        ShadowToast.reset();
        pickBirthday(screen, form, year - 1, 12, 31, 0);
        assertFalse(birthday.getText().toString().isEmpty());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * The add form a user finds on the screen: the list's own form at its head, or, where prayer is shielded, the form
     * (PersonAddDialog) that the top bar's add button opens.
     */
    private static View addForm(PersonManageActivity screen) {
        View[] form = {null};
        assertTrue("no add form", AppStart.await(() -> {
            View add = screen.findViewById(R.id.vBaseTopFlEndOne);
            ViewGroup content = screen.findViewById(android.R.id.content);
            for (int i = 0; i < content.getChildCount(); i++) {
                if (content.getChildAt(i) instanceof PersonAddDialog) form[0] = content.getChildAt(i);
            }
            if (form[0] == null && add != null && AppStart.onScreen(add) && add.hasOnClickListeners()
                    && screen.findViewById(R.id.vRgSex) == null) {
                AppStart.tap(add);
                return false;
            }
            View save = form[0] != null ? form[0].findViewById(R.id.vTvSave) : screen.findViewById(R.id.vTvSave);
            if (form[0] == null && save != null) form[0] = rowOf(save);
            return form[0] != null && save != null && AppStart.onScreen(save);
        }));
        return form[0];
    }

    /** The list's row (or the form) that holds v. */
    private static View rowOf(View v) {
        View row = v;
        while (row.getParent() instanceof View && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)
                && !(row.getParent() instanceof PersonAddDialog)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static EditText nameField(View form) {
        EditText name = find(form, EditText.class);
        assertNotNull(name);
        assertTrue(AppStart.onScreen(name));
        return name;
    }

    private static TextView birthdayField(View form) {
        TextView field = withHint(form, form.getContext().getString(R.string.chatHindUserBirthdayInput));
        assertNotNull(field);
        return field;
    }

    /** The first view of the type under v, or null. */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The text view under v that carries the hint, or null. */
    private static TextView withHint(View v, String hint) {
        if (v instanceof TextView && ((TextView) v).getHint() != null && hint.contentEquals(((TextView) v).getHint())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = withHint(((ViewGroup) v).getChildAt(i), hint);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the form's birthday field, turns the date picker's wheels to the date and taps its confirm. */
    private static void pickBirthday(PersonManageActivity screen, View form, int year, int month, int day, int hour) {
        AppStart.tap(birthdayField(form));
        android.widget.PopupWindow picker = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no date picker", picker);
        assertTrue(picker.isShowing());
        oms.mmc.widget.LunarDateTimeView wheels = find(picker.getContentView(), oms.mmc.widget.LunarDateTimeView.class);
        wheels.updateDate(0, year, month, day, hour);
        AppStart.tap(wheels.confirmButton);
    }

    /** Holds a finger on the view, at its centre, past the long-press time, then lifts it. */
    private static void longPress(View view) {
        assertTrue(AppStart.onScreen(view));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        long down = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent press = android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        press.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
        window.dispatchTouchEvent(press);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getLongPressTimeout() + 100, java.util.concurrent.TimeUnit.MILLISECONDS);
        android.view.MotionEvent lift = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0);
        lift.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
        window.dispatchTouchEvent(lift);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        AppStart.close();
    }
}
