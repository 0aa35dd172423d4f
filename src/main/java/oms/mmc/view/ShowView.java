/*
 * Manages a full-screen overlay frame added over an activity's content. In it, registered popups
 * are shown next to an anchor view, along with a bottom banner of action buttons and a "more"
 * popup. Popups enter through addContentView, which records their original size, background and
 * padding in viewMap and wraps them in an invisible frame. The casualShowView overloads turn an
 * anchor and a side into a point; a posted runnable computes the popup's top-left corner and
 * pointer angle, and infoFrame lays the popup out, rotates its background and makes it visible.
 * BannerViewManager builds the banner and the more group from the same inflated layout and shares
 * the overlay, viewMap and activity with the outer class.
 */
package oms.mmc.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import jason.animat.util.MyRandom;
import jason.animat.util.Operatable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import oms.mmc.fortunetelling.AppMarketMain;
import oms.mmc.fortunetelling.MyWebView;
import oms.mmc.fortunetelling.R;
import oms.mmc.service.ShareService;
import oms.mmc.ui.base.BaseActivity;
import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.GradeManager;
import oms.mmc.util.Info_PopupUtil;
import oms.mmc.util.IniReader;
import oms.mmc.util.RandomApp;
import oms.mmc.util.ElreVanUtil;

/**
 * Touches views throughout, so it belongs on the UI thread; getResultButtonGroup and
 * BannerViewManager.showBannerView also require the activity to be a ThemeControlActivity.
 */
public class ShowView {

	/**
	 * The four sides are distinct values compared by equality; any other value leaves the anchor
	 * point unmoved, and getPlaceToAngle then puts the popup at the window origin with angle 0.
	 */
	public static int PLACE_LEFT = 1;
	public static int PLACE_UP = 10;
	public static int PLACE_RIGHT = 100;
	public static int PLACE_DOWN = 1000;
	/**
	 * Holds every popup wrapper and the banner; all id lookups for popups search inside it.
	 */
	private FrameLayout mainFrame;
	View layoutView;
	private int mWidth = 100;
	private int mHeight = 100;
	private int mPlace = PLACE_UP;
	private Activity mActivity;
	// per view: width, height, topMargin, leftMargin, background,
	// paddingLeft, paddingTop, paddingRight, paddingBottom
	private HashMap<View, Object[]> viewMap;
	private int[] putLocation;
	public static final int RESULT_BOTTOM_VIEW_ID = 12000;
	public static final int RESULT_FRAME_VIEW_ID = 1;

