package com.velviria.belnetor.base.fragment;

import android.os.Handler;
import android.os.Looper;

import oms.mmc.app.fragment.BaseMMCFragment;

/**
 * Base of the almanac module's fragments: each supplies its view through getFragmentView.
 */
public abstract class AlcBaseFragment extends BaseMMCFragment {

    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Runs r on the main thread after delayMillis, unless the fragment is destroyed first. */
    public void postDelayed(Runnable r, long delayMillis) {
        handler.postDelayed(r, delayMillis);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
