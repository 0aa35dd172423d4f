/*
 * Collects two people's names and birth hours, requests a compatibility reading from a remote
 * service, and lists stored records below the form. The look button validates the form, rejects
 * pairs already in the list, and calls requestFortune, which builds and encodes a query, shows a
 * blocking wait dialog and sends an HTTP GET through FortuneResponseHandler. handleMessage acts on
 * messages delivered to handler: what 0 saves a new record and opens BazihehunResultFragment, what
 * 101 reloads the list. The records list is shared by reference with RecordAdapter and is refilled
 * in place by LoadRecordsTask.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.codec.PayloadCodec;
import oms.mmc.fortunetelling.baselibrary.analytics.EventIds;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.net.callback.RequestCallback;
import oms.mmc.fortunetelling.baselibrary.order.OrderStore;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDrameVexMMCFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.loverspair.bazihehun.util.CoupleRecord;
import oms.mmc.fortunetelling.loverspair.bazihehun.util.ServiceHelper;
import oms.mmc.http.HttpRequestClient;
import oms.mmc.dramevex.plug.R;
import oms.mmc.os.AsyncTask;
import oms.mmc.user.PersonMap;
import oms.mmc.user.RecordMap;
import oms.mmc.user.RecordStore;
import oms.mmc.util.AppConfig;
import oms.mmc.util.StringUtils;
import oms.mmc.widget.LunarDateTimePopup;
import oms.mmc.widget.LunarDateTimeView;
import oms.mmc.widget.MMCTopBarView;

import org.apache.http.client.methods.HttpGet;

/**
 * One instance serves as the handler callback, the click listener for the buttons and the item and
 * long-press listener for the record list.
 */
