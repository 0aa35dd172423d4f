/*
 * Shows a day, hour, minute and second countdown in four styled text views separated by three
 * colored points. Callers set the four fields and call startTimer, which schedules a CountDownTask
 * on a java.util.Timer every period milliseconds. The task changes the fields on the Timer thread
 * and calls updateDisplay, which posts the text change to a Handler. stopTimer cancels and drops
 * the Timer but leaves the fields as they are, so a later startTimer resumes from them, and the
 * CountDownListener hears when the count reaches zero.
 */
package com.velviria.timer

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.velviria.guide.R
import oms.mmc.util.LogUtil
import java.util.Timer

class CountDownView : LinearLayout {
    /**
     * Shared with CountDownTask, which cancels it once the host activity is finishing.
     */
    internal var timer: Timer? = null
    private var handler: Handler? = null

    /**
     * Written by CountDownTask on the Timer thread and read by the runnable that updateDisplay
     * posts; when borrowing, the task resets hour to 23 and minute and second to 59.
     */
    var day: Int = 0
    var hour: Int = 0
    var minute: Int = 0
    var second: Int = 0

    /**
     * Milliseconds between ticks, read only when startTimer schedules, so a change applies from
     * the next start.
     */
    var period = 1000L
    private var backgroundRes = R.drawable.timer_countdown_default_bg
    var pointColor = Color.parseColor("#FF5D7D")
    var countDownTextColor = Color.WHITE

    internal var countDownListener: CountDownListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        // Throws on a null context; attributes are read before initView so the inflated views get
        // the styled background and colors, with unset ones falling back to the defaults.
        val typedArray = context!!.theme.obtainStyledAttributes(attrs,
                R.styleable.CountDownView, defStyleAttr, 0)
        backgroundRes = typedArray.getResourceId(R.styleable.CountDownView_countDownBg, backgroundRes)
        pointColor = typedArray.getColor(R.styleable.CountDownView_countDownPointColor, Color.parseColor("#FF5D7D"))
        countDownTextColor = typedArray.getColor(R.styleable.CountDownView_countDownTextColor, Color.WHITE)
        typedArray.recycle()
        initView()
    }

    fun getBackgroundRes(): Int = backgroundRes

    /**
     * Only stores the resource; the digit views take it when initView runs.
     */
    fun setBackground(backgroundRes: Int) {
        this.backgroundRes = backgroundRes
    }

    fun setCountDownListener(countDownListener: CountDownListener) {
        this.countDownListener = countDownListener
    }

    fun initView() {
        timer = Timer()
        // Handler() binds to the looper of the thread running initView, so the text changes posted
        // by updateDisplay run on that thread.
        handler = Handler()
        LayoutInflater.from(context).inflate(R.layout.timer_countdown_view, this, true)

        findViewById<TextView>(R.id.countDownDay).setBackgroundResource(backgroundRes)
        findViewById<TextView>(R.id.countDownDay).setTextColor(countDownTextColor)
        findViewById<TextView>(R.id.countDownHour).setBackgroundResource(backgroundRes)
        findViewById<TextView>(R.id.countDownHour).setTextColor(countDownTextColor)
        findViewById<TextView>(R.id.countDownMinute).setBackgroundResource(backgroundRes)
        findViewById<TextView>(R.id.countDownMinute).setTextColor(countDownTextColor)
        findViewById<TextView>(R.id.countDownSecond).setBackgroundResource(backgroundRes)
        findViewById<TextView>(R.id.countDownSecond).setTextColor(countDownTextColor)

        findViewById<TextView>(R.id.coundPoint).setTextColor(pointColor)
        findViewById<TextView>(R.id.coundPointTwo).setTextColor(pointColor)
        findViewById<TextView>(R.id.coundPointThree).setTextColor(pointColor)
    }

    // Shows each value as at least two digits
    fun updateDisplay() {
        // Posted because the caller is usually the Timer thread; the fields are read when the
        // runnable runs, not when it is posted, so day 7 shows as 07 and 12 as 12.
        handler?.post(object : Runnable {
            override fun run() {
                try {
                    if (day < 10) {
                        findViewById<TextView>(R.id.countDownDay).text = "0$day"
                    } else {
                        findViewById<TextView>(R.id.countDownDay).text = day.toString()
                    }
                    if (hour < 10) {
                        findViewById<TextView>(R.id.countDownHour).text = "0$hour"
                    } else {
                        findViewById<TextView>(R.id.countDownHour).text = hour.toString()
                    }
                    if (minute < 10) {
                        findViewById<TextView>(R.id.countDownMinute).text = "0$minute"
                    } else {
                        findViewById<TextView>(R.id.countDownMinute).text = minute.toString()
                    }
                    if (second < 10) {
                        findViewById<TextView>(R.id.countDownSecond).text = "0$second"
                    } else {
                        findViewById<TextView>(R.id.countDownSecond).text = second.toString()
                    }
                } catch (e: Exception) {
                    LogUtil.e("kitView", e.localizedMessage)
                }
            }
        })
    }

    fun startTimer() {
        // An all-zero count is never scheduled, so timeUp is not called for it.
        if (day == 0 && hour == 0 && minute == 0 && second == 0) {
            return
        }
        // stopTimer cancels and drops its Timer, so a fresh one is made here before scheduling.
        if (timer == null) {
            timer = Timer()
        }
        timer?.let {
            updateDisplay()
            // Delay 0 runs the first tick at once, so a start at 0:0:0:5 shows 05 and then 04
            // almost immediately.
            it.schedule(CountDownTask(it, this), 0, period)
        }
    }

    fun stopTimer() {
        try {
            // Cancelling drops pending ticks while the four fields keep their current values.
            timer?.cancel()
            timer = null
        } catch (e: Exception) {
            LogUtil.e("kitView", e.localizedMessage)
        }
    }

    interface CountDownListener {
        fun timeUp()
    }
}
