/*
 * Collects a wish: the person's name, a birthday picked through a lunar/solar popup, and the wish
 * text. On confirmation it hands the ShengPin to the presenter for saving or updating, and the
 * presenter reaches the form values through the WishView getters. The popup callback sets three
 * shared fields together: birthdayType, wishBirthdayMillis and birthdayStr. The event introduction
 * can arrive before the views exist, so it is cached in pendingIntroduction until initView applies
 * it. The screen closes by returning the ShengPin to the host activity as an activity result.
 */
package com.velviria.callerel.writewish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import callerel.shengpin.WaitingDialog;

import wish.WishPresenterImpl;
import wish.WishView;

import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPin;
import com.velviria.callerel.writewish.base.CbgBaseFragment;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import bazi.LunarCalendarConverter;

import oms.mmc.numerology.Lunar;
import oms.mmc.widget.LunarDateTimeView;
import oms.mmc.widget.MMCAlertDialog;
import oms.mmc.widget.PickerPopup;

public class CbgWishFragment extends CbgBaseFragment<WishPresenterImpl> implements WishView, OnClickListener, OnTouchListener, OnFocusChangeListener {

    /**
     * Result code passed to setResult in finishThisView, used both after a successful save and on
     * back navigation.
     */
    public static final int WISH_RESULT_CODE = 0x79;

    public EditText nameEdit;// 意愿人名字

    public Button okButton;// 提交愿望按钮

    public EditText contentEdit;// 愿望内容

    /**
     * Holds epoch seconds rather than milliseconds, because onDateSet divides the calendar time by
     * 1000.
     */
    public long wishBirthdayMillis;// 意愿生日

    public PickerPopup lunarPicker;// 公历农历选择器

    public ShengPin shengPin;// 神品数据

    public boolean backPressed;

    public WaitingDialog waitingDialog;

    public MMCAlertDialog commitDialog;// 信息确认dialog

    public TextView contentLengthView;// 愿望内容长度

    public TextView titleView;// 标题

    /**
     * Stays "0" until the picker reports a type; onDateSet stores the picker's type number as a
     * string.
     */
    public String birthdayType = "0";// 生日类型

    /**
     * Empty until a date is picked; onClick validates birthdayEdit's text, not this field.
     */
    public String birthdayStr = "";// 生日字符串

    public boolean isUpdate;// 是否是更新意愿

    public EditText birthdayEdit;

    public TextView tipView;
    /**
     * Introduction text received while tipView was still null, applied later by initView.
     */
    public String pendingIntroduction;

    /**
     * The bundle keys must match the ones initData reads back.
     */
    public static CbgWishFragment newInstance(ShengPin shengPin, boolean isUpdate) {
        CbgWishFragment cbgWishFragment = new CbgWishFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("shengpin", shengPin);
        bundle.putBoolean("isupdate", isUpdate);
        cbgWishFragment.setArguments(bundle);
        return cbgWishFragment;
    }

