package oms.mmc.ui.base;

import android.view.View;
import android.widget.Gallery;

import oms.mmc.model.Displayable;
import oms.mmc.model.Gesturable;
import oms.mmc.model.GetNewsestURL;

/**
 * A themed activity shown as one page of a ScrollActivityGroup; getParent() is the group, and the
 * pages hand it the keys they do not use. A page is told when it is shown (onDisplayed), and may
 * name the view whose gestures it handles itself and a gallery the group's swipes must leave
 * alone; by default it names none.
 */
public class ScrollChildActivity extends ThemeControlActivity implements Displayable, Gesturable, GetNewsestURL {

    @Override
    public void onDisplayed() {
    }

    @Override
    public View getGestureExecutor() {
        return null;
    }

    @Override
    public Gallery GetGalleryView() {
        return null;
    }
}
