/*
 * Green variant of the almanac page: it supplies the green layout and MODE_GREEN, and finds digit
 * and zodiac drawables by name, so number 3 looks up almanac_green_3 and animal 3 looks up
 * almanac_animal_green_3, falling back to the _0 drawable if the lookup throws.
 */
package oms.mmc.app.almanac.view;

import android.content.Context;

import oms.mmc.huangli.R;

import com.velviria.core.log.Logger;

public class GreenAlmanacView extends BaseAlmanacView {
	public GreenAlmanacView(Context context) {
		super(context);
	}

	@Override
	public int getAnimalDrawableResource(int animal) {
		try {
			return getResources().getIdentifier("almanac_animal_green_" + animal, "drawable", context.getPackageName());
		} catch (Exception e) {
			Logger.w("GreenAlmanacView", "没有找到资源文件!", e);
			return R.drawable.almanac_animal_green_0;
		}
	}

	@Override
	public int getMode() {
		return BaseAlmanacView.MODE_GREEN;
	}

	@Override
	public int getNumberDrawableResource(int number) {
		try {
			return getResources().getIdentifier("almanac_green_" + number, "drawable", context.getPackageName());
		} catch (Exception e) {
			Logger.w("GreenAlmanacView", "没有找到资源文件!", e);
			return R.drawable.almanac_green_0;
		}
	}

	@Override
	public int getInflateLayoutId() {
		return R.layout.almanac_green_layout;
	}
}
