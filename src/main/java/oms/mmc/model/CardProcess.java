/*
 * Runs an animated tarot reading on a drawing surface as a chain of five steps: shuffle, cut, draw
 * cards into a slot, reveal, and reset. start() places one card sprite, builds the chain with
 * setProcess and shows an info dialog. Cancelling an info dialog, or clicking the next button,
 * calls nextOpearate, which starts the next step and drops the one before it, so the steps run in
 * order. The steps share the Runner's painter list, its list of Canvas actions and its touch
 * handlers, and each step swaps those handlers for its own. After the cut, requestData runs on a
 * worker thread and stores distinct random cards, their orientations and their CSV texts in the
 * "divine" preferences; the reveal step and shareWb read them back by position.
 */
package oms.mmc.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import jason.animat.frame.Runner;
import jason.animat.frame.Sprite;
import jason.animat.frame.Sprite.MoveAnimat;
import jason.animat.frame.Sprite.RotateAnimat;
import jason.animat.frame.TextPainter;
import jason.animat.util.ChangeBitmap;
import jason.animat.util.MyRandom;
import jason.animat.util.Operatable.AstrictOperate;
import jason.animat.util.Operatable.FreeOperate;
import jason.animat.view.MySurfaceView;

import java.io.IOException;
import java.util.ArrayList;

import oms.mmc.database.CardOrderId;
import oms.mmc.fortunetelling.R;
import oms.mmc.fortunetelling.Tarot;
import oms.mmc.util.GetCvsData;
import oms.mmc.util.GetCvsData.GetTarotCVSData;
import oms.mmc.view.ShowView;
import oms.mmc.view.ShowView.BannerViewManager;

public class CardProcess extends Runner {
	/**
	 * Layout of the drawn spread, which supplies cardCount, the scroll bounds maxuy/maxdy and
	 * showMatrix; setCardMatrix must set it before the draw step, the reveal step or requestData
	 * reads it.
	 */
	protected CardMatrix cardMatrix;
	/**
	 * The five step actions built by setProcess; nextOpearate nulls each slot once the step after
	 * it starts.
	 */
	private FreeOperate<Object>[] nextOperate;
	/**
	 * Index of the step the next nextOpearate call will run; setProcess resets it to 0, and it
	 * equals the array length after the reset step has run.
	 */
	private int nowOperate;
	/**
	 * View id that init gives the next button and shareWb gives the replay button, so showButton
	 * can look up whichever button holds it.
	 */
	private static final int nextId = 1000123;
	private  boolean isRunable = false;
	/**
	 * Arguments for the share buttons; shareWb writes the same keys on every call.
	 */
	Bundle reBundle = new Bundle();
	/**
	 * Face-down card image shared by the card sprites; the reveal step compares a sprite's bitmap
	 * with this exact instance to tell unturned cards apart.
	 */
	public Bitmap card;
	public CardProcess(Activity activity, MySurfaceView mySurfaceView) {
		super(activity, mySurfaceView);
		card = BitmapFactory.decodeResource(getActivity().getResources(),
				R.drawable.cut_card);
		// Scales the back image by screen density, so at density 2 the sizes 80 and 46 become 160
		// and 92 pixels.
		float dipPm = activity.getResources().getDisplayMetrics().density;
		card = ChangeBitmap.resizeBitmap(card, (int) (80 * dipPm),
				(int) (46 * dipPm));
		Sprite.getDefaultPaint().setAntiAlias(true);
		setSurfaceViewSize(getDisplayMetrics().widthPixels,
				getDisplayMetrics().heightPixels);
	}

	public void start() {
		onPainting();
		// The deck starts as a single sprite at half the display width and a quarter of its
		// height; the shuffle and cut steps build their cards by cloning it.
		Sprite moveSprite = new Sprite(card, getDisplayMetrics().widthPixels / 2,
				getDisplayMetrics().heightPixels / 4, getActivity(), true);
		getPainterList().add(moveSprite);
		// The chain must exist before the dialog appears, because cancelling the dialog calls
		// nextOpearate, which indexes into nextOperate.
		setProcess();
		showInfoDialog(R.string.next1, R.string.auto_shuffle);
	}

	final void setProcessText(final int resId, final int addRsId) {
		((Tarot)getActivity()).mainHandler.post(new Runnable() {
			public void run() {
				// Runs on the main handler so any caller can update the banner; a zero resId hides
				// it, otherwise the text is set and a non-zero addRsId is appended to it.
				if (resId != 0) {
					getActivity().findViewById(R.id.processText).setVisibility(View.VISIBLE);
					((TextView) getActivity().findViewById(R.id.processText)).setText(resId);
					if (addRsId != 0)
						((TextView) getActivity().findViewById(R.id.processText))
								.append(getActivity().getResources().getString(addRsId));
				} else
					getActivity().findViewById(R.id.processText).setVisibility(View.GONE);
			}
		});

	}

