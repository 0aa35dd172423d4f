/*
 * Loads the app's XML data sets out of one encrypted zip asset and gives subclasses DOM documents.
 * A subclass passes a workbook number to getInputStream, which picks the asset by locale country,
 * decrypts it with the key cached by getKeyData, and positions a zip stream on the entry for that
 * number; getDocument then parses that stream. The caller owns the returned stream and must close
 * it.
 */
package app.elrevan.xml;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oms.mmc.util.LogUtil;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

import crypto.DecryptingInputStream;
import crypto.KeyProvider;

/**
 * 
 * <p>
 * Description: 紫微斗数加载数据xml文件
 * <p>
 * 
 */
public abstract class ElrevanDataLoader {
	
	/**
	 * Read by getInputStream for the locale and the asset manager; set once by the constructor.
	 */
	public Context mContext;
	/**
	 * Shared by every loader instance; stays null until KeyProvider.getRawKey succeeds.
	 */
	public static byte[] mKeyData;
	
	/**
	 * Each value is the number in the zip entry name "elrevan_data_s<n>.xml"; the numbers have gaps,
	 * so entries exist only for the listed values.
	 */
	public static final int WORK_BOOK_STAR_MESSAGE = 1;
	public static final int WORK_BOOK_MAIN_STAR_GONGDATA = 2;
	public static final int WORK_BOOK_SHENGGONG_GONGDATA = 3;
	
	public static final int WORK_BOOK_HUALU = 4;
	public static final int WORK_BOOK_HUAQUAN = 5;
	public static final int WORK_BOOK_HUAKE = 6;
	public static final int WORK_BOOK_HUAJI = 7;
	public static final int WORK_BOOK_AIQING = 8;
	public static final int WORK_BOOK_SHIYE = 9;
	
	public static final int WORK_BOOK_XINGGE = 10; // 星格
	public static final int WORK_BOOK_GONGWEI_GONGZHI = 11;
	public static final int WORK_BOOK_FUDE = 12;
	public static final int WORK_BOOK_YUNCHENG = 13;
	public static final int WORK_BOOK_YUNCHENG_2014 = 14;
	public static final int WORK_BOOK_CAIYUN = 15;
	
	public static final int WORK_BOOK_DASHI_MINGGONG = 24; // 命盘上的命宫
	public static final int WORK_BOOK_DASHI_MINGGONG_BU = 25; // 命宫上的补星
	public static final int WORK_BOOK_GEJU_DATA = 26;
	public static final int WORK_BOOK_DASHI_XIONGDI = 31;
	public static final int WORK_BOOK_DASHI_FUQI = 32;
	public static final int WORK_BOOK_DASHI_ZINV = 33;
	public static final int WORK_BOOK_DASHI_CAIBO = 34;
	public static final int WORK_BOOK_DASHI_JIANKANG = 35;
	public static final int WORK_BOOK_DASHI_QIANYI = 36;
	public static final int WORK_BOOK_DASHI_JIAOYOU = 37;
	public static final int WORK_BOOK_DASHI_SHIYUE = 38;
	public static final int WORK_BOOK_DASHI_TIANZAI = 39;
	public static final int WORK_BOOK_DASHI_FUDE = 40;
	public static final int WORK_BOOK_DASHI_FUMV = 41;
	public static final int WORK_BOOK_DASHI_KAIYUN =42;
    public static final int WORK_BOOK_2015LIUNIAN = 43;

    public static final int WORK_BOOK_2016LIUNIAN = 47;
	
	public ElrevanDataLoader(Context context) {
		this.mContext = context;
	}
	
	/**
	 * 获取秘钥
	 */
	public static byte[] getKeyData(Context c) {
		// A cached key is reused; a failed fetch only prints its exception and leaves this null,
		// so the next call tries again.
		if (mKeyData != null) {
			return mKeyData;
		}
		try {
			mKeyData = KeyProvider.getRawKey(c);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mKeyData;
	}
	
	/**
	 * 获取主星ID string
	 * @param ids main star ids
	 * @return ids1#ids2#... (sorted), or null if no ids
	 */
	public static String getMainStarIDString(Integer...ids) {
		if (ids != null && ids.length > 0) {
			// Sorts the caller's array in place, so the key does not depend on argument order; a
			// null element makes the sort throw NullPointerException. Example: (5, 1, 3) becomes
			// "1#3#5", and a single 4 becomes "4".
			Arrays.sort(ids);
			String mainStarID = "";
			for (int i = 0; i < ids.length; i++) {
				// An Integer never prints as an empty string, so only the first id goes in without
				// a leading "#".
				if (!"".equals(mainStarID)) {
					mainStarID += "#";
					mainStarID += ids[i];
				} else {
					mainStarID += ids[i];
				}
			}
			return mainStarID;
		}
		return null;
	}
	
	/**
	 * Parses the whole stream with a default factory; a null stream makes parse throw
	 * IllegalArgumentException.
	 */
	public Document getDocument(InputStream inputStream)
			throws SAXException, IOException, ParserConfigurationException {
		DocumentBuilderFactory builderFactory = DocumentBuilderFactory
				.newInstance();
		DocumentBuilder builder = builderFactory.newDocumentBuilder();
		Document doc = builder.parse(inputStream);
		return doc;
	}
	
	/**
	 * 获取输入流
	 * 
	 * @param workBook 数据文件序号
	 * @return 输入流, 找不到或出错时为 null
	 * @throws IOException
	 */
	public InputStream getInputStream(int workBook) throws IOException {
		InputStream in = null;
		// Picks the data asset by country: "s" for CN, "t" for every other country.
		String langFix = "t";
		String country = mContext.getResources().getConfiguration().locale.getCountry();
		if(country.equalsIgnoreCase("CN")){
			langFix = "s";
		}
		
		final AssetManager assetManager = mContext.getAssets();
		InputStream dataStream = null;
		ZipInputStream zis = null;
		try {
			// The data file is an encrypted zip containing the xml entries.
			final String elrevanDataFile = String.format("elrevan/data%s.dat", langFix);
            // Example: workBook 10 looks for the entry "elrevan_data_s10.xml".
            final String filename = String.format("elrevan_data_s%d.xml", workBook);

			dataStream = assetManager.open(elrevanDataFile);
			DecryptingInputStream dfs = new DecryptingInputStream(getKeyData(mContext), dataStream);
			
			zis = new ZipInputStream(dfs);
			ZipEntry entry;
			// Entries are scanned in order; the first with an exactly equal name stops the loop
			// with the zip stream at its start, so reads return only that entry's bytes.
			while ((entry = zis.getNextEntry()) != null) {
				final String zipEntryName = entry.getName();
				if (filename.equals(zipEntryName)) {
					in = zis;
					break;
				}
			}
		} catch (IOException e) {
			LogUtil.e(e.getMessage(), e);
		} catch (Exception e) {
			LogUtil.e(e.getMessage(), e);
		} finally {
			// Streams are closed only when no entry was handed out; on success the returned zip
			// stream still wraps the asset stream and closing it is the caller's job. Errors
			// inside the try are logged and also end in null.
			if (in == null) {
				closeQuietly(zis);
				closeQuietly(dataStream);
			}
		}
		return in;
	}
	
	/**
	 * Close failures are logged and swallowed so cleanup does not replace the earlier outcome.
	 */
	private static void closeQuietly(InputStream stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				LogUtil.e(e.getMessage(), e);
			}
		}
	}
}
