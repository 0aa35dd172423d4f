package callback;

import refresh.RefreshLayout2;

/**
 * Return value is passed back to RefreshLayout2.
 */
public interface OnTwoLevelListener {
    boolean onTwoLevel(RefreshLayout2 refreshLayout);
}
