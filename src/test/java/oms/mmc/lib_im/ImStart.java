package oms.mmc.lib_im;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.databinding4.ImFragmentChatBinding;
import app.login.MsgHandler;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import lingji.backend.ImStore;
import oms.mmc.centerservice.ARouteServices;
import oms.mmc.centerservice.manage.LoginManage;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.lib_im.activity.TeacherHomeActivity;
import oms.mmc.lib_im.activity.UserChatActivity;
import oms.mmc.lib_im.fragment.IMChatFragment;

/**
 * The IM tests' ways in, on AppStart: the back end's users and teachers (as its operator makes
 * them), signing in by the app's login (whose success logs the IM in), the chat a user opens with a
 * teacher, the workbench the home shell opens for a teacher, and signing out as the app does.
 */
public final class ImStart {

    private ImStart() {
    }

    public static BackendServer backend() {
        return BackendServer.ensureStarted();
    }

    public static ImStore im() {
        return backend().im().store();
    }

    /** A user of the back end with this phone, to sign in with. */
    public static BackendStore.User user(String phone, String nickname) {
        BackendStore.User u = backend().store().newUser();
        u.phone = phone;
        u.nickname = nickname;
        return u;
    }

    /** A user whom the back end holds as a teacher, who lets a user send messages. */
    public static ImStore.Teacher teacher(String phone, String nickname, int messages) {
        ImStore.Teacher t = im().addTeacher(user(phone, nickname), "1");
        t.baseMessages = messages;
        return t;
    }

    public static BackendStore.User userOf(ImStore.Teacher t) {
        return backend().store().users.get(t.userId);
    }

    /** Signs in through the login screen and waits until its success has logged the IM in as the user. */
    public static void signIn(BackendStore.User u) {
        AppStart.signIn(u.phone);
        assertTrue("IM not logged in as " + u.id, AppStart.await(() -> u.id.equals(V2TIMManager.getInstance().getLoginUser())));
    }

