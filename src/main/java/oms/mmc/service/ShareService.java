/*
 * Runs one-shot requests that arrive as service start commands. onStart decrypts the byte array
 * under "key" into a command string. shareOperate matches that string exactly against a fixed set
 * of commands (share, grade dialog, web view, random app, app market, tag data save, reflective
 * plugin call), all taking their parameters from the same start bundle. A background thread stops
 * the service eight seconds after each start. The static sendTrends and showShare helpers can also
 * be called directly with a context and a bundle.
 */
package oms.mmc.service;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import java.lang.reflect.Method;

import oms.mmc.database.FortunetellingDbAdapter;
import oms.mmc.fortunetelling.AppMarketMain;
import oms.mmc.fortunetelling.MyWebView;
import oms.mmc.util.DataDealWith;
import oms.mmc.util.EnterUtil;
import oms.mmc.util.FontConversion;
import oms.mmc.util.GetData;
import oms.mmc.util.GradeManager;
import oms.mmc.util.RandomApp;
import oms.mmc.util.SDec;
import oms.mmc.util.URLManage;

public class ShareService extends Service {

	/**
	 * Extras of the latest start command; every branch of shareOperate reads its parameters from
	 * here, so a newer start replaces them.
	 */
	private Bundle shareBundle;

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; clients reach the service only through start commands.
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		shareBundle = intent.getExtras();

		String opStr = "";
		try {
			// A missing or undecryptable key stops the service without running any command.
			opStr = SDec.decrypt(shareBundle.getByteArray("key"), this);
		} catch (Exception e) {
			e.printStackTrace();
			this.stopSelf();
			return;
		}
		
		shareOperate(opStr, intent);
		
		// Stops the service 8 seconds after each start, whether or not the command worked; each
		// start spawns its own timer thread.
		new Thread(){
			public void run(){
				try {

					Thread.sleep(8000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				ShareService.this.stopSelf();
			
			}
		}.start();
	}

	/**
	 * Commands are compared as exact strings; an unrecognised string does nothing.
	 */
	private void shareOperate(String str, Intent sharetIntent) {
		if (str.equals("Share My fortune to WeiBo")) {

			ShareService.showShare(this, shareBundle);
		} else if (str.equals("grade for this plug")) {

			GradeManager gradeManager = new GradeManager(this, shareBundle);
			gradeManager.showGradeDialog();
		} else if (str.equals("Show DrameVexMiaoXun for me")) {

			Intent in = new Intent();
			in.putExtras(shareBundle);
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			in.setClass(this, MyWebView.class);
			startActivity(in);
		} else if (str.equals("Random open a App for me")) {

			RandomApp ra = new RandomApp(this);
			Intent rin = ra.getRandomIntent();
			rin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(rin);
		} else if (str.equals("Open AppMarket for me")) {

			Intent in;
			// On SDK level 3 a different market activity is opened by class name; every other
			// level uses AppMarketMain.
			if (Integer.valueOf(Build.VERSION.SDK).intValue() == 3) {
				in = new Intent().setClassName(this, "oms.mmc.fortunetelling.AppMarket2");
			} else {
				in = new Intent(this, AppMarketMain.class);
			}
			in.putExtras(shareBundle);
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(in);
		} else if (str.equals("Save data of My tag to My LJ")) {

			DataDealWith ddw = new DataDealWith(this);
			ddw.saveDagData(shareBundle.getInt("tagId"), shareBundle.getInt("fileId"));
		} else if (str.equals("Invoking plug function")) {
			Context otherAppsContext;
			try {
				String plugPackageName = shareBundle.getString("packageName");
				// Only a plugin whose signature matches this app's signature is loaded; otherwise
				// the command is dropped.
				if (plugPackageName == null
						|| getPackageManager().checkSignatures(getPackageName(), plugPackageName) != PackageManager.SIGNATURE_MATCH) {
					return;
				}
				// CONTEXT_INCLUDE_CODE gives this context a class loader that can load the
				// plugin's classes.
				otherAppsContext = createPackageContext(plugPackageName,
						Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
				Class<?> clazz = otherAppsContext
						.getClassLoader()
						.loadClass(
								shareBundle.getString("className") == null?"jason.base.plug.util.OmnipotentPort"
										   :shareBundle.getString("className"));
				// The class needs a public no-argument constructor and a public onCalled(Context,
				// Intent) method; any failure is logged and ignored.
				Object other = clazz.newInstance();
				Class<?>[] partypes = { Context.class, Intent.class };

				Method method = clazz.getMethod("onCalled", partypes);

				// The plugin receives a copy of the start intent, with the encrypted key and all
				// extras.
				Intent intent = (Intent) sharetIntent.clone();
				method.invoke(other, this, intent);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static String sendTrends(Context context, Bundle shareBundle) {
		
		String strUserName = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("UserName", "");
		// Nothing is sent when no user name is stored; the empty string means no request was made.
		if (strUserName == null || strUserName.equals(""))
			return "";

		String rePackageName = shareBundle.getString("packageName");
		String rePluginName = shareBundle.getString("pluginName");
		String content = shareBundle.getString("content");

		if (rePackageName == null || rePluginName == null) {
			
			//没有传入包名或插件名时，按分享内容在已激活的plug中查找
			FortunetellingDbAdapter fDb = new FortunetellingDbAdapter(context);
			fDb.open();
			Cursor aal = fDb.getAllActivateList();
			// Each app name is tried first after complToSimple and then after simpleToCompl, and
			// the first activated plugin found in the content is used; its plugin name is stored
			// in the form that isTD selects.
			while (aal.moveToNext()) {
				String appName = aal.getString(aal.getColumnIndexOrThrow("AppName"));
				
				appName = FontConversion.complToSimple(appName);
				if (!content.contains(appName)) {
					appName = FontConversion.simpleToCompl(appName);
					if (!content.contains(appName)) {
						continue;
					}
				}
				rePackageName = aal.getString(aal.getColumnIndexOrThrow("PackageName"));
				if (new URLManage(context).isTD()) {
					rePluginName = FontConversion.simpleToCompl(appName);
				} else {
					rePluginName = FontConversion.complToSimple(appName);
				}
				break;
			}
			aal.close();
			fDb.close();
			// Returns empty when no activated plugin name occurs in the content.
			if (rePackageName == null || rePluginName == null)
				return "";
		}
		GetData gd = new GetData(context);
		// The payload joins user, package, plugin and content with '#', with content capped at 500
		// characters; e.g. a 700-character content sends only its first 500.
		return gd.doGetData(strUserName + "#" + rePackageName + "#" + rePluginName + "#"
				+ content.substring(0, content.length() > 500 ? 500 : content.length()), 67, 0);
	}

	public static void showShare(Context context, Bundle shareBundle) {
		// An Activity context first saves a bitmap through EnterUtil; a service context skips this
		// step.
		if (context instanceof Activity) {
			EnterUtil.SaveBitmap((Activity) context);
		}
		Intent mIntent = new Intent().setClassName(context, "oms.mmc.fortunetelling.ShareActivity");
		mIntent.putExtras(shareBundle);
		// NEW_TASK is required because callers such as ShareService start the activity from a
		// non-Activity context.
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(mIntent);

	}
}
