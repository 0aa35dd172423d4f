/*
 * Builds the JiaChi scene with a draw delay of 40. Layers are added in this order: a background
 * image scaled to the area, the pulsing outer glow, the fu character with glow, and 30 light dots.
 * onGuide then steps the glow pulse and the drifting dots, using the two stored fields.
 */
package oms.mmc.fu.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import oms.mmc.fu.R;
import oms.mmc.widget.graphics.anim.BitmapDraw;

public class DrawJiaChi extends DrawFuGuide{

	BitmapDraw bianDraw;
	BitmapDraw[] guangDianDraws;

	@Override
	protected void onCreate() {
		getDrawManager().setDrawDelay(40);

		addJiaChiBg();
		bianDraw = addWaiBian();
		addFuZi(true);
		guangDianDraws = addGuangDian(30);
	}

	protected void addJiaChiBg() {
		
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fuyun_jiachi_bg);
		Bitmap jiachiBgBitmap = Bitmap.createScaledBitmap(bitmap, getDrawManager().getLocalWidth(), getDrawManager().getLocalHeight(), true);
		if (jiachiBgBitmap != bitmap) {
			bitmap.recycle();
		}
		
		BitmapDraw jiachiBgDraw = new BitmapDraw(jiachiBgBitmap);
		getDrawManager().addDraw(jiachiBgDraw);
	}
	
	
	protected BitmapDraw[] addGuangDian(int count) {
		Bitmap guangDianBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fuyun_guangdian2);
		
		BitmapDraw[] guangDianDraws = new BitmapDraw[count];

		for (int i = 0; i < guangDianDraws.length; i++) {
			guangDianDraws[i] = new BitmapDraw(guangDianBitmap);

			// Scale is 0.1 times 3 to 8, giving 0.3 to 0.8.
			float scale = 0.1f*(3+random.nextInt(6));

			guangDianDraws[i].setAlpha(100+random.nextInt(156));

			guangDianDraws[i].scaleSize(scale, scale);

			guangDianDraws[i].setCPositionX(random.nextInt(getDrawManager().getLocalWidth()));
			guangDianDraws[i].setCPositionY(random.nextInt(getDrawManager().getLocalHeight()));
			getDrawManager().addDraw(guangDianDraws[i]);
		}

		return guangDianDraws;
	}

	protected void guideGuangDian(BitmapDraw[] guangDianDraws) {
		for (int i = 0; i < guangDianDraws.length; i++) {
			// Dots rise 1 unit per step. Once a dot's centre is above the top edge, each step has
			// a 1-in-5 chance of moving it to the bottom at a random x with a new alpha. Otherwise
			// it keeps rising, so the dots come back at staggered times.
			if (guangDianDraws[i].getCPosition()[1] < 0 && random.nextInt(5)==0) {
				guangDianDraws[i].setCPositionY(getDrawManager().getLocalHeight());
				guangDianDraws[i].setCPositionX(random.nextInt(getDrawManager().getLocalWidth()));
				guangDianDraws[i].setAlpha(100+random.nextInt(156));
			} else {
				guangDianDraws[i].movePosition(0, -1);
			}
		}
	}
	
	@Override
	protected void onGuide() {
		guideWaiBian(bianDraw);
		guideGuangDian(guangDianDraws);
	}
	
}
