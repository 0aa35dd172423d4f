/*
 * Shows popups over an activity. The constructor lays a full-size FrameLayout over the existing
 * content. Each ShowViewAdapter's target view is wrapped in its own hidden FrameLayout, and the
 * adapter is stored as the target's tag so id lookups can reach it. setPositionByView computes
 * window coordinates next to an anchor view; onUpdate turns them into margins inside the overlay
 * and runs whenever a wrapper's size changes. Touches on the overlay go to every adapter's
 * onParentTouch without being consumed.
 */
package oms.mmc.versionHelper.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

public class ShowView {

	public static class ShowViewAdapter{
		private View byView;
		private View targetView;
		/**
		 * place is compared with these values; its default of 0 equals PLACE_DOWN.
		 */
		public static int PLACE_LEFT = 90;
		public static int PLACE_UP = 180;
		public static int PLACE_RIGHT = -90;
		public static int PLACE_DOWN = 0;
		private int place;
		/**
		 * Used as the target's layout size in addViewAdapter; a WRAP_CONTENT width also turns on
		 * the right-edge correction in setPositionByView.
		 */
		private int width = LayoutParams.WRAP_CONTENT;
		private int height = LayoutParams.WRAP_CONTENT;
		private int positionX;
		private int positionY;
		
		/**
		 * Window coordinates become overlay margins: a position of (300, 500) with the overlay at
		 * (0, 75) gives leftMargin 300 and topMargin 425. The target must already be wrapped by
		 * addViewAdapter.
		 */
		public void onUpdate(FrameLayout mainFrame){
			int[] FrameLocation = new int[2];
			mainFrame.getLocationInWindow(FrameLocation);
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((View)getTargetView().getParent()).getLayoutParams();
			params.topMargin = getPositionY() - FrameLocation[1];
			params.leftMargin = getPositionX() - FrameLocation[0];
			mainFrame.updateViewLayout((View)getTargetView().getParent(), params);
		}
		/**
		 * Hooks that do nothing unless overridden; onParentTouchGone is a ready handler that hides
		 * the popup on a press.
		 */
		public void onShow(FrameLayout mainFrame){};
		public void onParentTouch(FrameLayout mainFrame,MotionEvent event){};
		protected void onParentTouchGone(FrameLayout mainFrame,MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				((View)getTargetView().getParent()).setVisibility(View.INVISIBLE);
			}
		};
		
		/**
		 * Picks the anchor point on byView: the middle of the left edge, the center of the top
		 * edge, the middle of the right edge or the center of the bottom edge. A null view gives
		 * (0, 0).
		 */
		protected int[] getByViewPosition(View byView){
			int[] locations = new int[2];
			if (byView != null) {
				byView.getLocationInWindow(locations);
				if (place == PLACE_LEFT) {
					locations[0] = locations[0] ;
					locations[1] +=  byView.getHeight()/2;
				}else if (place == PLACE_UP) {
					locations[0] += byView.getWidth()/2;
					locations[1] = locations[1] ;
				}else if (place == PLACE_RIGHT) {
					locations[0] +=  byView.getWidth();
					locations[1] +=  byView.getHeight()/2;
				}else if (place == PLACE_DOWN) {
					locations[0] += byView.getWidth()/2;
					locations[1] +=  byView.getHeight();
				}
			}
			return locations;
		}
		
		/**
		 * Places the popup so it touches the anchor point. With PLACE_DOWN, an anchor at (200,
		 * 400) and a popup 100 wide give x = 150, y = 400. Sizes read before layout are 0.
		 */
		public void setPositionByView(View byView,FrameLayout mainFrame){
			int[] byLocations = getByViewPosition(byView);
			int[] targetLocations = new int[2];
			int mWidth = targetView.getWidth();
			int mHeight = targetView.getHeight();
			
			if (getPlace() == PLACE_LEFT) {
				targetLocations[0] = byLocations[0] - mWidth;
				targetLocations[1] = byLocations[1] - mHeight/2;
			}else if (getPlace() == PLACE_UP) {
				targetLocations[0] = byLocations[0] - mWidth/2;
				targetLocations[1] = byLocations[1] - mHeight;
			}else if (getPlace() == PLACE_RIGHT) {
				targetLocations[0] = byLocations[0];
				targetLocations[1] = byLocations[1] - mHeight/2;
			}else if (getPlace() == PLACE_DOWN) {
				targetLocations[0] = byLocations[0] - mWidth/2;
				targetLocations[1] = byLocations[1];
			}
			if (LayoutParams.WRAP_CONTENT == getWidth()) {
				// An unspecified measure gives the natural width. Only overflow past the right
				// edge is pulled back: x 900, width 300 and overlay 1080 give excess 120 and x
				// 780.
				targetView.measure(0, 0);
				
				int excessWidth = targetLocations[0] + targetView.getMeasuredWidth() - mainFrame.getWidth();
				System.out.println("excessWidth="+excessWidth);
				if (excessWidth > 0) {
					targetLocations[0] -= excessWidth;
				}
			}
			// Only stores the result; the view moves on the next onUpdate.
			setPositionX(targetLocations[0]);
			setPositionY(targetLocations[1]);
		}
		