    /** Signs out as the app's logout does (the IM, the login and the IM's cached teacher data). */
    public static void signOut() {
        if (!MsgHandler.getMsgHandler().isLogin()) return;
        boolean[] done = {false};
        LoginManage.INSTANCE.exitLogin(RuntimeEnvironment.getApplication(), false, (ok, msg) -> {
            done[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        AppStart.await(() -> done[0]);
    }

    /** The chat with the teacher, opened as the other modules open it (the IM module's goToUserChat). */
    public static ActivityController<UserChatActivity> chat(Activity host, String teacherId) {
        ARouteServices.INSTANCE.getARouteServiceForIM().goToUserChat(host, teacherId, 2, null, null);
        ActivityController<UserChatActivity> c = Robolectric.buildActivity(UserChatActivity.class, started(host, UserChatActivity.class)).setup();
        AppStart.await(() -> c.get().getChatVm().getLiveChatInfoBean().getValue() != null);
        return c;
    }

    /** The user signs in and writes the texts to the teacher in the chat, which is then closed. */
    public static void write(BackendStore.User from, String teacherId, String... texts) {
        signIn(from);
        ActivityController<UserChatActivity> c = chat(Robolectric.buildActivity(Activity.class).setup().get(), teacherId);
        for (String text : texts) type(c.get(), text);
        c.pause().stop().destroy();
    }

    public static IMChatFragment chatFragment(Activity chat) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) chat).getSupportFragmentManager().getFragments()) {
            if (f instanceof IMChatFragment) return (IMChatFragment) f;
        }
        throw new AssertionError("no chat fragment");
    }

    /** Types text into the chat's input and taps its send button (发送). */
    public static void type(Activity chat, String text) {
        ImFragmentChatBinding b = (ImFragmentChatBinding) chatFragment(chat).viewBinding;
        b.vAEtInput.setText(text);
        AppStart.await(() -> b.vATvSend.isShown());
        AppStart.tap(b.vATvSend);
        AppStart.await(() -> b.vAEtInput.getText().length() == 0);
    }

    /** The workbench that the home shell opened for a teacher who signed in. */
    public static ActivityController<TeacherHomeActivity> workbench(Activity home) {
        ActivityController<TeacherHomeActivity> c = Robolectric.buildActivity(TeacherHomeActivity.class, started(home, TeacherHomeActivity.class)).setup();
        settle();
        return c;
    }

    /** The last screen of that class that host started (waiting for it), passing over the others it started. */
    public static Intent started(Activity host, Class<?> screen) {
        Intent[] found = {null};
        assertTrue("no " + screen.getSimpleName() + " opened", AppStart.await(() -> {
            for (Intent i; (i = shadowOf(host).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        }));
        return found[0];
    }

    /** The next service of that class that the app started, passing over the app's other services. */
    public static Intent startedService(Class<?> service) {
        return nextOf(service, () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    /** The next service of that class that the app stopped, passing over the others. */
    public static Intent stoppedService(Class<?> service) {
        return nextOf(service, () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
    }

    private static Intent nextOf(Class<?> service, java.util.function.Supplier<Intent> next) {
        for (Intent i; (i = next.get()) != null; ) {
            if (i.getComponent() != null && service.getName().equals(i.getComponent().getClassName())) return i;
        }
        throw new AssertionError("no " + service.getSimpleName());
    }

    /** Lets the main looper and the back end's answers run for about two seconds. */
    public static void settle() {
        long end = System.currentTimeMillis() + 2000;
        AppStart.await(() -> System.currentTimeMillis() > end);
    }

    /**
     * The row at position as the screen's list lays it out, scrolled to it first: the row a user sees (shown in the
     * window with a size) and taps; fails where the list lays out no such row.
     */
    public static android.view.View laidOutRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        android.view.View[] row = {null};
        assertTrue("the list lays out no row " + position + " on the screen", AppStart.await(() -> list.getLayoutManager() != null
                && (row[0] = list.getLayoutManager().findViewByPosition(position)) != null && AppStart.onScreen(row[0])));
        return row[0];
    }

    /** The laid-out row of a list that shows text, or null. */
    public static android.view.View laidOutRow(android.view.ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View c = list.getChildAt(i);
            if (c.getWidth() > 0 && c.getHeight() > 0 && shows(c, text)) return c;
        }
        return null;
    }

    /** The quick menu's item showing text, the row swiped along (as a finger does) until the item shows whole. */
    public static android.view.View menuItem(RecyclerView menu, String text) {
        android.view.View[] item = {null};
        assertTrue("the quick menu shows no " + text, AppStart.await(() -> {
            item[0] = laidOutRow(menu, text);
            android.graphics.Rect seen = new android.graphics.Rect();
            if (item[0] != null && item[0].getGlobalVisibleRect(seen) && seen.width() == item[0].getWidth()) return true;
            swipe(menu, -menu.getWidth() / 3f, 0);
            return false;
        }));
        return item[0];
    }

    /** Taps the view as a finger does at (x, y) in the view (not its centre), through its window. */
    public static void tapAt(android.view.View view, float x, float y) {
        assertTrue("a user can't tap " + view + ": not shown in the window with a size", AppStart.onScreen(view));
        try {
            Thread.sleep(350); // the app's debounce: one tap in each 300 ms
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long down = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent touch = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, at[0] + x, at[1] + y, 0);
            touch.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
            view.getRootView().dispatchTouchEvent(touch);
            touch.recycle();
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /**
     * Swipes across the view as a finger does: down at its centre, moves by (dx, dy) in ten steps, up, through its
     * window; then the main looper runs a second of the clock, so that a pager settles on its page.
     */
    public static void swipe(android.view.View view, float dx, float dy) {
        swipeFrom(view, view.getWidth() / 2f, view.getHeight() / 2f, dx, dy);
    }

    /** Swipes as swipe does, the finger going down at (x, y) in the view. */
    public static void swipeFrom(android.view.View view, float x, float y, float dx, float dy) {
        assertTrue("a user can't swipe " + view + ": not shown in the window with a size", AppStart.onScreen(view));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        x += at[0];
        y += at[1];
        long down = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 11 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            float step = Math.min(i, 10) / 10f;
            android.view.MotionEvent touch = android.view.MotionEvent.obtain(down, down + i * 16L, action, x + dx * step, y + dy * step, 0);
            touch.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
            view.getRootView().dispatchTouchEvent(touch);
            touch.recycle();
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** Whether v or a view under it shows text. */
    public static boolean shows(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return true;
        if (!(v instanceof android.view.ViewGroup)) return false;
        for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The view of that kind that the app shows in a window of its own over the screens (onScreen), or null: a call's ring, say. */
    public static <T extends android.view.View> T overlay(Class<T> kind) {
        android.view.WindowManager windows = (android.view.WindowManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE);
        for (android.view.View v : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(windows)).getViews()) {
            if (kind.isInstance(v) && AppStart.onScreen(v)) return kind.cast(v);
        }
        return null;
    }
}
