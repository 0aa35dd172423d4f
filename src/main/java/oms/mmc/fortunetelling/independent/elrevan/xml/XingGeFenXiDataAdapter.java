/*
 * Finds the character analysis for one main-star combination in the document read through
 * getInputStream(10). getMainStarIDString turns the varargs ids into one key. The first xingdi
 * element whose id attribute equals that key supplies the title and the youdian, quedian and fenxi
 * texts. The method returns null when no element matches or reading fails.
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

/**
 * 人物分析的性格数据
 * 
 * 
 */
public class XingGeFenXiDataAdapter extends BaseDataAdater {

	public XingGeFenXiDataAdapter(Context mContext) {
		super(mContext);
	}

	public XingGeData getXingGeData(Integer... mainId) {
		XingGeData xingGeData = new XingGeData();
		// The key is built before the try block, so an exception from this conversion is not
		// caught here.
		String mainString = getMainStarIDString(mainId);

		InputStream is = null;
		try {
			is = getInputStream(10);
			Document document = getDocument(is);
			Element root = document.getDocumentElement();
			NodeList stars = root.getElementsByTagName("xingdi");
			for (int i = 0; i < stars.getLength(); i++) {
				Element item = (Element) stars.item(i);
				String id = item.getAttribute("id");
				if (mainString.equals(id)) {
					xingGeData.title = item.getAttribute("name");
					NodeList c_n = item.getChildNodes();
					for (int j = 0; j < c_n.getLength(); j++) {
						Node n = c_n.item(j);
						if(n.getNodeType() != Node.ELEMENT_NODE){
							continue;
						}
						Element e = (Element) n;
						String tag_name = e.getNodeName();
						// A child element with no content throws here. The catch logs it, and the
						// method returns null instead of a partial result.
						String text = e.getFirstChild().getNodeValue();
						if (text != null) {
							text = text.trim();
						}
						
						if ("youdian".equals(tag_name)) {
							xingGeData.advantage = text;
						} else if ("quedian".equals(tag_name)) {
							xingGeData.disadvantage = text;
						} else if ("fenxi".equals(tag_name)) {
							xingGeData.analysis = text;
						}
					}
					// Only the first matching element is used; later elements with the same id are
					// never read.
					return xingGeData;
				}
			}
		} catch (Exception e) {
			L.w(e.getMessage(), e);
		} finally {
			if(is != null){
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// 未找到或出错时返回null
		return null;
	}

	/**
	 * 性格数据
	 * 
	 */
	public static class XingGeData {
		String title;
		String advantage;
		String disadvantage;
		String analysis;

		/**
		 * @return the title
		 */
		public String getTitle() {
			return title;
		}

		/**
		 * @return the advantage
		 */
		public String getAdvantage() {
			return advantage;
		}

		/**
		 * @return the disadvantage
		 */
		public String getDisadvantage() {
			return disadvantage;
		}

		/**
		 * @return the analysis
		 */
		public String getAnalysis() {
			return analysis;
		}
	}
}
