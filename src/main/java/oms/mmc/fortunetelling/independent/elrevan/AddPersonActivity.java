/*
 * Shows a form for creating or editing a person: name, gender, a solar or lunar birth date from a
 * picker popup, and a choice of chart. Launched with ACTION_EDIT and KEY_PERSON_ID, it loads that
 * person and updates them; otherwise it inserts a new one. The save button is re-evaluated by
 * checkData at creation, on every name edit and after each date pick. Saving writes through
 * PersonProvider, then opens MingGongActivity or LiuNianActivity with the person's id, and the
 * form closes.
 */
package oms.mmc.fortunetelling.independent.elrevan;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Calendar;

import oms.mmc.app.BaseMMCActivity;
import oms.mmc.fortunetelling.R;
import oms.mmc.fortunetelling.independent.elrevan.provider.Person;
import oms.mmc.fortunetelling.independent.elrevan.provider.PersonProvider;
import oms.mmc.fortunetelling.independent.elrevan.util.DataUtil;
import oms.mmc.fortunetelling.independent.elrevan.util.PopupWindowsUtil;
import oms.mmc.numerology.Lunar;
import oms.mmc.util.L;
import oms.mmc.util.Util;
import oms.mmc.widget.PickerPopup;
import oms.mmc.widget.LunarDateTimeView;
import oms.mmc.widget.MMCTopBarView;

public class AddPersonActivity extends BaseMMCActivity implements View.OnClickListener, TextWatcher, LunarDateTimeView.OnDateSetListener {

	public static final String ACTION_EDIT = "AddPersonActivity.edit";

	public static final String KEY_PERSON_ID = "person_id";

	private EditText mNameEditText;

	private RadioGroup mGenderGroup, mMingPanGroup;

	private Button mDateBtn, mSaveBtn;

	private PickerPopup mPopupWindow;

	/**
	 * mType 0 is treated as a solar date and any other value as lunar; mMonthOfYear is 1-based,
	 * and mHour runs 0 to 23.
	 */
	private int mYear, mMonthOfYear, mDayOfMonth, mType;
	private int mHour;
	/**
	 * Set only by onDateSet, so savePerson applies the lunar late-hour shift just to dates picked
	 * in this session.
	 */
	private boolean mDatePicked;

	private InputMethodManager imm;

