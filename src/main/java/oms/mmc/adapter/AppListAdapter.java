/*
 * Binds app market rows. Each row shows a title, icon, version, star score and one action button
 * whose label and click depend on whether the app is installed and whether it has an update. Icons
 * load lazily: imglist and imgViewlist grow together with a placeholder per position, and
 * downImageTask fetches each icon once, then refreshes the list. A download click records that
 * row's holder and position. When the install broadcast arrives while DownApp.mark is 1, the
 * receiver messages downAppHandler, which relabels the recorded row as installed. setData must be
 * called before the list is shown, because getCount reads the size it stores.
 */
package oms.mmc.adapter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.R;
import oms.mmc.model.AppInfo;
import oms.mmc.model.AppParcelable;
import oms.mmc.model.ViewCache;
import oms.mmc.util.DownApp;
import oms.mmc.util.Print;
import oms.mmc.util.ElreVanUtil;

public class AppListAdapter extends BaseAdapter {
	private static final String TAG = "AppListAdapter";
	/**
	 * Indexed directly by the parsed score, so scores 0 to 5 map to the six star images.
	 */
	private static final int[] startScore = { R.drawable.xingxing_00,
			R.drawable.xingxing_01, R.drawable.xingxing_02,
			R.drawable.xingxing_03, R.drawable.xingxing_04,
			R.drawable.xingxing_05 };
	private Activity activity;
	private List<AppInfo> imageAndTexts;
	private boolean mToggleIndeterminate = false;
	private String filePath = "Immortal/icon/";
	private static final int ColorInstall = 0xff0054DE;// 蓝色
	private static final int ColorUpdata = 0xff339301;// 绿色
	private static final int ColorFree = 0xfff84200;// 橘色

	/**
	 * One entry per position, set to true once an icon download has been started for it.
	 */
	public List<Boolean> imglist = new ArrayList<Boolean>();
	/**
	 * The bitmap shown at each position: the placeholder until a download succeeds.
	 */
	public List<Bitmap> imgViewlist = new ArrayList<Bitmap>();
	Bitmap bmp;
	/**
	 * The holder of the row whose download button was clicked last. downAppHandler edits this
	 * holder, not the row being bound.
	 */
	public ViewCache cache;
	/**
	 * Replaced on every getView call. The receiver always posts to the most recent handler.
	 */
	public Handler downAppHandler;
	/**
	 * Fixed by setData. Later changes to the list do not change getCount until setData is called
	 * again.
	 */
	public int listPoint;
	private ListView listView;
	/**
	 * Overwritten for every row that is bound, so its value describes only the last row bound.
	 */
	public boolean isOpenPlugInMarket = false;
	private int downPosition;
	

