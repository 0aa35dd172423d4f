/*
 * Collects a name, a sex choice and a birth date, and passes a confirm tap on to the configured
 * login starter. onViewCreated looks up the views, attaches the listeners and builds a lunar date
 * picker popup. onClick either opens that popup or calls completeUserInfo. The popup reports the
 * chosen date back through onDateSet, which writes it into the birth-date text. The popup is built
 * only in onViewCreated, so it exists before any click can reach onClick.
 */
package com.velviria.talvavan.login.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.core.LoginConfigHolder;
import com.velviria.talvavan.login.base.BaseLoginFragment;

import java.util.Calendar;

import oms.mmc.widget.LunarDatePickerPopup;
import oms.mmc.widget.LunarDateTimeView;

public class CompleteUserInfoFragment extends BaseLoginFragment implements View.OnClickListener, LunarDateTimeView.OnDateSetListener {

    private EditText nameInput;
    private RadioGroup sexGroup;
    private RadioButton maleButton, femaleButton;
    private TextView birthdayText;
    private Button confirmButton;
    private LunarDatePickerPopup datePicker;

    public static CompleteUserInfoFragment newInstance() {
        return new CompleteUserInfoFragment();
    }

    @Override
    public final void onDateSet(LunarDateTimeView lunarDateTimeView, int type, int year, int month, int day, int hour, String time) {

        Calendar cal = Calendar.getInstance();
        // The picker gives a 1-based month, but Calendar months are zero-based, so month 3 is
        // stored as index 2 (March); minutes and seconds are set to zero.
        cal.set(year, month - 1, day, hour, 0, 0);
        cal.getTimeInMillis();
        String result = getContext().getResources().getString(R.string.talvavan_login_complete_user_info_your_birth_date_result_text);
        // The resource string is a format pattern filled with year, month, day and hour in that
        // order, using the month as received; for example 1990, 3, 15, 8.
        String text = String.format(result, year, month, day, hour);
        birthdayText.setText(text);
    }

    @Override
    public void onClick(View v) {
        // The birth-date text view also serves as the button that opens the picker, anchored at
        // the bottom centre of the activity's decor view.
        if (v.getId() == R.id.birthdaychooseTv) {
            datePicker.show(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        } else if (v.getId() == R.id.talvavan_login_confirm_btn) {
            LoginConfigHolder loginConfigHolder = LoginConfigHolder.getInstance();
            // The holder or its starter may be absent, and then the confirm tap does nothing.
            if (loginConfigHolder != null && loginConfigHolder.loginStarter != null) {
                loginConfigHolder.loginStarter.completeUserInfo(getActivity());
            }
        }
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_complete_user_info_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nameInput = findViewById(R.id.nameInputEt);
        sexGroup = findViewById(R.id.sexChooseRg);
        maleButton = findViewById(R.id.maleSexRb);
        femaleButton = findViewById(R.id.femalSexRb);
        birthdayText = findViewById(R.id.birthdaychooseTv);
        confirmButton = findViewById(R.id.talvavan_login_confirm_btn);
        sexGroup.setOnCheckedChangeListener(new SexCheckedListener(this));
        birthdayText.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Created after the views are wired, with this fragment as the listener, so a chosen date
        // comes back through onDateSet.
        datePicker = new LunarDatePickerPopup(getActivity(), this);
    }
}
