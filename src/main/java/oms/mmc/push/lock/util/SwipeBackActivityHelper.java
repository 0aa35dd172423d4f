/*
 * Gives a screen-lock activity, reached through IScreenLockUI, a swipe-to-dismiss layout.
 * onActivityCreate makes the window transparent, inflates the layout and registers a swipe
 * listener; onPostCreate then attaches the layout to the activity, so it must come second.
 * Touching the edge converts the activity to translucent, and a finished swipe notifies the UI and
 * unregisters the listener. findViewById searches within the swipe layout and returns null before
 * it is inflated.
 */
package oms.mmc.push.lock.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import oms.mmc.push.lock.IScreenLockUI;
import oms.mmc.push.lock.R;
import oms.mmc.push.lock.view.ScreenLockSwipeBackLayout;

public class SwipeBackActivityHelper {
    private IScreenLockUI mUIImpl;
    private ScreenLockSwipeBackLayout mSwipeBackLayout;

    public SwipeBackActivityHelper(IScreenLockUI uiImpl) {
        mUIImpl = uiImpl;
    }

    /**
     * Makes the window background transparent and inflates the swipe-back layout.
     */
    public void onActivityCreate() {
        // A transparent window and no decor background let whatever is behind the activity show
        // while the layout slides away.
        mUIImpl.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mUIImpl.getWindow().getDecorView().setBackgroundDrawable(null);


        // Inflated without a parent; it joins the activity only in onPostCreate.
        mSwipeBackLayout = (ScreenLockSwipeBackLayout) LayoutInflater.from(mUIImpl.getActivity()).inflate(R.layout.push_swipe_back_layout, null);
        mSwipeBackLayout.addSwipeListener(new ScreenLockSwipeBackLayout.SwipeListener() {
            @Override
            public void onScrollStateChange(int state, float scrollPercent) {
            }

            @Override
            public void onEdgeTouch(int edgeFlag) {
                // Translucency is switched on at the start of a swipe, when the edge is touched.
                ScreenLockUtil.convertActivityToTranslucent(mUIImpl.getActivity());
            }

            @Override
            public void onScrollOverThreshold() {
            }

            @Override
            public void onScrollFinish() {
                mUIImpl.onScrollFinish();
                // The listener removes itself, so the UI's onScrollFinish is forwarded at most
                // once.
                mSwipeBackLayout.removeSwipeListener(this);
            }
        });
    }

    /**
     * Attaches the swipe-back layout to the activity.
     */
    public void onPostCreate() {
        // mSwipeBackLayout is null until onActivityCreate runs, so this must be called after it.
        mSwipeBackLayout.attachToActivity(mUIImpl.getActivity());
    }

    /**
     * Find view by id
     */
    public View findViewById(int id) {
        // Before onActivityCreate there is no layout, so every lookup returns null.
        if (mSwipeBackLayout != null) {
            return mSwipeBackLayout.findViewById(id);
        }
        return null;
    }

    public ScreenLockSwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }


}
