/*
 * Draws one yao line in opaque black filling the view: when yaoInfo[0] is 1 or 3 it draws two bars
 * with a 10-pixel gap at the center, otherwise one solid bar.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

class PlayFragment$4$5 extends View {
	 final FlyQianEndRunnable endRunnable;
	 Paint paint = new Paint();
	 RectF rect = new RectF();
	 final int[] yaoInfo;

	PlayFragment$4$5(FlyQianEndRunnable runnable, Context context, int[] info) {
		super(context);
		endRunnable = runnable;
		yaoInfo = info;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Integer division sets the gap, e.g. width 101 puts the left bar at 0–45 and the right
		// bar at 55–101.
		if(yaoInfo[0] == 1 || yaoInfo[0] == 3) {
			paint.setColor(-16777216);
			rect.set(0.0F, 0.0F, getWidth() / 2 - 5, getHeight());
			canvas.drawRect(rect, paint);
			rect.set(getWidth() / 2 + 5, 0.0F, getWidth(), getHeight());
		} else {
			paint.setColor(-16777216);
			rect.set(0.0F, 0.0F, getWidth(), getHeight());
		}
		// In the split branch this draws the right bar, the left one having been drawn above.
		canvas.drawRect(rect, paint);
	}
}
