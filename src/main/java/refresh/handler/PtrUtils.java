package refresh.handler;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * A PtrHandler that allows a pull-to-refresh only when the content view cannot scroll further up;
 * subclasses supply onRefreshBegin.
 */
public abstract class PtrUtils implements PtrHandler{

	public static boolean canChildScrollUp(View view) {
		// Direction -1 asks whether the view can still scroll toward its top.
		return view.canScrollVertically(-1);
	}


	public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
		return !canChildScrollUp(content);
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		return checkContentCanBePulledDown(frame, content, header);
	}

	@Override
	public abstract void onRefreshBegin(PtrFrameLayout frame);
}
