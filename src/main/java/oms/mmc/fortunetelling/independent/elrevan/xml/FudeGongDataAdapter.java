/*
 * Reads workbook WORK_BOOK_FUDE and returns the FuDeData for the xingdi element whose id equals
 * the composite id built from the given star ids. The stream from getInputStream is parsed by
 * getDocument and scanned until the first match. It is closed in finally, whether the method
 * returns early or not.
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

public class FudeGongDataAdapter extends BaseDataAdater {

	public FudeGongDataAdapter(Context context) {
		super(context);
	}

	/**
	 * Filled directly by getFuDeData. A field whose child tag is missing or has no content stays
	 * null.
	 */
	public static class FuDeData {
		String title;
		String jieShiMale;
		String jieShiFemale;
		String siHua;
		String miaoWang;
		String pingXian;
		String shiXian;
		String ziWu;
		String chouWei;
		String siHai;
		String maoYou;
		String chenXu;

		public String getTitle() {
			return title;
		}

		public String getJieShiMale() {
			return jieShiMale;
		}

		public String getJieShiFemale() {
			return jieShiFemale;
		}

		public String getSiHua() {
			return siHua;
		}

		public String getMiaoWang() {
			return miaoWang;
		}

		public String getPingXian() {
			return pingXian;
		}

		public String getShiXian() {
			return shiXian;
		}

		public String getZiWu() {
			return ziWu;
		}

		public String getChouWei() {
			return chouWei;
		}

		public String getSiHai() {
			return siHai;
		}

		public String getMaoYou() {
			return maoYou;
		}

		public String getChenXu() {
			return chenXu;
		}

	}

	public FuDeData getFuDeData(Integer... datas) {
		FuDeData __result = new FuDeData();

		// Ids are sorted before joining, so getFuDeData(5, 2) and getFuDeData(2, 5) both look up
		// "2#5". With no ids this is null, the equals below throws, and the catch turns that into
		// a null result.
		String star_id = getMainStarIDString(datas);

		InputStream inputStream = null;
		try {
			inputStream = getInputStream(WORK_BOOK_FUDE);
			Document document = getDocument(inputStream);

			Element root = document.getDocumentElement();
			NodeList nodeList = root.getElementsByTagName("xingdi");
			for (int i = 0; i < nodeList.getLength(); i++) {
				Element element = (Element) nodeList.item(i);

				String xingdi_id = element.getAttribute("id");
				// Only the first xingdi with a matching id is used; later duplicates are never
				// read.
				if (star_id.equals(xingdi_id)) {
					__result.title = element.getAttribute("name");
					
					NodeList cns = element.getChildNodes();
					for (int j = 0; j < cns.getLength(); j++) {
						Node node = cns.item(j);
						if (node.getNodeType() == Node.ELEMENT_NODE) {
							Element e = (Element) node;
							String nodeName = e.getNodeName();
							// nodeValue stays null when the element has no children or when its
							// first child is an element, whose DOM node value is null.
							Node fn = e.getFirstChild();
							String nodeValue = null;
							if (fn != null) {
								nodeValue = fn.getNodeValue();
							}
							if (nodeValue != null) {
								nodeValue = nodeValue.trim();
							}
							
							if ( "jiexinan".equals(nodeName) ) {
								__result.jieShiMale = nodeValue;
							}else if ( "jiexinu".equals(nodeName) ) {
								__result.jieShiFemale = nodeValue;
							}else if ( "sihua".equals(nodeName) ) {
								__result.siHua = nodeValue;
							}else if ( "miaowang".equals(nodeName) ) {
								__result.miaoWang = nodeValue;
							}else if ( "pingxian".equals(nodeName) ) {
								__result.pingXian = nodeValue;
							}else if ( "ruoxian".equals(nodeName) ) {
								__result.shiXian = nodeValue;
							}else if ( "ziwu".equals(nodeName) ) {
								__result.ziWu = nodeValue;
							}else if ( "chouwei".equals(nodeName) ) {
								__result.chouWei = nodeValue;
							}else if ( "sihai".equals(nodeName) ) {
								__result.siHai = nodeValue;
							}else if ( "maoyou".equals(nodeName) ) {
								__result.maoYou = nodeValue;
							}else if ( "chenxu".equals(nodeName) ) {
								__result.chenXu = nodeValue;
							}
						}
					}
					return __result;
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

		// Reached when no id matches or when anything in the try fails, including a null stream
		// from getInputStream.
		return null;
	}
}
