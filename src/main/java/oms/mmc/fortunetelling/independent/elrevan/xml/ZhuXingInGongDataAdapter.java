/*
 * Parses the document from getInputStream(2) once in the constructor and keeps it, so each
 * getStarInGongData call only walks the tree. close releases the stream opened at construction. If
 * loading fails, the document stays null and every lookup returns null.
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
 * 星座在宫位的数据解析类
 * <p>
 * <b>描述</b>：
 * <br>主要是提供一些星座在某宫位的数据说明  
 * <br>调用getStarInGongData()方法获取数据，方法中对获取的数据进行了归类
 * <p>
 * <p>
 * 
 * 
 */
public class ZhuXingInGongDataAdapter extends BaseDataAdater {
	InputStream is = null;
	
	Document document = null;

	public ZhuXingInGongDataAdapter(Context mContext) {
		super(mContext);
		try {
			is = getInputStream(2);
			document = getDocument(is);
		} catch (Exception e) {
			L.w(e.getMessage(), e);
		}
	}

	/**
	 * 获取星座在宫位的信息
	 * @param mainId 主位置（主星）
	 * @param glb 分男女
	 * @param star_id 星座id
	 * @return
	 */
	public String getStarInGongData(int mainId, int glb, String star_id) {
		String data = null;
		try {
			Element root = document.getDocumentElement();
			NodeList starsList = root.getElementsByTagName("xingdi");
			// star_id selects the xingdi element by its position in the list, not by its id
			// attribute.
			int star_pos = Integer.parseInt(star_id);
			//调整位置
			int gong_pos = mainId;
			
			// When glb is 0 and mainId is 0 or 2, the entry is read 12 items further on; for
			// example, mainId 2 becomes item 14. All other cases use mainId directly.
			if ((mainId == 0 && glb == 0) || (mainId == 2 && glb == 0)) {
				gong_pos = mainId + 12;
			}
			Element star = (Element) starsList.item(star_pos); // star
			NodeList gongs = ((Element) star.getElementsByTagName("gong").item(0)).getElementsByTagName("item");
			Node item = gongs.item(gong_pos);
			data = item.getFirstChild().getNodeValue();
		} catch (Exception e) {
			L.w(e.getMessage(), e);
		}
		return data;
	}

	public void close() {
		if(is != null){
			try {
				is.close();
			} catch (IOException e) {
				L.w(e.getMessage(), e);
			}
		}
	}
}
