/*
 * Shows a form for adding a person (name, gender, birth date and hour from a lunar/solar picker,
 * chart type) above a list of stored persons read from PersonInfoProvider. Loading goes through
 * loadPersons, which cancels any running PersonLoadTask and starts a new one; the task reads
 * persons off the main thread and hands them to PersonAdapter, which shows them in reverse order.
 * A ContentObserver on the provider URI and onResume both trigger reloads. onCreate must run
 * before onViewCreated, because the adapter it builds is attached to the ListView there. Saving
 * stores the person and writes its id and the "go_choice_ui" choice to preferences, then opens
 * ChoiceActivity and finishes the host activity.
 */
package oms.mmc.fortunetelling.independent.elrevan.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.util.TextUtil;
import oms.mmc.fortunetelling.independent.elrevan.BaseElreVanMMCFragment;
import oms.mmc.fortunetelling.independent.elrevan.ChoiceActivity;
import oms.mmc.fortunetelling.independent.elrevan.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.elrevan.provider.PersonInfoProvider;
import oms.mmc.fortunetelling.independent.elrevan.util.TimeUtil;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.BaziPersonPrefs;
import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.widget.LunarDateTimePopup;
import oms.mmc.widget.LunarDateTimeView;

/**
 * 主要人物列表
 * 
 */
