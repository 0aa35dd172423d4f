/*
 * Fetches article titles and links for one category, caches the JSON in preferences and shows it
 * in popups over an Activity. invoke stores the context and category in static fields and starts
 * PopupThread, which sleeps 500 ms and then posts to popupHandler. The handler reuses cached JSON
 * that is under an hour old, and otherwise runs MyAsyn to fetch it in the background. parseResult
 * fills the static info_titles and info_urls arrays, which showContent, aboutLinear and goToMyWeb
 * read and which Info_list also reads and overwrites. The context must be an Activity, since it is
 * cast to one.
 */
package oms.mmc.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Random;

import oms.mmc.fortunetelling.MyWebView;
import oms.mmc.fortunetelling.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Info_PopupUtil {

	/**
	 * @param mContext
	 *            上下文
	 * @param type
	 *            类型
	 * @param source
	 *            来源
	 */
	public void invoke(Context mContext, int type, int source) {
		this.mContext = mContext;
		Info_PopupUtil.category = type;
		Info_PopupUtil.source = source;

		// share_info is assigned only below, after the thread starts; the handler reads it once
		// the thread's 500 ms sleep has passed.
		thread = new PopupThread();
		thread.start();
		// Called for its side effect of storing the screen height in screenHeight, which the
		// popups use for placement; the returned width is discarded.
		getMyWidth(mContext);
		// Swaps the softid placeholder in the request URL for the category key, e.g. type 1 gives
		// softid=getarticle_qg; type must be 0 to 6 or info_type throws.
		base_info_url = base_info_url.replaceAll("getarticle_jm", info_type[type]);

		share_info = mContext.getSharedPreferences("info_news", Context.MODE_PRIVATE);
		isCmwap = mContext.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getBoolean("isCmwap", false);
	}

	private byte[] decode_str;
	SharedPreferences share_info;
	String base_info_url = "http://data.example/wallpaper/admin_zx/wallpaper/newwap/data.php?softid=getarticle_jm&channel=lingjimiaosuan";
	private boolean isBackup = false;
	private String postUrl = null;
	private boolean isCmwap;

	/**
	 * 获取资讯接口中的信息
	 */
	 class MyAsyn extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... params) {
			String result = process();
			return result;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// A null or empty download counts as a failed fetch, so the cached JSON for this
			// category is parsed instead, and the timestamp is left alone so the next run tries
			// the network again.
			boolean fetched = result != null && !result.equals("");
			if (!fetched) {
				result = share_info.getString(String.valueOf(category), null);
			}
			try {
				if (result != null && !result.equals("")) {
					parseResult(result);
					if (fetched) {
						// Stamped only after a fresh fetch parsed without a JSONException, so a
						// malformed response does not renew the one-hour cache window.
						share_info.edit().putLong("time" + category, System.currentTimeMillis()).commit();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	String process() {
		HttpGetConnection http = new HttpGetConnection();
		postUrl = base_info_url;
		Print.log(3, "资讯URL:", postUrl);
		String result_comment = null;

		if (isCmwap) {
			result_comment = http.conByCnwap(postUrl);
		} else {
			result_comment = http.getContentFromURL(postUrl);
		}
		if (result_comment == null || "".equals(result_comment)) {
			isBackup = !isBackup;
		}
		return result_comment;
	}

	/**
	 * Expects a JSON array of objects, each with "title" and "url". Each title gets a leading "*".
	 * On success the raw JSON is cached under the category key.
	 */
	void parseResult(String result) throws JSONException {

		JSONArray jsonBig = new JSONArray(result);
		int a = jsonBig.length();

		// The arrays are replaced before the loop, so a JSONException partway through leaves the
		// remaining slots null and skips the cache write below.
		info_urls = new String[a];
		info_titles = new String[a];
		// The language string resource must parse as an integer; value 2 sends each starred title
		// through FontConversion.simpleToCompl.
		final int language = Integer.parseInt(mContext.getString(R.string.language));
		for (int i = 0; i < a; i++) {
			JSONObject json = jsonBig.getJSONObject(i);
			info_titles[i] = "*" + json.getString("title");
			if (language == 2) {
				info_titles[i] = FontConversion.simpleToCompl(info_titles[i]);
			}
			info_urls[i] = json.getString("url");
		}

		share_info.edit().putString(String.valueOf(category), result).commit();

	}

	static PopupWindow infoPopup;
	static Context mContext;
	static View viewHandler;
	static int screenHeight;
	static PopupThread thread;
	static PopupWindow btnPopup;
	static int sleepingTime = 500;
	public static String[] info_titles;
	public static String[] info_urls;
	static final String[] info_type = { "getarticle_jk", "getarticle_qg", "getarticle_cs", "getarticle_ml",
			"getarticle_tl", "getarticle_jm", "getarticle_xz" };

	static TextView[] texts = new TextView[5];
	static int[] text_ids = { R.id.info_text1, R.id.info_text2, R.id.info_text3, R.id.info_text4, R.id.info_text5 };
	static int popupHandlerWidth = 100;
	static int popupHandlerHeight = 85;
	static int popupContentWidth = 450;
	static int popupContentHeight = 350;
	static int source;

	/**
	 * Static, so all instances share one category; the keys String.valueOf(category) and
	 * "time"+category, e.g. "3" and "time3", select that category's cached JSON and its fetch
	 * time.
	 */
	static int category = 0;
	Handler popupHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == sleepingTime) {
				String result = null;
				long time = System.currentTimeMillis();

				long lastTime = share_info.getLong("time" + category, 0);
				// Example: lastTime 0 (never fetched) makes the difference larger than 3600000 ms,
				// so MyAsyn fetches; a fetch stamped 30 minutes ago reuses the cache with no
				// network call.
				if (time - lastTime < 3600000) {// 缓存一小时
					result = share_info.getString(String.valueOf(category), null);
					Print.log(3, "资讯的缓存：", result);
				} else {
					new MyAsyn().execute();
				}
				try {
					if (result != null && !result.equals("")) {
						parseResult(result);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return false;
		}
	});

	/**
	 * Shows the small handler button at the left edge with its top at half the screen height;
	 * clicking it opens showContent and hides the button's view. It needs screenHeight from invoke
	 * first, and a BadTokenException from an unusable window is only logged.
	 */
	static void showHandler(final Context mContext, int index) {
		try {
			viewHandler = LayoutInflater.from(mContext).inflate(R.layout.info_handler, null);
			Button home = viewHandler.findViewById(R.id.btnHome);

			btnPopup = new PopupWindow(viewHandler, popupHandlerWidth, popupHandlerHeight);
			home.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					showContent(mContext);
					viewHandler.setVisibility(View.GONE);
				}
			});

			btnPopup.setAnimationStyle(R.style.noEffect);
			btnPopup.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.TOP | Gravity.LEFT, 0, screenHeight / 2);
			btnPopup.update();
		} catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		}
	}

	static void showContent(Context mContext) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.info_popup, null, false);
		for (int i = 0; i < 5; i++) {
			texts[i] = (TextView) view.findViewById(text_ids[i]);
		}
		aboutLinear(view, mContext);
		Button close_btn = view.findViewById(R.id.info_close);
		// The close button and the home button both dismiss the content popup and show the handler
		// button again.
		close_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				infoPopup.dismiss();
				viewHandler.setVisibility(View.VISIBLE);
			}
		});

		Button button = view.findViewById(R.id.btnHome);
		TextView title = view.findViewById(R.id.info_title);
		title.setText(R.string.relative_article);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				infoPopup.dismiss();
				viewHandler.setVisibility(View.VISIBLE);
			}
		});

		infoPopup = new PopupWindow(view, 600, 400);
		infoPopup.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.TOP | Gravity.LEFT, 0, 0);
		infoPopup.setAnimationStyle(R.style.AnimationPreview);
		// Resizes to 450 by 350 and moves the top to screenHeight/2 - (350-85)/2 = screenHeight/2
		// - 132, e.g. 268 on an 800-pixel screen, so the content's centre (268+175=443) sits level
		// with the handler button's centre (400+42).
		infoPopup.update(0,screenHeight / 2 - (popupContentHeight - popupHandlerHeight) / 2, popupContentWidth, popupContentHeight);
	}

	static void aboutLinear(View view, final Context context) {
		// A null title array counts as length 0, so indexs is empty and every setText below throws
		// ArrayIndexOutOfBoundsException, hiding all five views; with three titles only the last
		// two are hidden.
		final int[] indexs = get5RandomIndex(info_titles == null ? 0 : info_titles.length);
		for (int i = 0; i < 5; i++) {
			try {
				texts[i].setText(info_titles[indexs[i]]);
			} catch (ArrayIndexOutOfBoundsException e) {
				texts[i].setVisibility(View.GONE);
			}
		}

		try {
			texts[0].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goToMyWeb(context, indexs[0]);
				}

			});
		} catch (ArrayIndexOutOfBoundsException e) {
		}
		try {
			texts[1].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goToMyWeb(context, indexs[1]);
				}

			});
		} catch (ArrayIndexOutOfBoundsException e) {
		}
		try {
			texts[2].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goToMyWeb(context, indexs[2]);
				}

			});
		} catch (ArrayIndexOutOfBoundsException e) {
		}
		try {
			texts[3].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goToMyWeb(context, indexs[3]);
				}
			});
		} catch (ArrayIndexOutOfBoundsException e) {
		}
		try {
			texts[4].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goToMyWeb(context, indexs[4]);
				}
			});
		} catch (ArrayIndexOutOfBoundsException e) {
		}
	}

	/**
	 * Returns min(length, 5) distinct indices in ascending order by building 0..length-1 and
	 * deleting length-5 random positions. Example: length 7 deletes positions 2 then 4, giving
	 * {0,1,3,4,6}; zero yields an empty array.
	 */
	static int[] get5RandomIndex(int lengthOfArray) {
		StringBuffer sb = new StringBuffer();
		int[] a = new int[lengthOfArray]; // 第一个数组
		for (int i = 0; i < lengthOfArray; i++) {
			a[i] = i;
			// 生成一个递增数组
			if (i >= lengthOfArray - 1) {
				sb.append(i);
				break;
			}
			sb.append(i + "#");
		}
		sb.toString();
		Random random = new Random();

		// 随机删除元素，直到只剩五个
		for (int i = 0; i < lengthOfArray - 5; i++) {
			int in = Math.abs(random.nextInt()) % (lengthOfArray - i);
			a = deleteGet(a, in);

		}
		return a;
	}

	/**
	 * 返回与原始数组相比长度要减小一的数组
	 * 
	 * @param a
	 *            原始数组
	 * @param delete_indx
	 *            下标
	 * @return 新数组
	 */
	static int[] deleteGet(int a[], int delete_indx) {
		// Example: a {0,1,2,3} with delete_indx 1 gives {0,2,3}; entries after the deleted slot
		// shift left by one.
		int[] b = new int[a.length - 1];
		for (int j = 0; j < a.length - 1; j++) {
			if (j >= delete_indx) {
				b[j] = a[j + 1];
			} else {
				b[j] = a[j];
			}
		}
		return b;
	}

	static void goToMyWeb(Context context, int i) {
		if (info_urls[i] != null && !info_urls[i].equals("")) {
			Intent intent2 = new Intent(context, MyWebView.class);
			intent2.putExtra("zuixin_info", info_urls[i]);
			context.startActivity(intent2);
		}
	}

	int getMyWidth(Context context) {
		DisplayMetrics metric = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels; // 屏幕宽度（像素）
		screenHeight = metric.heightPixels; // 屏幕高度（像素）

		return width;
	}

	class PopupThread extends Thread {
		public PopupThread() {
		}

		@Override
		public void run() {
			// Prepares a Looper for this worker thread, then sleeps before posting; popupHandler
			// handles the message on the thread that created the Info_PopupUtil instance, since
			// the Handler was built there.
			Looper.prepare();

			try {
				Thread.sleep(sleepingTime);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			popupHandler.sendEmptyMessage(sleepingTime);
		}
	}
}