	/**
	 * The overlay is added to the activity at fill-parent size right away, so it covers the
	 * existing content from construction on; release undoes this.
	 */
	public ShowView(Activity activity) {
		this.mActivity = activity;
		mainFrame = new FrameLayout(mActivity);
		mActivity.addContentView(mainFrame, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		viewMap = new HashMap<View, Object[]>();
		putLocation = new int[2];
	}

	/**
	 * Reads the overlay's parent and removes the overlay from it, so this must run while the
	 * overlay is still attached, at most once.
	 */
	public void release() {
		((ViewGroup) mainFrame.getParent()).removeView(mainFrame);
	}

	public void setShowSize(int width, int height) {
		mWidth = width;
		mHeight = height;
	}

	private Operatable.AstrictOperate<View, ViewGroup> asViewOperate;

	public void setContentView(Operatable.AstrictOperate<View, ViewGroup> viewOperate) {
		this.asViewOperate = viewOperate;
	}

	/**
	 * Shows a text tip beside view; the tip frame with id 100001 is built on the first call and
	 * reused afterwards, so later calls only change its text.
	 */
	public void casualShowView(View view, String text, int place) {
		FrameLayout textFrame;
		if (mainFrame.findViewById(100001) == null) {
			SharedPreferences skinSP = mActivity.getSharedPreferences("Skin",
					Context.MODE_PRIVATE); // MODE_WORLD_READABLE throws since Android 7
			// Both the ini name and the skin folder come from the Skin preferences, defaulting to
			// common.ini and common; the ini's Index section names the tip background image inside
			// that folder.
			String fileName = skinSP.getString("skinIni", "common.ini");
			Drawable backgroud = null;
			try {
				// A missing ini or image file is caught here and leaves the background null.
				// infoFrame then leaves the view without a background.
				String picName = new oms.mmc.util.IniReader("/data/data/"
						+ mActivity.getPackageName()
						+ "/FortuneTelling/theme/" + fileName).getValue(
						"Index", "tip_window_bg");
				backgroud = Drawable.createFromPath("/data/data/"
						+ mActivity.getPackageName()
						+ "/FortuneTelling/theme/"
						+ skinSP.getString("skinName", "common") + "/"
						+ picName);
			} catch (IOException e) {
				e.printStackTrace();
			}
			textFrame = new FrameLayout(mActivity);
			textFrame.setBackgroundDrawable(backgroud);
			// This top padding of 25 is what addContentView records in slot 6, and infoFrame later
			// moves it to the side facing the anchor.
			textFrame.setPadding(0, 25, 0, 0);
			// Registered at 100 by 100 pixels before the id is set; the id is on the tip frame,
			// not its wrapper, and findViewById still reaches it because it searches descendants.
			addContentView(textFrame, 100, 100);
			textFrame.setId(100001);
			View layoutView = mActivity.getLayoutInflater().inflate(
					R.layout.remind_frame, null);
			textFrame.addView(layoutView);
		} else {
			textFrame = mainFrame.findViewById(100001);
		}

		// remind_frame must contain a TextView with id info_Text.
		TextView tt = (TextView) (textFrame.findViewById(R.id.info_Text));
		tt.setText(text);
		casualShowView(view, 100001, place);
	}

	/**
	 * Turns one side of the anchor view into a point in window coordinates and passes it on; if
	 * the overlay holds no view with this id, nothing happens.
	 */
	public void casualShowView(View view, int id, int place) {
		ViewGroup viewGroup = mainFrame.findViewById(id);
		if (viewGroup != null) {
			int[] location = new int[2];
			view.getLocationInWindow(location);
			// Example: an anchor at window (100, 900) sized 80 by 60 gives (100, 900) for
			// PLACE_LEFT, (140, 870) for PLACE_UP, (180, 900) for PLACE_RIGHT and (140, 960) for
			// PLACE_DOWN.
			if (place == PLACE_LEFT) {
				location[0] = location[0];
				location[1] = location[1];
			} else if (place == PLACE_UP) {
				location[0] = location[0] + view.getWidth() / 2;
				location[1] = location[1] - view.getHeight() / 2;
			} else if (place == PLACE_RIGHT) {
				location[0] = location[0] + view.getWidth();
				location[1] = location[1];
			} else if (place == PLACE_DOWN) {
				location[0] = location[0] + view.getWidth() / 2;
				location[1] = location[1] + view.getHeight();
			}
			casualShowView(viewGroup, location[0], location[1], place);
		}
	}

	/**
	 * Registers view as a popup and wraps it in a new frame added to the overlay. The wrapper
	 * starts invisible and has no id, which is what lets cancelView hide it. Width and height are
	 * pixel values or layout constants such as WRAP_CONTENT.
	 */
	public void addContentView(View view, int width, int height) {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,
				height);
		params.topMargin = 0;
		params.leftMargin = 0;
		params.gravity = Gravity.LEFT | Gravity.TOP;
		// Ten slots are allocated and slots 0 to 8 filled; slot 4 keeps the original background
		// because infoFrame replaces the view's background with a rotating wrapper around it.
		Object[] ob = new Object[10];
		viewMap.put(view, ob);
		ob[0] = width;
		ob[1] = height;
		ob[2] = 0;
		ob[3] = 0;
		ob[4] = view.getBackground();
		ob[5] = view.getPaddingLeft();
		ob[6] = view.getPaddingTop();
		ob[7] = view.getPaddingRight();
		ob[8] = view.getPaddingBottom();
		FrameLayout mf = new FrameLayout(mActivity);
		mainFrame.addView(mf, params);
		mf.addView(view, params);
		mf.setVisibility(View.INVISIBLE);
	}

	/**
	 * Computes the top-left corner that puts the popup on the given side of (x, y) and stores its
	 * size and that corner in viewMap slots 0 to 3. Returns the background rotation: 90 for left,
	 * 180 for up, -90 for right, 0 otherwise. The popup must already be registered through
	 * addContentView, since its viewMap entry is written here.
	 */
	public int getPlaceToAngle(ViewGroup view, int x, int y, int mPlace) {
		int[] putLocation = new int[2];
		// These locals shadow the fields of the same names and hold the popup's own size. Example:
		// a 200 by 120 popup with PLACE_UP at (300, 800) gets top-left (200, 680).
		int mWidth = view.getWidth();
		int mHeight = view.getHeight();
		int angle = 0;
		if (mPlace == PLACE_LEFT) {
			putLocation[0] = x - mWidth;
			putLocation[1] = y - mHeight / 2;
			angle = 90;
		} else if (mPlace == PLACE_UP) {
			putLocation[0] = x - mWidth / 2;
			putLocation[1] = y - mHeight;
			angle = 180;
		} else if (mPlace == PLACE_RIGHT) {
			putLocation[0] = x;
			putLocation[1] = y - mHeight / 2;
			angle = -90;
		} else if (mPlace == PLACE_DOWN) {
			putLocation[0] = x - mWidth / 2;
			putLocation[1] = y;
		}
		int[] location1 = new int[2];
		// Margins are taken relative to the decor view's window position, so with the decor at (0,
		// 0) the example above yields top margin 680 and left margin 200.
		mActivity.getWindow().getDecorView().getLocationInWindow(location1);
		viewMap.get(view)[0] = mWidth;
		viewMap.get(view)[1] = mHeight;
		viewMap.get(view)[2] = putLocation[1] - location1[1];
		viewMap.get(view)[3] = putLocation[0] - location1[0];
		return angle;
	}

