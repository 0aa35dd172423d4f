// Stand-in for MobTools' AsyncImageView (not served): an ImageView that shows the default picture; no download is made.
package com.mob.tools.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AsyncImageView extends ImageView {
    private int round;

    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void execute(String url, int defaultRes, int errorRes) {
        setImageResource(url == null || url.isEmpty() ? defaultRes : errorRes);
    }
}
