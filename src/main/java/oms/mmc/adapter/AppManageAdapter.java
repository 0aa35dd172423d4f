/*
 * Binds rows of installed apps, each showing an icon, a title, a version line and one button. When
 * an item has a package URL, the button starts DownLoadService with the app's name, file name and
 * URL. Otherwise it opens the system uninstall screen for the package. Every click records its row
 * in choosePoint, which the host reads through getChoosePoint to find the row that was acted on.
 */
package oms.mmc.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import oms.mmc.fortunetelling.R;
import oms.mmc.model.AppInfo;
import oms.mmc.model.ViewCache;
import oms.mmc.service.DownLoadService;
import oms.mmc.util.Print;

public class AppManageAdapter extends BaseAdapter {
	private static final String TAG = "AppManageAdapter";
	private List<AppInfo> imageAndTexts;
	private Activity activity;
	/**
	 * The position of the last button clicked, or 0 before any click.
	 */
	private int choosePoint;

	private static final int ColorInstall = 0xff0054DE;//蓝色
	private static final int ColorUpdata  = 0xff339301;//绿色

	public AppManageAdapter(Activity activity,
			List<AppInfo> imageAndTexts) {
		this.imageAndTexts = imageAndTexts;
		this.activity = activity;
		choosePoint = 0;
	}
	
	public int getChoosePoint(){
		return choosePoint;
	}

	@Override
	public int getCount() {
		return imageAndTexts.size();
	}

	@Override
	public Object getItem(int position) {
		return imageAndTexts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		final ViewCache cache;

		// A new view gets a fresh holder stored as its tag; a recycled view reuses the one it
		// already has.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.market_manage_item,
					null);
			cache = new ViewCache(convertView);
			convertView.setTag(cache);
		} else {
			cache = (ViewCache) convertView.getTag();
		}

		final AppInfo appInfo = this.imageAndTexts.get(position);

		final ImageView imageView = cache.getImageView();
		Drawable appIcon = appInfo.getIcon();
		imageView.setImageDrawable(appIcon);

		final TextView titleView = cache.getTitleView();
		titleView.setText(appInfo.getTitle());

		final Button tipsBt = cache.getTipsButton();
		// A non-null package URL marks the item as updatable, which changes the button colour, the
		// click action and the version label.
		if (appInfo.getPackageUrl() != null) {
			tipsBt.setText(R.string.app_market_update_bt);
			tipsBt.setTextColor(ColorUpdata);
			tipsBt.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Print.log(3, TAG, "===PackageUrl==" + appInfo.getPackageUrl());
					// DownLoadService reads the extras under the keys "name", "filename" and
					// "url".
					Intent notificationIntent = new Intent(activity, DownLoadService.class);
					Bundle bundle = new Bundle();
					bundle.putString("name", appInfo.getTitle());
					bundle.putString("filename", appInfo.getPackageName());
					bundle.putString("url", appInfo.getPackageUrl());
					notificationIntent.putExtras(bundle);
					activity.startService(notificationIntent);
					// Recorded after the service is started.
					choosePoint = position;
				}
			});
			
			TextView versionView = cache.getVersionView();
			versionView.setText(activity.getResources().getText(R.string.app_market_new_version) + appInfo.getVersionName());

		} else {
			tipsBt.setText(R.string.app_market_uninstall_app);
			tipsBt.setTextColor(ColorInstall);
			tipsBt.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					try {
						// Builds a "package:" URI for the DELETE action. If startActivity fails,
						// the error is printed and choosePoint is still updated.
						Uri localUri = Uri.parse("package:" + appInfo.getPackageName());
						Intent localIntent = new Intent(
								"android.intent.action.DELETE", localUri);
						activity.startActivity(localIntent);
					} catch (Exception e) {
						e.printStackTrace();
					}
					choosePoint = position;
				}
			});
			
			TextView versionView = cache.getVersionView();
			versionView.setText(activity.getResources().getText(R.string.app_market_version) + appInfo.getVersionName());
		}
		return convertView;
	}
}
