/*
 * Builds a still scene: a background, 8 addHongWu sprites and the character without glow, and
 * steps none of them.
 */
package oms.mmc.fu.util;

import android.graphics.Color;

public class DrawQingFu extends DrawFuGuide{

	@Override
	protected void onCreate() {
		getDrawManager().setDrawDelay(-1);

		addBackground(Color.rgb(251, 215, 0));

		addHongWu(8);

		addFuZi(false);
	}

}
