/*
 * Main menu screen: it shows a grid of themed icons with titles and a rotating news gallery built
 * from a notice JSON that is either cached in preferences or fetched over HTTP. onCreate reads the
 * user and skin preferences and fills lstImageItem through iniIcon. It then parses the cached
 * notice (loadNewsPhotoByLoacl) or fetches it on a worker thread (processWork then
 * doGetNoticeData) before loading photos. Workers only produce data, and every view change is
 * posted back through handler, ending in intGallyView, which starts the four-second gallyRunnable
 * slideshow that finish stops. The static icon and titleDrawable are shared across instances and
 * reloaded only when absent or when the skin flag is set.
 */
package oms.mmc.fortunetelling;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oms.mmc.adapter.NewsGallery;
import oms.mmc.database.ThemeDBopenAdapter;
import oms.mmc.model.NewsInfo;
import oms.mmc.model.NewsModel;
import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.GetMobileInfo;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.IniReader;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;
import oms.mmc.view.PopupMenu;

public class FortuneTelling2 extends ThemeControlActivity {
	/**
	 * Static, so it survives across activity instances. iniIcon fills it with nine drawables from
	 * the theme INI, and onCreate indexes it by title position, so the title array must not have
	 * more than nine entries.
	 */
	private static Drawable[] icon = null;
	private static Drawable titleDrawable;
	/**
	 * Label colour parsed with Integer.valueOf from the theme INI key itemTextColor, so the value
	 * must be a decimal integer; for example -1 means opaque white (0xFFFFFFFF).
	 */
	private static int itemTextColor;
	private String[] title;
	private ArrayList<HashMap<String, Object>> lstImageItem;
	private ImageView app_title;
	RelativeLayout rela_layout;
	private int width;
	private ProgressBar progressBar;
	private TextView progress_tv;

	// 取位图
	private Bitmap bitmap;

	private List<NewsInfo> newsInfoList;
	// 位置缓存器
	private int PicPosition = 0;
	private NewsInfo newsInfo;
	private Gallery galleryFlow;

	private File file;

	// 新闻图片缓存路径
	private final static String ALBUM_PATH = Environment
			.getExternalStorageDirectory()
			+ "/Immortal/newsImages/";
	// 获取当前手机屏幕大小
	private int screen_x;
	private int screen_y;

	/**
	 * Read from the "showPhoto" preference (default true); when false, every news item gets the
	 * nopic placeholder instead of its cached image.
	 */
	private boolean isShowPhoto;

	private SharedPreferences skinSP;
	private SharedPreferences data;

	private Handler gallyHandler = new Handler();
	private String IMEI;
	private String localPhoneType;
	private URLManage urlManage;
	private URLManage_2 urlManage_2;
	private HttpGetConnection httpConnection;
	private ThemeDBopenAdapter dbOpenHelper;

	/**
	 * Re-posts itself after each step, so the gallery advances every 4000 ms; intGallyView starts
	 * it with a direct run call.
	 */
	private Runnable gallyRunnable = new Runnable()// 每四秒自动换一次位置
	{
		@Override
		public void run() {
			myslideshow();
			gallyHandler.postDelayed(this, 4000);
		}
	};

	/**
	 * Without removing the callback, the self-reposting slideshow would keep calling myslideshow
	 * after the activity closes.
	 */
	public void finish() {
		gallyHandler.removeCallbacks(gallyRunnable);
		super.finish();
	}

