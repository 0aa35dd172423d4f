/*
 * Page-change callbacks for scroll progress, scroll state and selection. Selection also passes the
 * chosen PageItem, its view and the full list of pages.
 */
package listener;

import android.view.View;

import java.util.List;

import page.PageItem;

public interface PageChangeListener {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position, PageItem page, View view, List<PageItem> pageItems);

    void onPageScrollStateChanged(int state);
}
