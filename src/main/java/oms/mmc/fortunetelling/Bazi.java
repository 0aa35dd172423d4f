/*
 * Collects a birth date, hour and sex through five spinners and passes them on in one of three
 * ways. The submit button turns the selected positions into year, month, day and hour numbers and
 * opens BaZi2 with them. The almanac button opens BelnetorDetail with today's date. process() and
 * doGetData() form the network path: they pack the selections with the user id, phone model and
 * IMEI into one '#'-separated string, encode it onto a URL and fetch it on a worker thread, and on
 * success they open BaziResult with the decoded text. The *_str fields that submit fills, isBackup
 * and isPopup are state shared between these steps, so the *_str fields must hold values before
 * doGetData() runs.
 */
package oms.mmc.fortunetelling;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.format.Time;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.GetMobileInfo;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.Info_PopupUtil;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;

/**
 * 八字
 */
public class Bazi extends ThemeControlActivity {

    public final static int EXIT_ID = Menu.FIRST;
    private static final String fileId = "27";

    /**
     * Primary and backup sources for the request URL; isBackup picks which one doGetData() asks.
     */
    private URLManage urlManage;
    private URLManage_2 urlManage_2;

    private Spinner year, month, day, hour, sex;
    private TextView progress_tv;
    private Vibrator mVibrator01;

    static final int info_id = 3;
    /**
     * Read from the "UserInfo" preferences; when true, doGetData() fetches through conByCnwap
     * instead of getContentFromURL.
     */
    private boolean isCmwap;
    /**
     * Flipped by doGetData() on every empty or null reply, so after a failed primary request the
     * next attempt goes to the backup source.
     */
    private boolean isBackup = false;
    private String RequestEncode_str = ""; // 编码前的字符串
    private byte[] decode_str; // 解码后的字符串
    private String localPhoneType = ""; // 本机机型
    private String UserId = ""; // 用户id
    /**
     * Gates opening BaziResult when a reply arrives; the almanac button clears it so a result that
     * comes in after the user has left for BelnetorDetail does not pop up.
     */
    private Boolean isPopup = true;
    private final long[] log = {800, 50, 400, 30}; // 第一个参数为等待毫秒数 第二个参数为震动毫秒数
    // 第三个，第四个…为等待与震动的时间
    private List<String> yearList = new ArrayList<String>();
    private List<String> monthList = new ArrayList<String>();
    private List<String> dayList = new ArrayList<String>();
    private List<String> hourList = new ArrayList<String>();
    private List<String> sexList = new ArrayList<String>();
    private String year_str = "";
    private String month_str = "";
    private String day_str = "";
    private String hour_str = "";
    private String sex_str = "";
    private String put_sex = "";
    private String put_gongli = "";
    private NetworkInfo networkinfo = null;
    private HttpGetConnection hConnection;
    private boolean connetionNet = false;
    private String HTTP_URL = "";
    private String postUrl = null;
    private boolean isClick = true;
    private String allPostEncodeData = null;
    private String result_comment = null;
    private String show_comment = "";
    private ProgressBar progressBar;
    boolean startStatus = false;
    /**
     * Loop flag for the worker thread in process(); doSomeWork() always returns false, so the loop
     * body runs exactly once.
     */
    private boolean progressStatus = false;
    private Handler handler = new Handler();
    private String[] sex_s = new String[]{"男", "女"};
    private String IMEI = "";// 手机串号
    /**
     * Spinner positions saved in the "suanming" preferences; year is stored offset by -40 from its
     * spinner position, while month, day and sex are stored as raw positions.
     */
    private int user_year_point;
    private int user_month_point;
    private int user_day_point;
    private int sex_meg;

