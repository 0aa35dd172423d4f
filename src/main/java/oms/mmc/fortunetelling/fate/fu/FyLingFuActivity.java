/*
 * Shows the user's cards for one entry, chosen by the intent extras "ext_data" (a 1-based type)
 * and "ext_data_1" (an id), in a LingFuLayout carousel, and sells the three steps QING, KAIGUANG
 * and JIACHI through startPayment. Entry data comes from FuDataManager: either at once in
 * onCreate, or later through onFuListLoaded when pendingInit is set. The selected card
 * (selectedFu) decides both the status image and which payment the status button starts.
 * onPaymentResult marks the data dirty and reloads it; KAIGUANG and JIACHI animate at once, while
 * QING waits for the reload (pendingQing) before a new card is inserted. finishWithResult reloads
 * dirty data, then either returns a result to the main screen or opens it.
 */
package oms.mmc.fortunetelling.fate.fu;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;
import java.util.Timer;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.fortunetelling.order.OrderManager;
import oms.mmc.fu.FuNames;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.fu.module.bean.UserLabel;
import oms.mmc.fu.module.data.FuDataManager;
import oms.mmc.fu.module.data.FuLoadListener;
import oms.mmc.fu.module.order.PaymentParams;
import oms.mmc.fu.module.order.PaymentParams$PayType;
import oms.mmc.fu.ui.creator.DadeFuyunItemsCreator$LingFuWrapper;
import oms.mmc.fu.ui.dialog.FuTimePicker;
import oms.mmc.fu.util.FuBuilder;
import oms.mmc.fu.util.FuNavigator;
import oms.mmc.fu.util.FuStatistics;
import oms.mmc.fu.view.FuCardListener;
import oms.mmc.fu.view.JiachiAnimListener;
import oms.mmc.fu.view.KaiguangAnimListener;
import oms.mmc.fu.view.LingFuAnimHelper;
import oms.mmc.fu.view.LingFuLayout;
import oms.mmc.fu.view.LingFuLayout$Status;
import oms.mmc.fu.view.LingFuLayoutAdapter;
import oms.mmc.fu.view.QingAnimListener;
import oms.mmc.util.ViewUtils;
import oms.mmc.widget.CustomDialog;

public class FyLingFuActivity extends BasePaymentActivity implements View.OnClickListener, FuLoadListener, FuCardListener {

	LingFuLayout lingFuLayout = null;
	/**
	 * The entry for the requested type and id; its list holds the user's cards, and
	 * onLingFuSelected indexes into that list.
	 */
	LingFu mainFu = null;
	/**
	 * Null when no card is selected; otherwise an element of mainFu.list.
	 */
	LingFu selectedFu = null;
	/**
	 * Keeps the last non-negative index passed to onLingFuSelected and is never set back to -1, so
	 * it records whether any card was ever selected.
	 */
	private int selectedIndex = -1;
	FuDataManager dataManager = null;

	/**
	 * fuType is 1-based (it defaults to 1, and setupLingFu passes fuType - 1); fuId is used as
	 * given.
	 */
	private int fuType = 0, fuId = 0;

	int command = 0;

	/**
	 * Set by a QING payment result and consumed by the next onFuListLoaded, which rebuilds mainFu
	 * and adds the new card.
	 */
	private boolean pendingQing = false;

	ImageView statusImage = null;
	TextView nameText = null;

	/**
	 * Created in onCreate, registered on OrderManager.CONTENT_URI in onResume and unregistered in
	 * onPause.
	 */
	private ContentObserver observer = null;

	Bitmap bitmap = null;

	/**
	 * Set after any payment result or through access$1200; it makes finishWithResult reload the
	 * data and is returned to the caller as "ext_flag".
	 */
	boolean dirty = false;
	CustomDialog qianMingDialog = null;
	private CustomDialog gongXiaoDialog = null;
	private CustomDialog tuiJianDialog = null;

	/**
	 * Shared by both buttons of the prompt shown when every signature field is empty; it is
	 * assigned in setupLingFu.
	 */
	DialogInterface.OnClickListener dialogListener = null;

	/**
	 * Set in onCreate when no list is cached, so that the first onFuListLoaded builds the layout.
	 */
	private boolean pendingInit = false;

