/*
 * Runs the tarot reading. onCreate opens a dialog to choose a topic. Its OK button builds the
 * CardProcess on the surface view on first use, saves the choice to the "divine" preferences,
 * starts the process and drops the dialog. Resume and pause are passed on to the card process once
 * it exists. The back key opens the start screen and also works while the dialog is open.
 */
package oms.mmc.fortunetelling;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import jason.animat.util.ChangeBitmap;
import jason.animat.view.MySurfaceView;

import oms.mmc.model.CardMatrix;
import oms.mmc.model.CardProcess;
import oms.mmc.ui.base.ThemeControlActivity;

public class Tarot extends ThemeControlActivity {
	/**
	 * Created in onCreate, so it posts to the main thread.
	 */
	public Handler mainHandler;
	protected AlertDialog selectDialog;
	protected CardProcess cardProceess;
	public static View adView;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.tarot_main);
		mainHandler = new Handler();
		// The topic dialog opens right away, before any card process exists.
		showAlertDialog();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Opens the start screen; the key still goes to the default handling afterwards.
			startActivity(new Intent(this, StartAtivity.class));
		}
		return super.onKeyDown(keyCode, event);
	}

	public void showAlertDialog() {
		final View selectView = LayoutInflater.from(this).inflate(R.layout.tarot_radiodialog, null);

		selectDialog = new AlertDialog.Builder(this).create();
		selectDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Key presses in the dialog go to the activity, so back still returns to the start
				// screen while the dialog is open. Only the key-down is passed on, so one press
				// opens the start screen once.
				if (event.getAction() != KeyEvent.ACTION_DOWN) {
					return false;
				}
				return Tarot.this.onKeyDown(keyCode, event);
			}
		});
		selectDialog.setView(selectView);

		Button okBtn = selectView.findViewById(R.id.okBtn);
		okBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// selectDialog is null after the first OK, so later taps do nothing.
				if (selectDialog != null) {
					// Built once. getCardProcess and setCardCount are hooks a subclass can
					// override.
					if (cardProceess == null) {
						MySurfaceView mySurfaceView = findViewById(R.id.mySurv);
						cardProceess = getCardProcess(mySurfaceView);
						// The card process gets the screen's background as a bitmap.
						cardProceess.setBackgroudBitmap(ChangeBitmap.drawableToBitmap(getContentView().getBackground()));
						setCardCount();
					}
					SharedPreferences.Editor editor = getSharedPreferences("divine", MODE_PRIVATE).edit();
					int matter = 0;
					String keyword = "";
					// Every option sets matter to 6. With nothing checked, matter stays 0, keyword
					// stays empty and "type" is not written, so an earlier "type" is kept.
					switch (((RadioGroup) selectView.findViewById(R.id.radiogroup)).getCheckedRadioButtonId()) {
						case R.id.health :// 健康
							matter = 6;
							editor.putString("type", getResources().getString(R.string.health));
							keyword = "health";
							break;
						case R.id.love :// 爱情
							matter = 6;
							editor.putString("type", getResources().getString(R.string.love));
							keyword = "loveAndMarriage";
							break;
						case R.id.career :// 事业
							matter = 6;
							editor.putString("type", getResources().getString(R.string.career));
							keyword = "workAndStudy";
							break;
						case R.id.study :// 求财
							matter = 6;
							editor.putString("type", getResources().getString(R.string.money));
							keyword = "money";
							break;
						case R.id.relationship :// 人际关系
							matter = 6;
							editor.putString("type", getResources().getString(R.string.relationship));
							keyword = "interpersonal";
							break;
					}
					editor.putInt("matter", matter);
					editor.putString("keyword", keyword);
					// commit writes the values before returning, ahead of the start call.
					editor.commit();
					cardProceess.start();
					selectDialog.cancel();
					// Clearing the field makes the OK button inert and keeps onDestroy from
					// cancelling the dialog again.
					selectDialog = null;
				}
			}
		});
		selectDialog.show();
	}

	protected void setCardCount() {
		CardMatrix cardMatrix = new CardMatrix(cardProceess);
		cardProceess.setCardMatrix(cardMatrix);
	}

	protected CardProcess getCardProcess(MySurfaceView mySurfaceView) {
		return new CardProcess(this, mySurfaceView);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		// Painting resumes only after the first OK has created the card process.
		if (cardProceess != null) cardProceess.onPainting();
		super.onResume();
	}

	@Override
	protected void onPause() {
		// Paired with onResume: painting is paused only when a card process exists.
		if (cardProceess != null) cardProceess.onPainted();
		System.gc();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		LinearLayout layout = findViewById(R.id.adlinearlayout);
		// Removes all views from the ad container before the screen is destroyed.
		layout.removeAllViews();
		if (selectDialog != null) {
			selectDialog.cancel();
		}
		super.onDestroy();
	}
}
