/*
 * Holds an ordered list of child guides and forwards prepare, update, refresh, release and start
 * to every child in list order. A child is attached to the group's GuideView when it is added, but
 * only if the group already has a view. Touch events go to the children front to back until one
 * consumes them.
 */
package guide;

import android.view.MotionEvent;

import java.util.ArrayList;

public class GuideGroup extends ChildGuide {

    public ArrayList<ChildGuide> children = new ArrayList<>();

    public boolean addChildGuide(ChildGuide guide) {
        return addChildGuide(children.size(), guide);
    }

    @Override
    public void prepare() {
        for (int i = 0; i < children.size(); i++) {
            children.get(i).prepare();
        }
    }

    @Override
    public void update() {
        for (int i = 0; i < children.size(); i++) {
            children.get(i).update();
        }
    }

    @Override
    public void refresh() {
        for (int i = 0; i < children.size(); i++) {
            children.get(i).refresh();
        }
    }

    @Override
    public void release() {
        for (int i = 0; i < children.size(); i++) {
            children.get(i).release();
        }
    }

    public int getChildGuideCount() {
        return children.size();
    }

    @Override
    public void start() {
        for (int i = 0; i < children.size(); i++) {
            children.get(i).start();
        }
    }

    @Override
    public boolean dispatchTouch(MotionEvent event) {
        // The first child that returns true ends the loop, so earlier children take priority over
        // later ones.
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i).dispatchTouch(event)) {
                return true;
            }
        }
        return false;
    }

    public void attachChild(ChildGuide guide) {
        // Nothing happens until this group has a view, and a child already bound to the same view
        // is not attached again.
        if (getGuideView() != null && getGuideView() != guide.getGuideView()) {
            guide.setGuideView(getGuideView());
            guide.setParent(this);
            guide.attach();
        }
    }

    public ArrayList<ChildGuide> getChildren() {
        return children;
    }

    public void removeAllChildGuide() {
        children.clear();
    }

    public boolean removeChildGuide(ChildGuide guide) {
        return children.remove(guide);
    }

    public boolean setChildGuide(int index, ChildGuide guide) {
        if (!children.contains(guide)) {
            // An index at or past the end appends instead of throwing, and a child already at the
            // index is replaced.
            if (children.size() > index) {
                children.set(index, guide);
                attachChild(guide);
            } else {
                children.add(guide);
                attachChild(guide);
            }
            return true;
        }
        return false;
    }

    public boolean addChildGuide(int index, ChildGuide guide) {
        // Duplicates are rejected through ArrayList.contains, which compares with equals.
        if (!children.contains(guide)) {
            // Unlike setChildGuide, an index beyond the size throws from ArrayList, and the parent
            // is set here even when attachChild skipped the child.
            children.add(index, guide);
            attachChild(guide);
            guide.setParent(this);
            return true;
        }
        return false;
    }

}