public class BazihehunStartFragment extends BaseDrameVexMMCFragment implements Handler.Callback, View.OnClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    private EditText maleNameInput;
    Button maleDateButton;
    private EditText femaleNameInput;
    Button femaleDateButton;
    private CheckBox saveCheckBox;
    private Button lookButton;
    private ListView listView;

    /**
     * The look button reads these once the date button text no longer equals the hint, so whatever
     * changes that text must also set the matching calendar, or getTimeInMillis fails on null.
     */
    Calendar maleCalendar;
    Calendar femaleCalendar;
    /**
     * Starts at -1 and is passed unchanged as both people's calendar type in PersonMap.newInstance
     * unless something assigns it first.
     */
    int calendarType = -1;
    LunarDateTimePopup maleDatePicker;
    LunarDateTimePopup femaleDatePicker;

    /**
     * Created in onCreate over the same list object as records.
     */
    private RecordAdapter adapter;
    List<CoupleRecord> records;
    Handler handler;
    ContentObserver recordObserver;
    PersonMap malePerson;
    PersonMap femalePerson;

    private View rootView;

    public static BazihehunStartFragment newInstance() {
        return new BazihehunStartFragment();
    }

    /**
     * The date listeners and the observer are built here so they exist before onCreate registers
     * recordObserver and before a date popup is created with a listener.
     */
    public BazihehunStartFragment() {
        pendingValue1 = -1;
        pendingValue2 = -1;
        pendingValue3 = -1;
        pendingValue4 = -1;
        pendingValue5 = -1;
        pendingValue6 = -1;
        pendingValue7 = -1;
        pendingValue8 = -1;
        pendingValue9 = -1;

        maleDateListener = new MaleDateSetListener(this);
        femaleDateListener = new FemaleDateSetListener(this);

        // new Handler() is bound to the Looper of the thread that constructs the fragment.
        recordObserver = new RecordContentObserver(this, new Handler());
    }

    int pendingValue1;
    int pendingValue2;
    int pendingValue3;
    int pendingValue4;
    int pendingValue5;
    int pendingValue6;
    int pendingValue7;
    int pendingValue8;
    int pendingValue9;
    LunarDateTimeView.OnDateSetListener maleDateListener;
    LunarDateTimeView.OnDateSetListener femaleDateListener;

    /**
     * Drops every plain space, not only the ends: "A  B" splits into "A", "", "B" and joins back
     * as "AB". Tabs and other whitespace are kept.
     */
    private static String removeSpaces(String originalStr) {
        String[] strArray = originalStr.split(" ");
        StringBuilder sb = new StringBuilder();
        for (String str : strArray) {
            sb.append(str);
        }
        String result = sb.toString();
        return result;
    }

    @Override
    public final View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because initViews looks up every widget through it.
        rootView = inflater.inflate(R.layout.bazihehun_activity_start, null);
        return rootView;
    }

    @Override
    protected final void setupTitle(TextView mmcTopBarViewTitleView) {
        mmcTopBarViewTitleView.setText(R.string.bazihehun_app_name);
        mmcTopBarViewTitleView.setTextColor(getResources().getColor(R.color.dramevex_default_second));

    }

    @Override
    protected final void setupTopBarView(MMCTopBarView v) {
        super.setupTopBarView(v);
        // Adds the sample button at index 0 of the top bar's right layout, ahead of any existing
        // views. Its clicks reach onClick, whose look_sample_btn branch opens the sample result.
        LinearLayout topAction = v.getRightLayout();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.bazihehun_sample_button, null);
        view.setOnClickListener(this);
        topAction.addView(view, 0);
    }

    @Override
    protected final void initViews() {
        // 男方姓名输入框
        maleNameInput = (EditText) rootView.findViewById(R.id.input_male_name);
        // 女方姓名输入框
        femaleNameInput = (EditText) rootView.findViewById(R.id.input_female_name);
        // 复选框
        saveCheckBox = (CheckBox) rootView.findViewById(R.id.save_btn);
        // 排盘按钮
        lookButton = (Button) rootView.findViewById(R.id.look_btn);
        // 男方出生日期按钮
        maleDateButton = (Button) rootView.findViewById(R.id.male_date_input);
        // 女方出生日期按钮
        femaleDateButton = (Button) rootView.findViewById(R.id.female_date_input);

        lookButton.setOnClickListener(this);
        maleDateButton.setOnClickListener(this);
        femaleDateButton.setOnClickListener(this);

        listView = (ListView) rootView.findViewById(R.id.person_listView);
        // Uses the adapter made in onCreate; updateListVisibility reads records.size(), so records
        // must already exist here.
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(this);
        listView.setOnItemClickListener(this);
        updateListVisibility();

        // Puts the hint text on both date buttons; onClick treats that exact text as no date
        // chosen.
        maleNameInput.setText("");
        maleDateButton.setText(getString(R.string.bazihehun_input_time_hit));
        femaleNameInput.setText("");
        femaleDateButton.setText(getString(R.string.bazihehun_input_time_hit));

    }

    @Override
    public String getFragmentName() {
        return "bazihehun_StartFragment";
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 刷新记录
        if (msg.what == 101) {
            loadRecords();
        }
        // 执行排盘
        if (msg.what == 0) {
            if (this.getActivity().isFinishing()) {
                return false;
            }
            if (msg.obj == null) {
                return false;
            }
            String data = (String) msg.obj;
            // The response string is stored as webData together with the pair. isSaved only
            // records the checkbox state; the record is written to RecordStore either way.
            RecordMap record = RecordMap.newInstance(malePerson, femalePerson);
            record.putBoolean("isSaved", saveCheckBox.isChecked());
            record.putString("webData", data);
            record.putString("VERSION", "250");
            RecordStore.saveRecord(BaseLingJiApplication.getInstance(), record);
            // 保存完后，自动刷新内容
            loadRecords();
            // Only the record id is passed to the result page.
            Bundle args = BazihehunResultFragment.buildArgsForRecordId(record.getRecordId());
            FragmentDisplayActivity.start(getActivity(), BazihehunResultFragment.class, args);

        }

        return true;
    }

    /**
     * Each call starts a new task. Overlapping tasks each clear and refill records when they
     * finish, so the last one to finish decides the list.
     */
    final void loadRecords() {
        new LoadRecordsTask().execute(new Void[0]);
    }

    /**
     * INVISIBLE rather than GONE keeps the list's space in the layout while it is empty. Before
     * initViews listView is null, so a finished load then only updates the data.
     */
    private void updateListVisibility() {
        if (listView != null) {
            if (records.size() == 0) {
                listView.setVisibility(View.INVISIBLE);
            } else {
                listView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.look_btn) {
            // Trimmed and stripped of inner spaces before the empty check, so a name made only of
            // spaces is rejected.
            String maleName = removeSpaces(maleNameInput.getText().toString().trim());
            if (StringUtils.isEmpty(maleName)) {
                Toast.makeText(getActivity(), R.string.bazihehun_no_input_male_name, Toast.LENGTH_SHORT).show();
                return;
            }

            // A date counts as chosen only when the button text differs from the hint string.
            String s = maleDateButton.getText().toString();
            if (s.equals(getString(R.string.bazihehun_input_time_hit))) {
                Toast.makeText(getActivity(), R.string.bazihehun_no_input_male_time, Toast.LENGTH_SHORT).show();
                return;
            }

            String femaleName = removeSpaces(femaleNameInput.getText().toString().trim());
            if (StringUtils.isEmpty(femaleName)) {
                Toast.makeText(getActivity(), R.string.bazihehun_no_input_female_name, Toast.LENGTH_SHORT).show();
                return;
            }

            s = femaleDateButton.getText().toString();
            if (s.equals(getString(R.string.bazihehun_input_time_hit))) {
                Toast.makeText(getActivity(), R.string.bazihehun_no_input_female_time, Toast.LENGTH_SHORT).show();
                return;
            }

            // 性别：1 男，0 女
            malePerson = PersonMap.newInstance(maleName, 1, maleCalendar.getTimeInMillis(), calendarType, "BaZiHeHun");

            femalePerson = PersonMap.newInstance(femaleName, 0, femaleCalendar.getTimeInMillis(), calendarType, "BaZiHeHun");

            // A pair counts as already listed only when both names match exactly and both birth
            // times match down to the hour. Minutes are ignored, so the same names at 08:10 and
            // 08:50 on the same day are a duplicate. The loop stops at the first match.
            boolean isExists = false;
            if (records.size() != 0) {
                for (CoupleRecord record : records) {
                    PersonMap maleRecord = record.male;
                    PersonMap femaleRecord = record.female;
                    boolean isSameTime = false;
                    Calendar maleRecordCalendar = maleRecord.getCalendar();
                    Calendar femaleRecordCalendar = femaleRecord.getCalendar();
                    int mYear = maleRecordCalendar.get(Calendar.YEAR);
                    // Month is shifted by one on both sides of the comparison, so the shift does
                    // not change the result.
                    int mMonth = maleRecordCalendar.get(Calendar.MONTH) + 1;
                    int mDay = maleRecordCalendar.get(Calendar.DATE);
                    int mHour = maleRecordCalendar.get(Calendar.HOUR_OF_DAY);
                    int fYear = femaleRecordCalendar.get(Calendar.YEAR);
                    int fMonth = femaleRecordCalendar.get(Calendar.MONTH) + 1;
                    int fDay = femaleRecordCalendar.get(Calendar.DATE);
                    int fHour = femaleRecordCalendar.get(Calendar.HOUR_OF_DAY);
                    Calendar maleInputCalendar = malePerson.getCalendar();
                    Calendar femaleInputCalendar = femalePerson.getCalendar();
                    if (mYear == maleInputCalendar.get(Calendar.YEAR) && mMonth == maleInputCalendar.get(Calendar.MONTH) + 1
                            && mDay == maleInputCalendar.get(Calendar.DATE) && mHour == maleInputCalendar.get(Calendar.HOUR_OF_DAY)
                            && fYear == femaleInputCalendar.get(Calendar.YEAR) && fMonth == femaleInputCalendar.get(Calendar.MONTH) + 1
                            && fDay == femaleInputCalendar.get(Calendar.DATE) && fHour == femaleInputCalendar.get(Calendar.HOUR_OF_DAY)) {
                        isSameTime = true;
                    }
                    if (maleRecord.getName().equals(malePerson.getName()) && femaleRecord.getName().equals(femalePerson.getName())
                            && isSameTime) {
                        isExists = true;
                        break;
                    }
                }
            }
            if (isExists) {
                Toast.makeText(getActivity(), getString(R.string.bazihehun_isexists), Toast.LENGTH_SHORT).show();
            } else {
                // Only a pair not yet listed reaches the network.
                requestFortune(malePerson, femalePerson, new NewRecordCallback(this));
            }

        } else if (v.getId() == R.id.male_date_input) {
            // Hides the keyboard raised by the name field before the picker opens at the bottom of
            // the window's decor view.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(maleNameInput.getWindowToken(), 0);
            // The popup is created on first use and then reused, keeping maleDateListener as its
            // listener.
            if (maleDatePicker == null) {
                maleDatePicker = new LunarDateTimePopup(getActivity(), maleDateListener);
            }
            maleDatePicker.show(getActivity().getWindow().getDecorView(), Gravity.BOTTOM);

        } else if (v.getId() == R.id.female_date_input) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(femaleNameInput.getWindowToken(), 0);
            if (femaleDatePicker == null) {
                femaleDatePicker = new LunarDateTimePopup(getActivity(), femaleDateListener);
            }
            femaleDatePicker.show(getActivity().getWindow().getDecorView(), Gravity.BOTTOM);

        } else if (v.getId() == R.id.look_sample_btn) {
            // Opens the result page for the fixed sample record instead of a user record.
            Bundle args = BazihehunResultFragment.buildArgsForRecordId(ServiceHelper.getSampleRecordId());
            FragmentDisplayActivity.start(getActivity(), BazihehunResultFragment.class, args);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onPreCreate();
        super.onCreate(savedInstanceState);
        // The handler, the shared records list and the adapter are created before loadRecords,
        // because its task writes into that list and notifies that adapter.
        handler = new Handler(this);
        records = new ArrayList<CoupleRecord>();
        adapter = new RecordAdapter(this.getActivity(), records);
        ContentResolver resolver = this.getActivity().getContentResolver();
        // One observer watches both record and order content, including descendant URIs (second
        // argument true), so a change in either store reaches it.
        resolver.registerContentObserver(RecordStore.CONTENT_URI, true, recordObserver);
        resolver.registerContentObserver(OrderStore.CONTENT_URI, true, recordObserver);
        // Loads once at creation; a later reload comes from handleMessage.
        loadRecords();

        // 排盘统计
        MobclickAgent.onEvent(getActivity(), EventIds.BAZIHEHUN_EVENT_ID, EventIds.BAZIHEHUN_EVENT_LABEL);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterContentObserver removes the observer from every URI it was registered for, so
        // this one call covers both registrations.
        getActivity().getContentResolver().unregisterContentObserver(recordObserver);
    }

    /**
     * Holds a row's child views; it is stored as the row's tag so a reused row skips findViewById.
     */
    final class Recycle {
        TextView maleName;
        TextView femaleName;
        TextView maleGender;
        TextView femaleGender;
        TextView maleBirthday;
        TextView femaleBirthday;
        ImageView paidIcon;
    }

    /**
     * Reads the same list object the fragment fills, so notifyDataSetChanged must follow every
     * change to that list.
     */
    final class RecordAdapter extends BaseAdapter {
        final List<CoupleRecord> records;
        final LayoutInflater inflater;

        RecordAdapter(Context context, List<CoupleRecord> records) {
            this.records = records;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Joins the bazihehun_sarlor prefix with bazihehun_time_string formatted from year, month,
         * day and hour. Calendar.MONTH counts from 0, so a May date gives month 5.
         */
        private String formatBirthday(PersonMap record) {
            Calendar calendar = record.getCalendar();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            StringBuilder sb = new StringBuilder(getString(R.string.bazihehun_sarlor));
            sb.append(getString(R.string.bazihehun_time_string, year, month, day, hour));
            return sb.toString();
        }

        @Override
        public final int getCount() {
            return records.size();
        }

        @Override
        public final Object getItem(int position) {
            return getRecord(position);
        }

        private CoupleRecord getRecord(int position) {
            return records.get(position);
        }

        @Override
        public final long getItemId(int position) {
            // Positions double as ids, so an id can refer to a different record after a reload.
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            Recycle recycle;
            CoupleRecord record = getRecord(position);
            PersonMap male = record.male;
            PersonMap female = record.female;
            boolean userPaided = record.paid;
            // A new row is inflated only when the list has none to reuse; otherwise the holder
            // comes back from the tag.
            if (convertView == null) {
                recycle = new Recycle();
                convertView = inflater.inflate(R.layout.bazihehun_record_item, null);
                recycle.maleName = (TextView) convertView.findViewById(R.id.male_name);
                recycle.maleGender = (TextView) convertView.findViewById(R.id.male_gender);
                recycle.maleBirthday = (TextView) convertView.findViewById(R.id.male_birthday);
                recycle.femaleName = (TextView) convertView.findViewById(R.id.female_name);
                recycle.femaleGender = (TextView) convertView.findViewById(R.id.female_gender);
                recycle.femaleBirthday = (TextView) convertView.findViewById(R.id.female_birthday);
                recycle.paidIcon = (ImageView) convertView.findViewById(R.id.userPaided_imageView);
                convertView.setTag(recycle);
            } else {
                recycle = (Recycle) convertView.getTag();
            }
            recycle.maleName.setText(male.getName());
            recycle.maleGender.setText(R.string.bazihehun_male);
            recycle.maleBirthday.setText(formatBirthday(male));
            recycle.femaleName.setText(female.getName());
            recycle.femaleGender.setText(R.string.bazihehun_female);
            recycle.femaleBirthday.setText(formatBirthday(female));
            // INVISIBLE keeps the icon's space in the row whether the record is paid or not.
            if (userPaided)
                recycle.paidIcon.setVisibility(View.VISIBLE);
            else
                recycle.paidIcon.setVisibility(View.INVISIBLE);

            return convertView;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A record without webData is fetched again, and RecordDataCallback receives the existing
        // RecordMap instead of a new one being made.
        CoupleRecord record = records.get(position);
        RecordMap mmcRecord = record.recordMap;
        String webData = mmcRecord.getString("webData");
        if (StringUtils.isEmpty(webData)) {
            requestFortune(record.male, record.female, new RecordDataCallback(this, mmcRecord));
        } else {
            Bundle args = BazihehunResultFragment.buildArgsForRecordId(record.recordMap.getRecordId());
            FragmentDisplayActivity.start(getActivity(), BazihehunResultFragment.class, args);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(this.getActivity());
        dlgBuilder.setMessage(getString(R.string.bazihehun_delete_dlg_msg));
        dlgBuilder.setPositiveButton(getString(R.string.bazihehun_delete_dlg_yes), new DeleteRecordClickListener(this, position));
        dlgBuilder.setNegativeButton(getString(R.string.bazihehun_delete_dlg_no), new DeleteCancelClickListener(this));
        dlgBuilder.show();
        return true;
    }

    private final class LoadRecordsTask extends AsyncTask<Void, Integer, List<CoupleRecord>> {

        @Override
        protected final List<CoupleRecord> doInBackground(Void... params) {
            // Queries the stored records off the main thread.
            return ServiceHelper.queryRecords(getActivity());
        }

        @Override
        protected final void onPostExecute(List<CoupleRecord> records) {
            super.onPostExecute(records);
            // The list is left unchanged when the fragment is detached.
            if (!isDetached()) {
                // Cleared and refilled in place rather than replaced, because RecordAdapter holds
                // this same list object.
                BazihehunStartFragment.this.records.clear();
                BazihehunStartFragment.this.records.addAll(records);
                adapter.notifyDataSetChanged();
                updateListVisibility();

            }
        }
    }

    // 排盘请求
    private void requestFortune(PersonMap malePerson2, PersonMap femalePerson2, RequestCallback<String> listener) {
        // Builds the plain query before encoding it. For A born 1990-05-20 at 08:40 and B born
        // 1992-11-03 at 14:05 the text is "15#A,1990,5,20,8,B,1992,11,3,14"; minutes are dropped
        // and months are 1-based.
        StringBuilder rebuffer = new StringBuilder();

        rebuffer.append(15).append("#");
        Calendar maleCalendar = malePerson2.getCalendar();
        Calendar femaleCalendar = femalePerson2.getCalendar();

        int mYear = maleCalendar.get(Calendar.YEAR);
        int mMonth = maleCalendar.get(Calendar.MONTH) + 1;
        int mDay = maleCalendar.get(Calendar.DAY_OF_MONTH);
        int mHour = maleCalendar.get(Calendar.HOUR_OF_DAY);
        int fYear = femaleCalendar.get(Calendar.YEAR);
        int fMonth = femaleCalendar.get(Calendar.MONTH) + 1;
        int fDay = femaleCalendar.get(Calendar.DAY_OF_MONTH);
        int fHour = femaleCalendar.get(Calendar.HOUR_OF_DAY);

        rebuffer.append(malePerson2.getName()).append(",");
        rebuffer.append(mYear).append(",");
        rebuffer.append(mMonth).append(",");
        rebuffer.append(mDay).append(",");
        rebuffer.append(mHour).append(",");
        rebuffer.append(femalePerson2.getName()).append(",");
        rebuffer.append(fYear).append(",");
        rebuffer.append(fMonth).append(",");
        rebuffer.append(fDay).append(",");
        rebuffer.append(fHour);
        if (AppConfig.DEBUG) {
            new StringBuilder("request=").append(rebuffer.toString());
        }

        // getBytes() uses the platform default charset; the encoded text becomes the data
        // parameter of the URL.
        String request = PayloadCodec.encode(rebuffer.toString().getBytes());
        // 等待框
        View localView = LayoutInflater.from(getActivity()).inflate(R.layout.bazihehun_dialog_wait_layout, null);
        Dialog dialog = new Dialog(getActivity(), R.style.OMSMMCTRANSLUCENTDialog);
        dialog.setContentView(localView);
        // Not cancelable, so the back key leaves the dialog showing; FortuneResponseHandler
        // receives this dialog together with listener.
        dialog.setCancelable(false);

        dialog.show();

        String url = "http://wap.fortune.example/wallpaper/newwap/data.php?softid=plugins&channel=lingjimiaosuan_tdr&data=" + request;
        HttpRequestClient clientHttp = new HttpRequestClient();
        FortuneResponseHandler responseHandler = new FortuneResponseHandler(this, dialog, listener);
        // The whole URL goes through HttpRequestClient.encodeUrl before the GET is sent.
        clientHttp.sendRequest(clientHttp.httpClient, clientHttp.httpContext, new HttpGet(HttpRequestClient.encodeUrl(url)), responseHandler);

    }

}
