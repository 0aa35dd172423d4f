/*
 * Hosts two switchable pages inside one screen. A two-cell grid acts as a tab bar, and
 * SwitchActivity starts the chosen page as an embedded activity and places its window's decor view
 * into container. Tab taps and horizontal flings both go through SwitchActivity, and layout_id
 * records the shown page so that a fling can toggle to the other one. The same gesture detector is
 * attached to container and to any FriendlyScrollView with id scrollbg, and a fling that switches
 * pages also plays a Rotate3DAnimation on container.
 */
package oms.mmc.fortunetelling;

import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import oms.mmc.view.FriendlyScrollView;
import oms.mmc.view.Rotate3DAnimation;

public class YunchengMain extends ActivityGroup {
	int[] topbar_image_array = { 0, 1 };// 上部菜单
	public LinearLayout container;
	private GridView gvTopBar;
	public static int topbarLength = 2;
	private int Btnwidth;
	private MIAdapter topImgAdapter;
	ImageView jinri;
	ImageView mingri;

	private int screen_x;// 屏幕的宽度
	private int screen_y;// 屏幕的高度
	final GestureDetector gestureDetector = new GestureDetector(
			new MyGestureDetector());
	// 切换布局的全局监听器
	View.OnTouchListener gestureListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return gestureDetector.onTouchEvent(event);
		}
	};
	/**
	 * Current page index, shared by tab clicks and flings; the shown code only ever sets it to 0
	 * or 1.
	 */
	private int layout_id = 0;

	public void onCreate(Bundle savedInstanceState) {
		System.out.println("Here");
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.jinming_main);
		DisplayMetrics dm = new DisplayMetrics();
		dm = getResources().getDisplayMetrics();
		screen_y = dm.heightPixels;
		screen_x = dm.widthPixels;
		gvTopBar = findViewById(R.id.gvTopBar);
		gvTopBar.setNumColumns(topbarLength);
		gvTopBar.setSelector(new ColorDrawable(0));
		gvTopBar.setGravity(Gravity.CENTER);
		gvTopBar.setVerticalSpacing(0);
		// Each tab cell gets an equal share of the display width, for example 720 px / 2 = 360 px
		// wide, with a height of 50 px.
		Btnwidth = getWindowManager().getDefaultDisplay().getWidth()
				/ topbarLength;
		topImgAdapter = new MIAdapter(YunchengMain.this, topbar_image_array,
				Btnwidth, 50, R.drawable.font_top);
		gvTopBar.setAdapter(topImgAdapter);
		gvTopBar.setOnItemClickListener(new ItemClickEvent());
		container = findViewById(R.id.Container);
		SwitchActivity(0);
	}

	void SwitchActivity(int id) {
		// The highlight moves before the page swap, so id must also be a valid index into the
		// adapter's cells.
		topImgAdapter.SetFocus(id);
		container.removeAllViews();
		Intent intent = null;
		if (id == 0) {
			intent = new Intent(YunchengMain.this, YunchengJinri.class);
		} else if (id == 1) {
			intent = new Intent(YunchengMain.this, YunchengMingri.class);
		} else if (id == 2) {
			intent = new Intent(YunchengMain.this, MyYaoqian.class);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Every page is started under the same id "subActivity", and its window's decor view
		// becomes container's only child.
		Window subActivity = getLocalActivityManager().startActivity(
				"subActivity", intent);
		container.addView(subActivity.getDecorView(),
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		// Pages whose layout has a scrollbg view also get the gesture detector on that view, so
		// swipes over scrolling content still switch pages. A view of another type fails the cast
		// and is ignored.
		if (subActivity.getDecorView().findViewById(R.id.scrollbg) != null) {
			try {
				FriendlyScrollView scroll = (FriendlyScrollView) subActivity
						.getDecorView().findViewById(R.id.scrollbg);
				scroll.setOnTouchListener(gestureListener);
				scroll.setGestureDetector(gestureDetector);
			} catch (Exception e) {
			}
		}
		container.setOnTouchListener(gestureListener);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent in = new Intent(this, SplitCatalogue.class);
			Bundle bundle = new Bundle();
			bundle.putInt("SortID", 8);
			in.putExtras(bundle);
			this.startActivity(in);
			this.finish();
		}
		// Returns false for every key. For back, it first opens the catalogue with SortID 8 and
		// closes this screen.
		return false;
	}

	class ItemClickEvent implements AdapterView.OnItemClickListener {
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			SwitchActivity(position);
			// layout_id is updated after the switch, so a later fling toggles from the tapped
			// page.
			layout_id = position;
		}
	}

	public class MIAdapter extends BaseAdapter {
		private Context mContext;
		private TextView txvItems[];
		private int selResId;

		/**
		 * Builds one TextView per entry of picIds up front. Only the count of picIds is used, and
		 * the labels come from the jinmingYuncheng array by the same index, so that array needs at
		 * least as many entries.
		 */
		public MIAdapter(Context c, int picIds[], int width, int height,
				int selResId) {
			mContext = c;
			this.selResId = selResId;
			txvItems = new TextView[picIds.length];
			for (int i = 0; i < picIds.length; i++) {
				txvItems[i] = new TextView(mContext);
				txvItems[i].setLayoutParams(new GridView.LayoutParams(width,
						height));
				txvItems[i].setText(getResources().getStringArray(
						R.array.jinmingYuncheng)[i]);
				txvItems[i].setTextColor(Color.BLACK);
				txvItems[i].setTypeface(Typeface.DEFAULT_BOLD,
						Typeface.BOLD);
				txvItems[i].setGravity(Gravity.CENTER);
				txvItems[i].setBackgroundResource(selResId);
			}
		}

		public int getCount() {
			return txvItems.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Resets every other cell to the normal background and gives the cell at index the font_bg
		 * background.
		 */
		public void SetFocus(int index) {
			for (int i = 0; i < txvItems.length; i++)
				if (i != index)
					txvItems[i].setBackgroundResource(selResId);
			txvItems[index].setBackgroundResource(R.drawable.font_bg);
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			TextView imageView;
			if (convertView == null) {

				// Returns the prebuilt cell for this position, so SetFocus restyles the same views
				// that the grid shows.
				imageView = txvItems[position];
			} else {
				imageView = (TextView) convertView;
			}
			return imageView;
		}
	}

	// 滑动切换类
	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {

		private final int swipe_min_distance = 100;// 拖动最小距离
		private final int swipe_max_off_path = 250;
		private final int swipe_threshold_veloicty = 400;// 拖动最小速度

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {
			boolean flag = false;
			// A fling counts only if the horizontal distance exceeds 100 px and the horizontal
			// speed exceeds 400 px/s. For example, moving from x 500 to 350 at -800 px/s passes
			// with a distance of 150 px.
			if (Math.abs(e1.getX() - e2.getX()) > swipe_min_distance
					&& Math.abs(velocityX) > swipe_threshold_veloicty) {
				// Left and right swipes both toggle between pages 0 and 1. They differ only in
				// flag, which sets the animation's first argument to 90 for a left swipe and -90
				// for a right one.
				if (e1.getX() - e2.getX() > swipe_min_distance) {
					container.removeAllViews();
					if (layout_id == 0) {
						layout_id = 1;
						SwitchActivity(layout_id);
					} else if (layout_id == 1) {
						layout_id = 0;
						SwitchActivity(layout_id);
					}
					flag = true;
				} else if (e2.getX() - e1.getX() > swipe_min_distance) {
					flag = false;
					if (layout_id == 0) {
						layout_id = 1;
						SwitchActivity(layout_id);
					} else if (layout_id == 1) {
						layout_id = 0;
						SwitchActivity(layout_id);
					}
				}
				if (flag) {
					Rotate3DAnimation animSet = new Rotate3DAnimation(90, 0,
							screen_x / 2, 240, 3.0f, false);
					animSet.setDuration(500);
					animSet.setFillAfter(false);
					container.startAnimation(animSet);
				} else {
					Rotate3DAnimation animSet = new Rotate3DAnimation(-90, 0,
							screen_x / 2, 240, 3.0f, false);
					animSet.setDuration(500);
					animSet.setFillAfter(false);
					container.startAnimation(animSet);
				}
			}
			// Reports the fling as handled even when it was too short or too slow to switch pages.
			return true;
		}
	}
}
