/*
 * A link span whose click passes its URL, together with the clicked view's context, to
 * AppManager.openUrl rather than relying on URLSpan's own click handling.
 */
package oms.mmc.fortunetelling.data;

import android.text.style.URLSpan;
import android.view.View;

import oms.mmc.fortunetelling.core.AppManager;

class BaZiYunChengData$BaZiDuanPing$1 extends URLSpan {
	final BaZiDuanPing duanPing;
	
	BaZiYunChengData$BaZiDuanPing$1(BaZiDuanPing duanPing, String url) {
		super(url);
		this.duanPing = duanPing;
	}

	@Override
	public void onClick(View view){
		AppManager.openUrl(view.getContext(), getURL());
	}
}
