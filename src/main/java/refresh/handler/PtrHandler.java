package refresh.handler;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * PtrUtils implements checkCanDoRefresh from the content's scroll position and leaves
 * onRefreshBegin to subclasses.
 */
public interface PtrHandler {

	/**
	 * @param frame   PtrFrameLayout
	 * @param content content view
	 * @param header  header view
	 * @return true: if you want start update<br/>
	 * false: you don't want refresh
	 */
	boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

	void onRefreshBegin(PtrFrameLayout frame);


}