		public View getByView() {
			return byView;
		}
		public void setByView(View byView) {
			this.byView = byView;
		}
		public View getTargetView() {
			return targetView;
		}
		public void setTargetView(View targetView) {
			this.targetView = targetView;
		}
		public int getWidth() {
			return width;
		}
		public void setWidth(int width) {
			this.width = width;
		}
		public int getHeight() {
			return height;
		}
		public void setHeight(int height) {
			this.height = height;
		}
		public int getPositionX() {
			return positionX;
		}
		public void setPositionX(int positionX) {
			this.positionX = positionX;
		}
		public int getPositionY() {
			return positionY;
		}
		public void setPositionY(int positionY) {
			this.positionY = positionY;
		}
		public int getPlace() {
			return place;
		}
		public void setPlace(int place) {
			this.place = place;
		}
	}
	
	private Activity mActivity;
	private FrameLayout mainFrame;
	public ShowView(Activity activity) {
		mActivity = activity;
		mainFrame = new FrameLayout(mActivity);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		mainFrame.setLayoutParams(params);
		// addContentView stacks the overlay above the activity's existing content.
		mActivity.addContentView(mainFrame, mainFrame.getLayoutParams());
		mainFrame.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				FrameLayout targetLayout = (FrameLayout) v;//mainFrame
				for (int i = 0; i < targetLayout.getChildCount(); i++) {
					// Each overlay child is a wrapper from addViewAdapter, whose first child is
					// the tagged target.
					View targetView  = ((ViewGroup)targetLayout.getChildAt(i)).getChildAt(0);
					
					if (targetView.getTag() != null){
						((ShowViewAdapter)targetView.getTag()).onParentTouch(targetLayout, event);
					}
				}
				// Leaving the touch unconsumed lets content below receive it. After ACTION_DOWN
				// the overlay usually gets no more events of that gesture.
				return false;
			}
		});
	}
	public void release(){
		((ViewGroup)mainFrame.getParent()).removeView(mainFrame);
	}
	public void addViewAdapter(final ShowViewAdapter viewAdapter) {
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			
			params.gravity = Gravity.LEFT|Gravity.TOP;
			// The wrapper re-applies the adapter's position whenever its size changes, posted so
			// updateViewLayout runs after the current layout pass.
			FrameLayout frameLayout = new FrameLayout(mActivity){

				@Override
				protected void onSizeChanged(int w, int h, int oldw,
						int oldh) {
					super.onSizeChanged(w, h, oldw, oldh);
					post(new Runnable() {
						
						@Override
						public void run() {
							viewAdapter.onUpdate(mainFrame);
						}
					});
				}
				
			};
			// Set the target, its size and its position on the adapter before this call; the
			// target needs an id for notifyUpdate, showTargetView and removeView.
			frameLayout.addView(viewAdapter.getTargetView(),new LayoutParams(viewAdapter.getWidth(),viewAdapter.getHeight()));
			mainFrame.addView(frameLayout, params);
			// INVISIBLE, not GONE, keeps the wrapper measured and laid out, so onSizeChanged
			// places it before it is shown.
			frameLayout.setVisibility(View.INVISIBLE);
			viewAdapter.getTargetView().setTag(viewAdapter);
	}
	public void notifyUpdate(int viewId) {
		// The id must belong to a target added here, or the tag lookup fails.
		ShowViewAdapter viewAdapter = (ShowViewAdapter) mainFrame.findViewById(viewId).getTag();
		viewAdapter.onUpdate(mainFrame);
	}
	public void showTargetView(final int viewId) {
		// Posted so the popup is shown after pending layout work.
		mainFrame.post(new Runnable() {
			
			@Override
			public void run() {
				ShowViewAdapter viewAdapter = (ShowViewAdapter) mainFrame.findViewById(viewId).getTag();
				viewAdapter.onShow(mainFrame);
				((View)viewAdapter.getTargetView().getParent()).setVisibility(View.VISIBLE);
			}
		});
	}
	public void removeView(final int viewId) {
		mainFrame.post(new Runnable() {
			
			@Override
			public void run() {
				// Unknown ids are ignored; for known ones the whole wrapper is removed.
				View targetView = mainFrame.findViewById(viewId);
				if (targetView != null) {
					ShowViewAdapter viewAdapter = (ShowViewAdapter) targetView.getTag();
					mainFrame.removeView((ViewGroup)viewAdapter.getTargetView().getParent());
				}
			}
		});
	}
	public FrameLayout getMainFrame() {
		return mainFrame;
	}
}
