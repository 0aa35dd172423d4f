package oms.mmc.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ViewAnimator;
import android.widget.ViewFlipper;

/**
 * A themed activity group whose pages are child activities, one a tab. Subclasses name the tabs
 * in initTabDomain; after onCreate each tab's activity is started in this group's local activity
 * manager and its window becomes one page of tabcontent, the content's first ViewAnimator (a
 * ViewFlipper is added when the layout has none). childs holds the started activities by tab
 * index; the first tab is shown.
 */
public abstract class ScrollActivityGroup extends ThemeControlActivityGroup {

    /** One tab: its position and the id its activity is started under. */
    public static class TabDomain {
        public final int index;
        public final String tag;

        public TabDomain(int index, String tag) {
            this.index = index;
            this.tag = tag;
        }
    }

    /** A tab whose page is the activity the intent starts. */
    public static class ActivityTabDomain extends TabDomain {
        public final Intent intent;

        public ActivityTabDomain(int index, String tag, Intent intent) {
            super(index, tag);
            this.intent = intent;
        }
    }

    public ViewAnimator tabcontent;
    public Activity[] childs = new Activity[0];
    private TabDomain[] tabs;

    protected abstract TabDomain[] initTabDomain();

    /** A custom indicator view for the tab at pos, or null for none. */
    protected View getTabView(int pos) {
        return null;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        tabs = initTabDomain();
        if (tabs == null) {
            return;
        }
        tabcontent = findAnimator(getWindow().getDecorView());
        if (tabcontent == null) {
            tabcontent = new ViewFlipper(this);
            addContentView(tabcontent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        childs = new Activity[tabs.length];
        for (int i = 0; i < tabs.length; i++) {
            TabDomain tab = tabs[i];
            if (tab instanceof ActivityTabDomain) {
                Window window = getLocalActivityManager().startActivity(tab.tag, ((ActivityTabDomain) tab).intent);
                tabcontent.addView(window.getDecorView(), new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                childs[i] = getLocalActivityManager().getActivity(tab.tag);
            }
        }
        setCurrentTab(0);
    }

    /** Shows the page of the tab at index; an index outside the tabs is ignored. */
    public void setCurrentTab(int index) {
        if (tabcontent != null && index >= 0 && index < tabcontent.getChildCount()) {
            tabcontent.setDisplayedChild(index);
            // the page is told each time it is shown (AppMarketManage rebuilds its list then)
            if (childs != null && index < childs.length && childs[index] instanceof oms.mmc.model.Displayable) {
                ((oms.mmc.model.Displayable) childs[index]).onDisplayed();
            }
        }
    }

    private static ViewAnimator findAnimator(View view) {
        if (view instanceof ViewAnimator) {
            return (ViewAnimator) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewAnimator found = findAnimator(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