	/**
	 * The same listener receives both buttons (okId on the positive button, cancelId on the
	 * negative one), so it must tell them apart by the button argument.
	 */
	final AlertDialog createDialog(int titleId, int msgId, int okId, int cancelId, DialogInterface.OnClickListener listener) {
		return new AlertDialog.Builder(this).setMessage(msgId).setTitle(titleId).setNegativeButton(cancelId, listener)
				.setPositiveButton(okId, listener).create();
	}

	static void access$1100(FyLingFuActivity activity, UserLabel label) {
		activity.showSignDialog(label);
	}

	/**
	 * Labels form a chain through next: each label gets its own dialog, and the label is stored in
	 * extra so access$1700 can write the entered values back to it. Any dialog still showing is
	 * dismissed first. Because the dialog cannot be cancelled, only its buttons close it.
	 */
	private void showSignDialog(UserLabel label) {
		if (qianMingDialog != null && qianMingDialog.isShowing()) {
			qianMingDialog.dismiss();
		}

		qianMingDialog = new CustomDialog(this, Styles.FyQianMingDialog);
		qianMingDialog.setButtons(Strings.fy_base_ok, Strings.fy_base_cancel, new QianMingButtonListener(this));
		qianMingDialog.setContent(Layouts.fy_layout_fu_dialog_qianming);
		qianMingDialog.setCancelable(false);
		qianMingDialog.extra = label;

		FrameLayout fl = qianMingDialog.contentView;

		TextView nameLabelText = (TextView) ViewUtils.findView(fl, Integer.valueOf(Ids.fy_fu_qianming_label_name));
		TextView timeLabelText = (TextView) ViewUtils.findView(fl, Integer.valueOf(Ids.fy_fu_qianming_label_time));
		TextView addrLabelText = (TextView) ViewUtils.findView(fl, Integer.valueOf(Ids.fy_fu_qianming_label_addr));

		EditText nameEditText = (EditText) ViewUtils.findView(fl, Integer.valueOf(Ids.fy_fu_qianming_edit_name));
		TextView timeText = (TextView) ViewUtils.findView(fl, Integer.valueOf(Ids.fy_fu_qianming_text_time));
		EditText addrEditText = (EditText) ViewUtils.findView(fl, Integer.valueOf(Ids.fy_fu_qianming_edit_addr));

		// With no labelName, the whole name row is hidden, and its field then stays empty.
		if (!TextUtils.isEmpty(label.labelName)) {
			nameLabelText.setText(label.labelName);
		} else {
			nameLabelText.setVisibility(View.GONE);
			nameEditText.setVisibility(View.GONE);
		}

		timeLabelText.setText(label.labelTime);
		addrLabelText.setText(label.labelAddr);

		// The fields always start blank and are not filled from the label's earlier name, time or
		// addr.
		nameEditText.setText("");
		timeText.setText("");
		addrEditText.setText("");

		// The picker writes the chosen time into timeText, and tapping timeText opens the picker.
		FuTimePicker tpdd = new FuTimePicker(this, new QianMingTimeListener(this, timeText));

		timeText.setOnClickListener(new QianMingTimeClickListener(this, tpdd));

		qianMingDialog.show();
	}

	/**
	 * Marks the data dirty and always returns true.
	 */
	static boolean access$1200(FyLingFuActivity activity) {
		activity.dirty = true;
		return true;
	}

