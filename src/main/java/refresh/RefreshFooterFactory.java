/*
 * Builds a RefreshFooter for a given layout from a Context; it has one method, so a lambda can
 * implement it.
 */
package refresh;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface RefreshFooterFactory {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
