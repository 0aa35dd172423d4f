/*
 * Shows the saved persons in a list inside a slide-menu layout, with a top bar, a bottom bar and a
 * guide shown once. onCreate builds an empty adapter and starts an AsyncTask that queries the
 * person provider off the main thread. When the task finishes, it registers the new cursor with
 * mContentObserver and fills the adapter. Any later change reported on that cursor starts a fresh
 * query, so the list follows the provider's data. Tapping a row opens an action strip for one
 * person at a time, tracked by person id. The strip's buttons edit, delete after confirmation,
 * open other screens, or toggle the analysis side menu for that person.
 */
package oms.mmc.fortunetelling.independent.elrevan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.anim.interpolator.BounceInterpolator;
import oms.mmc.app.fragment.BaseFragmentActivity;
import oms.mmc.fortunetelling.R;
import oms.mmc.fortunetelling.independent.ziwei.fragment.GuideFragment;
import oms.mmc.fortunetelling.independent.elrevan.fragment.XueTangFragment;
import oms.mmc.fortunetelling.independent.elrevan.provider.Person;
import oms.mmc.fortunetelling.independent.elrevan.provider.PersonProvider;
import oms.mmc.fortunetelling.independent.elrevan.util.PopupWindowsUtil;
import oms.mmc.fortunetelling.independent.elrevan.view.AnalysisMenuView;
import oms.mmc.fortunetelling.independent.elrevan.view.SlideMenuHorizontalScrollView;
import oms.mmc.numerology.Lunar;
import oms.mmc.util.MMCUtil;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

/**
 * 人物列表<br>
 * 1.可以查看人物的简单信息<br>
 * 2.在添加或修改人物后，人物列表界面会收到Observe通知，界面会重新查询数据库更新列表项
 */
public class PersonListActivity extends BaseFragmentActivity implements SlideMenuHorizontalScrollView.OnSlideMenuPreDrawListener {

    private MMCBottomBarView mMMBottomBarView;
    private MMCTopBarView mMMCTopBarView;
    private AnalysisMenuView mMenuView;
    /**
     * The running query task; startQueue cancels it before replacing it, and onDestroy cancels it
     * and drops it.
     */
    private ThreadTaskQuery mThreadTaskQuery;

    private ListView mListView = null;
    private PersonAdapter mAdapter = null;
    /**
     * Cursor currently watched by mContentObserver; only registerCursor changes it, and it closes
     * the previous one when it does.
     */
    private Cursor mCursor = null;
    private SlideMenuHorizontalScrollView mSlideMenuView = null;
    /**
     * Main content view inflated in initView; the top bar, list and bottom bar are looked up
     * inside it rather than in the activity layout, and it is handed to the slide view.
     */
    private View mAppView;

