/*
 * Scrolls queued HTML strings across the screen one at a time as a marquee, moving an inner scroll
 * view with a linear translationX animation. addDatas pushes each string copyCount times onto a
 * stack. startMove pops one string, sets the animator's range from its text width and starts it
 * repeating forever. On each repeat the listener pops the next string. When the stack is empty,
 * the listener hides the view, stops further repeats and asks the host fragment for more data. The
 * stack is last-in first-out, so the last string added plays first.
 */
package oms.mmc.qifumainview;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import oms.mmc.fortunetelling.baselibrary.ext.BasePowerExtKt;
import oms.mmc.dramevex.plug.R;

public class MarQueeView extends HorizontalScrollView {
    //循环播放次数
    public int pageCount = 1;
    //每次循环数据复制份数
    public int copyCount = 1;
    /**
     * Static, so every instance shares it; addDatas discards queued text only when this list holds
     * exactly one entry.
     */
    public static List<Long> TIME = new ArrayList<>(2);
    //一格item播放时间
    public long duration = 40 * 1000;
    public HorizontalScrollView scrollView;

    public int screenWidth;
    public TextView textView;

    public ObjectAnimator animator;

    /**
     * Queue of HTML strings still to show; pop takes the most recently pushed one.
     */
    public Stack<String> dataStack = new Stack<>();

    public MarQueeView(Context context) {
        this(context, null);
    }

    public MarQueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarQueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * scrollView must be looked up before initAnimator, because the animator targets it. The
     * layout is inflated unattached and added last, and the view stays GONE until startMove has
     * text to show.
     */
    public final void initView(Context context) {

        setBackgroundColor(Color.parseColor("#f7efce"));

        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        View view = LayoutInflater.from(context).inflate(R.layout.qifu_marquee_view, this, false);
        scrollView = view.findViewById(R.id.qifult);
        textView = view.findViewById(R.id.qifu_text);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        initAnimator();
        addView(view);
        setVisibility(GONE);
    }


    public final void initAnimator() {
        // The single value 0 is only a placeholder; startMove and the repeat listener replace the
        // range before each pass.
        animator = ObjectAnimator.ofFloat(scrollView, "translationX", 0);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                // Runs at the end of every pass while the repeat count is INFINITE, so the next
                // queued string replaces the text for the pass that follows.
                if (!dataStack.empty()) {
                    String data = dataStack.pop();
                    textView.setText(Html.fromHtml(data));
                    int moveWidth = getMoveWidth();
                    // The new range starts just off the right edge (screenWidth) and ends once the
                    // whole estimated text width has left on the left.
                    animator.setFloatValues(screenWidth, 0 - moveWidth);
                    if (!isShown())
                        setVisibility(VISIBLE);
                } else {
                    // Queue drained: hide the view but keep its space (INVISIBLE), stop repeating
                    // and let the host refill the queue through addDatas.
                    MarQueeView.this.setVisibility(INVISIBLE);
                    animator.setRepeatCount(0);
                    if (hostFragment != null) {
                        hostFragment.getBroadcastData();
                    }
                }
            }
        });
    }


    public PrayWishFragment hostFragment;
    /**
     * A null argument is ignored, so the previous host stays registered.
     */
    public void setHostFragment(PrayWishFragment hostFragment) {
        if (hostFragment != null) {
            this.hostFragment = hostFragment;
        }
    }

    /**
     * With copyCount 3, one call pushes the same string three times, so it plays three passes in a
     * row.
     */
    public void insertData(String data) {
        for (int i = 0; i < copyCount; i++) {
            dataStack.push(data);
        }
    }

    private int getMoveWidth() {
        // Estimates the pixel width as 13dp per trimmed character plus two characters of margin.
        // For example, if 13dp is 26 px, the text "abc" gives (3 + 2) * 26 = 130 px.
        return (textView.getText().toString().trim().length() + 2) * BasePowerExtKt.dp2pxExt(13f);
    }

    public void addDatas(List<String> datas) {
        // Clearing happens before the push, so only the new list stays queued.
        if (TIME.size() == 1)
            dataStack.clear();
        for (String data : datas) {
            insertData(data);
        }
        startMove();
    }

    /**
     * Does nothing when the stack is empty, since Stack.pop throws EmptyStackException; addDatas
     * with an empty list reaches here.
     */
    public void startMove() {
        if (dataStack.empty())
            return;
        if (animator == null)
            initAnimator();
        String data = dataStack.pop();
        textView.setText(Html.fromHtml(data));
        int moveWidth = getMoveWidth();
        animator.setFloatValues(screenWidth, 0 - moveWidth);
        // INFINITE keeps repeat callbacks coming, and the listener uses them to feed each later
        // string until the stack runs out.
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.start();
        // initView leaves the view GONE, so the first start makes it visible.
        if (!isShown())
            setVisibility(VISIBLE);
    }

    public void stopMove() {
        if (animator.isRunning()) {
            // Listeners are removed before cancel, so the repeat listener built in initAnimator
            // can no longer pop data or call the host.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
            // After this the animator is null until startMove runs initAnimator again; nothing is
            // released when the animator is not running.
            animator = null;
        }
    }

}
