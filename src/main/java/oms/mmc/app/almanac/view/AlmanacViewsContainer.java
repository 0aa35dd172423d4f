/*
 * Frame layout that stacks a red and a green almanac view, both filling the container, and passes
 * one listener to both.
 */
package oms.mmc.app.almanac.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 视图容器
 */
public class AlmanacViewsContainer extends FrameLayout {

    public BaseAlmanacView.OnAlmanacListener listener;
    public BaseAlmanacView redView;
    public BaseAlmanacView greenView;

    public AlmanacViewsContainer(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * The listener is stored before initViews runs so both children get it when they are created;
     * the other constructors leave it null until setOnAlmanacListener is called.
     */
    public AlmanacViewsContainer(Context context, BaseAlmanacView.OnAlmanacListener listener) {
        super(context);
        this.listener = listener;
        initViews(context);
    }

    public AlmanacViewsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public final void initViews(Context context) {
        redView = new RedAlmanacView(context);
        greenView = new GreenAlmanacView(context);

        redView.setOnAlmanacListener(listener);
        greenView.setOnAlmanacListener(listener);

        // Green is added after red, so in this FrameLayout it is drawn on top of red while both
        // are visible.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        addView(redView, layoutParams);
        addView(greenView, layoutParams);
    }

    public BaseAlmanacView getGreenAlmanacView() {
        return greenView;
    }

    public BaseAlmanacView getRedAlmanacView() {
        return redView;
    }

    /**
     * Relies on initViews having run in a constructor, so both children exist.
     */
    public void setOnAlmanacListener(BaseAlmanacView.OnAlmanacListener listener) {
        this.listener = listener;
        redView.setOnAlmanacListener(this.listener);
        greenView.setOnAlmanacListener(this.listener);
    }

}
