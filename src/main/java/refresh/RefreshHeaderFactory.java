/*
 * Builds a RefreshHeader for a given layout from a Context; it has one method, so a lambda can
 * implement it.
 */
package refresh;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface RefreshHeaderFactory {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
