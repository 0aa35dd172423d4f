/*
 * Holds one person's birth data and per-item paid flags. The constructor turns a 1-based solar
 * date plus a time slot into a Calendar and a Lunar date, and starts every PayData.PAY_KEY_ITEMS
 * key as unpaid. PersonProvider reads and writes the package-private fields directly and can
 * replace mPayMap with a stored map.
 */
package oms.mmc.fortunetelling.independent.elrevan.provider;

import android.content.Context;

import java.util.Calendar;
import java.util.HashMap;

import oms.mmc.numerology.Lunar;
import oms.mmc.util.LunarCalendarConvert;

public class Person {
    String name;
    int gender;
    int type;
    int time;   //出生时辰
    Lunar lunar;
    long createTime; //创建时间
    long updateTime;   //更新时间
    Calendar calendar;
    Integer id;
    /**
     * Keyed by item key. After loading from the database this is the stored map, so a key absent
     * there makes isPayItem false and getPayData null.
     */
    HashMap<String, PayData> mPayMap;
    boolean isSample;
    
	public Person(Context context,Integer id,boolean is_sample,final String name, int gender, final int type,
			int year, int month, int day, final int time,final long ut_time,final long ct_time) {
		final Calendar cal = Calendar.getInstance();
		// time is a slot from 0 to 12 mapped to an hour: slot 3 gives 06:00, and 12 gives 23:00
		// rather than 24.
		int h=time==12?23:time*2;
		// month arrives 1-based and is converted to Calendar's 0-based month.
		cal.set(year, month - 1, day, h,  0,  0);
		this.calendar = cal;
		this.id = id;
		this.isSample=is_sample;
		this.name = name;
		this.gender = gender;
		this.lunar = LunarCalendarConvert.solarToLundar(cal);
		this.type = type;
		this.createTime = ct_time;
		this.updateTime = ut_time;
		this.time = time;
		setupMap();
	}
	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getGender() {
		return gender;
	}

	public Lunar getLunar() {
		return lunar;
	}
	
	public Calendar getCalendar() {
		return calendar;
	}
	
	public int getType() {
		return type;
	}
	
	public int getTime() {
		return time;
	}
	
	public long getCreateTime() {
		return createTime;
	}
	
	public long getUpdateTime() {
		return updateTime;
	}
	
	private void setupMap(){
		mPayMap=new HashMap<String, PayData>();
		for(int i=0;i<PayData.PAY_KEY_ITEMS.length;i++){
			mPayMap.put(PayData.PAY_KEY_ITEMS[i],new PayData(false));
		}
	}
	
	/**
	 * An unknown key or a missing map counts as unpaid rather than failing.
	 */
	public boolean isPayItem(final String pay_key){
		boolean paid=false;
		if(mPayMap!=null){
			PayData data=mPayMap.get(pay_key);
			if(data!=null){
				paid=data.isPaid();
			}
		}
		return paid;
	}
	
	public PayData getPayData(final String pay_key) {
	    return mPayMap.get(pay_key);
    }
	
	public void putPayData(String pay_key,PayData data) {
	    mPayMap.put(pay_key, data);
    }
	public boolean isSample() {
	    return isSample;
    }
}
