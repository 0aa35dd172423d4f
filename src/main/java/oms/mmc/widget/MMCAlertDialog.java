package oms.mmc.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import oms.mmc.R;

/**
 * 適用于MMC及其關聯的應用程序主要使用的Dialog。<br/>
 * 可以使用{@link #setMMCTitle(int)}、{@link #setMMCMessage(int)}直接設置默
 * 認內容的顯示。<br/>
 * 也可以使用{@link #setContent(int)}、{@link #setContent(View)}
 * 設置自己的ContentView，之後不能再使用{@link #setMMCMessage(CharSequence)}，
 * 但仍可使用{@link #setMMCTitle(CharSequence)}設置標題<br/>
 * <p>
 * AlertDialog包含三個按鈕，分別為左按鈕、中間按鈕和右邊按鈕
 * <ul>
 * <li>{@link #setButton(int,DialogButtonListener)} 只设置中间按钮文字</li>
 * <li>{@link #setButton(int,int,int,DialogButtonListener)} 设置右、中、左按钮文字</li>
 * <li>{@link #setButton(CharSequence,DialogButtonListener)} 只设置中间按钮文字</li>
 * <li>{@link #setButton(CharSequence,CharSequence,CharSequence,DialogButtonListener)} 设置右、中、左按钮文字</li>
 * </ul>
 * 
 * 文字为空的按钮不显示。
 * 
 */
public class MMCAlertDialog extends Dialog implements DialogInterface.OnCancelListener, View.OnClickListener {

	/**
	 * 展現標題
	 */
	public TextView titleText = null;
	/**
	 * 展現信息內容
	 */
	public TextView messageText = null;
	/**
	 * 左邊Button
	 */
	public Button leftButton = null;
	/**
	 * 中間Button
	 */
	public Button neutralButton = null;
	/**
	 * 右邊Button
	 */
	public Button rightButton = null;
	/**
	 * 展示ContentView的地方
	 */
	public FrameLayout contentLayout = null;
	/**
	 * 按鈕事件的監聽者
	 */
	public DialogButtonListener buttonListener = null;
	/**
	 * 判斷是否是在使用默認的ContentView
	 */
	public boolean defaultContent = true;
	public Object tag = null;

	/**
	 * 構造對象，MMCAlertDialog的構造對象
	 * 
	 * @param context Context對象
	 */
	public MMCAlertDialog(Context context) {
		this(context, R.style.OMSMMCDialog);
	}

	/**
	 * 構造對象，MMCAlertDialog的構造對象，自定義Theme
	 * 
	 * @param context Context對象
	 * @param theme Theme對象
	 * @hide
	 */
	public MMCAlertDialog(Context context, int theme) {
		super(context, theme);
		// The layout is inflated before any lookup, so every findViewById below resolves against
		// it; all six views are assumed present and non-null.
		setContentView(R.layout.oms_mmc_dialog_alert);
		contentLayout = findViewById(R.id.g_alertdialog_content_layout);
		titleText = findViewById(R.id.g_alertdialog_title_text);
		messageText = findViewById(R.id.g_alertdialog_message_text);
		leftButton = findViewById(R.id.g_alertdialog_left_btn);
		neutralButton = findViewById(R.id.g_alertdialog_neutral_btn);
		rightButton = findViewById(R.id.g_alertdialog_right_btn);

		// All three buttons share this dialog as click handler; onClick dispatches by view id, so
		// the ids must stay distinct.
		leftButton.setOnClickListener(MMCAlertDialog.this);
		neutralButton.setOnClickListener(MMCAlertDialog.this);
		rightButton.setOnClickListener(MMCAlertDialog.this);
		// Back press or outside touch reaches onCancel, which reports it to the listener as a
		// left-button event with a null view.
		setOnCancelListener(this);
	}

	/**
	 * 使用標識數字設置內容文字
	 * 
	 * @param message 文字內容的ID，不能為0
	 * @return 返回MMCAlertDialog對象
	 */
	public MMCAlertDialog setMMCMessage(int message) {
		// getString throws Resources.NotFoundException for an id that does not exist, including 0.
		return setMMCMessage(getContext().getResources().getString(message));
	}

	/**
	 * 使用標識數字設置標題
	 * 
	 * @param title 標題的文字的ID
	 * @return 返回MMCAlertDialog對象
	 */
	public MMCAlertDialog setMMCTitle(int title) {
		return setMMCTitle(getContext().getResources().getString(title));
	}

