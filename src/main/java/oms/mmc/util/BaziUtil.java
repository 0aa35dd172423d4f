/*
 * Computes the four pillars of a birth moment (year, month, day and hour stem-branch pairs) and a
 * five-element pair for each. The five-argument constructor stores the inputs. getYuezhu needs the
 * year stem saved by getNianzhu, and getShizhu needs the day stem saved by getRizhu, so call the
 * pillar getters in year, month, day, hour order. The per-pillar wuxing getters pass those saved
 * fields to the static getWuxing. getWuxing also depends on the context stored statically by the
 * most recent constructor.
 */
package oms.mmc.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import oms.mmc.fortunetelling.R;

public class BaziUtil {
	//获得年月日时的天干地支
	int nian;//获得存入的年月日时
	int yue;
	int ri;
	/**
	 * shi indexes dizhi directly in getShizhu, so it is a branch index, not a clock hour.
	 */
	int shi;
    String[] tiangan = { "甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸" };
    /**
     * Loaded from the R.array.dizhi resource by both constructors; every branch lookup indexes
     * into it.
     */
    String[] dizhi;
    /**
     * Each *_str field holds a pillar's stem and each *_dz field its branch; both are filled as a
     * side effect of the matching pillar getter.
     */
    String nian_str;
    String nian_dz;
    String yue_str;
    String yue_dz;
    String ri_str;
    String ri_dz;
    String shi_str;
    String shi_dz;
    String shizhu = "";
    int count = 0;  // 时主天干

    /**
     * Static, so one getWuxing call's result is shared by all instances until the next call
     * overwrites it.
     */
    static String wuxing1;
    static String wuxing2;

    static SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    
    private Date baseDate;
    // 日干对照表用到的六十甲子数组
    public static final String jiazhi[] = { "甲子", "乙丑", "丙寅", "丁卯", "戊辰",
			"己巳", "庚午", "辛未", "壬申", "癸酉", "甲戌", "乙亥", "丙子", "丁丑",
			"戊寅", "己卯", "庚辰", "辛巳", "壬午", "癸未", "甲申", "乙酉", "丙戌",
			"丁亥", "戊子", "己丑", "庚寅", "辛卯", "壬辰", "癸巳", "甲午", "乙未",
			"丙申", "丁酉", "戊戌", "己亥", "庚子", "辛丑", "壬寅", "癸卯", "甲辰",
			"乙巳", "丙午", "丁未", "戊申", "己酉", "庚戌", "辛亥", "壬子", "癸丑",
			"甲寅", "乙卯", "丙辰", "丁巳", "戊午", "己未", "庚申", "辛酉", "壬戌",
			"癸亥" };
	
    /**
     * Static: each constructor overwrites it, and the static getWuxing reads branch strings
     * through it, so a BaziUtil must be built before getWuxing is called.
     */
    static Context mctx;
    
    /**
     * Leaves the birth fields at zero and baseDate unset, so the pillar getters need the
     * five-argument constructor instead.
     */
    public BaziUtil(Context ctx){
    	mctx = ctx;
    	dizhi = mctx.getResources().getStringArray(R.array.dizhi);
    }
    
	//构造方法（调用时先构造对象，再获得年月日）
	public BaziUtil(Context ctx,int Y, int M, int D, int H) {
			mctx = ctx;
			this.nian = Y;
			this.yue = M;
			this.ri = D;
			this.shi = H;
			dizhi = mctx.getResources().getStringArray(R.array.dizhi);
				try {
					// Reference day for getRizhu's day count; only this constructor sets it.
					baseDate = chineseDateFormat.parse("1900-1-31");
				} catch (ParseException e) {
					e.printStackTrace();
				}
		}

     /**
     * 获取当前对象的天干地支对应的年份的天干地支
     */
    public String getNianzhu() {
    	// Offsetting by 4 maps year 4, and every 60th year after it, to stem 0 and branch 0. For
    	// example, 1984 gives 1980 % 10 = 0 and 1980 % 12 = 0. Years below 4 give a negative
    	// remainder and an out-of-range index.
    	int tg = (nian - 4)%10;
    	int dz = (nian - 4)%12;
    	nian_str = tiangan[tg];
    	nian_dz = dizhi[dz];
        return tiangan[tg]+ dizhi[dz];
    }

    /**
     * 获取当前对象的天干地支对应的月份的天干地支
     */
    public String getYuezhu() {

    // The month stem depends on the year stem, so getNianzhu must run first to set nian_str. Each
    // stem pair shifts the stem two further: a 甲 year with yue 1 gives stem index 2 and branch
    // index 2.
    if(nian_str.equals("甲") || nian_str.equals("己") ){
    	yue_str = tiangan[(yue+1)%10];
    	yue_dz = dizhi[(yue+1)%12];
        return tiangan[(yue+1)%10]+ dizhi[(yue+1)%12];

    }else if(nian_str.equals("乙") || nian_str.equals("庚")){
    	yue_str = tiangan[(yue+3)%10];
    	yue_dz = dizhi[(yue+1)%12];
        return tiangan[(yue+3)%10]+ dizhi[(yue+1)%12];

    }else if(nian_str.equals("丙") || nian_str.equals("辛")){
    	yue_str = tiangan[(yue+5)%10];
    	yue_dz = dizhi[(yue+1)%12];
         return tiangan[(yue+5)%10]+ dizhi[(yue+1)%12];

    }else if(nian_str.equals("丁") || nian_str.equals("壬")){
    	yue_str = tiangan[(yue+7)%10];
    	yue_dz = dizhi[(yue+1)%12];
        return tiangan[(yue+7)%10]+ dizhi[(yue+1)%12];

    }
    	// Reached for the remaining stems 戊 and 癸, and for any unmatched value, with a shift of
    	// -1.
    	yue_str = tiangan[(yue-1)%10];
    	yue_dz = dizhi[(yue+1)%12];
          return tiangan[(yue-1)%10]+ dizhi[(yue+1)%12];
		}

