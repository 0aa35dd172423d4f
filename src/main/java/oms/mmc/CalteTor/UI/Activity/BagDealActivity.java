/*
 * Collects the wish for one bag, made of one or two names and a message, checks it, and starts a
 * paid order through PayManager. The result comes back in onActivityResult, which passes it to
 * PayManager.handlePayResult with this activity as listener. On success, foldBagAndEnd folds the
 * view, playEndAnimation flies it off screen, and its end listener opens BagEndActivity and closes
 * this one. The resultShown flag is set once payment succeeds, and it blocks leaving by the back
 * key or the toolbar button while that sequence runs.
 */
package oms.mmc.CalteTor.UI.Activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.RecordModel;
import com.talvavan.pay.PayManager2;

import java.util.Collections;

import app.activity3.BaseActivity;
import app.dramevex.FortunePayFragment;
import oms.mmc.CalteTor.Bean.FBag;
import oms.mmc.CalteTor.UI.View.FoldingLayout;
import oms.mmc.centerservice.manage.pay.PayManager;
import oms.mmc.centerservice.manage.pay.PayResultListener;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.liba_fudai.R;
import oms.mmc.widget.MMCAlertDialog;
import app.fortune.CalteTorSaver;

public class BagDealActivity extends BaseActivity implements View.OnClickListener, PayResultListener {
	public ImageView leftButton;
	public TextView titleView, rightButton;
	public int bagId, bagType;
	public EditText firstNameEdit;
	public EditText secondNameEdit;
	public TextView firstTipView;
	public View secondEditView;
	public FBag bag;
	public TextView messageView;
	public ImageView bagImage;
	public FoldingLayout foldingLayout;
	/**
	 * Set to 1 only for bag id 1, which asks for a second name; validateAndPay then requires
	 * secondNameEdit to be filled.
	 */
	public int needSecondName = 0;
	public MMCAlertDialog dialog = null;
	/**
	 * Becomes true when payment succeeds and is never reset, so the back key and the left toolbar
	 * button stay inert until the screen finishes.
	 */
	public boolean resultShown = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.caltetor_activity_bag_deal);
		initData();
		initView();
	}

	private void initData() {
		// Expects extras under ext_data_1 to ext_data_3 as sent by BagDetailActivity.buyBag; a
		// launch without extras gives a null Bundle and throws NullPointerException here.
		Bundle b = getIntent().getExtras();
		bagId = b.getInt("ext_data_1", 0);
		bagType = b.getInt("ext_data_2", 0);
		bag = (FBag)b.get("ext_data_3");
	}

	private void initView() {
		leftButton = findViewById(R.id.toolbar_left_btn);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(this);

		titleView = findViewById(R.id.toolbar_title);
		titleView.setText(R.string.CalteTor_write_message);
		rightButton = findViewById(R.id.toolbar_right_btn);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText(R.string.CalteTor_toolbar_next);
		rightButton.setOnClickListener(this);

		bagImage = findViewById(R.id.img_bag_image);
		// Image name is built from id and type, for example bag 2 type 1 gives
		// "caltetor_image_2_1".
		bagImage.setImageResource(CalteTorSaver.makeResourcesId(this, "drawable", "caltetor_image_"+bagId+"_"+bagType));
		firstNameEdit = findViewById(R.id.et_bag_first_name);
		messageView = findViewById(R.id.textview_buy_bag);
		secondNameEdit = findViewById(R.id.et_bag_second_name);
		messageView.setOnClickListener(this);
		messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
		// Only bag id 1 shows the second name field and changes the first tip; for every other id
		// the second field stays as the layout defines it and is not checked.
		if (bagId == 1) {
			firstTipView = findViewById(R.id.tv_bag_first_tip);
			firstTipView.setText(R.string.CalteTor_bag_write_man);
			secondEditView = findViewById(R.id.second_edit_view);
			secondEditView.setVisibility(View.VISIBLE);
			needSecondName = 1;

		}
		foldingLayout = findViewById(R.id.foldinglayout);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.toolbar_left_btn) {
			if (!resultShown) {
				finish();
			}
		} else if (id == R.id.toolbar_right_btn) {
			EventTagUtils.onEvent("心愿福袋_提交福袋：v1024_fudai_tijao");
			validateAndPay();
		} else if (id == R.id.textview_buy_bag) {
			showWriteDialog();
		}
	}

	public final void validateAndPay() {
		// messageView starts with placeholder text, so the placeholder is rejected as well.
		if(TextUtils.isEmpty(firstNameEdit.getText()) || TextUtils.isEmpty(messageView.getText())
				|| messageView.getText().toString().equals(getString(R.string.CalteTor_bag_write))){
			Toast.makeText(this, "请填写完整的信息", Toast.LENGTH_SHORT).show();
			return;
		}
		if (needSecondName == 1) {
			if(TextUtils.isEmpty(secondNameEdit.getText())){
				Toast.makeText(this, "请填写完整的信息", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		startPay();
	}

	public final void startPay() {
		PayParams.Products product = new PayParams.Products();
		// bagType indexes both CALTETOR_POINT_V3 and, below, CALTETOR_POINT_PRIZE_V3, so it must
		// lie within the bounds of both arrays.
		product.setId(PayManager.CALTETOR_POINT_V3[bagType]);
		JsonObject other = new JsonObject();
		// The order id is FD, then a time string, then a five-digit random number: Math.random()
		// gives r in [0,1), so (r*9+1)*10000 lies in [10000,100000), and r = 0.5 yields 55000.
		String orderId = "FD" + PayManager2.getNeedTime(System.currentTimeMillis()) + (int)((Math.random() * 9 + 1) * 10000);
		other.addProperty("list_id", orderId);
		// Type 0 is reported as lower and any other type as higher.
		other.addProperty("fudai_level", bagType == 0 ? "lower" : "higher");
		other.addProperty("fudai_id", String.valueOf(bagId));
		other.addProperty("wish_name_a", firstNameEdit.getText().toString());
		// Sent for every bag; when the second field is hidden, it carries whatever that field
		// holds.
		other.addProperty("wish_name_b", secondNameEdit.getText().toString());
		other.addProperty("wish_content", messageView.getText().toString());
		product.setParameters(other);
		RecordModel model = new RecordModel();
		model.setId(orderId);
		PayParams params = PayParams.genPayParams(this, FortunePayFragment.APP_ID_V3, "fudai", "unique", model, Collections.singletonList(product));
		params.setCouponRule(PayManager.CALTETOR_POINT_PRIZE_V3[bagType]);
		params.setUseCoupon(true);
		params.setCouponAppId("4");
		// The outcome does not arrive here; it comes back through onActivityResult.
		PayManager.goPay(this, params);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passing this as the listener routes the outcome to onSuccess or onFail.
		PayManager.handlePayResult(this, requestCode, resultCode, data, this);
	}

	@Override
	public void onSuccess(String orderId, String payResult) {
		foldBagAndEnd();
	}

	@Override
	public void onFail() {
	}

	public final void playEndAnimation() {
		// The pivot sits at the horizontal centre and a quarter of the height; both divisions are
		// on ints, so an odd width drops its half pixel.
		float pivotX = foldingLayout.getWidth()/2;
		float pivotY = foldingLayout.getHeight()/4;
		foldingLayout.setPivotX(pivotX);
		foldingLayout.setPivotY(pivotY);
		final DisplayMetrics dm = getResources().getDisplayMetrics();

		final int displayHeight = dm.heightPixels;
		ObjectAnimator rotanim = ObjectAnimator.ofFloat(foldingLayout,
				"rotation", new float[] { 0.0F, 90 });
		// X moves left by half the width plus 100 px and then returns to 0, so the path bends
		// while Y rises.
		ObjectAnimator transanim0 = ObjectAnimator.ofFloat(foldingLayout,
				"TranslationX",
				new float[] { 0.0F, -foldingLayout.getWidth()/2-100,0.f });
		// Y ends above the start by 58.1% of the screen height plus half the view width; for a
		// 2000 px screen and a 600 px view, that is -1162 - 300 = -1462 px.
		ObjectAnimator transanim1 = ObjectAnimator.ofFloat(foldingLayout,
				"TranslationY",
				new float[] { 0.0F, -displayHeight*0.581F-foldingLayout.getWidth()/2 });
		ObjectAnimator scaleXanim = ObjectAnimator.ofFloat(foldingLayout,
				"ScaleX", 1,0.6f);
		ObjectAnimator scaleYanim = ObjectAnimator.ofFloat(foldingLayout,
				"ScaleY", 1,0.6f);
		// Alpha passes 0.7 at the midpoint and reaches 0, so the view is invisible when the next
		// screen opens.
		ObjectAnimator alphaanim = ObjectAnimator.ofFloat(foldingLayout,"Alpha",1,0.7f,0.0f);

		AnimatorSet set = new AnimatorSet();
		set.playTogether(rotanim, transanim0,transanim1,scaleXanim,scaleYanim,alphaanim);
		// All six animations share this 2000 ms duration and the linear interpolator.
		set.setDuration(2000);
		set.setInterpolator(new LinearInterpolator());
		// Ends this screen by opening BagEndActivity with the bag id, type and message.
		set.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				Intent intent2 = new Intent(BagDealActivity.this, BagEndActivity.class);
				intent2.putExtra("ext_data_1", bagId);
				intent2.putExtra("ext_data_2", bagType);
				// The message is passed as text, not as the FBag received in initData.
				intent2.putExtra("ext_data_3", messageView.getText().toString());
				startActivity(intent2);
				finish();
			}
		});
		set.start();
	}

	/**
	 * The fold runs first, then the follow-up animation, which starts BagEndActivity and finishes
	 * this screen.
	 */
	public final void foldBagAndEnd() {
		// Set before the fold starts, so leaving stays blocked through both 2000 ms phases.
		resultShown = true;
		foldingLayout.setDuration(2000);
		foldingLayout.setOnFoldListener(new FoldingLayout.OnFoldListener() {
			@Override
			public void onFoldFinished(int mark, View view, int foldMode) {
				// Chains the second phase only after the fold has finished.
				playEndAnimation();
			}
		});
		foldingLayout.fold();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (resultShown) {
				// Returning true consumes the back key, so the activity cannot close
				// mid-animation.
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	public final void showWriteDialog() {
		final Dialog fullDialog = new Dialog(this, R.style.FbDialogFullscreen);
		LayoutInflater factory = LayoutInflater.from(this);
		View mDialogView = factory.inflate(R.layout.caltetor_dialog_write, null);
		final EditText to = mDialogView.findViewById(R.id.tv_message);
		// The placeholder text is not copied into the editor, so it opens empty on the first edit.
		if (!messageView.getText().toString().equals(getString(R.string.CalteTor_bag_write))) {
			to.setText(messageView.getText());
		}
		TextView title = mDialogView.findViewById(R.id.toolbar_title);
		title.setText(R.string.CalteTor_write_message);
		TextView right = mDialogView.findViewById(R.id.toolbar_right_btn);
		mDialogView.findViewById(R.id.toolbar_left_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fullDialog.dismiss();
			}
		});
		right.setText(R.string.CalteTor_bag_ok);
		right.setVisibility(View.VISIBLE);
		right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any text, even empty text, replaces the message; validateAndPay rejects an empty
				// one later.
				messageView.setText(to.getText());
				fullDialog.dismiss();
			}
		});
		fullDialog.setContentView(mDialogView);
		fullDialog.setCancelable(true);
		fullDialog.setCanceledOnTouchOutside(true);
		Display display = this.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = fullDialog.getWindow().getAttributes();
		// Sizing to the display dimensions makes the dialog cover the whole screen.
		lp.width = display.getWidth();
		lp.height = display.getHeight();
		fullDialog.getWindow().setAttributes(lp);
		fullDialog.show();
	}
}
