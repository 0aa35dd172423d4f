/*
 * Popup base that inflates a layout holding a ClipView and hands it the views registered through
 * addClipView, each with a mode. Once the content is bound, onClipViewReady is posted to the
 * ClipView, so subclasses finish their setup after binding has returned.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.velviria.belnetor.R;
import com.velviria.belnetor.util.BasePopWindow2;
import com.velviria.belnetor.util.ClipView;

import java.util.ArrayList;
import java.util.List;

public abstract class ClipGuideWindow extends BasePopWindow2 {

    public List<ClipView.ClipItem> clipViews = new ArrayList<>();
    public ClipView clipView;

    public ClipGuideWindow(Context context) {
        super(context);
    }

    /**
     * Register views before the content is bound; bindContentView passes the list to the ClipView
     * at that point.
     */
    public void addClipView(View v, int mode) {
        ClipView.ClipItem item = new ClipView.ClipItem();
        item.view = v;
        item.mode = mode;
        clipViews.add(item);
    }

    @Override
    public View createRootView(Context context, LayoutInflater inflater) {
        return inflater.inflate(R.layout.alc_base_guidewindow, null);
    }

    @Override
    public void bindContentView(Context context, View root) {
        clipView = root.findViewById(R.id.alc_guide_clipview);
        if (clipView == null) {
            // A layout without this id fails at once instead of leaving clipView null.
            throw new RuntimeException("You must set the ClipView's id is: alc_guide_clipview");
        }
        clipView.addClipViews(clipViews);
        clipView.post(new Runnable() {
            @Override
            public void run() {
                onClipViewReady(context, root);
            }
        });

    }

    public abstract void onClipViewReady(Context context, View root);

    /**
     * The index follows the order of addClipView calls; an out-of-range index throws
     * IndexOutOfBoundsException.
     */
    public View getViewCliped(int index) {
        return clipViews.get(index).view;
    }

    @Override
    public void show(View parent, int gravity, boolean modal) {
        super.show(parent, gravity, modal);
    }

}
