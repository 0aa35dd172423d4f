/*
 * A single calendar day cell that draws its day number above a short lunar-calendar label and
 * reports clicks. setData fixes the date and looks up the label through a JieQi instance shared by
 * all cells; onDraw then paints a background chosen from the selected, focused, today and
 * active-month flags, followed by the two lines of text. Touches and the center or Enter keys mark
 * the cell pressed and forward a click to the registered OnItemClick.
 */
package oms.mmc.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import java.util.Calendar;

import oms.mmc.fortunetelling.R;
import jason.animat.util.ChangeBitmap;
import oms.mmc.util.JieQi;

public class DateWidgetDayCell extends View {

	/**
	 * Shared by every cell and created by the first constructor; setData moves it to the cell's
	 * date with set() before each lookup, so the lookups must follow that call.
	 */
	private static JieQi jq;
	public static int ANIM_ALPHA_DURATION = 100;

	private static final int iMargin = 1;
	private static final int iAlphaInactiveMonth = 170;
	private int iDateYear = 0;
	private int iDateMonth = 0;
	private int iDateDay = 0;
	/**
	 * Static, so the most recently built cell's width sets the text size for every cell; a width
	 * of 90 gives 28.
	 */
	private static float fTextSize;
	public interface OnItemClick {
		void OnClick(DateWidgetDayCell dayCell);
	}

	private OnItemClick itemClick = null;

	public DateWidgetDayCell(Context context, int iWidth, int iHeight) {
		super(context);

		if (jq == null) {
			jq = new JieQi(context);
		}

		this.setFocusable(true);
		this.setLayoutParams(new LinearLayout.LayoutParams(iWidth, iHeight));

		fTextSize = iWidth / 3 - 2;
	}
	
	public boolean getSelected() {
		return bSelected;
	}

	/**
	 * Repaints only when the flag actually changes.
	 */
	public void setSelected(boolean bEnable) {
		if (bSelected != bEnable) {
			bSelected = bEnable;
			invalidate();
		}
	}

	private Paint pt = new Paint();
	private RectF rect = new RectF();

	private String sDate = "";
	private String longliDay = "";
	private boolean bSelected = false;
	private boolean bIsActiveMonth = false;
	private boolean bToday = false;
	private boolean bHoliday = false;

	public void setData(int iYear, int iMonth, int iDay, boolean bToday,
			boolean bHoliday, int iActiveMonth) {
		this.iDateYear = iYear;
		iDateMonth = iMonth;
		iDateDay = iDay;
		sDate = Integer.toString(iDateDay);
		// True only when the cell's month equals the month being shown; other cells are drawn
		// faded.
		bIsActiveMonth = iDateMonth == iActiveMonth;
		this.bToday = bToday;
		this.bHoliday = bHoliday;

		jq.set(iDateYear, iDateMonth, iDateDay);
		
		longliDay = jq.getLunarFestival();

		// Label sources are tried in order: lunar festival, solar term, special festival, solar
		// festival, and last the lunar day name, moving on while a result fails the null and empty
		// checks.
		if (longliDay == null || longliDay == "") {
			longliDay = jq.getSolarTerms();
			if (longliDay == null || longliDay == "") {
				longliDay = jq.getSpecialFestival();
				if (longliDay == null || longliDay == "") {
					longliDay = jq.getSolarFestival();
					if (longliDay == null || longliDay == "") {
						longliDay = jq.getLunarDayString();
					}
				}
			}
		}
		
		// Labels are cut to four characters to fit under the number.
		if(longliDay.length() > 4){
			longliDay = longliDay.substring(0, 4);
		}
	}

	public void setItemClick(OnItemClick itemClick) {
		this.itemClick = itemClick;
	}

	@SuppressWarnings("unused")
	private int getTextHeight() {
		return (int) (-pt.ascent() + pt.descent());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bResult = super.onKeyDown(keyCode, event);

		// Center and Enter fire a click, but the return value still comes from the superclass.
		if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
				|| keyCode == KeyEvent.KEYCODE_ENTER) {
			doItemClick();
		}

