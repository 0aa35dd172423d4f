/*
 * Shows the progress of one download, picked by the "order" extra as an index into
 * DownloadState.toList(). A Runnable refreshes the size, percent and bar every second until the
 * download stops, finishes or the screen closes. Stop only clears continueDownload, and cancel
 * just closes the screen. Leaving the screen finishes it too.
 */
package oms.mmc.fortunetelling;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import oms.mmc.model.DownloadState;
import oms.mmc.ui.base.BaseActivity;

public class StopLoading extends BaseActivity {
	private DownloadState downloadState;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An index outside the list closes the screen at once, e.g. order 2 with two entries.
		if (DownloadState.toList().size() <= this.getIntent().getExtras().getInt("order")) {
			finish();
		} else {
			setContentView(R.layout.loading);
			downloadState = DownloadState.toList().get(this.getIntent().getExtras().getInt("order"));
			final ProgressBar progressBar = findViewById(R.id.loadProgress);
			// The bar counts in the same unit as downSize, so setProgress can use downSize
			// directly.
			progressBar.setMax(downloadState.fileSize);
			TextView textView1 = findViewById(R.id.loadText1);
			textView1.setText(downloadState.name);
			TextView textView3 = findViewById(R.id.loadText3);
			textView3.setText(downloadState.fileSize / 1024 + "KB");
			final TextView textView2 = findViewById(R.id.loadText2);
			final TextView textView4 = findViewById(R.id.loadText4);

			final Handler handler = new Handler();
			final Runnable rb = new Runnable() {
				@Override
				public void run() {
					textView4.setText(getResources().getString(R.string.newsize) + downloadState.downSize / 1024 + "KB/");
					// Multiplying by 100L keeps the product in long, e.g. 512000 of 1024000 gives
					// 50%.
					textView2.setText((int) (downloadState.downSize * 100L / downloadState.fileSize) + "%");
					progressBar.setProgress((int) downloadState.downSize);
					// Checked on each tick: the screen closes once the download is stopped, done
					// or closing; otherwise the same Runnable runs again in 1000 ms.
					if (!downloadState.continueDownload || downloadState.isDownloadFinish || StopLoading.this.isFinishing())
						StopLoading.this.finish();
					else handler.postDelayed(this, 1000);
				}
			};
			handler.post(rb);
			LinearLayout ll1 = (LinearLayout) getLayoutInflater().inflate(R.layout.stop_loading, null);
			Button stopbt = ll1.findViewById(R.id.stop);

			stopbt.setText(R.string.stop);
			stopbt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only clears the flag; the next tick sees it and closes the screen.
					downloadState.continueDownload = false;
				}
			});
			Button cancelbt = ll1.findViewById(R.id.cancel);
			cancelbt.setText(R.string.cancel);
			cancelbt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			LinearLayout ll2 = findViewById(R.id.mainloadLayout);

			ll2.addView(ll1);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Finishing when the screen is no longer visible makes the next tick see isFinishing and
		// stop polling.
		finish();
	}
}