	/**
	 * 設置標題
	 * 
	 * @param title 字符序列
	 * @return 返回MMCAlertDialog對象
	 */
	public MMCAlertDialog setMMCTitle(CharSequence title) {
		titleText.setText(title);
		return this;
	}

	/**
	 * 設置信息內容
	 * 
	 * @param message 字符序列，不能為null
	 * @return 返回MMCAlertDialog對象
	 */
	public MMCAlertDialog setMMCMessage(CharSequence message) {
		// Once setContent has replaced the frame contents, messageText is no longer in the layout,
		// so writing to it would have no visible effect; failing loudly prevents that silent loss.
		if (!defaultContent) {
			throw new RuntimeException("You have been changed the default ContentView.");
		}
		messageText.setText(message);
		return this;
	}

	/**
	 * 設置ContentView，使用ContentView對應的XML資源ID
	 * 
	 * @param layoutResId XML資源ID
	 */
	public void setContent(int layoutResId) {
		View root = getLayoutInflater().inflate(layoutResId, null);
		setContent(root);
	}

	/**
	 * 設置ContentView，使用View
	 * 
	 * @param view 内容View，不能为null
	 */
	public void setContent(View view) {
		// Existing children, including the default message view, are removed first, so only the
		// latest view passed here is shown.
		contentLayout.removeAllViews();
		contentLayout.addView(view);
		// This flag is never reset, so after any setContent call setMMCMessage always throws.
		defaultContent = false;
	}

	/**
	 * 獲取右邊Button
	 * 
	 * @return 返回 Button對象
	 */
	public Button getConfirmButton() {
		return rightButton;
	}

	/**
	 * 獲取左邊Button
	 * 
	 * @return 返回 Button對象
	 */
	public Button getCancleButton() {
		return leftButton;
	}

	/**
	 * 獲取中間 Button
	 * 
	 * @return 返回 Button對象
	 */
	public Button getNeutralButton() {
		return neutralButton;
	}

	/**
	 * 獲取ContentView
	 * 
	 * @return 返回View對象
	 */
	public View getContent() {
		// Returns the frame that holds the content, not the view passed to setContent.
		return contentLayout;
	}

	/**
	 * 根据设置的文字是否为空，同时显示右边和左边两个按钮，隐藏中间按钮。<br>
	 * 推荐使用 {@link #setButton(CharSequence,CharSequence,CharSequence,DialogButtonListener)} or <br>
	 * {@link #setButton(int,int,int,DialogButtonListener)}
	 * 
	 * @param rightBtnText 右按钮文字，为空时，不显示此按钮
	 * @param leftBtnText 左按钮文字，为空时，不显示此按钮
	 * @param listener 设置监听器
	 */
	public void setButton(CharSequence rightBtnText, CharSequence leftBtnText, DialogButtonListener listener) {
		// A null middle text hides the neutral button, since TextUtils.isEmpty treats null as
		// empty.
		setButton(rightBtnText, null, leftBtnText, listener);
	}

	/**
	 * 根据设置的文字是否为空，同时显示右边和左边两个按钮，隐藏中间按钮。<br>
	 * 推荐使用 {@link #setButton(CharSequence,CharSequence,CharSequence,DialogButtonListener)} or <br>
	 * {@link #setButton(int,int,int,DialogButtonListener)}
	 * 
	 * @param rightBtnResId 右按钮文字，为0时，不显示此按钮
	 * @param leftBtnResId 左按钮文字，为0时，不显示此按钮
	 * @param listener 设置监听器
	 */
	public void setButton(int rightBtnResId, int leftBtnResId, DialogButtonListener listener) {
		setButton(rightBtnResId, 0, leftBtnResId, listener);
	}

	/**
	 * 设置按钮的事件<ul>
	 * <li>提供右中左三个按钮文字配置，可以为0，即隐藏此按钮</li>
	 * <li>自动判断按钮的状态，在按钮为0而需要更改按钮状态时，不需要再
	 * 重新配置xml布局，直接调用此方法，并配置好相应的资源ID即可</li></ul>
	 * 
	 * @param rightBtnResId 右按钮文字，为0时，不显示此按钮
	 * @param middleBtnResId 中间按钮文字，为0时，不显示此按钮
	 * @param leftBtnResId 左按钮文字，为0时，不显示此按钮
	 * @param listener 设置监听器
	 */
	public void setButton(int rightBtnResId, int middleBtnResId, int leftBtnResId, DialogButtonListener listener) {
		Resources res = getContext().getResources();
		// An id of 0 is mapped to "" instead of being looked up, which hides that button without a
		// resource lookup.
		setButton(rightBtnResId == 0 ? "" : res.getString(rightBtnResId),
				middleBtnResId == 0 ? "" : res.getString(middleBtnResId), leftBtnResId == 0 ? "" : res.getString(leftBtnResId),
				listener);
	}

