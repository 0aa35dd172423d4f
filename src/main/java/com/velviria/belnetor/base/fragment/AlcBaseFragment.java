package com.velviria.belnetor.base.fragment;

import android.os.Handler;
import android.os.Looper;

import oms.mmc.app.fragment.BaseMMCFragment;

/**
 * Base of the almanac module's fragments: each supplies its view through getFragmentView.
 */
public abstract class AlcBaseFragment extends BaseMMCFragment {

    /** Runs r on the main thread after delayMillis. */
    public void postDelayed(Runnable r, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
    }
}