    /**
     * 获得输入日期的天干地支日柱
     */

	public String getRizhu() {
		// 基数
		int cardinal = nian % 100 / 4;
		// 日柱基数
		int base = (nian - 1) * 5 + (nian - 1) / 4 - (nian - 1) / 100 + (nian - 1)	/ 400 + ri + 15;
		// 甲子日基数
		int jiazi = base + 3;

		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
				Calendar cal = Calendar.getInstance();
				// The date string is parsed strictly, so an impossible date such as month 13 makes
				// getDate return null, and setTime then throws.
				Date now_day=getDate(nian+"-"+yue+"-"+ri,"yyyy-MM-dd");
				
				 //用Calendar的setTime()方法把Date转换成Calendar:
				cal.setTime(now_day);
			// 与基准日 1900-1-31 相差的天数
			int days = (int) Math.round((cal.getTime().getTime()-baseDate.getTime())/(24.0*60*60*1000));
			// Rounding the millisecond difference absorbs daylight-saving hour shifts. Adding 40
			// places the base day at jiazhi index 40 (甲辰), and the next day at 41.
			days=(days+40)%60;
			
			
			String rizhu= jiazhi[days];
			// getShizhu reads ri_str, so this method must run before it.
			ri_str = rizhu.substring(0, 1);
			ri_dz = rizhu.substring(1, 2);
	        return rizhu;
	}
	
	 /**
     * 字符串转换成日期
     * @param str
     * @return date
     */
    public static Date getDate(String str,String format) {
           Date date = null;
           SimpleDateFormat df = null;
           try{
                  df = new SimpleDateFormat(format);
                  // Non-lenient parsing rejects out-of-range fields instead of rolling them over;
                  // on failure the stack trace is printed and null returned.
                  df.setLenient(false);
                  date = df.parse(str);
           }catch(ParseException e){
                  e.printStackTrace();
           }
           return date;
    }

    /**
     * 算时柱
     */
	public String getShizhu()
	{

	// The hour stem starts from the day stem. 甲 or 己 days start at stem 0, and each following pair
	// starts two later, so shi 0 on an 乙 day gives (0+2)%10 = 2, 丙.
	if(ri_str.equals("甲") || ri_str.equals("己") ){
    	count =(shi%10);
    	
    }else if(ri_str.equals("乙") || ri_str.equals("庚")){
    	count =((shi+2)%10);
    	
    }else if(ri_str.equals("丙") || ri_str.equals("辛")){
    	count =((shi+4)%10);
    	
    }else if(ri_str.equals("丁") || ri_str.equals("壬")){
    	count =((shi+6)%10);

    }
	
	else{
    	count =( shi+8)%10;

	}
		  shi_str = tiangan[count];
		  shi_dz = dizhi[shi];
		  shizhu = tiangan[count]+dizhi[shi];
		return shizhu;
		
	}	
    
	/**
	 * 算五行：通过天干确定wuxing1，通过地支确定wuxing2
	 **/
	public static String getWuxing(String ganzhi)
	{

		// ganzhi must have at least two characters, the stem first and the branch second.
		String tg = ganzhi.substring(0, 1);
		String dz = ganzhi.substring(1, 2);
        if(tg.equals("甲") || tg.equals("乙") ){
        	
        	wuxing1 = "木";
  
        	
        }else if(tg.equals("丙") || tg.equals("丁")){	
        	
        	wuxing1 = "火";

        	
        }else if(tg.equals("戊") || tg.equals("己")){
        	
        	wuxing1 = "土";


        	
        }else if(tg.equals("庚") || tg.equals("辛")){
        	
        	wuxing1 = "金";


        }
        else if(tg.equals("壬") || tg.equals("癸")){
        	
        	wuxing1 = "水";   	
        }

        // Branches are compared with localized string resources through the static mctx; a branch
        // matching none of the eight listed falls through to 土.
        if(dz.equals(mctx.getString(R.string.dz_zi))|| dz.equals(mctx.getString(R.string.dz_hai)))
        {
        	wuxing2 = "水";

        	
        }else if(dz.equals(mctx.getString(R.string.dz_yin))|| dz.equals(mctx.getString(R.string.dz_mao))){
        	
        	wuxing2 = "木";

        	
        }else if(dz.equals(mctx.getString(R.string.dz_si))|| dz.equals(mctx.getString(R.string.dz_wu))){
        	
        	wuxing2 = "火";


        	
        }else if(dz.equals(mctx.getString(R.string.dz_shen))|| dz.equals(mctx.getString(R.string.dz_you))){
        	
        	wuxing2 = "金";


        }
        else{
        	
        	wuxing2 = "土";

        }

      
		// Returns the stem element followed by the branch element: 甲 with a branch equal to
		// R.string.dz_zi gives 木水.
		return wuxing1+ wuxing2;
		
	}
	     
	/**
	 * Each wuxing getter reads the fields its pillar getter saved, so call that pillar getter
	 * first.
	 */
	public String getNianWuxing()
	{
		return getWuxing(nian_str+nian_dz);
	}
	
    public String getYueWuxing()
    {
 	return getWuxing(yue_str+yue_dz);
    }
    
    public String getRiWuxing()
    {
 	return getWuxing(ri_str+ri_dz);
    }    
    
    public String getShiWuxing()
    {
 	return getWuxing(shi_str+shi_dz);
    }  
    
}
