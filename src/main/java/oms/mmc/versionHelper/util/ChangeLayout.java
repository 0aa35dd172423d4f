/*
 * Adjusts a view tree from JSON kept in view tags. reLayout builds a table of actions and then
 * reads mainView's tag as an object whose "targets" array lists entries with an "action" and an
 * "actionDetail". "tailor" trims bottom padding when a required height exceeds the saved screen
 * height. "reScale" maps each child's size and margins from a design frame (480x800 unless given)
 * to mainView's current size, reading the fields to change from each child's own tag. The work is
 * done on the next run of the view's message queue, after layout.
 */
package oms.mmc.versionHelper.util;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import oms.mmc.util.MMCUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangeLayout {

	public ChangeLayout(
			View view, Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			// Without a saved bundle screenHeight stays 0, so any positive "require" triggers the
			// tailor action.
			screenHeight = savedInstanceState.getInt("screenHeight");
		}
		mainView = view;
		// Filled on each reLayout; put replaces the same keys, so repeat calls do not pile up
		// entries.
		actionMap = new HashMap<String, ChangeLayout.RunAction>();
	}
	private HashMap<String, RunAction> actionMap;
	private View mainView;
	private int screenHeight;
	private void setUpAction(){
		RunAction runAction = null;
		actionMap.put("tailor", new RunAction() {
			private HashMap<String, RunAction> layoutMap;
			@Override
			public void run(View targetV, JSONObject actionDetail) {
				ViewGroup viewGroup = (ViewGroup) targetV;
				layoutMap = new HashMap<String, ChangeLayout.RunAction>();
				layoutMap.put("paddingBottom", new RunAction() {
					
					@Override
					public void run(View targetV, JSONObject actionDetail) {
						// Example: require 700, screenHeight 640, size 20 reduces the bottom
						// padding by the pixel value MMCUtil.dipTopx returns for 20. The padding
						// can fall below zero.
						int require = actionDetail.optInt("require", 0);
						if (require > screenHeight) {
							int size = actionDetail.optInt("size", 0);
							targetV.setPadding(targetV.getPaddingLeft(), targetV.getPaddingTop(), targetV.getPaddingRight(), targetV.getPaddingBottom() - (MMCUtil.dipTopx(mainView.getContext(), size)));
						}
					}
				});
				// A missing or unknown target gives no map entry, and nothing happens.
				String target = actionDetail.optString("target");
				RunAction runLayout = layoutMap.get(target);
				if (runLayout != null) {
					runLayout.run(viewGroup, actionDetail);
				}
			}
		});
		actionMap.put("reScale", new RunAction() {
			private HashMap<String, RunLayout> layoutMap;
			private int groupHeight = 800;
			private int groupWidth = 480;
			@Override
			public void run(View targetV, JSONObject actionDetail) {
				final ViewGroup viewGroup = (ViewGroup) targetV;
				layoutMap = new HashMap<String, ChangeLayout.RunLayout>();
				if (actionDetail != null) {
					JSONObject jsonMain = actionDetail;
					// Design-frame size the tag values were written for; either key can be left
					// out.
					this.groupHeight = jsonMain.optInt("layoutHeight", 800);
					this.groupWidth = jsonMain.optInt("layoutWidth", 480);
				}
				layoutMap.put("layout_height", new RunLayout() {
					
					@Override
					public void run(View targetV) {
						// Each child's layout params must be MarginLayoutParams, or the cast
						// throws.
						ViewGroup.MarginLayoutParams paramsL = (ViewGroup.MarginLayoutParams) targetV.getLayoutParams();
						int height = paramsL.height;
						
						// Example: height 200 in an 800 design frame, with mainView 1600 high,
						// gives (200/800)*1600 = 400.
						paramsL.height = (int) (((float)height / groupHeight) * mainView.getHeight());
						targetV.setLayoutParams(paramsL);
					}
				});
				layoutMap.put("layout_width", new RunLayout() {
					
					@Override
					public void run(View targetV) {
						ViewGroup.MarginLayoutParams paramsL = (ViewGroup.MarginLayoutParams) targetV.getLayoutParams();
						int width = paramsL.width;
						// Example: width 240 in a 480 frame, with mainView 1080 wide, gives 540;
						// horizontal values scale by width, vertical ones by height.
						paramsL.width = (int) (((float)width / groupWidth) * mainView.getWidth());
						targetV.setLayoutParams(paramsL);
					}
				});
				layoutMap.put("layout_marginTop", new RunLayout() {
					
					@Override
					public void run(View targetV) {
						ViewGroup.MarginLayoutParams paramsL = (ViewGroup.MarginLayoutParams) targetV.getLayoutParams();
						int height = paramsL.topMargin;
						paramsL.topMargin = (int) (((float)height / groupHeight) * mainView.getHeight());
						targetV.setLayoutParams(paramsL);
					}
				});
				layoutMap.put("layout_marginBottom", new RunLayout() {
					
					@Override
					public void run(View targetV) {
						ViewGroup.MarginLayoutParams paramsL = (ViewGroup.MarginLayoutParams) targetV.getLayoutParams();
						int height = paramsL.bottomMargin;
						paramsL.bottomMargin = (int) (((float)height / groupHeight) * mainView.getHeight());
						targetV.setLayoutParams(paramsL);
					}
				});
				layoutMap.put("layout_marginRight", new RunLayout() {
					
					@Override
					public void run(View targetV) {
						ViewGroup.MarginLayoutParams paramsL = (ViewGroup.MarginLayoutParams) targetV.getLayoutParams();
						int width = paramsL.rightMargin;
						paramsL.rightMargin = (int) (((float)width / groupWidth) * mainView.getWidth());
						targetV.setLayoutParams(paramsL);
					}
				});				
				layoutMap.put("layout_marginLeft", new RunLayout() {
					
					@Override
					public void run(View targetV) {
						ViewGroup.MarginLayoutParams paramsL = (ViewGroup.MarginLayoutParams) targetV.getLayoutParams();
						int width = paramsL.leftMargin;
						paramsL.leftMargin = (int) (((float)width / groupWidth) * mainView.getWidth());
						targetV.setLayoutParams(paramsL);
					}
				});
				// Posting makes mainView's width and height be read in a later message on the UI
				// thread, after layout has had a chance to give them values.
				viewGroup.post(new Runnable() {
					
					@Override
					public void run() {
						// Only direct children of the target are scaled, not deeper descendants.
						for (int i = 0; i < viewGroup.getChildCount(); i++) {
							// A child tag must be a String holding an object such as
							// {"targets":[{"target":"layout_width"}]}; any other tag type fails
							// the cast.
							String tag = (String) viewGroup.getChildAt(i).getTag();
							if (tag != null && !"".equals(tag)) {
								JSONObject tagJSON;
								try {
									tagJSON = new JSONObject(tag);
									tag = tagJSON.optString("targets");
									if (tag != null && !"".equals(tag)) {
										JSONArray targets = new JSONArray(tag);
										for (int j = 0; j < targets.length(); j++) {
									    	JSONObject jsonObject = targets.getJSONObject(j);
									    	// An unknown target gives null here and is skipped; only
									    	// the six layout_* keys are handled.
									    	RunLayout runLayout = layoutMap.get(jsonObject.optString("target"));
									    	if (runLayout != null) {
									    		runLayout.run(viewGroup.getChildAt(i));
									    	}
									    }
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}
						mainView.invalidate();
					}
				});
			}
		});
		// Expected form:
		// {"targets":[{"action":"reScale","actionDetail":{"layoutWidth":480,"layoutHeight":800}}]}.
		String tag = (String) mainView.getTag();
		if (tag != null && !"".equals(tag)) {
			JSONObject tagJSON;
			try {
				tagJSON = new JSONObject(tag);
				tag = tagJSON.optString("targets");
				if (tag != null && !"".equals(tag)) {
					JSONArray targets;
					targets = new JSONArray(tag);
					for (int j = 0; j < targets.length(); j++) {
				    	JSONObject jsonObject = targets.getJSONObject(j);
				    	// A missing "action" or "actionDetail" throws, and the catch below ends
				    	// all remaining entries.
				    	String action = jsonObject.getString("action");
				    	runAction = actionMap.get(action);
				    	if (runAction != null) {
				    		runAction.run(mainView, jsonObject.getJSONObject("actionDetail"));
						}
				    }
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Touches views directly, so it belongs on the UI thread once the views exist.
	 */
	public void reLayout(){
		setUpAction();
	}
	interface RunAction{
		void run(View targetV,JSONObject actionDetail);
	}
	interface RunLayout{
		void run(View targetV);
	}
}
