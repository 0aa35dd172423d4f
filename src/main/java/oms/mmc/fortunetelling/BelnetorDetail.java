/*
 * Shows an almanac page for one date and offers two wheel-picker tools. On start it fills the
 * chongsha, yi and ji fields from the "suanming" preferences. It then fetches fresh values for
 * putData on a worker thread, shows them and writes them back to the same preferences. The grid
 * either opens a dialog that converts between solar and lunar dates, opens a dialog that sends a
 * birth date and hour to a second request and shows four pillars with their five-element labels,
 * or replaces the screen with BelnetorJiri. Both requests share postUrl, result_comment,
 * show_comment1 and decode_str, and run inside a lock on the activity. Their replies come back to
 * the main thread through one Handler.
 */
package oms.mmc.fortunetelling;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.BaziUtil;
import oms.mmc.util.ChineseCalendar;
import oms.mmc.util.GetMobileInfo;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.JieQi;
import oms.mmc.util.Lunar;
import oms.mmc.util.LunarCalendarConvert;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;
import oms.mmc.view.ArrayWheelAdapter;
import oms.mmc.view.NumericWheelAdapter;
import oms.mmc.view.OnWheelChangedListener;
import oms.mmc.view.OnWheelScrollListener;
import oms.mmc.view.WheelView;

/**
 * 黄历首页
 */
public class BelnetorDetail extends ThemeControlActivity {

    /**
     * appId and fileId are only placed, as fixed fields, into the '#'-separated bazi request built
     * in doGetHttpData2.
     */
    private static final String appId = "1";
    private static final String fileId = "42";
    /**
     * One drawable per grid entry. onCreate indexes this array by position in
     * R.array.belnetor_title, so that array may hold at most three items or icon[i] throws.
     */
    private static final int[] icon = {R.drawable.icon_zhuan,
            R.drawable.icon_bazi, R.drawable.icon_jiri,
    };
    /**
     * These wheels are reassigned every time showWheel inflates a dialog, so the listeners and
     * buttons always read the wheels of the most recent dialog.
     */
    WheelView days, months, years, dateType;
    LinearLayout reslayout;
    String cv_str;
    TextView cvdate, cvresult;
    private TextView change_month;
    /**
     * Filled from R.array.shichen. The bazi dialog title indexes it with the hour wheel position,
     * so it needs at least as many entries as R.array.shichen_time.
     */
    String[] shenchen;
    private String[] title;
    BaziUtil baziUtil;
    Calendar c;
    Lunar mLunar;
    int screen_x, screen_y;
    /**
     * Values picked in the dialogs. mMonthOfYear is the 0-based wheel index (0–11), mDayOfMonth is
     * 1-based, and timeOfDay is the hour wheel index. They are set when a dialog opens and after
     * every scroll.
     */
    private int mYear, mMonthOfYear, mDayOfMonth, timeOfDay;
    /**
     * The "suanming" preferences hold the cached almanac fields and the dataTime stamp used by
     * checkData.
     */
    private SharedPreferences data;
    private TextView belnetor_xingqi, belnetor_chongsha, belnetor_yi, belnetor_ji;
    /**
     * dataTime uses the 年/月/日 form and is compared by checkData. putData uses the dash form and is
     * the date sent by doGetHttpData1.
     */
    private String dataTime = "";
    private String chongsha = "", yi = "", ji = "";
    /**
     * Read from the "UserInfo" preferences. It chooses conByCnwap over getContentFromURL in both
     * requests.
     */
    private boolean isCmwap;
    private String putData = ""; // 发送的数据
    /**
     * result_comment holds the raw reply and show_comment1 the reply as text. Both are written on
     * worker threads and read inside the synchronized blocks.
     */
    private String result_comment, postUrl = null, show_comment1 = null;
    private boolean progressStatus_belnetor = true;
    private ProgressBar progressBar_belnetor;
    private TextView textProgress_belnetor;
    private Handler handler = new Handler();
    /**
     * onCreate calls run() directly rather than posting this, so processWork1 starts on the main
     * thread during onCreate, after putData is set.
     */
    private Runnable loading_belnetor = new Runnable() {
        @Override
        public void run() {

            processWork1();
        }
    };
    private HttpGetConnection httpConnection;
    private byte[] decode_str;
    private String UserId = "";
    private String IMEI = "";
    private boolean timeChanged = false;
    private boolean timeScrolled = false;
    private URLManage urlManage;
    private URLManage_2 urlManage_2;
    /**
     * Toggled by doGetHttpData1 on each empty reply. The result handler in processWork1 reads it
     * to decide whether to retry.
     */
    private boolean isBelnetorBackup;
    /**
     * Chooses urlManage_2 over urlManage for both requests. Only doGetHttpData2 flips it, and it
     * stays set after a successful backup request, so later requests keep using the backup URL
     * set.
     */
    private boolean isBackup = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // finish() is called before the event reaches super, so the activity ends on back whatever
        // super returns.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hasAdView(false);
        // Android requires window features to be requested before setContentView, so this call
        // must stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // UserId from these preferences is written four times into the bazi request. An absent key
        // leaves it as an empty string.
        SharedPreferences passwdfile = getSharedPreferences("UserInfo",
                MODE_PRIVATE);
        isCmwap = passwdfile.getBoolean("isCmwap", false);
        UserId = passwdfile.getString("UserId", "");
        urlManage = new URLManage(getContext());
        urlManage_2 = new URLManage_2(getContext());
        IMEI = new GetMobileInfo(this).GetIMEI();
        setContentView(R.layout.belnetor_detail);
        DisplayMetrics dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        screen_x = dm.widthPixels;
        screen_y = dm.heightPixels;
        belnetor_xingqi = findViewById(R.id.belnetor_xingqi);
        belnetor_chongsha = findViewById(R.id.belnetor_chongsha);
        belnetor_yi = findViewById(R.id.belnetor_yi);
        belnetor_ji = findViewById(R.id.belnetor_ji);

