/*
 * Fetches an XML feed through HttpGetConnection and pull-parses it into Yaoqian objects. Each item
 * element starts a new object, its fileId, className, content and date children fill it, and the
 * closing item tag adds it to the list. The method returns null rather than a partial list if
 * fetching or parsing throws.
 */
package oms.mmc.model;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.HttpGetConnection;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetYaoqianFromXml {
	/**
	 * 装配xml
	 */

	public static List<Yaoqian> PullParseXML(String xmlPath,boolean isCmwap) {
		List<Yaoqian> yaoqianlist = new ArrayList<Yaoqian>();
		HttpGetConnection hConnection=new HttpGetConnection();
		InputStream xmlStream = hConnection.getDataSource(xmlPath);
		try {
			// 初始化pull解析器的实例
			XmlPullParserFactory pullParserFactory=XmlPullParserFactory.newInstance();
			XmlPullParser xmlPullParser = pullParserFactory.newPullParser();// 实例化一个xmlpull的解析器
			Log.v("PullParseXML", "getXML......");
			xmlPullParser.setInput(xmlStream, "UTF-8");// 设置xml输入流，作为解析源
			Log.v("PullParseXML", "PullParseXML....start....");
			// 进行解析
			int eventType = xmlPullParser.getEventType();// 获取事件类型

			Yaoqian yaoqian = null;
			// 遍历xml文档，当事件类型不等于 文档结束
			while (eventType != 1) {
				String nodeName = xmlPullParser.getName();
				switch (eventType) {// 根据不同的事件类型执行不同的逻辑
				case XmlPullParser.START_DOCUMENT:// 开始文档

					break;
				case XmlPullParser.START_TAG:// 开始元素
					if ("item".equals(nodeName)){
						yaoqian = new Yaoqian();
					}
					// The null check ignores these child tags if they appear before the first
					// item. nextText throws on a child containing nested elements, and that leads
					// to a null result.
					if ("fileId".equals(nodeName)&&(yaoqian!=null)) {
						yaoqian.setFileId(xmlPullParser.nextText());
					}
					if ("className".equals(nodeName)&&(yaoqian!=null)) {
						yaoqian.setClassName(xmlPullParser.nextText());
					}
					if ("content".equals(nodeName)&&(yaoqian!=null)) {
						yaoqian.setContent(xmlPullParser.nextText());
					}
					if ("date".equals(nodeName)&&(yaoqian!=null)) {
						yaoqian.setDate(xmlPullParser.nextText());
					}
					break;
				case XmlPullParser.END_TAG:// 结束元素
					// The current object is not cleared here, so a stray extra closing item tag
					// would add the same object twice.
					if ("item".equals(nodeName)) {
						yaoqianlist.add(yaoqian);
					}
					break;
				}
				eventType = xmlPullParser.next();// 获取下一个事件类型
			}
			return yaoqianlist;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Signals failure with null, distinct from an empty list for a feed with no items.
		return yaoqianlist=null;
	}
	
	/**
	 * String转换为InputStream
	 * @param inStr
	 * @return
	 */
	@SuppressWarnings("unused")
	private static InputStream String2InputStream(String inStr) {
		// getBytes uses the platform default charset.
		ByteArrayInputStream stream = new ByteArrayInputStream(inStr.getBytes());		
		return stream;
	}
}
