/*
 * A VideoView whose measured size ignores the video and takes whatever size the parent's measure
 * specs allow, so the frame can be stretched.
 */
package mmc.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FullVideoView extends VideoView {

    public FullVideoView(Context context) {
        super(context);
    }

    public FullVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // VideoView's own measuring still runs first, and its result is then replaced by the call
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // fill the whole space given by the parent, ignoring the video's aspect ratio
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);

        setMeasuredDimension(width, height);
    }
}
