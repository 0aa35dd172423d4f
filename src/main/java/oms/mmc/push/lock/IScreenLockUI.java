package oms.mmc.push.lock;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/** A lock screen as the SDK drives it: its window and activity, its extras, and the end of a swipe. */
public interface IScreenLockUI {

    Window getWindow();

    Activity getActivity();

    /** The extras it was opened with (with the shown entry's import type). */
    Bundle getBundle();

    /** The user swiped the lock screen away. */
    void onScrollFinish();

    /** Closes the lock screen whatever its state (a newer local entry replaces it). */
    void forceFinish();
}