	private Person mPerson = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.elrevan_plug_activity_add_person);

		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		
		initView();
		setupViewData();

		// Runs after the fields are filled, so an edited person with name and date starts with
		// saving enabled.
		checkData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	private void initView() {
		mMingPanGroup = (RadioGroup) findViewById(R.id.mingpan_group);
		mGenderGroup = (RadioGroup) findViewById(R.id.gender_radio_group);
		mNameEditText = (EditText) findViewById(R.id.add_person_name_edit);
		mDateBtn = (Button) findViewById(R.id.add_person_date_btn);

		mNameEditText.addTextChangedListener(this);

		mDateBtn.setOnClickListener(this);

		mSaveBtn = (Button) findViewById(R.id.save_btn);
		mSaveBtn.setOnClickListener(this);
	}
	
	@Override
	protected void setupTopTitle(TextView textview) {
		textview.setText(R.string.elrevan_plug_addperson_title);
	}

	@Override
	protected void setupTopBarView(MMCTopBarView topbarview) {
		topbarview.setLayout(R.layout.elrevan_plug_top_view);
		PopupWindowsUtil.setupTopBarPopupWindows(this, topbarview);
	}
	
	/**
	 * The picker is created once and reused; this activity serves as both its context and its
	 * OnDateSetListener.
	 */
	private PopupWindow getPopupWindows() {
		if (mPopupWindow == null) {
			mPopupWindow = new PickerPopup(this, this);
		}

		return mPopupWindow.getPopupWindow();
	}

	private void setupViewData() {
		// New entries default to today's solar date with hour 0 until the picker sets them.
		mType = 0;
		final Calendar calendar = Calendar.getInstance();
		mYear = calendar.get(Calendar.YEAR);
		mMonthOfYear = calendar.get(Calendar.MONTH) + 1;
		mDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        Intent intent = getIntent();
		String action = intent.getAction();
		// Edit mode needs both the action and a person id; if the id is missing or no person is
		// found, the form keeps the defaults and saving inserts a new person.
		if (!Util.isEmpty(action) && ACTION_EDIT.equals(action)) {
			int person_id = intent.getIntExtra(KEY_PERSON_ID, -1);
			if (person_id != -1) {
				mPerson = PersonProvider.getPerson(this, person_id);
				if (mPerson != null) {
					Calendar cal = mPerson.getCalendar();
					mYear = cal.get(Calendar.YEAR);
					mMonthOfYear = cal.get(Calendar.MONTH) + 1;
					mDayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
					mHour = cal.get(Calendar.HOUR_OF_DAY);
					
					int gender = mPerson.getGender();

					mType = mPerson.getType();
					String date = "";
					// The date label is formatted from the solar fields for type 0, and from the
					// person's lunar value otherwise.
					if (mType == 0) {
						date = DataUtil.getFormatCalendarDateString(this, mYear, mMonthOfYear, mDayOfMonth);
					} else {
						date = Lunar.getLunarDateString(this, mPerson.getLunar());
					}

					mDateBtn.setText(date);
					mNameEditText.setText(mPerson.getName());

					// A stored gender of 1 checks the male radio; any other value checks female.
					RadioButton radio = (RadioButton) mGenderGroup.findViewById(gender == 1 ? R.id.radio_male : R.id.radio_female);
					radio.setChecked(true);
				}
			}

		}
	}

	/**
	 * Saving stays disabled while either the name field or the date button's text is empty.
	 */
	private void checkData() {
		if (Util.isEmpty(mNameEditText.getText().toString())) {
			mSaveBtn.setEnabled(false);
		} else {
			if (Util.isEmpty(mDateBtn.getText().toString())) {
				mSaveBtn.setEnabled(false);
			} else {
				mSaveBtn.setEnabled(true);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		checkData();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.save_btn) {
			savePerson();
			finish();
		} else if (id == R.id.add_person_date_btn) {
			// Hides the keyboard of the name field before the picker opens at the bottom of the
			// window.
			imm.hideSoftInputFromWindow(mNameEditText.getWindowToken(), 0);
			showDateDialog();
		}
	}

	@Override
	public void onDateSet(LunarDateTimeView picker, int type, int year, int monthOfYear, int dayOfMonth, int hour, String date) {
		mYear = year;
		mMonthOfYear = monthOfYear;
		mDayOfMonth = dayOfMonth;
		mType = type;
		
		mDateBtn.setText(date);

		mHour = hour;
		mDatePicked = true;
		checkData();
	}

	private void showDateDialog() {
		View parent = getWindow().getDecorView();
		PopupWindow popupWindow = getPopupWindows();
		popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	@SuppressWarnings("deprecation")
	private void savePerson() {
		String name = mNameEditText.getText().toString().trim();
		// A name that is empty after trimming is stored as the default no-name string.
		if (Util.isEmpty(name)) {
			name = getString(R.string.elrevan_plug_addperson_no_name);
		}
		int gender = mGenderGroup.getCheckedRadioButtonId() == R.id.radio_male ? 1 : 0;
		// For a lunar date picked at hour 23 the day moves back one, e.g. 1 March becomes 28 or 29
		// February; Calendar handles month and year rollover. A stored date was moved already.
		if (mDatePicked && mType == 1 && mHour >= 23) {// 如果是农历，并且时辰大于等于23点(真实是晚上11点)
			Calendar calendar = Calendar.getInstance();
			// Calendar months are zero-based, hence the minus one; the time is zeroed so only the
			// date is shifted.
			calendar.set(mYear, mMonthOfYear - 1, mDayOfMonth, 0, 0, 0);
			calendar.add(Calendar.DAY_OF_MONTH, -1);

			mYear = calendar.get(Calendar.YEAR);
			mMonthOfYear = calendar.get(Calendar.MONTH) + 1;
			mDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
		}
		// Odd hours round up before halving: 23 gives 12, 1 gives 1, 2 gives 1 and 0 gives 0.
		int time = mHour;// 0-23,转换为时辰序号
		if (mHour % 2 != 0) {
			time = mHour + 1;
		}
		time = time / 2;

		// Stays -1 if the insert returns no URI or its last segment is not a number; the next
		// screen then receives -1.
		int pid = -1;
		if (mPerson != null) {
			PersonProvider.update(this, mPerson, name, gender, mType, mYear, mMonthOfYear, mDayOfMonth, time);
			pid = mPerson.getId();
		} else {
			long ct_time = System.currentTimeMillis();
			long ut_time = ct_time;
            Person p = new Person(this, 0, false, name, gender, mType, mYear, mMonthOfYear, mDayOfMonth, time, ut_time, ct_time);
			Uri uri = PersonProvider.insert(getBaseContext(), p);
			if (uri != null) {
				try {
					pid = Integer.parseInt(uri.getLastPathSegment());
				} catch (Exception e) {
					L.d(e.getMessage(), e);
				}
			}
		}

		// The radio_tianpan choice opens MingGongActivity; anything else opens LiuNianActivity.
		if (mMingPanGroup.getCheckedRadioButtonId() == R.id.radio_tianpan) {
			Intent intent = new Intent(this, MingGongActivity.class);
			intent.putExtra(KEY_PERSON_ID, pid);
			startActivity(intent);
		} else {
			Intent intent = new Intent(this, LiuNianActivity.class);
			intent.putExtra(KEY_PERSON_ID, pid);
			startActivity(intent);
		}
	}
}
