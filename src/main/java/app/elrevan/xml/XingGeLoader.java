/*
 * Finds the star-pattern entry in data set 10 whose id equals the sorted "#"-joined main star ids,
 * and copies its name and its youdian, quedian and fenxi texts into a XingGeData. Any failure or a
 * missing entry yields null.
 */
package app.elrevan.xml;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import oms.mmc.util.LogUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 
 * <p>
 * Description: 加载星格数据
 * </p>
 * 
 */
public class XingGeLoader extends ElrevanDataLoader {

	public XingGeLoader(Context context) {
		super(context);
	}

	public XingGeData getXingGeData(Integer ...starIDs) {
		XingGeData xingGeData = new XingGeData();
		
		// Example: ids (7, 3) give "3#7"; no ids give null, and the equals call below then throws
		// and the method returns null.
		String starID = getMainStarIDString(starIDs);
		InputStream inputStream = null;
		try {
			inputStream = getInputStream(WORK_BOOK_XINGGE);
			Document document = getDocument(inputStream);
			Element langguage = document.getDocumentElement();
			NodeList childNodes = langguage.getElementsByTagName("xingdi");
			for (int i=0; i<childNodes.getLength();i++) {
				Element element = (Element) childNodes.item(i);
				String itemID = element.getAttribute("id");
				// Only the first element with this id is used; the return below still runs the
				// finally block, so the stream is closed.
				if (starID.equals(itemID)) {
					String itemName = element.getAttribute("name");
					xingGeData.setTitle(itemName);
					NodeList childs = element.getChildNodes();
					for (int j = 0; j < childs.getLength(); j++) {
						Node node = childs.item(j);
						// Text and other non-element children, such as whitespace between tags,
						// are skipped.
						if (node.getNodeType() == Node.ELEMENT_NODE) {
							Element childNode = (Element) node;
							String nodeName = childNode.getNodeName();
							// An empty child element has no first child, so this throws and the
							// catch turns the whole result into null.
							String nodeText = childNode.getFirstChild().getNodeValue();
							if (nodeText != null) nodeText = nodeText.trim();
							if("youdian".equals(nodeName)) {
								xingGeData.setAdvantage(nodeText);
							} else if ("quedian".equals(nodeName)) {
								xingGeData.setDisadvantage(nodeText);
							} else if ("fenxi".equals(nodeName)) {
								xingGeData.setAnalysis(nodeText);
							}
						}
					}
					return xingGeData;
				}
			}
			// 未找到对应星格
			xingGeData = null;
		} catch (Exception e) {
			LogUtil.w(e.getMessage(), e);
			xingGeData = null;
		} finally {
			if(inputStream!=null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return xingGeData;
	}
	
	/**
	 * Fields stay null for any of the three child tags that the matched element lacks.
	 */
	public static class XingGeData {

		public String title;
		
		public String advantage;

		public String disadvantage;

		public String analysis;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
		
		public String getAdvantage() {
			return advantage;
		}

		public void setAdvantage(String advantage) {
			this.advantage = advantage;
		}

		public String getDisadvantage() {
			return disadvantage;
		}

		public void setDisadvantage(String disadvantage) {
			this.disadvantage = disadvantage;
		}

		public String getAnalysis() {
			return analysis;
		}

		public void setAnalysis(String analysis) {
			this.analysis = analysis;
		}

	}
}
