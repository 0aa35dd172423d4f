package guide;

import android.view.MotionEvent;

/**
 * One guide step driven by a {@link GuideView}: attached once the view is created, then prepared,
 * updated and refreshed on each tick, and released when the view stops. A {@link GuideGroup}
 * passes each call on to its children.
 */
public class ChildGuide {

    private GuideView guideView;
    private GuideGroup parent;

    public GuideView getGuideView() {
        return guideView;
    }

    public void setGuideView(GuideView guideView) {
        this.guideView = guideView;
    }

    public GuideView getGuide() {
        return guideView;
    }

    public android.content.Context getContext() {
        return guideView.getContext();
    }

    public GuideGroup getParent() {
        return parent;
    }

    public void setParent(GuideGroup parent) {
        this.parent = parent;
    }

    public void attach() {
    }

    public void start() {
    }

    public void prepare() {
    }

    public void update() {
    }

    public void refresh() {
    }

    public void release() {
    }

    public boolean dispatchTouch(MotionEvent event) {
        return false;
    }
}
