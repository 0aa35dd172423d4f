/*
 * Runs a shake-to-cast screen. Accelerometer x readings are kept in oldValues, which a shell view
 * uses to tilt its image and play a rattle sound. A listener in the coin view watches the same
 * readings for a swing followed by a steady, upright hold, and that hold sets isStart. The coin
 * view then animates three spinning, falling coins frame by frame until they reach two thirds of
 * its height, counts their faces into a two-element tally and appends it to yaoList. A dialog
 * lists every tally so far; cancelling it either resets the coin view for another cast or, once
 * six tallies exist, passes the list to Main2 and finishes.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import oms.mmc.util.RandomUtil;
import jason.animat.util.ChangeBitmap;
import oms.mmc.zhouyiliuyao.util.SoundPlayer;

/**
 * 摇卦
 * 产生6爻
 *
 */
public class Main1 extends ZhouyiBaseActivity {

	/**
	 * Created in the shell view's initializer with a single sound at index 0 and released in
	 * onDestroy.
	 */
	private SoundPlayer spl;
	/**
	 * 旧值
	 */
	float[] oldValues = new float[3];
	/** 是否已经开始 摇动 **/
	boolean isStart = false;
	/**
	 * Builds both animated views in code and adds them to two frame layouts; they share isStart
	 * and oldValues with the sensor listener, which carry the casting state between them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhouyi_main_1);

		// 如何摇卦
		Toast.makeText(this, R.string.zhouyi_how_to_yao, Toast.LENGTH_LONG).show();

		// The shell view redraws itself about every 100 ms, since each onDraw posts the next
		// invalidate, so its tilt follows oldValues[0] as the sensor updates it.
		final FrameLayout guiLayout = findViewById(R.id.fl_gui_animat);
		guiLayout.addView(new View(this) {
			Bitmap guaBitMap = BitmapFactory.decodeResource(getResources(), R.drawable.zhouyi_guike);
			Camera mCamera = new Camera();
			float ccValue;
			{
				// ccValue starts from the current x reading so the first frame sees no jump.
				spl = new SoundPlayer(getBaseContext(), new int[] { R.raw.zhouyi_yao_sound });
				spl.setLoop(0, 0);

				ccValue = oldValues[0];
			}

			@Override
			protected void onSizeChanged(int w, int h, int oldw, int oldh) {
				super.onSizeChanged(w, h, oldw, oldh);
				// Scales the bitmap to the view height keeping its aspect ratio: for a 200x400
				// image in an 800-pixel-high view, sc is 2 and the result is 400x800.
				float sc = (float) h / guaBitMap.getHeight();
				int bw = (int) (guaBitMap.getWidth() * sc);
				guaBitMap = ChangeBitmap.resizeBitmap(guaBitMap, bw, h);

			}

			@Override
			protected void onDraw(Canvas canvas) {
				// 刷新
				postDelayed(new Runnable() {
					@Override
					public void run() {
						invalidate();
					}
				}, 100);
				// Rotates about the Y axis by twice the x reading, then shifts the image left by
				// the same amount from a horizontally centred, bottom-aligned position; an x
				// reading of 5 gives 10 degrees and a 10-pixel shift.
				mCamera.save();
				Matrix mt = new Matrix();
				mCamera.translate(guaBitMap.getHeight() / 2, 0, 0);
				mCamera.rotateY(oldValues[0] * 2);
				mCamera.translate(-guaBitMap.getHeight() / 2, 0, 0);
				mCamera.getMatrix(mt);
				mCamera.restore();
				mt.postTranslate(inCenter(getWidth(), guaBitMap.getWidth()) - oldValues[0] * 2, getHeight() - guaBitMap.getHeight());
				canvas.drawBitmap(guaBitMap, mt, null);

				// rd is how far the x reading moved since the previous frame; a large move may
				// randomly stop the sound, using RandomUtil.nextInt with rd + 1 as the bound.
				float rd = ccValue - oldValues[0];
				rd = Math.abs(rd);
				if (RandomUtil.nextInt((int) rd + 1) > 4) {
					spl.stopPlay(0);
				}
				// While not yet casting, a move above 2 plays the sound with its excess clamped to
				// 10 and scaled into 0..1: rd 7 gives 0.5, rd 15 gives 1.0. Because oldValues[0]
				// stops changing once isStart is set, the shell stays still and silent during a
				// cast.
				if (rd > 2 && !isStart) {
					rd = rd - 2;
					rd = rd > 10 ? 10 : rd;
					rd = rd / 10;
					spl.playSound(0, rd);
				}

				// Remembered so the next frame measures only the change since this one.
				ccValue = oldValues[0];
			}
		});


		// The coin view holds the cast state: three coins in datas, their fall position yy, isEnd
		// and the tallies in yaoList.
		final FrameLayout frameLayout = findViewById(R.id.fl_qian_animat);
		frameLayout.addView(new View(this) {
			/**
			 * 0:绕x轴的度数
			 * 1:转动速度
			 * 2:x轴坐标
			 */
			int datas[][];