	/**
	 * 设置按钮的事件<ul>
	 * <li>提供右中左三个按钮文字配置，可以为空，即隐藏此按钮</li>
	 * <li>自动判断按钮的状态，在按钮文字为空而需要更改按钮状态时，不需要再
	 * 重新配置xml布局，直接调用此方法即可</li></ul>
	 * 
	 * @param rightBtnText 右鍵按鈕文字，為空時，不顯示此按鈕
	 * @param middleBtnText 中鍵按鈕文字，為空時，不顯示此按鈕
	 * @param leftBtnText 左鍵按鈕文字，為空時，不顯示此按鈕
	 * @param listener 設置監聽器
	 */
	public void setButton(CharSequence rightBtnText, CharSequence middleBtnText, CharSequence leftBtnText,
			DialogButtonListener listener) {
		// The listener is replaced even when null, which turns off all button callbacks and the
		// cancel callback.
		this.buttonListener = listener;

		// Each button is hidden with GONE on null or empty text and made visible again otherwise,
		// so repeated calls can show or hide buttons in any order.
		if (TextUtils.isEmpty(middleBtnText)) {
			neutralButton.setVisibility(View.GONE);
		} else {
			neutralButton.setVisibility(View.VISIBLE);
			neutralButton.setText(middleBtnText);
		}

		if (TextUtils.isEmpty(leftBtnText)) {
			leftButton.setVisibility(View.GONE);
		} else {
			leftButton.setVisibility(View.VISIBLE);
			leftButton.setText(leftBtnText);
		}

		if (TextUtils.isEmpty(rightBtnText)) {
			rightButton.setVisibility(View.GONE);
		} else {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(rightBtnText);
		}
	}

	/**
	 * 設置按鈕點擊事件，只顯示中間按鈕
	 * 
	 * @param middleBtnText 中鍵文字
	 * @param listener 設置監聽器
	 */
	public void setButton(CharSequence middleBtnText, DialogButtonListener listener) {
		setButton(null, middleBtnText, null, listener);
	}

	/**
	 * Shows only the neutral button; a middle id of 0 hides all three.
	 */
	public void setButton(int middleBtnResId, DialogButtonListener listener) {
		setButton(0, middleBtnResId, 0, listener);
	}

	/**
	 * 設置按鈕監聽器
	 */
	public interface DialogButtonListener {

		/**
		 * 右鍵按鈕事件
		 * 
		 * @param button 按鈕對象
		 */
		void onConfirm(View button);

		/**
		 * 中鍵按鈕點擊事件
		 * 
		 * @param button 按鈕對象
		 */
		void onNeutral(View button);

		/**
		 * 左鍵按鈕點擊事件，取消Dialog時也會以null調用
		 * 
		 * @param button 按鈕對象
		 */
		void onCancel(View button);
	}

	@Override
	public final void show() {
		// An empty title is hidden just before showing; it is never made visible again here, so a
		// title set after the first show of an untitled dialog stays hidden.
		if (TextUtils.isEmpty(titleText.getText())) {
			titleText.setVisibility(View.GONE);
		}
		super.show();
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		// Cancelling uses the same onCancel callback as the left button, with a null argument to
		// tell them apart.
		if (buttonListener != null) {
			buttonListener.onCancel(null);
		}
	}

	@Override
	public final void onClick(View v) {
		if (buttonListener == null)
			return;
		// Ids are compared rather than view references, so the match depends on the ids in the
		// dialog layout.
		if (v.getId() == R.id.g_alertdialog_left_btn) {
			buttonListener.onCancel(v);
		} else if (v.getId() == R.id.g_alertdialog_neutral_btn) {
			buttonListener.onNeutral(v);
		} else if (v.getId() == R.id.g_alertdialog_right_btn) {
			buttonListener.onConfirm(v);
		}
	}

	/**
	 * @param tag The object you want to set, you can use the method getTag()
	 * to get.
	 */
	public void setTag(Object tag) {
		this.tag = tag;
	}

	/**
	 * @return return the tag you set by the method setTag(Object tag) or,
	 * otherwise, return null.
	 */
	public Object getTag() {
		return tag;
	}
}
