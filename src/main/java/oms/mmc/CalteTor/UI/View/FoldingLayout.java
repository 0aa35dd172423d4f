package oms.mmc.CalteTor.UI.View;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the bag while it is folded shut: fold() squeezes it to nothing from the top over the set
 * duration and then tells the OnFoldListener.
 */
public class FoldingLayout extends FrameLayout {
    public static final int FOLD_MODE_VERTICAL = 0;

    public interface OnFoldListener {
        void onFoldFinished(int mark, View view, int foldMode);
    }

    private long duration = 1000;
    private OnFoldListener onFoldListener;

    public FoldingLayout(Context context) {
        super(context);
    }

    public FoldingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setOnFoldListener(OnFoldListener onFoldListener) {
        this.onFoldListener = onFoldListener;
    }

    public void fold() {
        setPivotY(0);
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "scaleY", getScaleY(), 0f);
        anim.setDuration(duration);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (onFoldListener != null) {
                    onFoldListener.onFoldFinished(0, FoldingLayout.this, FOLD_MODE_VERTICAL);
                }
            }
        });
        anim.start();
    }
}