			// Two faces of a coin; which one is drawn depends on the coin's current X rotation.
			Bitmap qian1BitMap = BitmapFactory.decodeResource(getResources(), R.drawable.zhouyi_qian_zheng);
			Bitmap qian2BitMap = BitmapFactory.decodeResource(getResources(), R.drawable.zhouyi_qian_fan);


			// Detects a cast in two steps on the x axis: a jump of more than 4 between readings
			// arms isOks, then a reading that changes by less than 0.03 while |y| exceeds 5.5
			// starts the animation and clears the flags. A previous value of exactly 0 is skipped,
			// which also skips the first event since oldValues starts at 0. Readings are ignored
			// while isStart is true.
			SensorEventListener sensorEventListener = new SensorEventListener() {
				boolean[] isOks = new boolean[2];
				@Override
				public void onSensorChanged(SensorEvent event) {
					int sensorType = event.sensor.getType();
					float[] values = event.values;

					switch (sensorType) {
						case Sensor.TYPE_ACCELEROMETER:
							if (!isStart) {
								if (oldValues[0] != 0) {
									if(Math.abs(oldValues[0] - values[0])>4 && !isOks[0]){
										isOks[0] = true;
										isOks[1] = true;
									}else if (Math.abs(oldValues[0] - values[0])<0.03 && isOks[1]&&Math.abs(values[1])>5.5) {
										isStart = true;
										isEnd = false;
										isOks[0] = false;
										isOks[1] =false;
										invalidate();
									}
								}
								// Stored only before a cast starts, so both views see the last
								// pre-cast value for the whole animation.
								oldValues[0] = values[0];
							}
							break;
					}
				}

				@Override
				public void onAccuracyChanged(Sensor sensor, int accuracy) {

				}
			};

			// The accelerometer listener is registered when the window gains focus and
			// unregistered when it loses it, so readings stop while the window is unfocused.
			public void onWindowFocusChanged(boolean hasWindowFocus) {
				SensorManager mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
				Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
				if (hasWindowFocus) {
					mSensorManager.registerListener(sensorEventListener,// 监听变量
							sensor,// 传感器类型
							SensorManager.SENSOR_DELAY_UI);
				} else {
					mSensorManager.unregisterListener(sensorEventListener, sensor);
				}
				super.onWindowFocusChanged(hasWindowFocus);

			}

			// Vertical position of the coins; initData puts it at -30, above the top of the view.
			Camera mCamera = new Camera();
			/**
			 * y坐标
			 */
			int yy = 0;


			ArrayList<int[]> yaoList;

			{
				// isEnd starts true so onDraw draws nothing until the sensor listener clears it
				// and sets isStart.
				initData();
				yaoList = new ArrayList<int[]>();
				isEnd = true;
			}

			@Override
			protected void onSizeChanged(int w, int h, int oldw, int oldh) {
				super.onSizeChanged(w, h, oldw, oldh);
				// Places every coin horizontally centred; onDraw then spreads coins 0 and 2 apart
				// from here.
				for (int i = 0; i < datas.length; i++) {
					datas[i][2] = inCenter(w, qian1BitMap.getWidth());
				}

			}