	/**
	 * Posting to the overlay's queue means getPlaceToAngle reads the popup's width and height only
	 * when the runnable runs, not during this call. The side is also kept in mPlace for getPlace.
	 */
	public void casualShowView(final ViewGroup view, final int x, final int y,
			final int place) {
		this.mPlace = place;
		mainFrame.post(new Runnable() {

			@Override
			public void run() {
				infoFrame(view, getPlaceToAngle(view, x, y, place));
			}
		});
	}

	/**
	 * Hides each overlay child whose id is below 8000. Wrappers from addContentView carry no id
	 * (-1), so every popup is hidden while the banner, id 12000, stays. Each child is cast to
	 * ViewGroup, which holds for wrappers and the banner.
	 */
	public void cancelView() {
		ViewGroup view;
		for (int i = 0; i < mainFrame.getChildCount(); i++) {
			view = (ViewGroup) mainFrame.getChildAt(i);
			if (view.getId() < 8000)
				view.setVisibility(View.GONE);
		}
	}

	/**
	 * Replaces the overlay's touch listener with one that hides the popups on each touch-down;
	 * returning false leaves the event unconsumed by the listener.
	 */
	private void clickCancelView() {
		mainFrame.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					cancelView();
				}
				return false;
			}
		});
	}

	public void moveXY(int x, int y) {
		putLocation[0] += x;
		putLocation[1] += y;
	}

	/**
	 * Applies the geometry stored by getPlaceToAngle: it moves the recorded padding to the side
	 * facing the anchor, shows the wrapper at the stored size and margins, and draws the
	 * background rotated by angle. It is called only from the runnable posted in casualShowView,
	 * after slots 0 to 3 are filled.
	 */
	private void infoFrame(final View view, final int angle) {

		// Angle 0 (below the anchor) pads the top, 90 (left) the right, -90 (right) the left and
		// 180 (above) the bottom, with the other sides set to 0. The tip frame placed above its
		// anchor gets bottom padding 25.
		if (angle == 0) {
			view.setPadding(0, (Integer) viewMap.get(view)[6], 0, 0);
		} else if (angle == 90) {
			view.setPadding(0, 0, (Integer) viewMap.get(view)[6], 0);
		} else if (angle == -90) {
			view.setPadding((Integer) viewMap.get(view)[6], 0, 0, 0);
		} else if (angle == 180) {
			view.setPadding(0, 0, 0, (Integer) viewMap.get(view)[6]);
		}
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				(Integer) viewMap.get(view)[0],
				(Integer) viewMap.get(view)[1]);
		params.topMargin = (Integer) viewMap.get(view)[2];
		params.leftMargin = (Integer) viewMap.get(view)[3];
		params.gravity = Gravity.LEFT | Gravity.TOP;
		((ViewGroup) view.getParent()).setVisibility(View.VISIBLE);
		mainFrame.updateViewLayout((ViewGroup) view.getParent(), params);

		// wraps the original background and draws it rotated by the angle
		Drawable backgroudDrawable = new Drawable() {

			// Always the original background from slot 4, so showing the popup again wraps the
			// original rather than an earlier wrapper.
			Drawable backgroud;
			{
				backgroud = (Drawable) viewMap.get(view)[4];
			}

			// Rotates around the centre of the original's bounds, draws, then rotates back by the
			// same angle so later drawing on this canvas is unaffected.
			@Override
			public void draw(Canvas canvas) {
				canvas.rotate(angle, backgroud.getBounds().centerX(),
						backgroud.getBounds().centerY());
				backgroud.draw(canvas);
				canvas.rotate(-angle, backgroud.getBounds().centerX(),
						backgroud.getBounds().centerY());
			}

			@Override
			public void setAlpha(int alpha) {
				backgroud.setAlpha(alpha);
			}

			@Override
			public void setColorFilter(ColorFilter cf) {
				backgroud.setColorFilter(cf);
			}

			@Override
			public int getOpacity() {

				return backgroud.getOpacity();
			}

			@Override
			public Drawable getCurrent() {

				return backgroud.getCurrent();
			}

			@Override
			public int getIntrinsicHeight() {

				return backgroud.getIntrinsicHeight();
			}

			@Override
			public int getIntrinsicWidth() {

				return backgroud.getIntrinsicWidth();
			}

			@Override
			public boolean setState(int[] stateSet) {
				return backgroud.setState(stateSet);
			}

			// Bounds go both to the original, which does the drawing, and to this wrapper, so both
			// report the same rectangle.
			@Override
			public void setBounds(int left, int top, int right, int bottom) {
				backgroud.setBounds(left, top, right, bottom);
				super.setBounds(left, top, right, bottom);
			}

		};
		// Only views that had a background get the wrapper, since its methods use the original
		// without checks.
		if (viewMap.get(view)[4] != null)
			view.setBackgroundDrawable(backgroudDrawable);
		// Re-installed on each show, replacing the overlay's previous touch listener.
		clickCancelView();
	}

	/**
	 * Builds and shows the banner, moves its cell at index 2 to the end of the more group, puts a
	 * new button at banner index 2 and appends three buttons to the more group. The runnable from
	 * showBannerView registers and places the more group only after this method returns, so these
	 * additions are already in place.
	 */
	public BannerViewManager getResultButtonGroup(final Bundle reBundle) {
		final BannerViewManager bvm = new BannerViewManager(reBundle);
		bvm.showBannerView();
		Bundle bundle = new Bundle();
		bundle.putInt("fromIndex", 2);
		bundle.putInt("fromGroupId", BannerViewManager.RESULT_BOTTOM_VIEW_ID);
		bundle.putInt("toGroupId", BannerViewManager.RESULT_FRAME_VIEW_ID);
		// A toIndex equal to the row's child count appends at the end.
		bundle.putInt("toIndex", ((LinearLayout) bvm.getMoreButtonGroup()
				.getChildAt(0)).getChildCount());
		bvm.transposition(bundle);
		Button bt4 = bvm.addBannerButton(2);
		bt4.setText(R.string.banner_bt_fuyun);
		bt4.setCompoundDrawablesWithIntrinsicBounds(null, mActivity
				.getResources().getDrawable(R.drawable.bt_fuyun), null,
				null);
		bt4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					MobclickAgent.onEvent(mActivity, "fuyun");
					// When the helper returns no intent, FUYUN_CLASS_NAME is launched by class
					// name in this app's package; any failure, such as no matching activity, is
					// only printed.
					Intent intent = oms.mmc.util.ElreVanUtil
							.getCurrentFuYunIntent(mActivity);
					if (intent == null) {
						intent = new Intent();
						intent.setClassName(mActivity, FUYUN_CLASS_NAME);
					}
					mActivity.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		Button gradeBt = bvm.addMoreButton();
		gradeBt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// Opens this app's store page; if starting it throws, for example when nothing
					// handles the market scheme, the rating dialog is shown instead with the
					// package name from reBundle.
					Intent installIntent = new Intent(Intent.ACTION_VIEW);
					// 通过应用程序的包名生成url
					installIntent.setData(Uri.parse("market://details?id="
							+ mActivity.getPackageName()));
					installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mActivity.startActivity(installIntent);
				} catch (Exception ex) {
					ex.printStackTrace();
					Bundle setmark = new Bundle();
					setmark.putString("packageName", reBundle
							.getString("packageName"));
					GradeManager gradeManager = new GradeManager(mActivity,
							setmark);
					gradeManager.showGradeDialog();
				}
			}
		});
		gradeBt.setText(R.string.I_want_to_mark);
		gradeBt.setCompoundDrawablesWithIntrinsicBounds(null, mActivity
				.getResources().getDrawable(R.drawable.pinfen_bt), null,
				null);
		Button weixin = bvm.addMoreButton();
		weixin.setText(R.string.weixin);
		weixin.setCompoundDrawablesWithIntrinsicBounds(null, mActivity
				.getResources().getDrawable(R.drawable.weixin_bt), null,
				null);
		weixin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// Logs an analytics event, then opens a fixed link restricted to one app
					// package; a failure, such as that app being absent, is only printed.
					MobclickAgent.onEvent(mActivity, "weixin_click");
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setPackage("com.tencent.mm");
					i.addCategory(Intent.CATEGORY_BROWSABLE);
					i.setData(Uri.parse("http://weixin.qq.com/r/ACCOUNT_ID_PLACEHOLDER"));
					mActivity.startActivity(i);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		Button baoku = bvm.addMoreButton();
		baoku.setText(R.string.plug_add_more);
		baoku.setCompoundDrawablesWithIntrinsicBounds(null, mActivity
				.getResources().getDrawable(R.drawable.moreapp_bt), null,
				null);
		baoku.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				Intent in;
				// Build.VERSION.SDK is the API level as a string; level 3 launches a different
				// activity by class name, and both paths pass classId 100.
				int sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK);
				if (sdkVersion == 3) {
					in = new Intent().setClassName(mActivity, "oms.mmc.fortunetelling.AppMarket2");
				} else {
					in = new Intent(mActivity, AppMarketMain.class);
				}
				Bundle bundle = new Bundle();
				bundle.putString("classId", "100");
				in.putExtras(bundle);
				mActivity.startActivity(in);
			}
		});
		return bvm;
	}

	/**
	 * Copies only these four keys into a new bundle for ShareService; keys missing from
	 * resultBundle are passed on as null.
	 */
	public static void share(Bundle resultBundle, Context context) {
		Bundle shareBundle = new Bundle();
		shareBundle.putString("shareTitle", resultBundle
				.getString("shareTitle"));
		shareBundle
				.putString("weiboText", resultBundle.getString("weiboText"));
		shareBundle
				.putString("packageName", resultBundle.getString("packageName"));
		shareBundle
				.putString("pluginName", resultBundle.getString("pluginName"));
		ShareService.showShare(context, shareBundle);
	}

	private static String FUYUN_CLASS_NAME = "oms.mmc.fu.HomeActivity";

	/**
	 * Builds the banner and the more group from two inflations of function_view, whose first child
	 * is a row of cells, each holding its Button as first child; every index-based method here
	 * works on those rows. As an inner class it uses the enclosing ShowView's activity, overlay
	 * and popup methods.
	 */
	public class BannerViewManager {
		public static final int RESULT_BOTTOM_VIEW_ID = 12000;
		public static final int RESULT_FRAME_VIEW_ID = 1;
		/**
		 * Supplies the extras read by the share and info buttons.
		 */
		private Bundle resultBundle;

		public BannerViewManager(Bundle bundle) {
			this.resultBundle = bundle;
			bannerViewGroup = (ViewGroup) mActivity.getLayoutInflater()
					.inflate(R.layout.function_view, null);
			bannerViewGroup.setId(BannerViewManager.RESULT_BOTTOM_VIEW_ID);
			moreButtonGroup = (ViewGroup) mActivity.getLayoutInflater()
					.inflate(R.layout.function_view, null);
			moreButtonGroup.setBackgroundResource(R.drawable.more_window_bg);
			((LinearLayout) moreButtonGroup.getChildAt(0))
					.setOrientation(LinearLayout.VERTICAL);
			// Id 1 is how casualShowView finds this group in the overlay once setMoreButtonGroup
			// has registered it.
			moreButtonGroup.setId(RESULT_FRAME_VIEW_ID);

		}

		public void setShowMoreRunnable(Runnable run) {
			this.showMoreRunnable = run;
		}

		/**
		 * Chains run after any runnable already set, with the older one running first; every call
		 * made before the deferred more-group setup fires is executed there.
		 */
		public void AddShowMoreRunnable(final Runnable run) {
			if (showMoreRunnable == null) {
				this.showMoreRunnable = run;
			} else {
				this.showMoreRunnable = new Runnable() {
					Runnable run1 = showMoreRunnable;

					@Override
					public void run() {
						run1.run();
						run.run();
					}
				};
			}
		}

		private Runnable showMoreRunnable;
		private ViewGroup bannerViewGroup;
		private ViewGroup moreButtonGroup;

		/**
		 * The index is the row's current child count, so the new cell is appended.
		 */
		public Button addMoreButton() {
			return addMoreButton(((ViewGroup) moreButtonGroup.getChildAt(0))
					.getChildCount());
		}

		/**
		 * Inflates a fresh function_view only to take its first cell (the Button's parent),
		 * detaches that cell from the inflated row and inserts it at index in the more row; the
		 * caller sets text, icon and listener.
		 */
		public Button addMoreButton(int index) {
			Button bt = (Button) ((ViewGroup) mActivity.getLayoutInflater()
					.inflate(R.layout.function_view, null))
					.findViewById(R.id.bt_function1);
			((ViewGroup) bt.getParent().getParent())
					.removeView((View) bt.getParent());
			((ViewGroup) moreButtonGroup.getChildAt(0)).addView(
					(View) bt.getParent(), index);
			return bt;
		}

		/**
		 * Unlike addMoreButton, the default index here is 0, so the new cell goes first.
		 */
		public Button addBannerButton() {
			return addBannerButton(0);
		}

		public Button addBannerButton(int index) {
			Button bt = (Button) ((ViewGroup) mActivity.getLayoutInflater()
					.inflate(R.layout.function_view, null))
					.findViewById(R.id.bt_function1);
			((ViewGroup) bt.getParent().getParent())
					.removeView((View) bt.getParent());
			((ViewGroup) bannerViewGroup.getChildAt(0)).addView(
					(View) bt.getParent(), index);
			return bt;
		}

		public ViewGroup getBannerViewGroup() {
			return bannerViewGroup;
		}

		public ViewGroup getMoreButtonGroup() {
			return moreButtonGroup;
		}

		/**
		 * childIndex counts cells in the banner row; the Button is that cell's first child.
		 */
		public Button getBannerButton(int childIndex) {
			return (Button) ((ViewGroup) ((ViewGroup) getBannerViewGroup()
					.getChildAt(0)).getChildAt(childIndex)).getChildAt(0);
		}

		public Button getMoreButton(int childIndex) {
			return (Button) ((ViewGroup) ((ViewGroup) getMoreButtonGroup()
					.getChildAt(0)).getChildAt(childIndex)).getChildAt(0);
		}

		public void removeBannerButton(int childIndex) {
			((ViewGroup) getBannerViewGroup().getChildAt(0))
					.removeViewAt(childIndex);
		}

		public void removeMoreButton(int childIndex) {
			((ViewGroup) getMoreButtonGroup().getChildAt(0))
					.removeViewAt(childIndex);
		}

		/**
		 * Moves one cell between or within the two rows. A group id equal to RESULT_FRAME_VIEW_ID
		 * means the more group and any other value the banner; a missing fromGroupId reads as 0
		 * and becomes the group opposite toGroupId. Example: toGroupId 1 with no fromGroupId moves
		 * the banner cell at fromIndex into the more row.
		 */
		public void transposition(Bundle transBundle) {
			int toGroupId;
			int fromIndex = transBundle.getInt("fromIndex");
			int toIndex = transBundle.getInt("toIndex");
			toGroupId = transBundle.getInt("toGroupId");
			int fromGroupId = transBundle.getInt("fromGroupId");
			if (fromGroupId == 0) {
				if (toGroupId == RESULT_FRAME_VIEW_ID) {
					fromGroupId = BannerViewManager.RESULT_BOTTOM_VIEW_ID;
				} else {
					fromGroupId = RESULT_FRAME_VIEW_ID;
				}
			}
			ViewGroup toViewGroup = toGroupId == RESULT_FRAME_VIEW_ID ? moreButtonGroup
					: bannerViewGroup;
			ViewGroup fromViewGroup = fromGroupId == RESULT_FRAME_VIEW_ID ? moreButtonGroup
					: bannerViewGroup;
			// toIndex is applied after the removal, so within one row it counts positions without
			// the moved cell.
			View tgV = ((ViewGroup) fromViewGroup.getChildAt(0))
					.getChildAt(fromIndex);
			((ViewGroup) tgV.getParent()).removeView(tgV);
			((LinearLayout) toViewGroup.getChildAt(0)).addView(tgV, toIndex);
		}

		/**
		 * Set by setMoreView on the cell of the more group's remaining info button.
		 */
		public static final int MORE_INFO_ID = 101;
		public static final int MORE_INFO_ID2 = 102;

		/**
		 * Each removal at index 1 shifts the rest down, so three calls drop the three cells after
		 * the first. The remaining first cell gets id MORE_INFO_ID, and its button opens MyWebView
		 * with the gotoweb, goinfo and sort strings from the result bundle.
		 */
		private void setMoreView() {
			moreButtonGroup.setPadding(0, BaseActivity.dipTopx(mActivity, 15.0F), 0, 0);
			removeMoreButton(1);
			removeMoreButton(1);
			removeMoreButton(1);
			final Button btf1 = (Button) moreButtonGroup
					.findViewById(R.id.bt_function1);
			((View) btf1.getParent()).setId(MORE_INFO_ID);
			btf1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent in = new Intent(mActivity, MyWebView.class);
					Bundle inbundle = new Bundle();
					inbundle.putString("gotoweb", resultBundle
							.getString("gotoweb"));
					inbundle.putString("goinfo", resultBundle
							.getString("goinfo"));
					inbundle.putString("sort", resultBundle.getString("sort"));
					in.putExtras(inbundle);
					mActivity.startActivity(in);
				}
			});
			btf1.setText(R.string.goweb);

			btf1.setCompoundDrawablesWithIntrinsicBounds(null, mActivity
					.getResources().getDrawable(R.drawable.zixun_bt), null,
					null);

		}

		/**
		 * The first banner cell is appended to the more row, then the first more cell, the info
		 * entry, is inserted at banner index 1. Its listener is attached only when
		 * showMoreRunnable runs, after the more group has been registered.
		 */
		public void addInfoListButton() {
			Bundle bundle = new Bundle();
			bundle.putInt("fromIndex", 0);
			bundle.putInt("fromGroupId", BannerViewManager.RESULT_BOTTOM_VIEW_ID);
			bundle.putInt("toGroupId", RESULT_FRAME_VIEW_ID);
			bundle.putInt("toIndex", ((LinearLayout) getMoreButtonGroup()
					.getChildAt(0)).getChildCount());
			transposition(bundle);

			Bundle bundle1 = new Bundle();
			bundle1.putInt("fromIndex", 0);
			bundle1.putInt("fromGroupId", RESULT_FRAME_VIEW_ID);
			bundle1.putInt("toGroupId", BannerViewManager.RESULT_BOTTOM_VIEW_ID);
			bundle1.putInt("toIndex", 1);
			transposition(bundle1);
			// Captured now, so later reordering of the banner does not change which button gets
			// the listener.
			final Button button = getBannerButton(1);

			AddShowMoreRunnable(new Runnable() {

				@Override
				public void run() {
					button.setOnClickListener(new View.OnClickListener() {
						// builds the info list popup once, when the listener is created
						{
							// The frame with id 2 is reused if present; otherwise it is created
							// and registered at 19/5 of the first banner button's width (60 px
							// gives 228 px), with wrap-content height.
							FrameLayout textFrame = (FrameLayout) mainFrame
									.findViewById(2);
							if (textFrame == null) {
								textFrame = new FrameLayout(mActivity);
								textFrame
										.setBackgroundResource(R.drawable.more_window_bg);
								textFrame.setPadding(0, BaseActivity.dipTopx(mActivity,
										15.0F), 0, 0);
								textFrame.setId(2);
								addContentView(textFrame,
										getBannerButton(0).getWidth() * 19 / 5,
										FrameLayout.LayoutParams.WRAP_CONTENT);
							}
							// A new WebView is added to the frame each time this initializer runs.
							WebView webView = new WebView(mActivity);
							String webText = "";
							// Walks the titles from the last index to the first, skipping null
							// titles and pairing each with the URL at the same index, so info_urls
							// must be at least as long as info_titles.
							if (Info_PopupUtil.info_titles != null) {
								ArrayList<String[]> infosList = new ArrayList<String[]>();
								for (int i = 0; i < Info_PopupUtil.info_titles.length; i++) {
									if (Info_PopupUtil.info_titles[Info_PopupUtil.info_titles.length - i - 1] != null) {
										String[] ifs = {
												Info_PopupUtil.info_titles[Info_PopupUtil.info_titles.length
														- i
														- 1],
												Info_PopupUtil.info_urls[Info_PopupUtil.info_titles.length
														- i - 1] };
										infosList.add(ifs);
									}
								}

								// Trims to at most five entries by removing random ones; the +1
								// offset keeps position 0, the entry from the highest title index,
								// out of the pick when nextInt returns values from zero up. Eight
								// entries lose three.
								while (infosList.size() > 5) {
									infosList.remove(MyRandom.nextInt(infosList.size() - 1) + 1);
								}
								// Each entry becomes an HTML-escaped link, with line breaks
								// between links and none after the last; with no titles no links
								// are written.
								for (int i = 0; i < infosList.size(); i++) {
									webText += "<a style=\"white-space:nowrap;line-height:155%;color:#ffffff\" href=\""
											+ TextUtils.htmlEncode(String.valueOf(infosList.get(i)[1]))
											+ "\">"
											+ TextUtils.htmlEncode(String.valueOf(infosList.get(i)[0]))
											+ "</a>"
											+ (infosList.size() - 1 == i ? ""
													: "</br>");
								}
							}

							webView.loadDataWithBaseURL(null, webText,
									"text/html", "UTF-8", null);
							webView.setBackgroundColor(Color.TRANSPARENT);
							webView
									.setWebViewClient(new WebViewClient() {

										// Link clicks go to MyWebView as the zuixin_info extra;
										// returning true stops the WebView from loading the URL
										// itself.
										@Override
										public boolean shouldOverrideUrlLoading(
												WebView view, String url) {
											Intent intent = new Intent(
													mActivity,
													MyWebView.class);
											intent.putExtra(
													"zuixin_info", url);
											mActivity
													.startActivity(intent);
											return true;
										}
									});
							// The WebView height is 12/5 of the first banner button's width, e.g.
							// 144 px for a 60 px button.
							textFrame.addView(webView,
									new FrameLayout.LayoutParams(
											FrameLayout.LayoutParams.FILL_PARENT,
											getBannerButton(0).getWidth() * 12 / 5));
						}

						@Override
						public void onClick(View v) {
							// Shows popup 2 above the button at banner index 1, looked up at click
							// time.
							casualShowView(getBannerButton(1), 2, PLACE_UP);
						}
					});
				}
			});

		}

		/**
		 * Wires the four fixed banner buttons from function_view, then schedules the more group's
		 * setup aligned to the fourth.
		 */
		private void setBannerView() {
			Button bt1 = (Button) bannerViewGroup
					.findViewById(R.id.bt_function1);
			bt1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						RandomApp ra = new RandomApp(mActivity);
						Intent rin = ra.getRandomIntent();
						mActivity.startActivity(rin);
						// Result code 20002 is set before finish so the caller receives it; any
						// exception, including one from getRandomIntent, is caught and the
						// activity stays open.
						mActivity.setResult(20002);
						mActivity.finish();
					} catch (Exception e) {
					}
				}
			});

			Button bt2 = (Button) bannerViewGroup
					.findViewById(R.id.bt_function2);
			bt2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Uri uri = Uri.parse("http://m.shop.example/Shop/index");
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					mActivity.startActivity(intent);
				}
			});

			Button bt3 = (Button) bannerViewGroup
					.findViewById(R.id.bt_function3);
			bt3.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					share(resultBundle, mActivity);
				}
			});

			final Button bt4 = (Button) bannerViewGroup
					.findViewById(R.id.bt_function4);
			bt4.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Each click positions the more group above bt4 again and makes it visible.
					casualShowView(bt4, RESULT_FRAME_VIEW_ID,PLACE_UP);
				}
			});
			setMoreButtonGroup(bt4);
		}

		/**
		 * When the runnable fires, it registers the more group at the width of alignView's cell
		 * and runs the accumulated showMoreRunnable. It then places the group above alignView,
		 * which also makes it visible until a touch-down on the overlay hides it.
		 */
		private void setMoreButtonGroup(final View alignView) {
			mainFrame.postDelayed(new Runnable() {
				@Override
				public void run() {
					addContentView(moreButtonGroup,
							((ViewGroup) alignView.getParent()).getWidth(),
							FrameLayout.LayoutParams.WRAP_CONTENT);
					if (showMoreRunnable != null)
						showMoreRunnable.run();
					casualShowView(alignView, RESULT_FRAME_VIEW_ID,PLACE_UP);
				}
			}, 1);

		}

		/**
		 * Adds the banner along the bottom of the overlay at full width, wires its buttons and the
		 * more group, then asks the activity to show its ad with a 50 dp bottom margin.
		 */
		public void showBannerView() {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			params.bottomMargin = 0;
			params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
			getMainFrame().addView(bannerViewGroup, params);
			// The listener goes on the overlay: when the banner is removed, the ad's bottom margin
			// returns to 0, the overlay is detached through release, and the listener unregisters
			// itself so this runs once.
			if (bannerViewGroup.getParent() != null) {
				((ViewGroup) bannerViewGroup.getParent())
						.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {

							@Override
							public void onChildViewRemoved(View parent,
									View child) {
								if (child == bannerViewGroup) {
									Bundle bundle1 = new Bundle();
									bundle1.putInt("bottomMargin", 0);
									((ThemeControlActivity) mActivity)
											.showAdview(bundle1);
									release();
									((ViewGroup) parent)
											.setOnHierarchyChangeListener(null);

								}
							}

							@Override
							public void onChildViewAdded(View parent, View child) {

							}
						});
			}
			setBannerView();
			setMoreView();
			Bundle bundle1 = new Bundle();
			bundle1.putInt("bottomMargin", BaseActivity.dipTopx(mActivity, 50.0F));
			((ThemeControlActivity) mActivity).showAdview(bundle1);
		}
	}

	public int getPlace() {
		return mPlace;
	}

	public void setPlace(int place) {
		this.mPlace = place;
	}

	public int getWidth() {
		return mWidth;
	}

	public void setWidth(int width) {
		this.mWidth = width;
	}

	public int getHeight() {
		return mHeight;
	}

	public void setHeight(int height) {
		this.mHeight = height;
	}

	/**
	 * Every child added here must be a ViewGroup, because cancelView casts each child of this
	 * frame.
	 */
	public FrameLayout getMainFrame() {
		return mainFrame;
	}
}