	public AppListAdapter(Activity activity, ListView listView) {
		this.listView = listView;
		this.activity = activity;
		MaBroadCastReceiver maBroadCastReceiver = new MaBroadCastReceiver();
		// The action PlugInstallBroadcast sends once an app is installed.
		IntentFilter filter = new IntentFilter("oms.mmc.adapter.AppListAdapter.maBroadCastReceiver");
		// A broadcast with this action relabels the row whose download button was clicked last,
		// but only when DownApp.mark is 1. The sender is this app, so the receiver is not exported.
		ContextCompat.registerReceiver(activity, maBroadCastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
	}

	/**
	 * Keeps a reference to the list and records its current size as the row count.
	 */
	public void setData(List<AppInfo> imageAndTexts) {
		this.imageAndTexts = imageAndTexts;
		listPoint = imageAndTexts.size();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		final ViewCache cache;

		// The holder is stored as the view's tag, so recycled rows reuse their child lookups.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.market_list_item,
					null);
			cache = new ViewCache(convertView);
			cache.getTitleView();
			cache.getPayView();
			cache.getScoreView();
			cache.getDownView();
			cache.getImageView();
			convertView.setTag(cache);
		} else {
			cache = (ViewCache) convertView.getTag();
		}
		// Slots are added until this position is covered, so positions may arrive in any order.
		while (imglist.size() <= position) {
			imglist.add(false);
			// A placeholder is decoded separately for each new slot.
			bmp = BitmapFactory.decodeResource(
					activity.getResources(), R.drawable.market_load);
			imgViewlist.add(bmp);
		}
		final AppInfo appInfo = this.getItem(position);
		String packageName = appInfo.getPackageName();
		// Rows for these three packages are always treated as installed, and their installed
		// button does nothing on click.
		if(packageName.equals(ElreVanUtil.DADE_FUYUN) || packageName.equals(ElreVanUtil.ZHOUTYI_PLUG_PACKAGE) || packageName.equals(ElreVanUtil.ELREVAN_PLUG_PACKAGE)){
			isOpenPlugInMarket = true;
			appInfo.setIsInstall(true);
		}else{
			isOpenPlugInMarket = false;
		}
		// Copied into a final local because the field changes before the click happens.
		final boolean isPlugIn = isOpenPlugInMarket;
		Print.log(3, "AppListgetisInstall", new StringBuilder().append(appInfo.getIsInstall()).toString());
		Print.log(3, "AppListgetPackageName", appInfo.getPackageName());
		Print.log(3, "AppList:getPackageUrl", appInfo.getPackageUrl());
		Print.log(3, "AppList:VersionCode", new StringBuilder().append(appInfo.getVersionCode()).toString());
		Print.log(3, "AppList:VersionName", new StringBuilder().append(appInfo.getVersionName()).toString());
		Print.log(3, "AppList:Update", new StringBuilder().append(appInfo.getIsUpdate()).toString());
		cache.titleView.setText(appInfo.getTitle());

