/*
 * Downloads an XML app list over HTTP and turns each item element into an AppInfo.
 * HttpGetConnection supplies the stream, and a pull parser walks it event by event. A start tag of
 * item creates a fresh AppInfo, and the known child tags fill its fields through nextText. The end
 * tag of item appends that object to the list. Any exception, including a versionCode that is not
 * a number, discards the whole result and null is returned instead of a partial list.
 */
package oms.mmc.util;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.model.AppInfo;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetAppFromXml {

	private static final String PLUGAPPINFO_TABLE_NAME = "PlugAppInfo";

	public static List<AppInfo> PullParseXML(String xmlPath,boolean isCmwap) {
		List<AppInfo> AppInfoList = new ArrayList<AppInfo>();
		HttpGetConnection hConnection = new HttpGetConnection();
		InputStream is = hConnection.getDataSource(xmlPath);
		AppInfo pinfo = null;
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser xmlPullParser = factory.newPullParser();
			xmlPullParser.setInput(is, "UTF-8");
			int eventcode = xmlPullParser.getEventType();
			Log.v("PullParseXML", "PullParseXML....start....");
			// getName is read on every event; for text and document events it gives null, which
			// matches none of the tag checks.
			while (eventcode != XmlPullParser.END_DOCUMENT) {
				String tagName = xmlPullParser.getName();
				switch (eventcode) {
				case XmlPullParser.START_DOCUMENT:

					break;
				case XmlPullParser.START_TAG:
					// Child tags that come before the first item are ignored because pinfo is
					// still null.
					if ("item".equals(tagName)) {
						pinfo = new AppInfo();
					}
					if ("pluginId".equals(tagName)) {
						if (null != pinfo) {
							// nextText leaves the parser on the field's own end tag, so the next()
							// at the bottom of the loop moves past it. Only the item end tag ever
							// reaches the END_TAG case.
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
							// Integer.parseInt throws on empty or non-numeric text, and the catch
							// below then turns the whole result into null.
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
						// The same pinfo is kept until the next item start, so each completed item
						// is added exactly once.
						AppInfoList.add(pinfo);
					}
					break;
				}
				eventcode = xmlPullParser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppInfoList = null;
		}
		return AppInfoList;
	}

	private static InputStream String2InputStream(String str) {
		// getBytes uses the platform's default charset, while the parsers read with UTF-8.
		ByteArrayInputStream stream = new ByteArrayInputStream(str.getBytes());
		return stream;
	}
}
