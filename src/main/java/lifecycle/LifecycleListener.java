package lifecycle;

import android.os.Bundle;

/**
 * Receives the lifecycle callbacks of an activity.
 */
public interface LifecycleListener {

    /**
     * Each callback mirrors the activity lifecycle method of the same name and is expected in that
     * order.
     */
    public void onCreate(Bundle savedInstanceState);

    public void onStart();

    public void onPause();

    public void onResume();

    public void onStop();

    public void onDestroy();
}
