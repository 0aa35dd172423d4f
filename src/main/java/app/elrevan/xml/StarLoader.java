/*
 * Reads data set 1 and builds a map from each star's id string to a Star holding its id, name,
 * level and character.
 */
package app.elrevan.xml;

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
 * 
 * <p>Description: 加载星情（星曜信息）</p>
 * 
 */
public class StarLoader extends ElrevanDataLoader {

	public StarLoader(Context context) {
		super(context);
	}

	/**
	 * Returns null when the entry is missing or reading or parsing fails.
	 */
	public Map<String, Star> getStarsMap() { // 获取星情
		Map<String, Star> starMap = new HashMap<String, Star>();
		
		InputStream in = null;
		try {
			in = getInputStream(WORK_BOOK_STAR_MESSAGE);
			if(in==null){
				return null;
			}
			Document doc = getDocument(in);
			Element xingOptionElement = doc.getDocumentElement();
			NodeList itemNodeList = xingOptionElement.getElementsByTagName("xingdi");
			// Elements with a repeated id overwrite earlier ones, since the map key is the raw id
			// attribute.
			for (int i = 0; i < itemNodeList.getLength(); i++) {
				Element xingItem = (Element) itemNodeList.item(i);
				String name = xingItem.getAttribute("name");
				String level = xingItem.getAttribute("level");
				String id = xingItem.getAttribute("id");
				String character = xingItem.getAttribute("character");
				// A non-numeric id throws NumberFormatException, which none of the catches handle;
				// it reaches the caller after the finally block closes the stream.
				starMap.put(id, new Star(Integer.parseInt(id), name, level, character, null, null));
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
			if(in!=null){
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return starMap;
	}
	
}
