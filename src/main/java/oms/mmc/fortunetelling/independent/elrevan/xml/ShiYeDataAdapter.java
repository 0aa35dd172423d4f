/*
 * Builds career records from the XML document read through getInputStream(9), one ShiYe for each
 * xingdi element whose id attribute is in the caller's list. Each matching element's name
 * attribute becomes the title, and its juese, zhiye, zongping and jianyi child elements fill the
 * other four fields. Results follow document order, not the order of the requested ids. Any
 * failure is logged and ends the scan, and the records collected so far are returned.
 */
package oms.mmc.fortunetelling.independent.elrevan.xml;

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

/**
 * 事业
 */
public class ShiYeDataAdapter extends BaseDataAdater {

	public ShiYeDataAdapter(Context mContext) {
		super(mContext);
	}

	public List<ShiYe> getShiYeData(List<String> star_ids) {
		List<ShiYe> shiyes = new ArrayList<ShiYe>();
		InputStream is = null;
		try {
			is = getInputStream(9);
			Document docuemt = getDocument(is);

			Element root = docuemt.getDocumentElement();

			NodeList stars = root.getElementsByTagName("xingdi");

			// 寻找匹配星的数据
			for (int i = 0; i < stars.getLength(); i++) {
				Element item = (Element) stars.item(i);
				String id = item.getAttribute("id");
				// A duplicate id in star_ids still yields one record per matching element. A null
				// list throws here, and the catch then returns an empty list.
				if(star_ids.contains(id)){
					NodeList c_n = item.getChildNodes();
					ShiYe shiye = new ShiYe();
					shiye.title = item.getAttribute("name");
					for (int j = 0; j < c_n.getLength(); j++) {
						Node n = c_n.item(j);
						if(n.getNodeType() != Node.ELEMENT_NODE){
							continue;
						}
						Element e = (Element) n;
						String tag_name = e.getNodeName();
						// An empty child element leaves its field empty.
						String text = e.getFirstChild() != null ? e.getFirstChild().getNodeValue() : "";
						if(text != null){
							text = text.trim();
						}
						
						// A child tag not listed here is ignored, and a missing tag leaves its
						// field null.
						if("juese".equals(tag_name)){
							shiye.jueSe = text;
						}else if("zhiye".equals(tag_name)){
							shiye.zhiYe = text;
						}else if("zongping".equals(tag_name)){
							shiye.zongPing = text;
						}else if("jianyi".equals(tag_name)){
							shiye.jianYi = text;
						}
					}
					shiyes.add(shiye);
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
		return shiyes;
	}

	/**
	 * 事业数据：角色、职业、总评、建议
	 */
	public static class ShiYe {
		String title;
		String jueSe;
		String zhiYe;
		String zongPing;
		String jianYi;

		ShiYe() {
		}

		/**
		 * Unlike the package-private no-argument constructor used by the parser, this one lets
		 * code outside the package build a filled record.
		 */
		public ShiYe(String title, String jueSe, String zhiYe, String zongPing,
				String jianYi) {
			this.title = title;
			this.jueSe = jueSe;
			this.jianYi = jianYi;
			this.zongPing = zongPing;
			this.zhiYe = zhiYe;
		}

		public String getTitle() {
			return title;
		}

		public String getJueSe() {
			return jueSe;
		}

		public String getZhiYe() {
			return zhiYe;
		}

		public String getZongPing() {
			return zongPing;
		}

		public String getJianYi() {
			return jianYi;
		}
	}

}