		try {

			// The flag is set before the task starts, so rebinding the same position does not
			// start a second download. If the download returns null, the flag stays true and the
			// placeholder remains.
			if (imglist.get(position) == false) {
				String imageUrl = appInfo.getIconLink();
				imglist.set(position, true);
				downImageTask task = new downImageTask();
				String[] param = { imageUrl, String.valueOf(position) };
				task.execute(param);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		cache.imageView.setImageBitmap(imgViewlist.get(position));

		/**
		 * 下载安装完成后，把最近点击的那一项改为已安装
		 */
		downAppHandler = new Handler() {
			// Reads downPosition when the message arrives, so the new open button launches the app
			// downloaded most recently.
			public void handleMessage(Message msg) {
				try {
					if (msg.what == 0) {
						final int clickedPosition = downPosition;
						AppListAdapter.this.cache.payView.setText("");
						AppListAdapter.this.cache.operationBtn.setText(R.string.app_market_installed);
						AppListAdapter.this.cache.operationBtn.setBackgroundResource(R.drawable.aq_title);
						AppListAdapter.this.cache.operationBtn.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								DownApp da = new DownApp(activity,
										new AppParcelable(imageAndTexts.get(clickedPosition)));
								da.openApp();
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		/**
		 * 当已经安装并且没有更新
		 */
		if ((appInfo.getIsInstall()) && (!appInfo.getIsUpdate())) {
			// Installed with no update: the button opens the app, except for the plug-in packages
			// flagged above.
			Print.log(3, "AppListAdapter", "提示已安装" + appInfo.getPackageName());
			cache.payView.setText("");
			cache.operationBtn.setText(R.string.app_market_installed);
			cache.operationBtn.setBackgroundResource(R.drawable.aq_title);
			cache.operationBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(!isPlugIn){
						DownApp da = new DownApp(activity, new AppParcelable(
								imageAndTexts.get(position)));
						da.openApp();
					}
				}
			});
		} else if ((appInfo.getIsInstall()) && (appInfo.getIsUpdate())) {
			/**
			 * 当APP安装并且有更新时
			 */
			Print.log(3, "AppListAdapter", "来到可更新状态~~");
			// Installed with an update: a click clears the item's update flag, so the next bind
			// shows it as installed. It then starts the download with type 1 and records this row
			// for the handler.
			cache.payView.setText("");
			cache.operationBtn.setText(R.string.app_market_updates);
			cache.operationBtn.setBackgroundResource(R.drawable.jk_title);
			cache.operationBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					imageAndTexts.get(position).setIsUpdate(false);
					DownApp da = new DownApp(activity, new AppParcelable(
							imageAndTexts.get(position)));
					da.downApp(downAppHandler, 1);
					AppListAdapter.this.cache = cache;
					downPosition = position;
				}
			});
		} else {
			/**
			 * 当APP未安装时
			 */
			String payText = activity.getResources().getText(R.string.app_market_pay)
					+ ":" + appInfo.getPay();
			// For example, pay "3" shows the pay label, a colon and 3 in black; pay "0" is
			// replaced below by the free label in ColorFree.
			cache.payView.setText(payText);
			cache.payView.setTextColor(Color.BLACK);
			if (appInfo.getPay().equals("0")) {
				String freeText = (String) activity.getResources().getText(
						R.string.app_market_pay_free);
				cache.payView.setText(freeText);
				cache.payView.setTextColor(ColorFree);
			}
			cache.operationBtn.setText(R.string.app_market_down);
			cache.operationBtn.setBackgroundResource(R.drawable.gz_title);
			cache.operationBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					DownApp da = new DownApp(activity, new AppParcelable(
							imageAndTexts.get(position)));
					da.downApp(downAppHandler, 1);
					// The row is recorded after the download starts so that the install broadcast
					// can relabel it.
					AppListAdapter.this.cache = cache;
					downPosition = position;
				}
			});
		}
		TextView versionView = cache.getVersionView();
		versionView.setText(activity.getResources().getText(
				R.string.app_market_version)
				+ appInfo.getVersionName());
		// A score that cannot be parsed stays 0, which selects the first star image.
		int score = 0;
		try {
			score = Integer.parseInt(appInfo.getScore());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (score <= 5) {
			cache.ScoreView.setBackgroundResource(startScore[score]);
		}
		return convertView;
	}

	@Override
	public int getCount() {
		// Returns the size recorded by setData, not the live list size.
		return listPoint;
	}

	@Override
	public AppInfo getItem(int position) {
		return imageAndTexts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public static class Download {
		/**
		 * Opens the URL and decodes the stream into a bitmap. Returns null for a malformed URL, an
		 * I/O error, or data that cannot be decoded.
		 */
		public static Bitmap getBitmapFromUrl(String imgUrl) {
			Bitmap bitmap = null;

			try {
				URL url = new URL(imgUrl);
				InputStream is = url.openConnection().getInputStream();
				BufferedInputStream bis = new BufferedInputStream(is);
				bitmap = BitmapFactory.decodeStream(bis);
				bis.close();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			return bitmap;
		}
	}

	/**
	 * Takes two parameters: the icon URL and the row position written as a string, which is parsed
	 * in the background.
	 */
	public class downImageTask extends AsyncTask<String, Void, Bitmap> {
		String gView = null;
		int position = 0;

		protected Bitmap doInBackground(String... params) {
			gView = params[0];
			position = Integer.parseInt(params[1]);
			return Download.getBitmapFromUrl(gView);
		}

		/**
		 * Only a non-null bitmap replaces the placeholder. notifyDataSetChanged then rebinds the
		 * rows so the icon appears.
		 */
		protected void onPostExecute(Bitmap result) {
			if (result != null) {
				imgViewlist.set(position, result);
				AppListAdapter.this.notifyDataSetChanged();
			}
		}
	}

	public class MaBroadCastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Print.log(3, "AppListAdapter", "AppListAdapter");
			// Message what 0 is the only value the handler reacts to.
			if (DownApp.mark == 1) {
				Message msg = new Message();
				msg.what = 0;
				downAppHandler.sendMessage(msg);
			}
		}

	}
}
