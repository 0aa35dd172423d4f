/*
 * Shows one charm, picked from two string-array lists by intent extras, and moves it through three
 * paid stages in order: qingfu, kaiguang, then jiachi. initWork must run before initView, because
 * the view setup reads mFuItem and the screen size. Each stage button opens a price dialog whose
 * confirm either replays the stage, if the item already has it, or starts a purchase through
 * PayController. PayController reports back through onOrderChange, which runs the matching begin
 * method. The field `state` packs the reached stage into its low four bits and an animating flag
 * into bits 4–7. While that flag is set, stage and wallpaper clicks are ignored.
 */
package oms.mmc.fu;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import oms.mmc.app.BaseActivity;
import oms.mmc.fu.adapter.FuItem;
import oms.mmc.fu.util.DrawJiaChi;
import oms.mmc.fu.util.DrawKaiGuang;
import oms.mmc.fu.util.DrawQingFu;
import oms.mmc.util.Util;
import oms.mmc.widget.graphics.SimpleAnimView;
import oms.mmc.widget.graphics.anim.DrawManager;

/**
 * 祈福，开光，加持界面
 */
public class QingActivity extends BaseActivity implements View.OnClickListener, PayController.OnOrderChangeListener {

	/**
	 * beginKaiguang and beginJiachi OR this whole mask in, which sets every bit from 4 to 7, not
	 * only FU_STATE_ANIMATING.
	 */
	static final int ANIMATING_STATE_MASK = 0x000000F0; // 祈福动画运动状态掩码
	/**
	 * The low four bits hold the reached stage, one of FU_STATE_NONE through FU_STATE_JIACHI.
	 */
	static final int FU_STATE_MASK = 0x0000000F; // 祈福状态掩码
	
	/**虚拟祈福动画状态*/
	public static final int FU_STATE_NONE = 0x00000000;
	/* 祈福运行状态 */
	public static final int FU_STATE_QINGFU = 0x00000001; // 祈福状态
	public static final int FU_STATE_KAIGUANG = 0x00000002; // 开光状态
	public static final int FU_STATE_JIACHI = 0x00000003; // 加持状态
	/**
	 * onClick tests only this bit to decide whether stage buttons are locked.
	 */
	public static final int FU_STATE_ANIMATING = 0x00000010; // 祈福动画运动状态

	/**
	 * These keys are read in initWork. A present INTENT_KEY_FU_ID wins; when it is -1 or absent,
	 * the position keys are used, with INTENT_KEY_TOP_POS choosing the tianshi list.
	 */
	public static final String INTENT_KEY_TIANSHI_POSITION = "position";
	public static final String INTENT_KEY_HUSHEN_POS = "hushenposition";
	public static final String INTENT_KEY_TOP_POS = "istianshi";
	public static final String INTENT_KEY_FU_ID = "fu_id"; // 福

