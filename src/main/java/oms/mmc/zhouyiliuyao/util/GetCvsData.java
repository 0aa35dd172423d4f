/*
 * Reads a GBK-encoded, comma-separated stream through CsvReader, and marks the stream at its start
 * so that init() can rewind it and build a fresh reader for another pass. Callers move through
 * records with skipRecord or the inner record search, then read fields of the current record with
 * getColumnValue. getColumnValue can turn the text into traditional characters, either on request
 * or when the isTd flag is set. GetTarotCVSData shares the outer reader: it rewinds, scans for the
 * record whose columns 1, 6, 7 and 8 match its parameters, and then maps field keys to column
 * numbers plus a language offset.
 */
package oms.mmc.zhouyiliuyao.util;

import android.os.Bundle;

import com.csvreader.CsvReader;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import oms.mmc.util.FontConversion;

public class GetCvsData
{

	private CsvReader csvReader;
	private InputStream inputStream;
	int mark;
	boolean isTd = false;

	/**
	 * 该类是用于读取CVS文件的内容，其中有许多方法是不应当对外开放的，请注意！
	 * 
	 * @param inputStream读入資料流
	 */
	public GetCvsData(InputStream inputStream)
	{
		// reset() in init() needs a mark-capable stream, so an unmarkable one is wrapped in a
		// BufferedInputStream; the mark limit of Integer.MAX_VALUE lets a rewind reach the start
		// after any amount of reading.
		this.inputStream = inputStream.markSupported() ? inputStream : new BufferedInputStream(inputStream);
		this.inputStream.mark(Integer.MAX_VALUE);
		this.csvReader = new CsvReader(this.inputStream, ',', Charset.forName("GBK"));
		try
		{
			// This is taken from the caller's stream, not the wrapper, and records the bytes
			// available at construction; a failure is only printed and leaves it at 0.
			mark = inputStream.available();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	public boolean isTd()
	{
		return isTd;
	}
	
	public void setTd(boolean isTd)
	{
		this.isTd = isTd;
	}

	/**
	 * 跳过X行
	 * 
	 * @param num 要跳过的CVS文件的行数<br/>
	 * @return 跳过的结果
	 */
	public boolean skipRecord(int num)
	{
		// The result is that of the last skip, so it is false when num is 0 or negative, and false
		// when the final skip fails or throws.
		boolean isHas = false;
		for (int i = 0; i < num; i++)
		{
			try
			{
				isHas = csvReader.skipRecord();
			} catch (Exception e)
			{
				isHas = false;
				break;
			}
		}
		return isHas;
	}

	/**
	 * 将InPutStream重置到上次标记的位置
	 */
	public void init()
	{
		try
		{
			// Return to the mark set in the constructor; a new CsvReader is needed because the old
			// one keeps its own buffer. Errors are only printed.
			inputStream.reset();
			csvReader = new CsvReader(inputStream, ',', Charset.forName("GBK"));
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 关闭CvsReader和InputStream
	 */
	public void close()
	{
		try
		{
			inputStream.close();
			csvReader.close();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 得到当前行的第K列数据（isTd为true时转为繁体）<br/>
	 * 方法名：getColumnValue<br/>
	 * 
	 * @param k从0数起第K列
	 * @return String
	 */
	public String getColumnValue(int k,boolean isTd)
	{
		// An empty string comes back when the read throws an IOException.
		String string = "";
		try
		{
			string = csvReader.get(k);
			if (isTd)
			{
				string = FontConversion.simpleToCompl(string);
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		return string;
	}
	
	public String getColumnValue(int k)
	{
		return getColumnValue(k,isTd);
	}
	
	
	public class GetTarotCVSData{
		
		/**
		 * The index into this array is params[4] after setLanguage has subtracted 1. For example,
		 * language 1 or 2 adds 0 to the column, 3 adds 1 and 4 adds 2.
		 */
		private int[] languages = {0,0,1,2};
		private int[] params;
		private Bundle bundle;
		
		public GetTarotCVSData(int[] params)
		{
			// This rewinds the shared outer reader, so the search always starts from the first
			// record. Afterwards the outer object's current record is the match, or wherever the
			// scan stopped.
			init();
			//设置置需要获取的列数,默认为简体
			this.bundle=new Bundle();
			this.bundle.putInt("cardContent", 13);
			this.bundle.putInt("loveAndMarriage", 16);
			this.bundle.putInt("interpersonal", 19);
			this.bundle.putInt("workAndStudy", 22);
			this.bundle.putInt("health", 25);
			this.bundle.putInt("money", 28);
			
			//获得所需参数
			this.params=params.clone();
//			设置语言
			setLanguage(this.params[4]);
			// Any exception ends the search silently. If no record matches, the loop runs to end
			// of file.
			try
			{
				//循环取出CVS文件中的每一行的内容
				while(true)
				{
					//如果到文件尾了，则跳出循环
					if(!csvReader.readRecord())
					{
						break;
					}else {
						//如果YaoType值等於傳入值，則结束循环。不然继续
						if(new StringBuilder(String.valueOf(this.params[0])).toString().equals(GetCvsData.this.csvReader.get(1)))
						{
							//如果YaoLevel等於传入值，则结束
							if(new StringBuilder(String.valueOf(this.params[1])).toString().equals(GetCvsData.this.csvReader.get(6)))
							{
								//如果CardID的值等於传入值，则结束
								if(new StringBuilder(String.valueOf(this.params[2])).toString().equals(GetCvsData.this.csvReader.get(7)))
								{
									//如果CardType的值等于传入值，则跳出循环
									if(new StringBuilder(String.valueOf(this.params[3])).toString().equals(GetCvsData.this.csvReader.get(8)))
									{
										// Leaving the loop here keeps the matching record current
										// for getString.
										break;
									}
								}
							}
						}
					}
				}
			}catch(Exception e){
				
			}
		}
		
		
		/**
		 * 设置语言为简体或者繁体
		 * 方法名：setLanguage<br/>
		 * @param useLanID 要使用的语言
		 */
		public void setLanguage(int useLanID)
		{
			// The id is 1-based. Values outside 1 to 4 make getString index languages out of
			// bounds.
			params[4] = useLanID - 1;
		}
		
		/**
		 * 得到设置好的卦像中所需的参数<br/>
		 * 方法名：getString<br/>
		 * bundle所提供的参数至于上面初始化部分
		 * 
		 * @param strPr 需要的参数
		 * @return String
		 */
		public String getString(String strPr)
		{
			//bundle中保存各字段的列号，加上语言偏移后取值
			//然后根据是否为繁体进行处理
			String strRe = GetCvsData.this.getColumnValue(bundle.getInt(strPr) + languages[params[4]]);
			// This conversion depends only on the language index and is separate from the outer
			// isTd flag that getColumnValue applies.
			if (params[4] == 1)
			{
				strRe = FontConversion.simpleToCompl(strRe);
			}
			return strRe;
		}
		
	}
}
