/*
 * Reads workbook WORK_BOOK_AIQING and returns one AiQingData for each xingdi element whose id is
 * in the requested list. getInputStream supplies the decrypted entry and getDocument parses it
 * into a DOM. The DOM is scanned, and the stream is closed in finally. The method is synchronized,
 * so concurrent calls on one adapter parse one at a time.
 */
package oms.mmc.fortunetelling.independent.elrevan.xml;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.L;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AiQingDataAdapter extends BaseDataAdater {

	public AiQingDataAdapter(Context context) {
		super(context);
	}

	/**
	 * The fields are package-private so getAiQingDatas can fill them one by one after the
	 * no-argument constructor. A field whose child tag is absent stays null.
	 */
	public static class AiQingData {

		String starId;
		String title;

		String aiQingGuan;
		String jianYi;
		String duiXiang;
		String miaoWang;
		String ruoXian;

		AiQingData() {}

		public AiQingData(String starId, String title, String aiQingGuan, String jianYi, String duiXiang, String miaoWang, String ruoXian) {
			this.starId = starId;
			this.title = title;
			this.aiQingGuan = aiQingGuan;
			this.jianYi = jianYi;
			this.duiXiang = duiXiang;
			this.miaoWang = miaoWang;
			this.ruoXian = ruoXian;
		}

		public String getStarId() {
			return starId;
		}

		public String getTitle() {
			return title;
		}

		public String getAiQingGuan() {
			return aiQingGuan;
		}

		public String getJianYi() {
			return jianYi;
		}

		public String getDuiXiang() {
			return duiXiang;
		}

		public String getMiaoWang() {
			return miaoWang;
		}

		public String getRuoXian() {
			return ruoXian;
		}

	}

	@SuppressLint("NewApi")
	public synchronized List<AiQingData> getAiQingDatas(List<String> star_ids) {
		List<AiQingData> __result = new ArrayList<AiQingData>();

		InputStream inputStream = null;
		try {
			inputStream = getInputStream(WORK_BOOK_AIQING);
			Document document = getDocument(inputStream);

			Element root = document.getDocumentElement();
			NodeList nodeList = root.getElementsByTagName("xingdi");
			// getElementsByTagName searches all descendants, so xingdi elements nested at any
			// depth are scanned, in document order.
			for (int i = 0; i < nodeList.getLength(); i++) {
				Element element = (Element) nodeList.item(i);

				String xingdi_id = element.getAttribute("id");
				// Result order follows the workbook, not star_ids. An id that appears in several
				// xingdi elements yields one entry per element.
				if (star_ids.contains(xingdi_id)) {
					
					AiQingData data = new AiQingData();
					data.starId = xingdi_id;
					data.title = element.getAttribute("name");
					
					NodeList cns = element.getChildNodes();
					for (int j = 0; j < cns.getLength(); j++) {
						Node node = cns.item(j);
						if (node.getNodeType() == Node.ELEMENT_NODE) {
							Element e = (Element) node;
							String nodeName = e.getNodeName();
							// A child element with no content leaves its field empty.
							String nVal = e.getFirstChild() != null ? e.getFirstChild().getNodeValue() : "";
							// getNodeValue is null when the first child is itself an element, so
							// the trim is guarded and the field is set to null.
							if (nVal != null) {
								nVal = nVal.trim();
							}
							if ("aiqingguan".equals(nodeName)) {
								data.aiQingGuan = nVal;
							} else if ("jianyi".equals(nodeName)) {
								data.jianYi = nVal;
							} else if ("shihe".equals(nodeName)) {
								data.duiXiang = nVal;
							} else if ("miaowang".equals(nodeName)) {
								data.miaoWang = nVal;
							} else if ("ruoxian".equals(nodeName)) {
								data.ruoXian = nVal;
							}
						}
					}
					
					__result.add(data);
					
				}
			}
		} catch (Exception e) {
			L.w(e.getMessage(), e);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					L.w(e.getMessage(), e);
				}
			}
		}

		// Never null. On a failure part-way, the entries added before it are returned. The list is
		// empty when the workbook could not be opened, because getInputStream then returns null
		// and parsing it throws.
		return __result;
	}
}
