/*
 * Payment dialog that lists several priced items, lets the user tick the unpaid ones, and shows
 * the running total on the confirm button. setDatas hands the caller's list to an inner adapter,
 * which both draws the rows and toggles each item's isCheck. Every toggle calls updateButtonText,
 * which reads the same list through getCheckTotalMoney. Items marked bought are shown with the
 * unlock icon and cannot be selected. Confirm passes the checked, unbought items to the listener
 * when there are any and closes the dialog either way.
 */
package oms.mmc.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oms.mmc.R;

public class MultiPayDialog extends Dialog implements View.OnClickListener {
	TextView titleText;
	TextView messageText;
	ListView listView;
	Button confirmBtn;
	OnPayConfirmListener mOnPayConfirmListener;
	PayItemAdapter mAdapter;
	Drawable unlockDrawable;
	Drawable lockDrawable;
	private String mConfirmButtonFormat;
	private String mItemFormat;
	private Object mTag;

	public MultiPayDialog(Context context) {
		this(context, null);
	}

	public MultiPayDialog(Context context, OnPayConfirmListener l) {
		super(context, R.style.OMSMMCTransparentDialog);
		mOnPayConfirmListener = l;
		init(context);
	}

	private void init(Context context) {
		setContentView(R.layout.oms_mmc_multi_pay_layout);
		titleText = findViewById(R.id.mmwidget_dialog_title_text);
		messageText = findViewById(R.id.mmwidget_message_text);
		listView = findViewById(R.id.mmwidget_multi_pay_list);
		confirmBtn = findViewById(R.id.mmwidget_multi_pay_button);
		confirmBtn.setOnClickListener(this);
		// Both format strings are given to String.format with a single float: the total for the
		// button and the item price for each row.
		mConfirmButtonFormat = context.getString(R.string.oms_mmc_pay_dialog_confirm);
		mItemFormat = context.getString(R.string.oms_mmc_pay_dialog_item_pay);
		// No adapter exists yet, so this first label shows a total of 0.
		updateButtonText();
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

	public void setMessage(String msg) {
		messageText.setText(msg);
	}

	/**
	 * The drawables are read in getView, so rows already drawn keep their icon until the list
	 * redraws them.
	 */
	public void setLockImageDrawable(Drawable lock, Drawable unlock) {
		lockDrawable = lock;
		unlockDrawable = unlock;
	}

	public void setOnPayConfirmListener(OnPayConfirmListener l) {
		mOnPayConfirmListener = l;
	}

	/**
	 * The adapter keeps this list itself, so ticking rows changes isCheck on the caller's
	 * MultiPayData objects.
	 */
	public void setDatas(List<MultiPayData> datas) {
		mAdapter = new PayItemAdapter(datas, getContext());
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(mAdapter);
		updateButtonText();
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.mmwidget_multi_pay_button) {
			if (mOnPayConfirmListener != null) {
				List<MultiPayData> checkDatas = getCheckDatas();
				if (!checkDatas.isEmpty()) {
					// getCheckDatas runs again here and builds a fresh list with the same items as
					// checkDatas.
					mOnPayConfirmListener.onConfirm(getCheckDatas());
				}
			}
			dismiss();
		}
	}

	public void setTag(Object o) {
		mTag = o;
	}

	public Object getTag() {
		return mTag;
	}

	public void setConfirmButtonFormatString(String string) {
		mConfirmButtonFormat = string;
		updateButtonText();
	}