        progressBar_belnetor = findViewById(R.id.progressbar1);
        textProgress_belnetor = findViewById(R.id.textProgress1);

        cvresult = findViewById(R.id.convresult);
        cvdate = findViewById(R.id.convdate);
        reslayout = findViewById(R.id.reslayout);

        // Cached values are shown at once, so the page has content before the network reply.
        // processWork1 clears them again when it starts.
        data = getSharedPreferences("suanming", MODE_PRIVATE);
        chongsha = data.getString("chongsha", "");
        yi = data.getString("yi", "");
        ji = data.getString("ji", "");
        belnetor_chongsha.setText(chongsha);
        // Stored yi and ji values have the form label：value with a full-width colon, and only the
        // text after the first colon is shown. A stored value without that colon has no index 1
        // and throws.
        if (!yi.equals("") && !ji.equals("")) {
            belnetor_yi.setText(yi.split("：")[1]);
            belnetor_ji.setText(ji.split("：")[1]);
        }

        // When a caller passes the date in extras, mMonth is 1-based, which is why JieQi receives
        // mMonth - 1. Missing keys default to 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int mYear = bundle.getInt("mYear", 0);
            int mMonth = bundle.getInt("mMonth", 0);
            int mDay = bundle.getInt("mDay", 0);
            JieQi jq = new JieQi(this);
            jq.set(mYear, mMonth - 1, mDay);
            String jr = "";
            String js = jq.getLunarFestival();
            // Each festival or solar-term name that is not "" is appended after two spaces, in the
            // order lunar festival, solar term, solar festival, special festival.
            if (js != "")
                jr = "  " + js;
            js = jq.getSolarTerms();
            if (js != "")
                jr += "  " + js;
            js = jq.getSolarFestival();
            if (js != "")
                jr += "  " + js;
            js = jq.getSpecialFestival();
            if (js != "")
                jr += "  " + js;
            // The first line shows the dashed solar date, the nongli label, the lunar month and
            // day from JieQi, and any names gathered in jr.
            belnetor_xingqi.setText(mYear + "-" + mMonth + "-" + mDay
                    + "   " + getResources().getString(R.string.text_nongli)
                    + jq.getLunarMonthString() + "月"
                    + jq.getLunarDayString() + jr);

