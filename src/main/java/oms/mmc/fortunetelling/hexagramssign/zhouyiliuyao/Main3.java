/*
 * Shows two buttons that each open an alert dialog titled with the button's own text and showing a
 * fixed string resource, with a single cancel button.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Main3 extends ZhouyiBaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhouyi_main_3);

		findViewById(R.id.bt_zhanbu_jinji).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new dialog is built on every click; the view must be a Button, since its text
				// is read through a cast for the title.
				final AlertDialog searchDialog = new AlertDialog.Builder(Main3.this).create();
				searchDialog.setIcon(R.drawable.zhouyi_ic_launcher);
				searchDialog.setTitle(((Button) v).getText());
				searchDialog.setMessage(getString(R.string.zhanbu_jinji_content));
				// The only button just cancels the dialog.
				searchDialog.setButton(getResources().getString(R.string.zhouyi_cancel), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						searchDialog.cancel();
					}
				});
				searchDialog.show();
			}
		});

		findViewById(R.id.bt_bengua_hugua_biangua).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final AlertDialog searchDialog = new AlertDialog.Builder(Main3.this).create();
				searchDialog.setIcon(R.drawable.zhouyi_ic_launcher);
				searchDialog.setTitle(((Button) v).getText());
				searchDialog.setMessage(getString(R.string.zhouyi_bengua_hugua_biangua_content));
				searchDialog.setButton(getResources().getString(R.string.zhouyi_cancel), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						searchDialog.cancel();
					}
				});
				searchDialog.show();
			}
		});
	}
}
