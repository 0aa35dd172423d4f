package lifecycle;

import android.os.Bundle;

/**
 * A LifecycleListener with empty defaults: a caller overrides only the steps it needs
 * (RequestBinder overrides onDestroy to cancel its host's requests).
 */
public class LifecycleCallback implements LifecycleListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
