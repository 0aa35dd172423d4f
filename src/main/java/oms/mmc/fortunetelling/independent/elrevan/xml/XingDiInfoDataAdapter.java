/*
 * Reads every xingdi element from the document behind getInputStream(1) into a map of Star objects
 * keyed by the id attribute text. Each Star carries the name, level and character attributes, and
 * its last two constructor arguments are null.
 */
package oms.mmc.fortunetelling.independent.elrevan.xml;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import oms.mmc.fortunetelling.independent.elrevan.data.Star;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * 星曜的介绍
 * 
 */
public class XingDiInfoDataAdapter extends BaseDataAdater {

	public XingDiInfoDataAdapter(Context mContext) {
		super(mContext);
	}

	/**
	 * 星性类型
	 * 
	 * @return Map集合 Key: Star.id, Star：
	 */
	public Map<String, Star> getStarsMap() {
		Map<String, Star> map = new HashMap<String, Star>();
		InputStream is = null;
		try {
			is = getInputStream(1);
			if(is == null){
				// A missing stream, a parser setup error, an I/O error or malformed XML all return
				// null rather than a partial map.
				return null;
			}
			Document document = getDocument(is);
			Element root = document.getDocumentElement();
			NodeList starList = root.getElementsByTagName("xingdi");
			for (int i = 0; i < starList.getLength(); i++) {
				Element item = (Element) starList.item(i);

				String name = item.getAttribute("name");
				String level = item.getAttribute("level");
				String level_id = item.getAttribute("id");
				String character = item.getAttribute("character");

				// A non-numeric id throws NumberFormatException, which none of the catches handle,
				// so it reaches the caller.
				Star s = new Star(Integer.parseInt(level_id), name, level, character, null, null);
				// The key is the raw text, so ids "07" and "7" give separate keys even though both
				// Stars hold 7. A repeated id replaces the earlier entry.
				map.put(level_id, s);
			}
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (SAXException e) {
			e.printStackTrace();
			return null;
		} finally {
			if(is != null){
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return map;
	}
}