			// Gives each coin a random starting angle and a spin speed of 30 plus a random offset,
			// in degrees per frame, and resets yy; x positions come from onSizeChanged, which the
			// retry path calls right after this.
			private void initData() {
				datas = new int[3][];
				datas[0] = new int[3];
				datas[0][0] = RandomUtil.nextInt(360);
				datas[0][1] = RandomUtil.nextInt(15) + 30;
				datas[1] = new int[3];
				datas[1][0] = RandomUtil.nextInt(360);
				datas[1][1] = RandomUtil.nextInt(15) + 30;
				datas[2] = new int[3];
				datas[2][0] = RandomUtil.nextInt(360);
				datas[2][1] = RandomUtil.nextInt(15) + 30;
				yy = -30;
			}

			private boolean isEnd;

			@Override
			protected void onDraw(Canvas canvas) {
				// Before the first cast and after a cast has ended, redraws return here and draw
				// nothing.
				if (!isStart) {
					return;
				}
				if (isEnd) {
					return;
				}
				// Falling speeds up each frame with integer arithmetic: from -30 yy goes to -24,
				// -16, -7, 4, 16 and so on until capped at two thirds of the height.
				yy = yy * 6 / 5 + 12;
				if (yy >=getHeight()*6/9 ) {
					yy = getHeight()*6/9 ;
					// 摇卦结束了
					int[] zfs = new int[2];
					// An angle strictly between 0 and 180 counts in zfs[0] and is snapped to 60,
					// which shows qian1; any other angle counts in zfs[1] and snaps to 240,
					// showing qian2. The two counts always sum to 3.
					for (int i = 0; i < datas.length; i++) {
						if (datas[i][0] > 0 && datas[i][0] < 180) {
							datas[i][0] = 60;
							zfs[0] += 1;
						} else {
							datas[i][0] = 240;
							zfs[1] += 1;
						}
					}

					// Each cast adds one tally; its list index plus one is the line number shown
					// in the dialog.
					yaoList.add(zfs);
					// 显示结果
					isEnd = true;



					// Child 0 of the inflated root is the content, sized to half the screen height
					// and 80 percent of its width (width / 10 * 8, so 1080 gives 864); its child 1
					// is the button and child 0 the container for the rows.
					final Dialog searchDialog = new Dialog(Main1.this) {
					};
					LayoutInflater inflater = getLayoutInflater();
					LinearLayout dialogRoot = (LinearLayout) inflater.inflate(R.layout.zhouyi_yao_dialog, null);

					LinearLayout dialogContent = (LinearLayout) dialogRoot.getChildAt(0);
					// 设置宽高
					dialogContent.getLayoutParams().height = getWindowManager().getDefaultDisplay().getHeight() / 2;
					dialogContent.getLayoutParams().width = getWindowManager().getDefaultDisplay().getWidth() / 10 * 8;
					dialogRoot.updateViewLayout(dialogContent, dialogContent.getLayoutParams());


					// The button only cancels; what follows depends on the cancel listener chosen
					// below.
					Button btn = (Button) dialogContent.getChildAt(1);
					btn.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							searchDialog.cancel();
						}
					});
					// With six or more tallies, cancelling opens Main2 with the list and this
					// activity's selectPosition extra, then finishes this one.
					if (yaoList.size() >= 6) {
						btn.setText(R.string.zhouyi_go_to_result);
						searchDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

							@Override
							public void onCancel(DialogInterface dialog) {
								// 下一步
								Intent intent = new Intent(Main1.this, Main2.class);
								intent.putExtra("6yao", yaoList);
								intent.putExtra("selectPosition", getIntent().getIntExtra("selectPosition", 0));

								startActivity(intent);

								finish();

							}

						});
					} else {
						// Otherwise cancelling clears isStart, draws new random angles and speeds,
						// and recentres the coins so the next shake can cast again.
						searchDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								// 再来
								isStart = false;
								initData();
								int width = getWidth();
								int height = getHeight();
								onSizeChanged(width, height, 0, 0);
								invalidate();
								guiLayout.setOnClickListener(null);

							}
						});
					}
					// Back key events pass whatever their action, other keys only on ACTION_DOWN.
					// Back removes the cancel listener before cancelling, so neither the retry nor
					// the Main2 path runs, and then the event goes to onKeyDown, which opens
					// Main0.
					searchDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

							if (event.getAction() != KeyEvent.ACTION_DOWN && keyCode != KeyEvent.KEYCODE_BACK) {
								return false;
							}
							if (keyCode == KeyEvent.KEYCODE_BACK) {// 监听按键
								searchDialog.setOnCancelListener(null);
								searchDialog.cancel();
							}
							return Main1.this.onKeyDown(keyCode, event);
						}

					});
					// Rows are added newest first, and the newest row's text is blue.
					LinearLayout yaoContainer = (LinearLayout) dialogContent.getChildAt(0);
					yaoContainer.removeAllViews();

					for (int z = yaoList.size() - 1; z >= 0; z--) {
						// Each row comes from a fresh inflation of the dialog layout: the row is
						// found two levels down and detached by clearing its parent, since addView
						// rejects a view that already has a parent.
						LinearLayout rootView = (LinearLayout) getLayoutInflater().inflate(R.layout.zhouyi_yao_dialog, null);
						LinearLayout rootChildLayout = (LinearLayout) rootView.getChildAt(0);
						LinearLayout lquLayout = (LinearLayout) rootChildLayout.getChildAt(0);
						lquLayout = (LinearLayout) lquLayout.getChildAt(0);
						ViewGroup rootXQChildLayout = (ViewGroup) lquLayout.getParent();
						rootXQChildLayout.removeAllViews();
						final int[] zfs1 = yaoList.get(z);


						// One or three coins in zfs[0] pick yao2 or yao4 for A2; otherwise zfs[1]
						// equal to 1 (two in zfs[0]) picks yao1 and 3 picks yao3. A1 becomes the
						// line number.
						String yaots = getString(R.string.zhouyi_yao_info);

						if (zfs1[0] == 1 || zfs1[0] == 3) {
							if (zfs1[0] == 1) {
								yaots = yaots.replace("A2", getString(R.string.zhouyi_yao2));
								yaots = getString(R.string.zhouyi_yao_sign1) + yaots;
							} else {
								yaots = yaots.replace("A2", getString(R.string.zhouyi_yao4));
								yaots = getString(R.string.zhouyi_yao_sign3) + yaots;
							}

						} else {
							if (zfs1[1] == 1) {
								yaots = yaots.replace("A2", getString(R.string.zhouyi_yao1));
								yaots = getString(R.string.zhouyi_yao_sign1) + yaots;
							} else {
								yaots = yaots.replace("A2", getString(R.string.zhouyi_yao3));
								yaots = getString(R.string.zhouyi_yao_sign2) + yaots;
							}
						}
						yaots = yaots.replace("A1", new StringBuilder().append(z + 1).toString());

						SpannableStringBuilder ssb = new SpannableStringBuilder(yaots);
						// Only the first character, the prefix sign, is forced black; setTextColor
						// below affects the rest.
						ssb.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


						TextView tv = (TextView) lquLayout.getChildAt(1);
						tv.setText(ssb);
						if (z == yaoList.size() - 1) {
							tv.setTextColor(Color.BLUE);
						}


						// The bar fills the whole frame when zfs[0] is 0 or 2, and splits into two
						// halves with a 10-pixel gap when zfs[0] is 1 or 3.
						FrameLayout chart = (FrameLayout) lquLayout.getChildAt(0);
						chart.addView(new View(getBaseContext()) {

							@Override
							protected void onDraw(Canvas canvas) {


								Paint paint = new Paint();
								if (zfs1[0] != 1 && zfs1[0] != 3) {
									paint.setColor(Color.BLACK);
									RectF rectF = new RectF(0, 0, getWidth(), getHeight());
									canvas.drawRect(rectF, paint);
								} else {
									paint.setColor(Color.BLACK);
									RectF rectF = new RectF(0, 0, getWidth() / 2 - 5, getHeight());
									canvas.drawRect(rectF, paint);
									rectF = new RectF(getWidth() / 2 + 5, 0, getWidth(), getHeight());
									canvas.drawRect(rectF, paint);
								}

							}
						});
						yaoContainer.addView(lquLayout);


					}

					// requestFeature comes before show, which installs the content; the
					// background, alpha and dim values are applied afterwards and the content set
					// with those attributes.
					searchDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
					searchDialog.show();
					searchDialog.getWindow().setBackgroundDrawableResource(R.color.oms_mmc_transparent);
					WindowManager.LayoutParams lp = searchDialog.getWindow().getAttributes();
					lp.alpha = 1f;
					lp.dimAmount = 0f;

					searchDialog.setContentView(dialogRoot, lp);
					searchDialog.getWindow().addFlags((WindowManager.LayoutParams.FLAG_DIM_BEHIND));
				} else {
					// While falling, each coin turns by its speed. Coin 0 moves left 10 pixels per
					// frame until it reaches the centre of the left third, and coin 2 moves right
					// until the centre of the right third, while coin 1 stays in the middle. The
					// next frame is requested after 50 ms.
					for (int i = 0; i < datas.length; i++) {
						datas[i][0] += datas[i][1];
					}
					if (datas[0][2] >= inCenter(getWidth() / 3, qian2BitMap.getWidth())) {
						datas[0][2] -= 10;
					}
					if (datas[2][2] <= (getWidth() / 3 * 2 + inCenter(getWidth() / 3, qian2BitMap.getWidth()))) {
						datas[2][2] += 10;
					}
					// 刷新
					postDelayed(new Runnable() {
						@Override
						public void run() {
							invalidate();
						}
					}, 50);
				}

				for (int i = 0; i < datas.length; i++) {
					Bitmap qianBitMap = qian1BitMap;
					// Wrapped by a single subtraction of 360; angles below 90 or above 270 show
					// qian1, the rest qian2.
					if (datas[i][0] > 360) {
						datas[i][0] -= 360;
					}
					if ((datas[i][0] >= 0 && datas[i][0] < 90) || (datas[i][0] > 270)) {
						qianBitMap = qian1BitMap;
					} else {
						qianBitMap = qian2BitMap;
					}

					// Rotates around the X axis between vertical translations by half the bitmap
					// height, then moves the coin to its x slot and to yy.
					mCamera.save();
					Matrix mt = new Matrix();

					mCamera.translate(0, -qianBitMap.getHeight() / 2, 0);
					mCamera.rotateX(datas[i][0]);
					mCamera.translate(0, qianBitMap.getHeight() / 2, 0);

					mCamera.getMatrix(mt);
					mCamera.restore();
					mt.postTranslate(datas[i][2], yy);
					canvas.drawBitmap(qianBitMap, mt, null);

				}
				super.onDraw(canvas);
			}
		});
	}

	/**
	 * The default branch covers every other key; back additionally starts Main0 before the default
	 * handling. Volume keys adjust stream 3, AudioManager.STREAM_MUSIC, show the volume UI and
	 * consume the event.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent paramKeyEvent) {
		AudioManager localAudioManager;
		switch (keyCode) {
		default:
			if (keyCode == KeyEvent.KEYCODE_BACK) { // 返回键
				Intent intent = new Intent(Main1.this, Main0.class);
				startActivity(intent);
			}
			return super.onKeyDown(keyCode, paramKeyEvent);
		case  KeyEvent.KEYCODE_VOLUME_UP:
			localAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
			localAudioManager.adjustStreamVolume(3, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
			return true;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			localAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
			localAudioManager.adjustStreamVolume(3, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
			return true;
		}


	}

	/**
	 * Offset that centres a length len2 inside len1; (900 - 300) / 2 gives 300. Negative when len2
	 * is larger.
	 */
	private int inCenter(int len1, int len2) {
		return (len1 - len2) / 2;
	}

	@Override
	protected void onDestroy() {
		// spl stays null if the shell view was never constructed.
		if (spl != null) {
			spl.release();
		}
		super.onDestroy();
	}

}
