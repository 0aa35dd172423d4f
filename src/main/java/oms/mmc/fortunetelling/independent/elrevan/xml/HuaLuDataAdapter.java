/*
 * Reads workbook WORK_BOOK_HUALU and returns the text of one item. It is the item at a zero-based
 * position inside the first gong element of the first xingdi whose id equals star_id.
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

public class HuaLuDataAdapter extends BaseDataAdater {

	public HuaLuDataAdapter(Context context) {
		super(context);
	}

	public String getHuaLuData(final int position, final String star_id) {
		InputStream inputStream = null;
		try {
			inputStream = getInputStream(WORK_BOOK_HUALU);
			Document document = getDocument(inputStream);

			Element root = document.getDocumentElement();
			NodeList nodeList = root.getElementsByTagName("xingdi");
			for (int i = 0; i < nodeList.getLength(); i++) {
				Element element = (Element) nodeList.item(i);

				String xingdi_id = element.getAttribute("id");
				if (star_id.equals(xingdi_id)) {
					Element element___ = (Element) element.getElementsByTagName("gong").item(0);
					Node node___ = element___.getElementsByTagName("item").item(position);
					// Throws if the item is missing or has no child, for example when position is
					// past the end. The catch logs it and the method returns null, as it does when
					// no id matches.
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
