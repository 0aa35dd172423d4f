/*
 * Screen for managing stored person records. createView wires the form and the list, registers one
 * ContentObserver on both the person and order providers, and starts PersonLoadTask; onDestroy
 * removes the observer and closes both providers. PersonLoadTask reads the persons in the
 * background and keeps the stored person id in line with the existing records. It then fills the
 * adapter on the main thread. The personChanged flag, which access$2400 sets, tells the next load
 * to make the first person the stored one.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.Intent;
import android.database.ContentObserver;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter.PersonAdapter;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.data.PersonItem;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.data.PersonItemLoader;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.BaziPersonPrefs;
import oms.mmc.dramevex.plug.R;
import oms.mmc.order.OrderProvider;
import oms.mmc.user.PersonMap;
import oms.mmc.user.PersonProvider;
import oms.mmc.widget.DateSelectDialog;

public class PersonManagerActivity extends BaziBaseActivity {
    EditText nameEdit;
    TextView birthdayText;
    private Button saveButton;
    private RadioGroup sexGroup;
    private ListView personList;

    /**
     * Read by PersonLoadTask on its background thread; when it is true and persons exist, the
     * first person becomes the stored person.
     */
    boolean personChanged;
    DateSelectDialog personDialog;

    Calendar calendar = Calendar.getInstance();
    /**
     * Sex value used before the radio group reports a change.
     */
    int sex = 1;
    private ContentObserver personObserver;
    private PersonAdapter personAdapter;

    public PersonManagerActivity() {
        // The observer's Handler is created along with the activity object, so the observer's
        // callbacks run on that thread's looper.
        this.personObserver = new PersonObserver(this, new Handler());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.eightcharacters_bazi_person_manager, null);

        this.nameEdit = (EditText) view.findViewById(R.id.add_person_name_tv);
        this.birthdayText = (TextView) view.findViewById(R.id.add_person_birthday_tv);
        this.saveButton = (Button) view.findViewById(R.id.add_person_save);
        this.personList = (ListView) view.findViewById(R.id.person_manage_listview);
        this.sexGroup = (RadioGroup) view.findViewById(R.id.dramevex_userinfo_sex_rg);

        this.personDialog = new DateSelectDialog(getActivity(), new PersonDialogCallback(this));

        this.birthdayText.setOnClickListener(new BirthdayClickListener(this));
        this.saveButton.setOnClickListener(new SaveClickListener(this));

        // Passing true also watches descendant URIs, so a change to any row under either provider
        // URI notifies the observer.
        getContentResolver().registerContentObserver(PersonProvider.CONTENT_URI, true, this.personObserver);
        getContentResolver().registerContentObserver(OrderProvider.CONTENT_URI, true, this.personObserver);

        this.personAdapter = new PersonAdapter(this);

        // The load starts before the adapter is attached, but the adapter is set synchronously in
        // the next steps, before onPostExecute can call setData.
        loadPersons();

        this.personList.setAdapter(this.personAdapter);
        this.personList.setOnItemClickListener(new PersonItemClickListener(this));
        this.personList.setOnItemLongClickListener(new PersonLongClickListener(this));
        this.sexGroup.setOnCheckedChangeListener(new SexCheckedListener(this));

        return view;
    }

    protected final void loadPersons() {
        // doInBackground runs off the main thread; its result is delivered to onPostExecute on the
        // main thread.
        new PersonLoadTask(this).execute(new Void[0]);
    }

    private static final class PersonLoadTask
            extends AsyncTask<Void, Void, List<PersonItem>> {
        /**
         * The reference is weak so that a pending load does not keep a finished activity alive.
         */
        private final WeakReference<PersonManagerActivity> activityRef;

        public PersonLoadTask(PersonManagerActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        protected final List<PersonItem> doInBackground(Void... params) {
            List<PersonItem> persons = null;
            PersonManagerActivity activity = this.activityRef.get();
            // A null or finishing activity yields a null result, which onPostExecute skips.
            if ((activity != null) && (!activity.isFinishing())) {
                List personList = PersonProvider.queryAll(activity.getApplicationContext());
                // With no persons, an empty person id is stored and the change action is
                // broadcast. Otherwise the stored id changes only when personChanged is set, and
                // then it becomes the first row's ID.
                if (personList.isEmpty()) {
                    BaziPersonPrefs.setPersonId(activity.getActivity(), "");
                    Intent intent = new Intent("oms.mmc.fortunetelling.fate.baziyunshi.action.change.bazi");
                    activity.sendBroadcast(intent);
                } else if (activity.personChanged) {
                    BaziPersonPrefs.setPersonId(activity.getActivity(), ((PersonMap) personList.get(0)).getID());
                }

                persons = PersonItemLoader.load(activity);
            }
            return persons;
        }

        @Override
        protected final void onPostExecute(List<PersonItem> list) {
            if (list != null) {
                PersonManagerActivity activity = this.activityRef.get();
                // Checked again because the activity may have finished while the query ran.
                if ((activity == null) || (activity.isFinishing())) {
                    return;
                }
                activity.personAdapter.setData(list);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.eightcharacters_empty_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A single unregister is enough because the same observer was registered for both URIs.
        getContentResolver().unregisterContentObserver(this.personObserver);
        PersonProvider.close();
        OrderProvider.close();
    }

    @Override
    protected void setupTopTitle(TextView titleView) {
        // The title string comes from the application's resources, not the activity's.
        titleView.setText(BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_yonghu_guanli));
    }

    /**
     * Sets personChanged so that the next PersonLoadTask run stores the first person's id; always
     * returns true.
     */
    static boolean access$2400(PersonManagerActivity activity) {
        activity.personChanged = true;
        return true;
    }
}
