package callback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Return value is passed back to RefreshLayout.
 */
public interface OnTwoLevelListener {
    boolean onTwoLevel(RefreshLayout refreshLayout);
}
