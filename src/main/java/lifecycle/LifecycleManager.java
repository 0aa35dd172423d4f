package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Tells a LifecycleListener the lifecycle of the host it is attached to. AndroidX hosts (a
 * FragmentActivity or Fragment) are followed through their Lifecycle; a plain Activity through the
 * Application's activity callbacks; a framework Fragment through its Activity.
 */
public class LifecycleManager {

    private static final LifecycleManager INSTANCE = new LifecycleManager();

    public static LifecycleManager getInstance() {
        return INSTANCE;
    }

    public void attach(LifecycleOwner owner, final LifecycleListener listener) {
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(@NonNull LifecycleOwner o) {
                listener.onStart();
            }

            @Override
            public void onResume(@NonNull LifecycleOwner o) {
                listener.onResume();
            }

            @Override
            public void onPause(@NonNull LifecycleOwner o) {
                listener.onPause();
            }

            @Override
            public void onStop(@NonNull LifecycleOwner o) {
                listener.onStop();
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner o) {
                o.getLifecycle().removeObserver(this);
                listener.onDestroy();
            }
        });
    }

    public void attach(androidx.fragment.app.FragmentActivity activity, LifecycleListener listener) {
        attach((LifecycleOwner) activity, listener);
    }

    public void attach(androidx.fragment.app.Fragment fragment, LifecycleListener listener) {
        attach((LifecycleOwner) fragment, listener);
    }

    public void attach(final Activity activity, final LifecycleListener listener) {
        if (activity instanceof LifecycleOwner) {
            attach((LifecycleOwner) activity, listener);
            return;
        }
        final Application app = activity.getApplication();
        if (app == null) {
            return;
        }
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity a, Bundle state) {
                if (a == activity) listener.onCreate(state);
            }

            @Override
            public void onActivityStarted(@NonNull Activity a) {
                if (a == activity) listener.onStart();
            }

            @Override
            public void onActivityResumed(@NonNull Activity a) {
                if (a == activity) listener.onResume();
            }

            @Override
            public void onActivityPaused(@NonNull Activity a) {
                if (a == activity) listener.onPause();
            }

            @Override
            public void onActivityStopped(@NonNull Activity a) {
                if (a == activity) listener.onStop();
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity a) {
                if (a == activity) {
                    app.unregisterActivityLifecycleCallbacks(this);
                    listener.onDestroy();
                }
            }
        });
    }

    /**
     * A framework Fragment ends with its Activity here.
     */
    public void attach(Fragment fragment, LifecycleListener listener) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            attach(activity, listener);
        }
    }
}
