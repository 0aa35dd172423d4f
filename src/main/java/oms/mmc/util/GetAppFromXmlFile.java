/*
 * Reads the app list bundled in the assets file app_list.txt and parses it as XML into AppInfo
 * objects. Each item start tag creates an AppInfo, its child tags fill it, and its end tag adds it
 * to the list. The tags read here are a smaller set than in the network version: skinId, size and
 * download are not read. The asset stream is closed in finally whether parsing succeeds or not.
 * Any failure returns null rather than a partial list.
 */
package oms.mmc.util;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.model.AppInfo;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetAppFromXmlFile {

	@SuppressWarnings("unused")
    private static final String PLUGAPPINFO_TABLE_NAME = "PlugAppInfo";

	public static List<AppInfo> PullParseXML(Context context) {
		List<AppInfo> AppInfoList = new ArrayList<AppInfo>();
		AppInfo pinfo = null;
		InputStream is = null;
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser xmlPullParser = factory.newPullParser();
			Log.v("PullParseXML", "getXML......");
			is = context.getAssets().open("app_list.txt");
			xmlPullParser.setInput(is,
					"UTF-8");
			int eventcode = xmlPullParser.getEventType();
			Log.v("PullParseXML", "PullParseXML....start....");
			while (eventcode != XmlPullParser.END_DOCUMENT) {
				String tagName = xmlPullParser.getName();
				switch (eventcode) {
				case XmlPullParser.START_DOCUMENT:

					break;
				case XmlPullParser.START_TAG:
					if ("item".equals(tagName)) {
						// Tags outside an item are dropped because pinfo is null until the first
						// item start.
						pinfo = new AppInfo();
					}
					if ("pluginId".equals(tagName)) {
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
							// A non-numeric versionCode throws here, and the catch then returns
							// null for the whole list.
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
					if ("score".equals(tagName)) {
						if (null != pinfo) {
							pinfo.setScore(xmlPullParser.nextText());
						}
					}
					break;
				case XmlPullParser.END_TAG:
					if ("item".equals(tagName)) {
						// nextText in the field branches already moves the parser past each
						// field's end tag, so only the item end tag is handled here.
						AppInfoList.add(pinfo);
					}
					break;
				}
				eventcode = xmlPullParser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppInfoList = null;
		} finally {
			if (is != null) {
				try {
					// Closing errors are only printed, so they never change the returned list.
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return AppInfoList;
	}

	@SuppressWarnings("unused")
    private static InputStream String2InputStream(String str) {
		ByteArrayInputStream stream = new ByteArrayInputStream(str.getBytes());
		return stream;
	}
}
