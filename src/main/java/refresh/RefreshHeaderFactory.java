package refresh;

import android.content.Context;

import refresh.RefreshHeader;
import refresh.RefreshLayout2;

/**
 * Creates a header bound to the given layout, using the supplied context.
 */
public interface RefreshHeaderFactory {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout2 layout);
}
