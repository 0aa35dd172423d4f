/*
 * Shows a six-line reading as two swipeable pages: the lines passed in the "6yao" extra, and a
 * second list derived from them in which a 3 in either slot is rewritten. Each page draws its
 * lines, then a background task turns the lines into a 0/1 key, looks the key up in a bundled CSV,
 * and renders the collected text as colored spans. Reference equality with the yaoList field marks
 * the first page, which alone controls the save button and feeds the share text. A gesture
 * detector sees every touch first, and flings and a radio group both switch pages while keeping
 * each other in step.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.zhouyiliuyao.util.GetCvsData;
import oms.mmc.zhouyiliuyao.util.SQLiteDataHelper;

public class Main2 extends ZhouyiBaseActivity {

	/**
	 * Created from the version helper in onCreate and used only to hand each finished result to
	 * guideResult.
	 */
	private oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao.ZhouyiBaseActivity.LibOtherManager otherManager;

	/**
	 * The list from the intent; later code compares against this field by reference, not equals,
	 * to tell the first page's task from the second's.
	 */
	ArrayList<int[]> yaoList;
	ArrayList<int[]> yaoListBg;
	GestureDetector detector;

	/**
	 * Share text collects under "weiboText": onCreate clears it and the first page's onPostExecute
	 * prepends its text.
	 */
	Bundle shareBundle = new Bundle();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		otherManager = (LibOtherManager) getVersionHelper().newOtherManager(this);
		setContentView(R.layout.zhouyi_main_2);
		shareBundle.putString("weiboText", "");
		final ViewFlipper viewFlipper = findViewById(R.id.vf_main2);

		ViewGroup view1 = (ViewGroup) getLayoutInflater().inflate(R.layout.zhouyi_item_main_2, null);
		// Each int[] is read at indices 0 and 1 only; drawGua places one entry per FrameLayout
		// child of ll_gua, so the list must not be longer than that.
		yaoList = (ArrayList<int[]>) getIntent().getSerializableExtra("6yao");
		updataView(view1, yaoList);

		yaoListBg = new ArrayList<int[]>();
		// Builds page two's list: a 3 in slot 1 becomes {1,2}, else a 3 in slot 0 becomes {2,1},
		// else the pair is copied; e.g. {2,3} gives {1,2}, {3,1} gives {2,1}, {1,2} stays {1,2}.
		for (int i = 0; i < yaoList.size(); i++) {
			int[] yao = new int[2];
			if (yaoList.get(i)[1] == 3) {
				yao[1] = 2;
				yao[0] = 1;
			} else if (yaoList.get(i)[0] == 3) {
				yao[0] = 2;
				yao[1] = 1;
			} else {
				yao[0] = yaoList.get(i)[0];
				yao[1] = yaoList.get(i)[1];
			}
			yaoListBg.add(yao);
		}
		ViewGroup view2 = (ViewGroup) getLayoutInflater().inflate(R.layout.zhouyi_item_main_2, null);
		updataView(view2, yaoListBg);

		// Child order must match the buttons in rg_result, because the radio listener and onFling
		// each use one index to find the other.
		viewFlipper.addView(view1);
		viewFlipper.addView(view2);

		detector = new GestureDetector(new GestureDetector.OnGestureListener() {
			// Field initializers run before the instance initializer below, in textual order, so
			// radioGroup is already found when its listener is attached.
			RadioGroup radioGroup = findViewById(R.id.rg_result);

			{
				radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup rgroup, int id) {
						// Animation direction comes from comparing the shown page with the checked
						// index; when onFling checks the button for the page already shown, the
						// two are equal, neither branch runs and setDisplayedChild leaves the page
						// in place, so only text colors change.
						for (int i = 0; i < rgroup.getChildCount(); i++) {
							RadioButton rb = (RadioButton) rgroup.getChildAt(i);
							if (rb.isChecked()) {
								if (viewFlipper.getDisplayedChild() > i) {
									viewFlipper.setInAnimation(inFromLeftAnimation());
									viewFlipper.setOutAnimation(outToRightAnimation());
								} else if (viewFlipper.getDisplayedChild() < i) {
									viewFlipper.setInAnimation(inFromRightAnimation());
									viewFlipper.setOutAnimation(outToLeftAnimation());
								}
								viewFlipper.setDisplayedChild(i);
								rb.setTextColor(Color.BLUE);
							} else {
								rb.setTextColor(Color.BLACK);
							}
						}
					}
				});
			}

			// Raw pixels and pixels per second, not scaled for screen density.
			private static final int FLING_MIN_DISTANCE = 150;
			private static final int FLING_MIN_VELOCITY = 200;

			// Slides one full parent width over 500 ms with acceleration; the four builders differ
			// only in start and end X, and new instances are made on each switch.
			protected Animation inFromRightAnimation() {
				Animation inFromRight = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, +1.0f,
						Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, 0.0f);
				inFromRight.setDuration(500);
				inFromRight.setInterpolator(new AccelerateInterpolator());
				return inFromRight;
			}

			protected Animation outToLeftAnimation() {
				Animation outtoLeft = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, 0.0f);
				outtoLeft.setDuration(500);
				outtoLeft.setInterpolator(new AccelerateInterpolator());
				return outtoLeft;
			}

			protected Animation inFromLeftAnimation() {
				Animation inFromLeft = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1.0f,
						Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, 0.0f);
				inFromLeft.setDuration(500);
				inFromLeft.setInterpolator(new AccelerateInterpolator());
				return inFromLeft;
			}

			protected Animation outToRightAnimation() {
				Animation outtoRight = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, +1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, 0.0f);
				outtoRight.setDuration(500);
				outtoRight.setInterpolator(new AccelerateInterpolator());
				return outtoRight;
			}

			// Returning false leaves the down event unconsumed, so taps still reach the buttons
			// below; only the up event of a recognized fling is consumed.
			@Override
			public boolean onDown(MotionEvent e) {
				return false;
			}

			@Override
			public void onShowPress(MotionEvent e) {

			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				return false;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				return false;
			}

			@Override
			public void onLongPress(MotionEvent e) {

			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				if (e1 == null || e2 == null) {
					return false;
				}
				// A leftward move of over 150 px (e.g. x=400 to x=200 gives 200) faster than 200
				// goes forward; ViewFlipper wraps, so with two pages next and previous both
				// toggle.
				if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
					viewFlipper.setInAnimation(inFromRightAnimation());
					viewFlipper.setOutAnimation(outToLeftAnimation());
					viewFlipper.showNext();
				} else if (e2.getX() - e1.getX() > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
					viewFlipper.setInAnimation(inFromLeftAnimation());
					viewFlipper.setOutAnimation(outToRightAnimation());
					viewFlipper.showPrevious();
				} else {
					return false;
				}
				((RadioButton) radioGroup.getChildAt(viewFlipper.getDisplayedChild())).setChecked(true);
				return true;
			}

		});

	}

	@Override
	protected void setupBottomBarView(MMCBottomBarView bottombarView) {
		requestBottomView(true);
		getUiManager().setupBottomBarView(bottombarView);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detector is given every touch before the views; when it reports a fling the event
		// stops here.
		if (detector.onTouchEvent(ev)) {
			return true;
		} else {
			return super.dispatchTouchEvent(ev);
		}
	}

	/**
	 * Draws the lines at once, then fills tv_result from its own AsyncTask; onCreate calls this
	 * once per page.
	 */
	private void updataView(final ViewGroup mainView, final ArrayList<int[]> yaoList) {
		// ====================== get gua ===========================
		LinearLayout linearLayout1 = mainView.findViewById(R.id.ll_gua);
		drawGua(yaoList, linearLayout1);

		// ======================= get result ==========================
		new AsyncTask<String, String, SpannableStringBuilder>() {

			String yaoStr = "";
			String result = "";

			// Keys matched against CSV column 2; a match appends "#" and the column-4 text, which
			// later code reads back with split("#")[1]. Entry 6 adds selectPosition to a string
			// resource id, so the matter ids must follow zhouyi_matter_id01 in order.
			String[] guaIndexs = { "102", "104", "201", "205", "105", "204",
					getString(R.string.zhouyi_matter_id01 + getIntent().getIntExtra("selectPosition", 0)), "900" };

			@Override
			protected SpannableStringBuilder doInBackground(String... params) {
				// Prepending puts the last line first: first slots 1,2,2,2,2,3 at indices 0 to 5
				// give the key "011110".
				for (int i = 0; i < yaoList.size(); i++) {
					int[] yao = yaoList.get(i);
					if (yao[0] == 1 || yao[0] == 3) {
						yaoStr = 0 + yaoStr;
					} else {
						yaoStr = 1 + yaoStr;
					}
				}
				GetCvsData data = null;
				SpannableStringBuilder ssb = new SpannableStringBuilder();
				try {
					String row = "";
					data = new GetCvsData(Main2.this.getAssets().open("data/n_para.csv"));
					// The first pass stops at the record whose column 4 equals the key and keeps
					// its column 0 as the group id; result stays empty if none matches.
					while (data.skipRecord(1)) {
						String yaosss = data.getColumnValue(4);
						if (new StringBuilder().append(yaoStr).toString().equals(yaosss)) {
							result = data.getColumnValue(0);
							break;
						}
					}
					// Continues on the same reader from the record after the match, gathering text
					// for records of that group; entries already holding "#" are skipped, so each
					// key is filled once. Column 4 is read with a flag that is true when
					// oms_mmc_push_language is 2.
					while (data.skipRecord(1)) {
						row = data.getColumnValue(0);
						if (result.equals(row)) {
							for (int i = 0; i < guaIndexs.length; i++) {
								if (!guaIndexs[i].contains("#")) {
									if (guaIndexs[i].equals(data.getColumnValue(2))) {
										guaIndexs[i] += "#"
												+ data.getColumnValue(4, getResources().getInteger(
														R.integer.oms_mmc_push_language) == 2);
										break;
									}
								}
							}
						}
					}
					String[][] words = new String[7][2];
					if (Main2.this.yaoList == yaoList) {
						if (getIntent().getBooleanExtra("isSave", true)) {
							// doInBackground runs off the main thread, so view changes are posted
							// to it.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									findViewById(R.id.bt_save).setVisibility(View.VISIBLE);
								}
							});
							// This listener is set through runOnUiThread, like the visibility
							// change.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
							findViewById(R.id.bt_save).setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									findViewById(R.id.bt_save).setVisibility(View.GONE);
									ByteArrayOutputStream bo = new ByteArrayOutputStream();
									String yaoStr = "";
									try {
										ObjectOutputStream oo = new ObjectOutputStream(bo);
										oo.writeObject(yaoList);
										oo.close();
										// ISO-8859-1 maps each byte to one char, so the serialized
										// bytes survive as a string and can be turned back with
										// the same charset.
										yaoStr = new String(bo.toByteArray(), "iso-8859-1");
									} catch (IOException e) {
										e.printStackTrace();
									}
									SQLiteDataHelper sdh = new SQLiteDataHelper(Main2.this, "yaoHistory");
									ContentValues cv = new ContentValues();
									cv.put("yao", yaoStr);
									// The text found for key 102, the same value shown first under
									// the name label.
									cv.put("name", guaIndexs[0].split("#")[1]);
									cv.put("selectp", getIntent().getIntExtra("selectPosition", 0));
									cv.put("time", System.currentTimeMillis());
									sdh.insertValues(cv);
									sdh.close();
								}
							});
								}
							});
						} else {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									findViewById(R.id.bt_save).setVisibility(View.GONE);
								}
							});
						}
						words[0][0] = getString(R.string.zhouyi_ben_gua);
						words[0][1] = getString(R.string.zhouyi_ben_gua_explain) + "\n";
					} else {
						words[0][0] = getString(R.string.zhouyi_bian_gua);
						words[0][1] = getString(R.string.zhouyi_bian_gua_explain) + "\n";
					}
					// Traced: guaIndexs[0] "102#A" and guaIndexs[1] "104#B" give "102#A，B\n",
					// which the loop below cuts to "A，B\n".
					words[1] = new String[] { getString(R.string.zhouyi_gua_name),
							guaIndexs[0] + "，" + guaIndexs[1].split("#")[1] + "\n" };
					words[2] = new String[] { getString(R.string.zhouyi_gua_mean),
							guaIndexs[2] + "，" + guaIndexs[3].split("#")[1] + "\n" };
					words[3] = new String[] { getString(R.string.zhouyi_gua_word), guaIndexs[4] + "\n" };
					words[4] = new String[] { getString(R.string.zhouyi_profound_theory), guaIndexs[5] + "\n" };
					words[5] = new String[] { getString(R.string.zhouyi_matter01 + getIntent().getIntExtra("selectPosition", 0)),
							guaIndexs[6] + "\n" };
					words[6] = new String[] { getString(R.string.zhouyi_gua_article), guaIndexs[7] + "\n" };
					// Labels get a colon and red, values black. split("#")[1] also applies to
					// words[0][1], built from a string resource, which therefore needs a "#"
					// before its text; otherwise indexing throws, the catch ends the loop and the
					// partial builder is returned.
					for (int i = 0; i < words.length; i++) {
						words[i][0] += "：";
						ssb.append(words[i][0]);
						ssb.setSpan(new ForegroundColorSpan(Color.RED), ssb.length() - words[i][0].length(), ssb.length(),
								Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						words[i][1] = words[i][1].split("#")[1];
						ssb.append(words[i][1]);
						ssb.setSpan(new ForegroundColorSpan(Color.BLACK), ssb.length() - words[i][1].length(), ssb.length(),
								Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					data.close();
				}
				return ssb;
			}

			protected void onPostExecute(SpannableStringBuilder results) {
				((ViewGroup) mainView.findViewById(R.id.tv_result).getParent()).removeViewAt(0);
				String resultText = results.toString();
				String strShare = "";
				try {
					// Prepending lists the last line first; each line is sign5 plus sign1 or sign3
					// when slot 0 is 1 or 3, else sign4 plus sign1 or sign2 by slot 1.
					for (int i = 0; i < yaoList.size(); i++) {
						int[] yao = yaoList.get(i);
						if (yao[0] == 1 || yao[0] == 3) {
							if (yao[0] == 1) {
								strShare = getString(R.string.zhouyi_yao_sign1) + "\n" + strShare;
							} else {
								strShare = getString(R.string.zhouyi_yao_sign3) + "\n" + strShare;
							}
							strShare = getString(R.string.zhouyi_yao_sign5) + strShare;
						} else {
							if (yao[1] == 1) {
								strShare = getString(R.string.zhouyi_yao_sign1) + "\n" + strShare;
							} else {
								strShare = getString(R.string.zhouyi_yao_sign2) + "\n" + strShare;
							}
							strShare = getString(R.string.zhouyi_yao_sign4) + strShare;
						}
					}
					// Share text is the header, then the line marks, then everything from the name
					// label up to, not including, the article label; a missing label makes indexOf
					// return -1, substring throws and the catch leaves tv_result empty.
					strShare = resultText.substring(0, resultText.indexOf(getString(R.string.zhouyi_gua_name)))
							+ strShare
							+ resultText.substring(resultText.indexOf(getString(R.string.zhouyi_gua_name)),
									resultText.indexOf(getString(R.string.zhouyi_gua_article)));
					if (yaoList == Main2.this.yaoList) {
						shareBundle.putString("weiboText", strShare + "\n" + shareBundle.getString("weiboText"));
					}
					TextView textView = mainView.findViewById(R.id.tv_result);
					otherManager.guideResult(results);
					// Needed for any clickable spans in the text to respond to taps.
					textView.setMovementMethod(LinkMovementMethod.getInstance());
					textView.setText(results);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.execute();
	}

	private void drawGua(ArrayList<int[]> yaoList, LinearLayout linearLayout) {
		for (int i = 0; i < yaoList.size(); i++) {
			final int[] yao = yaoList.get(i);
			// Entry i goes into child size-1-i, so the first entry sits in the bottom frame.
			FrameLayout frameLayout = (FrameLayout) linearLayout.getChildAt(yaoList.size() - 1 - i);
			frameLayout.addView(new View(getBaseContext()) {
				@Override
				protected void onDraw(Canvas canvas) {
					Paint paint = new Paint();
					// The right 20 px hold the label drawn at x = width-20; with width 220, gwidth
					// is 200 and a broken line is drawn as rectangles 0–95 and 105–200, leaving a
					// 10 px gap.
					final int gwidth = getWidth() - 20;
					paint.setAntiAlias(true);
					paint.setColor(Color.BLACK);
					paint.setTypeface(Typeface.DEFAULT_BOLD);
					paint.setTextSize(getHeight() * 10 / 7);// 字大小 10:7

					if (yao[0] == 1 || yao[0] == 3) {
						// 阴爻
						RectF rectF = new RectF(0, 0, gwidth / 2 - 5, getHeight());
						canvas.drawRect(rectF, paint);
						RectF rectF2 = new RectF(gwidth / 2 + 5, 0, gwidth, getHeight());
						canvas.drawRect(rectF2, paint);
						if (yao[0] == 1) {
							canvas.drawText(getString(R.string.zhouyi_yao_sign1), getWidth() - 20, getHeight(), paint);
						} else {
							canvas.drawText(getString(R.string.zhouyi_yao_sign3), getWidth() - 20, getHeight(), paint);
						}
					} else {
						RectF rectF = new RectF(0, 0, gwidth, getHeight());
						canvas.drawRect(rectF, paint);
						if (yao[1] == 1) {
							canvas.drawText(getString(R.string.zhouyi_yao_sign1), getWidth() - 20, getHeight(), paint);
						} else {
							canvas.drawText(getString(R.string.zhouyi_yao_sign2), getWidth() - 20, getHeight(), paint);
						}
					}
					canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
				}
			});
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Opens Main0 on back, then still passes the key to the default handling.
			Intent in = new Intent(this, Main0.class);
			startActivity(in);
		}
		return super.onKeyDown(keyCode, event);
	}

}
