package refresh;

import android.content.Context;

import refresh.RefreshFooter;
import refresh.RefreshLayout2;

/**
 * Creates a footer bound to the given layout, using the supplied context.
 */
public interface RefreshFooterFactory {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout2 layout);
}
