/*
 * Downloads an XML app list from a URL and turns each item element into an AppInfo using an
 * XmlPull parser. parseXmlFromNet opens the connection, wraps the stream in a buffer and hands it
 * to parseXmlByFileName. Both streams are closed afterwards, whether parsing returns or throws.
 * Parsing walks the event stream, starts a new AppInfo at each item start tag and fills it from
 * known child tags. It adds the AppInfo to the list at the matching end tag.
 */
package oms.mmc.fortunetelling.cn.treasury.baoku;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.L;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ParserXmlUtil {
    
    public static List<AppInfo> parseXmlFromNet(String uri) throws IOException, XmlPullParserException {
        URL url = new URL(uri);
        // The stream is opened outside the try, so if opening throws there is nothing to close
        // yet.
        InputStream is = url.openConnection().getInputStream();
        
        BufferedInputStream bis = null;
        try {
            bis = new BufferedInputStream(is);
            return parseXmlByFileName(bis);
        } finally {
            if (bis != null) {
                bis.close();
            }

            if (is != null) {
                is.close();
            }
        }
    }

    /** 
     * 根据xml返回的inputstream来解析该文件
     * @param is
     * @return 装了该xml文件下所有item节点的AppInfo列表
     * @throws XmlPullParserException
     * @throws IOException
     */
    public static List<AppInfo> parseXmlByFileName(InputStream is) throws XmlPullParserException, IOException {
        List<AppInfo> appList = new ArrayList<AppInfo>();
        AppInfo appInfo = null;
        XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
        XmlPullParser xmlPullParser = pullParserFactory.newPullParser();
        // The bytes are read as UTF-8.
        xmlPullParser.setInput(is, "UTF-8");
        L.v("PullParseXML", "PullParseXML....start....");
        int eventType = xmlPullParser.getEventType();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            // getName is null for text and document events, so each comparison below puts the
            // literal first.
            String nodeName = xmlPullParser.getName();
            switch (eventType) {
            default:
                break;
            case XmlPullParser.START_TAG:
                if ("item".equals(nodeName)) {
                    // 每出现一个item标签，就创建一个AppInfo
                    appInfo = new AppInfo();
                }
                // Child tags met before the first item are skipped because appInfo is still null.
                if ("id".equals(nodeName) && appInfo != null) {
                    // nextText leaves the parser on this element's end tag, so for <id>34</id> the
                    // id becomes "34" and the next() at the loop end moves past </id>.
                    appInfo.setId(xmlPullParser.nextText());
                }
                if ("pluginName".equals(nodeName) && appInfo != null) {
                    appInfo.setPluginName(xmlPullParser.nextText());
                }
                if ("introduceLink".equals(nodeName) && appInfo != null) {
                    appInfo.setIntroduceLink(xmlPullParser.nextText());
                }
                if ("iconUrl".equals(nodeName) && appInfo != null) {
                    String iconurl = xmlPullParser.nextText();
                    appInfo.setIconUrl(iconurl);
                }
                if ("versionCode".equals(nodeName) && appInfo != null) {
                    // Empty or non-numeric text makes parseInt throw NumberFormatException, which
                    // is unchecked and ends the whole parse with no list returned.
                    appInfo.setVersionCode(Integer.parseInt(xmlPullParser.nextText()));
                }
                if ("versionName".equals(nodeName) && appInfo != null) {
                    appInfo.setVersionName(xmlPullParser.nextText());
                }
                if ("packageName".equals(nodeName) && appInfo != null) {
                    String packageName = xmlPullParser.nextText();
                    appInfo.setPackageName(packageName);
                }
                if ("packageUrl".equals(nodeName) && appInfo != null) {
                    appInfo.setPackageUrl(xmlPullParser.nextText());
                }
                if ("introduction1".equals(nodeName) && appInfo != null) {
                    appInfo.setIntroduction1(xmlPullParser.nextText());
                }
                break;
            case XmlPullParser.END_TAG:
                // Each item end adds its object once, even if no child fields were set; a document
                // with no items yields an empty list.
                if ("item".equals(nodeName)) {
                    // 一个item解析完后在该item添加到列表之中
                    appList.add(appInfo);
                }
                break;
            }
            eventType = xmlPullParser.next();
        }
        return appList;
    }
}