    /**
     * Set only when setupGuide shows the first-run guide; onBackPressed checks it so Back removes
     * that guide first.
     */
    private Fragment mGuideFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initWork runs before setContentView, so the adapter already exists and the query is
        // already running when initView attaches the adapter to the list.
        initWork();
        setContentView(R.layout.elrevan_plug_slide_person_list_layout);
        initView();
        // The guide is set up last because it is placed into R.id.fragment_main, which exists only
        // once the layout above is set.
        setupGuide();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mThreadTaskQuery != null) {
            // cancel(true) makes the task run onCancelled instead of onPostExecute, so it closes
            // its own cursor rather than handing it to this activity.
            mThreadTaskQuery.cancel(true);
        }
        mThreadTaskQuery = null;
        mSlideMenuView = null;
        // Passing null unregisters mContentObserver from the current cursor and closes it, so a
        // later data change no longer calls startQueue on a destroyed activity.
        registerCursor(null);
        mAdapter = null;

        // Cleared only after registerCursor(null), which still needs the observer to unregister it
        // from the old cursor.
        mContentObserver = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded unfiltered, so the analysis menu view decides which request
        // codes it handles.
        mMenuView.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 后退键：先关闭引导界面，其次收起侧滑菜单，最后才退出
     */
    @Override
    public void onBackPressed() {
        if (mGuideFragment != null && mGuideFragment.isVisible()) {
            getSupportFragmentManager().popBackStackImmediate();
        } else if (mSlideMenuView.isShowingMenu()) {
            mSlideMenuView.toggleMenu();
        } else {
            super.onBackPressed();
        }
    }

    private void initWork() {
        mAdapter = new PersonAdapter(this, null);
        startQueue();
    }

    private void setupGuide() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // The key works as a one-time flag: the first launch stores true before showing the guide,
        // so every later onCreate skips it, and a new key string would show the guide once more.
        String guidekey = "person_list_setup2.0.6";
        boolean isShowingGuide = sp.getBoolean(guidekey, false);
        if (!isShowingGuide) {
            // commit writes the flag synchronously, so it is stored before the guide fragment is
            // shown.
            sp.edit().putBoolean(guidekey, true).commit();

            mGuideFragment = GuideFragment.newInstance(GuideFragment.PERSON_LIST_POSITION, false);
            replaceFragment(R.id.fragment_main, mGuideFragment);
        }
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(this);

        mSlideMenuView = (SlideMenuHorizontalScrollView) findViewById(R.id.slide_view_layout);

        mAppView = inflater.inflate(R.layout.elrevan_plug_activity_person_list, null);
        // The menu learns its person later through setPersonId, which an item's analysis button
        // calls before opening the menu.
        mMenuView =  new AnalysisMenuView(this,-1);

        mListView = (ListView) mAppView.findViewById(R.id.person_list_view);
        // The adapter is still empty here; rows appear when the query task calls setDataList.
        mListView.setAdapter(mAdapter);

        // 自定义的顶部栏
        mMMCTopBarView = (MMCTopBarView) mAppView.findViewById(R.id.person_list_topbarview);
        mMMCTopBarView.setLayout(R.layout.elrevan_plug_top_view);
        mMMCTopBarView.getTopTextView().setText(R.string.elrevan_plug_app_name);
        mMMCTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        PopupWindowsUtil.setupTopBarPopupWindows(this,mMMCTopBarView);

        // The slide view receives both the main content and the menu, and calls onSlideMenuPreDraw
        // back with the main size before drawing.
        mSlideMenuView.initViews(mAppView,mMenuView);
        mSlideMenuView.setOnSlideMenuPreDrawListener(this);

        setupBottomView();
    }


    /**
     * 开启查询线程
     */
    private void startQueue() {
        // Cancelling the old task means only the newest query delivers rows, while the cancelled
        // one closes its cursor. A new task is built each time because an AsyncTask instance can
        // be executed only once; observer changes call this too.
        if (mThreadTaskQuery != null) {
            mThreadTaskQuery.cancel(true);
        }
        mThreadTaskQuery = new ThreadTaskQuery(this);
        mThreadTaskQuery.execute();
    }

    /** 底部边栏的点击事件 */
    private View.OnClickListener mBottomClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if(id == R.id.bottom_add_layout) {
                // Started without an action or person_id extra, which is what separates adding
                // from the edit path in the item listener.
                Intent i = new Intent(PersonListActivity.this,AddPersonActivity.class);
                startActivity(i);
            } else if(id == R.id.bottom_instruct_layout) {
                // The guide and study panels replace fragment_main and add a back-stack entry, so
                // Back pops them before leaving the activity.
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.fragment_main, GuideFragment.newInstance(GuideFragment.SHOW_ALL, true));
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft.addToBackStack(null);
                ft.commit();
            } else if(id == R.id.bottom_market_layout) {
                onEvent("market");
                // The market and news screens receive this activity's top bar layout through the
                // topbarview_layout extra.
                Intent data = new Intent();
                data.putExtra("topbarview_layout", R.layout.elrevan_plug_top_view);
                MMCUtil.goDrameVexMarket(PersonListActivity.this,data);
            } else if(id == R.id.bottom_miaoxun_layout) {
                onEvent("miaoxun");
                Intent data = new Intent();
                data.putExtra("topbarview_layout",R.layout.elrevan_plug_top_view);
                MMCUtil.goDrameVexMiaoXun(PersonListActivity.this, data);
            } else if(id == R.id.bottom_xuetang_layout) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.fragment_main, new XueTangFragment());
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft.addToBackStack(null);
                ft.commit();
            }
        }
    };

    /** 设置底边栏目 */
    private void setupBottomView() {
        mMMBottomBarView = (MMCBottomBarView) mAppView.findViewById(R.id.person_mmbottom_bar_layout);
        mMMBottomBarView.setBottomLayout(R.layout.elrevan_plug_bottom_bar_layout);
        mMMBottomBarView.findViewById(R.id.bottom_add_layout).setOnClickListener(mBottomClickListener);
        mMMBottomBarView.findViewById(R.id.bottom_xuetang_layout).setOnClickListener(mBottomClickListener);
        mMMBottomBarView.findViewById(R.id.bottom_instruct_layout).setOnClickListener(mBottomClickListener);
        mMMBottomBarView.findViewById(R.id.bottom_market_layout).setOnClickListener(mBottomClickListener);
        mMMBottomBarView.findViewById(R.id.bottom_miaoxun_layout).setOnClickListener(mBottomClickListener);
    }

    @Override
    public void onSlideMenuPreDraw(ViewGroup menuContainer, View view, View menu, int main_width, int main_height) {
        // The main view fills the container, and the menu is narrower by the width of the top
        // bar's right button. For example, a 1080-pixel container and a 120-pixel button give a
        // 960-pixel menu, leaving a 120-pixel strip of the main view visible. A button not yet
        // laid out has width 0, and the menu then takes the full width.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = main_width;lp.height = main_height;
        view.setLayoutParams(lp);

        View btn = mMMCTopBarView.getRightButton();
        int btnWidth = btn.getWidth();
        int menu_width = main_width - btnWidth;

        lp = menu.getLayoutParams();
        lp.width = menu_width;lp.height = main_height;
        menu.setLayoutParams(lp);
    }

    /**
     * 人物列表项的Adapter
     */
    private class PersonAdapter extends BaseAdapter {

        /**
         * Holds its own copy of the last query result; setDataList replaces the contents instead
         * of keeping the caller's list.
         */
        List<Person> mDataList;
        LayoutInflater inflater;

        public PersonAdapter(Context context, List<Person> list) {
            inflater = LayoutInflater.from(context);
            mDataList = new ArrayList<Person>();
            setDataList(list);
        }

        /**
         * A null list is ignored and the current rows stay. The constructor passes null, so the
         * adapter starts empty until the first query returns.
         */
        private void setDataList(List<Person> list) {
            if (list != null) {
                mDataList.clear();
                mDataList.addAll(list);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Person getItem(int position) {
            return mDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id; no stable person id is reported to the list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Person person = getItem(position);
            ViewHolder holder;
            // One listener is made per inflated row, and a recycled row only re-points it to the
            // new position, so a click always reads the person the row currently shows.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.elrevan_plug_person_list_item, null);
                holder.nameTxt = (TextView) convertView.findViewById(R.id.item_name_text);
                holder.genderImg = (ImageView) convertView.findViewById(R.id.item_gender_img);
                holder.dateText = (TextView) convertView.findViewById(R.id.item_day_text);
                holder.function = (ImageView) convertView.findViewById(R.id.item_function_img);

                holder.tempLayout = convertView.findViewById(R.id.item_bottom_layout);
                holder.topView = convertView.findViewById(R.id.item_top_layout);

                holder.wirteBtn = (Button) convertView.findViewById(R.id.item_modify);
                holder.deleteBtn = (Button) convertView.findViewById(R.id.item_delete);
                holder.starBtn = (Button) convertView.findViewById(R.id.item_mingpan);
                holder.analysisBtn = (Button) convertView.findViewById(R.id.item_analysis);
                holder.liunianBtn = (Button) convertView.findViewById(R.id.item_liunian);
                holder.cancelBtn = convertView.findViewById(R.id.item_cancel);

                ViewClickListener listener = new ViewClickListener(position);
                holder.topView.setOnClickListener(listener);
                holder.wirteBtn.setOnClickListener(listener);
                holder.deleteBtn.setOnClickListener(listener);
                holder.starBtn.setOnClickListener(listener);
                holder.analysisBtn.setOnClickListener(listener);
                holder.liunianBtn.setOnClickListener(listener);
                holder.cancelBtn.setOnClickListener(listener);

                holder.listener = listener;

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                holder.listener.setData(position);
            }
            holder.nameTxt.setText(person.getName());

            Calendar cal = person.getCalendar();
            String shichen = Lunar.getLunarTimeString(PersonListActivity.this, person.getTime(), true);

            String date;
            // Type 0 shows the stored calendar date with MONTH plus one, because Calendar months
            // start at 0, so MONTH 2 shows as 3. Any other type shows the lunar date string. Both
            // formats append the time string built from getTime.
            if (person.getType() == 0) {
                date = getString(R.string.elrevan_plug_person_list_calendar_date_format, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH), shichen);
            } else {
                date = getString(R.string.elrevan_plug_person_list_lunar_date_format, Lunar.getLunarDateString(PersonListActivity.this, person.getLunar()), shichen);
            }

            holder.dateText.setText(date);

            // An animation left on a recycled row is cleared first. The strip is then shown only
            // for the person whose id matches last_toggle_id, so the open strip follows the
            // person, not the row view. Sample persons get the strip without a delete button.
            holder.tempLayout.clearAnimation();
            if (last_toggle_id == person.getId()) {
                if (person.isSample()){
                    holder.deleteBtn.setVisibility(View.GONE);
                }else {
                    holder.deleteBtn.setVisibility(View.VISIBLE);
                }
                holder.tempLayout.setVisibility(View.VISIBLE);
            } else {
                holder.tempLayout.setVisibility(View.GONE);
            }
            // Gender 1 gets the male avatar; every other value gets the female one.
            holder.genderImg.setImageResource(person.getGender() == 1 ? R.drawable.elrevan_plug_male_avatar : R.drawable.elrevan_plug_female_avatar);

            // Sample persons show a flag icon in place of the normal function icon.
            if(person.isSample()) {
                holder.function.setImageResource(R.drawable.elrevan_plug_sample_flag);
            } else {
                holder.function.setImageResource(R.drawable.elrevan_plug_user_item_function);
            }

            return convertView;
        }

        /**
         * Id of the person whose action strip is open, or -1 when none is, so at most one strip is
         * open at a time.
         */
        private int last_toggle_id = -1;

        private class ViewHolder {
            TextView nameTxt;
            ImageView function;
            View topView;
            Button starBtn;
            Button analysisBtn;
            Button deleteBtn;
            Button wirteBtn;
            Button liunianBtn;
            View cancelBtn;
            TextView dateText;
            ImageView genderImg;
            View tempLayout;

            ViewClickListener listener;
        }

        /**
         * 列表项的点击事件监听
         */
        private class ViewClickListener implements View.OnClickListener {

            int position;

            private ViewClickListener(int position) {
                super();
                this.position = position;
            }

            public void setData(int position) {
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                // position is whatever the row was last bound to; the person is read from the
                // current data list.
                Person person = getItem(position);

                int id = v.getId();
                // The analysis button toggles the side menu and sets the person only when opening
                // it; every other button first closes an open menu.
                if(id == R.id.item_analysis) {
                    if (!mSlideMenuView.isShowingMenu()) {
                        mMenuView.setPersonId(person.getId());
                    }
                    mSlideMenuView.toggleMenu();
                } else {
                    if(mSlideMenuView.isShowingMenu()) {
                        mSlideMenuView.toggleMenu();
                    }
                }

                int first_pos = mListView.getFirstVisiblePosition();
                int last_pos  = mListView.getLastVisiblePosition();

                // The row view is found by offset from the first visible position, so position 7
                // with first visible 5 is child 2.
                View view     = mListView.getChildAt(position - first_pos);
                ViewHolder holder = (ViewHolder) view.getTag();

                if (id == R.id.item_delete) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(PersonListActivity.this);
                    builder.setTitle(R.string.elrevan_plug_button_shanchu);
                    builder.setMessage(R.string.elrevan_plug_dialog_alert_message2);
                    builder.setPositiveButton(R.string.elrevan_plug_dialog_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog listener captures this person, so the id deleted is the
                            // one shown when the dialog opened.
                            PersonProvider.delete(PersonListActivity.this, person.getId());
                        }
                    });
                    builder.setNegativeButton(R.string.elrevan_plug_dialog_cancel, null);
                    builder.show();
                } else if (id == R.id.item_modify) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(PersonListActivity.this);
                    builder.setTitle(R.string.elrevan_plug_button_xiugai);
                    builder.setMessage(R.string.elrevan_plug_dialog_alert_message1);

                    builder.setPositiveButton(R.string.elrevan_plug_dialog_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent i = new Intent(PersonListActivity.this, AddPersonActivity.class);
                            // The edit action string and person_id extra tell this start apart
                            // from the bottom bar's add start.
                            i.setAction("AddPersonActivity.edit");
                            i.putExtra("person_id", person.getId());
                            startActivity(i);
                        }
                    });
                    builder.setNegativeButton(R.string.elrevan_plug_dialog_cancel, null);
                    builder.show();
                } else if (id == R.id.item_mingpan) {
                    Intent i = new Intent(PersonListActivity.this, MingGongActivity.class);
                    i.putExtra("person_id", person.getId());
                    startActivity(i);
                } else if (id == R.id.item_liunian) {
                    Intent i = new Intent(PersonListActivity.this, LiuNianActivity.class);
                    i.putExtra("person_id", person.getId());
                    startActivity(i);
                } else if (id == R.id.item_cancel) {
                    // Cancel acts only when this row's strip is the open one; otherwise it leaves
                    // the state alone.
                    if (last_toggle_id == person.getId()) {
                        last_toggle_id = -1;
                        setTempLayoutVisibility(holder, View.GONE, person.isSample());
                    }
                } else if (id == R.id.item_top_layout) {
                    if (last_toggle_id == person.getId()) {
                        last_toggle_id = -1;
                        setTempLayoutVisibility(holder, View.GONE, person.isSample());
                    } else {
                        // Before a new strip opens, the open one is collapsed if its row is on
                        // screen. If that row has scrolled off, only last_toggle_id changes, and
                        // getView hides its strip when the row is bound again.
                        if (last_toggle_id != -1) {
                            Person p;
                            // Only the visible positions are searched, because only those have
                            // child views to animate.
                            for (int i = first_pos; i <= last_pos; i++) {
                                p = getItem(i);
                                if (last_toggle_id == p.getId()) {
                                    View temp = mListView.getChildAt(i - first_pos);
                                    ViewHolder h = (ViewHolder) temp.getTag();
                                    setTempLayoutVisibility(h, View.GONE, p.isSample());
                                    break;
                                }
                            }
                        }

                        // The id is recorded before the animation, so any rebind during it already
                        // treats this person as open.
                        last_toggle_id = person.getId();
                        setTempLayoutVisibility(holder, View.VISIBLE, person.isSample());
                    }
                }
            }

            /**
             * The visibility is set before the animation starts. Closing plays the slide-out
             * animation, and opening plays a bouncing slide-in. Opening also sets the delete
             * button each time, because a recycled row may still carry another person's setting.
             */
            private void setTempLayoutVisibility(ViewHolder holder,int visible,boolean sample) {
                View view = holder.tempLayout;

                view.setVisibility(visible);

                if(visible == View.GONE) {
                    // 右出
                    Animation rightOutAnima = AnimationUtils.loadAnimation(PersonListActivity.this, R.anim.elrevan_plug_right_out);
                    view.startAnimation(rightOutAnima);
                } else {
                    if (sample){
                        holder.deleteBtn.setVisibility(View.GONE);
                    }else {
                        holder.deleteBtn.setVisibility(View.VISIBLE);
                    }
                    // 右入
                    Animation rightInAnima = AnimationUtils.loadAnimation(PersonListActivity.this,R.anim.elrevan_plug_right_in);
                    rightInAnima.setInterpolator(new BounceInterpolator(1));
                    view.startAnimation(rightInAnima);
                }
            }

        }
    }

    private static final class ThreadTaskQuery extends AsyncTask<Void, Void, List<Person>> {

        /**
         * A weak reference, so a running query does not keep a finished activity in memory.
         */
        private final WeakReference<PersonListActivity> mActivity;

        /**
         * The queried cursor; onPostExecute hands it to the activity on the main thread, and a
         * cancelled task closes it instead.
         */
        private Cursor mCursor;

        public ThreadTaskQuery(PersonListActivity context) {
            super();
            mActivity = new WeakReference<PersonListActivity>(context);
        }

        @Override
        protected List<Person> doInBackground(Void... params) {
            List<Person> list = null;
            PersonListActivity activity = mActivity.get();
            // A collected or finishing activity gets no query, so the result stays null and
            // onPostExecute does nothing.
            if (activity != null && !activity.isFinishing()) {

                mCursor = PersonProvider.getInstance(activity).query(PersonProvider.PERSON_URI, null, null, null, null);
                // The list is built from the cursor, but the cursor stays open so it can be
                // registered later for change notifications.
                list = PersonProvider.cursorToPersonList(activity, mCursor);
            }
            return list;
        }

        @Override
        protected void onCancelled(List<Person> result) {
            if (mCursor != null) {
                mCursor.close();
            }
        }

        @Override
        protected void onPostExecute(List<Person> result) {
            // A null result means no query ran, so nothing is registered and the rows are kept.
            if (result != null) {
                PersonListActivity fragment = mActivity.get();
                // The cursor is registered here on the main thread; until then the previous
                // cursor stays registered, so a change made during the query still calls
                // startQueue again.
                fragment.registerCursor(mCursor);
                PersonAdapter adapter = fragment.mAdapter;
                // Replacing the adapter's rows triggers notifyDataSetChanged, which redraws the
                // list.
                adapter.setDataList(result);
            }
        }
    }


    /**
     * 用于监听人物是否变化的内容监听类
     */
    ContentObserver mContentObserver = new ContentObserver(new Handler()) {

        // The Handler is created on the main thread when the activity is constructed, so onChange
        // runs there and may start a query. selfChange is ignored, and every change re-queries.
        @Override
        public void onChange(boolean selfChange) {
            startQueue();
        }
    };
    /**
     * 注册游标
     *
     * @param cursor 需要注册的游标。
     */
    private void registerCursor(Cursor cursor) {
        // The old cursor's observer is removed first so that only one cursor calls startQueue on a
        // change; the old cursor is then closed.
        if (mCursor != null) {
            mCursor.unregisterContentObserver(mContentObserver);
            mCursor.close();
        }
        // Passing null leaves no cursor watched, which is how onDestroy detaches.
        mCursor = cursor;
        if (mCursor != null) {
            mCursor.registerContentObserver(mContentObserver);
        }
    }
}
