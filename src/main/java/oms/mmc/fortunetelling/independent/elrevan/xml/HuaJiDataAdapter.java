/*
 * Reads a pair of texts from workbook WORK_BOOK_HUAJI for one star id. The first is the item at a
 * given position in the star's gong list, the second the item at the same position in its huajie
 * list.
 */
package oms.mmc.fortunetelling.independent.elrevan.xml;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import oms.mmc.util.L;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class HuaJiDataAdapter extends BaseDataAdater {

	public HuaJiDataAdapter(Context context) {
		super(context);
	}

	public String[] getHuaJiData(final int position, final String star_id) {
		// Both slots stay null unless a match is fully read. They are assigned only after both
		// lookups succeed, so a failure in the huajie lookup never leaves a half-filled pair.
		String[] result = new String[2];
		
		InputStream inputStream = null;
		try {
			inputStream = getInputStream(WORK_BOOK_HUAJI);
			Document document = getDocument(inputStream);

			Element root = document.getDocumentElement();
			NodeList nodeList = root.getElementsByTagName("xingdi");
			for (int i = 0; i < nodeList.getLength(); i++) {
				Element element = (Element) nodeList.item(i);

				String xingdi_id = element.getAttribute("id");
				if (star_id.equals(xingdi_id)) {
					
					Element elementGong = (Element) element.getElementsByTagName("gong").item(0);
					Element itemGong = (Element) elementGong.getElementsByTagName("item").item(position);
					
					Element elementJie = (Element) element.getElementsByTagName("huajie").item(0);
					// position is zero-based and shared by both lists, so the two lists must line
					// up item for item.
					Element itemJie = (Element) elementJie.getElementsByTagName("item").item(position);
					
					String nodeValueGong = itemGong.getFirstChild().getNodeValue();
					String nodeValueJie = itemJie.getFirstChild().getNodeValue();
					
					result[0] = nodeValueGong;
					result[1] = nodeValueJie;
					break;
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

		return result;
	}

}