	final void showInfoDialog(final int textId1, final int textId2) {
		((Tarot)getActivity()).mainHandler.post(new Runnable() {
			@Override
			public void run() {
				final AlertDialog infoDialog = new AlertDialog.Builder(getActivity())
						.create();
				View infoView = LayoutInflater.from(getActivity()).inflate(
						R.layout.tarot_info_dialog, null);
				((TextView) infoView.findViewById(R.id.info_Text))
						.setText(textId1);
				// A tap anywhere on the content cancels the dialog, and so does a touch outside
				// it, as enabled below.
				infoView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						infoDialog.cancel();
					}
				});
				// Cancel is the only path from this dialog into nextOpearate, so closing an info
				// dialog by any means starts the next step.
				infoDialog.setOnCancelListener(new OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						nextOpearate(null);
					};
				});
				infoDialog.show();
				WindowManager.LayoutParams lp = infoDialog.getWindow()
						.getAttributes();
				// The window takes six tenths of the screen width and half of its height; the
				// division happens first, so a width of 1080 gives 108 * 6 = 648.
				lp.width = getDisplayMetrics().widthPixels / 10 * 6;
				lp.height = getDisplayMetrics().heightPixels / 2;
				lp.alpha = 1.0f;
				lp.dimAmount = 0f;
				// A second text id adds a checkbox. Its state is kept in the "divine" preferences
				// under "auto" plus that id and is saved as soon as it changes.
				if (textId2 != 0) {
					infoView.findViewById(R.id.lc).setVisibility(View.VISIBLE);
					final CheckBox cb = infoView.findViewById(R.id.tarot_auto);
					SharedPreferences data = getActivity().getSharedPreferences("divine", Context.MODE_PRIVATE);
					boolean isauto = data.getBoolean("auto" + textId2, false);
					cb.setChecked(isauto);
					cb.setText(textId2);
					cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							Editor editor = getActivity().getSharedPreferences(
									"divine", Context.MODE_PRIVATE).edit();
							editor.putBoolean("auto" + textId2, isChecked);
							editor.commit();
						}
					});
				}
				infoDialog.setCanceledOnTouchOutside(true);
				infoDialog.setContentView(infoView, lp);
				infoDialog.getWindow().addFlags(
						WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			}
		});
		
	}

	private void nextOpearate(Object ob) {
		// Drops the step that ran last before starting the next one; calls made after the last
		// step do nothing.
		if (nowOperate >0)
			nextOperate[nowOperate - 1] = null;
		if (nowOperate < nextOperate.length) {
			nextOperate[nowOperate].frOperate(ob);
			nowOperate++;
		} 
	}

	private void showButton(final int textId) {
		// The button is looked up by nextId. Its click hides it on the main thread and then
		// advances the chain, passing the clicked view as the argument.
		final Button nextButton = getActivity().findViewById(nextId);
		nextButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				((Tarot)getActivity()).mainHandler.post(new Runnable() {	// 放入主线程执行
					public void run() {
						nextButton.setVisibility(View.INVISIBLE);
					}
				});
				nextOpearate(v);
				System.gc();
			}
		});
		((Tarot)getActivity()).mainHandler.post(new Runnable() {	// 放入主线程执行
			// Shows and labels the button after its click listener is set.
			public void run() {
				nextButton.setVisibility(View.VISIBLE);
				nextButton.setText(textId);
			}
		});
	}

	private void setProcess() {
		// Restarts the chain from the shuffle step.
		nowOperate = 0;
		nextOperate = new FreeOperate[5];
		// 洗牌
		nextOperate[0] = new FreeOperate<Object>() {
			// Shuffle step: picks the automatic or the finger-driven shuffle from a stored flag,
			// builds that action and runs it at once. Both end by gathering the cards back to one
			// point and showing the cut dialog.
			@SuppressWarnings("unchecked")
			public <F> F frOperate(Object ob) {
				SharedPreferences data = getActivity().getSharedPreferences("divine", Context.MODE_PRIVATE);
				// Reads the auto flag under a fixed literal key; a missing key means false, so the
				// manual shuffle is the default.
				boolean isauto = data.getBoolean("auto2131494396", false);
				FreeOperate<Object> nextOperate;
				if (isauto) {
					nextOperate = new FreeOperate<Object>() {
						private int ccx;
						private int ccy;

						public <F> F frOperate(Object ob) {
							// Automatic shuffle: the deck sprite gets a rotation animation whose
							// timed step calls the valueMap entry named under s1, which is "clone"
							// here.
							final Sprite animatSprite = painter(0);
							ccx = (int) animatSprite.getX();
							ccy = (int) animatSprite.getY();
							RotateAnimat rotateAnimat = animatSprite.new RotateAnimat();
							rotateAnimat.addTheAnimat();
							rotateAnimat.keyList.add(0, Sprite.Animats.getTimeOperate(rotateAnimat, "t1", "s1"));
							animatSprite.getDataMap().put("s1", "clone");
							// While fewer than 22 painters exist, each call gives the sprite a
							// random timer, rotation speed and a pivot below and right of the
							// start point, then adds a clone with a cloned animation. One card
							// thus grows to 22 spinning cards after 21 calls, and the next call
							// switches to gathering.
							rotateAnimat.valueMap.put("clone",new FreeOperate<RotateAnimat>() {
								// Starts as the card target of 22, then counts down the cards
								// still to arrive once gathering begins.
								private int cp = 22;

								@Override
								public <F> F frOperate(RotateAnimat ob) {
									if (getPainterList().size() < cp) {
										ob.getAnimatSprite().getDataMap().put("t1", MyRandom.nextInt(10));
										ob.rSpeed = MyRandom.nextInt(25);
										ob.rx = ccx + MyRandom.nextInt(80);
										ob.ry = ccy + 60 + MyRandom.nextInt(90);
										Sprite s = ob.getAnimatSprite().clone();
										RotateAnimat ra = ob.clone();
										ra.setAnimatSprite(s);
										ra.addTheAnimat();
										getPainterList().add(s);
										ob.getAnimatSprite().getDataMap().put("t1", MyRandom.nextInt(10));
									} else {
										got0tidy(ob);
									}
									return null;
								}

								// Gathering: swaps the clone action for a rotation that slows and
								// stops near angle 0, and adds a move animation that steers the
								// sprite toward the start point (ccx, ccy).
								private void got0tidy(RotateAnimat ob) {
									AstrictOperate<String, RotateAnimat> resetRotate = new AstrictOperate<String, RotateAnimat>() {
										@Override
										public String asOperate(RotateAnimat ob) {
											// Stops the spin once the angle is within the first 18
											// degrees of a turn and snaps it to 0, because the
											// arrival check below requires an angle of exactly 0.
											if (ob.getAnimatSprite().getAngle()%360 < 18) {
												ob.removeTheAnimat();
												ob.getAnimatSprite().setAngle(0, null);
											}
											return null;
										}
									};
									FreeOperate<RotateAnimat> tidyRotate = new FreeOperate<RotateAnimat>() {
										@Override
										public <F> F frOperate(RotateAnimat ob) {
											// Each call rearms the timer with a random count below
											// 10 and picks a new rotation speed below 16.
											ob.getAnimatSprite().getDataMap().put("t1", MyRandom.nextInt(10));
											int ag = MyRandom.nextInt(16);
											ob.rSpeed = ag;
											return null;
										}
									};
									FreeOperate<MoveAnimat> tidyMove = new FreeOperate<MoveAnimat>() {

										@Override
										public <F> F frOperate(MoveAnimat ob) {
											// r2 holds the jitter bound; it drops by one per call
											// but stays at least 3, so steering settles as the
											// cards close in.
											int csp = (Integer) ob.getAnimatSprite().getMapData("r2");
											if (csp > 3)
												csp--;
											float fl[] = new float[2];
											// Mapping the origin through the sprite's matrix gives
											// its drawn position in fl.
											ob.getAnimatSprite().getMatrix().mapPoints(fl);
											int mx = 0;
											int my = 0;
											// Speed is a tenth of the remaining distance plus
											// random jitter in the same direction; for example,
											// 200 pixels right of center with csp 9 gives -20
											// minus 0 to 8. The cast comes before the division,
											// and the integer division truncates toward zero.
											if (fl[0] > ccx) {
												mx = (int) (ccx - fl[0]) / 10 - MyRandom.nextInt(csp);
											} else if (fl[0] < ccx) {
												mx = (int) (ccx - fl[0]) / 10 + MyRandom.nextInt(csp);
											} 
											if (fl[1] > ccy) {
												my = (int) (ccy - fl[1]) / 10 - MyRandom.nextInt(csp);
											} else if (fl[1] < ccy) {
												my = (int) (ccy - fl[1]) / 10 + MyRandom.nextInt(csp);
											} 
											ob.getAnimatSprite().getDataMap().put("r2", csp);
											ob.getAnimatSprite().getDataMap().put("t2", MyRandom.nextInt(csp));
											ob.mSpeedX = mx;
											ob.mSpeedY = my;
											return null;
										}
									};
									AstrictOperate<String, MoveAnimat> resetMove = new AstrictOperate<String, MoveAnimat>() {

										@Override
										public String asOperate(MoveAnimat ob) {
											// Arrival tolerance is random from 0 to r2; with
											// strict bounds, a draw of 0 never matches and the
											// check simply waits for a later call.
											int jg = MyRandom.nextInt((Integer) ob
													.getAnimatSprite()
													.getMapData("r2") + 1);
											final float fl[] = new float[2];
											ob.getAnimatSprite().getMatrix().mapPoints(fl);
											// A card counts as arrived only inside that box and at
											// angle exactly 0; it then stops, snaps to the center
											// and lowers cp.
											if (fl[0] < ccx + jg
													&& fl[0] > ccx - jg
													&& fl[1] < ccy + jg
													&& fl[1] > ccy - jg
													&& ob.getAnimatSprite().getAngle() == 0) {
												ob.removeTheAnimat();
												ob.getAnimatSprite().setXY(ccx, ccy);
												// Once cp is down to 1, every painter except index 0
												// is removed, leaving one deck sprite, and the cut
												// dialog opens; cancelling that dialog starts the
												// cut step.
												if (cp <= 1) {
													for (int i = getPainterList().size() - 1; i > 0; i--) {
														getPainterList().remove(i);
													}
													showInfoDialog(R.string.next2,R.string.auto_cut_Cards);
													setProcessText(0, 0);
													return null;
												} else {
													cp--;
												}
											}
											return null;
										}
									};
									// Rewires this animation: "clone" is removed, s1 now names
									// "tidy", the stop check is appended, and a new move animation
									// starts with its own timer under t2/s2 and a jitter bound of
									// 9.
									final String skip = "tidy";
									ob.valueMap.remove("clone");
									ob.getAnimatSprite().getDataMap().put("s1", skip);
									ob.keyList.add(resetRotate);
									ob.valueMap.put(skip, tidyRotate);
									MoveAnimat moveAnimat = ob.getAnimatSprite().new MoveAnimat();
									moveAnimat.keyList.add(0, Sprite.Animats.getTimeOperate(moveAnimat, "t2", "s2"));
									ob.getAnimatSprite().getDataMap().put("s2", skip);
									moveAnimat.keyList.add(resetMove);
									ob.getAnimatSprite().getDataMap().put("r2", 9);
									moveAnimat.valueMap.put(skip, tidyMove);
									moveAnimat.addTheAnimat();
								}
							});
							return null;
						}
					
					};
				} else {
					// Manual shuffle: cards spin as the finger sweeps around the point (ccx, ccy).
					nextOperate = new FreeOperate<Object>() {
						private int ccx;
						private int ccy;
						private int hnx;
						private int hny;
						private int enx;
						private int eny;
						private int cp;
						private boolean isMove;
						private boolean isTouch;
						private int downtime;

						{
							// The shuffle center sits at half the width and three eighths of the
							// height; cp is the sprite count that brings up the recover button.
							ccx = getDisplayMetrics().widthPixels / 2;
							ccy = getDisplayMetrics().heightPixels / 8 * 3;
							cp = 22;
							isMove = false;
							isTouch = false;
						}

						// The same gathering as in the automatic branch, applied to a sprite spun
						// by the finger: the stop window is within 5 degrees of a full turn,
						// speeds stay below 13 and the jitter bound starts at 10.
						private void gototidy(final Sprite ob) {
							AstrictOperate<String, RotateAnimat> resetRotate = new AstrictOperate<String, RotateAnimat>() {
								@Override
								public String asOperate(RotateAnimat ob) {
									if (ob.getAnimatSprite().getAngle()> 355
											|| ob.getAnimatSprite().getAngle() < 5) {
										ob.removeTheAnimat();
										ob.getAnimatSprite().setAngle(0, null);
									}
									return null;
								}
							};
							FreeOperate<RotateAnimat> tidyRotate = new FreeOperate<RotateAnimat>() {
								@Override
								public <F> F frOperate(RotateAnimat ob) {
									int ag = MyRandom.nextInt(13);
									ob.getAnimatSprite().getDataMap().put("t1", ag);
									ob.rSpeed = ag;
									return null;
								}
							};
							FreeOperate<MoveAnimat> tidyMove = new FreeOperate<MoveAnimat>() {

								@Override
								public <F> F frOperate(MoveAnimat ob) {
									int csp = (Integer) ob.getAnimatSprite()
											.getMapData("r2");
									if (csp > 3)
										csp--;
									final float fl[] = new float[2];
									ob.getAnimatSprite().getMatrix().mapPoints(
											fl);
									int mx = 0;
									int my = 0;
									if (fl[0] > ccx) {
										mx = (int) (ccx - fl[0]) / 10
												- MyRandom.nextInt(csp);
									} else if (fl[0] < ccx) {
										mx = (int) (ccx - fl[0]) / 10
												+ MyRandom.nextInt(csp);
									}
									if (fl[1] > ccy) {
										my = (int) (ccy - fl[1]) / 10
												- MyRandom.nextInt(csp);
									} else if (fl[1] < ccy) {
										my = (int) (ccy - fl[1]) / 10 + MyRandom.nextInt(csp);
									}
									ob.getAnimatSprite()
											.getDataMap().put("r2", csp);
									ob.getAnimatSprite().getDataMap().put("t2",MyRandom.nextInt(csp));
									ob.mSpeedX = mx;
									ob.mSpeedY = my;
									return null;
								}
							};
							AstrictOperate<String, MoveAnimat> resetMove = new AstrictOperate<String, MoveAnimat>() {

								@Override
								public String asOperate(MoveAnimat ob) {
									int jg = MyRandom.nextInt((Integer) ob
											.getAnimatSprite().getMapData("r2") + 1);
									final float fl[] = new float[2];
									ob.getAnimatSprite().getMatrix()
											.mapPoints(fl);
									if (fl[0] < ccx + jg
											&& fl[0] > ccx - jg
											&& fl[1] < ccy + jg
											&& fl[1] > ccy - jg
											&& ob.getAnimatSprite().getAngle() == 0) {
										ob.removeTheAnimat();
										ob.getAnimatSprite().setXY(ccx, ccy);
										if (cp <= 1) {
											for (int i = getPainterList().size() - 1; i > 0; i--) {
												getPainterList().remove(i);
											}
											showInfoDialog(R.string.next2,R.string.auto_cut_Cards);
											setProcessText(0, 0);
											return null;
										} else {
											cp--;
										}
									}
									return null;
								}
							};
							// Removing "sp" stops the old finger speed from feeding the spin, and
							// taking the angle modulo 360 keeps it within one turn for the stop
							// check.
							ob.getDataMap().remove("sp");
							ob.setAngle(ob.getAngle() % 360, null);
							final String skip = "tidy";
							RotateAnimat rta = (RotateAnimat) ob.getStaticAnimat(RotateAnimat.class.getName());
							if (rta.keyList.size() > 1) {
								rta.keyList.remove(1);
							}
							// The new pivot is a random point within one card's size below and
							// right of the center.
							rta.rx = ccx + MyRandom.nextInt(card.getWidth());
							rta.ry = ccy + MyRandom.nextInt(card.getHeight());
							rta.keyList.add(0, Sprite.Animats.getTimeOperate(rta, "t1", "s1"));
							ob.getDataMap().put("s1", skip);
							rta.keyList.add(resetRotate);
							rta.valueMap.put(skip, tidyRotate);
							MoveAnimat moveAnimat = ob.new MoveAnimat();
							moveAnimat.keyList.add(0, Sprite.Animats.getTimeOperate(moveAnimat, "t2", "s2"));
							ob.getDataMap().put("s2", skip);
							moveAnimat.keyList.add(resetMove);
							ob.getDataMap().put("r2", 10);
							moveAnimat.valueMap.put(skip, tidyMove);
							moveAnimat.addTheAnimat();
						}

						private void moveCard(int x, int y) {
							boolean hasclone = true;
							// hasclone starts true whenever the draw is not 0, so at most one
							// clone is made per frame, and only in frames where the draw is 0.
							if (MyRandom.nextInt(2) == 0) {
								hasclone = false;
							}
							// Finger travel since the previous frame; travel over 12 pixels sets
							// downtime to 11.
							int jlx = enx - hnx;
							int jly = eny - hny;
							if (Math.abs(jlx) + Math.abs(jly) > 12) {
								downtime = 11;
							}
							// Keeps only the clockwise part of the stroke: upward on the left,
							// downward on the right, leftward below the center and rightward above
							// it, with every other direction counted as 0. For example, moving
							// above-left from (100,200) to (110,190) gives jlx 10 and jly -10,
							// which flips to 10, so jxy is 20.
							if (enx < ccx) {
								if (jly > 0) {
									jly = 0;
								} else {
									jly = -jly;
								}
							} else {
								if (jly < 0) {
									jly = 0;
								}
							}

							if (eny > ccy) {
								if (jlx > 0) {
									jlx = 0;
								} else
									jlx = -jlx;
							} else {
								if (jlx < 0) {
									jlx = 0;
								}
							}
							float jxy = jly + jlx;
							// Walks the sprites from the top. Each one under the finger scales the
							// stroke by another 0.7, so lower cards get less, and adds the result
							// to its stored spin "sp".
							for (int i = getPainterList().size() - 1; i >= 0; i--) {
								Sprite sprite = painter(i);
								if (sprite.getRectF().contains(enx, eny)) {
									jxy *= 0.7f;
									sprite.getDataMap().put(
											"sp",
											(Float) sprite.getMapData("sp")
													+ jxy);
									// A stroke still over 20 after scaling can split off a clone
									// at the same list position until cp sprites exist; starting
									// from 21 sprites, one clone reaches 22.
									if (getPainterList().size() < cp
											&& jxy > 20 && !hasclone) {
										hasclone = true;
										Sprite spr = sprite.clone();
										spr.getDataMap().put("sp", (Float) sprite.getMapData("sp"));
										RotateAnimat rta = (RotateAnimat) sprite.getStaticAnimat(RotateAnimat.class.getName());
										RotateAnimat rta1 = rta.clone();
										rta1.setAnimatSprite(spr);
										rta1.addTheAnimat();
										getPainterList()
												.add(i, spr);
										// When the count reaches exactly cp, the recover button
										// appears; its click hides the banner and posts the
										// gathering setup.
										if (getPainterList().size() == cp) {
											((Tarot)getActivity()).mainHandler.post(new Runnable() {  // 放入主线程执行
												@Override
												public void run() {
													final Button nextButton = getActivity().findViewById(nextId);
													nextButton.setVisibility(View.VISIBLE);
													nextButton.setText(R.string.to_recover_Cards);
													nextButton.setOnClickListener(new OnClickListener() {
														@Override
														public void onClick(View v) {
															setProcessText(0, 0);
															// 恢复那些牌
															((Tarot)getActivity()).mainHandler.post(new Runnable() {  // 放入主线程执行
																public void run() {
																	// A one-shot Canvas action that calls gototidy on
																	// every sprite and then removes itself. The center
																	// moves to the top-left corner a card would have if
																	// centered at half the width and a quarter of the
																	// height.
																	getFirstList().add(
																		new FreeOperate<Canvas>() {
																			public <F> F frOperate(Canvas ob) {
																				ccx = getDisplayMetrics().widthPixels/ 2 - card.getWidth() / 2;
																				ccy = getDisplayMetrics().heightPixels/ 4 - card.getHeight() / 2;
																				for (int i = 0; i < getPainterList()
																						.size(); i++) {
																					Sprite sprite = painter(i);

																					gototidy(sprite);
																				}
																				getFirstList().remove(this);
																				return null;
																			}
																		
																		});
																	// Touch handlers are cleared so the finger no longer
																	// spins cards once gathering starts.
																	getTouchOperate().actionDownOperate = null;
																	getTouchOperate().actionMoveOperate = null;
																	getTouchOperate().actionUpOperate = null;
																	getFirstList().remove(1);
																	nextButton.setVisibility(View.INVISIBLE);
																}
															});
														}
													});
												}
											});
										}
									}
									// Strokes over 10 also turn the card by a random amount up to
									// the stroke size.
									if (jxy > 10)
										sprite.setAngle(sprite.getAngle()
												+ MyRandom.nextInt((int) jxy + 1),
												null);
								}
							}
							// Keeps this frame's point as the base for the next frame's travel.
							hnx = enx;
							hny = eny;
						}

						public Object frOperate(Object ob) {
							// 碰碰车
							getMySurfaceView().setFrequency(40);
							setProcessText(R.string.to_shuffling_Cards, 0);
							Sprite animatSprite = painter(0);
							animatSprite.getDataMap().put("sp", 0f);
							RotateAnimat rotateAnimat = animatSprite.new RotateAnimat();
							rotateAnimat.rx = ccx;
							rotateAnimat.ry = ccy;
							rotateAnimat.keyList.add(new AstrictOperate<String, RotateAnimat>() {
								@Override
								public String asOperate(RotateAnimat ob) {
									// Each frame the spin speed is the stored "sp", and the store
									// decays to a third. Once a third is no longer above 1, the
									// spin stops and the pivot jumps to a random point near the
									// center, spread by the sprite count; for example, 30, 10,
									// 3.33, 1.11, then 0.
									ob.rSpeed = (Float) ob.getAnimatSprite().getMapData("sp");
									if (ob.rSpeed / 3 > 1) {
										ob.getAnimatSprite().getDataMap().put("sp",ob.rSpeed / 3);
									} else if (ob.rSpeed != 0) {
										int rdy = getPainterList().size();
										ob.getAnimatSprite().getDataMap().put("sp",0f);
										ob.rx = ccx - rdy + MyRandom.nextInt(rdy);
										ob.ry = ccy + MyRandom.nextInt(rdy);
									}
									return null;
								}

							});
							rotateAnimat.addTheAnimat();
							// Twenty clones are inserted at the front, so the original ends up
							// last and the deck holds 21 sprites, one below cp.
							for (int i = 0; i < 20; i++) {
								Sprite spr = animatSprite.clone();
								RotateAnimat rta = (RotateAnimat) animatSprite.getStaticAnimat(RotateAnimat.class.getName());
								RotateAnimat rta1 = rta.clone();
								rta1.setAnimatSprite(spr);
								rta1.addTheAnimat();
								getPainterList().add(i, spr);
							}
							// The last finger point starts at the deck's center, so the first
							// travel is measured from there.
							enx = (int) animatSprite.getcX();
							eny = (int) animatSprite.getcY();
							// A touch-down sets both the previous and the current point to the
							// touch, so a new touch never counts a jump from the last one.
							getTouchOperate().actionDownOperate = new AstrictOperate<Object, MotionEvent>() {
								public Object asOperate(MotionEvent event) {
									hnx = (int) event.getX();
									hny = (int) event.getY();
									enx = (int) event.getX();
									eny = (int) event.getY();
									downtime = 10;

									isMove = false;
									isTouch = true;
									return null;
								}
							};
							getTouchOperate().actionMoveOperate = new AstrictOperate<Object, MotionEvent>() {
								public Object asOperate(MotionEvent event) {
									enx = (int) event.getX();
									eny = (int) event.getY();
									return null;
								}
							};
							getTouchOperate().actionUpOperate = new AstrictOperate<Object, MotionEvent>() {
								@Override
								public Object asOperate(MotionEvent event) {
									isTouch = false;
									return null;
								}
							};

							// Each frame, while a finger is down, the latest touch point drives
							// moveCard.
							getFirstList().add(
									new FreeOperate<Canvas>() {
										public <F> F frOperate(Canvas ob) {

											if (isTouch)
												moveCard(enx, eny);

											return null;
										}
									});
							return null;
						}
						
					};
				}
				nextOperate.frOperate(ob);
				return null;
			}

		};
		// 切牌
		nextOperate[1] = new FreeOperate<Object>() {
			// Cut step: chooses manual or automatic from a second stored flag. Both end with the
			// deck sliding left and turning, then the draw dialog opens while requestData runs on
			// its own thread.
			@SuppressWarnings("unchecked")
			public <F> F frOperate(Object ob) {
				SharedPreferences data = getActivity().getSharedPreferences("divine", Context.MODE_PRIVATE);
				boolean isauto = data.getBoolean("auto2131494400", false);
				FreeOperate<Object> nextOperate;
				if (!isauto) {
					 nextOperate = new FreeOperate<Object>() {
						float firstY;
						// For example, a height of 1920 gives moveSpeed 24, so moveSpeed *
						// moveTime is 240 and half of it is 120.
						final int moveSpeed = getDisplayMetrics().heightPixels / 80;
						final int moveTime = 10;
						// Drop targets still waiting to be filled; while above 0, touches drag
						// copies of the deck, and at 0 they move the piles themselves.
						int puts = 2;
						Matrix tuchMatrix;
						public <F> F frOperate(Object ob) {
							final Sprite moveSprite1 = painter(0);
							// firstY is half an offset above the start and is where the final pile
							// settles; the deck moves down by half an offset, and two clones sit a
							// full offset above and below it as targets.
							firstY = moveSprite1.getY() - moveSpeed * moveTime / 2;
							moveSprite1.setY(moveSprite1.getY() + moveSpeed * moveTime / 2);
							final Sprite moveSprite2 = moveSprite1.clone();
							moveSprite2.setcY(moveSprite2.getcY() - moveSpeed * moveTime);
							final Sprite moveSprite3 = moveSprite1.clone();
							moveSprite3.setcY(moveSprite3.getcY() + moveSpeed * moveTime);
							// Both targets go to the front, so indices 0 and 1 are targets and the
							// deck comes after them.
							getPainterList().add(0, moveSprite2);
							getPainterList().add(0, moveSprite3);
							getFirstList().add(
									new FreeOperate<Canvas>() {
										// A shared paint makes both targets blink: alpha steps by
										// 15 and reverses after passing 200 or dropping below 15,
										// for example 150, 165 … 210, 195 … 15, 0, 15.
										final Paint pt = new Paint();
										private int tj = 15;
										{
											pt.setAlpha(150);
											moveSprite2.setMyPaint(pt);
											moveSprite3.setMyPaint(pt);
										}

										public <F> F frOperate(Canvas ob) {
											if (pt.getAlpha() > 200|| pt.getAlpha() < 15) {
												tj = -tj;
											}
											pt.setAlpha(pt.getAlpha() + tj);
											return null;
										}
									});

							setProcessText(R.string.cut_Cards1, 0);
							getTouchOperate().actionDownOperate = new AstrictOperate<Object, MotionEvent>() {
								public Object asOperate(MotionEvent event) {
									// The search stops at index puts, so targets cannot be picked
									// up. With targets left, a copy is dragged; otherwise the pile
									// itself is lifted after its matrix is saved for a snap-back.
									// Either way the dragged sprite is re-added on top.
									if (getTouchOperate().touchSprite == null) {
										for (int i = getPainterList().size() - 1; i >= puts; i--) {
											Sprite sprite = painter(i);
											if (sprite.contain(event.getX(), event.getY())) {
												if (puts > 0) {
													sprite = sprite.clone();
												} else {
													getPainterList().remove(sprite);
													tuchMatrix = new Matrix();
													tuchMatrix.set(sprite.getMatrix());
												}
												getTouchOperate().touchSprite = sprite;
												sprite.setcXY(event.getX(),event.getY());
												getPainterList().add(sprite);
												break;
											}	
										}
									}
									return null;
								}
							};
							getTouchOperate().actionMoveOperate = new AstrictOperate<Object, MotionEvent>() {
								public Object asOperate(MotionEvent event) {
									if (getTouchOperate().touchSprite != null) {
										getTouchOperate().touchSprite.setcXY(event.getX(), event.getY());
									}
									return null;
								}
							};
							getTouchOperate().actionUpOperate = new AstrictOperate<Object, MotionEvent>() {

								@Override
								public Object asOperate(MotionEvent event) {
									if (getTouchOperate().touchSprite != null) {
										// A copy dropped on a target snaps there and the target is
										// removed, so the copy takes its place; after both targets
										// are filled, the banner shows the next hint.
										if (puts > 0) {
											for (int i = 0; i < puts; i++) {
												Sprite sprite = painter(i);
												if (sprite.contain(event.getX(), event.getY())) {
													getTouchOperate().touchSprite.setcXY(sprite.getcX(), sprite.getcY());
													getTouchOperate().touchSprite = null;
													
													getPainterList().remove(sprite);
													puts--;
													if (puts == 0) {
														setProcessText(R.string.cut_Cards2, 0);
													}
													return null;
												}
											}
										} else {
											// With no targets left, the drop must land on another
											// pile, searched from just below the dragged one; a
											// miss restores the saved matrix and keeps the pile.
											int j;
											for (j = getPainterList().size() - 2; j >= 0; j--) {
												Sprite sprite = painter(j);
												if (sprite.contain(event.getX(), event.getY())) {
													break;
												}
												if (j == 0) {
													getTouchOperate().touchSprite.setMatrix(tuchMatrix);
													getTouchOperate().touchSprite = null;
													return null;
												}
											}
										}
											// A copy dropped off every target, or a pile dropped
											// on another pile, is removed, which merges the piles.
											// Once one sprite remains, the handlers are cleared
											// and the closing animation starts.
											getPainterList().remove(getTouchOperate().touchSprite);
											getTouchOperate().touchSprite = null;
											if (getPainterList().size() == 1) {
												getTouchOperate().actionUpOperate = null;
												getTouchOperate().actionMoveOperate = null;
												getTouchOperate().actionDownOperate = null;
												setProcessText(R.string.cut_Cards3, 0);
												Sprite spritefinal = (Sprite) getPainterList().get(0);
												MoveAnimat moveAnimat = spritefinal.new MoveAnimat();
												theEnd(moveAnimat);
												moveAnimat.addTheAnimat();
											}
										}
									return null;
								}
							};
							return null;
						}
						public void theEnd(MoveAnimat ob) {
							ob.keyList.add(0,new AstrictOperate<String, MoveAnimat>() {
								@Override
								public String asOperate(MoveAnimat ob) {
									// Steers the pile back to firstY at moveSpeed per tick. Once
									// within one step, it removes this check, pins y, slides left
									// at a sixtieth of the width per tick, and after timer count
									// 19 turns the pile at -12 for count 3.
									if (ob.getAnimatSprite().getY() > firstY + moveSpeed) {
										ob.mSpeedY = -moveSpeed;
									} else if (ob.getAnimatSprite().getY() < firstY - moveSpeed) {
										ob.mSpeedY = moveSpeed;
									} else {
										ob.keyList.remove(this);
										ob.getAnimatSprite().setY(firstY);
										ob.mSpeedX = -(getDisplayMetrics().widthPixels / 60f);
										ob.mSpeedY = 0;
										ob.keyList.add(0, Sprite.Animats.getTimeOperate(ob, "t1", "s1"));
										ob.getAnimatSprite().getDataMap().put("s1", "move");
										ob.getAnimatSprite().getDataMap().put("t1", 19);
										ob.addTheAnimat();
										ob.valueMap.put("move",
												new FreeOperate<MoveAnimat>() {

													@Override
													public <F> F frOperate(
															MoveAnimat ob) {
														final RotateAnimat rotateAnimat = ob.getAnimatSprite().new RotateAnimat(null,-12);
														rotateAnimat.addTheAnimat();
														rotateAnimat.keyList.add(0, Sprite.Animats.getTimeOperate(rotateAnimat,"t1", "s1"));
														ob.getAnimatSprite().getDataMap().put("t1", 3);
														ob.getAnimatSprite().getDataMap().put("s1", "end");
														rotateAnimat.valueMap.put(
																"end",
																new FreeOperate<RotateAnimat>() {
																	@Override
																	public <F> F frOperate(
																			RotateAnimat ob) {
																		// Finale: stops the turn, shows the draw dialog and
																		// fills the preferences with the drawn cards on a
																		// worker thread; cancelling the dialog starts the
																		// draw step.
																		ob.removeTheAnimat();
																		showInfoDialog(R.string.next3, 0);
																		setProcessText(0, 0);
																		new Thread(
																				new Runnable() {
																					
																					@Override
																					public void run() {
																						requestData();
																					}
																				})
																				.start();
																		return null;
																	}
																});
														ob.removeTheAnimat();
														return null;
													}
												});
									}
									return null;
								}

							});
						}
					};
				} else {
					 nextOperate = new FreeOperate<Object>() {
						// Each sprite carries a table "ope" of rows {painter index, timer count,
						// vertical speed} and a row cursor "or". Each call stops the caller and
						// starts the painter named by the caller's current row with that count and
						// speed; that painter re-enters here when its timer fires. A caller whose
						// cursor is already 0 is removed, or, if it is the last sprite, runs its
						// "final" action.
						private FreeOperate<MoveAnimat> resetMove = new FreeOperate<MoveAnimat>() {
							@SuppressWarnings("unchecked")
							public <F> F frOperate(MoveAnimat ob) {
								ob.getAnimatSprite().getDataMap().put("s1", null);
								ob.mSpeedY = 0;
								int operate[][] = (int[][]) ob.getAnimatSprite().getMapData("ope");
								int or = (Integer) ob.getAnimatSprite().getMapData("or");
								final Sprite moveSprite = painter(operate[or][0]);
								final MoveAnimat moveAnimat = moveSprite.new MoveAnimat();
								if (moveAnimat.keyList.size() > 1) {
									moveAnimat.keyList.remove(0);
								}
								moveAnimat.keyList.add(0, Sprite.Animats.getTimeOperate(moveAnimat,"t1", "s1"));
								moveSprite.getDataMap().put("t1", operate[or][1]);
								moveSprite.getDataMap().put("s1", "move");
								moveAnimat.mSpeedY = operate[or][2];
								moveAnimat.valueMap.put("move", resetMove);
								// The handoff is a one-shot Canvas action that removes itself; the
								// painter index was read before any removal, so list shifts do not
								// affect it.
								getFirstList().add(new FreeOperate<Canvas>() {
									@Override
									public <F> F frOperate(Canvas ca) {
										moveAnimat.addTheAnimat();
										if (or == 0) {
											if (getPainterList().size() > 1) {
												getPainterList() .remove(ob.getAnimatSprite());
											} else {
												FreeOperate<MoveAnimat> ma = (FreeOperate<MoveAnimat>) ob
														.getAnimatSprite()
														.getMapData("final");
												ma.frOperate(moveAnimat);
											}

										} else {
											ob.getAnimatSprite().getDataMap().put("or", or - 1);
										}

										getFirstList().remove(this);
										return null;
									}
								});
								return null;
							}
						};

						@SuppressWarnings("unchecked")
						public <F> F frOperate(Object ob) {
							// Script for three copies in list order 1, 2, 3. moveSprite3's row 2
							// runs first and moves painter 2, itself, down for a count of 10.
							// Later rows pass the turn among the three until only moveSprite2 is
							// left, which then runs its "final" slide and turn.
							int moveSpeed = getDisplayMetrics().heightPixels / 80;
							final Sprite moveSprite1 = painter(0);
							final Sprite moveSprite2 = moveSprite1.clone();
							getPainterList().add( moveSprite2);
							final Sprite moveSprite3 = moveSprite1.clone();
							getPainterList().add( moveSprite3);
							int operate[][] = new int[1][3];
							operate[0][0] = 2;
							operate[0][1] = 21;
							operate[0][2] = -moveSpeed;
							moveSprite1.getDataMap().put("or", 0);
							moveSprite1.getDataMap().put("ope", operate);
							int operate1[][] = new int[2][3];
							operate1[0][0] = 0;
							operate1[0][1] = 10;
							operate1[0][2] = -moveSpeed;
							operate1[1][0] = 0;
							operate1[1][1] = 10;
							operate1[1][2] = moveSpeed;
							moveSprite2.getDataMap().put("or", 1);
							moveSprite2.getDataMap().put("ope", operate1);
							moveSprite2.getDataMap().put("final",
									new FreeOperate<MoveAnimat>() {
										@Override
										public <F> F frOperate(
												MoveAnimat ob) {
											ob.mSpeedX = -(getDisplayMetrics().widthPixels / 60f);
											ob.mSpeedY = 0;
											ob.getAnimatSprite().getDataMap().put("t1", 20);
											ob.valueMap.put("move",
													new FreeOperate<MoveAnimat>() {
														@Override
														public <F> F frOperate(
																MoveAnimat ob) {
															final RotateAnimat rotateAnimat = ob
																	.getAnimatSprite()
																	.new RotateAnimat(null,
																			-12);
															rotateAnimat.addTheAnimat();
															rotateAnimat.keyList.add(0,
																	Sprite.Animats
																	.getTimeOperate(
																	rotateAnimat,
																	"t1",
																	"s1"));
															ob.getAnimatSprite().getDataMap()
																	.put("t1", 3);
															ob.getAnimatSprite().getDataMap()
																	.put("s1", "end");
															rotateAnimat.valueMap.put(
																	"end",
																	new FreeOperate<RotateAnimat>() {

																		@Override
																		public <F> F frOperate(
																				RotateAnimat ob) {
																			ob.removeTheAnimat();
																			showInfoDialog(
																					R.string.next3,0);
																			new Thread(
																					new Runnable() {

																						@Override
																						public void run() {
																							requestData();
																						}
																					})
																					.start();
																			return null;
																		}
																	});
															ob.removeTheAnimat();
															return null;
														}
													});
											return null;
										}
									});
							MoveAnimat moveAnimat = moveSprite3.new MoveAnimat();
							int operate2[][] = new int[3][3];
							operate2[0][0] = 0;
							operate2[0][1] = 5;
							operate2[0][2] = moveSpeed;
							operate2[1][0] = 1;
							operate2[1][1] = 10;
							operate2[1][2] = -moveSpeed;
							operate2[2][0] = 2;
							operate2[2][1] = 10;
							operate2[2][2] = moveSpeed;
							moveSprite3.getDataMap().put("or", 2);
							moveSprite3.getDataMap().put("ope", operate2);
							resetMove.frOperate(moveAnimat);
							return null;
						}
					
					};
				}
				nextOperate.frOperate(ob);
				return null;
			}

		};

		// Draw step: fans the deck into an arc, lets the user drag cardCount cards into a slot,
		// then sweeps the rest away and scrolls the picked cards up.
		nextOperate[2] = new FreeOperate<Object>() {
			private float ccx;
			private float ccy;
			float dipPm;
			int puts;
			Bitmap cardLoc;
			Matrix tuchMatrix;
			public <F> F frOperate(Object ob) {
				getMySurfaceView().setFrequency(60);
				Sprite animatSprite = painter(0);
				ccx = (getDisplayMetrics().widthPixels / 2);
				// The pivot is half a screen width above the deck, so a speed of -1.77 swings the
				// card along an arc below it.
				ccy = animatSprite.getY() - getDisplayMetrics().widthPixels/2f;
				animatSprite = animatSprite.clone();
				getPainterList().add(animatSprite);
				RotateAnimat rotateAnimat = animatSprite.new RotateAnimat(new float[] { ccx, ccy },-1.77f);
				rotateAnimat.keyList.add( Sprite.Animats.getTimeOperate(rotateAnimat, "t1","s1"));
				animatSprite.getDataMap().put("t1", 1);
				animatSprite.getDataMap().put("s1", "disp");
				rotateAnimat.addTheAnimat();
				// Each call clones the moving card and moves the animation onto the clone, leaving
				// the old card in place, so the arc fills until 22 painters exist; the slot is
				// shown after that.
				rotateAnimat.valueMap.put("disp",new FreeOperate<RotateAnimat>() {
					private int cp = 22;
					@Override
					public <F> F frOperate(RotateAnimat ob) {
						if (getPainterList().size() < cp) {
							Sprite s = ob.getAnimatSprite().clone();
							s.getDataMap().put("t1", 1);
							ob.setAnimatSprite(s);
							getPainterList().add(s);
							s.setCentre();
						} else {
							ob.removeTheAnimat();
							showCardLoc();
						}
						return null;
					}
					private void showCardLoc() {
						float density = getActivity().getResources().getDisplayMetrics().density;
						dipPm = density;
						TextPainter.defaultPaint.setTextSize(20 * dipPm);
						Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(),R.drawable.card_loc);
						cardLoc = bitmap;
						// The slot board is scaled by density from 230 and 100 and placed at index
						// 0, at half the surface width and three fifths of its height.
						Bitmap bitmap1 = ChangeBitmap.resizeBitmap(cardLoc,(int) (230 * dipPm), (int) (100 * dipPm));
						cardLoc = bitmap1;
						Sprite cardLocSp = new Sprite( 
								cardLoc, 
								getMySurfaceView().getLayoutParams().width / 2, getMySurfaceView().getLayoutParams().height / 5 * 3,
								getActivity(), true);
						getPainterList().add(0, cardLocSp);	

						// The shadow is the card turned 90 degrees, offset from the board's x by
						// half its own width plus 15 dp, or centered on the board when only one
						// card is drawn. It sits at index 1 and blinks like the cut targets.
						final Bitmap cardsd = ChangeBitmap.rotateBitmap(card, 90);
						final Sprite cardShadow = new Sprite(cardsd, cardLocSp.getX()+ cardsd.getWidth()/2+15*dipPm, cardLocSp.getcY(),getActivity(), true);
						if (cardMatrix.cardCount == 1) {
							cardShadow.setcX(cardLocSp.getcX());
						}
						getPainterList().add(1, cardShadow);
						final Paint pt = new Paint();
						pt.setAlpha(150);
						cardShadow.setMyPaint(pt);
						getFirstList().add(
								new FreeOperate<Canvas>() {
									private int tj = 15;
									public <F> F frOperate(Canvas ob) {
										if (pt.getAlpha() > 200 || pt.getAlpha() < 15) {
											tj = -tj;
										}
										pt.setAlpha(pt.getAlpha() + tj);
										return null;
									}
								});
						setProcessText(R.string.next3_1, 0);
						getTouchOperate().actionDownOperate = new AstrictOperate<Object, MotionEvent>() {
							public Object asOperate(MotionEvent event) {
								if (getTouchOperate().touchSprite == null) {
									// The painter order here is: board at 0, placed cards at
									// 1..puts, shadow at puts+1 and fan cards from puts+2. Only
									// fan cards can be grabbed, and a grabbed card turns 90
									// degrees to match the shadow.
									for (int i = getPainterList().size() - 1; i >= puts + 2; i--) {
										Sprite sprite = painter(i);
										if (sprite.contain(event.getX(), event .getY())) {
												tuchMatrix = new Matrix();
												tuchMatrix.set(sprite.getMatrix());
												getTouchOperate().touchSprite = sprite;
												sprite.setcXY(event.getX(),event.getY());
												sprite.setAngle(90, null);
												break;
										}
									}
								}
								return null;
							}
						};
						getTouchOperate().actionMoveOperate = new AstrictOperate<Object, MotionEvent>() {
							public Object asOperate(MotionEvent event) {
								if (getTouchOperate().touchSprite != null) {
									getTouchOperate().touchSprite.setcXY(
											event.getX(), event.getY());
								}
								return null;
							}
						};
						getTouchOperate().actionUpOperate = new AstrictOperate<Object, MotionEvent>() {
							int nextop = 0;

							@Override
							public Object asOperate(MotionEvent event) {
								// Only a drop on the shadow counts. The placement runs on the next
								// frame and inserts the card at the shadow's index, which pushes
								// the shadow one place later in the list.
								if (getTouchOperate().touchSprite != null) {	
									final Sprite sprite = painter(puts + 1);
									if (sprite.contain(event.getX(), event.getY())) {
										getFirstList().add(
												new FreeOperate<Canvas>() {
													@Override
													public <F> F frOperate(
															Canvas ca) {

														getTouchOperate().touchSprite
																.setcXY(
																		sprite.getcX(),
																		sprite.getcY());
														getPainterList()
																.remove(getTouchOperate().touchSprite);
														getPainterList()
																.add(puts + 1,
																		getTouchOperate().touchSprite);
														getTouchOperate().touchSprite = null;
														nextop = 0;
														puts++;
														// After the last card, the shadow is removed, touch
														// is disabled, and the same rotation, reversed at
														// 1.5 times the speed (-1.77 becomes 2.655), carries
														// the last fan card back over the others.
														if (puts == cardMatrix.cardCount) {
															setProcessText(0, 0);
															getPainterList()
																	.remove(sprite);
															getTouchOperate().actionDownOperate = null;
															getTouchOperate().actionMoveOperate = null;
															getTouchOperate().actionUpOperate = null;
															Sprite sprite1 = painter(getPainterList().size()-1);
															rotateAnimat.setAnimatSprite(sprite1);
															rotateAnimat.rSpeed = -rotateAnimat.rSpeed * 1.5f;
															rotateAnimat.addTheAnimat();
															rotateAnimat.valueMap
																	.put("disp",
																			new FreeOperate<RotateAnimat>() {

																				@Override
																				public <F> F frOperate(
																						RotateAnimat ob) {
																					// During the sweep, each fan card the mover reaches
																					// within 2 degrees is removed. When only the board,
																					// the placed cards and the mover remain, the mover
																					// is removed too and a scroll starts.
																					Sprite sp = painter(getPainterList()

																									.size() - 2);
																					if (getPainterList()
																							.size() == cardMatrix.cardCount + 2) {
																						getPainterList()
																								.remove(ob.getAnimatSprite());
																						ob.removeTheAnimat();
																						getFirstList()
																								.add(new FreeOperate<Canvas>() {
																									@Override
																									public <F> F frOperate(
																											Canvas ca) {
																										// The scroll lifts every painter 8 pixels per frame
																										// until the board's center is at or above a quarter
																										// of the height, then shows the reveal dialog and
																										// stops.
																										int zh = getDisplayMetrics().heightPixels / 4;
																										Sprite sp = painter(0);

																										if (sp.getcY() > zh) {
																											for (int j = 0; j < getPainterList()
																													.size(); j++) {
																												Sprite sp1 = painter(j);

																												sp1.getMatrix()
																														.postTranslate(0,
																																-8);
																											}
																										} else {
																											showInfoDialog(
																													R.string.next4,0);
																											getFirstList()
																													.remove(this);
																										}
																										return null;
																									}
																								});
										
																					} else if (ob
																							.getAnimatSprite()
																							.getAngle()
																							+ 2 >= sp
																							.getAngle()) {
																						getPainterList()
																								.remove(sp);
																					}
																					return null;
																				}
																			});
														} else {
															// Otherwise the shadow steps right by the board
															// width minus the turned card's width and a 30 dp
															// margin, split over cardCount - 1 gaps. With one
															// card this branch is never reached, since the first
															// placement completes the draw.
															sprite.setX(sprite
															.getX()
															+ (cardLoc.getWidth() - card.getHeight() - 30 * dipPm)/ (cardMatrix.cardCount - 1));
														}
														getFirstList().remove(this);
														return null;
													}
												});
										nextop = 1;
									} else {
										// A miss restores the matrix saved on touch-down, which
										// undoes both the drag and the turn.
										getTouchOperate().touchSprite.setMatrix(tuchMatrix);
										getTouchOperate().touchSprite = null;
									}
								}
								return null;
							}
						};
					}
				});
				return null;
			}

		};

		// 展示牌的位置
		nextOperate[3] = new FreeOperate<Object>() {
			private float my;

			@Override
			public Object frOperate(Object ob) {
				// Reveal step: drops the board, lays out the spread through cardMatrix, and once
				// the spread is built enables scrolling and tapping cards to read them.
				getMySurfaceView().setFrequency(60);
				getPainterList().remove(0);
				cardMatrix.showMatrix();
				cardMatrix.makedMatrix = new FreeOperate<Canvas>() {
					public <F> F frOperate(Canvas ob) {
						reverseCard();
						return null;
					}
				};
				return null;
			}
			private void reverseCard() {
				int addTextId = 0;
				// The scrolling hint is appended only when the spread has room to move in either
				// direction.
				if (cardMatrix.maxuy != 0 || cardMatrix.maxdy != 0) {
					addTextId = R.string.move_CardMatrix;
				}
				setProcessText(R.string.to_Reverse_Card, addTextId);
				getTouchOperate().actionDownOperate= new AstrictOperate<Object,MotionEvent>() {
					public Object asOperate(MotionEvent event) {
						// Touch-down marks a pending tap by setting touchSprite to painter 0; a
						// move of more than 3 pixels clears it, so a scroll never opens a card.
						getTouchOperate().touchSprite = painter(0);
						my = event.getY();
						return null;
					}
				};
				getTouchOperate().actionMoveOperate = new AstrictOperate<Object,MotionEvent>() {
					public Object asOperate(MotionEvent event) {
						// Drag delta since the last applied move; my is updated only when the
						// window actually moves.
						float py = event.getY() - my;
						// 已到边界时不移动
						if ((py <= 0 && cardMatrix.maxuy >= getPostWindowY())
								|| (py >= 0 && cardMatrix.maxdy <= getPostWindowY()))
							return null;
						// 慢慢移动
						setPostWindowXY(0, getPostWindowY()+py * 0.7f);
						my = event.getY();
						if (Math.abs(py) > 3) {
							getTouchOperate().touchSprite = null;
						}
						return null;
					}
				};
				getTouchOperate().actionUpOperate = new AstrictOperate<Object,MotionEvent>() {
					private boolean isReverse = false;
					private int reverseCount;

					@Override
					public Object asOperate(MotionEvent event) {
						// isReverse blocks a second result dialog until the open one is cancelled;
						// only the first cardCount painters, the spread cards, are tested.
						if (getTouchOperate().touchSprite != null && !isReverse) {
							for (int j = 0; j < cardMatrix.cardCount; j++) {
								Sprite sprite = painter(j);
								if (sprite.contain(event.getX(), event.getY())) {
									Bitmap btp;
									SharedPreferences data = getActivity().getSharedPreferences("divine", Context.MODE_PRIVATE);
									View myView1 = getDialogView(sprite.getId(), data);
									CardOrderId OrderId = new CardOrderId();
									// The card and its orientation come from what requestData
									// stored for this sprite's id; orientation 1 shows the face
									// turned 180 degrees.
									int place = data.getInt("place" + sprite.getId(), 0);
									int cId = data.getInt("cardId" + sprite.getId(), 0);
									btp = BitmapFactory
											.decodeResource(
													getActivity()
															.getResources(),
													OrderId.cardId[cId]);
									if (place == 1) {
										btp = ChangeBitmap.rotateBitmap(btp, 180);
									}
									((ImageView) myView1
											.findViewById(R.id.cardImage))
											.setImageBitmap(btp);
									// An empty analysis text shows the network error toast, and
									// the dialog still opens.
									if (((TextView) myView1
											.findViewById(R.id.cardAnalysisText))
											.getText()
											.equals("")) {
										Toast.makeText(
												getActivity(),
												R.string.network_Exception,
												Toast.LENGTH_LONG).show();
									}
									final AlertDialog resultDialog = new AlertDialog.Builder(getActivity())
											.create();
									resultDialog.setOnCancelListener(new OnCancelListener() {
										@Override
										public void onCancel(DialogInterface dialog) {
											isReverse = false;
										}
									});
									isReverse = true;
									final Button closeBt = myView1.findViewById(R.id.result_closeButton);
					
									closeBt.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											resultDialog.cancel();
										}
									});

									resultDialog.setView(myView1);
									resultDialog.show();
									// The first tap on a face-down card swaps in the face image,
									// keeps its center, turns it by its orientation and sizes it
									// with the back's two sides swapped. Once every card has been
									// turned this way, the share page is built.
									if (sprite.getSBitmap() == card) {
										reverseCount++;
										btp = BitmapFactory.decodeResource(getActivity()
														.getResources(), OrderId.cardId[cId]);
										float[] cxy = sprite.getcXY();
										sprite.setSBitmap(btp, true);
										sprite.setcXY(cxy[0], cxy[1]);
										if (place == 1) {
											sprite.setAngle(180, null);
										} else {
											sprite.setAngle(0, null);
										}
										sprite.setSize(card.getHeight(),card.getWidth(), null);
										if (reverseCount == cardMatrix.cardCount) 
											shareWb();
									}
									break;
								}
							}
						}
						return null;
					}
				};
			
			}
		};

		// 分享页
		nextOperate[4] = new FreeOperate<Object>() {
			// Reset step: clears the result area, removes the view with id 12000 from its parent,
			// runs init again and hands control to the activity's dialog.
			@Override
			public Object frOperate(Object ob) {
				((ViewGroup)getActivity().findViewById(R.id.ll_result)).removeAllViews();
				ViewGroup vg = ((ViewGroup)getActivity().findViewById(12000));
				((ViewGroup)vg.getParent()).removeView(vg);
				init();
				getActivity().findViewById(R.id.processText).setVisibility(View.GONE);
				((Tarot)getActivity()).showAlertDialog();
				return null;
			}

		};
	}
	@Override
	protected void init() {
		// Takes the start button from a freshly inflated layout, detaching it by clearing its
		// parent, re-ids it as nextId and adds it hidden to the result area; the base init runs
		// afterwards.
		ViewGroup vg = (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.tarot_start, null);
		Button bt1 = vg.findViewById(R.id.startBt);
		((ViewGroup)bt1.getParent()).removeAllViews();
		bt1.setText(R.string.next);
		bt1.setId(nextId);
		((LinearLayout) getActivity().findViewById(R.id.ll_result)).addView(bt1);
		bt1.setVisibility(View.GONE);
		super.init();
	}
	protected void shareWb() {
		((ViewGroup)getActivity().findViewById(R.id.ll_result)).removeAllViews();
		((LinearLayout)getActivity().findViewById(R.id.ll_result)).setVisibility(View.VISIBLE);
		ShowView sw = new ShowView(getActivity());
		// The share title joins the "my" text, the stored type and the "test" text.
		String strEmailSubject = getActivity().getResources().getString(R.string.my);
		SharedPreferences data = getActivity().getSharedPreferences("divine", Context.MODE_PRIVATE);
		strEmailSubject += data.getString("type", "");// 运程
		strEmailSubject += getActivity().getResources()
				.getString(R.string.test);// 测试
		String jieGuo_str = "";
		// The share body lists, for each card position, the name, orientation, meaning and
		// analysis labels and texts, rebuilt through getDialogView from the stored results.
		for (int i = 0; i < cardMatrix.cardCount; i++) {
			View myView1 = getDialogView(i, data);
			jieGuo_str += "\n" + ((TextView) myView1.findViewById(R.id.cardname)).getText() + ((TextView) myView1.findViewById(R.id.cardnameText)).getText() + "\n"
					+ (((TextView) myView1.findViewById(R.id.cardPlace))).getText() + ((TextView) myView1.findViewById(R.id.cardPlaceText)).getText() + "\n"
					+ (((TextView) myView1.findViewById(R.id.cardMeaning))).getText() + ((TextView) myView1.findViewById(R.id.cardMeaningText)).getText() + "\n"
					+ (((TextView) myView1.findViewById(R.id.cardAnalysis))).getText() + ((TextView) myView1.findViewById(R.id.cardAnalysisText)).getText() + "\n";
		}
		final BannerViewManager bvm;
		reBundle.putString("packageName", "oms.mmc.fortunetelling.tarot.ziwotansuo");
		reBundle.putString("pluginName", getActivity().getResources().getString(R.string.tarot_title));
		reBundle.putString("weiboText", jieGuo_str);
		reBundle.putString("shareTitle", strEmailSubject);
		reBundle.putString("gotoweb", "1");
		reBundle.putString("sort", "zb");
		reBundle.putString("goinfo", "6");
		reBundle.putInt("SortID", 6);
		bvm = sw.getResultButtonGroup(reBundle);
		// The "more" callback adds the replay button, gives it nextId and labels it through
		// showButton; its click runs the next step, which at this point is the reset step.
		bvm.setShowMoreRunnable(new Runnable() {
			@Override
			public void run() {
				Button bt3 = bvm.addMoreButton();
				bt3.setCompoundDrawablesWithIntrinsicBounds(null, getActivity().getResources().getDrawable(R.drawable.again_bt),null, null);
				bt3.setId(nextId);
				showButton(R.string.again);
			}
		});
		bvm.addInfoListButton();
		getActivity().findViewById(R.id.processText).setVisibility(View.GONE);
	}

	protected View getDialogView(int spId, SharedPreferences data) {
		View myView1 = LayoutInflater.from(getActivity()).inflate(R.layout.tarot_resultdialog, null);
		// Reads the stored orientation and card index for a position; orientation 1 switches the
		// place text, and the card name is taken from the cardname array at the stored index.
		int place = data.getInt("place" + spId, -1);
		int cId = data.getInt("cardId" + spId, -1);
		if (place == 1) {
			((TextView) myView1.findViewById(R.id.cardPlaceText))
					.setText(R.string.cardPlace2);
		}
		String cardNameText[] = getActivity().getResources().getStringArray( R.array.cardname);
		((TextView) myView1.findViewById(R.id.cardnameText))
				.setText(cardNameText[cId]);
		// A missing meaning or analysis leaves the text empty, which is what the reveal step's
		// toast checks for.
		String meaning = data.getString("meaning" + spId, "");

		((TextView) myView1.findViewById(R.id.cardMeaningText)).setText(meaning);
		String analysis = data.getString("analysis" + spId, "");
		((TextView) myView1.findViewById(R.id.cardAnalysisText))
				.setText(analysis);
		return myView1;
	}
	protected void requestData() {
		SharedPreferences data = getActivity().getSharedPreferences(  "divine", Context.MODE_PRIVATE);
		int matter = data.getInt("matter", 0);
		String keyword = data.getString("keyword", "");
		Editor editor = getActivity().getSharedPreferences("divine",Context.MODE_PRIVATE).edit();
		ArrayList<Integer> orderList = new ArrayList<Integer>();
		// Pool of the 22 card indices; each pick is removed by value, since remove receives an
		// Integer rather than an int index, so no two positions share a card.
		for (int i = 0; i < 22; i++) {
			orderList.add(i);
		}
		for (int i = 0; i < cardMatrix.cardCount; i++) {
			// Each position gets orientation 0 or 1 and a card from the pool; for example, picking
			// 5 from 0..21 leaves 21 cards for the next position.
			int rd = MyRandom.nextInt(2);
			editor.putInt("place" + i, rd);
			Integer rdi = orderList.get(MyRandom.nextInt(orderList.size()));
			editor.putInt("cardId" + i, rdi);
			orderList.remove(rdi);
		}
		// Committed before the CSV pass, which reads the picks back from the same preferences.
		editor.commit();
		GetCvsData getCvsData;
		try {
			// If the CSV asset cannot be opened, the picks stay stored but no texts are written.
			getCvsData = new GetCvsData(getActivity().getAssets().open("FortuneTelling/csv/tarot/ziwotansuo.csv"));
		} catch (IOException e1) {
			e1.printStackTrace();
			return;
		}
		for (int i = 0; i < cardMatrix.cardCount; i++) {
			int rd = data.getInt("place" + i, 0);
			Integer rdi = data.getInt("cardId" + i, 0);
			editor.putInt("cardId" + i, rdi);
			int language = Integer.parseInt(getActivity().getResources().getString( R.string.language));
			// Looks up the text by question matter, card, orientation, 1-based position and
			// language; the analysis comes from the column named by the stored keyword and the
			// meaning from cardContent.
			GetTarotCVSData getTarotCVSData = getCvsData.new GetTarotCVSData(
					new int[] { matter, rdi, rd, i + 1, language });
			try {
				System.out.println(keyword);
				String str = getTarotCVSData.getString(keyword);
				editor.putString("analysis" + i, str);
				str = getTarotCVSData.getString("cardContent");
				// A literal "null" cell becomes an empty meaning, and any failure stores empty
				// meaning and analysis for that position.
				if (str.equals("null")) {
					str = "";
				}
				editor.putString("meaning" + i, str);
			} catch (Exception e) {
				editor.putString("meaning" + i, "");
				editor.putString("analysis" + i, "");
				e.printStackTrace();
			}
		}
		editor.commit();
		getCvsData.close();
	}
	
	public void setCardMatrix(CardMatrix cardMatrix) {
		this.cardMatrix = cardMatrix;
	}

	/** The painter at index as the Sprite this process put there (every card is a Sprite). */
	@SuppressWarnings("unchecked")
	private <T extends jason.animat.frame.Painter> T painter(int index) {
		// The cast is unchecked, so the caller's target type decides it, and a mismatch fails at
		// the call site.
		return (T) getPainterList().get(index);
	}
}