	@Override
	protected void onDestroy() {
		// titleDrawable is static and outlives this activity, so its callback to the old view is
		// cleared.
		if (titleDrawable != null) {
			titleDrawable.setCallback(null);
		}
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		hasAdView(false);// 不显示广告
		doNotSetTitleColor();
		// The stored user name decides whether grid cell 0 opens the account screen or login, and
		// isCmwap picks the transport used in doGetNoticeData.
		SharedPreferences passwdfile = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		userName = passwdfile.getString("UserName", "");
		isCmwap = passwdfile.getBoolean("isCmwap", false);
		GetMobileInfo mobileInfo = new GetMobileInfo(this);
		localPhoneType = mobileInfo.GetMODEL();
		IMEI = mobileInfo.GetIMEI();
		urlManage = new URLManage(getContext());
		urlManage_2 = new URLManage_2(getContext());
		dbOpenHelper = new ThemeDBopenAdapter(this);
		width = this.getWindowManager().getDefaultDisplay().getWidth();
		title = this.getResources().getStringArray(R.array.main_app_list);
		setContentView(R.layout.fortune_telling2);
		// Must run before the grid is filled, because the loop below reads icon[i].
		iniIcon();// 初始化图标

		GridView gridview = findViewById(R.id.gridview);
		DisplayMetrics dm = new DisplayMetrics();
		dm = getResources().getDisplayMetrics();
		screen_x = dm.widthPixels;
		screen_y = dm.heightPixels;
		Log.v("FT Screen", String.valueOf(screen_x) + " " + String.valueOf(screen_y));
		// On screens at least 600 pixels wide, grid columns are fixed at 120 pixels.
		if (screen_x >= 600)
			gridview.setColumnWidth(120);

		lstImageItem = new ArrayList<HashMap<String, Object>>();
		// Each map carries the "icon" and "title" keys that MySimpleAdapter.getView reads back by
		// position.
		for (int i = 0; i < title.length; i++) {// 填充序列
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("icon", icon[i]);
			map.put("title", title[i]);
			lstImageItem.add(map);
		}
		MySimpleAdapter adapter = new MySimpleAdapter(this);

		gridview.setAdapter(adapter);
		// OnItemClickListener接口，在这个接口里面写入点击事件的触发逻辑
		gridview.setOnItemClickListener(new ItemClickListener());
		progressBar = findViewById(R.id.progressbar);
		progress_tv = findViewById(R.id.TextProgress);

		rela_layout = findViewById(R.id.bg);
		InitBottom();
		data = getSharedPreferences("suanming", Context.MODE_PRIVATE);
		notice_comment = data.getString("notice_comment", null);// 初始化JSON
		notice_first = data.getBoolean("isLoadZX", false);
		isShowPhoto = data.getBoolean("showPhoto", true);
		// A non-empty cached notice with isLoadZX false is parsed without network access;
		// otherwise the notice is fetched first. Both runnables are run on this thread and start
		// their own workers.
		if (notice_comment != null && !notice_comment.equals("") && !notice_first) {
			LoadPhotoByLoacl.run();
		} else {
			loading_notice.run();
		}
	}

	/**
	 * 添加系统菜单
	 */
	protected void addPopupMenuItem(
			ArrayList<PopupMenu.PopupMenuDomain> popupMenuList) {
		super.addPopupMenuItem(popupMenuList);
		
		// Each item's id is the list size at insertion, so ids continue after the items the base
		// class added.
		popupMenuList.add(new PopupMenu.PopupMenuDomain(popupMenuList.size(),
				R.drawable.pifu, this.getString(R.string.change_theme),
				new PopupMenu.OnMenuItemClickListener() {
					@Override
					public void onClick(View v, PopupMenu popupMenu) {
						popupMenu.close();
						Intent in = new Intent().setClassName(FortuneTelling2.this, "oms.mmc.fortunetelling.SetTheme");
						startActivity(in);
						FortuneTelling2.this.finish();
					}
				}));

		popupMenuList.add(new PopupMenu.PopupMenuDomain(popupMenuList.size(),
				R.drawable.setting, this.getString(R.string.my_setting),
				new PopupMenu.OnMenuItemClickListener() {
					@Override
					public void onClick(View v, PopupMenu popupMenu) {

						popupMenu.close();
						Intent in = new Intent(FortuneTelling2.this,
								Setting.class);
						startActivity(in);
					}
				}));
	}

	@Override
	public void setTitleViewOrText(TextView titleTextView) {
		// iniIcon creates a fresh app_title ImageView holding the theme title image; it is added
		// to the text title's parent before the text view is removed.
		iniIcon();
		((ViewGroup) titleTextView.getParent()).addView(app_title);
		((ViewGroup) titleTextView.getParent()).removeView(titleTextView);
	}

