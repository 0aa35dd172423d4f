/*
 * Shows a confirmation with a title, an image loaded from a URL and an optional formatted tip,
 * closed by a single acknowledge button. Constructor arguments are stored and applied in onCreate
 * when the dialog is first created. The acknowledge listener is read when the button is tapped, so
 * it can be set at any point before the tap.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;

import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;
import oms.mmc.dramevex.plug.R;
import oms.mmc.util.DebouncedClickListener;

public class GongfengSuccessDialog extends BaseDialog {
	private Activity activity;
	private String title;
	private String tipText;
	private String imageUrl;

	public GongfengSuccessDialog(Activity context, String title, String imageUrl, String tipText) {
		super(context);
		this.title = title;
		this.activity = context;
		this.imageUrl = imageUrl;
		this.tipText = tipText;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dramevex_plug_dialog_consecreate);
		TextView textView = findViewById(R.id.tv_title);
		textView.setText(title);
		// A null or empty tip leaves the bottom text as the layout defines it.
		if (!TextUtils.isEmpty(tipText)) {
			TextView textView1 = findViewById(R.id.tv_bottom_tip);
			textView1.setText(formatString(R.string.lj_plug_format_gf_success, tipText));
		}
		// The image view shows a transparent placeholder while the image loads.
		ImageLoader2.getInstance().loadUrlImage(activity, imageUrl, (ImageView) findViewById(R.id.iv_source), R.color.oms_mmc_transparent);
		findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventTagUtils.onEvent("明灯_灯_供奉神明成功确认：v1024_mingdeng_gongfeng_ok");
				// Dismisses before calling the listener, so the listener runs while the dialog is
				// already closing.
				dismiss();
				if (clickKnowListener != null) {
					clickKnowListener.onClick(v);
				}
			}
		});
	}

	public void setmClickKnowListener(DebouncedClickListener clickKnowListener) {
		this.clickKnowListener = clickKnowListener;
	}

	private DebouncedClickListener clickKnowListener;
}
