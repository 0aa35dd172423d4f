/*
 * Shows a personal fortune screen: five text fields of comment text, plus an eight-column chart
 * with seven tappable points, each of which opens a popup of text for one weekday. On create,
 * today's date is compared with the date saved in the "suanming" preferences. On a new day, two
 * network requests run on worker threads and post their results back through handler; on the same
 * day, the chart is built straight from stored data. Fetched comment text is cached in preferences
 * and shown by UpdateView. UpdateBKView builds the chart once; after that, the radio group calls
 * changeView to redraw it for one of four types and saves the choice as yunshi_bk.
 */
package oms.mmc.fortunetelling;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

import oms.mmc.util.EnterUtil;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.ReadData;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;
import oms.mmc.view.BrokenlineView;

public class MyYunshi extends Activity {
	private boolean workState;
	private boolean changeUser;
	private boolean loveState;
	/**
	 * data and ys_data both open the "suanming" preferences file. It holds the cached comment
	 * fields, the last fetch date, the chart choice yunshi_bk and the stored bv_zhishu reply.
	 */
	private SharedPreferences data;
	private SharedPreferences ys_data;
	private Activity mActivity;
	private int screen_y;
	private int screen_x;
	private int[] images = { R.drawable.xingxing_00, R.drawable.xingxing_01,R.drawable.xingxing_02, R.drawable.xingxing_03,
			R.drawable.xingxing_04,R.drawable.xingxing_05};
	private HttpGetConnection hConnection;
	private HttpGetConnection httpConnection;
	/**
	 * Created with the activity on the main thread, so Runnables posted from the worker threads
	 * run on the UI thread, where views may be touched.
	 */
	private Handler handler = new Handler();
	private String jishi, shuzi, duanping, kaiyun, guiren,
			zhishu_comment;
	private TextView duanping_tv, jishi_tv, shuzi_tv, kaiyun_tv, guiren_tv,
			p_fortune;
	int count;
	TextView textProgress;
	View mViewGroup;
	/**
	 * True until the first chart animation ends; it limits the automatic popup over today's column
	 * in UpdateBKView to a single showing.
	 */
	private boolean firtpop;
	private String dataDate;
	private String dataTime;
	private String xingzuo_num = "";
	ReadData rd;
	PopupWindow pop;
	private int mCurrentLayoutState;
	String[] yunshi_tip;
	private String postUrl = null;
	/**
	 * Selects urlManage_2 instead of urlManage for both requests. doGetData flips it after each
	 * empty or failed reply, so successive failures alternate between the two sources.
	 */
	private boolean isBackup = false;
	private String RequestEncode_str = "";
	private String HTTP_URL = "";
	private String result_comment = null;
	/**
	 * Holds the raw reply of the comment request: a '#'-separated string on success, or null after
	 * a failed or empty reply. The UI callback checks it for null.
	 */
	private String show_comment = "";
	private boolean progressStatus = true;
	/**
	 * Eight views, one per chart column, each showing a vertical slice of the chart bitmap.
	 */
	ImageView imageGroup[] = new ImageView[8];
	private String putData;
	private RelativeLayout bkll;
	private AttributeSet attr;
	private Bitmap bitmap;
	/**
	 * Animation length in ms: 1000 for the first chart build, then set to 500 by changeView for
	 * every later redraw.
	 */
	int duration = 1000;
	/**
	 * Pixel y of each of the seven points for the chart on screen. aqheight, gzheight and cyheight
	 * keep copies for chart types 2 to 4, so their click listeners can place popups.
	 */
	private int ztheight[] = new int[7];
	private int aqheight[] = new int[7];
	private int gzheight[] = new int[7];
	private int cyheight[] = new int[7];
	/**
	 * The seven point markers currently on the chart. changeView replaces the array, so light and
	 * the animation listeners act on the latest set.
	 */
	private ImageView imageGroup2[] = new ImageView[7];
	boolean isclick = true;
	/**
	 * One popup per point index; initPop replaces the entry each time it is called.
	 */
	private PopupWindow popGroup[] = new PopupWindow[7];
	private Button refesh;
	private boolean isCmwap;
	private URLManage urlManage;
	private URLManage_2 urlManage_2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be called before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_yunshi);
		// Final so the share listener below can capture it and pass it on for the share bitmap.
		final ScrollView mScrollView = this.findViewById(R.id.scrollbg);
		DisplayMetrics dm = new DisplayMetrics();
		dm = getResources().getDisplayMetrics();
		// Screen width drives all chart geometry: each column is screen_x / 8 pixels wide.
		screen_y = dm.heightPixels;
		screen_x = dm.widthPixels;
		firtpop = true;
		mActivity = this;
		urlManage=new URLManage(this);
		urlManage_2=new URLManage_2(this);

		// loveState and workState select the second text group for chart types 2 and 3 in initPop;
		// both default to false.
		ys_data = getSharedPreferences("suanming", Activity.MODE_PRIVATE);
		workState = ys_data.getBoolean("workState", false);
		loveState = ys_data.getBoolean("loveState", false);
		changeUser = ys_data.getBoolean("changeUser", true);

		duanping_tv = this.findViewById(R.id.duanping);
		guiren_tv = this.findViewById(R.id.guiren);
		shuzi_tv = this.findViewById(R.id.shuzi);
		jishi_tv = this.findViewById(R.id.jishi);
		kaiyun_tv = this.findViewById(R.id.kaiyun);
		textProgress = findViewById(R.id.textProgress);
		p_fortune = this.findViewById(R.id.p_fortune);
		yunshi_tip = getResources().getStringArray(R.array.yunshi_tip);

		// Resets the stored chart choice to 1 before it is read back below. As a result, the first
		// radio button is the one checked on each launch.
		Editor editor = this.getSharedPreferences("suanming", Activity.MODE_PRIVATE).edit();
		editor.putInt("yunshi_bk", 1);

		editor.commit();

		// getData must run first, because checkData_ys compares the stored date with dataTime,
		// which is null until getData sets it.
		getData();
		// On a new day, both requests start in the background, and UpdateBKView runs when the
		// chart request finishes. On the same day, the chart is built at once from stored data.
		if (checkData_ys()) {
			getInfoByUserName();
			processYunshi();
		} else {
			UpdateBKView();
		}
		// The title gets the short date from getData appended in parentheses.
		p_fortune.setText(getString(R.string.p_fortune)+"("+dataDate+")");
		p_fortune.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD_ITALIC));

		// Fills the five fields from the preference cache now, so they show the last fetched text
		// until a background reply replaces it.
		UpdateView();
		mCurrentLayoutState = 0;
		RadioGroup rg=findViewById(R.id.myRadioButton);
		final RadioButton rb1=findViewById(R.id.myRadioButton1);
		final RadioButton rb2=findViewById(R.id.myRadioButton2);
		final RadioButton rb3=findViewById(R.id.myRadioButton3);
		final RadioButton rb4=findViewById(R.id.myRadioButton4);
		RadioButton[] btns={rb1,rb2,rb3,rb4};
		// The value is 1 to 4 as written by the listener, and btns[click - 1] maps it to the
		// matching button. This check happens before the listener is attached, so it does not call
		// changeView.
		int click = ys_data.getInt("yunshi_bk", 1);
		btns[click-1].setChecked(true);
		// Each button saves its index under yunshi_bk and redraws the chart for that type. Changes
		// are ignored until updateViewOk is set, because changeView needs bkll, rd and the column
		// views that UpdateBKView sets up.
		rg.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup arg0, int checkedId) {
				if(updateViewOk){
					if(checkedId==rb1.getId()){
						Editor editor = getSharedPreferences("suanming", Activity.MODE_PRIVATE).edit();
						editor.putInt("yunshi_bk", 1);
						editor.commit();
						changeView(1);
					}
					if(checkedId==rb2.getId()){
						Editor editor = getSharedPreferences("suanming", Activity.MODE_PRIVATE).edit();
						editor.putInt("yunshi_bk", 2);
						editor.commit();
						changeView(2);
					}
					if(checkedId==rb3.getId()){
						Editor editor = getSharedPreferences("suanming", Activity.MODE_PRIVATE).edit();
						editor.putInt("yunshi_bk", 3);
						editor.commit();
						changeView(3);
					}
					if(checkedId==rb4.getId()){
						Editor editor = getSharedPreferences("suanming", Activity.MODE_PRIVATE).edit();
						editor.putInt("yunshi_bk", 4);
						editor.commit();
						changeView(4);
					}
				}
			}
		});
		
		refesh = findViewById(R.id.renewpage);
		// Fades the button, then hands the scroll view and the short comment text, under the key
		// weiboText, to EnterUtil.ShareyunshiBitmap.
		refesh.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Animation alpha = new AlphaAnimation(1.0f, 0.5f);
				alpha.setDuration(100); 
				v.startAnimation(alpha);
				alpha = new AlphaAnimation(0.5f, 1.0f);
				alpha.setDuration(100);
				v.startAnimation(alpha);
				showShare();
				Bundle mBundle = new Bundle();
				mBundle.putString("weiboText", duanping_tv.getText().toString());
				EnterUtil.ShareyunshiBitmap(MyYunshi.this, mScrollView,mBundle);
			}
		});
		
	}

	/**
	 * Shows placeholder text, runs doGetData on a new thread, then handles the reply on the UI
	 * thread. Retries are bounded: a first failure flips isBackup to true and this method calls
	 * itself once for the other source; a second failure flips it back to false, which reaches the
	 * Toast branch.
	 */
	private void getInfoByUserName() {
		
		duanping_tv.setText(R.string.MyImmotalBarText);
		new Thread(new Runnable() {
			public void run() {
				doGetData();
				handler.post(new Runnable() {
					public void run() {
						if (show_comment != null) {
							try {
								// Expects at least five '#'-separated fields; for example,
								// "a#b#c#d&nbsp;e#f" gives jishi "d e". A reply with fewer fields
								// throws inside this try, so nothing is saved, and UpdateView
								// below shows the previously cached text.
								String[] result = show_comment.split("#");
								duanping = result[0];
								guiren = result[1];
								shuzi = result[2];
								jishi = result[3].replace("&nbsp;", " ");
								kaiyun = result[4];
								// Saved under the my_* keys so that UpdateView, which runs next,
								// and later same-day launches read the same text.
								Editor editor = getSharedPreferences("suanming",Activity.MODE_PRIVATE).edit();
								editor.putString("my_duanping", duanping);
								editor.putString("my_guiren", guiren);
								editor.putString("my_shuzi", shuzi);
								editor.putString("my_jishi", jishi);
								editor.putString("my_kaiyun", kaiyun);
								editor.commit();
							} catch (Exception e) {
								e.printStackTrace();
							}
							try {
								UpdateView();
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else if (isBackup == true	&& show_comment == null) {
							getInfoByUserName();
						} else if (show_comment == null) {
								Toast.makeText(
										MyYunshi.this,
										getResources().getString(R.string.text_data_network_error),
										Toast.LENGTH_LONG).show();
						}
						// Runs after every outcome, so the fields become visible even when the
						// request failed.
						duanping_tv.setVisibility(View.VISIBLE);
						guiren_tv.setVisibility(View.VISIBLE);
						shuzi_tv.setVisibility(View.VISIBLE);
						jishi_tv.setVisibility(View.VISIBLE);
						kaiyun_tv.setVisibility(View.VISIBLE);
					}
				});

			}
		}).start();
	}

	/**
	 * Builds the request URL from entry 38 of the chosen URL manager plus the encoded bytes of the
	 * stored xingzuo_num_new value (default "0"), then fetches it. It is called only from the
	 * worker thread in getInfoByUserName.
	 */
	private void doGetData() {
		this.data = this.getSharedPreferences("suanming", Activity.MODE_PRIVATE);
		xingzuo_num = data.getString("xingzuo_num_new", "0");
		RequestEncode_str = xingzuo_num;
		if (isBackup) {
		     HTTP_URL = urlManage_2.getURL(38);
			} else {
			 HTTP_URL = urlManage.getURL(38);
			}
		// getBytes uses the platform default charset; the result of UtilsTools.encode is appended
		// directly to the base URL.
		postUrl = HTTP_URL+ UtilsTools.encode(RequestEncode_str.getBytes());
		hConnection = new HttpGetConnection();
		if (isCmwap) {
			result_comment = hConnection.conByCnwap(postUrl);
		} else {
			result_comment = hConnection.getContentFromURL(postUrl);
		}

		// An empty reply counts as a failure, the same as null, and moves the next attempt to the
		// other source.
		if (result_comment != null && !"".equals(result_comment)) {
			show_comment = result_comment;
		} else {
			show_comment = null;
			// switch to the other server for the next attempt
			isBackup = isBackup ? false : true;

		}
	}

	/**
	 * Reads all five fields back from preferences rather than using the parsed values, so the
	 * screen always matches the cache; missing keys show as empty text.
	 */
	private void UpdateView() {
		data = this.getSharedPreferences("suanming", Activity.MODE_PRIVATE);
		duanping = data.getString("my_duanping", "");
		guiren = data.getString("my_guiren", "");
		shuzi = data.getString("my_shuzi", "");
		jishi = data.getString("my_jishi", "");
		kaiyun = data.getString("my_kaiyun", "");
		duanping_tv.setText(duanping);
		guiren_tv.setText(guiren);
		shuzi_tv.setText(shuzi);
		jishi_tv.setText(jishi);
		kaiyun_tv.setText(kaiyun);
		
	}
public	void showShare(){
		
		// Joins each label resource with its field as currently held in memory, separated by
		// single spaces, and puts the result under weiboText in a bundle.
		String share_str = getResources().getString(R.string.duanping)+duanping+" "+getResources().getString(R.string.guiren)+guiren
				+" "+getResources().getString(R.string.shuzi)+shuzi+" "+getResources().getString(R.string.jishi)+jishi+" "
				+getResources().getString(R.string.fangwei)+kaiyun;
		 String strEmailSubject="\u6211\u7684\u8fd1\u671f\u8fd0\u52bf";
		 Bundle shareBundle = new Bundle();
		 shareBundle.putString("shareTitle",strEmailSubject);
		 shareBundle.putString("weiboText",share_str);
		 shareBundle.putString("packageName", "oms.mmc.fortunetelling.myImmortal.myYunshi");
		 shareBundle.putString("pluginName", "\u8fd1\u671f\u8fd0\u52bf");
		 
		 
	}

	/**
	 * Calendar.MONTH is zero-based, hence the + 1. Neither value is zero-padded: the third month's
	 * fifth day gives dataDate "3月5日" and dataTime "<year>-3-5", and checkData_ys compares
	 * dataTime with the stored copy as plain text.
	 */
	public void getData() {
		Calendar cal = Calendar.getInstance();

		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);

		dataDate = month + "月" + day + "日";
		dataTime = year + "-" + month + "-" + day;


	}

	/**
	 * Returns true when no date is stored or the stored date differs from dataTime. It saves
	 * today's date at that point, before any fetch has run, so a later call on the same day
	 * returns false whatever the fetch result was.
	 */
	public boolean checkData_ys() {
		boolean needUpdate = true;
		data = this.getSharedPreferences("suanming", Activity.MODE_PRIVATE);
		String dataTime_ys = data.getString("dataTime_ys", "");

		if (dataTime_ys.equals("")
				|| !dataTime.equals(dataTime_ys)) {

			data = this.getSharedPreferences("suanming", Activity.MODE_PRIVATE);
			Editor editor = data.edit();
			editor.putString("dataTime_ys", dataTime);
			editor.commit();

			needUpdate = true;

		} else {

			needUpdate = false;
		}

		return needUpdate;
	}

	/**
	 * Runs doGetZSData1 on a new thread, then on the UI thread saves any non-null reply under
	 * bv_zhishu before building the chart. UpdateBKView runs in both branches, so the chart
	 * appears even after a failed request.
	 */
	private void processYunshi() {
		new Thread() {
			public void run() {
				// doSomeWork1 always returns false, so this loop body runs once.
				while (progressStatus) {
					progressStatus = doSomeWork1();
				}
				handler.post(new Runnable() {
					public void run() {

						if (null != zhishu_comment) {

							data = getSharedPreferences("suanming", Activity.MODE_PRIVATE);
							Editor editor = data.edit();
							editor.putString("bv_zhishu", zhishu_comment);
							editor.commit();
							UpdateBKView(); 
							
						} else {
							UpdateBKView(); 
						}
					}
				});

			}

			// Catches any exception from the request so the thread still reaches the handler post
			// below.
			private boolean doSomeWork1() {
				try {

					doGetZSData1();

				} catch (Exception e) {
					e.printStackTrace();
				}
				return false;
			}


		}.start();
	}


	/**
	 * Same pattern as doGetData but with URL entry 37. It reads isBackup but never changes it.
	 */
	private void doGetZSData1() {
		
		this.data = this.getSharedPreferences("suanming", Activity.MODE_PRIVATE);
		xingzuo_num = data.getString("xingzuo_num_new", "0");
		putData =xingzuo_num;
		String zsUrl;
		if (isBackup) {
		     zsUrl = urlManage_2.getURL(37)+UtilsTools.encode(putData.getBytes());
			} else {
		     zsUrl = urlManage.getURL(37)+UtilsTools.encode(putData.getBytes());
			}
		
		httpConnection = new HttpGetConnection();
		if (isCmwap) {
			zhishu_comment = httpConnection.conByCnwap(zsUrl);
		} else {
			// A null result skips the bv_zhishu save in processYunshi, leaving any earlier stored
			// value in place.
			zhishu_comment = httpConnection.getContentFromURL(zsUrl);
		}

	}

	private boolean updateViewOk = false;
	/**
	 * Builds the chart once: seven point markers, eight bitmap slices with staggered slide-in
	 * animations, and a click listener per point. It must run on the UI thread, and it sets
	 * updateViewOk so later radio changes can call changeView.
	 */
	public void UpdateBKView() {
		textProgress.setVisibility(View.GONE);
		updateViewOk = true;
		rd = new ReadData(this);
		BrokenlineView bklView = new BrokenlineView(this, attr);
		// Relies on the eight image ids img1 to img1 + 7 being consecutive integers in R.id.
		for (int i = 0; i <= 7; i++) {
			imageGroup[i] = (ImageView) findViewById(R.id.img1 + i);
		}

		bkll = findViewById(R.id.imglayout);
		// The single bitmap returned by getBitmap is cut into the eight column images below, and
		// ztheight copies its seven point heights.
		bitmap = bklView.getBitmap();
		for (int i = 0; i < 7; i++) {
			ztheight[i] = bklView.getZtheight()[i];

			// Each marker sits in its own LinearLayout, whose padding places it: left = (screen_x
			// / 8) * (i + 1) - 10, top = ztheight[i] - 5. With screen_x = 720, point 0 sits at
			// left 80 and point 6 at left 620, so the points lie on the boundaries after columns 0
			// to 6.
			LinearLayout layout1 = new LinearLayout(this);
			ImageView image1 = new ImageView(this);
			image1.setImageResource(R.drawable.point);
			layout1.setPadding(((screen_x / 8) * (i + 1)) - 10, ztheight[i]-5,
					0, 0);
			LayoutParams param = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			layout1.addView(image1, param);
			// Inserted at child index i, so the markers come before the children bkll already had.
			bkll.addView(layout1, i, param);
			imageGroup2[i] = image1;
			// Hidden until a column animation ends.
			imageGroup2[i].setVisibility(View.GONE);
		}

		for (int i = 0; i <= 7; i++) {
			if (i < 7) {
				// Column i is the one-column-wide bitmap slice starting at (screen_x / 8) * i, and
				// the last column is 20 px narrower. With screen_x = 720, the slices start at 0,
				// 90, …, 630 and the last is 70 px wide, so the bitmap must be at least 700 px
				// wide or createBitmap throws.
				imageGroup[i].setImageBitmap(Bitmap.createBitmap(bitmap, (screen_x / 8) * i,
						0, (screen_x / 8),bitmap.getHeight()));

			} else {
				imageGroup[i].setImageBitmap(Bitmap.createBitmap(bitmap, (screen_x / 8) * i,
						0, (screen_x / 8)-20,bitmap.getHeight()));
			}
			// Each column slides up from one own-height below its place while fading in. Start
			// offsets of i * 50 ms make the columns rise one after another.
			Animation translate = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
					0f, Animation.RELATIVE_TO_SELF, 1.0f,
					Animation.RELATIVE_TO_SELF, 0f);
			translate.setFillAfter(false);
			Animation alpha = new AlphaAnimation(0f, 1.0f);
			alpha.setFillAfter(false);
			translate.setDuration(duration);
			alpha.setDuration(duration);
			AnimationSet as = new AnimationSet(false);
			as.addAnimation(alpha);
			as.addAnimation(translate);
			as.setStartOffset(i * 50);
			// Column 0 is not animated, so only columns 1 to 7 fire onAnimationEnd.
			if (i>0) {
				imageGroup[i].startAnimation(as);
			}
			// The listener is attached after startAnimation, but the set does not begin until a
			// later frame, so its end callback still fires.
			as.setAnimationListener(new AnimationListener() {
				public void onAnimationStart(Animation arg0) {

				}

				public void onAnimationRepeat(Animation arg0) {

				}

				// Runs once per animated column. Showing the markers again is harmless, and
				// firtpop limits the automatic popup to the first end.
				public void onAnimationEnd(Animation arg0) {
					for (int k = 0; k < imageGroup2.length; k++) {
						imageGroup2[k].setVisibility(View.VISIBLE);
					}
					if (firtpop) {
						// rd.today indexes popGroup and ztheight, so it must be in the range 0 to
						// 6.
						initPop(rd.today, 1);
						// The popup sits over today's column. Its y uses today's height.
						popGroup[rd.today].showAtLocation(bkll, Gravity.LEFT | Gravity.CENTER_HORIZONTAL,
								(screen_x / 8) * (rd.today + 1) - 5,
								ztheight[rd.today]);
						firtpop = false;
					}
				}
			});

		}

		// Each point opens the type-1 popup for its own index at x = (screen_x / 8) * (index + 1)
		// - 5, then highlights that point.
		imageGroup2[0].setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				initPop(0, 1);
				popGroup[0].showAtLocation(bkll, Gravity.LEFT | Gravity.CENTER_HORIZONTAL, (screen_x / 8)
						* (0 + 1) - 5, ztheight[0]);
				light(0);
			}
		});
		imageGroup2[1].setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				initPop(1, 1);
				popGroup[1].showAtLocation(bkll, Gravity.LEFT | Gravity.CENTER_HORIZONTAL, (screen_x / 8)
						* (1 + 1) - 5, ztheight[1]);
				light(1);
			}
		});
		imageGroup2[2].setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				initPop(2, 1);
				popGroup[2].showAtLocation(bkll, Gravity.LEFT | Gravity.CENTER_HORIZONTAL, (screen_x / 8)
						* (2 + 1) - 5, ztheight[2]);
				light(2);
			}
		});
		imageGroup2[3].setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				initPop(3, 1);
				popGroup[3].showAtLocation(bkll, Gravity.LEFT | Gravity.CENTER_HORIZONTAL, (screen_x / 8)
						* (3 + 1) - 5, ztheight[3]);
				light(3);
			}
		});
		imageGroup2[4].setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				initPop(4, 1);
				popGroup[4].showAtLocation(bkll, Gravity.LEFT | Gravity.CENTER_HORIZONTAL, (screen_x / 8)
						* (4 + 1) - 5, ztheight[4]);
				light(4);
			}
		});
		imageGroup2[5].setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				initPop(5, 1);
				popGroup[5].showAtLocation(bkll, Gravity.LEFT | Gravity.CENTER_HORIZONTAL, (screen_x / 8)
						* (5 + 1) - 5, ztheight[5]);
				light(5);
			}
		});
		imageGroup2[6].setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				initPop(6, 1);
				popGroup[6].showAtLocation(bkll, Gravity.LEFT | Gravity.CENTER_HORIZONTAL, (screen_x / 8)
						* (6 + 1) - 5, ztheight[6]);
				light(6);
			}
		});
		
	}

	/**
	 * Creates a fresh focusable, outside-touchable popup for point count and stores it in
	 * popGroup[count]; the caller shows it. type selects the text: 1 uses ztgroup, 2 uses aq1group
	 * or aq2group by loveState, 3 uses gz1group or gz2group by workState, 4 uses cygroup, and any
	 * other value sets no text.
	 */
	public void initPop(int count, int type) {
		String[] realweek = getResources().getStringArray(R.array.week);
		View view = getLayoutInflater().inflate(R.layout.popwindow, null);
		PopupWindow oldPop = popGroup[count];
		popGroup[count] = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		popGroup[count].setOutsideTouchable(true);
		TextView wintext = view.findViewById(R.id.wintext);
		// Text is set only when rd.ztgroup has an entry for this index, whatever the type.
		// Otherwise, a popup still showing from an earlier call for the same index is closed, and
		// the new popup carries no text.
		if(rd.ztgroup[count]!=null){
		switch (type) {
		case 1:
			// Each text starts with a fixed prefix, the weekday name from R.array.week at this
			// index and a label resource, followed by the group's text on a new line.
			wintext.setText("星期"+realweek[count] + "的"+ getString(R.string.text_zhengti) + "\n" + rd.ztgroup[count]);
			break;
		case 2:
			if (!loveState) {
				wintext.setText("星期"+realweek[count] +"的"
								+ getString(R.string.text_aiqing)+ "\n" + rd.aq1group[count]);
			} else {
				wintext.setText("星期"+realweek[count] + "的"
								+ getString(R.string.text_aiqing)+ "\n" + rd.aq2group[count]);
			}
			break;
		case 3:
			if (!workState) {
				wintext.setText("星期"+realweek[count] + "的"
								+ getString(R.string.text_gongzuo)+ "\n" + rd.gz1group[count]);
			} else {
				wintext.setText("星期"+realweek[count] + "的"
								+ getString(R.string.text_gongzuo)+ "\n" + rd.gz2group[count]);
			}
			break;
		case 4:
			wintext.setText("星期"+realweek[count] + "的"+ getString(R.string.text_caiyun)+ "\n" + rd.cygroup[count]);
			break;

		default:
			break;
		}
		}else if(oldPop != null && oldPop.isShowing()){
			oldPop.dismiss();
		}

		// A fully transparent background, so only the inflated layout is visible.
		ColorDrawable dw = new ColorDrawable(0x00000000);
		popGroup[count].setBackgroundDrawable(dw);
		popGroup[count].update();
		popGroup[count].setFocusable(true);
	}

	/**
	 * Redraws the chart for type 1 to 4 without rebuilding the column views: it adds a new set of
	 * seven markers, reslices a new bitmap into the existing columns and rebinds the point
	 * listeners to that type. Unlike UpdateBKView, it opens today's popup right away instead of
	 * after the animation.
	 */
	public void changeView(int type){
		// Hides the previous markers; they stay in bkll, since only the array is replaced below.
		if (bkll != null) {
			for (int i = 0; i < 7; i++) {
				imageGroup2[i].setVisibility(View.GONE);
			}
		}
		imageGroup2 = new ImageView[7];
		BrokenlineView bklView = new BrokenlineView(this, attr);
		bitmap = bklView.getBitmap();
		// Shorter animation for every redraw after the first.
		duration = 500;
		switch (type) {
		case 1:
			
			
			for (int i = 0; i < 7; i++) {
				// Type 1 keeps its heights only in ztheight, which its click listeners read.
				ztheight[i] = bklView.getZtheight()[i];
				LinearLayout layout1 = new LinearLayout(this);
				ImageView image1 = new ImageView(this);
				image1.setImageResource(R.drawable.point);
				layout1.setPadding(
						((screen_x / 8) * (i + 1)) - 10, ztheight[i]-5, 0, 0);
				LayoutParams param = new FrameLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				layout1.addView(image1, param);
				bkll.addView(layout1, i, param);
				imageGroup2[i] = image1;
				imageGroup2[i].setVisibility(View.GONE);
			}
			initPop(rd.today, 1);
			popGroup[rd.today].showAtLocation(bkll, Gravity.LEFT
					| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
					* (rd.today + 1) - 5, ztheight[rd.today]);
			break;

		case 2:
			for (int i = 0; i < 7; i++) {
				// ztheight always holds the heights of the chart on screen and places today's
				// popup below; aqheight keeps a copy for this type's click listeners.
				ztheight[i] = bklView.getAqheight()[i];
				aqheight[i] = ztheight[i];
				LinearLayout layout1 = new LinearLayout(this);
				ImageView image1 = new ImageView(this);
				image1.setImageResource(R.drawable.point);
				layout1.setPadding(
						((screen_x / 8) * (i + 1)) - 10, ztheight[i]-5, 0, 0);
				LayoutParams param = new FrameLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				layout1.addView(image1, param);
				bkll.addView(layout1, i, param);
				imageGroup2[i] = image1;
				imageGroup2[i].setVisibility(View.GONE);
			}
			initPop(rd.today, 2);
			popGroup[rd.today].showAtLocation(bkll, Gravity.LEFT
					| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
					* (rd.today + 1) - 5, ztheight[rd.today]);
			
			break;

		case 3:
			
			for (int i = 0; i < 7; i++) {
				ztheight[i] = bklView.getGzheight()[i];
				gzheight[i] = ztheight[i];
				LinearLayout layout1 = new LinearLayout(this);
				ImageView image1 = new ImageView(this);
				image1.setImageResource(R.drawable.point);
				layout1.setPadding(
						((screen_x / 8) * (i + 1)) - 10, ztheight[i]-5, 0, 0);
				LayoutParams param = new FrameLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				layout1.addView(image1, param);
				bkll.addView(layout1, i, param);
				imageGroup2[i] = image1;
				imageGroup2[i].setVisibility(View.GONE);
			}
			initPop(rd.today, 3);
			popGroup[rd.today].showAtLocation(bkll, Gravity.LEFT
					| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
					* (rd.today + 1) - 5, ztheight[rd.today]);
			break;

		case 4:

			for (int i = 0; i < 7; i++) {
				ztheight[i] = bklView.getCyheight()[i];
				cyheight[i] = ztheight[i];
				LinearLayout layout1 = new LinearLayout(this);
				ImageView image1 = new ImageView(this);
				image1.setImageResource(R.drawable.point);
				layout1.setPadding(
						((screen_x / 8) * (i + 1)) - 10, ztheight[i]-5, 0, 0);
				LayoutParams param = new FrameLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				layout1.addView(image1, param);
				bkll.addView(layout1, i, param);
				imageGroup2[i] = image1;
				imageGroup2[i].setVisibility(View.GONE);
			}
			initPop(rd.today, 4);
			popGroup[rd.today].showAtLocation(bkll, Gravity.LEFT
					| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
					* (rd.today + 1) - 5, ztheight[rd.today]);
			break;

		default:
			break;
		}
		
		// Same slicing and staggered animation as UpdateBKView, using the new bitmap and the 500
		// ms duration.
		for (int i = 0; i <= 7; i++) {
			if (i < 7) {
				imageGroup[i].setImageBitmap(Bitmap.createBitmap(bitmap,
						(screen_x / 8) * i, 0, (screen_x / 8), bitmap.getHeight()));
			} else {
				imageGroup[i].setImageBitmap(Bitmap.createBitmap(bitmap,
						(screen_x / 8) * i, 0, (screen_x / 8) - 20, bitmap.getHeight()));
			}

			Animation translate = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
					0f, Animation.RELATIVE_TO_SELF, 1.0f,
					Animation.RELATIVE_TO_SELF, 0f);
			translate.setFillAfter(false);
			Animation alpha = new AlphaAnimation(0f, 1.0f);
			alpha.setFillAfter(false);
			translate.setDuration(duration);
			alpha.setDuration(duration);
			AnimationSet as = new AnimationSet(false);
			as.addAnimation(alpha);
			as.addAnimation(translate);
			as.setStartOffset(i * 50);
			if (i>0) {
				imageGroup[i].startAnimation(as);
			}
			as.setAnimationListener(new AnimationListener() {
				public void onAnimationStart(Animation arg0) {

				}

				public void onAnimationRepeat(Animation arg0) {

				}

				// Shows the new markers only; no popup opens here, since today's popup was already
				// shown in the switch above.
				public void onAnimationEnd(Animation arg0) {
					for (int k = 0; k < imageGroup2.length; k++) {
						imageGroup2[k].setVisibility(View.VISIBLE);
					}

				}
			});

		}

		// Rebinds each new marker to this type's popup text, placing the popup at the height
		// stored for this type.
		switch (type) {
		case 1:
			imageGroup2[0].setOnClickListener(new OnClickListener() {

				public void onClick(View arg0) {
					initPop(0, 1);
					popGroup[0].showAtLocation(bkll, Gravity.LEFT
							| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
							* (0 + 1) - 5, ztheight[0]);
					light(0);
				}
			});
			imageGroup2[1].setOnClickListener(new OnClickListener() {

				public void onClick(View arg0) {
					initPop(1, 1);
					popGroup[1].showAtLocation(bkll, Gravity.LEFT
							| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
							* (1 + 1) - 5, ztheight[1]);
					light(1);
				}
			});
			imageGroup2[2].setOnClickListener(new OnClickListener() {

				public void onClick(View arg0) {
					initPop(2, 1);
					popGroup[2].showAtLocation(bkll, Gravity.LEFT
							| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
							* (2 + 1) - 5, ztheight[2]);
					light(2);
				}
			});
			imageGroup2[3].setOnClickListener(new OnClickListener() {

				public void onClick(View arg0) {
					initPop(3, 1);
					popGroup[3].showAtLocation(bkll, Gravity.LEFT
							| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
							* (3 + 1) - 5, ztheight[3]);
					light(3);
				}
			});
			imageGroup2[4].setOnClickListener(new OnClickListener() {

				public void onClick(View arg0) {
					initPop(4, 1);
					popGroup[4].showAtLocation(bkll, Gravity.LEFT
							| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
							* (4 + 1) - 5, ztheight[4]);
					light(4);
				}
			});
			imageGroup2[5].setOnClickListener(new OnClickListener() {

				public void onClick(View arg0) {
					initPop(5, 1);
					popGroup[5].showAtLocation(bkll, Gravity.LEFT
							| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
							* (5 + 1) - 5, ztheight[5]);
					light(5);
				}
			});
			imageGroup2[6].setOnClickListener(new OnClickListener() {

				public void onClick(View arg0) {
					initPop(6, 1);
					popGroup[6].showAtLocation(bkll, Gravity.LEFT
							| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
							* (6 + 1) - 5, ztheight[6]);
					light(6);
				}
			});
			break;
		case 2:
			imageGroup2[0].setOnClickListener(new OnClickListener() {

				public void onClick(View arg0) {
					initPop(0, 2);
					popGroup[0].showAtLocation(bkll, Gravity.LEFT
							| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
							* (0 + 1) - 5, aqheight[0]);
					light(0);
				}
			});
			imageGroup2[1].setOnClickListener(new OnClickListener() {

				public void onClick(View arg0) {
					initPop(1, 2);
					popGroup[1].showAtLocation(bkll, Gravity.LEFT
							| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
							* (1 + 1) - 5, aqheight[1]);
					light(1);
				}
			});
			imageGroup2[2].setOnClickListener(new OnClickListener() {

				public void onClick(View arg0) {
					initPop(2, 2);
					popGroup[2].showAtLocation(bkll, Gravity.LEFT
							| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
							* (2 + 1) - 5, aqheight[2]);
					light(2);
				}
			});
			imageGroup2[3].setOnClickListener(new OnClickListener() {

				public void onClick(View arg0) {
					initPop(3, 2);
					popGroup[3].showAtLocation(bkll, Gravity.LEFT
							| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
							* (3 + 1) - 5, aqheight[3]);
					light(3);
				}
			});
			imageGroup2[4].setOnClickListener(new OnClickListener() {

				public void onClick(View arg0) {
					initPop(4, 2);
					popGroup[4].showAtLocation(bkll, Gravity.LEFT
							| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
							* (4 + 1) - 5, aqheight[4]);
					light(4);
				}
			});
			imageGroup2[5].setOnClickListener(new OnClickListener() {

				public void onClick(View arg0) {
					initPop(5, 2);
					popGroup[5].showAtLocation(bkll, Gravity.LEFT
							| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
							* (5 + 1) - 5, aqheight[5]);
					light(5);
				}
			});
			imageGroup2[6].setOnClickListener(new OnClickListener() {

				public void onClick(View arg0) {
					initPop(6, 2);
					popGroup[6].showAtLocation(bkll, Gravity.LEFT
							| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
							* (6 + 1) - 5, aqheight[6]);
					light(6);
				}
			});
			break;
		case 3:
			imageGroup2[0].setOnClickListener(new OnClickListener() {

				public void onClick(View arg0) {
					initPop(0, 3);
					popGroup[0].showAtLocation(bkll, Gravity.LEFT
							| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
							* (0 + 1) - 5, gzheight[0]);
					light(0);
				}
			});
			imageGroup2[1].setOnClickListener(new OnClickListener() {

				public void onClick(View arg0) {
					initPop(1, 3);
					popGroup[1].showAtLocation(bkll, Gravity.LEFT
							| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
							* (1 + 1) - 5, gzheight[1]);
					light(1);
				}
			});
			imageGroup2[2].setOnClickListener(new OnClickListener() {

				public void onClick(View arg0) {
					initPop(2, 3);
					popGroup[2].showAtLocation(bkll, Gravity.LEFT
							| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
							* (2 + 1) - 5, gzheight[2]);
					light(2);
				}
			});
			imageGroup2[3].setOnClickListener(new OnClickListener() {

				public void onClick(View arg0) {
					initPop(3, 3);
					popGroup[3].showAtLocation(bkll, Gravity.LEFT
							| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
							* (3 + 1) - 5, gzheight[3]);
					light(3);
				}
			});
			imageGroup2[4].setOnClickListener(new OnClickListener() {

				public void onClick(View arg0) {
					initPop(4, 3);
					popGroup[4].showAtLocation(bkll, Gravity.LEFT
							| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
							* (4 + 1) - 5, gzheight[4]);
					light(4);
				}
			});
			imageGroup2[5].setOnClickListener(new OnClickListener() {

				public void onClick(View arg0) {
					initPop(5, 3);
					popGroup[5].showAtLocation(bkll, Gravity.LEFT
							| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
							* (5 + 1) - 5, gzheight[5]);
					light(5);
				}
			});
			imageGroup2[6].setOnClickListener(new OnClickListener() {

				public void onClick(View arg0) {
					initPop(6, 3);
					popGroup[6].showAtLocation(bkll, Gravity.LEFT
							| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
							* (6 + 1) - 5, gzheight[6]);
					light(6);
				}
			});
			break;
		case 4:
			imageGroup2[0].setOnClickListener(new OnClickListener() {

				public void onClick(View arg0) {
					initPop(0, 4);
					popGroup[0].showAtLocation(bkll, Gravity.LEFT
							| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
							* (0 + 1) - 5, cyheight[0]);
					light(0);
				}
			});
			imageGroup2[1].setOnClickListener(new OnClickListener() {

				public void onClick(View arg0) {
					initPop(1, 4);
					popGroup[1].showAtLocation(bkll, Gravity.LEFT
							| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
							* (1 + 1) - 5, cyheight[1]);
					light(1);
				}
			});
			imageGroup2[2].setOnClickListener(new OnClickListener() {

				public void onClick(View arg0) {
					initPop(2, 4);
					popGroup[2].showAtLocation(bkll, Gravity.LEFT
							| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
							* (2 + 1) - 5, cyheight[2]);
					light(2);
				}
			});
			imageGroup2[3].setOnClickListener(new OnClickListener() {

				public void onClick(View arg0) {
					initPop(3, 4);
					popGroup[3].showAtLocation(bkll, Gravity.LEFT
							| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
							* (3 + 1) - 5, cyheight[3]);
					light(3);
				}
			});
			imageGroup2[4].setOnClickListener(new OnClickListener() {

				public void onClick(View arg0) {
					initPop(4, 4);
					popGroup[4].showAtLocation(bkll, Gravity.LEFT
							| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
							* (4 + 1) - 5, cyheight[4]);
					light(4);
				}
			});
			imageGroup2[5].setOnClickListener(new OnClickListener() {

				public void onClick(View arg0) {
					initPop(5, 4);
					popGroup[5].showAtLocation(bkll, Gravity.LEFT
							| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
							* (5 + 1) - 5, cyheight[5]);
					light(5);
				}
			});
			imageGroup2[6].setOnClickListener(new OnClickListener() {

				public void onClick(View arg0) {
					initPop(6, 4);
					popGroup[6].showAtLocation(bkll, Gravity.LEFT
							| Gravity.CENTER_HORIZONTAL, (screen_x / 8)
							* (6 + 1) - 5, cyheight[6]);
					light(6);
				}
			});
			break;

		}
		
	}

	/**
	 * Back is handed to the parent activity, so this activity must be started embedded in another
	 * one; getParent() returns null otherwise. All other keys keep the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return getParent().onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);

	}

	/**
	 * Gives the marker at index the point2 image and every other marker in the current imageGroup2
	 * the point image, so at most one point is highlighted.
	 */
	private void light(int index) {
		for (int i = 0; i < imageGroup2.length; i++) {
			if (index == i) {
				imageGroup2[i].setImageResource(R.drawable.point2);
			} else {
				imageGroup2[i].setImageResource(R.drawable.point);
			}
		}
	}

}
