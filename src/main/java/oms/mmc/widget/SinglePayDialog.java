/*
 * Payment dialog for one item: it shows the item's name and price and a confirm button whose label
 * is formatted from the same price. setShopMessage stores the name and price and refreshes both
 * labels, while each format setter stores a pattern and refreshes its own label. Pressing confirm
 * only calls the listener, so the dialog stays open unless the listener closes it.
 */
package oms.mmc.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.R;

public class SinglePayDialog extends Dialog implements
		android.view.View.OnClickListener {
	private TextView titleText;
	private TextView messageText;

	private Button confirmBtn;

	private ImageView shopFlagImg;
	private TextView shopNameText;
	private TextView shopMoneyText;

	private OnPayConfirmListener mOnPayConfirmListener;

	private String mItemFormat;

	private String mConfirmButtonFormat;

	private Object mTag;

	private String shopName;

	private float shopMoney;

	public SinglePayDialog(Context context) {
		this(context, null);
	}

	public SinglePayDialog(Context context, OnPayConfirmListener l) {
		super(context, R.style.OMSMMCTransparentDialog);
		mOnPayConfirmListener = l;
		init(context);
	}

	private void init(Context context) {
		setContentView(R.layout.oms_mmc_single_pay_layout);
		titleText = findViewById(R.id.mmwidget_dialog_title_text);
		messageText = findViewById(R.id.mmwidget_message_text);
		shopFlagImg = findViewById(R.id.mmwidget_multi_pay_flag_img);
		shopNameText = findViewById(R.id.mmwidget_multi_pay_title_text);
		shopMoneyText = findViewById(R.id.mmwidget_multi_pay_money_text);

		confirmBtn = findViewById(R.id.mmwidget_multi_pay_button);
		confirmBtn.setOnClickListener(this);
		// Only the button gets a default format; mItemFormat stays null until it is set, so the
		// price is shown through String.valueOf until then.
		mConfirmButtonFormat = context
				.getString(R.string.oms_mmc_pay_dialog_confirm);
		// shopMoney is still 0 here, so the first label shows 0 in the default format.
		updateButtonText();
	}

	@Override
	public void onClick(View v) {
		// Compares against the button instance itself rather than its id; with no listener set,
		// the tap does nothing.
		if (v == confirmBtn && mOnPayConfirmListener != null) {
			mOnPayConfirmListener.onConfirm();
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		titleText.setText(title);
	}

	@Override
	public void setTitle(int id) {
		titleText.setText(id);
	}

	public void setMessage(int id) {
		messageText.setText(id);
	}

	/**
	 * Unlike the multi-item dialog, the drawable is applied to the image straight away.
	 */
	public void setLockImageDrawable(Drawable lock) {
		shopFlagImg.setImageDrawable(lock);
	}

	public void setMessage(String msg) {
		messageText.setText(msg);
	}

	public void setShopMessage(String shopName, float money) {
		this.shopName = shopName;
		this.shopMoney = money;
		updateItemText();
		updateButtonText();
	}

	public void setPayItemFormatString(String format) {
		mItemFormat = format;
		updateItemText();
	}

	public void setConfirmButtonFormatString(String format) {
		mConfirmButtonFormat = format;
		updateButtonText();
	}

	private void updateItemText() {
		shopNameText.setText(shopName);
		// With a format set, shopMoney is passed to it as a single Float argument.
		if (mItemFormat != null) {
			shopMoneyText.setText(String.format(mItemFormat,
					Float.valueOf(shopMoney)));
		} else {
			shopMoneyText.setText(String.valueOf(shopMoney));
		}
	}

	private void updateButtonText() {
		if (mConfirmButtonFormat != null) {
			confirmBtn.setText(String.format(mConfirmButtonFormat,
					Float.valueOf(shopMoney)));
		} else {
			confirmBtn.setText(String.valueOf(shopMoney));
		}
	}

	public void setOnPayConfirmListener(OnPayConfirmListener l) {
		mOnPayConfirmListener = l;
	}

	public void setTag(Object o) {
		mTag = o;
	}

	public Object getTag() {
		return mTag;
	}

	public static interface OnPayConfirmListener {
		void onConfirm();
	}
}
