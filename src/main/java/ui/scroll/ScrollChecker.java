package ui.scroll;

import android.view.View;

/**
 * 滚动检测接口
 * 
 */
public interface ScrollChecker {
	/**
	 * 检测视图是否能够向上滚动
	 * 
	 * @param view
	 *            要检测的视图
	 * @return true，如果视图可以向上滚动，false - 否则
	 */
	public boolean checkCanScrollUp(View view);
}
