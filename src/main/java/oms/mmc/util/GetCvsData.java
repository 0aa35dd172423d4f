/*
 * Wraps a CsvReader over a comma-separated, GBK-encoded stream and looks up tarot text by matching
 * key columns. GetTarotCVSData rewinds the shared reader through init and scans to the first
 * record whose columns 1, 6, 7 and 8 equal params[0] to params[3]. It then reads text columns from
 * that current record, chosen by key and language.
 */
package oms.mmc.util;

import android.os.Bundle;

import com.csvreader.CsvReader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class GetCvsData {
	private CsvReader csvReader;
	int mark;
	private InputStream inputStream;
	public GetCvsData(InputStream inputStream){
		this.inputStream=inputStream;
		csvReader=new CsvReader(inputStream,',',Charset.forName("GBK"));
		try {
			mark=inputStream.available();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void skipRecord(int form){
		try {	
			for(int i=0;i<form;i++){
				csvReader.skipRecord();
			}
			
		} catch (Exception e) {
			// stop skipping at the first record that cannot be read
		}	
	}
	public void init(){
		try {
			// reset only rewinds when the stream supports it; otherwise the IOException is printed
			// and the old reader stays where it was.
			inputStream.reset();
			csvReader=new CsvReader(inputStream,',',Charset.forName("GBK"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void close(){
		try {
			inputStream.close();
			csvReader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	public String getColumnValue(int column){
		String str="";
		try {
			str=csvReader.get(column);		
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return str;
	}	
	
	public class GetTarotCVSData {
		private int[] params;
		private Bundle bundle;
		/**
		 * Offset added to a key's base column, indexed by the language value minus one.
		 */
		private int[] languages={0,0,1,2};
		public GetTarotCVSData(int[] prams){
			init();
			bundle=new Bundle();
			bundle.putInt("cardContent", 13);
			bundle.putInt("loveAndMarriage", 16);
			bundle.putInt("interpersonal", 19);
			bundle.putInt("workAndStudy", 22);
			bundle.putInt("health", 25);
			bundle.putInt("money", 28);
			
			this.params=prams;
			// Rewrites params[4] in place to the language minus one; params is the caller's own
			// array, so the caller sees the new value.
			setLanguage(params[4]);//语言种类
			try {
				// If no record matches, the loop runs to the end of the data and no matching row
				// is current.
				while (csvReader.readRecord()){
					if (String.valueOf(params[0]).equals(csvReader.get(1))&& String.valueOf(params[1]).equals(csvReader.get(6))&&
							String.valueOf(params[2]).equals(csvReader.get(7))&&String.valueOf(params[3]).equals(csvReader.get(8))) {
						break;
					}
				}		
			} catch (Exception e) {
				// a read failure leaves the reader where it stopped
			}
		}
		public void setLanguage(int language){		
			this.params[4]=language-1;//语言种类
		}
		
		public String getString(String key){
			// Example: language 3 gives params[4] = 2 and offset 1, so "health" reads column 25 +
			// 1 = 26. Languages 1 and 2 both read the base column, and 2 is also converted by
			// FontConversion.simpleToCompl. Values outside 1 to 4 index past the table.
			String strRe=getColumnValue(bundle.getInt(key)+languages[params[4]]);
			if(params[4]==1){
				strRe=FontConversion.simpleToCompl(strRe);
			}
			return strRe;
		}
	}
}
