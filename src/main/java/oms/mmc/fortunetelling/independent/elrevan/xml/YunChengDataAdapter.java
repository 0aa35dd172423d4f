/*
 * Collects the ten-period fortune entries for one main-star combination from the document read
 * through getInputStream(13). A xingdi element is used when its id equals the key from
 * getMainStarIDString and its type attribute passes the ismingnull filter. Each such element
 * becomes a YunChengSheetData, filled from its attributes and child elements, and goes into the
 * list whose slot is its index attribute. The result always has ten lists, which stay empty when
 * nothing matches or reading fails.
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
 * 流年
 * 
 */
public class YunChengDataAdapter extends BaseDataAdater {

	public YunChengDataAdapter(Context mContext) {
		super(mContext);
	}

	
	/**
	 * 运程数据
	 */
	public static class YunChengSheetData {
		/**
		 * 编号
		 */
		String id;
		/**
		 * 神座星人名字
		 */
		String name;
		
		/**
		 * index
		 */
		int index;

		/**
		 * title
		 */
		String title;
		/**
		 * title1
		 */
		String title1;
		/**
		 * title2
		 */
		String title2;
		/**
		 * 内容
		 */
		String content;
		/**
		 * 男命行运口诀
		 */
		String marketMale;
		/**
		 * 女命行运口诀
		 */
		String marketFemale;
		/**
		 * 父母宫口诀
		 */
		String fuZhou;

		/**
		 * @return the id
		 */
		public String getId() {
			return id;
		}

		/**
		 * @return the name
		 */
		public String getName() {
			return name;
		}

		/**
		 * @return the index
		 */
		public int getIndex() {
			return index;
		}

		/**
		 * @return the title
		 */
		public String getTitle() {
			return title;
		}

		/**
		 * @return the title1
		 */
		public String getTitle1() {
			return title1;
		}

		/**
		 * @return the title2
		 */
		public String getTitle2() {
			return title2;
		}

		/**
		 * @return the content
		 */
		public String getContent() {
			return content;
		}

		/**
		 * @return the marketMale
		 */
		public String getMarketMale() {
			return marketMale;
		}

		/**
		 * @return the marketFemale
		 */
		public String getMarketFemale() {
			return marketFemale;
		}

		/**
		 * @return the fuZhou
		 */
		public String getFuZhou() {
			return fuZhou;
		}
	}

	/**
	 * 获取流年十年运程<br>
	 * 
	 * @param ismingnull
	 *            true 取type为0的数据<br>
	 *            false 取type为1的数据（type为-1的都取）
	 * @param mainId
	 *            主星id
	 * @return List长度为10个，每个List的长度为[0~n]
	 */
	public List<YunChengSheetData>[] getYunChengData(boolean ismingnull,
			Integer... mainId) {
		@SuppressWarnings("unchecked")
		List<YunChengSheetData>[] mData = new List[10];
		for (int i = 0; i < 10; i++) {
			mData[i] = new ArrayList<YunChengSheetData>();
		}

		// Set once a matching entry is stored. The scan then stops at the first non-matching
		// element, so entries for one key must sit next to each other in the document.
		boolean hasMain = false;
		String mainString = getMainStarIDString(mainId);
		InputStream is = null;
		try {
			is = getInputStream(13);
			Document document = getDocument(is);
			Element root = document.getDocumentElement();
			NodeList stars = root.getElementsByTagName("xingdi");
			for (int i = 0; i < stars.getLength(); i++) {
				Element item = (Element) stars.item(i);
				String id = item.getAttribute("id");
				if (mainString.equals(id)) {
					String mType = item.getAttribute("type");
					// Type -1 is taken in both modes, type 0 only when ismingnull is true, and
					// type 1 only when it is false. For example, with ismingnull false, types -1
					// and 1 pass and 0 is skipped.
					if ("-1".equals(mType) || (ismingnull && "0".equals(mType))
							|| (!ismingnull && "1".equals(mType))) {
						hasMain = true;
						YunChengSheetData sd = new YunChengSheetData();
						sd.id = id;
						sd.name = item.getAttribute("name");
						// A missing or non-numeric index throws here, and the catch returns the
						// lists filled so far.
						sd.index = Integer.parseInt(item.getAttribute("index"));

						NodeList nodes = item.getChildNodes();
						for (int j = 0; j < nodes.getLength(); j++) {
							Node n = nodes.item(j);
							if(n.getNodeType() != Node.ELEMENT_NODE){
								continue;
							}
							Element e = (Element) n;
							String tag_name = e.getNodeName();
							Node firstChild = e.getFirstChild();
							String text = null;
							// Empty child elements leave the field null instead of throwing.
							if(firstChild != null){
								text = firstChild.getNodeValue();
							}
							if (text != null) {
								text = text.trim();
							}
							if ("title".equals(tag_name)) {
								sd.title = text;
							} else if ("title1".equals(tag_name)) {
								sd.title1 = text;
							} else if ("title2".equals(tag_name)) {
								sd.title2 = text;
							} else if ("content".equals(tag_name)) {
								sd.content = text;
							} else if ("huajienan".equals(tag_name)) { // 男命行运口诀
								sd.marketMale = text;
							} else if ("huajienu".equals(tag_name)) { // 女命行运口诀
								sd.marketFemale = text;
							} else if ("huajiefu".equals(tag_name)) { // 父母宫口诀
								sd.fuZhou = text;
							}
						}
						// The index must be 0 to 9. An index of 10 throws
						// ArrayIndexOutOfBoundsException, which ends the scan but keeps the
						// earlier entries.
						mData[sd.index].add(sd);
					}
				} else {
					if (hasMain) {
						break;
					}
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
		return mData;
	}
}