	/**
	 * Detaching the left button leaves this screen without a back button.
	 */
	public void setBackLeftButton(ImageButton leftButton) {
		((ViewGroup) leftButton.getParent()).removeView(leftButton);
	}

	/**
	 * Reads the INI file name (default common.ini) and image folder (default common) from the
	 * "Skin" preferences. Icons, text colour and title image are loaded from the app's private
	 * theme folder when the cache is empty or isSkinChange is true; otherwise the cached
	 * titleDrawable is reused. isSkinChange is not cleared here, so every call reloads while it
	 * stays true.
	 */
	private void iniIcon() {
		IniReader iniReader = null;
		app_title = new ImageView(this);
		String packageName = getPackageName();
		skinSP = getSharedPreferences("Skin", Context.MODE_PRIVATE);
		String fileName = skinSP.getString("skinIni", "common.ini");
		String themePatchName = skinSP.getString("skinName", "common");
		boolean isSkinChange = skinSP.getBoolean("isSkinChange", false);
		if (icon == null || isSkinChange) {
			icon = new Drawable[9];
			try {
				iniReader = new IniReader("/data/data/" + packageName
						+ "/FortuneTelling/theme/" + fileName);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Icon i comes from key logo_(i+1) in section Index; for example, icon[0] is read from
			// logo_1.
			for (int i = 0; i < icon.length; i++) {
				String picName = iniReader.getValue("Index",
						"logo_" + String.valueOf(i + 1));

				// createFromPath returns null when the file is missing or cannot be decoded, which
				// leaves that grid cell without an icon.
				Drawable drawable = Drawable.createFromPath("/data/data/"
						+ packageName + "/FortuneTelling/theme/"
						+ themePatchName + "/" + picName);
				icon[i] = drawable;
			}
			String picName = iniReader.getValue("Index", "itemTextColor");
			itemTextColor = Integer.valueOf(picName);

			picName = iniReader.getValue("Index", "app_title");
			titleDrawable = Drawable.createFromPath("/data/data/" + packageName
					+ "/FortuneTelling/theme/" + themePatchName + "/"
					+ picName);
			app_title.setBackgroundDrawable(titleDrawable);
		} else {
			app_title.setBackgroundDrawable(titleDrawable);
		}

	}

	public void onResume() {
		super.onResume();
	}

	/**
	 * Both bottom buttons play a short alpha animation and open another screen without finishing
	 * this one.
	 */
	private void InitBottom() {
		Button btn1 = this.findViewById(R.id.belnetor);
		btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Animation animation = new AlphaAnimation(1, 0.5f);
				animation.setDuration(100);
				v.startAnimation(animation);
				animation = new AlphaAnimation(0.5f, 1);
				animation.setDuration(100);
				v.startAnimation(animation);
				Intent in = new Intent().setClassName(FortuneTelling2.this, "oms.mmc.fortunetelling.DateWidget");
				startActivity(in);

			}
		});
		Button btn2 = this.findViewById(R.id.goweb);
		btn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Animation animation = new AlphaAnimation(1, 0.5f);
				animation.setDuration(100);
				v.startAnimation(animation);
				animation = new AlphaAnimation(0.5f, 1);
				animation.setDuration(100);
				v.startAnimation(animation);
				Intent in = new Intent(FortuneTelling2.this, MyWebView.class);
				startActivity(in);

			}
		});
	}

	/**
	 * Maps the grid position to a screen and finishes this activity for positions 0 to 8. Position
	 * 0 opens the account or login screen, and 4 opens the app market. The rest open
	 * SplitCatalogue with the position as SortID; for example, tapping cell 2 sends SortID 2.
	 */
	class ItemClickListener implements AdapterView.OnItemClickListener {
		public void onItemClick(AdapterView<?> arg0,// The AdapterView where the
													// click happened
				View arg1,// The view within the AdapterView that was clicked
				int arg2,// The position of the view in the adapter
				long arg3// The row id of the item that was clicked

		) {
			if (arg2 == 0) {
				Intent in;
				if (userName != null && !userName.equals("")) {
					in = new Intent().setClassName(FortuneTelling2.this, "oms.mmc.fortunetelling.MyImmortalMain");
				} else {
					in = new Intent(FortuneTelling2.this, Login.class);
				}
				startActivity(in);
				FortuneTelling2.this.finish();
			}
			if (arg2 == 1) {
				Intent in = new Intent(FortuneTelling2.this,
						SplitCatalogue.class);
				Bundle bundle = new Bundle();
				bundle.putInt("SortID", arg2);
				in.putExtras(bundle);
				startActivity(in);
				FortuneTelling2.this.finish();
			}
			if (arg2 == 2) {
				Intent in = new Intent(FortuneTelling2.this,
						SplitCatalogue.class);
				Bundle bundle = new Bundle();
				bundle.putInt("SortID", arg2);
				in.putExtras(bundle);
				startActivity(in);
				FortuneTelling2.this.finish();
			}

			if (arg2 == 3) {
				Intent in = new Intent(FortuneTelling2.this,
						SplitCatalogue.class);
				Bundle bundle = new Bundle();
				bundle.putInt("SortID", arg2);
				in.putExtras(bundle);
				startActivity(in);
				FortuneTelling2.this.finish();
			}
			if (arg2 == 4) {
				// Build.VERSION.SDK is the API level as a string. Level 3 selects AppMarket2 by
				// class name, and other levels use AppMarketMain; both receive classId "100".
				int sdkVersion = Integer.valueOf(Build.VERSION.SDK)
						.intValue();
				Log.v("sdkVersion", String.valueOf(sdkVersion));
				Intent in;
				if (sdkVersion == 3) {
					in = new Intent().setClassName(FortuneTelling2.this, "oms.mmc.fortunetelling.AppMarket2");
				} else {
					in = new Intent(FortuneTelling2.this, AppMarketMain.class);
				}
				Bundle bundle = new Bundle();
				bundle.putString("classId", "100");
				in.putExtras(bundle);
				startActivity(in);
				FortuneTelling2.this.finish();
			}
			if (arg2 == 5) {
				Intent in = new Intent(FortuneTelling2.this,
						SplitCatalogue.class);
				Bundle bundle = new Bundle();
				bundle.putInt("SortID", arg2);
				in.putExtras(bundle);
				startActivity(in);
				FortuneTelling2.this.finish();
			}

			if (arg2 == 6) {
				Intent in = new Intent(FortuneTelling2.this,
						SplitCatalogue.class);
				Bundle bundle = new Bundle();
				bundle.putInt("SortID", arg2);
				in.putExtras(bundle);
				startActivity(in);
				FortuneTelling2.this.finish();
			}
			if (arg2 == 7) {
				Intent in = new Intent(FortuneTelling2.this,
						SplitCatalogue.class);
				Bundle bundle = new Bundle();
				bundle.putInt("SortID", arg2);
				in.putExtras(bundle);
				startActivity(in);
				FortuneTelling2.this.finish();
			}
			if (arg2 == 8) {
				Intent in = new Intent(FortuneTelling2.this,
						SplitCatalogue.class);
				Bundle bundle = new Bundle();
				bundle.putInt("SortID", arg2);
				in.putExtras(bundle);
				startActivity(in);
				FortuneTelling2.this.finish();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back shows a confirmation dialog rather than leaving at once.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog searchDialog = new AlertDialog.Builder(this).create();
			searchDialog.setIcon(R.drawable.icon);
			searchDialog.setTitle(R.string.app_name);
			searchDialog.setMessage(this.getString(R.string.text_exit_or_not));
			searchDialog.setButton(this.getString(R.string.text_ok),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// exitTime is rewritten with the current time unless it is stored as
							// 0; a missing key reads as -1, so it is also written.
							if (getSharedPreferences("remind", Context.MODE_PRIVATE).getLong(
									"exitTime", -1) != 0) {
								SharedPreferences.Editor editor = getSharedPreferences(
										"remind", Context.MODE_PRIVATE).edit();
								editor.putLong("exitTime",
										System.currentTimeMillis());// 修改时间
								editor.commit();
							}
							NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
							// Cancels notification id 200, then finishes and kills the whole
							// process.
							manager.cancel(special_id);
							FortuneTelling2.this.finish();
							android.os.Process.killProcess(android.os.Process.myPid());
						}
					});
			searchDialog.setButton2(this.getString(R.string.text_cancel),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});
			searchDialog.show();
		}
		return false;
	}

	/**
	 * Selects PicPosition, then advances it; with 3 items the selections run 0, 1, 2, 0 and so on.
	 * Needs galleryFlow, which intGallyView sets.
	 */
	private void myslideshow() {

		if (PicPosition >= galleryFlow.getCount()) {
			PicPosition = 0;
		}
		galleryFlow.setSelection(PicPosition);
		PicPosition++;
	}

	public final class ViewHolder {
		public ImageView img;
		public TextView title;
	}

	/**
	 * Reuses row views through the ViewHolder stored as the view tag. getItem returns null and
	 * getItemId returns 0, so clicks rely on position alone.
	 */
	class MySimpleAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private boolean[] pluginsloaded;

		public MySimpleAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
			pluginsloaded = new boolean[lstImageItem.size()];
		}

		@Override
		public int getCount() {
			return lstImageItem.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.night_item, null);
				holder.img = (ImageView) convertView.findViewById(R.id.ItemImage);
				holder.title = (TextView) convertView.findViewById(R.id.ItemText);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.img.setBackgroundDrawable((Drawable) lstImageItem.get(
					position).get("icon"));
			holder.title.setText((String) lstImageItem.get(position).get(
					"title"));
			// Every label uses the static theme colour from iniIcon.
			holder.title.setTextColor(itemTextColor);
			return convertView;
		}
	}

	private String notice_comment = null;

	/**
	 * These runnables execute on the caller's thread; each one starts its own worker thread
	 * internally.
	 */
	private Runnable loading_notice = new Runnable() {
		public void run() {
			processWork();
		}
	};

	private Runnable downLoadPhoto = new Runnable() {
		public void run() {
			loadNewsPhoto();
		}
	};
	private Runnable LoadPhotoByLoacl = new Runnable() {
		public void run() {
			loadNewsPhotoByLoacl();
		}
	};

	/**
	 * When true, doGetNoticeData builds the URL from URLManage_2 instead of URLManage.
	 */
	private boolean isBackup = false;;

	private boolean progressStatus = true;

	private String postUrl = null;

	private boolean isCmwap = false;

	private static final int special_id = 200;
	private boolean notice_first;

	private Handler handler = new Handler();

	private String userName = "";

	/**
	 * 信息更新
	 */
	private void processWork() {
		// doSomeWork1 returns false, so the loop runs the fetch exactly once. The posted
		// main-thread step saves a non-empty notice to "suanming" and clears isLoadZX. It then
		// downloads photos if notice_first was true, or uses cached ones otherwise.
		new Thread(new Runnable() {
			public void run() {
				while (progressStatus)
					progressStatus = doSomeWork1();
				handler.post(new Runnable() {
					public void run() {
						if (notice_comment != null && !"".equals(notice_comment)) {
							SharedPreferences.Editor editor = getSharedPreferences(
									"suanming", Context.MODE_PRIVATE).edit();
							editor.putString("notice_comment", notice_comment);
							editor.putBoolean("isLoadZX", false);
							editor.commit();
							if(notice_first){
								downLoadPhoto.run();
							}else{
							LoadPhotoByLoacl.run();
							}
						}
					}
				});
			}
			private boolean doSomeWork1() {
				try {
					doGetNoticeData();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return false;
			}
		}).start();
	}

	/**
	 * 获取网络上的公告信息
	 */
	private void doGetNoticeData() {
		if(isBackup) {
			// The URL is entry 26 of the chosen manager with the digit 0 appended.
			postUrl = urlManage_2.getURL(26) + 0;
		}else{
		    postUrl = urlManage.getURL(26) + 0;
		}
		httpConnection = new HttpGetConnection();
		if (isCmwap) {
			notice_comment = httpConnection.conByCnwap(postUrl);
		} else {
			notice_comment = httpConnection.getContentFromURL(postUrl);
		}
		// A null or empty response falls back to the cached notice, or "" if none exists; in that
		// case the posted step saves nothing and loads no photos.
		if (notice_comment == null || "".equals(notice_comment)) {
			notice_comment = data.getString("notice_comment", "");
		}
	}

	/**
	 * Binds newsInfoList to the gallery and starts the slideshow; tapping an item opens MyWebView
	 * with that item's link as "zuixin_info". Must run on the main thread.
	 */
	private void intGallyView() {
		NewsGallery newsGallery = new NewsGallery(this, newsInfoList);
		galleryFlow = findViewById(R.id.gallery_flow);
		galleryFlow.setAdapter(newsGallery);
		galleryFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(FortuneTelling2.this, MyWebView.class);
				intent.putExtra("zuixin_info", newsInfoList.get(position)
						.getLink());
				startActivity(intent);
			}
		});
		gallyRunnable.run();
	}

	/**
	 * Sets a drawable on each item in place and returns the same list. Items get the cached image
	 * under ALBUM_PATH when photos are enabled, or nopic if the file is missing or photos are off.
	 * Exceptions are printed, so a null list comes back as null.
	 */
	private List<NewsInfo> set_notice_local(List<NewsInfo> newsInfo) {
		try {
			if (isShowPhoto) {
				for (int i = 0; i < newsInfo.size(); i++) {
					String path = ALBUM_PATH
							+ UtilsTools.getDownloadName(newsInfo.get(i)
									.getIconLink());
					Drawable imgdrawable = Drawable.createFromPath(path);
					if (imgdrawable == null) {
						imgdrawable = getResources().getDrawable(
								R.drawable.nopic);
					}
					newsInfo.get(i).setPhoto(imgdrawable);
				}
			} else {
				for (int i = 0; i < newsInfo.size(); i++) {
					Drawable imgdrawable = getResources().getDrawable(
							R.drawable.nopic);
					newsInfo.get(i).setPhoto(imgdrawable);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newsInfo;
	}

	/**
	 * 下载公告信息图片
	 */
	private void loadNewsPhoto() {
		// Progress views are shown on the calling thread. getNewsInfoAndDownLoad runs on a worker,
		// and the gallery is built and the progress hidden back on the main thread.
		progressBar.setVisibility(View.VISIBLE);
		progress_tv.setVisibility(View.VISIBLE);
		new Thread(new Runnable() {
			public void run() {
				NewsModel newsModel = new NewsModel(FortuneTelling2.this);
				newsInfoList = newsModel
						.getNewsInfoAndDownLoad(notice_comment);
				newsInfoList = set_notice_local(newsInfoList);
				handler.post(new Runnable() {
					public void run() {
						if (newsInfoList != null) {
							intGallyView();
						}
						progressBar.setVisibility(View.GONE);
						progress_tv.setVisibility(View.GONE);
					}
				});
			}
		}).start();
	}

	/**
	 * Same flow as loadNewsPhoto, but getNewsInfo parses the notice without the download step.
	 */
	private void loadNewsPhotoByLoacl() {
		progressBar.setVisibility(View.VISIBLE);
		progress_tv.setVisibility(View.VISIBLE);
		new Thread(new Runnable() {
			public void run() {
				NewsModel newsModel = new NewsModel(FortuneTelling2.this);
				newsInfoList = newsModel.getNewsInfo(notice_comment);
				newsInfoList = set_notice_local(newsInfoList);
				handler.post(new Runnable() {
					public void run() {
						if (newsInfoList != null) {
							intGallyView();
						}
						progressBar.setVisibility(View.GONE);
						progress_tv.setVisibility(View.GONE);
					}
				});
			}
		}).start();
	}
}
