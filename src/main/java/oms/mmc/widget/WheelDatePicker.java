/*
 * A FrameLayout holding one full-width, centred DatePickerView that starts on today's date. The
 * getters read the day, month and year currently shown by the picker, and init moves it to another
 * date and can register a change listener.
 */
package oms.mmc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import java.util.Calendar;

/**
 * 
 * 滚轮式的DatePicker选择控件
 * 
 */
public class WheelDatePicker extends FrameLayout {
	private DatePickerView datePicker;

	public WheelDatePicker(Context context) {
		super(context);
		setupPicker(context);
	}

	public WheelDatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupPicker(context);
	}
	
    
    private void setTodayDate() {
        datePicker.setDateOpts(1048320L);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Calendar months start at 0, so adding 1 gives 1–12, with June stored as 5 in Calendar
        // and passed here as 6. init hands its month to updateDate unchanged, so callers should
        // use the same 1-based form.
        datePicker.updateDate(year, month + 1, day);
    }

	/**
	 * 设置DatePicker选择控件，并初始化数据
	 */
	private void setupPicker(Context context) {
		datePicker = new DatePickerView(context);
		setTodayDate();
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the picker spans the width, and its height
		// follows its content.
		LayoutParams params = new LayoutParams(-1, -2);
		params.gravity = Gravity.CENTER;
		addView(datePicker, params);
	}

	/**
	 * 返回当前日期的天，例"生日为公历1990年6月14日，返回的天为14"
	 * 
	 * @return 例"生日为公历1990年6月14日，返回的天为14"
	 */
	public int getDayOfMonth() {
		return datePicker.getDayOfMonth();
	}

	/**
	 * 返回当前日期的月
	 * 
	 * @return 返回当前日期的月
	 */
	public int getMonth() {
		return datePicker.getMonthOfYear();
	}

	/**
	 * 返回当前日期的年份
	 * 
	 * @return 返回当前日期的年份
	 */
	public int getYear() {
		return datePicker.getYear();
	}

	/**
	 * 初始化控件，设置内部监听器
	 * 
	 * @param year
	 *            年
	 * @param monthOfYear
	 *            月
	 * @param dayOfMonth
	 *            日
	 * @param onDateChangedListener
	 *            日期改变监听器
	 */
	public void init(int year, int monthOfYear, int dayOfMonth, WheelView.ChangingListener onDateChangedListener) {
		datePicker.updateDate(year, monthOfYear, dayOfMonth);
		// A null listener only skips registration; the date is still updated.
		if (onDateChangedListener != null) {
			datePicker.addChangingListener(onDateChangedListener);
		}
	}

}
