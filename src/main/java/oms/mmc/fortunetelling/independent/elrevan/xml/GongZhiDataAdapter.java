/*
 * Looks up one text from workbook WORK_BOOK_GONGWEI_GONGZHI. It selects the xingdi element by its
 * dizhi attribute, then takes an item by position inside that element's first gong element.
 */
package oms.mmc.fortunetelling.independent.elrevan.xml;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import oms.mmc.util.L;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GongZhiDataAdapter extends BaseDataAdater {

	public GongZhiDataAdapter(Context context) {
		super(context);
	}
	
	/**
	 * 通过地支-name索引宫位，获得宫位的名称
	 */
	public String getGongZhiData(final int gong_pos, final int dizhi) {
		// The attribute is compared as a decimal string, so dizhi 3 matches only dizhi="3", not
		// "03".
		String dizhiStr = String.valueOf(dizhi);
		
		InputStream inputStream = null;
		try {
			inputStream = getInputStream(WORK_BOOK_GONGWEI_GONGZHI);
			Document document = getDocument(inputStream);

			Element root = document.getDocumentElement();
			NodeList nodeList = root.getElementsByTagName("xingdi");
			for (int i = 0; i < nodeList.getLength(); i++) {
				Element element = (Element) nodeList.item(i);

				String dizhiStr2 = element.getAttribute("dizhi");
				if (dizhiStr.equals(dizhiStr2)) {
					Element element___ = (Element) element.getElementsByTagName("gong").item(0);
					// gong_pos is a zero-based index into the item descendants of gong. An
					// out-of-range index gives null, the next line throws, and the method returns
					// null.
					Node node___ = element___.getElementsByTagName("item").item(gong_pos);
					return node___.getFirstChild().getNodeValue();
				}

			}
		} catch (Exception e) {
			L.w(e.getMessage(), e);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return null;
	}
}
