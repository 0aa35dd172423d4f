/*
 * A TextView that shows a number as columns of digits rolling down into place. setCountText turns
 * each character into a column: the digit followed by the next extraDigits digits, wrapping past
 * 9. onDraw then works in two passes. On the first draw after new text it builds one StaticLayout
 * and one Scroller per column, each column's duration 1.3 times the previous. On later draws it
 * translates and draws each column and keeps invalidating until every scroller finishes.
 * setCountText must set the text first; with no columns, onDraw draws as a plain TextView.
 */
package oms.mmc.WishingTree.UI.View;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Scroller;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 使用TextView的onDraw显示顺序动画
 */
public class CountView extends TextView
{
    private static final String TAG = CountView.class.getSimpleName();

    /**
     * 每位数字滚动时长的递增倍数
     */
    private float growthFactor = 1.3f;

    /**
     * 行间距
     */
    private float lineSpacing = 1.0f;

    /**
     * 每位数字后追加的滚动数字个数
     */
    private int extraDigits = 3;

    private ArrayList<String> digitTexts = new ArrayList<String>();
    private ArrayList<Scroller> scrollers = new ArrayList<Scroller>();
    private ArrayList<StaticLayout> layouts = new ArrayList<StaticLayout>();

    private String lastText = null;

    private int lineHeight;
    private float columnWidth;

    public CountView(Context context)
    {
        super(context);
    }

    public CountView(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
    }

    public CountView(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
    }

    @Override
    protected int getSuggestedMinimumHeight()
    {
        // getMinimumHeight is only called on API 17 and above; older versions return 0 instead.
        return Build.VERSION.SDK_INT > 16 ? getMinimumHeight() : 0;
    }

    @Override
    protected int getSuggestedMinimumWidth()
    {
        return Build.VERSION.SDK_INT > 16 ? getMinimumWidth() : 0;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        CharSequence text = getText();
        if (text == null)
            return;

        // This is a reference comparison against the String stored on the previous build. A draw
        // that takes this branch only builds the columns and posts another frame; it draws nothing
        // itself.
        if (text != lastText)
        {
            lastText = text.toString();

            // 重新开始动画
            if (digitTexts.size() != 0)
            {
                int duration = 2000;                  // 首位数字的滚动时长

                // 设置字符串拉开的间距
                float factor = 0.0f;
                // The spread factor is 0.06 per digit, but only from two digits on. For example, 1
                // digit gives 0, 3 digits give 0.18 and 5 digits give 0.3.
                if (digitTexts.size() * 0.060f >= 0.1)
                {
                    factor = digitTexts.size() * 0.060f;
                }

                // The multiplier is capped at 1.3. With width 300 and 3 digits, 300 / 3 = 100
                // (integer division) and 1.18 × 100 gives a column width of 118.
                columnWidth = Math.min(1 + factor, 1.3f) * (getWidth() / digitTexts.size());
                lineHeight = 0;

                TextPaint paint = getPaint();
                // Paints with the current text colour so the columns match what TextView would
                // draw.
                paint.setColor(getCurrentTextColor());

                for (int i = 0; i < digitTexts.size(); i++)
                {
                    if (!TextUtils.isEmpty(digitTexts.get(i)))
                    {

                        // 把数字弄到layout里去玩
                        StaticLayout layout = new StaticLayout(digitTexts.get(i), paint, (int) columnWidth, Layout.Alignment.ALIGN_CENTER, lineSpacing, 0.0f, true);
                        layouts.add(layout);

                        // 每个layout生成一个Scroller
                        Scroller scroller = new Scroller(getContext());
                        // Each column scrolls from one full layout height above its rest position
                        // down to 0. The lower lines pass first, and the column settles with its
                        // own digit on top.
                        lineHeight = layout.getHeight();
                        scroller.startScroll(0, -lineHeight, 0, lineHeight, duration);
                        scrollers.add(scroller);

                        // Durations grow as 2000, 2600, 3380 ms, so columns further right land
                        // later.
                        duration *= growthFactor;
                    }
                }
            }

            postInvalidate();
        }
        else if (digitTexts.size() == 0 || scrollers.size() == 0 || layouts.size() == 0)
        {
            super.onDraw(canvas);
        }
        else
        {
            boolean inProgress = false;

            try
            {
                for (int i = 0; i < digitTexts.size(); i++)
                {
                    canvas.save();
                    // Columns are spaced three quarters of a column width apart; with width 118
                    // they start at 0, 88.5 and 177.
                    canvas.translate(i * 3 * columnWidth / 4, 0);
                    Scroller scroller = scrollers.get(i);
                    if (scroller != null && scroller.computeScrollOffset())
                    {
                        inProgress = true;
                        canvas.translate(0, scroller.getCurrY());
                    }

                    StaticLayout layout = layouts.get(i);
                    if (layout != null)
                    {
                        layout.draw(canvas);
                    }

                    canvas.restore();
                }

                if (inProgress)
                {
                    // Redrawing continues while any scroller reports movement; it stops after the
                    // slowest column ends.
                    postInvalidate();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置字符串
     *
     * @param str
     */
    public final void setCountText(String str)
    {
        super.setText(str);

        // Layouts and scrollers are cleared with the columns, so the next build in onDraw starts
        // empty.
        digitTexts.clear();
        scrollers.clear();
        layouts.clear();

        for (int i = 0; i < str.length(); i++)
        {
            String charstr = String.valueOf(str.charAt(i));

            // Any non-digit character, such as a minus sign, throws NumberFormatException here.
            int charInt = Integer.parseInt(charstr);

            // 拼接数字字符串
            StringBuilder strb = new StringBuilder();
            strb.append(charInt);

            // 超过9时取模
            for (int j = 1; j <= extraDigits; j++)
            {
                // Wrapping keeps each line a single digit; for 8 the column reads 8, 9, 0, 1.
                int nextInt = charInt + j;
                if (nextInt > 9)
                {
                    nextInt = nextInt % 10;
                }

                // 连接
                strb.append("\n" + nextInt);
            }

            // 添加进List
            digitTexts.add(strb.toString());
        }
    }
}
