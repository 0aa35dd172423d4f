/*
 * Base class for one step of a drawing sequence whose hooks are all empty here. DrawManager or a
 * ParentDrawGuide attaches the manager and parent through the package-level setters before
 * onCreate runs.
 */
package oms.mmc.widget.graphics.anim;

import android.content.Context;
import android.view.MotionEvent;

public class DrawGuide {
	
	private DrawManager drawManager;
	/*package*/ void setDrawManager(DrawManager drawManager) {
		this.drawManager = drawManager;
	}
	
	protected DrawManager getDrawManager() {
		return drawManager;
	}
	
	protected Context getContext() {
		// Needs a manager attached first, since the context is read from it.
		return getDrawManager().getContext();
	}

	protected void onCreate() {}
	
	/**
	 * 开始绘画之前的引导步骤
	 */
	protected void onGuide() {}
	
	/**
	 * 交给UI绘制之前的事件
	 */
	protected void onDrawPrepare() {}
	
	/**
	 * 绘制结束事件
	 */
	protected void onDrawFinish() {}
	
	protected void onPause() {}
	
	protected void onResume() {}
	
	/**
	 * Returning false leaves the event unconsumed, so ParentDrawGuide goes on to try its next
	 * child.
	 */
	protected boolean onTouchEvent(MotionEvent event) {
		return false;
	}

	private ParentDrawGuide parentDrawGuide;
	/*package*/ void setParentDrawGuide(ParentDrawGuide parentDrawGuide) {
		this.parentDrawGuide = parentDrawGuide;
	}
	protected ParentDrawGuide getParentDrawGuide() {
		return parentDrawGuide;
	}

}