		return bResult;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean bResult = super.onKeyUp(keyCode, event);
		return bResult;
	}

	public void doItemClick() {
		if (itemClick != null) {
			itemClick.OnClick(this);
		}
	}

	@Override
	protected void onFocusChanged(boolean gainFocus, int direction,
			Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		invalidate();
	}

	/**
	 * clear() zeroes the time fields first; iDateMonth goes into Calendar.MONTH unchanged, so it
	 * follows that field's zero-based numbering.
	 */
	public Calendar getDate() {
		Calendar calDate = Calendar.getInstance();
		calDate.clear();
		calDate.set(Calendar.YEAR, iDateYear);
		calDate.set(Calendar.MONTH, iDateMonth);
		calDate.set(Calendar.DAY_OF_MONTH, iDateDay);
		return calDate;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		rect.set(0, 0, getWidth(), getHeight());
		rect.inset(iMargin, iMargin);

		boolean bFocused = IsViewFocused();

		drawDayView(canvas, bFocused);

		drawDayNumber(canvas, bFocused);
	}

	private void drawDayView(Canvas canvas, boolean bFocused) {
		// Draw background
		if (!bSelected && !bFocused) {
			pt.setColor(DayStyle.getColorBkg(bHoliday, bToday));
			if (!bIsActiveMonth) {
				pt.setAlpha(iAlphaInactiveMonth);
			} else {
				pt.setAlpha(230);
			}
			if (bToday) {
				Bitmap bm = ChangeBitmap.resizeBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.xuanzhong), getWidth() - 2, getHeight() - 2);
				canvas.drawBitmap(bm, 1, 1, pt);
			} else {
				canvas.drawRect(rect, pt);
			}
		} else if (bSelected) {
			Bitmap bm = ChangeBitmap.resizeBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.xuanzhong), getWidth() - 2, getHeight() - 2);
			canvas.drawBitmap(bm, 1, 1, pt);
		}
	}

	public void drawDayNumber(Canvas canvas, boolean bFocused) {

		pt.setTypeface(null);
		pt.setAntiAlias(true);
		pt.setShader(null);
		pt.setFakeBoldText(true);

		// With fTextSize 28 the day number is 56 px, centred horizontally with its baseline at
		// mid-height; the label below is 28 / 10 * 8 = 22.4 px with its baseline a sixth of the
		// height above the bottom.
		pt.setTextSize(fTextSize * 2);
		pt.setUnderlineText(false);
		Rect textRect = new Rect();
		pt.getTextBounds(sDate, 0, sDate.length(), textRect);
		float iTextPosX = rect.left + (rect.width() - textRect.width()) / 2;
		int iTextPosY = (int) rect.top
				+ (int) rect.height() / 2;

		if (!bSelected && !bFocused) {
			pt.setColor(DayStyle.getColorText(bHoliday, bToday));
		} else {
			if (bSelected) {
				pt.setColor(Color.WHITE);
			}
			// Focus is checked last, so its colour wins over the white used for selection.
			if (bFocused) {
				pt.setColor(0xff221100);
			}
		}

		if (!bIsActiveMonth) {
			pt.setAlpha(iAlphaInactiveMonth);
		}

		canvas.drawText(sDate, iTextPosX, iTextPosY, pt);

		pt.setTextSize(fTextSize / 10 * 8);
		Rect textRect1 = new Rect();
		pt.getTextBounds(longliDay, 0, longliDay.length(), textRect1);
		iTextPosX = rect.left + (rect.width() - textRect1.width()) / 2;
		iTextPosY = (int) rect.bottom
				- (int) rect.height() / 6;
		
		canvas.drawText(longliDay, iTextPosX, iTextPosY, pt);
		pt.setUnderlineText(false);
	}

	public boolean IsViewFocused() {
		// A press counts as focus, so the pressed colours show even without keyboard focus.
		return isFocused() || bTouchedDown;
	}

	public static void startAlphaAnimIn(View view) {
		AlphaAnimation anim = new AlphaAnimation(0.5f, 1.0f);
		anim.setDuration(ANIM_ALPHA_DURATION);
		anim.startNow();
		view.startAnimation(anim);
	}

	private boolean bTouchedDown = false;

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		boolean bHandled = false;

		// Down marks the cell pressed and fades it in from half opacity over ANIM_ALPHA_DURATION
		// ms; returning true is what lets the view receive the later up or cancel.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			bSelected = true;
			bHandled = true;
			bTouchedDown = true;

			startAlphaAnimIn(this);

		}
		// Cancel clears the press without a click, whereas up clears it and then fires the click.
		if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			bHandled = true;
			bTouchedDown = false;
			bSelected = false;
			invalidate();
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			bHandled = true;
			bTouchedDown = false;
			bSelected = false;
			invalidate();
			doItemClick();
		}
		return bHandled;
	}
}
