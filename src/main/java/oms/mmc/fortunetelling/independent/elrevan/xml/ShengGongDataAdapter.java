/*
 * Looks up one text entry in the XML document read through getInputStream(3): the first xingdi
 * element whose position attribute equals the given number. It returns that element's first child
 * text, or null when nothing matches or reading fails.
 */
package oms.mmc.fortunetelling.independent.elrevan.xml;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import oms.mmc.util.L;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ShengGongDataAdapter extends BaseDataAdater {

	public ShengGongDataAdapter(Context mContext) {
		super(mContext);
	}

	/**
	 * 获取生宫的数据
	 * 
	 * @param position
	 */
	public String getShengGongData(int position) {
		InputStream is = null;
		// Compared as a string, so position 5 matches only the attribute text "5" and not "05".
		String gong = String.valueOf(position);
		try {
			is = getInputStream(3);

			Document document = getDocument(is);

			Element root = document.getDocumentElement();

			NodeList gongs = root.getElementsByTagName("xingdi");

			for (int i = 0; i < gongs.getLength(); i++) {
				Element item = (Element) gongs.item(i);
				String gong_id = item.getAttribute("position");
				if (gong.equals(gong_id)) {
					return item.getFirstChild().getNodeValue();
				}
			}
		} catch (Exception e) {
			L.w(e.getMessage(), e);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

}
