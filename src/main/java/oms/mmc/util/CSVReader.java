/*
 * Parses GBK-encoded, comma-separated streams into model lists, one object per record after the
 * header record. Each column is copied into a field chosen by its position, so a shorter row
 * leaves later fields unset and extra columns are ignored. Both methods close the reader in a
 * finally block and rethrow I/O errors unchanged.
 */
package oms.mmc.util;

import com.csvreader.CsvReader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.model.WenWangQian;

public class CSVReader {
	
	
	
	/**
	 * The first record read is always discarded as a header, so the stream must start at the
	 * header row.
	 */
	public static List<GetShengxiao> importCsv(InputStream is) throws IOException {
		// 读取CSV，需要使用JAR包解析CSV文件
		List<GetShengxiao> GetShengxiaoList = new ArrayList<GetShengxiao>();
		CsvReader reader = null;
		try {
		// Decoding is fixed to GBK, so input in another encoding decodes wrongly instead of
		// failing.
		reader = new CsvReader(is, ',',
			      Charset.forName("GBK")); 
		// Counts the records read, including the header, only so that record 0 can be skipped.
		int index=0;
		while( reader.readRecord()){
			// 跳过第一行表头
			if(index>0){
				GetShengxiao dest = new GetShengxiao();
				String[] str = reader.getValues();
				if(str!=null&&str.length>0){
					// Columns 13 to 24 fill month1 to month12 in order; columns past 24 reach the
					// default branch and are dropped.
					for(int i=0;i<str.length;i++){
						switch (i) {
						case 0:
							// A non-numeric id throws NumberFormatException, which the Exception
							// catch below rethrows as an IOException.
							dest.setId(Integer.valueOf(str[i]));
							break;
						case 1:
							
							dest.setZhengti(str[i]);
							break;
						case 2:
							dest.setZhengti(str[i]);
							break;
						case 3:
							dest.setShiye(str[i]);
						case 4:
							dest.setCaiyun(str[i]);
							break;
						case 5:
							dest.setGanqing(str[i]);
							break;
						case 6:
							dest.setJiankang(str[i]);
							break;
						case 7:
							dest.setWuxing_j(str[i]);
							break;
						case 8:
							dest.setWuxing_m(str[i]);
							break;
						case 9:
							dest.setWuxing_s(str[i]);
							break;
						case 10:
							dest.setWuxing_h(str[i]);
							break;
						case 11:
							dest.setWuxing_t(str[i]);
							break;
						case 12:
							dest.setLiuyue(str[i]);
							break;
						case 13:
							
							dest.setMonth1(str[i]);
							break;
						case 14:
							
							dest.setMonth2(str[i]);
							break;
						case 15:
							dest.setMonth3(str[i]);
							break;
						case 16:
							dest.setMonth4(str[i]);
							break;
						case 17:
							
							dest.setMonth5(str[i]);
							break;
						case 18:
							
							dest.setMonth6(str[i]);
							break;
						case 19:
							
							dest.setMonth7(str[i]);
							break;
						case 20:
							
							dest.setMonth8(str[i]);
							break;
						case 21:
							
							dest.setMonth9(str[i]);
							break;
						case 22:
							
							dest.setMonth10(str[i]);
							break;
						case 23:
							
							dest.setMonth11(str[i]);
							break;
						case 24:
							
							dest.setMonth12(str[i]);
							break;
						default:
							break;
						}
					}
				}
				// Added even when the record had no values, leaving an object with default fields.
				GetShengxiaoList.add(dest);
			}
			index++;
		}
		
		} catch (FileNotFoundException e) {
			throw e;
		} catch (IOException e) {
			throw e;
		} catch (Exception ex) {
			// The original exception is kept as the cause, so callers only need to handle
			// IOException.
			throw new IOException("Invalid CSV record", ex);
		} finally {
			// Null only if the CsvReader constructor threw, in which case there is nothing to
			// close.
			if (reader != null) {
				reader.close();
			}
		}
		// Empty when the stream holds only a header or nothing at all.
		return GetShengxiaoList;
	}
	/**
	 * Same layout with three columns; unlike importCsv, which wraps them in an IOException, runtime exceptions propagate unwrapped.
	 */
	public static List<WenWangQian> getFingerprint(InputStream is) throws IOException {
		// 读取CSV，需要使用JAR包解析CSV文件
		List<WenWangQian> GetShengxiaoList = new ArrayList<WenWangQian>();
		CsvReader reader = null;
		try {
		reader = new CsvReader(is, ',',
			      Charset.forName("GBK")); 
		// Header skipping mirrors importCsv: column 0 is the integer id, and the later columns
		// fill KEY and DATA.
		int index=0;
		while( reader.readRecord()){
			// 跳过第一行表头
			if(index>0){
				WenWangQian dest = new WenWangQian();
				String[] str = reader.getValues();
				if(str!=null&&str.length>0){
					for(int i=0;i<str.length;i++){
						switch (i) {
						case 0:
							dest.setId(Integer.valueOf(str[i]));
							break;
						case 1:
							dest.setKEY(str[i]);
						case 2:
							dest.setDATA(str[i]);
							break;
						default:
							break;
						}
					}
				}
				// Added even for a record with no values, leaving an object with default fields.
				GetShengxiaoList.add(dest);
			}
			index++;
		}
		
		} catch (FileNotFoundException e) {
			throw e;
		} catch (IOException e) {
			throw e;
		} 
		finally {
			if (reader != null) {
				reader.close();
			}
		}
		return GetShengxiaoList;
	}
	
	
}