    @Override
    public void setTitleViewOrText(TextView titileTextView) {
        titileTextView.setText(R.string.bazi_app_name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bazi_main);
        new Info_PopupUtil().invoke(this, info_id, 2);

        urlManage = new URLManage(getContext());
        urlManage_2 = new URLManage_2(getContext());

        SharedPreferences passwdfile = getSharedPreferences("UserInfo", MODE_PRIVATE);
        isCmwap = passwdfile.getBoolean("isCmwap", false);
        UserId = passwdfile.getString("UserId", "");

        GetMobileInfo mMobileInfo = new GetMobileInfo(this);
        localPhoneType = mMobileInfo.GetMODEL();
        IMEI = mMobileInfo.GetIMEI();
        mVibrator01 = (Vibrator) getApplication().getSystemService(Service.VIBRATOR_SERVICE);

        Button ib = findViewById(R.id.submitBt);
        // 得到进度条显示的文字
        progress_tv = findViewById(R.id.textProgress);

        yearList = setYear(yearList);
        monthList = setMonth(monthList);
        dayList = setDay(dayList);
        hourList = setHour(hourList);
        sexList = setSex(sexList);

        year = findViewById(R.id.year);
        month = findViewById(R.id.month);
        day = findViewById(R.id.day);
        hour = findViewById(R.id.hour);
        sex = findViewById(R.id.sex);

        SharedPreferences data = getSharedPreferences("suanming", Context.MODE_PRIVATE);
        // The default of 39 selects position 79, which is 1980 in the 1901-based year list; a
        // stored value below -40 is replaced by 1, giving position 41, which is 1942.
        user_year_point = data.getInt("user_year_point", 39);
        if (user_year_point < -40) {
            user_year_point = 1;
        }
        user_month_point = data.getInt("user_month_point", 0);
        user_day_point = data.getInt("user_day_point", 0);
        sex_meg = data.getInt("sex_meg", 0);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.shengchen_my_normal_spinner_item_style, yearList) {
            @Override
            public String getItem(int position) {
                // Only the displayed text gets the "年" suffix; submit reads yearList directly, so
                // the value passed to Integer.parseInt stays a plain number.
                return super.getItem(position) + "年";
            }
        };

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        year.setAdapter(adapter);
        // Position = stored value + 40, e.g. 39 + 40 = 79 → "1980" (position p is year 1901 + p).
        year.setSelection(user_year_point + 40);

