/*
 * Home screen activity that shows a grid of nine themed feature icons above a news gallery that
 * advances by itself. onCreate reads the user and cache preferences and fills lstImageItem from
 * the static icon array and the title string array. It then either fetches fresh news text on a
 * worker thread (processWork) or reuses the cached text (LoadPhotoByLoacl). Both paths end in a
 * worker that builds the NewsInfo list, attaches images through set_notice_local and posts
 * intGallyView to the main handler, which starts the 4-second gallyRunnable cycle. iniIcon fills
 * static icon, color and title fields from a theme ini file and reloads them when the Skin
 * preference flags a change.
 */
package oms.mmc.fortunetelling;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.GridView;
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
import oms.mmc.model.NewsInfo;
import oms.mmc.model.NewsModel;
import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.IniReader;
import oms.mmc.util.Print;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;
import oms.mmc.view.PopupMenu;

public class Index extends ThemeControlActivity {
	private static final String TAG = "Index";
	private ImageView app_title;
	/**
	 * Nine theme icons, static so a new Index reuses them without rereading the theme; iniIcon
	 * replaces them only when the array is null or isSkinChange is set.
	 */
	private static Drawable[] icon;
	private static Drawable titleDrawable;
	/**
	 * Packed color parsed from the theme ini and applied to every grid title in getView.
	 */
	private static int itemTextColor;
	private boolean isShowNew;
	private String[] title;
	private URLManage urlManage;
	private URLManage_2 urlManage_2;
	private int width;
	private SharedPreferences skinSP;
	private GridView gridview;
	private ArrayList<HashMap<String, Object>> lstImageItem;
	private HttpGetConnection httpConnection;
	private ProgressBar progressBar;
	private TextView progress_tv;
	private Gallery galleryFlow;
	private List<NewsInfo> newsInfoList;
	private NewsInfo newsInfo;
	private boolean isShowPhoto;
	private File file;
	/**
	 * Downloaded news images are looked up here by the name UtilsTools.getDownloadName derives
	 * from each item's icon link.
	 */
	private final static String ALBUM_PATH = Environment
			.getExternalStorageDirectory() + "/Immortal/newsImages/";
	private boolean notice_first;
	private SharedPreferences data;
	private String newestUrl;
	private int PicPosition = 0;
	RelativeLayout rela_layout;

	private int screen_x, screen_y;

