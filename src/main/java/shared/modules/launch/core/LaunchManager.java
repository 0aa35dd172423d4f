package shared.modules.launch.core;

import app.action.ActionHandler;
import app.push4.PushManager2;

/**
 * The launch-image module's manager, as the launch screen ({@code com.velviria.core.share.ui.LaunchActivity})
 * uses it: the message handler that a tapped launch image's action is dealt to (the app's own custom
 * message handler, the one its push actions go to), the optional show/click callback, and whether
 * the launch screen has closed.
 */
public final class LaunchManager {

    /** Told when the launch image is shown and when it is tapped; both report the value 1. */
    public interface OnLaunchCallback {
        void show(int value);

        void click(int value);
    }

    private static final LaunchManager INSTANCE = new LaunchManager();

    private OnLaunchCallback onLaunchCallback;
    private volatile boolean launchActivityFinished;

    private LaunchManager() {
    }

    public static LaunchManager getInstance() {
        return INSTANCE;
    }

    /** The handler the launch image's action goes to: the app's custom message handler. */
    public ActionHandler getMessageHandler() {
        return PushManager2.getInstance().getCustomerMagHandler();
    }

    public OnLaunchCallback getOnLaunchCallback() {
        return onLaunchCallback;
    }

    public void setOnLaunchCallback(OnLaunchCallback callback) {
        this.onLaunchCallback = callback;
    }

    /** Called each time the launch screen finishes. */
    public void notifyOnLaunchActivityFinish(boolean finished) {
        this.launchActivityFinished = finished;
    }

    public boolean isLaunchActivityFinished() {
        return launchActivityFinished;
    }
}