	/**
	 * Stage plus animating flag. It is saved to preferences in onWallperClick with the animating
	 * bits removed.
	 */
	int state = FU_STATE_NONE;
	private TextView txtView;
	private ImageView imgguangquan3;
	private ImageView imgguangquan2;
	private Button btnKaiguang;
	private Button btnQingfu, btnJiachi, btnSet, btnSetback;
	private ImageView imgguangquan;
	private ImageView imgBoxgai;
	private FrameLayout llbox_gai;
	/**
	 * Screen pixel size, set in initWork and used for the box offsets, the dialog size and the
	 * lift distance.
	 */
	private int mHeight, mWidth;
	private Handler mHandler;
	private DrawManager drawManager;
	private FuItem mFuItem;
	PayController mPayController;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fuyun_qing);
		initWork();
		initView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the listener added in initWork, so later order changes stop calling back into
		// this finished activity.
		mPayController.removeOrderChangeListener(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every activity result is passed on to PayController, which is handed this activity in
		// each buy call.
		mPayController.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean re = false;
		// Back is consumed and sent to the same handler as the top-left button, which opens
		// HomeActivity and finishes.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			onLeftButtonClick();
			re = true;
		} else {
			re = false;
		}
		return re;
	}
	
	/**
	 * 初始化数据
	 */
	private void initWork() {
		mPayController = PayController.getInstance(this);
		// Registered before any purchase can start, so onOrderChange receives every result for
		// this item.
		mPayController.addOnOrderChangeListener(this);
		mHandler = new Handler();
		Bundle bund = getIntent().getExtras();
		// fuid is 1-based across both lists joined, tianshi first. With 10 tianshi and 8 hushen
		// entries, fuid 12 becomes hushen index 12-10-1=1, and fuid 10 becomes tianshi index 9.
		int fuid = bund.getInt(INTENT_KEY_FU_ID, -1);
		if (fuid != -1) {
			String[] array1 = getResources().getStringArray(R.array.fuyun_tianshifu);
			String[] array2 = getResources().getStringArray(R.array.fuyun_hushenfu);
			// Any id past the combined length falls back to 1, which is tianshi index 0.
			if (fuid > array1.length + array2.length) {
				fuid = 1;
			}
			if (fuid > array1.length) { // 护身福
				fuid = fuid - array1.length - 1;
				// The third argument is 1 for the hushen list and 0 for the tianshi list in every
				// branch here.
				mFuItem = new FuItem(array2[fuid], fuid, 1, false);
			} else { // 天使福
				fuid = fuid - 1;
				mFuItem = new FuItem(array1[fuid], fuid, 0, false);
			}
		} else {
			// Fallback path: an out-of-range position is reset to index 0 of the chosen list.
			int position = bund.getInt(INTENT_KEY_TIANSHI_POSITION);
			boolean istianshi = bund.getBoolean(INTENT_KEY_TOP_POS);
			int hushenposition = bund.getInt(INTENT_KEY_HUSHEN_POS);
			if (istianshi) {
				String[] array1 = getResources().getStringArray(R.array.fuyun_tianshifu);
				if (position >= array1.length)
					position = 0;
				mFuItem = new FuItem(array1[position], position, 0, false);
			} else {
				String[] array1 = getResources().getStringArray(R.array.fuyun_hushenfu);
				if (hushenposition >= array1.length)
					hushenposition = 0;
				mFuItem = new FuItem(array1[hushenposition], hushenposition, 1, false);
			}
		}
		// Loads this item's order data before initView. onOrderChange uses the same call followed
		// by setupTianShiHuShenState, so the stage checks there read this data.
		mPayController.setupFuItemAllOrderMapsData(mFuItem);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		mHeight = dm.heightPixels;
		mWidth = dm.widthPixels;
	}

	/**
	 * 初始化view
	 */
	private void initView() {
		SimpleAnimView simpleAnimView = (SimpleAnimView) findViewById(R.id.sav_main); // 灵光
		ImageButton btnQingBack = (ImageButton) findViewById(R.id.btnQingBack); // 返回
		ImageButton btnGong = (ImageButton) findViewById(R.id.btnGong); // 功能介绍
		txtView = (TextView) findViewById(R.id.txtQing);
		imgguangquan = (ImageView) findViewById(R.id.guanquan);
		imgguangquan2 = (ImageView) findViewById(R.id.guanquan2);
		imgguangquan3 = (ImageView) findViewById(R.id.guanquan3);
		llbox_gai = (FrameLayout) findViewById(R.id.framlayout);
		imgBoxgai = (ImageView) findViewById(R.id.imgbox_gai);
		btnQingfu = (Button) findViewById(R.id.btnQingfu);
		btnKaiguang = (Button) findViewById(R.id.btnkaiguang);
		btnJiachi = (Button) findViewById(R.id.btnjiachi);
		btnSet = (Button) findViewById(R.id.btnSetBack);
		btnSetback = (Button) findViewById(R.id.btnsetback);

		btnQingBack.setOnClickListener(this);
		btnGong.setOnClickListener(this);
		btnQingfu.setOnClickListener(this);
		btnKaiguang.setOnClickListener(this);
		btnJiachi.setOnClickListener(this);
		btnSet.setOnClickListener(this);
		btnSetback.setOnClickListener(this);
		txtView.setText(mFuItem.getName());
		Animation alphanimation = AnimationUtils.loadAnimation(this, R.anim.fuyun_set_alpha);
		imgguangquan.startAnimation(alphanimation);
		int height;
		// Offsets the box by a fraction of the screen height that depends on its band. For 600 px
		// the fraction is 0.3, giving 180, and scrollTo(0,-180) shifts the box content 180 px
		// down.
		if (mHeight < 480)
			height = (int) (mHeight * 0.2);
		else if (mHeight < 800)
			height = (int) (mHeight * 0.3);
		else
			height = (int) (mHeight * 0.4);
		llbox_gai.scrollTo(0, -height);
		drawManager = simpleAnimView.getDrawManager();
		// The qingfu drawing is the default. setupTianShiHuShenState may replace it with the
		// kaiguang or jiachi drawing.
		setQingDraw();
		setupTianShiHuShenState();
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.btnQingBack) {
			onLeftButtonClick();
		} else if (viewId == R.id.btnGong) {
			onRightButtonClick();
		} else if ((state & FU_STATE_ANIMATING) == 0) { // 不是动画状态。
			if (viewId == R.id.btnQingfu) {
				onQingFuClick();
			} else if (viewId == R.id.btnjiachi) {
				onJiaChiClick();
			} else if (viewId == R.id.btnkaiguang) {
				onKaiGuangClick();
			} else if (viewId == R.id.btnSetBack || viewId == R.id.btnsetback) {
				onWallperClick();
			}
		}
	}
	
	/**
	 * Restores the UI for the highest stage already owned, without the lift animation. Checks run
	 * from the highest stage down, so only one branch runs. In the jiachi branch, the views that
	 * beginQingfu shows and endJiachi leaves visible are hidden by hand.
	 */
	private void setupTianShiHuShenState() {
		if (mFuItem.isJiaChi()) {
			beginQingfu();
			endJiachi();
			btnKaiguang.setVisibility(View.GONE);
			btnSet.setVisibility(View.GONE);
			imgguangquan3.setVisibility(View.GONE);
			imgguangquan3.clearAnimation();
			setJiaDraw();
		} else if (mFuItem.isKaiGuang()) {
			beginQingfu();
			endKaiguang();
			setKaiDraw();
		} else if (mFuItem.isQingFu()) {
			beginQingfu();
			setQingDraw();
		}
	}

	/**
	 * 左上角按钮。返回
	 */
	private void onLeftButtonClick() {
		Intent intent = new Intent(QingActivity.this, HomeActivity.class);
		startActivity(intent);
		finish();
		// The slide transition is applied only when Util.hasEclair() returns true.
		if (Util.hasEclair())
			overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}

	/**
	 * 右上角按钮。功能介绍
	 */
	private void onRightButtonClick() {
		Resources resour = getResources();
		String[] array1;
		if (mFuItem.isTianShiTop()) {
			array1 = resour.getStringArray(R.array.fuyun_content_array);
		} else {
			array1 = resour.getStringArray(R.array.fuyun_hushenfu_array);
		}
		// Uses the item's position to index the description array of the same list as its name, so
		// each description array must be at least as long as its name array.
		String paln = array1[mFuItem.getPosition()];

		Dialog dialog = new MyDialog(this, R.style.OMSMMCTransparentDialog, paln);
		dialog.show(); // 显示数据窗口
		dialog.setCanceledOnTouchOutside(true);
	}

	/**
	 * 点击请福按钮，弹出带价格的确认对话框。
	 */
	private void onQingFuClick() {
		// The extra label is shown only for items whose isXianMian is true; onQingFu passes the
		// same flag to buy.
		String xianmian = "";
		if (mFuItem.isXianMian())
			xianmian = getString(R.string.fuyun_xianmian);
		ShowSizeDialog dialog = new ShowSizeDialog(QingActivity.this, getString(R.string.fuyun_qingfu), getString(R.string.fuyun_lijiqingfu),
				mFuItem.getQingFuPrice(), xianmian, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onQingFu();
					}
				});
		dialog.show();
	}

	/**
	 * 点击开光按钮，弹出带价格的确认对话框。
	 */
	private void onKaiGuangClick() {
		ShowSizeDialog dialog = new ShowSizeDialog(QingActivity.this, getString(R.string.fuyun_kaiguang), getString(R.string.fuyun_lijikaiguang),
				mFuItem.getKaiGuangPrice(), "", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onKaiGuang();
					}
				});
		dialog.show();
	}

	/**
	 * 点击加持按钮，弹出带价格的确认对话框。
	 */
	private void onJiaChiClick() {
		ShowSizeDialog dialog = new ShowSizeDialog(QingActivity.this, getString(R.string.fuyun_jiachi), getString(R.string.fuyun_lijijiachi),
				mFuItem.getJiaChiPrice(), "", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onJiaChi();
					}
				});
		dialog.show();
	}

	/** 设置为动态壁纸 */
	@SuppressLint("InlinedApi")
	private void onWallperClick() {
		Toast.makeText(this, getResources().getString(R.string.fuyun_tusi), Toast.LENGTH_LONG).show();
		SharedPreferences share = getSharedPreferences("LiveWallpaper_fuposition", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = share.edit();
		editor.putBoolean("istianshi", mFuItem.isTianShiTop());
		// Only the stage bits are stored, so the saved value is between 0 and 3.
		editor.putInt("state", state & ~ANIMATING_STATE_MASK);
		editor.putInt("position", mFuItem.getPosition());
		editor.commit();
		Intent intent = new Intent(Intent.ACTION_SET_WALLPAPER);
		// setAction replaces the action given to the constructor, so the intent opens the live
		// wallpaper chooser.
		intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		startActivity(intent);
	}

	/**
	 * Price confirmation dialog, sized from the outer activity's mHeight and mWidth.
	 */
	private class ShowSizeDialog extends Dialog {
		String reasonTxt, buttonTxt;
		float price;
		String xianMian;
		View.OnClickListener listener;

		public ShowSizeDialog(Context context, String reason, String buttontxt, float price, String xianmian, View.OnClickListener listener) {
			super(context, R.style.OMSMMCTransparentDialog);
			reasonTxt = reason;
			buttonTxt = buttontxt;
			this.price = price;
			xianMian = xianmian;
			this.listener = listener;
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.fuyun_qingkaijiadialog);
			Window dialogWindow = getWindow();
			WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
			// On an 800×480 screen the dialog is 640 px high and 456 px wide.
			p.height = (int) (mHeight * 0.8);
			p.width = (int) (mWidth * 0.95);
			dialogWindow.setAttributes(p);

			Button btnCancle = (Button) findViewById(R.id.btnCancle);
			btnCancle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cancel();
				}
			});
			TextView txtReason = (TextView) findViewById(R.id.txtReason);
			TextView txtXianmian = (TextView) findViewById(R.id.txtXianmian);
			TextView txtPrice = (TextView) findViewById(R.id.txtPrice);
			Button btnQJK = (Button) findViewById(R.id.btnQKJ);
			btnQJK.setText(buttonTxt);
			btnQJK.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The caller's action runs before the dialog closes, so a purchase it starts
					// begins while the dialog is still up.
					listener.onClick(v);
					cancel();
				}
			});
			txtReason.setText(reasonTxt);
			// The float is shown as String.valueOf gives it, so 6f displays as "6.0".
			txtPrice.setText(String.valueOf(price));
			txtXianmian.setText(xianMian);
		}
	}

	/**
	 * 祈福：已请福则直接运行，否则发起支付。
	 */
	private void onQingFu() {
		// When the purchase succeeds, PayController calls onOrderChange with getQingFuCode(),
		// which then calls beginQingfu.
		if (mFuItem.isQingFu()) { // 已请福，直接运行。
			beginQingfu();
		} else { // 未请福，发起支付。
			mPayController.buy(this, mFuItem.getQingFuCode(), mFuItem.isXianMian());
		}

	}

	/**
	 * 开光
	 */
	public void onKaiGuang() {
		if (mFuItem.isKaiGuang()) {
			beginKaiguang();
		} else {
			// As with qingfu, a successful purchase comes back through onOrderChange and starts
			// beginKaiguang there.
			mPayController.buy(this, mFuItem.getKaiGuangCode(), false);
		}
	}

	/**
	 * 加持
	 */
	private void onJiaChi() {
		if (mFuItem.isJiaChi()) {
			beginJiachi();
		} else {
			mPayController.buy(this, mFuItem.getJiaChiCode(), false);
		}
	}

	/**
	 * Each set method clears the current drawing before starting its own, so only one stage
	 * drawing runs at a time.
	 */
	private void setQingDraw() {
		drawManager.removeAllDraw();
		DrawQingFu drawQingFu = new DrawQingFu();
		drawQingFu.setFuZiIndex(mFuItem.getPosition(), mFuItem.isTianShiTop());
		drawManager.startDrawGuide(drawQingFu);
	}

	private void setKaiDraw() {
		drawManager.removeAllDraw();
		DrawKaiGuang drawKaiGuang = new DrawKaiGuang();
		drawKaiGuang.setFuZiIndex(mFuItem.getPosition(), mFuItem.isTianShiTop());
		drawManager.startDrawGuide(drawKaiGuang);
	}

	private void setJiaDraw() {
		drawManager.removeAllDraw();
		DrawJiaChi drawJiaChi = new DrawJiaChi();
		drawJiaChi.setFuZiIndex(mFuItem.getPosition(), mFuItem.isTianShiTop());
		drawManager.startDrawGuide(drawJiaChi);
	}

	private void beginQingfu() {
		// Replaces the stage bits with QINGFU and keeps any animating bits.
		this.state = (this.state & ~FU_STATE_MASK) | FU_STATE_QINGFU;
		Animation alphanimation2 = AnimationUtils.loadAnimation(this, R.anim.fuyun_set_alpha2);
		Animation alphanimation4 = AnimationUtils.loadAnimation(QingActivity.this, R.anim.fuyun_set_alpha4);
		txtView.setVisibility(View.GONE);
		imgguangquan.setVisibility(View.GONE);
		imgguangquan.clearAnimation();
		btnQingfu.setVisibility(View.GONE);
		imgguangquan2.setVisibility(View.VISIBLE);
		imgguangquan2.startAnimation(alphanimation2);
		btnKaiguang.setVisibility(View.VISIBLE);
		int height;
		// The box moves lower than at the start: for 600 px the fraction is 0.6, so it shifts 360
		// px.
		if (mHeight < 480)
			height = (int) (mHeight * 0.5);
		else if (mHeight < 800)
			height = (int) (mHeight * 0.6);
		else
			height = (int) (mHeight * 0.7);
		llbox_gai.scrollTo(0, -height);
		btnSet.setVisibility(View.VISIBLE);
		imgguangquan3.setVisibility(View.VISIBLE);
		imgguangquan3.startAnimation(alphanimation4);
	}

	private void beginKaiguang() {
		// Locks the stage buttons until endKaiguang clears the animating bits.
		state = state | ANIMATING_STATE_MASK;
		btnSet.setVisibility(View.GONE);
		imgguangquan3.setVisibility(View.GONE);
		imgguangquan3.clearAnimation();
		imgguangquan2.setVisibility(View.GONE);
		imgguangquan2.clearAnimation();
		btnKaiguang.setVisibility(View.GONE);
		// For a 900 px screen the lid rises 600 px. The rise takes 3000 ms, then one reversed
		// repeat brings it back for another 3000 ms.
		int movieheight = (int) (mHeight / 1.5);
		TranslateAnimation translateanimation = new TranslateAnimation(0, 0, 0, -movieheight);
		translateanimation.setDuration(3000);
		translateanimation.setRepeatCount(1);
		translateanimation.setRepeatMode(Animation.REVERSE);
		imgBoxgai.setAnimation(translateanimation);
		// Swaps in the kaiguang drawing at 3000 ms, when the lid reaches the top of its rise.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				setKaiDraw();
			}
		}, 3000);
		translateanimation.startNow();
		translateanimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			// Runs after both passes, about 6 s in, to clear the lock and show the next stage.
			@Override
			public void onAnimationEnd(Animation animation) {
				endKaiguang();
			}

		});
	}

	private void endKaiguang() {
		// Also called straight from setupTianShiHuShenState, where no animation preceded it, so
		// clearing the bits there has no effect.
		this.state = state & ~ANIMATING_STATE_MASK;
		this.state = (this.state & ~FU_STATE_MASK) | FU_STATE_KAIGUANG;
		Animation alphanimation2 = AnimationUtils.loadAnimation(this, R.anim.fuyun_set_alpha2);
		Animation alphanimation4 = AnimationUtils.loadAnimation(QingActivity.this, R.anim.fuyun_set_alpha4);
		btnKaiguang.setVisibility(View.GONE);
		imgguangquan2.setVisibility(View.VISIBLE);
		imgguangquan2.startAnimation(alphanimation2);
		btnJiachi.setVisibility(View.VISIBLE);
		btnSet.setVisibility(View.VISIBLE);
		imgguangquan3.setVisibility(View.VISIBLE);
		imgguangquan3.startAnimation(alphanimation4);

	}

	/**
	 * Same lift sequence as beginKaiguang, and it also hides btnJiachi because jiachi is the last
	 * stage.
	 */
	private void beginJiachi() {
		
		state = state | ANIMATING_STATE_MASK;
		btnSet.setVisibility(View.GONE);
		imgguangquan3.setVisibility(View.GONE);
		imgguangquan3.clearAnimation();
		int movieheight = (int) (mHeight / 1.5);
		Animation animation = new TranslateAnimation(0, 0, 0, -movieheight);
		imgguangquan2.setVisibility(View.GONE);
		imgguangquan2.clearAnimation();
		btnKaiguang.setVisibility(View.GONE);
		btnJiachi.setVisibility(View.GONE);
		animation.setDuration(3000);
		animation.setRepeatCount(1);
		animation.setRepeatMode(Animation.REVERSE);
		imgBoxgai.setAnimation(animation);
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				setJiaDraw();
			}
		}, 3000);
		animation.startNow();
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				endJiachi();
			}
		});
	}

	@Override
	public void onOrderChange(String action) {
		if (Util.isEmpty(action)) { // all
			mPayController.setupFuItemAllOrderMapsData(mFuItem);
			setupTianShiHuShenState();
		} else if (action.equals(mFuItem.getQingFuCode())) {
			beginQingfu();
		} else if (action.equals(mFuItem.getKaiGuangCode())) {
			beginKaiguang();
		} else if (action.equals(mFuItem.getJiaChiCode())) {
			beginJiachi();
		}
	}
	
	/**
	 * Final stage. The halo gets new WRAP_CONTENT params centred horizontally before it is shown
	 * again, and btnSetback is the only remaining stage action.
	 */
	private void endJiachi() {
		this.state = state & ~ANIMATING_STATE_MASK;
		this.state = (this.state & ~FU_STATE_MASK) | FU_STATE_JIACHI;
		Animation alphanimation2 = AnimationUtils.loadAnimation(QingActivity.this, R.anim.fuyun_set_alpha2);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		imgguangquan.setLayoutParams(params);
		imgguangquan.setVisibility(View.VISIBLE);
		imgguangquan.startAnimation(alphanimation2);
		imgguangquan2.setVisibility(View.GONE);
		imgguangquan2.clearAnimation();
		btnSetback.setVisibility(View.VISIBLE);
	}
}
