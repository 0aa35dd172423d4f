/*
 * Base for the workbook adapters. getInputStream opens an asset chosen by locale, decrypts it with
 * a lazily cached key, and walks the zip until it reaches the requested entry. getDocument then
 * parses that stream into a DOM. Subclasses call the two in that order, own the returned stream
 * and close it when done. getMainStarIDString builds the composite id some workbooks use for
 * combinations of stars.
 */
package oms.mmc.fortunetelling.independent.elrevan.xml;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oms.mmc.encryption.DecryptInputStream;
import oms.mmc.encryption.RawKey;
import oms.mmc.util.L;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Shared loading for the encrypted, zipped XML workbooks. Each WORK_BOOK_ constant picks the entry
 * "elrevan_data_s<id>.xml" inside the asset archive.
 */
public abstract class BaseDataAdater {
	
	public static final int WORK_BOOK_STAR_MESSAGE = 1;
	public static final int WORK_BOOK_MAIN_STAR_GONGDATA = 2;
	public static final int WORK_BOOK_SHENGGONG_GONGDATA = 3;
	public static final int WORK_BOOK_HUALU = 4;
	public static final int WORK_BOOK_HUAQUAN = 5;
	public static final int WORK_BOOK_HUAKE = 6;
	public static final int WORK_BOOK_HUAJI = 7;
	public static final int WORK_BOOK_AIQING = 8;
	public static final int WORK_BOOK_SHIYE = 9;
	public static final int WORK_BOOK_XINGGE = 10;
	public static final int WORK_BOOK_GONGWEI_GONGZHI = 11;
	public static final int WORK_BOOK_FUDE = 12;
	public static final int WORK_BOOK_YUNCHENG = 13;
	public static final int WORK_BOOK_MARKET_DATA = 14;
	
	/**
	 * %s takes the locale letter, giving elrevan/datas.dat for the CN country and
	 * elrevan/datat.dat otherwise.
	 */
	private static final String ZIP_DATA_FORMAT = "elrevan/data%s.dat";
	/**
	 * The s here is literal, not the locale letter: workbook 8 is always entry elrevan_data_s8.xml
	 * in either archive.
	 */
	private static final String XML_DATA_FORMAT = "elrevan_data_s%d.xml";

	Context mContext;

	public BaseDataAdater(Context context) {
		mContext = context;
	}

	/**
	 * Sorts the ids ascending and joins them with #, so (9, 2, 5) gives "2#5#9" whatever the
	 * argument order. Null or no arguments give null. The varargs array is sorted in place, so an
	 * array passed directly is reordered for the caller too.
	 */
	public static String getMainStarIDString(Integer... datas) {
		String __result = null;
		
		if(datas != null && datas.length > 0) {
			Arrays.sort(datas);
			__result = "";
			for(int i=0; i < datas.length; i++) {
				if(!"".equals(__result)) {
					__result+="#";
					__result+=datas[i];
				}else {
					__result+= datas[i];
				}
			}
		}
		
		return __result;
	}


	/**
	 * Process-wide cache for the key. It stays null after a failed fetch, so the next getKeyData
	 * call tries again.
	 */
	static byte[] RAW_KEY = null;

	public static byte[] getKeyData(Context context) {
		if (RAW_KEY == null) {
			try {
				RAW_KEY = RawKey.getRawKey(context);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return RAW_KEY;
	}
	
	public Document getDocument(InputStream is) throws SAXException, IOException, ParserConfigurationException{
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
		Document xmlDoc = docBuilder.parse(is);
		return xmlDoc;
	}
	
	/**
	 * Returns the ZipInputStream positioned at the start of the matching entry, so reads see only
	 * that entry's bytes. When no entry matches, or opening, decrypting or unzipping fails, it
	 * closes the asset and returns null.
	 */
	public InputStream getInputStream(int workbook_id) throws IOException {
		AssetManager am = mContext.getAssets();
		
		// 判断简繁体
		Configuration cfg = mContext.getResources().getConfiguration();
		// A country code equal to CN, ignoring case, picks the s archive. Every other country,
		// including an empty code, picks t.
		String tw = cfg.locale.getCountry().equalsIgnoreCase("CN") ? "s" : "t";
		
		InputStream in = null;
		
		try {
			String assetPath = String.format(ZIP_DATA_FORMAT, tw);
			String workbook = String.format(XML_DATA_FORMAT, workbook_id);
			in = am.open(assetPath);
			DecryptInputStream dis = new DecryptInputStream(BaseDataAdater.getKeyData(mContext), in);
			ZipInputStream zis = new ZipInputStream(dis);
			
			ZipEntry ze = null;
			// Entries are read in archive order and only an exactly equal name matches. Entries
			// after the match are never read.
			while ( (ze = zis.getNextEntry()) != null) {
				if( workbook.equals(ze.getName()) ){
					return zis;
				}
			}
			
		}catch(IOException e) {
			L.e(e.getMessage(), e);
		}catch(Exception e) {
			L.e(e.getMessage(), e);
		}
		
		if (in != null) {
			in.close();
		}
		return null;
	}
	
}
