/*
 * SAX handler that turns each element whose local name ends in "chapter" into a "title#src#img"
 * string, the same '#' layout NewsModel splits. The list is created in startDocument, so
 * getNotices returns null before any parse starts.
 */
package oms.mmc.model;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class NoticeHandler extends DefaultHandler {
	
	@SuppressWarnings("rawtypes")
	private ArrayList cps;
	
	/** 字符串处理 */
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		super.characters(ch, start, length);
	}
	
	/** 结束 */
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		super.endElement(uri, localName, qName);
	}
	
	public ArrayList getNotices() {
		return cps;
	}
	
	/** 开始解析 */
	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		cps=new ArrayList();
	}
	
	/** 开始元素 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		if (localName.endsWith("chapter")) {
			String title = attributes.getValue("title");
			String src = attributes.getValue("src");
			String imgurl = attributes.getValue("img");
			// A missing attribute is concatenated as the text "null", so its field still keeps its
			// place in the string.
			cps.add(title+"#"+src+"#"+imgurl);

		}

	}
}
