/*
 * Shows a pull-to-refresh list of forum shares, with paging and cached entries. One second after
 * onCreate, LooperThread signals handler, and getCache rebuilds the rows from the "forum.share"
 * preferences. If there are too few cached entries, getCache calls loadData instead, which encodes
 * an "index#state" request and runs downCharacter off the main thread. downCharacter tries the
 * primary server, then the backup, and hands the response to analyzeData. analyzeData prepends
 * newer items on refresh (scrollState 1) or appends older ones otherwise. contentSlist,
 * booleanList and imgViewlist are parallel lists by position, and every insert or remove must keep
 * them aligned, because the adapter and downImageTask index all three the same way.
 */
package oms.mmc.fortunetelling;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import oms.mmc.util.EnterUtil;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.Print;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForumShareActivity extends Activity {
	ShareListView forumShareList;
	EnterUtil eu;
	ForumShareAdapter shareAdapter;
	/**
	 * Set while a delete dialog is open, so a second long press cannot open another; both dialog
	 * buttons reset it.
	 */
	boolean isDelete = false;
	SharedPreferences myShared;
	SharedPreferences.Editor mySharedit;
	int lengthOfWebData;
	/**
	 * Last index requested with scroll state -1; loadData drops a repeat request for the same
	 * index so the last row does not refetch the same page each time it is redrawn.
	 */
	int relativeIndex = 2008;
	/**
	 * biggestIndex is the largest oid seen and is sent on pull-to-refresh; smallIndex is sent when
	 * the last row is displayed to fetch older items.
	 */
	int biggestIndex = 0, smallIndex = 880000000;// smallIndex初始为一个较大的数，以便首次加载后能取到更小的索引
	/**
	 * One entry per data row; booleanList and imgViewlist hold that row's avatar-started flag and
	 * bitmap at the same index.
	 */
	List<CommonShareInfo> contentSlist = new ArrayList<CommonShareInfo>();
	List<JSONObject> UrlData = new ArrayList<JSONObject>();
	static Bitmap bitmap;
	/**
	 * Values of the JSON "isWeibo" field: "0" labels a row with its userId, "1" or "2" with its
	 * "name", anything else keeps the default label.
	 */
	static final String dramevexUser = "0";
	static final String weiboUser = "1";
	static final String QQUser = "2";
	Bitmap morenMap;
	ProgressBar bar;
	TextView showTip;
	TextView tv_error;// 网络错误提示
	static URL url;
	Bitmap bmp;
	Context context;
	/**
	 * 网络错误时显示的重新加载按钮
	 */
	Button bt_reSubmit;

	/**
	 * 备用网站，根据条件判断采用主用还是备用服务器
	 */
	private URLManage urlManage;
	private URLManage_2 urlManage_2;
	/**
	 * Read once in onCreate from the "UserInfo" preferences; picks conByCnwap over
	 * getContentFromURL in downCharacter.
	 */
	private boolean isCmwap;

	private static final String TAG = "ForumShareActivity";

	String uri = "http://www.demouser.example/";
	/**
	 * Flipped by every failed request, so it persists between tasks and decides which URL manager
	 * the next request starts with.
	 */
	private boolean isBackup = false;
	private String HTTP_URL = "";
	private String postUrl = null;
	private String result_comment = null;
	private String show_comment = "";
	/**
	 * 1 for pull-to-refresh, 0 for a first load, -1 for loading older items; analyzeData branches
	 * on this shared value, so it must be set before the response arrives.
	 */
	private int scrollState = 0;
	private byte[] decode_str;

	/* 各项头像是否已开始下载，以及各项头像 */
	public List<Boolean> booleanList = new ArrayList<Boolean>();
	public List<Bitmap> imgViewlist = new ArrayList<Bitmap>();

	/**
	 * Time of the last analyzeData call; the refresh listener compares against it to throttle
	 * refreshes.
	 */
	long loadingTime;

	// 延时后读取缓存
	Handler handler = new Handler() {
		// The Handler is created with the activity on the main thread, so getCache runs there even
		// though LooperThread sends the message.
		public void handleMessage(Message msg) {
			getCache();
		}
	};

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.forum_share_main);
		MobclickAgent.setCatchUncaughtExceptions(true);

		context = this;

		myShared = getSharedPreferences("forum.share", MODE_PRIVATE);

		mySharedit = myShared.edit();

		shareAdapter = new ForumShareAdapter();

		morenMap = BitmapFactory.decodeResource(getResources(),
				R.drawable.sns_boy);

		forumShareList = findViewById(R.id.forumShare_list);

		tv_error = findViewById(R.id.tv_error);
		bt_reSubmit = findViewById(R.id.resubmit);

		/**
		 * “备用网站” 添加备用网站的url
		 */
		urlManage = new URLManage(this);
		urlManage_2 = new URLManage_2(this);

		/**
		 * 网络配置
		 */
		SharedPreferences infosp = this.getSharedPreferences("UserInfo",
				MODE_PRIVATE);
		isCmwap = infosp.getBoolean("isCmwap", false);

		bar = findViewById(R.id.probar);
		showTip = findViewById(R.id.onLoading);
		forumShareList.setAdapter(shareAdapter);

		// Delays the first cache read by one second; the list adapter is already set, so getCache
		// can fill contentSlist and notify.
		LooperThread mClockThread = new LooperThread();
		mClockThread.start();

		forumShareList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent it = new Intent();

				// List positions are one ahead of contentSlist indices, so position 1 maps to row
				// 0.
				int i = position - 1;
				it.putExtra("userPhoto", contentSlist.get(i).getPhotoUrls());
				it.putExtra("userName", contentSlist.get(i).getUserNames());
				it.putExtra("userId", contentSlist.get(i).getUserId());
				it.putExtra("content", contentSlist.get(i).getSourceContents());
				it.putExtra("place", contentSlist.get(i).getSourcePlaceS());
				it.putExtra("time", contentSlist.get(i).getTimeS());
				it.putExtra("commentCount", contentSlist.get(i)
						.getCommentCount());
				it.putExtra("packageName", contentSlist.get(i)
						.getPackageNames());
				it.putExtra("sex", contentSlist.get(i).getSexS());
				it.putExtra("messageId", contentSlist.get(i).getOid());
				it.putExtra("intentSource", 0);
				
				// The avatar list may still be shorter than contentSlist, because getView fills it
				// lazily; then no bitmap is passed.
				if (imgViewlist.size() > i) {
					it.putExtra("photoBitmap", imgViewlist.get(i));
				}

				it.setClass(ForumShareActivity.this, ShareSingle.class);
				startActivity(it);
			}

		});

		/**
		 * 长按删除自己发布的分享
		 */
		forumShareList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					final int position, long id) {
				// The dialog is built on getParent(), so the activity must be hosted inside a
				// parent activity.
				eu = EnterUtil.getIntance(getParent());
				try {
					String userID = contentSlist.get(position - 1).getUserId();
					// 同时验证用户名
					String userName = contentSlist.get(position - 1)
							.getUserNames();
					String time = contentSlist.get(position - 1).getTimeS();
					Print.log(3, "UserId()", userID);
					// Only rows whose id and name both match the current user can be deleted;
					// other long presses are consumed silently.
					if (eu.isMyself(userID, userName) && (!isDelete)) {
						isDelete = true;
						final StringBuffer sb = new StringBuffer();
						String string = context
								.getString(R.string.deleteTips_share);
						// The resource string is split on "#" and the row time is inserted between
						// the two parts, e.g. "A#B" with time "3月5日 9:07" gives "A3月5日 9:07B".
						sb.append(string.split("#")[0]).append(time)
								.append(string.split("#")[1]);

						AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
						builder.setMessage(sb.toString());
						builder.setTitle("提示");
						Print.log(3, "ForumShareActivity",
								"dialog is true");
						builder.setPositiveButton(R.string.text_ok,
								new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog,
											int which) {
										// On success the same index is removed from all three
										// parallel lists before notifying, keeping them aligned.
										boolean sucess = eu.deleteMessage(
												95,
												contentSlist.get(position - 1)
														.getOid());
										if (sucess) {

											imgViewlist.remove(position - 1);
											booleanList.remove(position - 1);
											contentSlist.remove(position - 1);
											shareAdapter.notifyDataSetChanged();
											eu.showToast(getString(R.string.deleteok));
										} else {
											eu.showToast(getString(R.string.deletefaile));
										}
										isDelete = false;
									}
								});

						builder.setNegativeButton(R.string.text_cancel,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
										isDelete = false;
									}
								});

						builder.create().show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Returning true consumes the long press so the normal click does not also fire.
				return true;
			}

		});

		// 下拉刷新操作
		forumShareList.setonRefreshListener(new ShareListView.OnRefreshListener() {
			public void onRefresh() {
				// The one-second pause runs on a worker thread, and the rest hops back to the UI
				// thread, because loadData and the toasts touch views.
				new Thread(new Runnable() {
					public void run() {
						try {
							Thread.sleep(1000);
						} catch (Exception e) {

						}
						runOnUiThread(new Runnable() {
							public void run() {
								// If the "loadingtime" key exists, it is overwritten and the load
								// proceeds unthrottled; otherwise refreshes are limited to one per
								// 15 seconds since the last analyzeData.
								if (myShared.contains("loadingtime")) {
									mySharedit.putLong("loadingtime", 15000)
											.commit();
									scrollState = 1;
									loadData(biggestIndex, scrollState);
								} else {
									long time = System.currentTimeMillis();
									// Example: last analyzeData at t, refresh at t+10 s shows the
									// wait toast and closes the header; at t+20 s it requests
									// loadData(biggestIndex, 1).
									if (time - loadingTime < 15 * 1000) {
										Toast.makeText(
												ForumShareActivity.this,
												R.string.daihuizaishuaxin, 2000)
												.show();
										forumShareList.onRefreshComplete();
									} else {
										scrollState = 1;
										loadData(biggestIndex, scrollState);
									}
								}
							}
						});
					}
				}).start();
			}
		});
	}

	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
		
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * 判断网络，如果没有网络则显示错误提示和重新加载按钮
	 */
	void judgeNetWork() {
		// Only updates the UI and shows a toast; loadData still sends its request afterwards.
		if (!isNetWorkAvailable()) {
			tv_error.setVisibility(View.VISIBLE);
			bt_reSubmit.setVisibility(View.VISIBLE);
			bar.setVisibility(View.GONE);
			showTip.setVisibility(View.GONE);
			Toast.makeText(this, R.string.text_data_network_error, 1500).show();
		}
	}

	/**
	 * 返回键
	 */
	public void setBackLeftButton(ImageButton leftButton) {
		leftButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Forwards a synthetic BACK key-down to the parent activity, since this activity's
				// own onKeyDown declines BACK.
				getParent().onKeyDown(KeyEvent.KEYCODE_BACK,
						new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

			}
		});
	}

	// 解析数据
	void analyzeData(String webData) {
		// Records the time both in the field used for refresh throttling and in the preferences.
		loadingTime = System.currentTimeMillis();
		mySharedit.putLong("loadingTime", loadingTime).commit();
		// The timeout text only sets the tip; it then falls through to JSON parsing, whose
		// exception is caught and printed.
		if (webData.equals("The operation timed out")) {
			String uncleaded = getResources().getString(
					R.string.text_data_network_error);
			showTip.setText(uncleaded);
		}
		// The quoted string "no" is the server's marker for no more items; it only ends the
		// refresh.
		if (webData.equals("\"no\"")) {
			forumShareList.onRefreshComplete();
			Toast.makeText(this, R.string.sns_noMoreDataToLoad, 1500).show();
		} else {
			// Refresh branch: new items go to the top, each with a default avatar, so all three
			// lists grow together.
			if (scrollState == 1) {
				try {
					JSONArray ja = new JSONArray(webData);
					lengthOfWebData = ja.length();
					Print.log(3, "ForumShareActivity",
							"Upper length of Data is  " + lengthOfWebData);
					Toast.makeText(
							this,
							getString(R.string.niyou) + lengthOfWebData
									+ getString(R.string.gengxinshu),
							2000).show();

					boolean dataIsCleared = false;
					// Walks the array from last to first while inserting at index 0, so the
					// array's first element ends up at the top in its original order.
					for (int i = lengthOfWebData - 1; i >= 0; i--) {
						JSONObject jo = ja.getJSONObject(i);
						int indexId = jo.getInt("oid");
						/**
						 * 当更新的内容超过最近一次存储的“最大”索引值，且超过的个数大于20时，
						 * 使用更新的数据来替换旧的数据
						 */
						if ((indexId - 20) > biggestIndex && !dataIsCleared) {
							// Example: with biggestIndex 100 and a processed oid of 130, 130 - 20
							// = 110 > 100, so the old rows are dropped once and smallIndex
							// restarts at 130; later items in the same response skip the clear.
							contentSlist.clear();
							booleanList.clear();
							imgViewlist.clear();
							smallIndex = indexId;/*
												 * 清除后需重置smallIndex
												 */
							dataIsCleared = true;
						}
						// 更新biggestIndex
						if (indexId > biggestIndex) {
							// biggestIndex is raised only after the clear test, so the test
							// compares against the value from before this response; putCache then
							// overwrites cache key i with this item.
							biggestIndex = indexId;
						}
						// 更新缓存
						putCache(i, jo);
						CommonShareInfo commonShare = new CommonShareInfo();
						commonShare.setOid(String.valueOf(jo.getInt("oid")));
						String isWeibo = jo.getString("isWeibo");
						String labelName = getString(R.string.dramevexUser);
						// Same label rule as in getCache and the append branch, except the append
						// branch's default label is a literal.
						if (isWeibo.equals(dramevexUser))
							labelName = jo.getString("userId");
						else {
							if (isWeibo.equals(weiboUser)
									|| isWeibo.equals(QQUser))
								labelName = jo.getString("name");
						}
						commonShare.setUserNames(labelName);
						commonShare.setUserId(jo.getString("userId"));
						commonShare.setSourceContents(jo.getString("content"));
						commonShare.setLimitedContentS(limitContentLength(jo
								.getString("content")));
						commonShare.setTimeS(changeTimeFormat(jo
								.getString("date")));
						commonShare
								.setSourcePlaceS(jo.getString("pluginName"));
						commonShare.setSexS(jo.getString("sex"));
						commonShare.setPhotoUrls(jo.getString("imgUrl"));
						commonShare.setPackageNames(jo.getString("packageName"));
						commonShare.setCommentCount(jo
								.getString("commentCount"));
						// Inserted at 0 together with booleanList and imgViewlist below, keeping
						// indices aligned.
						contentSlist.add(0, commonShare);
						booleanList.add(0, false);

						// Sex "0" gets the boy avatar, any other value the girl avatar, until the
						// real photo downloads.
						if (jo.getString("sex").equals("0")) {
							bmp = BitmapFactory.decodeResource(getResources(),
									R.drawable.sns_boy);
						} else {
							bmp = BitmapFactory.decodeResource(getResources(),
									R.drawable.sns_girl);
						}
						imgViewlist.add(0, bmp);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				shareAdapter.notifyDataSetChanged();
			} else {
				// Append branch for first and older loads: rows go to the end, and their avatar
				// entries are added later by getView.
				try {
					JSONArray ja = new JSONArray(webData);
					lengthOfWebData = ja.length();
					int lengthOfWebData_copy = lengthOfWebData;
					// Snapshot of every preference key, including non-item keys such as the
					// timestamp, so the 20-entry limit counts those too.
					Map<String, String> data = (Map<String, String>) myShared
							.getAll();
					int _smallIndex = 0;
					for (int i = 0; i < lengthOfWebData_copy; i++) {
						JSONObject jo = ja.getJSONObject(i);
						_smallIndex = jo.getInt("oid");

						if (_smallIndex > biggestIndex) {
							biggestIndex = _smallIndex;
						}

						_smallIndex = jo.getInt("oid");
						if (data.size() < 20) {// 如果现有缓存小于20条，则再存缓存。
							putCache(i, jo);
						}

						CommonShareInfo commonShare = new CommonShareInfo();
						commonShare.setOid(String.valueOf(_smallIndex));
						String isWeibo = jo.getString("isWeibo");
						String labelName = "灵机用户";
						if (isWeibo.equals(dramevexUser))
							labelName = jo.getString("userId");
						else {
							if (isWeibo.equals(weiboUser)
									|| isWeibo.equals(QQUser))
								labelName = jo.getString("name");
						}
						commonShare.setUserNames(labelName);
						commonShare.setUserId(jo.getString("userId"));
						commonShare.setSourceContents(jo.getString("content"));
						commonShare.setLimitedContentS(limitContentLength(jo
								.getString("content")));
						commonShare.setTimeS(changeTimeFormat(jo
								.getString("date")));
						commonShare
								.setSourcePlaceS(jo.getString("pluginName"));
						commonShare.setSexS(jo.getString("sex"));
						commonShare.setPhotoUrls(jo.getString("imgUrl"));
						commonShare.setPackageNames(jo.getString("packageName"));
						commonShare.setCommentCount(jo
								.getString("commentCount"));
						// Only contentSlist grows here; getView adds the matching booleanList and
						// imgViewlist entries when it first draws the row.
						contentSlist.add(commonShare);

					}
					// smallIndex becomes the last element's oid; an empty array leaves _smallIndex
					// at 0, so smallIndex becomes 0.
					smallIndex = _smallIndex;
				} catch (JSONException e) {
					e.printStackTrace();
				}
				shareAdapter.notifyDataSetChanged();
			}
			// Runs for every parsed response, including a failed parse, so the list and header
			// always leave the loading state.
			forumShareList.onRefreshComplete();
			showTip.setVisibility(View.GONE);
			forumShareList.setVisibility(View.VISIBLE);
			bar.setVisibility(View.GONE);
		}
	}

	void putCache(int index, JSONObject job) {
		// Items are cached under their array position as a string key ("0", "1", …), so a later
		// response overwrites earlier entries at the same positions.
		mySharedit.putString(String.valueOf(index), job.toString()).commit();
	}

	void getCache() {

		/* 清除软件更新前缓存 */
		PackageManager pm = this.getPackageManager();
		PackageInfo pi = null;
		try {
			// Needed to read versionCode for the one-time cache wipe below.
			pi = pm.getPackageInfo(ForumShareActivity.this.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		int versionCode = pi.versionCode;
		// Wipes the cache once for versionCode above 148, then writes the "uncleaded" marker so
		// the wipe does not repeat.
		if (!myShared.contains("uncleaded") && versionCode > 148) {
			myShared.edit().clear().commit();
			myShared.edit().putString("uncleaded", "cleaded").commit();
		}
		// length counts every key, including the marker and the timestamp, not just cached items.
		Map<String, String> data = (Map<String, String>) myShared.getAll();
		int length = data.size();
		Print.log(3, "ForumShareActivity", "getCache length is " + length);
		// With two keys or fewer the cache is treated as empty and a first page is fetched
		// instead.
		if (length > 2) {
			bar.setVisibility(View.GONE);
			for (int i = 0; i < length; i++) {
				try {
					// Keys "0" to length-1 are tried; a missing key returns the default text,
					// which fails JSON parsing and is skipped by the empty catch. E.g. marker,
					// timestamp and three items give length 5, so keys "3" and "4" are skipped.
					String s = myShared.getString(String.valueOf(i), "demouser");
					JSONObject jo = new JSONObject(s);
					CommonShareInfo commonShare = new CommonShareInfo();
					String isWeibo = jo.getString("isWeibo");
					String labelName = getString(R.string.dramevexUser);
					if (isWeibo.equals(dramevexUser))
						labelName = jo.getString("userId");
					else {
						if (isWeibo.equals(weiboUser) || isWeibo.equals(QQUser))
							labelName = jo.getString("name");
					}
					commonShare.setUserNames(labelName);
					commonShare.setUserId(jo.getString("userId"));
					commonShare.setSourceContents(jo.getString("content"));
					commonShare.setLimitedContentS(limitContentLength(jo
							.getString("content")));
					commonShare.setTimeS(changeTimeFormat(jo.getString("date")));
					commonShare.setSourcePlaceS(jo.getString("pluginName"));
					commonShare.setSexS(jo.getString("sex"));
					commonShare.setPhotoUrls(jo.getString("imgUrl"));
					commonShare.setPackageNames(jo.getString("packageName"));
					// Older cached entries may lack commentCount, so "0" is shown for them.
					if (jo.has("commentCount"))
						commonShare.setCommentCount(jo.getString("commentCount"));
					else
						commonShare.setCommentCount("0");
					int index = jo.getInt("oid");
					commonShare.setOid(String.valueOf(index));
					// Cached oids widen both bounds, so the next refresh or older-page request
					// starts from them.
					if (index > biggestIndex) {
						biggestIndex = index;
					}
					if (index < smallIndex) {
						smallIndex = index;
					}
					contentSlist.add(commonShare);
				} catch (JSONException e) {

				}
			}
			shareAdapter.notifyDataSetChanged();
			forumShareList.setVisibility(View.VISIBLE);
			showTip.setVisibility(View.GONE);
		} else {
			// No usable cache: index -1 sends a request without an index, and state 0 routes the
			// reply to the append branch.
			loadData(-1, 0);
		}
	}

	void loadData(int index, int myScrollState) {
		judgeNetWork();
		scrollState = myScrollState;
		// Older-page requests are de-duplicated: a second request for the same smallIndex returns
		// without touching the network.
		if (scrollState == -1) {
			if (index == relativeIndex) {
				return;
			} else {
				relativeIndex = index;
			}
		}

		// The field keeps 1 so analyzeData prepends, but the request sends 0, so refresh and first
		// load send the same state code.
		if (myScrollState == 1) {
			myScrollState = 0;
		}

		// 拼接请求参数并编码
		String content = null;
		// Examples: loadData(-1, 0) encodes "#0"; loadData(500, -1) encodes "500#-1";
		// loadData(900, 1) encodes "900#0".
		if (index == -1)
			content = UtilsTools.encode(("#" + myScrollState).getBytes());
		else
			content = UtilsTools.encode((index + "#" + myScrollState)
					.getBytes());

		// Each call starts a new task; several may run at once, and they share the request and
		// result fields on the activity.
		new downCharacter().execute(content);
	}

	void tryAgain(String userName, int index) {
		// Encodes the name directly followed by the index, with no "#" separator.
		String content = UtilsTools.encode((userName + index).getBytes());
		new downCharacter().execute(content);
	}

	public class downCharacter extends AsyncTask<String, Void, String> {
		String content = null;

		/**
		 * A second attempt is made only if the first leaves result_comment null; the first failure
		 * has already flipped isBackup, so the retry goes to the other server.
		 */
		protected String doInBackground(String... params) {
			content = params[0];
			process();
			if (result_comment == null) {
				// 失败后切换服务器再试一次
				process();
			}
			// show_comment holds the decoded text, but the value passed to onPostExecute and
			// analyzeData is result_comment.
			return result_comment;
		}

		protected void process() {
			HttpGetConnection http = new HttpGetConnection();
			// The number passed to getURL is the same for both managers; only the manager differs
			// between primary and backup.
			if (isBackup) {
				HTTP_URL = urlManage_2.getURL(73);

			} else {
				HTTP_URL = urlManage.getURL(73);
			}

			postUrl = HTTP_URL + content;
			Print.log(3, "分享：postUrl=", postUrl);

			// isCmwap chooses between the two HttpGetConnection calls.
			if (isCmwap) {

				result_comment = http.conByCnwap(postUrl);

			} else {

				result_comment = http.getContentFromURL(postUrl);

			}

			// A null or empty response counts as failure and toggles the server; two failures in a
			// row leave isBackup as it started.
			if (result_comment == null || "".equals(result_comment)) {
				show_comment = null;
				isBackup = !isBackup ? true : false;
			} else {
				decode_str = UtilsTools.decode(result_comment);// 解码后的字节数组

				show_comment = new String(decode_str, 0, decode_str.length);

			}
		}

		protected void onPostExecute(String result) {
			// A null result skips analyzeData, so nothing updates the list for that request.
			if (result != null) {
				analyzeData(result);
			}
		}

	}

	// 长度限制，最多保留144个字符
	String limitContentLength(String content) {
		String b;
		// Example: a 200-character text keeps its first 144 characters; shorter text is returned
		// unchanged.
		b = content.length() > 144 ? content.substring(0, 144) : content;
		return b;
	}

	// 时间转换成“x月x日 x:xx”，或者“今日 x：xx”的格式友好形式

	String changeTimeFormat(String time) {

		Calendar calendar = Calendar.getInstance();
		// The date is a count of seconds as decimal text, so it is scaled by 1000 to milliseconds
		// for Calendar.
		long timeAll = Long.parseLong(time);

		long k = 1000;

		calendar.setTimeInMillis(timeAll * k);
		// Subtracting 2010 from both years keeps the comparison below unchanged.
		int year = calendar.get(Calendar.YEAR) - 2010;
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int min = calendar.get(Calendar.MINUTE);
		String showTime;
		// Minutes under 10 get a leading zero, e.g. 9:05 rather than 9:5.
		if (min < 10)
			showTime = "" + month
					+ getResources().getString(R.string.labSelectViewMonth)
					+ day + getResources().getString(R.string.labSelectViewDay)
					+ hour + ":0" + min;
		else
			showTime = "" + month
					+ getResources().getString(R.string.labSelectViewMonth)
					+ day + getResources().getString(R.string.labSelectViewDay)
					+ hour + ":" + min;
		long time1 = System.currentTimeMillis();
		calendar.setTimeInMillis(time1);

		int yearNow = calendar.get(Calendar.YEAR) - 2010;
		int monthNow = calendar.get(Calendar.MONTH) + 1;
		int dayNow = calendar.get(Calendar.DAY_OF_MONTH);
		// "Today" is shown when the year, month and day match the current ones.
		if (yearNow == year && monthNow == month) {
			// Replaces the month-day form with the today label plus the same padded time.
			if (dayNow == day) {
				showTime = "" + getResources().getString(R.string.labViewToday)
						+ hour + ":" + min;
				if (min < 10)
					showTime = ""
							+ getResources()
									.getString(R.string.labViewToday) + hour
							+ ":0" + min;
			}
		}

		return showTime;
	}

	class ForumShareAdapter extends BaseAdapter {
		/**
		 * Counts only data rows; the list's extra leading position is not included.
		 */
		public int getCount() {

			return contentSlist.size();
		}

		public Object getItem(int position) {

			return contentSlist.get(position);
		}

		public long getItemId(int position) {

			// The id is the position, so it shifts when rows are inserted or deleted.
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						R.layout.forum_share_item0, null);
				holder = new ViewHolder();
				holder.userName = (TextView) convertView
						.findViewById(R.id.userName);
				holder.comment = (TextView) convertView
						.findViewById(R.id.remark);
				holder.content = (TextView) convertView
						.findViewById(R.id.itemContent);
				holder.source = (TextView) convertView
						.findViewById(R.id.source);
				holder.time = (TextView) convertView.findViewById(R.id.time);
				holder.userPhoto = (ImageView) convertView
						.findViewById(R.id.userPhoto);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// 显示到最后一项时加载更早的数据
			if (contentSlist.size() == (position + 1)) {
				// Drawing the last row requests older items; loadData's relativeIndex check stops
				// repeats while smallIndex is unchanged.
				scrollState = -1;
				loadData(smallIndex, scrollState);
			}
			holder.userName.setText(contentSlist.get(position).getUserNames());
			holder.comment.setText(getString(R.string.remark) + ":"
					+ contentSlist.get(position).getCommentCount());
			holder.content.setText(contentSlist.get(position)
					.getLimitedContentS());
			holder.source.setText(getResources().getString(
					R.string.sns_comeFrom)
					+ contentSlist.get(position).getSourcePlaceS());
			holder.time.setText(contentSlist.get(position).getTimeS());

			// Fills avatar entries for rows appended without them; the boy or girl default depends
			// on sex, as in the refresh branch.
			if (booleanList.size() <= position) {
				booleanList.add(false);
				if (contentSlist.get(position).getSexS().equals("0")) {
					bmp = BitmapFactory.decodeResource(getResources(),
							R.drawable.sns_boy);
				} else {
					bmp = BitmapFactory.decodeResource(getResources(),
							R.drawable.sns_girl);
				}
				imgViewlist.add(bmp);
			}
			if (position < booleanList.size()) {
				// A false flag means no download started yet; the literal text "null" as URL means
				// no photo, so the flag stays false and the default avatar remains.
				if (!booleanList.get(position)) {
					String imageUrl = contentSlist.get(position).getPhotoUrls();
					if (imageUrl.equals("null")) {
						booleanList.set(position, false);
					} else {
						booleanList.set(position, true);
						new downImageTask().execute(imageUrl,
								String.valueOf(position));
					}

				}
			}
			// Guarded because imgViewlist can lag behind contentSlist.
			if (imgViewlist.size() > position) {
				holder.userPhoto.setImageBitmap(imgViewlist.get(position));
			}
			return convertView;
		}
	}

	static class ViewHolder {
		TextView userName;
		TextView content;
		TextView source;
		TextView time;
		ImageView userPhoto;
		TextView comment;
	}

	/**
	 * The result is held in local variables, so concurrent downloads do not share it.
	 */
	public static class Sns_Download {
		/**
		 * Returns null if the URL is malformed, the connection fails or the stream is not a
		 * decodable image.
		 */
		public static Bitmap getBitmapFromUrl(String imgUrl) {
			Bitmap result = null;
			try {
				URL imageUrl = new URL(imgUrl);
				// 获取网络上的一个输入流
				InputStream is = imageUrl.openConnection().getInputStream();
				// 将输入流转化为缓存输入流
				BufferedInputStream bis = new BufferedInputStream(is);
				// 将打开的输入流经过decodeStream()方法转化为BitMap对象
				result = BitmapFactory.decodeStream(bis);
				// 先关闭缓存输入流
				bis.close();
				// 再关闭输入流
				is.close();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// 将得到的Bitmap对象返回
			return result;
		}
	}

	class LooperThread extends Thread {
		public void run() {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// The handler was created on the main thread, so getCache runs there after this
			// one-second delay.
			handler.sendEmptyMessage(0);
			return;
		}
	}

	public class downImageTask extends AsyncTask<String, Void, Bitmap> {
		String imgUrl = null;
		int position = 0;

		protected Bitmap doInBackground(String... params) {
			imgUrl = params[0];
			// The row position travels as text with the URL and is parsed back here, so the result
			// lands in the imgViewlist slot of the row that requested it.
			position = Integer.parseInt(params[1]);
			return Sns_Download.getBitmapFromUrl(imgUrl);
		}

		protected void onPostExecute(Bitmap result) {
			// The lists may have shrunk, through a clear or delete, while downloading; a position
			// past the end is dropped.
			if (position >= imgViewlist.size()) {
				return;
			}
			// A failed download replaces the sex-based default with the boy avatar decoded in
			// onCreate.
			if (result != null) {
				imgViewlist.set(position, result);
				shareAdapter.notifyDataSetChanged();
			} else {
				imgViewlist.set(position, morenMap);
				shareAdapter.notifyDataSetChanged();
			}
			bitmap = null;
		}

	}

	// 判断网络
	boolean isNetWorkAvailable() {
		// 获取网络状态
		ConnectivityManager conManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// 判断是否可用
		NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
		// No active network counts as unavailable.
		if (networkInfo != null) {
			return networkInfo.isAvailable();
		} else {
			return false;
		}
	}

	/**
	 * Disable KeyEvent.KEYCODE_BACK
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// BACK is reported unhandled here without calling super, so this activity does not act on
		// it; setBackLeftButton routes back presses to the parent.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
