/*
 * Guide window whose inflated layout has a checkbox tied to the boolean "no_more" in the "luopan"
 * preferences. The box starts from the stored value, defaulting to false, and each toggle writes
 * the new state back right away.
 */
package com.velviria.belnetor.customview;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.ui.ClipGuideWindow;

import com.velviria.belnetor.R;
import com.velviria.belnetor.util.PreferenceUtils;

public class LuopanCorrectWindow extends ClipGuideWindow {

    public LuopanCorrectWindow(Context context) {
	super(context);
    }

    @Override
    public View createContentView(Context context,
	    View clipContentView, LayoutInflater inflater) {
	return inflater.inflate(R.layout.alc_luopan_correct_layout, null);
    }

    @Override
    public void onClipViewReady(final Context context, View clipContentView) {
	CheckBox chk = (CheckBox) clipContentView
		.findViewById(R.id.alc_luopan_correct_chk);
	final SharedPreferences sp = PreferenceUtils.getSp(context, "luopan");
	chk.setChecked(sp.getBoolean("no_more", false));
	chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

	    @Override
	    public void onCheckedChanged(CompoundButton buttonView,
		    boolean isChecked) {
		// commit writes synchronously on the calling thread, so the flag is stored by the time the
		// listener returns.
		sp.edit().putBoolean("no_more", isChecked).commit();
	    }
	});
    }

}