	public void setPayItemFormatString(String string) {
		mItemFormat = string;
		if (null != mAdapter) {
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * -1 means no bundle price is set; any other value replaces the sum when everything is
	 * selected.
	 */
	private float payAllMoney = -1;
	public void setPayAllMoney(float f) {
		payAllMoney = f;
	}
	private void updateButtonText() {
		float money = getCheckTotalMoney();
		confirmBtn.setText(String.format(mConfirmButtonFormat, money));
	}

	/**
	 * Sums the prices of items that are checked and not bought. Example: unbought items at 3 and
	 * 5, both checked, with a bundle price of 6 give 6; unchecking the 3 gives 5. Any bought item
	 * also clears isallcheck, so a list with purchases never uses the bundle price, while an empty
	 * list does.
	 */
	public float getCheckTotalMoney() {
		if (null != mAdapter) {
			float total = 0;
			Iterator<MultiPayData> iterator = mAdapter.mList.iterator();
			boolean isallcheck = true;
			while (iterator.hasNext()) {
				MultiPayData next = iterator.next();
				if (!(next.isCheck && !next.isBuy)) {
					isallcheck = false;
					continue;
				}
				total += next.money;
			}
			// When every item is checked, a configured bundle price replaces the sum
			if (isallcheck && payAllMoney != -1) {
				total = payAllMoney;
			}
			return total;
		}
		return 0;
	}

	/**
	 * True when every unbought item is checked, including when all items are bought; false before
	 * setDatas.
	 */
	public boolean isCheckAll() {
		if (null != mAdapter) {
			Iterator<MultiPayData> iterator = mAdapter.mList.iterator();
			while (iterator.hasNext()) {
				MultiPayData next = iterator.next();
				if (!next.isBuy && !next.isCheck) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Looks at isCheck on every item, bought ones too; getView unticks a bought item's box without
	 * clearing its isCheck, so such an item still counts as checked here. Returns true before
	 * setDatas.
	 */
	public boolean isNotCheck() {
		if (null != mAdapter) {
			Iterator<MultiPayData> iterator = mAdapter.mList.iterator();
			while (iterator.hasNext()) {
				MultiPayData next = iterator.next();
				if (next.isCheck) {
					return false;
				}
			}
			return true;
		}
		return true;
	}

	/**
	 * Returns a new list of the checked, unbought items in list order; it is empty before
	 * setDatas.
	 */
	public List<MultiPayData> getCheckDatas() {
		List<MultiPayData> list = new ArrayList<MultiPayData>();
		if (null != mAdapter) {
			Iterator<MultiPayData> iterator = mAdapter.mList.iterator();
			while (iterator.hasNext()) {
				MultiPayData next = iterator.next();
				if (!next.isBuy && next.isCheck) {
					list.add(next);
				}
			}
		}
		return list;
	}

	private final class PayItemAdapter extends BaseAdapter implements
			AdapterView.OnItemClickListener {
		private List<MultiPayData> mList;
		private LayoutInflater inflater;

		public PayItemAdapter(List<MultiPayData> list, Context context) {
			mList = list;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public MultiPayData getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final MultiPayData data = getItem(position);
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(
						R.layout.oms_mmc_multi_pay_layout_item, null);
				holder.title = (TextView) convertView
						.findViewById(R.id.mmwidget_multi_pay_title_text);
				holder.money = (TextView) convertView
						.findViewById(R.id.mmwidget_multi_pay_money_text);
				holder.check = (CheckBox) convertView
						.findViewById(R.id.mmwidget_multi_pay_checkbox);
				holder.lock = (ImageView) convertView
						.findViewById(R.id.mmwidget_multi_pay_flag_img);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.title.setText(data.title);
			holder.money.setText(String.format(mItemFormat, data.money));

			// Bought rows hide and disable the checkbox and disable the row; the listener is
			// removed first so setChecked(false) cannot reach the listener bound to the item this
			// recycled view showed before.
			if (data.isBuy) {
				holder.lock.setImageDrawable(unlockDrawable);
				holder.check.setOnCheckedChangeListener(null);
				holder.check.setChecked(false);
				holder.check.setEnabled(false);
				holder.check.setVisibility(View.INVISIBLE);
				holder.title.setEnabled(false);
				holder.money.setEnabled(false);
				convertView.setEnabled(false);
			} else {
				holder.lock.setImageDrawable(lockDrawable);
				// Detach the old listener before restoring state on a recycled view
				holder.check.setOnCheckedChangeListener(null);
				holder.check.setChecked(data.isCheck);
				// The new listener is bound to this row's data after the state is set, so ticking
				// the box updates that item and the button total without redrawing the list.
				holder.check
						.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

							@Override
							public void onCheckedChanged(
									CompoundButton buttonView, boolean isChecked) {
								data.isCheck = isChecked;
								updateButtonText();
							}
						});
				holder.check.setEnabled(true);
				holder.check.setVisibility(View.VISIBLE);
				holder.title.setEnabled(true);
				holder.money.setEnabled(true);
				convertView.setEnabled(true);
			}
			return convertView;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			MultiPayData data = getItem(position);
			if (!data.isBuy) {
				// Row taps flip the flag directly, and notifyDataSetChanged redraws the row so its
				// checkbox shows the new state; taps on bought rows are ignored.
				data.isCheck = !data.isCheck;
				notifyDataSetChanged();
				updateButtonText();
			}
		}

		class ViewHolder {
			TextView title;
			TextView money;
			CheckBox check;
			ImageView lock;
		}
	}

	public static interface OnPayConfirmListener {
		void onConfirm(List<MultiPayData> checkedDatas);
	}

	public static class MultiPayData {
		String title;
		float money;
		/**
		 * New items start checked, since the constructor sets only the title, money, bought flag
		 * and temp.
		 */
		boolean isCheck = true;
		boolean isBuy = false;
		Object temp;

		public MultiPayData(String t, float m, boolean b, Object tag) {
			title = t;
			money = m;
			isBuy = b;
			temp = tag;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public float getMoney() {
			return money;
		}

		public void setMoney(float money) {
			this.money = money;
		}

		public boolean isCheck() {
			return isCheck;
		}

		public void setCheck(boolean isCheck) {
			this.isCheck = isCheck;
		}

		public boolean isBuy() {
			return isBuy;
		}

		public void setBuy(boolean isBuy) {
			this.isBuy = isBuy;
		}

		public Object getTemp() {
			return temp;
		}

		public void setTemp(Object temp) {
			this.temp = temp;
		}

	}
}
