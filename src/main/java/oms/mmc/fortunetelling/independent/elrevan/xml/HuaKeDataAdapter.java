/*
 * Returns one text from workbook WORK_BOOK_HUAKE for a star id and a tiangan value. The text is
 * the item at position in the first gong element of the first xingdi element that matches both.
 */
package oms.mmc.fortunetelling.independent.elrevan.xml;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import oms.mmc.util.L;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class HuaKeDataAdapter extends BaseDataAdater {

	public HuaKeDataAdapter(Context context) {
		super(context);
	}

	public String getHuaKeData(final int position, final String starName, final int gan_pos) {
		InputStream inputStream = null;
		try {
			inputStream = getInputStream(WORK_BOOK_HUAKE);
			Document document = getDocument(inputStream);

			Element root = document.getDocumentElement();
			NodeList nodeList = root.getElementsByTagName("xingdi");
			for (int i = 0; i < nodeList.getLength(); i++) {
				Element element = (Element) nodeList.item(i);

				String xingdi_id = element.getAttribute("id");
				if (starName.equals(xingdi_id)) {
					
					// tiangan of -1 matches any gan
					int part_gan = Integer.parseInt(element.getAttribute("tiangan"));
					// Elements are tried in document order, so a -1 element listed before a
					// specific tiangan for the same id wins. A non-matching tiangan falls through
					// to the next element.
					if (part_gan == -1 || gan_pos == part_gan) {
						Element element___ = (Element) element.getElementsByTagName("gong").item(0);
						Element node___ = (Element) element___.getElementsByTagName("item").item(position);
						return node___.getFirstChild().getNodeValue();
					}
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