    @Override
    public void initData() {
        // Without arguments, shengPin stays null and isUpdate stays false, so a commit goes
        // through saveShenPinWish.
        if (getArguments() != null) {
            shengPin = (ShengPin) getArguments().getSerializable("shengpin");
            isUpdate = getArguments().getBoolean("isupdate");
        }

        // 获取活动介绍
        presenter.getNetOnlineEventIntroduction(getContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.cbg_fix_wish_layout;
    }

    @Override
    public void dismissWaitingDialog() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
            waitingDialog = null;
        }
    }

    @Override
    public void finishThisView(ShengPin shengPin) {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("shengpin", shengPin);
        data.putExtras(bundle);
        getActivity().setResult(WISH_RESULT_CODE, data);
        getActivity().finish();
    }


    @Override
    public boolean getIsOpenWish() {
        return true;
    }

    @Override
    public long getWishBirthdayLong() {
        return wishBirthdayMillis;
    }

    @Override
    public String getWishBirthdayStr() {
        return birthdayStr;
    }

    @Override
    public String getBirthdayType() {
        return birthdayType;
    }

    @Override
    public String getWishPersonName() {
        // Trimmed, and "" before the view is bound; onClick needs more than one character here.
        return nameEdit != null ? nameEdit.getText().toString().trim() : "";
    }

    @Override
    public String getWishContent() {
        return contentEdit != null ? contentEdit.getText().toString().trim() : "";
    }

    @Override
    public void initView(View view) {
        nameEdit = view.findViewById(R.id.cbgWishName);
        birthdayEdit = view.findViewById(R.id.cbgWishBirthday);
        contentEdit = view.findViewById(R.id.cbgWishContent);
        // nameFilter runs first and drops any chunk that is not letters or CJK; the length filter
        // then caps the name at 8 chars.
        nameEdit.setFilters(new InputFilter[]{nameFilter, new InputFilter.LengthFilter(8)});
        okButton = view.findViewById(R.id.cbgWishOk);
        contentLengthView = view.findViewById(R.id.cbgWishContentLength);

        nameEdit.setOnFocusChangeListener(this);
        birthdayEdit.setOnFocusChangeListener(this);
        contentEdit.setOnFocusChangeListener(this);
        okButton.setOnClickListener(this);
        // The touch listener opens the date picker instead of letting the field take typed input.
        birthdayEdit.setOnTouchListener(this);

        contentEdit.addTextChangedListener(contentWatcher);

        view.findViewById(R.id.cbg_back_btn).setOnClickListener(this);
        titleView = view.findViewById(R.id.cbg_top_title);
        titleView.setText(R.string.cbg_wish_title);
        view.findViewById(R.id.cbg_top_right).setVisibility(View.GONE);

        // 活动介绍
        tipView = view.findViewById(R.id.cbgWishTip4);
        // Applies an introduction that came in before the views were bound.
        if (pendingIntroduction != null && !pendingIntroduction.isEmpty()) {
            tipView.setText(pendingIntroduction);
        }
    }

    public final void hideKeyboard(EditText editText) {
        // Switching to TYPE_NULL keeps the birthday field from raising the soft keyboard; the
        // window token hide then closes any keyboard already shown.
        editText.setInputType(InputType.TYPE_NULL);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public boolean birthdayPicked = false;


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    private void showLunarPicker() {
        // The popup is built once on first tap and reused, so its listener keeps writing into this
        // fragment's fields.
        if (lunarPicker == null) {
            lunarPicker = new PickerPopup(getContext(), new LunarDateTimeView.BasicDateSetListener() {

                @Override
                public void onDateSet(LunarDateTimeView p, int type, int year, int month, int day, int hour, String flagKey) {
                    Calendar c = Calendar.getInstance();
                    // Calendar months are zero-based, so a picker month of 3 becomes index 2;
                    // minutes and seconds are zeroed, but the milliseconds from getInstance
                    // remain.
                    c.set(year, month - 1, day, hour, 0, 0);
                    birthdayType = String.valueOf(type);
                    // Integer division drops the leftover milliseconds, so multiplying back by
                    // 1000 gives a calendar exactly on the picked hour.
                    wishBirthdayMillis = c.getTimeInMillis() / 1000;
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(wishBirthdayMillis * 1000);
                    String dateStr = getCyclicalDateText(calendar);
                    birthdayEdit.setText(dateStr);
                    birthdayStr = dateStr;
                    // Clearing focus keeps the field from staying active after the popup closes.
                    birthdayEdit.clearFocus();
                }
            });
        }
        View rootView = getActivity().getWindow().getDecorView();
        lunarPicker.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    public TextWatcher contentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The counter is capped at 90, so 95 typed characters still display as 90.
            contentLengthView.setText(getString(R.string.cbg_wish_content_length, s.length() <= 90 ? s.length() : 90));
        }
    };

    public InputFilter nameFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The pattern is compiled on every edit. The '|' inside the brackets is a literal
            // character in the allowed set.
            Pattern p = Pattern.compile("[a-zA-Z|\u4e00-\u9fa5]+");
            Matcher m = p.matcher(source.toString());
            // Returning "" rejects the whole inserted chunk, so pasting "Ab1" adds nothing;
            // returning null keeps the input as typed.
            if (!m.matches()) return "";
            return null;
        }
    };

    /**
     * 将公历转换为干支历
     */
    public final String getCyclicalDateText(Calendar calendar) {
        String data = "";
        if (true) {
            StringBuilder builder = new StringBuilder();
            builder.append("lunar =新year:").append(calendar.get(Calendar.YEAR));
            builder.append(" month:").append(calendar.get(Calendar.MONTH) + 1);
            builder.append(" day:").append(calendar.get(Calendar.DATE));
            builder.append(" hour:").append(calendar.get(Calendar.HOUR_OF_DAY));
        }
        //农历国历转换
        Lunar lunar = LunarCalendarConverter.solarToLundar(calendar);
        int year = lunar.getCyclicalYear();
        int month = lunar.getCyclicalMonth();
        int day = lunar.getCyclicalDay();
        int shichen = lunar.getCyclicalTime();
        if (true) {
            StringBuilder builder = new StringBuilder();
            builder.append("lunar =year:").append(year);
            builder.append(" month:").append(month);
            builder.append(" day:").append(day);
            builder.append(" hour:").append(shichen);
        }
        FragmentActivity activity = getActivity();
        // Each cyclical index is turned into its name by Lunar.getCyclicalString and joined with
        // the 年/月/日 markers plus the cbg_hour string.
        data = Lunar.getCyclicalString(activity, year) + "年" + Lunar.getCyclicalString(activity, month) + "月" + Lunar.getCyclicalString(activity, day) + "日" + Lunar.getCyclicalString(activity, shichen) + getString(R.string.cbg_hour);

        if (true) {
            StringBuilder builder = new StringBuilder();
            builder.append("lunar =").append(data);
        }
        return data;
    }

    /**
     * Returns the ShengPin unchanged through finishThisView, so the caller receives the same
     * result code as after a save.
     */
    public void onBackPressed() {
        backPressed = true;
        finishThisView(shengPin);
    }

    @Override
    public void onClick(View v) {
        if (v == okButton) {
            nameEdit.requestFocus();
            // Commit requires a trimmed name of at least 2 characters, a non-blank birthday text
            // and non-empty wish content.
            if (getWishPersonName().length() > 1 && !birthdayEdit.getText().toString().trim().equals("") && !getWishContent().equals("")) {
                commitDialog = new MMCAlertDialog(getActivity());
                commitDialog.setContent(R.layout.cbg_wish_commit_dialog);
                commitDialog.setCanceledOnTouchOutside(false);
                Button okBtn = commitDialog.findViewById(R.id.cbg_dialog_ok);
                Button cancelBtn = commitDialog.findViewById(R.id.cbg_dialog_cancel);
                okBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commitDialog.dismiss();
                        // Only the context and shengPin are passed here; the form values are
                        // exposed through this class's WishView getters.
                        if (isUpdate) {
                            presenter.updateShengPinWish(getContext(), shengPin);
                        } else {
                            presenter.saveShenPinWish(getContext(), shengPin);
                        }
                    }
                });

                cancelBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commitDialog.dismiss();
                    }
                });
                nameEdit.clearFocus();
                commitDialog.show();
            } else {
                // A short name takes priority in the toast; otherwise the birthday or the content
                // is missing.
                if (getWishPersonName().length() <= 1) {
                    Toast.makeText(getActivity(), R.string.cbg_fix_wish_name_tip, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), R.string.cbg_order_shiwu_tip, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (v.getId() == R.id.cbg_back_btn) {
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP opens the picker. Returning true for every event consumes all touches, so
        // the birthday EditText never handles them itself.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (birthdayEdit != null) {
                hideKeyboard(birthdayEdit);
                nameEdit.clearFocus();
                contentEdit.clearFocus();

                birthdayPicked = true;
                showLunarPicker();
            }
        }

        return true;
    }

    @Override
    public void showWarmingFullDialog() {

    }

    @Override
    public void showWaitingDialog() {
        // One dialog instance is reused; if it is already showing, it is dismissed and shown
        // again.
        if (waitingDialog == null) {
            waitingDialog = new WaitingDialog(getActivity(), getString(R.string.cbg_msg_loading));
        }
        if (waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
        waitingDialog.show();
    }

    @Override
    public void showLoginDialog(ShengPin oldPin) {

    }

    @Override
    public void printSaveWishFail() {
        Toast.makeText(getActivity(), R.string.gongqing_wish_save_err, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNonWriteSourceDialog() {

    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public WishPresenterImpl createPresenter() {
        return new WishPresenterImpl(this);
    }

    @Override
    public void updateEventIntroduction(String eventIntroduction) {
        // A null tipView means initView has not run yet, so the text is cached for it.
        if (tipView != null) {
            tipView.setText(eventIntroduction);
        } else {
            // view 还没初始化好，先缓存，等 initView 后再设置
            pendingIntroduction = eventIntroduction;
        }
    }
}
