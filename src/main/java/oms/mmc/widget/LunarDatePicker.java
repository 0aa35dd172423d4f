/*
 * Wraps a DatePickerView that shows the type, year, month and day wheels, centered and starting at
 * today's solar date. It maps a 0-based type (0 solar, 1 lunar) to the picker's 1-based constants
 * and forwards the other getters and settings to the inner picker.
 */
package oms.mmc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Calendar;

/**
 * 农历日期选择控件
 */
public class LunarDatePicker extends FrameLayout {
	
	public DatePickerView picker;

	public LunarDatePicker(Context context) {
		super(context);
		init(context);
	}

	public LunarDatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public final void init(Context context){
		picker=new DatePickerView(context);
		// Needs the picker created just above; it runs before the picker is added as a child.
		resetToToday();
		LayoutParams p=new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		p.gravity=Gravity.CENTER;
		addView(picker,p);
	}
	
	public final void resetToToday(){
		picker.setDateOpts(DatePickerView.OPT_TYMD);
		Calendar date = Calendar.getInstance();
		// Type 0 selects solar, and Calendar.MONTH is shifted to 1-based.
		updateDate(0,date.get(Calendar.YEAR), date.get(Calendar.MONTH)+1, date.get(Calendar.DAY_OF_MONTH));
	}
	
	/**
	 * 获取农历/阳历类型
	 * @return (0:公历)或(1:农历) 对应常量DATE_TYPE_SOLAR/DATE_TYPE_LUNAR
	 */
	public int getType(){
		return picker.getDateType()-1;
	}
	
	/**
	 * 获取年
	 */
	public int getYear(){
		return picker.getYear();
	}
	
	/**
	 * 获取月
	 */
	public int getMonthOfYear(){
		// This is the wheel position+1, so in a lunar leap year the months after the leap month
		// read one higher.
		return picker.getMonthOfYear();
	}
	
	/**
	 * 获取日
	 */
	public int getDayOfMonth(){
		return picker.getDayOfMonth();
	}

	/**
	 * 获取{@link DatePickerView}控件本身，这样就可以对控件多日期控件设置更多更精确的功能
	 */
	public DatePickerView getDatePickerView(){
		return picker;
	}
	
	/**
	 * 设置控件能够显示的日期选项，如年，年月，年月日,{@link DatePickerView#OPT_YMD}
	 */
	public void setDateOpts(long opts){
		picker.setDateOpts(opts);
	}
	
	/**
	 * 添加时间改变监听，主要处理使用picker.addScrollingListener(listener)来监听控件的时间改变的情况下，
	 * 控件原本的时间改变监听与使用者提供的监听一同回调给使用者
	 */
	public void addScrollingListener(WheelView.ScrollingListener listener) {
		// A null listener is ignored; the listener reaches only the type, year, month and day
		// wheels.
		if(listener!=null)picker.addScrollingListener(listener);
	}
	
	public void setDateType(int type){
		picker.setDateType(type);
	}
	
	/**
	 * 更新日期
	 * @param type 要更新的日期的日期类型(0:公历)或者(1:农历)
	 */
	public void updateDate(int type,int year,int month,int day) {
		// setDateType converts the currently shown date when the type changes. The updateDate that
		// follows then overwrites it, so the given numbers must already be in the chosen calendar.
		if(type+1==DatePickerView.DATE_TYPE_LUNAR){
			picker.setDateType(DatePickerView.DATE_TYPE_LUNAR);
		}else{
			picker.setDateType(DatePickerView.DATE_TYPE_SOLAR);
		}
		picker.updateDate(year, month, day);
	}
}
