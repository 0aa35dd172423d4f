/*
 * Builds the KaiGuang scene with a yellow background, 5 drifting addHongWu sprites, the pulsing
 * glow and the glowing character, and steps them in onGuide.
 */
package oms.mmc.fu.util;

import android.graphics.Color;

import oms.mmc.widget.graphics.anim.BitmapDraw;

public class DrawKaiGuang extends DrawFuGuide{

	BitmapDraw bianDraw;
	BitmapDraw[] hongWuDraws;
	
	@Override
	protected void onCreate() {
		getDrawManager().setDrawDelay(40);

		addBackground(Color.rgb(240, 205, 0));

		hongWuDraws = addHongWu(5);

		bianDraw = addWaiBian();

		addFuZi(true);

	}

	@Override
	protected void onGuide() {
		guideHongWu(hongWuDraws);
		guideWaiBian(bianDraw);
	}
	
	
	
	
}
