/*
 * Shows a static introduction screen through the BaseActivity hooks: it sets the title, adds an
 * options menu and builds the content view. The content view's intro button opens a web page in
 * WebActivity.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.dramevex.plug.R;

import lib.core.module.eightcharacters.common.activity.BaseActivity;
import lib.core.module.eightcharacters.common.util.ResourceUtil;

public class BaziMingjiaActivity extends BaseActivity {

	@Override
	public void bindTitle(TextView titleTextView) {
		titleTextView.setText(ResourceUtil.getString(R.string.eightcharacters_dashi_jieshao));
	}
	
	public final void bindIntroButton(View aView) {
		Button btIntro = aView.findViewById(R.id.zixun_dashi_button_dashi_jieshao);
		btIntro.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The first argument is read with getString and the second through ResourceUtil;
				// both are string resources passed to WebActivity.goBrowser.
				WebActivity.goBrowser(getActivity(), getString(R.string.dashi_qinsuanL), ResourceUtil.getString(R.string.eightcharacters_zixun_dashi));
			}

		});
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.eightcharacters_empty_menu, menu);
		// Returning true lets the inflated menu be displayed.
		return true;
	}

	@Override
	public View createContentView() {
		// Inflated with no parent, and the intro button is bound on this view before it is
		// returned, so the listener is in place when the screen appears.
		View contentView = getLayoutInflater().inflate(R.layout.eightcharacters_bazi_bazi_mingjia, null);
		bindIntroButton(contentView);
		return contentView;
	}
}
