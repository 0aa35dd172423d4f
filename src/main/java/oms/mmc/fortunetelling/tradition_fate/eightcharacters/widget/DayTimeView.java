/*
 * Hour and minute picker built from two cyclic wheels whose items come from string arrays in
 * resources. The picked time is each wheel's current index: updateDate sets it, and getHours and
 * getMinutes read it back. Tapping the confirm button reads both indices and passes them to the
 * listener set through setOnTimeSetListener. Calls that add or remove wheel listeners are
 * forwarded to both wheels, so one listener hears changes on either wheel.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import oms.mmc.dramevex.plug.R;
import oms.mmc.widget.WheelView;

import oms.mmc.widget.wheel.ArrayWheelAdapter;

/**
 * 时间选择器
 */
public class DayTimeView extends LinearLayout implements WheelView.OnWheelScrollListener {
    /**
     * The confirm button calls this listener without a null check, so it must be set before the
     * button can be tapped.
     */
    public OnTimeSetListener mTimeSetListener;
    public WheelView mHourView;
    public WheelView mMinuteView;
    public Button mConfirmButton;
    public View.OnClickListener mConfirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            notifyTimeSet();
        }
    };

    public ArrayWheelAdapter<String> mHourAdapter;
    public ArrayWheelAdapter<String> mMinuteAdapter;

    public String[] mHourValues;
    public String[] mMinuteValues;

    public DayTimeView(Context context) {
        super(context);
        initViews(context);
    }

    public DayTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Reports wheel indices, not the text in mHourValues or mMinuteValues. An item shown as "5" is
     * reported as 5 only when it sits at index 5 of its array.
     */
    public void notifyTimeSet() {
        int hours = getHours();
        int minutes = getMinutes();
        mTimeSetListener.onTimeSet(this, hours, minutes);
    }

    public final void initViews(Context context) {
        // The inflated layout must contain the time_hour, time_minute, time_confirm_btn and
        // time_cancel_btn ids, since their views are used right after lookup.
        inflate(context, R.layout.eightcharacters_time_layout_main, this);
        Resources resources = context.getResources();
        mHourView = findViewById(R.id.time_hour);
        mMinuteView = findViewById(R.id.time_minute);
        mConfirmButton = findViewById(R.id.time_confirm_btn);
        Button cancelbtn = findViewById(R.id.time_cancel_btn);
        mConfirmButton.setOnClickListener(mConfirmClickListener);
        mHourValues = resources.getStringArray(R.array.eightcharacters_day_hour);
        mMinuteValues = resources.getStringArray(R.array.eightcharacters_day_minute);

        mHourAdapter = new ArrayWheelAdapter<String>(context, mHourValues);
        mMinuteAdapter = new ArrayWheelAdapter<String>(context, mMinuteValues);
        // 时
        mHourAdapter.setItemResource(R.layout.eightcharacters_time_layout_item);
        mHourAdapter.setItemTextResource(R.id.date_text_time_item);

        // 分
        mMinuteAdapter.setItemResource(R.layout.eightcharacters_time_layout_item);
        mMinuteAdapter.setItemTextResource(R.id.date_text_time_item);

        mHourView.setViewAdapter(mHourAdapter);
        // The view registers itself as a scroll listener; its onScrollingStarted and
        // onScrollingFinished methods have empty bodies.
        mHourView.addScrollingListener(this);
        // A cyclic wheel wraps from its last item back to its first.
        mHourView.setCyclic(true);  // 循环滚动

        mMinuteView.setViewAdapter(mMinuteAdapter);
        mMinuteView.addScrollingListener(this);
        mMinuteView.setCyclic(true);
    }

    public void setOnTimeSetListener(OnTimeSetListener timeSetListener) {
        mTimeSetListener = timeSetListener;
    }

    public interface OnTimeSetListener {
        void onTimeSet(DayTimeView dayTimePicker, int hour, int minute);
    }

    /**
     * The arguments are indices into the hour and minute arrays, in the same form that getHours
     * and getMinutes return.
     */
    public void updateDate(int hour, int minute) {
        mHourView.setCurrentItem(hour);
        mMinuteView.setCurrentItem(minute);
    }

    /**
     * Adds wheel changing listener
     *
     * @param listener the listener
     */
    public void addChangingListener(WheelView.ChangingListener listener) {
        // The same listener is added to both wheels, so it is called when either one changes.
        mHourView.addChangingListener(listener);
        mMinuteView.addChangingListener(listener);
    }

    /**
     * Removes wheel changing listener
     *
     * @param listener the listener
     */
    public void removeChangingListener(WheelView.ChangingListener listener) {
        mHourView.removeChangingListener(listener);
        mMinuteView.removeChangingListener(listener);
    }

    /**
     * Adds wheel scrolling listener
     *
     * @param listener
     *            the listener
     */
    public void addScrollingListener(WheelView.OnWheelScrollListener listener) {
        mHourView.addScrollingListener(listener);
        mMinuteView.addScrollingListener(listener);
    }

    /**
     * Removes wheel scrolling listener
     *
     * @param listener
     *            the listener
     */
    public void removeScrollingListener(WheelView.OnWheelScrollListener listener) {
        mHourView.removeScrollingListener(listener);
        mMinuteView.removeScrollingListener(listener);
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
    }

    public int getHours() {
        return mHourView.getCurrentItem();
    }

    public int getMinutes() {
        return mMinuteView.getCurrentItem();
    }

    public WheelView getmHourView() {
        return mHourView;
    }

    public WheelView getmMinuteView() {
        return mMinuteView;
    }
}
