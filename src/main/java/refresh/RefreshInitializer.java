package refresh;

import android.content.Context;

import refresh.RefreshLayout2;

/**
 * Hook that configures the given layout using the supplied context.
 */
public interface RefreshInitializer {
    void initialize(Context context, RefreshLayout2 layout);
}
