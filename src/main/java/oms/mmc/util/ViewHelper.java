package oms.mmc.util;

import android.content.res.Resources;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.tools.Umeng;

/**
 * Click statistics of the old plugin screens: a click on a view is sent to Umeng as an event named
 * after the view's id (nothing is sent while Umeng use is off, or for a view without an id name).
 */
public final class ViewHelper {

    private ViewHelper() {
    }

    public static void onViewClicked(View view) {
        if (view == null || view.getId() == View.NO_ID || !Umeng.getUmeng().isUseUmeng()) {
            return;
        }
        try {
            MobclickAgent.onEvent(view.getContext(), view.getResources().getResourceEntryName(view.getId()));
        } catch (Resources.NotFoundException e) {
            // an id made in code has no name to report
        }
    }
}