	private void setupLingFu(List<List<DadeFuyunItemsCreator$LingFuWrapper>> fuList) {
		// fuType - 1 turns the 1-based type into a list index, so fuType 1 selects index 0.
		mainFu = FuBuilder.getLingFu(fuList, fuType - 1, fuId);

		new StringBuilder("lingfu= ").append(mainFu).append("lingfu size: ").append(mainFu.list.size()).append(", lingfus=>>\n").append(mainFu.list);
		FrameLayout frameLayout = (FrameLayout) ViewUtils.findView(this, Integer.valueOf(Ids.fy_fu_operation));
		lingFuLayout = new LingFuLayout(this);
		lingFuLayout.setAdapter(new LingFuPageAdapter(this, (byte) 0));
		frameLayout.addView(lingFuLayout);
		lingFuLayout.init(lingFuLayout.getContext());
		lingFuLayout.setOnLingFuListener(this);
		lingFuLayout.setOperationState(true, true);
		nameText.setText(mainFu.fuName);

		dialogListener = new QianMingTipsListener(this);
		// Registered only after the layout is attached to the frame, so LingFuLayoutListener
		// receives that layout's passes.
		lingFuLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LingFuLayoutListener(this));
	}

	// Checks the signature form, then moves on to the next label or asks for confirmation
	static void access$1700(FyLingFuActivity activity) {
		FrameLayout fl = activity.qianMingDialog.contentView;

		EditText nameEditText = (EditText) ViewUtils.findView(fl, Integer.valueOf(Ids.fy_fu_qianming_edit_name));
		TextView timeText = (TextView) ViewUtils.findView(fl, Integer.valueOf(Ids.fy_fu_qianming_text_time));
		EditText addrEditText = (EditText) ViewUtils.findView(fl, Integer.valueOf(Ids.fy_fu_qianming_edit_addr));

		String name = nameEditText.getText().toString();
		String time = timeText.getText().toString();
		String addr = addrEditText.getText().toString();

		// Only when all three fields are empty; if any one is filled, the length checks below run
		// instead.
		if (TextUtils.isEmpty(name) && TextUtils.isEmpty(time) && TextUtils.isEmpty(addr)) {
			activity.createDialog(Strings.fy_fu_qianming_tips_1, Strings.fy_fu_qianming_notice_4, Strings.fy_fu_qianming_btn_later,
					Strings.fy_fu_qianming_btn_now, activity.dialogListener).show();
		} else if (name.length() > 4) {
			Toast.makeText(activity, Strings.fy_lingfu_qianming_notice_name, Toast.LENGTH_SHORT).show();
		} else if (addr.length() > 16) {
			Toast.makeText(activity, Strings.fy_lingfu_qianming_notice_addr, Toast.LENGTH_SHORT).show();
		} else {
			// The values are written to the label before moving on, so earlier labels in the chain
			// keep what was entered.
			UserLabel label = (UserLabel) activity.qianMingDialog.extra;
			label.name = name;
			label.time = time;
			label.addr = addr;

			if (label.next != null) {
				activity.qianMingDialog.dismiss();
				activity.showSignDialog(label.next);
			} else {
				// The last label asks for confirmation while its signature dialog is still open.
				QianMingConfirmListener confirmListener = new QianMingConfirmListener(activity);
				activity.createDialog(Strings.fy_base_tips, Strings.fy_fu_qianming_notice_3, Strings.fy_base_ok, Strings.fy_base_cancel,
						confirmListener).show();
			}
		}
	}

	private void keepScreenOn() {
		Window window = getWindow();
		// 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON. It is set while the KAIGUANG and
		// JIACHI animations play and cleared when a card is dismissed or reset.
		window.addFlags(128);
	}

	private void allowScreenOff() {
		getWindow().clearFlags(128);
	}

	private void updateStatusImage() {
		// The image shows the next step to buy, checked from the highest stage down: a JIACHI card
		// gets a transparent image, since there is nothing more to buy; a KAIGUANG card gets the
		// "jia" image; a QING card gets the "kai" image. A card in none of these stages leaves the
		// image as it was.
		if (selectedFu != null) {
			int imageRes = 0;

			if (selectedFu.isJiachi()) {
				imageRes = Drawables.oms_mmc_transparent;
			} else if (selectedFu.isKaiguang()) {
				imageRes = Drawables.fy_lingfu_jia;
			} else if (selectedFu.isQingfu()) {
				imageRes = Drawables.fy_lingfu_kai;
			}

			if (imageRes != 0) {
				statusImage.setImageResource(imageRes);
			}
		} else {
			statusImage.setImageResource(Drawables.fy_lingfu_qing);
		}
	}

	/**
	 * Static bridge that lets helper classes start a QING payment.
	 */
	static void access$2200(FyLingFuActivity activity) {
		activity.startPayment(PaymentParams$PayType.QING);
	}

	@Override
	protected final PaymentParams createPaymentParams(PaymentParams paymentParams) {
		LingFu fu = null;

		// With no selection, a reset clone of mainFu is sent, describing a new card to buy;
		// otherwise the selected card is sent as a clone.
		if (selectedFu == null) {
			fu = mainFu.clone();
			fu.reset();
		} else {
			fu = selectedFu.clone();
		}

		paymentParams.fu = fu;
		return paymentParams;
	}

	@Override
	public final void onLingFuSelected(int index) {
		// An index of -1 means deselect: revert is true only if a card had been selected before.
		// For example, selecting index 2 and then -1 gives revert true. Any other index must be
		// valid for mainFu.list.
		boolean revert = false;

		if (-1 == index) {
			selectedFu = null;
			revert = (-1 == selectedIndex) ? false : true;
			lingFuLayout.setOperationState(revert, true);
		} else {
			selectedIndex = index;
			lingFuLayout.setOperationState(false, false);
			selectedFu = mainFu.list.get(selectedIndex);
		}

		updateStatusImage();
	}

	@Override
	protected final void onPaymentResult(String payCode) {
		super.onPaymentResult(payCode);

		dirty = true;
		dataManager.loadData();

		// payCode must be a decimal integer string, because Integer.valueOf throws
		// NumberFormatException on anything else.
		PaymentParams$PayType payType = PaymentParams$PayType.valueOf(Integer.valueOf(payCode).intValue());
		switch (payType) {
			case QING:
				// The card is not inserted here; onFuListLoaded does it once the loadData call
				// above delivers the new list.
				pendingQing = true;
				break;
			case KAIGUANG:
				// selectedFu must be non-null here; onClick starts KAIGUANG and JIACHI only when a
				// card is selected.
				selectedFu.setKaiguang();
				lingFuLayout.animHelper.createAnimator(new KaiguangAnimListener(lingFuLayout), 0).a();
				keepScreenOn();
				break;
			case JIACHI:
				selectedFu.setJiachi();
				lingFuLayout.animHelper.createAnimator(new JiachiAnimListener(lingFuLayout), 1).a();
				keepScreenOn();
				break;
			default:
				break;
		}
	}

	@Override
	public final void onFuListLoaded(List<List<DadeFuyunItemsCreator$LingFuWrapper>> fuList) {
		// The list is reloaded so that it includes the newly bought card before anything is drawn.
		if (pendingQing) {
			pendingQing = false;
			mainFu = FuBuilder.getLingFu(fuList, fuType - 1, fuId);

			if (lingFuLayout.status == LingFuLayout$Status.INIT_HALF) {
				// Slide the card up from half height, then back down
				LingFuAnimHelper animHelper = lingFuLayout.animHelper;
				AnimatorSet animatorSet = new AnimatorSet();
				// The card moves from half its height up to 0 and then down to 95%, each leg
				// lasting 1000 ms. For a height of 400, halfY is 200 and downY is 380.
				float downY = LingFuLayout.getFuView(animHelper.layout).getHeight() * 0.95F;
				float halfY = LingFuLayout.getFuView(animHelper.layout).getHeight() * 0.5F;
				animatorSet.b(ObjectAnimator.ofFloat(LingFuLayout.getFuView(animHelper.layout), "translationY", new float[]{halfY, 0.0F, 0.0F})
						.setDuration(1000L),
						ObjectAnimator.ofFloat(LingFuLayout.getFuView(animHelper.layout), "translationY", new float[]{0.0F, downY, downY})
						.setDuration(1000L));
				animatorSet.a(new QingAnimListener(animHelper));
				animatorSet.a();
			} else {
				// Insert a new card at the current position
				View childAt = lingFuLayout.container.getChildAt(lingFuLayout.getCurrentPostion());
				int childCount = lingFuLayout.container.getChildCount();
				lingFuLayout.getContext();
				// The card at the current position gets the layout params for the last slot
				// (childCount), and the new view is inserted at the current position with that
				// position's params.
				FrameLayout.LayoutParams params = lingFuLayout.createItemParams(childCount, LingFuLayout.getItemWidth());
				params.rightMargin = lingFuLayout.itemSpacing;
				childAt.setLayoutParams(params);
				LingFuLayoutAdapter<?> adapter = lingFuLayout.adapter;
				lingFuLayout.getCurrentPostion();
				View view = adapter.createView();
				int currentPostion = lingFuLayout.getCurrentPostion();
				lingFuLayout.getContext();
				FrameLayout.LayoutParams newParams = lingFuLayout.createItemParams(currentPostion, LingFuLayout.getItemWidth());
				lingFuLayout.container.addView(view, lingFuLayout.getCurrentPostion(), newParams);
				lingFuLayout.refreshChildren();
				lingFuLayout.updateLayout();
				lingFuLayout.moveToPosition(lingFuLayout.getCurrentPostion());
				lingFuLayout.adapter.updateItem(lingFuLayout.getCurrentPostion(), lingFuLayout.getCurrentCentre(), lingFuLayout.currentState, 1, true);
			}
			new StringBuilder("当前类型的已请灵符=>>\n").append(mainFu);
		}

		// This is checked after pendingQing, so both branches can run in the same callback.
		if (pendingInit) {
			pendingInit = false;
			setupLingFu(fuList);
		}
	}

	@Override
	public final void onFlipStateChanged(boolean flipped) {
		// Operations are turned off, and the second flag is the inverse of flipped.
		lingFuLayout.setOperationState(false, !flipped);
	}

	@Override
	public final void onCardShown() {
		updateStatusImage();
		CardShownAction action = new CardShownAction(this);
		// A new Timer is created on each call, and the task runs on that timer's background thread
		// after 200 ms.
		new Timer().schedule(new CardShownTimerTask(this, action), 200L);
	}

	@Override
	public final void onCardDismissed() {
		updateStatusImage();
		// Clears the keep-screen-on flag set during the KAIGUANG and JIACHI animations.
		allowScreenOff();
	}

	@Override
	public final void onCardReset() {
		updateStatusImage();
		allowScreenOff();
	}

	@Override
	public final void finishWithResult() {
		if (dirty) {
			dataManager.loadData();
		}

		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// getRunningTasks(1) returns at most the front task, whose base activity class name is
		// compared without regard to case.
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
		if (runningTaskInfos != null) {
			String topActivity = runningTaskInfos.get(0).baseActivity.getClassName();
			if ("oms.mmc.fu.ui.MainActivity".equalsIgnoreCase(topActivity)) {
				Intent intent = new Intent();
				intent.putExtra("ext_flag", dirty);
				intent.putExtra("ext_data", fuType);
				// Result code 50 returns dirty and fuType to the main screen that started this
				// task; in every other case, openMain opens it before finish runs.
				setResult(50, intent);
			} else {
				FuNavigator.openMain(this);
			}
		} else {
			FuNavigator.openMain(this);
		}

		finish();
	}

	@Override
	public void onBackPressed() {
		// Back does not finish directly; it goes through the layout's goBack.
		lingFuLayout.goBack();
	}

	@Override
	public void onClick(View v) {
		// Ignored while the layout is not interactive. With no card selected, the button buys
		// QING; otherwise it buys the step after the card's current stage, and does nothing for a
		// JIACHI card.
		if (v.getId() == Ids.fy_fu_operation_item_bottom_status_image) {
			if(lingFuLayout.interactive) {
				if (selectedFu != null) {
					if (selectedFu.isQingfu() && !selectedFu.isKaiguang()) {
						startPayment(PaymentParams$PayType.KAIGUANG);
					} else if (selectedFu.isKaiguang() && !selectedFu.isJiachi()) {
						startPayment(PaymentParams$PayType.JIACHI);
					} else if (selectedFu.isJiachi()) {
					}
				} else {
					startPayment(PaymentParams$PayType.QING);
				}
			}
		} else if (v.getId() == Ids.fy_fu_item_top_image) {
			if (lingFuLayout.interactive) {
				showSignDialog(mainFu.userLabel);
			}
		} else if (v.getId() == Ids.fy_top_back_image) {
			lingFuLayout.goBack();
		} else if (v.getId() == Ids.fy_top_menu_image) {
			if (gongXiaoDialog == null) {
				gongXiaoDialog = new CustomDialog(this, Styles.FyGongXiaoDialog);
				gongXiaoDialog.setContent(Layouts.fy_layout_fu_dialog_gongxiao);
				gongXiaoDialog.setCanceledOnTouchOutside(true);
			}
			// The array is chosen by the 1-based type (type 1 uses gongXiaoArrayIds[0]), and the
			// text by the entry id. The dialog is created once and reused.
			String[] gongXiaoArray = this.getResources().getStringArray(FuNames.gongXiaoArrayIds[mainFu.getType() - 1]);
			String gongXiao = gongXiaoArray[mainFu.getId()];

			TextView gongXiaoText = (TextView) ViewUtils.findView(gongXiaoDialog.contentView, Integer.valueOf(Ids.fy_dialog_gongxiao_message));
			gongXiaoText.setText(gongXiao);
			gongXiaoDialog.show();
		} else if (v.getId() == Ids.fy_dialog_tuijian_cancel) {
			tuiJianDialog.dismiss();
		} else if (v.getId() == Ids.fy_dialog_tuijian_link) {
			tuiJianDialog.dismiss();

			// The link URL comes from the view's tag, and the statistics events are chosen by
			// comparing it with the three link resource strings.
			String url = (String) v.getTag();
			if (!TextUtils.isEmpty(url)) {
				WebBrowserActivity.openUrl(this, url);
			}

			FuStatistics.onEvent(this, "在线测算", "在线测算");
			if (getString(Strings.fy_tuijian_link_jingpi).equals(url)) {
				FuStatistics.onEvent(this, "八字精批", "精品推荐中点击八字精批次数");
			} else if (getString(Strings.fy_tuijian_link_hehun).equals(url)) {
				FuStatistics.onEvent(this, "八字合婚", "精品推荐中点击八字合婚次数");
			} else if (getString(Strings.fy_tuijian_link_doushu).equals(url)) {
				FuStatistics.onEvent(this, "紫微斗数", "精品推荐中点击紫微斗数次数");
			}
		} else if (v.getId() == Ids.fy_dialog_tuijian_qing1 || v.getId() == Ids.fy_dialog_tuijian_qing2) {
			tuiJianDialog.dismiss();

			if (v.getTag() != null) {
				// The integer tag holds both type and id, which LingFu.getType and LingFu.getId
				// extract.
				int lingFuId = (Integer) v.getTag();
				FuNavigator.openLingFu(this, LingFu.getType(lingFuId), LingFu.getId(lingFuId), 1);
			}
		} else if (v.getId() == Ids.fy_fu_item_preoption) {
			// A card must be selected here. Its flags and id are saved in "wp_setting", where
			// LiveWallpaperService reads them.
			int fuFlag = selectedFu.getFlags();
			String fuId = selectedFu.getFuId();

			SharedPreferences prefs = getSharedPreferences("wp_setting", MODE_PRIVATE);
			prefs.edit().putInt("wp_f_flag", fuFlag).putString("wp_f_pid", fuId).commit();

			Intent intent = new Intent("android.intent.action.SET_WALLPAPER");
			// setAction replaces the SET_WALLPAPER action given to the constructor, so the live
			// wallpaper chooser is what starts.
			intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");

			startActivity(intent);
			Toast.makeText(this, getString(Strings.fy_wallpager_choice, getString(Strings.fy_app_name)), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(Layouts.fy_activity_fu);

		dataManager = FuDataManager.getInstance((Context) this);
		dataManager.addListener((FuLoadListener) this);

		// Defaults when an extra is missing: type 1, id 0, command 0 and tag 0.
		fuType = getIntent().getIntExtra("ext_data", 1);
		fuId = getIntent().getIntExtra("ext_data_1", 0);
		command = getIntent().getIntExtra("ext_flag", 0);
		int tag = getIntent().getIntExtra("ext_tag", 0);
		
		new StringBuilder("mType:").append(fuType).append(" mFuId:").append(fuId).append(" mCmd:").append(command);

		switch (tag) {
			case 1:
				FuStatistics.trackTagOneEntry(this);
				break;
			case 2:
				FuStatistics.trackTagTwoEntry(this);
				break;
		}
		List<List<DadeFuyunItemsCreator$LingFuWrapper>> fuList = dataManager.getFuList();
		// Created here but registered only in onResume.
		observer = new OrderObserver(this, new Handler());

		// With no cached list, the layout is built later in onFuListLoaded; the listener added
		// above receives that callback.
		if(fuList == null) {
			pendingInit = true;
			dataManager.loadData();
		} else {
			setupLingFu(fuList);
		}
	}

	@Override
	protected void onDestroy() {
		if(bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Pairs with the registration and addListener in onResume. The player is stopped only if
		// setupLingFu has already built the layout.
		getContentResolver().unregisterContentObserver(observer);
		dataManager.removeListener(this);
		if (lingFuLayout != null) {
			lingFuLayout.effects.player.stop();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		getContentResolver().registerContentObserver(OrderManager.CONTENT_URI, true, observer);
		dataManager.addListener((FuLoadListener) this);
		super.onResume();
	}
}
