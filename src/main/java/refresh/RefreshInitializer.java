/*
 * Single-method hook that receives a Context and a RefreshLayout in order to configure that
 * layout.
 */
package refresh;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface RefreshInitializer {
    void initialize(Context context, RefreshLayout layout);
}
