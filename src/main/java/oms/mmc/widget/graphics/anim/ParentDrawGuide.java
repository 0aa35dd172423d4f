/*
 * Groups child guides and forwards each lifecycle, guide and draw hook to them in list order,
 * while a touch event stops at the first child that consumes it. The add and set methods skip a
 * guide already in the list and activate a new one when this parent already has a manager.
 * Removing a child calls no hook on it.
 */
package oms.mmc.widget.graphics.anim;

import android.view.MotionEvent;

import java.util.ArrayList;

public class ParentDrawGuide extends DrawGuide {
	private ArrayList<DrawGuide> guideList;

	ArrayList<DrawGuide> getGuideList() {
		return guideList;
	}
	
	public ParentDrawGuide() {
		guideList = new ArrayList<DrawGuide>();
	}
	
	@Override
	protected void onGuide() {
		for (int i = 0; i < guideList.size(); i++) {
			DrawGuide guider = guideList.get(i);
			guider.onGuide();
		}
	}
	
	@Override
	protected void onDrawFinish() {
		for (int i = 0; i < guideList.size(); i++) {
			DrawGuide guider = guideList.get(i);
			guider.onDrawFinish();
		}
	}
	
	@Override
	protected void onDrawPrepare() {
		for (int i = 0; i < guideList.size(); i++) {
			DrawGuide guider = guideList.get(i);
			guider.onDrawPrepare();
		}
	}
	
	@Override
	protected boolean onTouchEvent(MotionEvent event) {
		for (int i = 0; i < guideList.size(); i++) {
			DrawGuide guider = guideList.get(i);
			if (guider.onTouchEvent(event)) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	protected void onPause() {
		for (int i = 0; i < guideList.size(); i++) {
			DrawGuide guider = guideList.get(i);
			guider.onPause();
		}
	}
	
	@Override
	protected void onResume() {
		for (int i = 0; i < guideList.size(); i++) {
			DrawGuide guider = guideList.get(i);
			guider.onResume();
		}
	}

	void activateChildGuide(DrawGuide drawGuide) {
		// Runs only when this parent has a manager and the child's manager differs. A child is
		// therefore created once per manager, and a child added before the parent has one waits
		// until it does.
		if (getDrawManager() != null && getDrawManager() != drawGuide.getDrawManager()) {
			drawGuide.setDrawManager(getDrawManager());
			drawGuide.setParentDrawGuide(this);
			drawGuide.onCreate();
		}
	}
	
	public boolean addChildGuide(DrawGuide drawGuide) {
		return addChildGuide(guideList.size(), drawGuide);
	}
	
	public boolean addChildGuide(int position, DrawGuide drawGuide) {
		boolean isValid = false;
		if (!guideList.contains(drawGuide)) {
			// The position must lie within 0 to size, as ArrayList.add requires.
			guideList.add(position, drawGuide);
			activateChildGuide(drawGuide);
			// The parent is set again after activation, which covers children not yet activated.
			drawGuide.setParentDrawGuide(this);
			isValid = true;
		}
		return isValid;
	}

	public boolean setChildGuide(int index, DrawGuide drawGuide) {
		boolean isValid = false;
		if (!guideList.contains(drawGuide)) {
			// An index past the end appends instead of failing, and the replaced child gets no
			// callback.
			if (guideList.size() > index) {
				guideList.set(index, drawGuide);
				activateChildGuide(drawGuide);
			} else {
				guideList.add(drawGuide);
				activateChildGuide(drawGuide);
			}
			isValid = true;
		}
		return isValid;
	}
	
	public boolean removeChildGuide(DrawGuide drawGuide) {
		return guideList.remove(drawGuide);
	}
	
	public void removeAllChildGuide() {
		guideList.clear();
	}
	
}
