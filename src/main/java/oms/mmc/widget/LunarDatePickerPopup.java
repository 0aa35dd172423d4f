package oms.mmc.widget;

import android.content.Context;
import android.view.View;

/**
 * The lunar/solar date picker popup under the name the older screens use: a {@link PickerPopup}
 * that starts at the current year and is shown at a gravity over a parent view.
 */
public class LunarDatePickerPopup extends PickerPopup {

    public LunarDatePickerPopup(Context context, LunarDateTimeView.DateSetListener listener) {
        super(context, listener);
    }

    public void show(View parent, int gravity) {
        showAtLocation(parent, gravity, 0, 0);
    }
}
