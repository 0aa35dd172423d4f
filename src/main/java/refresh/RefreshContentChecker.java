/*
 * Two predicates that take the header or footer view and return whether refresh or load-more may
 * run.
 */
package refresh;

import android.view.View;

public interface RefreshContentChecker {

    boolean canRefresh(View header);

    boolean canLoadMore(View footer);
}