public class PersonListMainFragment extends BaseElreVanMMCFragment implements TextWatcher, View.OnClickListener,
        LunarDateTimeView.OnLunarDateTimeChangedListener {
    /**
     * Backs the person list with its own reversed copy of the provider's list, so the last entry
     * returned by the provider shows first.
     */
    private final class PersonAdapter extends BaseAdapter {
    	List<PersonInfo> persons = new ArrayList<PersonInfo>();
    	LayoutInflater inflater;
        private String filterText = null;

        /**
         * 初始化PersonAdapter
         * 
         * @param c the context
         */
        public PersonAdapter(Context c) {
            inflater = LayoutInflater.from(c);
            // Passing null leaves persons empty and skips notifyDataSetChanged, so the list stays
            // empty until the first load completes.
            setPersons(null);
        }
        
        /**
         * 获取PersonInfo信息
         * 
         * @param position position
         * @return PersonInfo
         */
        private PersonInfo getPersonItem(int position) {
            return persons.get(position);
        }
        
        /**
         * 设置Person信息（倒序）
         * 
         * @param list list
         */
        private void setPersons(List<PersonInfo> list) {
            // A null list is ignored rather than clearing the rows, so a load that returns nothing
            // keeps the previous contents on screen.
            if (list != null) {
                persons.clear();
                // Copies from the end backward: a provider list [A, B, C] becomes [C, B, A].
                for (int i = list.size() - 1; i >= 0; i--) {
                    persons.add(list.get(i));
                }
                notifyDataSetChanged();
            }

        }

        @Override
        public final int getCount() {
            return persons.size();
        }

        @Override
        public final Object getItem(int position) {
            return getPersonItem(position);
        }

        @Override
        public final long getItemId(int position) {
            // The row position doubles as its id, so an id points to a different person after a
            // reload changes the order.
            return position;
        }

        @Override
        public final View getView(int position, View view, ViewGroup parent) {
        	PersonInfo person = getPersonItem(position);
            
            PersonViewHolder holder;
            // Rows are recycled through the holder kept in the view tag; only newly inflated views
            // look up their child views.
            if (view == null) {
                holder = new PersonViewHolder();
                view = inflater.inflate(R.layout.elrevan_plug_person_list_item, null);
                holder.nameText = (TextView) view.findViewById(R.id.item_name_text);
                holder.genderImage = (ImageView) view.findViewById(R.id.item_gender_img);
                holder.dateText = (TextView) view.findViewById(R.id.item_day_text);
                holder.buyStatusText = (TextView) view.findViewById(R.id.item_buy_or_not);
                view.setTag(holder);
            } else {
                holder = (PersonViewHolder) view.getTag();
            }
            holder.nameText.setText(person.name);
            Calendar calendar = person.birthCalendar;
            // The hour text from TimeUtil is built first and then placed as the last argument of
            // whichever date format is chosen below.
            String date = TimeUtil.formatTime(getActivity(), person.timeIndex, person.timeFlag);
            // calendarType 0 formats the Gregorian fields directly, adding 1 to MONTH because
            // Calendar months start at 0; any other value has Lunar render birthTime as a lunar
            // date string.
            if (person.calendarType == 0) {
                date = getString(R.string.elrevan_plug_person_list_calendar_date_format, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), date);
            } else {
                date = getString(R.string.elrevan_plug_person_list_lunar_date_format,
                        Lunar.getLunarDateString(getActivity(), person.birthTime), date);
            }
            holder.dateText.setText(date);
            // gender 1 gets the male icon; every other value, including 0, gets the female icon.
            holder.genderImage.setImageResource(person.gender == 1
                    ? R.drawable.dramevex_vip_male : R.drawable.dramevex_vip_female);
            
            // Non-example rows set the badge to GONE so a recycled row does not keep a badge from
            // an earlier example row.
            if (person.isExample) {
                holder.buyStatusText.setVisibility(View.VISIBLE);
                holder.buyStatusText.setText(R.string.eightcharacters_text_example);
                holder.buyStatusText.setBackgroundResource(R.color.eightcharacters_color_example);
            } else {
                holder.buyStatusText.setVisibility(View.GONE);
            }

            return view;
        }

        /**
         * 列表控件类
         * 
         * 内部类
         */
        private final class PersonViewHolder {
            TextView nameText;
            TextView dateText;
            ImageView genderImage;
            TextView buyStatusText;
        }
    }

    /**
     * 命盘数据异步加载
     * 
     * 内部类
     */
    private final class PersonLoadTask extends AsyncTask<Boolean, Object, List<PersonInfo>> {
        public PersonLoadTask() {
        }

        /**
         * params[0] is updateYunchengIds and params[1] is updateMainPerson, in the order
         * loadPersons passes them; when set, the id of the first provider entry is saved as the
         * yuncheng person id or as the main person id.
         */
        @Override
        protected final List<PersonInfo> doInBackground(Boolean... params) {
        	List<PersonInfo> list = null;
            // A detached fragment skips the query and returns null, which onPostExecute ignores.
            if (!isDetached()) {
                list = PersonInfoProvider.getPersons();
                if (params[0]) {
                    savePersonIds(list.get(0).id);
                }
                if (params[1]) {
                    String mainId = list.get(0).id;
                    BaziPersonPrefs.saveMainPersonId(getActivity(), mainId);
                }
            }
            return list;
        }

        @Override
        protected final void onPostExecute(List<PersonInfo> result) {
            // AsyncTask does not call onPostExecute for a cancelled task, so a load replaced by a
            // newer one cannot overwrite the newer result.
            if (result != null) {
                personAdapter.setPersons(result);
            }
        }
    }

    /**
     * 监听变化
     * 
     * 内部类
     */
    private final class PersonObserver extends ContentObserver {
        public PersonObserver() {
            // The Handler binds to the thread that builds the observer (onCreate, the main
            // thread), so onChange runs there and may start an AsyncTask.
            super(new Handler());
        }

        @Override
        public final void onChange(boolean selfChange) {
            // Any change notified on the provider URI reloads the whole list.
            loadPersons();
        }
    }

    /**
     * Preference key read and reset in onCreate; when true, the fragment stays open instead of
     * redirecting to ChoiceActivity.
     */
    public static String switchPersonKey = "isSwitchPerson";

    /**
     * Inverse of the picker's leap-month flag, passed unchanged to addPerson; false until a date
     * is picked.
     */
    private boolean isNotLeapMonth;
    /**
     * Pending birth date; month is 1 to 12 here and is turned back into Calendar's 0-based month
     * when saving.
     */
    private int year;
    private int month;
    private int day;

    /**
     * Birth hour from the picker; 0 until a date is picked.
     */
    private int hour;

    /**
     * 0 after onCreate; replaced by whatever calendar type the picker reports.
     */
    private int calendarType;

    private InputMethodManager inputMethodManager;

    private EditText nameEdit;
    private TextView dateText;
    private Button saveButton;
    private RadioGroup genderGroup;
    private RadioGroup mingpanGroup;
    /**
     * Forwarded to every PersonLoadTask to decide whether the first loaded person's id is written
     * to preferences.
     */
    boolean updateYunchengIds;
    boolean updateMainPerson;
    private LunarDateTimePopup dateDialog;
	/**
	 * The most recent load, kept so that a new load or onDestroy can cancel it.
	 */
	private PersonLoadTask loadTask;

    /**
     * 初始化界面数据，包括命盘Adapter、观察者、选中时间
     * 
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 如果是切换人物就不跳
        boolean isSwitchPerson = (Boolean) BaziPersonPrefs.get(getActivity(), switchPersonKey, false);
        // The flag is cleared at once, so it skips the redirect for one creation only.
        if (isSwitchPerson){
        	BaziPersonPrefs.put(getActivity(), switchPersonKey, false);
        } else {
        	// goToChoiceActivity finishes the host activity, yet the rest of onCreate still runs.
        	goToChoiceActivity();
        }
        
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        
        // 显示标题
        showTitle();
        
        // 标题不可点
        setTitleClickable(false);

        // Defaults the pending date to today in Gregorian form; saving still needs a picked date,
        // because validateInput requires non-empty date text.
        calendarType = 0;
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Observer and adapter are created here, before onViewCreated attaches personAdapter to
        // the list; onDestroy unregisters this same observer instance.
        observer = new PersonObserver();
        personAdapter = new PersonAdapter(getActivity());
        // With notifyForDescendants false, only notifications on exactly CONTENT_URI trigger a
        // reload.
        getActivity().getContentResolver().registerContentObserver(PersonInfoProvider.CONTENT_URI, false, observer);
        
        // 显示引导界面
        getActivity();
        getFragmentManager();
        int[] guideGroup = GuideFragment.GROUP_0;
        GuideFragment.showGuid();
        
        // First load; onResume follows and calls loadPersons again, which cancels this task if it
        // is still running.
        loadPersons();

    }
    
    /**
     * 加载命盘信息
     * 
     */
    final void loadPersons() {
    	// Cancelling with interrupt leaves only the newest task able to deliver results, so bursts
    	// of observer notifications do not apply lists out of order.
    	if (loadTask != null) {
    		loadTask.cancel(true);
    	}
    	loadTask = new PersonLoadTask();
    	loadTask.execute(updateYunchengIds, updateMainPerson);
    }

    /**
     * 销毁数据、移除观察者
     * 
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the task before dropping personAdapter keeps onPostExecute from running
        // against the cleared adapter.
        getActivity().getContentResolver().unregisterContentObserver(observer);
        if (loadTask != null) {
        	loadTask.cancel(true);
        }
        // 销毁
        loadTask = null;
        personAdapter = null;
        observer = null;
    }

    /**
     * 重新显示时重新加载命盘信息
     * 
     */
    @Override
    public void onResume() {
        super.onResume();
        loadPersons();
    }

    @Override
    public void afterTextChanged(Editable s) {
        validateInput(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    protected final void applyTitle(TextView titleView) {
        titleView.setText(R.string.elrevan_plug_app_name);
    }

    @Override
    protected final void configureButton(Button button) {
        super.configureButton(button);
        getActivity();
    }

    /**
     * 获取到布局
     * 
     * @return 布局
     */
    @Override
    public final View onCreateContentView(LayoutInflater inflate, ViewGroup group, Bundle saveState) {
        return inflate.inflate(R.layout.elrevan_plug_person_list_main_fragment, null);
    }

    @Override
    public void onLunarDateTimeChanged(LunarDateTimeView view, int calendarType, int year, int month, int day, int hour,
            String time, boolean isLeapMonth) {
        // Stores the picked values for onClick and shows the picker's formatted text, which makes
        // the date check in validateInput pass.
        this.year = year;
        this.month = month;
        this.day = day;
        this.calendarType = calendarType;
        dateText.setText(time);

        this.hour = hour;
        validateInput(false);

        // 是否是闰月
        this.isNotLeapMonth = !isLeapMonth;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Saving goes ahead only when validateInput passes with toasts on; the checks that follow
        // reject a future date field by field. With today's month 5, day 10 in the same year,
        // month 6 fails the second check and month 5 day 11 fails the third.
        if (v == saveButton && validateInput(true)) {
            Calendar calendar = Calendar.getInstance();
            // 获取当前时间日期
            int presentYear = calendar.get(Calendar.YEAR);
            int presentMonth = calendar.get(Calendar.MONTH) + 1;
            int presentDay = calendar.get(Calendar.DAY_OF_MONTH);

            if (year > presentYear) {
                // 不能保存大于当前时间的日期
                Toast.makeText(getActivity(), R.string.elrevan_plug_analysis_tips_time, Toast.LENGTH_SHORT).show();
                return;

            } else if (month > presentMonth && presentYear == year) {
                Toast.makeText(getActivity(), R.string.elrevan_plug_analysis_tips_time, Toast.LENGTH_SHORT).show();
                return;

            } else if (day > presentDay && presentYear == year && month == presentMonth) {
                Toast.makeText(getActivity(), R.string.elrevan_plug_analysis_tips_time, Toast.LENGTH_SHORT).show();
                return;
            }
            // validateInput tests the untrimmed text, so a name made only of spaces passes and is
            // then replaced by the default name here.
            String name = nameEdit.getText().toString().trim();

            if (TextUtil.isEmpty((CharSequence) name)) {
                name = getString(R.string.elrevan_plug_addperson_no_name);
            }

            int gender = 0;
            // Any selection other than the male button, including none, saves gender 0.
            if (genderGroup.getCheckedRadioButtonId() == R.id.radio_male) {
                gender = 1;
            } else {
                gender = 0;
            }

            calendar = Calendar.getInstance();
            // Minute, second and millisecond are zeroed, so the stored time carries only the
            // picked hour.
            calendar.set(year, month - 1, day, hour, 0, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            String id_ = PersonInfoProvider.addPerson(getActivity(), name, gender, calendar.getTimeInMillis(), calendarType,
                    isNotLeapMonth);

            // The new person's id replaces the stored yuncheng person id.
            savePersonIds(id_);

            final int mingpanId = mingpanGroup.getCheckedRadioButtonId();
            // The "go_choice_ui" value tells ChoiceActivity which chart to open. The tianpan
            // choice stores 3 and resets elrevan_pushtype; any other choice stores 1.
            if (mingpanId == R.id.radio_tianpan) {
            	BaziPersonPrefs.put(getActivity(), "go_choice_ui", 3);
            	BaziPersonPrefs.put(getActivity(), "elrevan_pushtype",0);
            } else {
                BaziPersonPrefs.put(getActivity(), "go_choice_ui", 1);
            }

            // Opens ChoiceActivity and finishes the host; onBackPressed is still called
            // afterwards.
            goToChoiceActivity();
            getActivity().onBackPressed();

        } else if (id == R.id.add_person_date_btn) {
            // Hides the keyboard before the picker pops up at the bottom of the window's decor
            // view.
            inputMethodManager.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
            final View container = getActivity().getWindow().getDecorView();
            // The popup is built once and reused, so it reopens on the last selection.
            if (dateDialog == null) {
                dateDialog = new LunarDateTimePopup(getActivity(), this);
                dateDialog.init();
            }
            dateDialog.popupWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    
    /**
     * Starts ChoiceActivity and finishes the host activity, so every caller leaves this screen.
     */
    final void goToChoiceActivity() {
            startActivity(new Intent(getActivity(), ChoiceActivity.class));
            getActivity().finish();
    }

    @Override
    public String getFragmentName() {
        return "elrevan_main_person_list";
    }

    /**
     * Writes one id under "main_yuncheng_person_ids" in the default shared preferences, replacing
     * any earlier value; apply writes asynchronously.
     */
    public final void savePersonIds(String id) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        sp.edit().putString("main_yuncheng_person_ids", id).apply();
    }

    /**
     * 命盘adapter
     */
    private PersonAdapter personAdapter;

    private PersonObserver observer;

    private ListView personListView = null;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        mingpanGroup = (RadioGroup) view.findViewById(R.id.mingpan_group);
        genderGroup = (RadioGroup) view.findViewById(R.id.gender_radio_group);
        nameEdit = (EditText) view.findViewById(R.id.add_person_name_edit);
        dateText = (TextView) view.findViewById(R.id.add_person_date_btn);
        saveButton = (Button) view.findViewById(R.id.save_btn);
        
        // A stored "go_choice_ui" of 2 preselects the liunianpan button; a missing key gives -1,
        // and any value other than 2 keeps the layout's default selection.
        int biaziValue = (Integer) BaziPersonPrefs.get(getActivity(), "go_choice_ui", -1);
        if (biaziValue == 2) {
        	RadioButton button = (RadioButton) view.findViewById(R.id.radio_liunianpan);
            button.setChecked(true);
        }

        nameEdit.addTextChangedListener(this);
        saveButton.setOnClickListener(this);
        dateText.setOnClickListener(this);

        personListView = (ListView) view.findViewById(R.id.person_list_view);
        // personAdapter was built in onCreate; both item listeners get this fragment so they can
        // act on it.
        personListView.setAdapter(personAdapter);
        personListView.setOnItemClickListener(new PersonItemClickListener(this));
        
        personListView.setOnItemLongClickListener(new PersonItemLongClickListener(this));

    }

    /**
     * Checks the raw name first and then the date text, returning false at the first empty one and
     * showing a toast only when showTip is true.
     */
    private boolean validateInput(boolean showTip) {
        boolean result = false;
        String name = nameEdit.getText().toString();
        if (TextUtil.isEmpty((CharSequence) name)) {
            if (showTip) {
                Toast.makeText(getActivity(), R.string.elrevan_plug_add_person_tips_name, Toast.LENGTH_SHORT).show();
            }
            return result;
        } else if (TextUtil.isEmpty((CharSequence) (dateText.getText().toString()))) {
            if (showTip) {
                Toast.makeText(getActivity(), R.string.elrevan_plug_add_person_tips_date, Toast.LENGTH_SHORT).show();
            }
            return result;
        } else {
            result = true;
        }

        return result;
    }

}
