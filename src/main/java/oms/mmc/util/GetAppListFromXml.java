/*
 * Fetches an app list over HTTP and parses it into AppInfo objects. PullParseXML logs the URL,
 * reads two display flags from the "UserInfo" preferences, then calls createXmlFile for the stream
 * and parseXmlByFileName for the list. The parser builds one AppInfo per item element from its
 * child tags and adds it at the item's end tag. On any exception it prints a message and returns
 * null, and the caller passes that null straight through.
 */
package oms.mmc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.model.AppInfo;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetAppListFromXml {

	/**
	 * Resolved once, when the class is first loaded.
	 */
	private static final File SD_FILE = Environment
			.getExternalStorageDirectory();

	public static List<AppInfo> PullParseXML(String url, String fileName,
			Context context, boolean isCreateNew) {
		InputStream is = null;
		Print.log(3,"URL:BOAKU", url);
		// Both flags default to false when the preference file or keys are absent.
		SharedPreferences passwdfile = context.getSharedPreferences(
				"UserInfo", Context.MODE_PRIVATE);
		boolean isNew = passwdfile.getBoolean("isShowNew", false);
		boolean isHot = passwdfile.getBoolean("isShowHot", false);
		is = createXmlFile(url);
		List<AppInfo> appInfoList = parseXmlByFileName(is);
		
		return appInfoList;
	}

	private static InputStream createXmlFile(String url) {
		// The stream comes straight from HttpGetConnection.getDataSource and is handed to the
		// parser as is.
		HttpGetConnection hConnection = new HttpGetConnection();
		InputStream is = hConnection.getDataSource(url);
		return is;
	}

	/**
	 * Walks pull-parser events until the end of the document. Each item start tag makes a new
	 * AppInfo, and each known child tag fills one field via nextText. nextText also moves the
	 * parser to that field's end tag. The item end tag appends the object, and tags seen before
	 * any item are skipped because pinfo is null.
	 */
	private static List<AppInfo> parseXmlByFileName(InputStream is) {
		List<AppInfo> AppInfoList = new ArrayList<AppInfo>();
		AppInfo pinfo = null;
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser xmlPullParser = factory.newPullParser();
			xmlPullParser.setInput(is, "UTF-8");
			int eventcode = xmlPullParser.getEventType();
			Log.v("PullParseXML", "PullParseXML....start....");
			while (eventcode != XmlPullParser.END_DOCUMENT) {
				String tagName = xmlPullParser.getName();
				switch (eventcode) {
				case XmlPullParser.START_DOCUMENT:

					break;
				case XmlPullParser.START_TAG:
					if ("item".equals(tagName)) {
						pinfo = new AppInfo();
					}
					if ("pluginId".equals(tagName)) {
						if (null != pinfo) {
							pinfo.setPluginId(xmlPullParser.nextText());
						}
					}
					if ("skinId".equals(tagName)) {
						if (null != pinfo) {
							pinfo.setPluginId(xmlPullParser.nextText());
						}
					}
					if ("title".equals(tagName)) {
						if (null != pinfo) {
							pinfo.setTitle(xmlPullParser.nextText());
						}
					}
					if ("link".equals(tagName)) {
						if (null != pinfo) {
							pinfo.setLink(xmlPullParser.nextText());
						}
					}
					if ("icon".equals(tagName)) {
						if (null != pinfo) {
							pinfo.setIconLink(xmlPullParser.nextText());
						}
					}
					if ("size".equals(tagName)) {
						if (null != pinfo) {
							pinfo.setSize(xmlPullParser.nextText());
						}
					}
					if ("category".equals(tagName)) {
						if (null != pinfo) {
							pinfo.setCategory(xmlPullParser.nextText());
						}
					}
					if ("pay".equals(tagName)) {
						if (null != pinfo) {
							pinfo.setPay(xmlPullParser.nextText());
						}
					}
					if ("versionCode".equals(tagName)) {
						if (null != pinfo) {
							// Integer.parseInt throws on empty or non-numeric text, which sends
							// control to the catch and nulls the result.
							pinfo.setVersionCode(Integer.parseInt(xmlPullParser
									.nextText()));
						}
					}
					if ("versionName".equals(tagName)) {
						if (null != pinfo) {
							pinfo.setVersionName(xmlPullParser.nextText());
						}
					}
					if ("packageName".equals(tagName)) {
						if (null != pinfo) {
							String name = xmlPullParser.nextText();
							pinfo.setPackageName(name);
						}
					}
					if ("packageUrl".equals(tagName)) {
						if (null != pinfo) {
							pinfo.setPackageUrl(xmlPullParser.nextText());
						}
					}
					if ("pubDate".equals(tagName)) {
						if (null != pinfo) {
							pinfo.setPubDate(xmlPullParser.nextText());
						}
					}
					if ("download".equals(tagName)) {
						if (null != pinfo) {
							pinfo.setDownload(xmlPullParser.nextText());
						}
					}
					if ("score".equals(tagName)) {
						if (null != pinfo) {
							pinfo.setScore(xmlPullParser.nextText());
						}
					}
					break;
				case XmlPullParser.END_TAG:
					if ("item".equals(tagName)) {
						// Only the item end tag adds to the list, so a document with no items
						// yields an empty list, not null.
						AppInfoList.add(pinfo);
					}
					break;
				}
				eventcode = xmlPullParser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// This message goes to standard output, not the Android log used above.
			System.out.println("我的list是空的 ？");
			AppInfoList = null;
		}
		return AppInfoList;
	}
}