        day = findViewById(R.id.day);
        // The listener is registered before the month adapter and selection are set, so the first
        // month selection also builds the day spinner and restores the saved day.
        month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ArrayAdapter<CharSequence> adapterday;
                // Month positions 0, 2, 4, 6, 7, 9 and 11 (January, March, May, July, August,
                // October, December) use the dday array and restore the saved day.
                if (position == 0 || position == 2 || position == 4 || position == 6 || position == 7
                        || position == 9 || position == 11) {
                    adapterday = ArrayAdapter.createFromResource(Bazi.this, R.array.dday,
                            R.layout.shengchen_my_normal_spinner_item_style);
                    adapterday
                            .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    day.setAdapter(adapterday);
                    day.setSelection(user_day_point);

                } else if (position == 1) {
                    adapterday = ArrayAdapter.createFromResource(Bazi.this, R.array.eday,
                            R.layout.shengchen_my_normal_spinner_item_style);
                    adapterday
                            .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    day.setAdapter(adapterday);
                    // A saved day position of 29 or more falls back to the first entry instead of
                    // being kept for February.
                    if (user_day_point >= 29) {
                        day.setSelection(0);
                    } else {
                        day.setSelection(user_day_point);
                    }
                } else {
                    adapterday = ArrayAdapter.createFromResource(Bazi.this, R.array.xday,
                            R.layout.shengchen_my_normal_spinner_item_style);
                    adapterday
                            .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    day.setAdapter(adapterday);
                    // Months that use the xday list fall back to the first day when the saved
                    // position is 30 or more.
                    if (user_day_point >= 30) {
                        day.setSelection(0);
                    } else {
                        day.setSelection(user_day_point);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                day.setSelection(user_day_point);
            }

        });

        ArrayAdapter<CharSequence> adaptermonth = ArrayAdapter.createFromResource(this,
                R.array.month, R.layout.shengchen_my_normal_spinner_item_style);
        adaptermonth.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        month.setAdapter(adaptermonth);
        month.setSelection(user_month_point);

        ArrayAdapter<CharSequence> adapterhour = ArrayAdapter.createFromResource(this,
                R.array.bazi_hour, R.layout.shengchen_my_normal_spinner_item_style);
        adapterhour.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        hour.setAdapter(adapterhour);

        ArrayAdapter<CharSequence> adaptersex = ArrayAdapter.createFromResource(this, R.array.bazi_sex,
                R.layout.shengchen_my_normal_spinner_item_style);
        adaptersex.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sex.setAdapter(adaptersex);
        sex.setSelection(sex_meg);

        ib.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                mVibrator01.vibrate(50L);

                AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.5F);
                localAlphaAnimation.setDuration(100L);
                v.startAnimation(localAlphaAnimation);
                AlphaAnimation localAlphaAnimation2 = new AlphaAnimation(0.5F, 1.0F);
                localAlphaAnimation2.setDuration(100L);
                v.startAnimation(localAlphaAnimation2);

                isClick = true;
                if (isClick) {
                    isClick = false;
                    // getSelectedItemId() on an ArrayAdapter returns the position, so each lookup
                    // maps a spinner position to the matching entry of the parallel list, e.g.
                    // month position 4 → "5".
                    year_str = yearList.get((int) year.getSelectedItemId());
                    month_str = monthList.get((int) month.getSelectedItemId());
                    day_str = dayList.get((int) day.getSelectedItemId());
                    hour_str = hourList.get((int) hour.getSelectedItemId());
                    // sexList is reversed relative to the spinner: position 0 (男) yields "1" and
                    // position 1 (女) yields "0".
                    sex_str = sexList.get((int) sex.getSelectedItemId());

                    put_sex = "性別：" + sex_s[(int) sex.getSelectedItemId()];
                    // For example, 1980, 5, 12 and hour 8 produce "公曆：1980年5月12日8時".
                    put_gongli = "公曆：" + year_str + "年" + month_str + "月" + day_str + "日"
                            + hour_str + "時";
                    // The target activity is named by a string, so a mismatch with the manifest
                    // shows up only when the activity starts.
                    Intent intent = new Intent().setClassName(Bazi.this, "oms.mmc.fortunetelling.BaZi2");
                    intent.putExtra("year", Integer.parseInt(year_str));
                    intent.putExtra("month", Integer.parseInt(month_str));
                    intent.putExtra("day", Integer.parseInt(day_str));
                    intent.putExtra("hour", Integer.parseInt(hour_str));
                    // The position (0 for 男, 1 for 女) is sent here, not the reversed sexList
                    // value.
                    intent.putExtra("sex", sex.getSelectedItemPosition());
                    startActivity(intent);
                }

            }

        });

        // 点击装入黃历择日系统
        Button begincv = findViewById(R.id.goconv);
        begincv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 闪动
                AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.5F);
                localAlphaAnimation.setDuration(100L);
                v.startAnimation(localAlphaAnimation);
                AlphaAnimation localAlphaAnimation2 = new AlphaAnimation(0.5F, 1.0F);
                localAlphaAnimation2.setDuration(100L);
                v.startAnimation(localAlphaAnimation2);

                Intent in = new Intent(Bazi.this, BelnetorDetail.class);

                Time t = new Time();
                t.setToNow();
                // 获取年月日
                in.putExtra("mYear", t.year);// 取得年份
                // Time.month is zero-based, so adding 1 gives calendar months 1–12.
                in.putExtra("mMonth", (t.month + 1));// 取得月份
                in.putExtra("mDay", t.monthDay);// 取得日期
                // 启动
                startActivity(in);

                isPopup = false;// 不再直接弹出结果页
            }
        });

    }

    /**
     * Fills 1901 through 2013, which is 113 entries, so position p holds year 1901 + p. The list
     * is cleared first, so repeated calls do not duplicate entries.
     */
    public List<String> setYear(List<String> yearList) {
        yearList.clear();
        for (int i = 1901; i < 2014; i++) {
            yearList.add(i + "");
        }
        return yearList;
    }

    /**
     * Position p holds month p + 1.
     */
    public List<String> setMonth(List<String> tagList) {
        tagList.clear();
        tagList.add("1");
        tagList.add("2");
        tagList.add("3");
        tagList.add("4");
        tagList.add("5");
        tagList.add("6");
        tagList.add("7");
        tagList.add("8");
        tagList.add("9");
        tagList.add("10");
        tagList.add("11");
        tagList.add("12");
        return tagList;
    }

    /**
     * Always holds 31 entries; submit indexes it by the day spinner's position, whatever list that
     * spinner currently shows.
     */
    public List<String> setDay(List<String> tagList) {
        tagList.clear();
        tagList.add("1");
        tagList.add("2");
        tagList.add("3");
        tagList.add("4");
        tagList.add("5");
        tagList.add("6");
        tagList.add("7");
        tagList.add("8");
        tagList.add("9");
        tagList.add("10");
        tagList.add("11");
        tagList.add("12");
        tagList.add("13");
        tagList.add("14");
        tagList.add("15");
        tagList.add("16");
        tagList.add("17");
        tagList.add("18");
        tagList.add("19");
        tagList.add("20");
        tagList.add("21");
        tagList.add("22");
        tagList.add("23");
        tagList.add("24");
        tagList.add("25");
        tagList.add("26");
        tagList.add("27");
        tagList.add("28");
        tagList.add("29");
        tagList.add("30");
        tagList.add("31");
        return tagList;
    }

    /**
     * Position p holds hour p, covering 0 to 23.
     */
    public List<String> setHour(List<String> tagList) {
        tagList.clear();
        tagList.add("0");
        tagList.add("1");
        tagList.add("2");
        tagList.add("3");
        tagList.add("4");
        tagList.add("5");
        tagList.add("6");
        tagList.add("7");
        tagList.add("8");
        tagList.add("9");
        tagList.add("10");
        tagList.add("11");
        tagList.add("12");
        tagList.add("13");
        tagList.add("14");
        tagList.add("15");
        tagList.add("16");
        tagList.add("17");
        tagList.add("18");
        tagList.add("19");
        tagList.add("20");
        tagList.add("21");
        tagList.add("22");
        tagList.add("23");
        return tagList;
    }

    /**
     * The server-side codes are reversed relative to the spinner order: position 0 gives "1" and
     * position 1 gives "0".
     */
    public List<String> setSex(List<String> tagList) {
        tagList.clear();
        tagList.add("1");
        tagList.add("0");
        return tagList;
    }

    /**
     * Shows the progress bar, runs doGetData() once on a new thread, then posts the outcome back
     * to the main thread. isPopup is set to true again so that a result reached through this call
     * can open BaziResult.
     */
    private void process() {
        isPopup = true;// 八字进入运势页面传递标记 改变

        progressStatus = true;
        progressBar = findViewById(R.id.progressbar);
        // 显示进度条
        progressBar.setVisibility(View.VISIBLE);
        // 显示进度条文字
        progress_tv.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            public void run() {
                while (progressStatus) {
                    progressStatus = doSomeWork();
                }
                // The UI is changed only through the main-thread handler, because the views cannot
                // be touched from the worker thread.
                handler.post(new Runnable() {
                    public void run() {
                        // 不显示进度条
                        progressBar.setVisibility(View.INVISIBLE);
                        progress_tv.setVisibility(View.INVISIBLE);
                        isClick = true;
                        // 为了防止NullPointerException
                        if (null != show_comment && isPopup) {
                            Intent intent = new Intent();
                            intent.setClass(Bazi.this, BaziResult.class);
                            Bundle bundle = new Bundle();
                            // 带显示数据
                            bundle.putString("show_comment", show_comment);
                            bundle.putString("xingbie", put_sex);
                            bundle.putString("gongli", put_gongli);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            isPopup = false;// 弹出运势后 false
                            finish();
                        } else if (isBackup && null == show_comment) {
                            process(); // 获取备用信息
                        } else {
                            Toast.makeText(Bazi.this,
                                    getResources().getString(R.string.text_data_acquisition_failure),
                                    Toast.LENGTH_LONG).show();
                        }

                    }
                });
            }

            // 可以做些具体的工作
            private boolean doSomeWork() {
                try {
                    doGetData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false ends the while loop in run() after a single attempt, whether or
                // not doGetData() threw.
                return false;
            }
        }).start();
    }

    /**
     * Builds the request from the *_str fields, fetches it and stores the decoded reply in
     * show_comment, with null meaning an empty or missing reply.
     */
    private void doGetData() {


        // 加密字符串
        allPostEncodeData = year_str + "," + month_str + "," + day_str + "," + hour_str + ","
                + sex_str;
        // Example: UserId "u", model "M", IMEI "I" and selections 1980/5/12/8/男 give
        // "u#1#27#M#1980,5,12,8,1#I".
        RequestEncode_str = UserId + "#" + "1" + "#" + fileId + "#" + localPhoneType + "#"
                + allPostEncodeData + "#" + IMEI;
        if (isBackup) {
            HTTP_URL = urlManage_2.getURL(9);
        } else {
            HTTP_URL = urlManage.getURL(9);
        }

        // 防乱码 再次加密
        postUrl = HTTP_URL + UtilsTools.encode(RequestEncode_str.getBytes());
        Log.i("posturl", postUrl);

        hConnection = new HttpGetConnection();
        if (isCmwap) {
            result_comment = hConnection.conByCnwap(postUrl);
        } else {
            result_comment = hConnection.getContentFromURL(postUrl);
        }

        // 解码返回结果
        if (result_comment == null || "".equals(result_comment)) {
            show_comment = null;
            isBackup = !isBackup;
        } else {
            decode_str = UtilsTools.decode(result_comment);
            // The decoded bytes are turned into text with the platform default charset.
            show_comment = new String(decode_str, 0, decode_str.length);
        }
    }

}
