package oms.mmc.fortunetelling.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.function.BooleanSupplier;

import app.databinding5.LoginCodeBinding;
import app.http2.MMCHttp;
import app.login.MsgHandler;
import com.lzy.okgo.OkGo;
import lingji.backend.BackendServer;
import oms.mmc.centerservice.R;
import oms.mmc.fortunetelling.corelibrary.activity.NewLoginActivity;
import oms.mmc.fortunetelling.corelibrary.activity.PerfectUserInfoActivity;
import oms.mmc.fortunetelling.corelibrary.activity.WelComeActivity;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;
import oms.mmc.fortunetelling.corelibrary.fragment.login.CodeLoginFragment;
import oms.mmc.fortunetelling.corelibrary.vm.WelComeVM;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The tests' one way into the app, under the manifest's Application: the back end's replacement
 * runs, the launcher starts as Android starts it, and past the splash's signature check (which
 * stays in force and fails here) the splash's own steps go on (host list, agreement, online
 * parameters) to the home shell. A signed-in user is signed in through the app's own login.
 */
public final class AppStart {

    private AppStart() {
    }

    /** The screens opened here (splash, home shell, login, those a test opens by open() or keep()), for close(). */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /**
     * Closes (pauses, stops, destroys) the screens home(), signIn(), open() and keep() opened in this test, last
     * first, so that the requests, scopes and receivers they started end at their destroy; a test that opens screens
     * here calls it after itself.
     */
    public static void close() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            ActivityController<?> screen = OPENED.get(i);
            if (screen.get().getApplication() == RuntimeEnvironment.getApplication()) screen.close();
        }
        OPENED.clear();
        // The requests they left running end here, so that no answer of this test reaches the next test's screens.
        for (okhttp3.Dispatcher calls : new okhttp3.Dispatcher[] {OkGo.getInstance().getOkHttpClient().dispatcher(),
                MMCHttp.getInstance().getOkHttpClient().dispatcher()}) {
            for (long end = System.currentTimeMillis() + 5_000;
                    calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.currentTimeMillis() < end; ) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    /**
     * Sets up a screen the test opens and keeps it for close(); it is then the top of the task, as a device's
     * ActivityManager reports it (AppManager.checkIsTopActivity: some screens load only there).
     */
    public static <T extends android.app.Activity> T open(ActivityController<T> screen) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), screen.get().getClass());
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        return keep(screen).setup().get();
    }

    /** Keeps a screen that the test drives through its controller itself, for close(). */
    public static <C extends ActivityController<?>> C keep(C screen) {
        OPENED.add(screen);
        return screen;
    }

    /**
     * Main looper and the back end's threads: until done holds, for up to thirty seconds of the wall clock, so that a
     * busy machine's slower answers still arrive.
     */
    public static boolean await(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /**
     * Whether a user sees the view: scrolled into the window first where its screen scrolls, then shown, with a width
     * and a height, and inside the window.
     */
    public static boolean onScreen(View view) {
        ShadowLooper.idleMainLooper();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) return false;
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        Rect seen = new Rect();
        return view.getGlobalVisibleRect(seen) && seen.width() > 0 && seen.height() > 0;
    }

    /**
     * Taps a view as a finger does, and fails where a user can't: it must be on the screen (onScreen). The tap waits
     * out the app's debounce (one tap per 300 ms, wall clock), then a touch (down, up) at the centre of the view's
     * visible part goes
     * through its window, so that it reaches whatever a user's finger would reach there, and the main looper runs;
     * in a list (AbsListView), for the press's duration too, after which the list performs its row's tap.
     */
    public static void tap(View view) {
        press(view, 0);
    }

    /**
     * Presses a view as a finger does for a long press, as tap() does, held past the tap's and the long press's
     * timeouts (a list counts its long press from the tap's timeout on).
     */
    public static void longPress(View view) {
        press(view, ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100);
    }

    private static void press(View view, long heldMillis) {
        assertTrue("a user can't tap " + view + ": not shown in the window with a size", onScreen(view));
        try {
            Thread.sleep(350);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Rect seen = new Rect();
        view.getGlobalVisibleRect(seen);
        float x = seen.exactCenterX(), y = seen.exactCenterY();
        View window = view.getRootView();
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            if (action == MotionEvent.ACTION_UP && heldMillis > 0) ShadowLooper.idleMainLooper(heldMillis, TimeUnit.MILLISECONDS);
            MotionEvent touch = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
            touch.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            window.dispatchTouchEvent(touch);
            touch.recycle();
        }
        ShadowLooper.idleMainLooper();
        for (View in = view; in != null; in = in.getParent() instanceof View ? (View) in.getParent() : null) {
            if (in instanceof AbsListView) {
                ShadowLooper.idleMainLooper(ViewConfiguration.getPressedStateDuration(), TimeUnit.MILLISECONDS);
                break;
            }
        }
    }

    /**
     * Swipes across a view as a finger does, and fails where a user can't (onScreen): a touch goes down through its
     * window, moves in ten steps over the view's centre by byWidth of its width and byHeight of its height (negative:
     * to the left, up; -0.6f turns a pager to its next page), 10 ms of the main looper's clock a step, and comes up.
     */
    public static void swipe(View view, float byWidth, float byHeight) {
        assertTrue("a user can't swipe " + view + ": not shown in the window with a size", onScreen(view));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float dx = view.getWidth() * byWidth, dy = view.getHeight() * byHeight;
        float x = at[0] + view.getWidth() / 2f - dx / 2, y = at[1] + view.getHeight() / 2f - dy / 2;
        View window = view.getRootView();
        long down = SystemClock.uptimeMillis();
        for (int step = 0; step <= 11; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float moved = Math.min(step, 10) / 10f;
            MotionEvent touch = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + dx * moved, y + dy * moved, 0);
            touch.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            window.dispatchTouchEvent(touch);
            touch.recycle();
            if (step < 11) ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        // A fling's scroller re-posts itself at once until its time has run: time passes a frame per task, as on a device.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int frame = 0; frame < 300 && !main.isIdle(); frame++) {
            main.runOneTask();
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
        }
        ShadowLooper.idleMainLooper();
    }

    /** A finger on the middle of the view, drawn slowly up by dy px (twenty moves, a frame apart) and let go; the main looper runs. */
    public static void pullUp(Activity activity, View view, int dy) {
        View window = activity.getWindow().getDecorView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y - dy * i / 20f, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y - dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text view showing text on the page, the page's first list drawn up by a finger (pullUp, 300 px, up to ten times) until it shows; else null. */
    public static TextView reach(Activity activity, View page, String text) {
        TextView[] found = {null};
        await(() -> (found[0] = shown(page, text)) != null);
        RecyclerView list = listIn(page);
        for (int i = 0; i < 10 && found[0] == null && list != null; i++) {
            pullUp(activity, list, 300);
            found[0] = shown(page, text);
        }
        return found[0];
    }

    /** The first list under a view (the view itself, else depth first), or null. */
    public static RecyclerView listIn(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** What read gives of each row of the list whose binding is of type, as the list lays them out one by one (each shown). */
    public static <T> List<String> rowsShown(RecyclerView list, Class<T> type, Function<T, String> read) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getLayoutManager().getItemCount(); i++) {
            int at = i;
            // the row at the list's top, where a row with no height is laid out too (at the bottom edge it is not)
            if (list.getLayoutManager() instanceof LinearLayoutManager) ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(at, 0);
            else list.scrollToPosition(at);
            View[] row = {null};
            assertTrue("row " + at + " is not laid out", await(() -> {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); // a frame, in which the list lays out where it was scrolled
                return (row[0] = list.getLayoutManager().findViewByPosition(at)) != null;
            }));
            if (!type.isInstance(DataBindingUtil.getBinding(row[0]))) continue;
            assertTrue("row " + at + " is not shown", onScreen(row[0]));
            shown.add(read.apply(type.cast(DataBindingUtil.getBinding(row[0]))));
        }
        return shown;
    }

    /** The texts a view draws (a chart's labels and scores), in the order it draws them. */
    public static List<String> drawn(View view) {
        List<String> texts = new ArrayList<>();
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    /** The text view under root that a user sees (onScreen) showing exactly text, or null. */
    public static TextView shown(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && onScreen(root)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The launcher's splash, past its signature check: its steps run on to the home shell, which is returned. */
    public static SuperMainActivity home() {
        BackendServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        WelComeActivity splash = open(Robolectric.buildActivity(WelComeActivity.class, launcher));
        ShadowLooper.idleMainLooper();
        // The failed check finished the splash; past it, the splash goes on as a signed package's does.
        shadowOf(splash).resetIsFinishing();
        new ViewModelProvider(splash).get(WelComeVM.class).afterSignCheck(splash);
        Intent[] next = {null};
        assertTrue("the splash opened no home shell", await(() -> {
            View agree = splash.findViewById(R.id.vTvYes); // the agreement popup, on a first start
            if (agree != null && onScreen(agree)) tap(agree);
            next[0] = shadowOf(splash).getNextStartedActivity();
            return next[0] != null;
        }));
        assertEquals(SuperMainActivity.class.getName(), next[0].getComponent().getClassName());
        SuperMainActivity main = open(Robolectric.buildActivity(SuperMainActivity.class, next[0]));
        // The home's sign loaders (GarraTixHelper) hold the AsyncTask queue, one after another, until two seconds
        // pass on the main looper: they finish here, so that no later work on that queue waits behind them.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return main;
    }

    /** Types text into a field as a user does: the field must be on the screen (onScreen). */
    public static void type(EditText field, String text) {
        assertTrue("a user can't type into " + field + ": not shown in the window with a size", onScreen(field));
        field.setText(text);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Signs in by SMS code as a user does on the login screen's SMS page, against the back end's replacement: types
     * the phone, taps 获取验证码, types the code the back end sent (to the phone), ticks the agreement and taps 登录.
     */
    public static void signIn(String phone) {
        BackendServer backend = BackendServer.ensureStarted();
        NewLoginActivity login = open(Robolectric.buildActivity(NewLoginActivity.class));
        LoginCodeBinding[] page = {null};
        assertTrue("the login shows no SMS page", await(() -> {
            for (Fragment shown : login.getSupportFragmentManager().getFragments()) {
                if (shown instanceof CodeLoginFragment && shown.getView() != null) page[0] = ((CodeLoginFragment) shown).getViewBinding();
            }
            return page[0] != null && onScreen(page[0].btnLogin);
        }));
        backend.store().smsCodes.remove(phone);
        type(page[0].etAccount, phone);
        tap(page[0].btnGetVerifyCode);
        assertTrue("no SMS code for " + phone, await(() -> backend.store().smsCodes.get(phone) != null));
        type(page[0].etVerifyCode, backend.store().smsCodes.get(phone));
        tap(page[0].tvAgreement);
        assertTrue("the agreement is not ticked", page[0].tvAgreement.isSelected());
        shadowOf(login).clearNextStartedActivities(); // what was started before the sign-in is not the caller's
        tap(page[0].btnLogin);
        assertTrue("not signed in as " + phone, await(() -> MsgHandler.getMsgHandler().isLogin()));
        assertNotNull(MsgHandler.getMsgHandler().getToken());
        // The login's last step opens the profile form, which is taken off the started screens; what the app started
        // on the sign-in before it (the home shell's workbench for a teacher) stays for the caller. It is looked for
        // in the started-for-result list, which holds the same starts, so that the started screens are not drained.
        assertTrue("the login never reached its profile form", await(() -> {
            for (ShadowActivity.IntentForResult started; (started = shadowOf(login).getNextStartedActivityForResult()) != null; ) {
                if (isProfileForm(started.intent)) return true;
            }
            return false;
        }));
        for (Intent started; (started = shadowOf(login).getNextStartedActivity()) != null && !isProfileForm(started); ) {
        }
    }

    private static boolean isProfileForm(Intent started) {
        return started.getComponent() != null && PerfectUserInfoActivity.class.getName().equals(started.getComponent().getClassName());
    }
}