	@Override
	public void finish() {
		// Removing the pending step stops the gallery from advancing and re-posting itself after
		// the activity is gone.
		gallyHandler.removeCallbacks(gallyRunnable);
		super.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView is called.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		hasAdView(false);
		// isCmwap picks conByCnwap for the news request, and isShowNew decides whether grid
		// position 4 gets the "new" badge.
		SharedPreferences passwdfile = getSharedPreferences("UserInfo",
				Context.MODE_PRIVATE);
		userName = passwdfile.getString("UserName", "");
		id = passwdfile.getString("id", "");
		isCmwap = passwdfile.getBoolean("isCmwap", false);
		isShowNew = passwdfile.getBoolean("isShowNew", false);
		urlManage = new URLManage(this.getContext());
		urlManage_2 = new URLManage_2(this.getContext());
		width = this.getWindowManager().getDefaultDisplay().getWidth();

		title = getResources().getStringArray(R.array.main_app_list);
		setContentView(R.layout.index);

		gridview = this.findViewById(R.id.gridview);

		DisplayMetrics dm = new DisplayMetrics();
		dm = getResources().getDisplayMetrics();
		screen_x = dm.widthPixels;
		screen_y = dm.heightPixels;
		Log.v("FT Screen", String.valueOf(screen_x) + " "
				+ String.valueOf(screen_y));
		// On screens at least 600 px wide, columns are widened to 120 px.
		if (screen_x >= 600) {
			gridview.setColumnWidth(120);
		}

		lstImageItem = new ArrayList<HashMap<String, Object>>();
		// icon[i] is indexed by title position, so icon must already be filled by iniIcon and hold
		// at least title.length entries (it is sized 9).
		for (int i = 0; i < title.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("icon", icon[i]);
			map.put("title", title[i]);
			lstImageItem.add(map);
		}

		MySimpleAdapter adapter = new MySimpleAdapter(this);
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(new ItemClickListener());

		// 进度条
		progressBar = findViewById(R.id.progressbar);

		progress_tv = findViewById(R.id.TextProgress);

		// "suanming" caches the news text (notice_comment), a force-reload flag (isLoadZX) and
		// whether stored photos are shown (showPhoto).
		data = getSharedPreferences("suanming", Context.MODE_PRIVATE);
		notice_comment = data.getString("notice_comment", null);
		notice_first = data.getBoolean("isLoadZX", false);
		isShowPhoto = data.getBoolean("showPhoto", true);
		// 没有缓存的新闻或notice_first为true时从网络获取，否则加载本地缓存
		if (notice_comment == null || notice_comment.equals("")
				|| notice_first) {
			// run() is called directly here; it only starts a worker thread, so the main thread
			// does not block on the network.
			loading_notice.run();
		} else {
			LoadPhotoByLoacl.run();
		}

		try {

			// The update dialog shows only when no verCode was stored yet and the intent carries a
			// positive one; e.g. stored 0 and extra 12 show the dialog and store 12, so later
			// launches find oldver 12 and skip it.
			int version = getIntent().getIntExtra("verCode", 0);
			int oldver = data.getInt("verCode", 0);
			String updateInfo = data.getString("updateInfo", "");
			if (oldver == 0 && version > oldver) {// 窗体更新
				final AlertDialog searchDialog = new AlertDialog.Builder(Index.this)
						.create();
				searchDialog.setIcon(R.drawable.icon);
				searchDialog.setTitle(R.string.app_name);
				// Literal backslash-n pairs in the stored text are turned into real line breaks.
				searchDialog.setMessage("\n\n" + updateInfo.replace("\\n", "\n"));
				searchDialog.setButton(
						getResources().getString(R.string.text_ok),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								searchDialog.cancel();
							}
						});
				searchDialog.show();

				SharedPreferences.Editor editor = getSharedPreferences(
						"suanming", MODE_PRIVATE).edit();
				editor.putInt("verCode", version);
				editor.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void addPopupMenuItem(ArrayList<PopupMenu.PopupMenuDomain> popupMenuList) {
		super.addPopupMenuItem(popupMenuList);
		popupMenuList.add(new PopupMenu.PopupMenuDomain(popupMenuList.size(),
				R.drawable.pifu, getString(R.string.change_theme),
				new PopupMenu.OnMenuItemClickListener() {
					public void onClick(View v, PopupMenu popupMenu) {
						popupMenu.close();
						Intent in = new Intent().setClassName(Index.this, "oms.mmc.fortunetelling.SetTheme");
						Index.this.startActivity(in);
						// Index finishes itself after launching the theme screen.
						finish();
					}
				}));
		popupMenuList.add(new PopupMenu.PopupMenuDomain(popupMenuList.size(),
				R.drawable.setting, getString(R.string.my_setting),
				new PopupMenu.OnMenuItemClickListener() {
					public void onClick(View v, PopupMenu popupMenu) {
						popupMenu.close();
						Intent in = new Intent(Index.this, Setting.class);
						Index.this.startActivity(in);
					}
				}));
		popupMenuList.add(new PopupMenu.PopupMenuDomain(popupMenuList.size(),
				R.drawable.bt_help, getString(R.string.jfdetail),
				new PopupMenu.OnMenuItemClickListener() {

					public void onClick(View v, PopupMenu popupMenu) {
						final AlertDialog searchDialog = new AlertDialog.Builder(Index.this)
						.create();
						searchDialog.setIcon(R.drawable.icon);
						searchDialog.setTitle(getString(R.string.jfdetail));
						searchDialog.setMessage(getString(R.string.jfshuoming));
						searchDialog.setButton(
								getResources().getString(R.string.text_ok),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										searchDialog.cancel();
									}
								});
					
						searchDialog.show();
					}

				}));

	}

	@Override
	public void setTitleViewOrText(TextView titleTextView) {
		super.setTitleViewOrText(titleTextView);
		// Icons and the title image are loaded whenever the base class asks for the title view.
		iniIcon();
	}

	/**
	 * Reads the ini name (default common.ini) and the image folder name (default common) from Skin
	 * preferences, both under /data/data/<package>/FortuneTelling/theme/.
	 */
	private void iniIcon() {
		app_title = new ImageView(this);
		String PACKAGE_NAME = this.getPackageName();
		skinSP = this.getSharedPreferences("Skin",
				Context.MODE_PRIVATE);
		String fileName = skinSP.getString("skinIni", "common.ini");
		String themePatchName = skinSP.getString("skinName", "common");
		boolean isSkinChange = skinSP.getBoolean("isSkinChange", false);
		if (icon == null || isSkinChange) {

			// The array is replaced before the ini is opened, so if opening fails icon holds nine
			// nulls and titleDrawable keeps its previous value.
			icon = new Drawable[9];
			IniReader iniReader;
			try {
				iniReader = new IniReader("/data/data/" + PACKAGE_NAME
						+ "/FortuneTelling/theme/" + fileName);
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}

			for (int i = 0; i < icon.length; i++) {
				// Keys logo_1 to logo_9 in section Index name the image files; createFromPath
				// gives null when a file cannot be decoded, leaving that slot empty.
				String picName = iniReader.getValue("Index", "logo_"
						+ String.valueOf(i + 1));
				Drawable drawable = Drawable.createFromPath("/data/data/"
						+ PACKAGE_NAME + "/FortuneTelling/theme/"
						+ themePatchName + "/" + picName);
				icon[i] = drawable;
			}

			String picName = iniReader.getValue("Index", "itemTextColor");
			// Integer.valueOf parses the value, so the ini must hold it as a decimal integer
			// string.
			itemTextColor = Integer.valueOf(picName);

			picName = iniReader.getValue("Index", "app_title");
			titleDrawable = Drawable.createFromPath("/data/data/" + PACKAGE_NAME
					+ "/FortuneTelling/theme/" + themePatchName + "/" + picName);

			app_title.setBackgroundDrawable(titleDrawable);

		} else {
			app_title.setBackgroundDrawable(titleDrawable);
		}
	}

	/**
	 * arg2 is the grid position; positions 1-3 and 5-8 open SplitCatalogue with SortID equal to
	 * the position and a matching title and then finish Index, while 0 and 4 leave Index running.
	 */
	class ItemClickListener implements AdapterView.OnItemClickListener {
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			if (arg2 == 0) {

				// Login data is reread on each tap so a login made after onCreate is seen.
				SharedPreferences passwdfile = getSharedPreferences("UserInfo",
						Context.MODE_PRIVATE);
				userName = passwdfile.getString("UserName", "");
				id = passwdfile.getString("id", "");
				System.out.println("userName=" + userName);
				Intent in = null;
				// An empty id or user name sends the user to Login; otherwise SnsManager opens.
				if ("".equals(id) || userName == null || userName.equals("")) {

					in = new Intent(Index.this, Login.class);
				} else {
					in = new Intent(Index.this, SnsManager.class);
				}

				startActivity(in);
			}
			if (arg2 == 1) {
				Intent in = new Intent(Index.this, SplitCatalogue.class);
				Bundle bundle = new Bundle();
				bundle.putInt("SortID", arg2);
				bundle.putString("title", getString(R.string.qiangua_app_name));
				in.putExtras(bundle);
				startActivity(in);
				finish();
			}
			if (arg2 == 2) {
				Intent in = new Intent(Index.this, SplitCatalogue.class);
				Bundle bundle = new Bundle();
				bundle.putInt("SortID", arg2);
				bundle.putString("title",
						getString(R.string.lovers_pair_app_name));
				in.putExtras(bundle);
				startActivity(in);
				finish();
			}
			if (arg2 == 3) {
				Intent in = new Intent(Index.this, SplitCatalogue.class);
				Bundle bundle = new Bundle();
				bundle.putInt("SortID", arg2);
				bundle.putString("title",
						getString(R.string.psychological_test_app_name));
				in.putExtras(bundle);
				startActivity(in);
				finish();
			}
			if (arg2 == 4) {
				Intent in;
				// Build.VERSION.SDK is a string; SDK level 3 gets AppMarket2 by class name and
				// every other level AppMarketMain, both with classId "100".
				int sdkVersion = Integer.valueOf(Build.VERSION.SDK);
				Log.v("sdkVersion", String.valueOf(sdkVersion));
				if (sdkVersion == 3) {
					in = new Intent().setClassName(Index.this, "oms.mmc.fortunetelling.AppMarket2");
				} else {
					in = new Intent(Index.this, AppMarketMain.class);
				}
				Bundle bundle = new Bundle();
				bundle.putString("classId", "100");
				in.putExtras(bundle);
				startActivity(in);
			}
			if (arg2 == 5) {
				Intent in = new Intent(Index.this, SplitCatalogue.class);
				Bundle bundle = new Bundle();
				bundle.putInt("SortID", arg2);
				bundle.putString("title", getString(R.string.bzml_app_name));
				in.putExtras(bundle);
				startActivity(in);
				finish();
			}
			if (arg2 == 6) {
				Intent in = new Intent(Index.this, SplitCatalogue.class);
				Bundle bundle = new Bundle();
				bundle.putInt("SortID", arg2);
				bundle.putString("title", getString(R.string.tarot_app_name));
				in.putExtras(bundle);
				startActivity(in);
				finish();
			}
			if (arg2 == 7) {
				Intent in = new Intent(Index.this, SplitCatalogue.class);
				Bundle bundle = new Bundle();
				bundle.putInt("SortID", arg2);
				bundle.putString("title",
						getString(R.string.number_estimates_app_name));
				in.putExtras(bundle);
				startActivity(in);
				finish();
			}
			if (arg2 == 8) {
				Intent in = new Intent(Index.this, SplitCatalogue.class);
				Bundle bundle = new Bundle();
				bundle.putInt("SortID", arg2);
				bundle.putString("title", getString(R.string.zong_title));
				in.putExtras(bundle);
				startActivity(in);
				finish();
			}
		}
	}

	/**
	 * Written by the worker thread in doGetNoticeData and read on the main thread after the
	 * handler post.
	 */
	private String notice_comment = null;
	private Handler handler = new Handler();
	private boolean isBackup = false;
	/**
	 * Loop flag for processWork; doSomeWork1 returns false, so the fetch loop body runs once.
	 */
	private boolean progressStatus = true;
	// URL 地址
	private String postUrl = null;
	private boolean isCmwap = false;
	private String userName = "";
	private String id = "";
	/**
	 * Gallery steps are posted to this handler so finish can cancel exactly that runnable.
	 */
	private Handler gallyHandler = new Handler();
	private Runnable gallyRunnable = new Runnable() {

		public void run() {
			// The runnable re-posts itself before advancing, which moves the gallery one item
			// every 4000 ms for as long as it stays queued. finish removes it, and it stops by
			// itself once the activity is finishing or destroyed (a post made after finish, or a
			// tab host closed without calling this finish).
			if (isFinishing() || isDestroyed()) return;
			gallyHandler.postDelayed(gallyRunnable, 4000);
			myslideshow();
		}
	};
	private Runnable loading_notice = new Runnable() {
		public void run() {
			processWork();
		}
	};

	/**
	 * After the fetch, the main-thread callback acts only on non-empty text: a forced reload
	 * (notice_first) downloads images, otherwise stored ones are used; the text is then cached and
	 * isLoadZX cleared so the next launch reads the cache.
	 */
	private void processWork() {
		new Thread(new Runnable() {
			public void run() {
				while (progressStatus) {
					progressStatus = doSomeWork1();
				}
				handler.post(new Runnable() {
					public void run() {
						if (notice_comment != null && !"".equals(notice_comment)) {
							if (notice_first) {
								downLoadPhoto.run();
							} else {
								LoadPhotoByLoacl.run();
							}
							SharedPreferences.Editor editor = getSharedPreferences(
									"suanming", Context.MODE_PRIVATE).edit();
							editor.putString("notice_comment", notice_comment);
							editor.putBoolean("isLoadZX", false);
							editor.commit();
						}
					}
				});
			}

			private boolean doSomeWork1() {
				try {
					// Exceptions from the request are logged and swallowed, leaving notice_comment
					// as it was.
					doGetNoticeData();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return false;
			}
		}).start();
	}

	private void doGetNoticeData() {
		// isBackup chooses which URL table supplies entry 26, to which "0" is appended.
		if (this.isBackup) {
			this.postUrl = this.urlManage_2.getURL(26) + "0";
		} else {
			this.postUrl = this.urlManage.getURL(26) + "0";
		}
		httpConnection = new HttpGetConnection();
		String show_commont;
		if (isCmwap) {
			show_commont = httpConnection.conByCnwap(postUrl);
		} else {
			show_commont = httpConnection.getContentFromURL(postUrl);
		}

		// An empty or null response falls back to the cached text, or "" if none, which the caller
		// treats as nothing to show.
		if (show_commont != null && !"".equals(show_commont)) {
			notice_comment = show_commont;
		} else {
			notice_comment = data.getString("notice_comment", "");
		}
	}

	/**
	 * Runs after each news load; a tap forwards the item's link to the parent only when the parent
	 * is a FortuneTelling.
	 */
	private void intGallyView() {
		final NewsGallery newsGallery = new NewsGallery(this, newsInfoList);
		galleryFlow = findViewById(R.id.gallery_flow);
		galleryFlow.setAdapter(newsGallery);
		galleryFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View view, int index,
					long arg3) {
				Print.log(3, "====index====", index + "");
				String url = newsGallery.getItem(index).getLink();
				Activity ac = getParent();
				if (ac != null && ac instanceof FortuneTelling) {
					((FortuneTelling) ac).goTalvaVan(url);
				}

			}
		});
		// Starts the auto-advance cycle on the main thread.
		gallyHandler.post(gallyRunnable);
	}

	private void myslideshow() {
		// Moves the selection one item forward from the current one.
		galleryFlow.setSelection(galleryFlow.getSelectedItemPosition() + 1);
	}

	/**
	 * Sets a photo on each item of the given list and returns the same list; with showPhoto off
	 * every item gets the nopic image.
	 */
	private List<NewsInfo> set_notice_local(List<NewsInfo> newsInfo) {
		try {
			if (isShowPhoto) {
				String path;
				for (int i = 0; i < newsInfo.size(); i++) {
					path = ALBUM_PATH
							+ UtilsTools
									.getDownloadName(newsInfo.get(i)
											.getIconLink());
					Drawable imgdrawable = Drawable.createFromPath(path);
					// A missing or undecodable file falls back to the nopic resource.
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
	 * Grid adapter backed by lstImageItem; only getCount and getView carry data.
	 */
	class MySimpleAdapter extends BaseAdapter {

		private LayoutInflater mInflater;
		private boolean[] pluginsloaded;

		/**
		 * 构造函数
		 * 
		 * @param context
		 */
		public MySimpleAdapter(Context context) {

			mInflater = LayoutInflater.from(context);
			pluginsloaded = new boolean[lstImageItem.size()];
		}

		/** 获得某一位置的数据 */
		public Object getItem(int position) {
			return null;
		}

		/** 获得唯一标识 */
		public long getItemId(int position) {
			return 0;
		}

		/** 获得总记录数 */
		public int getCount() {
			return lstImageItem.size();
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Reused rows keep their views in a ViewHolder tag, so findViewById runs only for
			// newly inflated rows.
			if (convertView == null) {
				// 获得容器
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.night_item, null);
				holder.img = (ImageView) convertView
						.findViewById(R.id.ItemImage);
				holder.title = (TextView) convertView
						.findViewById(R.id.ItemText);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Position 4 opens the app market, and only that icon gets the badge when isShowNew is
			// set.
			if (position == 4) {
				if (isShowNew) {
					holder.img
							.setBackgroundDrawable(mergeBitmap((BitmapDrawable) lstImageItem
									.get(position).get("icon")));
				} else {
					holder.img
							.setBackgroundDrawable((BitmapDrawable) lstImageItem
									.get(position).get("icon"));
				}
			} else {
				holder.img.setBackgroundDrawable((BitmapDrawable) lstImageItem
						.get(position).get("icon"));
			}
			holder.title.setText((String) lstImageItem.get(position)
					.get("title"));
			holder.title.setTextColor(itemTextColor);
			return convertView;
		}

		/**
		 * The result has the badge's size; the icon is drawn unscaled at the origin and the badge
		 * on top, so a 72x72 icon under a 48x48 badge shows only its top-left 48x48.
		 */
		public BitmapDrawable mergeBitmap(BitmapDrawable d) {
			Bitmap mFrameBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.appt_new_tips);
			// A missing theme icon leaves d null; the badge is then drawn alone.
			Bitmap currentBitmap = d == null ? null : d.getBitmap();
			// 创建一个与提示图片大小相同的位图
			Bitmap mBmOverlay = Bitmap.createBitmap(mFrameBitmap.getWidth(),
					mFrameBitmap.getHeight(), mFrameBitmap.getConfig());
			Canvas canvas = new Canvas(mBmOverlay);

			if (currentBitmap != null) canvas.drawBitmap(currentBitmap, new Matrix(), null);
			canvas.drawBitmap(mFrameBitmap, 0, 0, null);
			BitmapDrawable bd = new BitmapDrawable(mBmOverlay);
			return bd;
		}

	}

	public final class ViewHolder {
		public ImageView img;
		public TextView title;
	}

	// 进入加载图片方法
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
	 * Shows progress, downloads items and images on a worker thread, then on the main thread
	 * builds the gallery if a list came back and hides progress either way.
	 */
	private void loadNewsPhoto() {
		progressBar.setVisibility(View.VISIBLE);
		progress_tv.setVisibility(View.VISIBLE);
		new Thread(new Runnable() {
			public void run() {
				NewsModel newsModel = new NewsModel(Index.this);
				newsInfoList = newsModel.getNewsInfoAndDownLoad(notice_comment);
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
	 * Same flow as loadNewsPhoto, but getNewsInfo parses the cached text without downloading.
	 */
	private void loadNewsPhotoByLoacl() {
		progressBar.setVisibility(View.VISIBLE);
		progress_tv.setVisibility(View.VISIBLE);
		new Thread(new Runnable() {
			public void run() {
				NewsModel newsModel = new NewsModel(Index.this);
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

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When hosted in a parent activity, Back is passed to the parent and consumed here;
		// otherwise default handling applies.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Activity parent = getParent();
			if (parent != null) {
				parent.onKeyDown(keyCode, event);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		skinSP = this.getSharedPreferences("Skin", Context.MODE_PRIVATE);
		// Reloads themed assets after a skin change and clears the flag so iniIcon's own check
		// does not reload again.
		if (skinSP.getBoolean("isSkinChange", false)) {
			iniIcon();
			SharedPreferences.Editor editor = this.getSharedPreferences("Skin",
					Context.MODE_PRIVATE).edit();
			editor.putBoolean("isSkinChange", false);
			editor.commit();
		}
		super.onResume();
	}

	@Override
	public void setBackLeftButton(final Button leftButton) {
		leftButton.setBackgroundResource(R.drawable.kaiyun_bt);
		leftButton.setText("");

		// Posted so the hit rectangle is read after layout has measured the button.
		leftButton.post(new Runnable() {
			@Override
			public void run() {
				Rect r = new Rect();
				leftButton.getHitRect(r);

				// The touch area keeps top at -10 and widens bottom, left and right by 10 px, and
				// the parent hands touches in it to the button.
				r.top = -10;
				r.bottom += 10;
				r.left -= 10;
				r.right += 10;

				((View) leftButton.getParent())
						.setTouchDelegate(new TouchDelegate(r, leftButton));
			}
		});

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(42, 42);
		lp.setMargins(10, 0, 0, 0);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		leftButton.setLayoutParams(lp);
		leftButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Uri uri = Uri.parse("http://m.vendor.example/Shop/index");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
	}

}