            // Neither value is zero-padded. For example, month 3 and day 5 end in "3月5日" and
            // "-3-5".
            dataTime = mYear + "年" + mMonth + "月" + mDay + "日";
            putData = mYear + "-" + mMonth + "-" + mDay;
        } else {
            // Without extras the page uses today's date, built by getData.
            getData();
        }
        loading_belnetor.run();

        // gridView
        shenchen = this.getResources().getStringArray(R.array.shichen);
        // The grid gets one entry per title. Each entry takes the icon at the same index.
        title = this.getResources().getStringArray(R.array.belnetor_title);

        final GridView gridview = findViewById(R.id.gridview);
        ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();
        // GridView数据源
        for (int i = 0; i < title.length; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("icon", icon[i]);
            map.put("title", title[i]);
            lstImageItem.add(map);
        }

        // SimpleAdapter binds the "icon" key to ItemImage and the "title" key to ItemText in each
        // night_item cell.
        SimpleAdapter saImageItems = new SimpleAdapter(
                // 新建一个适配器
                this, lstImageItem, R.layout.night_item,
                new String[]{"icon", "title"}, new int[]{R.id.ItemImage,
                R.id.ItemText});
        gridview.setAdapter(saImageItems); // 添加并且显示

        gridview.setOnItemClickListener(new ItemClickListener()); // 添加点击
    }

    public void getData() {
        // Calendar.MONTH is 0-based, so one is added to give the usual month number in both
        // strings.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        dataTime = year + "年" + month + "月" + day + "日";
        putData = year + "-" + month + "-" + day;
    }

    /**
     * Returns true when no stamp is stored or the stored stamp differs from dataTime. It also
     * stores the current dataTime, so a second call for the same date returns false.
     */
    public boolean checkData() {
        boolean is = false;
        String datatime = data.getString("dataTime", null);
        if (datatime == null || !datatime.equals(dataTime)) {
            SharedPreferences pref = getSharedPreferences("suanming",
                    MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("dataTime", dataTime);
            editor.commit();
            is = true;
        }
        return is;
    }

    /**
     * Clears the three fields and shows the progress views on the calling thread before the worker
     * starts. The results are filled in later by the posted runnable.
     */
    private void processWork1() {
        progressStatus_belnetor = true;
        belnetor_chongsha.setText("");
        belnetor_yi.setText("");
        belnetor_ji.setText("");
        progressBar_belnetor.setVisibility(View.VISIBLE);
        textProgress_belnetor.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String reply;
                // Locking on the activity keeps this worker and the bazi worker from overlapping
                // on the shared request fields. reply is copied inside the lock so a later request
                // cannot change it before the UI uses it.
                synchronized (BelnetorDetail.this) {
                    progressStatus_belnetor = true;
                    while (progressStatus_belnetor) {
                        // doSomeWork1 returns false every time, so this loop body runs exactly
                        // once.
                        progressStatus_belnetor = doSomeWork1();
                    }
                    reply = show_comment1;
                }
                // handler is created while the activity is constructed on the main thread, so the
                // posted runnable updates the views on the UI thread.
                handler.post(new Runnable() {
                    // 此字段遮蔽外部的 isBelnetorBackup，始终为 false
                    private boolean isBelnetorBackup;

                    @Override
                    public void run() {

                        // A usable reply must contain '#' after its first character and split into
                        // at least four parts: xingqi, chongsha, yi, ji. For example,
                        // "a#b#x：1#y：2" shows b, then 1 and 2.
                        if (reply != null
                                && !"".equals(reply)
                                && reply.indexOf("#") > 0) {
                            String[] result = reply.split("#");
                            // A reply with fewer parts, or a yi or ji part without the full-width
                            // colon, throws and is caught here. A toast is shown and the progress
                            // views are still hidden below.
                            try {
                                belnetor_chongsha.setText(result[1]);
                                if (!result[2].equals("")
                                        && !result[3].equals("")) {
                                    belnetor_yi
                                            .setText(result[2].split("：")[1]);
                                    belnetor_ji
                                            .setText(result[3].split("：")[1]);
                                }
                                SharedPreferences pref = getSharedPreferences(
                                        "suanming", MODE_PRIVATE);
                                SharedPreferences.Editor editor = pref.edit();
                                // All four parts are cached. Only chongsha, yi and ji are read
                                // back by onCreate.
                                editor.putString("xingqi", result[0]);
                                editor.putString("chongsha", result[1]);
                                editor.putString("yi", result[2]);
                                editor.putString("ji", result[3]);
                                editor.commit();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(BelnetorDetail.this,
                                        R.string.array_index_error,
                                        Toast.LENGTH_LONG).show();
                            }
                            progressBar_belnetor.setVisibility(View.GONE);
                            textProgress_belnetor.setVisibility(View.GONE);
                        } else {
                            // Traced from isBelnetorBackup false: the first empty reply sets it
                            // true and the request runs again, and a second empty reply sets it
                            // false and falls to the toast. A non-null reply without '#' goes
                            // straight to the toast.
                            if (BelnetorDetail.this.isBelnetorBackup && reply == null) {
                                processWork1();
                            } else {
                                Toast.makeText(BelnetorDetail.this,
                                        R.string.belnetor_data_acquisition_failure,
                                        Toast.LENGTH_LONG).show();
                                progressBar_belnetor.setVisibility(View.GONE);
                                textProgress_belnetor.setVisibility(View.GONE);
                            }

                        }
                    }
                });
            }

            // Swallows any exception from the request and returns false so the caller's loop ends
            // after one attempt.
            private boolean doSomeWork1() {
                try {
                    doGetHttpData1();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        }).start();
    }

    private void doGetHttpData1() {
        // Both URL sets take index 3 for the belnetor request. The date string is encoded before
        // being appended.
        if (isBackup) {
            postUrl = urlManage_2.getURL(3)
                    + UtilsTools.encode(putData.getBytes());
        } else {
            postUrl = urlManage.getURL(3)
                    + UtilsTools.encode(putData.getBytes());
        }
        // A new connection object is made for every request. The reply is kept in result_comment
        // for the checks below.
        httpConnection = new HttpGetConnection();
        if (isCmwap == true) {
            result_comment = httpConnection.conByCnwap(postUrl);
        } else {
            result_comment = httpConnection.getContentFromURL(postUrl);
        }
        if (result_comment == null || "".equals(result_comment)) {
            show_comment1 = null;
            // The flag flips on every empty reply, so it alternates true, false, true across
            // consecutive failures. The belnetor URL choice above reads isBackup, which only
            // doGetHttpData2 changes, so this request goes to the backup server only after a bazi
            // request has switched it.
            isBelnetorBackup = isBelnetorBackup ? false : true;
        } else {
            // The belnetor reply is turned into bytes and back into a String unchanged. Unlike the
            // bazi reply it is not decoded.
            decode_str = result_comment.getBytes();
            show_comment1 = new String(decode_str, 0, decode_str.length);
        }
    }
    // gridview
    class ItemClickListener implements AdapterView.OnItemClickListener {
        /**
         * The three positions match the three titles and icons built in onCreate. Any other
         * position does nothing.
         */
        @Override
        public void onItemClick(AdapterView<?> arg0, // The AdapterView
                // where the click
                // happened
                View arg1, // The view within the AdapterView that was clicked
                int arg2, // The position of the view in the adapter
                long arg3 // The row id of the item that was clicked
        ) {
            // Position 0 opens the solar/lunar converter (date_layout). Position 1 opens the bazi
            // picker (date_layout2). Position 2 replaces this screen with BelnetorJiri.
            if (arg2 == 0) {
                showWheel(1);
            }
            if (arg2 == 1) {
                showWheel(2);
            }
            if (arg2 == 2) {
                // 关闭窗口,同时打开新窗口
                Intent in = new Intent(BelnetorDetail.this, BelnetorJiri.class);
                startActivity(in);
                // Finishing after startActivity removes this screen from the back stack, so back
                // from BelnetorJiri does not return here.
                finish();
            }
        }
    }

    /**
     * Gregorian leap rule. 1900 is divisible by 100 but not by 400, so it gives false. 2000 is
     * divisible by 400, so it gives true.
     */
    boolean isLeapYear(int year) {
        return ((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0);
    }

    /**
     * type 1 builds the solar/lunar converter. Any other value builds the bazi picker, whose first
     * wheel lists hours instead of date types.
     */
    protected void showWheel(int type) {
        LayoutInflater factory1 = LayoutInflater.from(this);
        View myView2;
        if (type == 1) {
            myView2 = factory1.inflate(R.layout.date_layout, null);
        } else {
            myView2 = factory1.inflate(R.layout.date_layout2, null);
        }
        final Dialog InputMeagessDialog = new Dialog(this);
        InputMeagessDialog.setContentView(myView2);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the screen width and is
        // only as tall as its content.
        InputMeagessDialog.getWindow().setLayout(-1, -2);
        InputMeagessDialog.show();

        // This local c hides the field of the same name. The wheels start at today's date from it.
        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONTH);// 获得当前月份(0-11)
        int curDay = c.get(Calendar.DAY_OF_MONTH);// 获得当月第几天
        dateType = myView2.findViewById(R.id.date_type);
        years = myView2.findViewById(R.id.year);
        months = myView2.findViewById(R.id.month);
        days = myView2.findViewById(R.id.day);
        if (type == 1) {
            ArrayWheelAdapter<String> arrayWA = new ArrayWheelAdapter<String>(
                    this.getResources().getStringArray(R.array.date_type));
            dateType.setAdapter(arrayWA);
        } else {
            // Only the bazi picker enlarges the wheel text. The converter keeps the wheels' own
            // size.
            dateType.setTextSize(dipTopx(this, 18f));
            years.setTextSize(dipTopx(this, 18f));
            months.setTextSize(dipTopx(this, 18f));
            days.setTextSize(dipTopx(this, 18f));
            ArrayWheelAdapter<String> arrayWA = new ArrayWheelAdapter<String>(
                    this.getResources().getStringArray(R.array.shichen_time));
            dateType.setAdapter(arrayWA);
            dateType.setCyclic(true);
        }
        // The year wheel covers 1900–2049, so an item index is the year minus 1900 and the inverse
        // is used everywhere below.
        years.setAdapter(new NumericWheelAdapter(1900, 2049));
        months.setAdapter(new NumericWheelAdapter(1, 12));
        months.setCyclic(true);
        years.setCurrentItem(curYear - 1900);
        // Calendar.MONTH is already 0-based and the month wheel starts at 1, so the raw month is
        // the right index.
        months.setCurrentItem(curMonth);
        // With lunar input selected (dateType item 1), every month gets 30 days. Otherwise the day
        // count follows the solar month.
        if (type == 1 && dateType.getCurrentItem() == 1) {
            days.setAdapter(new NumericWheelAdapter(1, 30, "%02d"));
        } else {
            // The index is turned into a 1-based month. For example, index 1 is case 2, which asks
            // isLeapYear for 28 or 29 days.
            switch (months.getCurrentItem() + 1) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:

                    days.setAdapter(new NumericWheelAdapter(1, 31, "%02d"));
                    break;
                case 4:
                case 6:
                case 9:
                case 11:

                    days.setAdapter(new NumericWheelAdapter(1, 30, "%02d"));
                    break;
                case 2:
                    boolean isLeapYear = isLeapYear(years.getCurrentItem() + 1900);
                    if (isLeapYear) {
                        days.setAdapter(new NumericWheelAdapter(1, 29, "%02d"));
                    } else {
                        days.setAdapter(new NumericWheelAdapter(1, 28, "%02d"));
                    }

                    break;
                default:

                    break;
            }
        }
        days.setCyclic(true);
        // The day wheel starts at 1, so today's day number minus one is its index.
        days.setCurrentItem(curDay - 1);
        // The first title always shows today. The bazi title shows the first hour name because
        // timeOfDay starts at 0.
        if (type == 1) {
            cv_str = getString(R.string.gonglidate) + curYear + "-"
                    + (curMonth + 1) + "-" + curDay;
        } else
            cv_str = getString(R.string.birthdate) + curYear + "年"
                    + (curMonth + 1) + "月" + curDay + "日 " + shenchen[0];
        InputMeagessDialog.setTitle(cv_str);
        // Seeding the picked values from the wheels lets the button work on today's date even if
        // nothing is scrolled.
        mYear = years.getCurrentItem() + 1900;
        mMonthOfYear = months.getCurrentItem();
        mDayOfMonth = days.getCurrentItem() + 1;
        timeOfDay = 0;
        OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (!timeScrolled) {
                    timeChanged = true;
                    timeChanged = false;

                }
            }
        };
        years.addChangingListener(wheelListener);
        months.addChangingListener(wheelListener);
        days.addChangingListener(wheelListener);
        OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
                timeScrolled = true;
            }

            // Runs after any wheel, including the date-type or hour wheel, stops. It rebuilds the
            // day range, then refreshes the title and the picked values.
            public void onScrollingFinished(WheelView wheel) {
                timeScrolled = false;
                timeChanged = true;
                if (type == 1 && dateType.getCurrentItem() == 1) {
                    days.setAdapter(new NumericWheelAdapter(1, 30, "%02d"));
                } else {
                    switch (months.getCurrentItem() + 1) {
                        case 1:
                        case 3:
                        case 5:
                        case 7:
                        case 8:
                        case 10:
                        case 12:

                            days.setAdapter(new NumericWheelAdapter(1, 31, "%02d"));
                            break;
                        case 4:
                        case 6:
                        case 9:
                        case 11:

                            days.setAdapter(new NumericWheelAdapter(1, 30, "%02d"));
                            break;
                        case 2:
                            boolean isLeapYear = isLeapYear(years.getCurrentItem() + 1900);
                            if (isLeapYear) {
                                days.setAdapter(new NumericWheelAdapter(1, 29, "%02d"));
                            } else {
                                days.setAdapter(new NumericWheelAdapter(1, 28, "%02d"));
                            }

                            break;
                        default:

                            break;
                    }
                }

                // A lunar title takes the month name from Lunar.chineseNumber at the month index
                // and the day text from Lunar.getLunarDayString.
                if (type == 1 && dateType.getCurrentItem() == 1) {
                    cv_str = getString(R.string.huanglidate)
                            + (years.getCurrentItem() + 1900)
                            + "年"
                            + Lunar.chineseNumber[months.getCurrentItem()]
                            + "月"
                            + Lunar.getLunarDayString(days.getCurrentItem() + 1);
                } else {
                    switch (type) {
                        case 1:
                            cv_str = getString(R.string.gonglidate)
                                    + (years.getCurrentItem() + 1900)
                                    + "-"
                                    + (months.getCurrentItem() + 1)
                                    + "-"
                                    + (days.getCurrentItem() + 1);
                            break;
                        case 2:
                            cv_str = getString(R.string.birthdate)
                                    + (years.getCurrentItem() + 1900)
                                    + "年"
                                    + (months.getCurrentItem() + 1)
                                    + "月"
                                    + (days.getCurrentItem() + 1)
                                    + "日 "
                                    + shenchen[dateType.getCurrentItem()];
                            break;
                    }
                }
                InputMeagessDialog.setTitle(cv_str);
                // Both buttons read these fields, so they must be refreshed on every scroll end.
                mYear = years.getCurrentItem() + 1900;
                mMonthOfYear = months.getCurrentItem();
                mDayOfMonth = days.getCurrentItem() + 1;
                timeChanged = false;
            }
        };
        dateType.addScrollingListener(scrollListener);
        years.addScrollingListener(scrollListener);
        months.addScrollingListener(scrollListener);
        days.addScrollingListener(scrollListener);

        Button begin = myView2.findViewById(R.id.beginconv);
        switch (type) {
            case 1:
                begin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        InputMeagessDialog.cancel();
                        // dateType item 0 means the input is solar and is shown as a lunar date.
                        // Any other item treats the input as lunar and converts it to solar.
                        if (dateType.getCurrentItem() == 0) {
                            Calendar cal = Calendar.getInstance();
                            SimpleDateFormat myFormatter = new SimpleDateFormat(
                                    "yyyy-MM-dd");
                            try {
                                Date date = myFormatter.parse(mYear
                                        + "-" + (mMonthOfYear + 1) + "-"
                                        + mDayOfMonth);
                                cal.setTime(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            try {
                                // mMonthOfYear is 0-based, so one is added for the converter. Any
                                // exception shows an input-error text instead of a date.
                                mLunar = LunarCalendarConvert
                                        .solarToLundar(mYear,
                                                mMonthOfYear + 1,
                                                mDayOfMonth);
                                cvdate.setText(cv_str);
                                cvresult.setText(getString(R.string.huanglidate)
                                        + Lunar.getLunarDateString(mLunar));
                            } catch (Exception e) {
                                cvresult.setText(getString(R.string.huanglidate)
                                        + "输入有误！");
                            }

                            cvresult.setVisibility(View.VISIBLE);
                            reslayout.setVisibility(View.VISIBLE);
                        } else {
                            // The substrings require the result to be at least ten characters,
                            // with the year at 0–4, month at 5–7 and day at 8–10, as in
                            // zero-padded yyyy-MM-dd.
                            String setTime = ChineseCalendar
                                    .sCalendarLundarToSolar(mYear,
                                            mMonthOfYear + 1, mDayOfMonth);
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(
                                    Integer.parseInt(setTime.substring(0, 4)),
                                    Integer.parseInt(setTime.substring(5, 7)) - 1,
                                    Integer.parseInt(setTime.substring(8, 10)));
                            // 修改农历滞后一天的问题
                            if (calendar.get(Calendar.YEAR) > 2012
                                    || (calendar.get(Calendar.YEAR) == 2012
                                    && (calendar.get(Calendar.MONTH) > 0 || (calendar
                                    .get(Calendar.MONTH) == 0 && calendar
                                    .get(Calendar.DATE) > 22)))) {
                                // add carries into the month and year. For example, 2013-03-01
                                // moved by -1 gives 2013-02-28. This branch applies only to dates
                                // after 2012-01-22.
                                calendar.add(Calendar.DATE, -1);
                                System.out.println(2);
                            }
                            // The solar result is shown in 年/月/日 form after the one-day shift
                            // above.
                            cvresult.setText(getString(R.string.gonglidate)
                                    + calendar.get(Calendar.YEAR)
                                    + "年"
                                    + (calendar.get(Calendar.MONTH) + 1)
                                    + "月"
                                    + calendar.get(Calendar.DATE)
                                    + "日");
                            cvdate.setText(cv_str);
                            cvresult.setVisibility(View.VISIBLE);
                            reslayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
            case 2:
                begin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        InputMeagessDialog.cancel();
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(mYear, mMonthOfYear, mDayOfMonth);
                        // The hour wheel index becomes timeOfDay, the fourth number in the date
                        // part of the bazi request.
                        timeOfDay = dateType.getCurrentItem();
                        Log.v("bazi", putData);
                        processWork2();
                    }
                });
                break;
        }
    }

    /**
     * Shows the picked date and a wait text in the result area, then starts the worker. The
     * pillars replace the text when the reply arrives.
     */
    private void processWork2() {
        progressStatus_belnetor = true;
        cvresult.setVisibility(View.VISIBLE);
        reslayout.setVisibility(View.VISIBLE);
        cvdate.setText(cv_str);
        cvresult.setText(getString(R.string.wait));
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String reply;
                // This uses the same lock as processWork1, so a bazi request waits for a running
                // almanac request to finish.
                synchronized (BelnetorDetail.this) {
                    progressStatus_belnetor = true;
                    while (progressStatus_belnetor) {
                        progressStatus_belnetor = doSomeWork1();
                    }
                    reply = show_comment1;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any non-null reply is split on '#', and the first four parts are shown
                        // as the year, month, day and hour pillars with BaziUtil.getWuxing of
                        // each. Fewer than four parts throw and are caught.
                        if (reply != null) {
                            try {
                                baziUtil = new BaziUtil(BelnetorDetail.this);
                                String[] result = reply.split("#");
                                cvresult.setText("\t\t 年柱    月柱    日柱    时柱\n"
                                        + "四柱:"
                                        + result[0]
                                        + "    "
                                        + result[1]
                                        + "    "
                                        + result[2]
                                        + "    "
                                        + result[3]
                                        + "\n"
                                        + "五行:"
                                        + BaziUtil.getWuxing(result[0])
                                        + "    "
                                        + BaziUtil.getWuxing(result[1])
                                        + "    "
                                        + BaziUtil.getWuxing(result[2])
                                        + "    "
                                        + BaziUtil.getWuxing(result[3]));
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(BelnetorDetail.this,
                                        R.string.array_index_error,
                                        Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Traced from isBackup false: the first empty reply flips it true and
                            // the request is retried on urlManage_2, and a second empty reply
                            // flips it back and shows the toast.
                            if (isBackup && reply == null) {
                                processWork2();
                            } else {
                                Toast.makeText(BelnetorDetail.this,
                                        R.string.array_index_error,
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
            }

            // Like its namesake in processWork1, it swallows exceptions and returns false, so
            // there is one attempt per run.
            private boolean doSomeWork1() {
                try {
                    doGetHttpData2();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        }).start();
    }

    private void doGetHttpData2() {
        // Fields are joined with '#'. The date part is year, 1-based month, day, hour index and a
        // fixed 1. For example, year 1990, month index 4, day 12 and hour 3 give "1990,5,12,3,1".
        String requestUrl = UserId + "#" + appId + "#" + fileId + "#" + UserId
                + "#" + mYear + "," + (mMonthOfYear + 1) + ","
                + mDayOfMonth + "," + timeOfDay + ","
                + (1) + "#" + IMEI + "#" + "0" + "#"
                + UserId;

        Log.i("request", requestUrl);
        if (isBackup) {
            // Both URL sets take index 65 for this request, and the encoded request bytes are
            // appended to it.
            postUrl = urlManage_2.getURL(65)
                    + UtilsTools.encode(requestUrl.getBytes());
        } else {
            postUrl = urlManage.getURL(65)
                    + UtilsTools.encode(requestUrl.getBytes());
        }
        httpConnection = new HttpGetConnection();
        if (isCmwap == true) {
            result_comment = httpConnection.conByCnwap(postUrl);
        } else {
            result_comment = httpConnection.getContentFromURL(postUrl);
        }
        if (result_comment == null || "".equals(result_comment)) {
            show_comment1 = null;
            // Flipping here both chooses the URL set for the next request and arms the single
            // retry in processWork2.
            isBackup = isBackup ? false : true;
        } else {
            // This reply goes through UtilsTools.decode before being turned into text. The belnetor
            // reply in doGetHttpData1 is only re-read from its own bytes.
            decode_str = UtilsTools.decode(result_comment);
            show_comment1 = new String(decode_str, 0, decode_str.length);
        }
    }
}
