/*
 * Shows the user's daily fortune: five text fields (duanping, guiren, shuzi, jishi, kaiyun), a
 * chart image from BrokenlineView, and a radio choice stored as "yunshi_bk". On the first visit of
 * a calendar day, checked against a date kept in the "suanming" preferences, getInfoByUserName
 * fetches the fortune text on a worker thread. The posted runnable splits the text, commits the
 * parts to preferences and calls UpdateView, which reads them back into the views. Later visits
 * only show the saved values. An empty response flips isBackup so the request is retried once
 * against the URLManage_2 address, and processYunshi separately fetches index text into
 * "bv_zhishu".
 */
package oms.mmc.fortunetelling;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

import oms.mmc.service.ShareService;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.ReadData;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;
import oms.mmc.view.BrokenlineView;

/**
 * 我的运势
 */
public class MyYunshi2 extends Activity {
    private Button  refesh;
    private TextView p_fortune;
    private TextView duanping_tv
                              , guiren_tv, shuzi_tv, jishi_tv, kaiyun_tv;

    /**
     * Created when the activity is constructed, so it belongs to the main thread; both worker
     * threads post their view and preference work through it.
     */
    private Handler handler = new Handler();
    private String xingzuo_num = "";
    /**
     * doGetData toggles this after each empty response, and both fetch methods read it to choose
     * between URLManage and URLManage_2.
     */
    private boolean isBackup = false;// 备用服务器启用的状态,false默认是关闭
    private String RequestEncode_str = "";// 请求的参数编码
    private String HTTP_URL = "";// 连接的网址
    ReadData rd;
    private String duanping;// 星座的短评
    private String guiren;// 贵人
    private String shuzi;
    private String jishi;
    private String kaiyun;
    /**
     * result_comment holds the raw response; show_comment holds the last non-empty response, or
     * null after an empty one. The worker thread writes show_comment and the posted runnable reads
     * it.
     */
    private String result_comment = null;
    private String show_comment = "";
    private URLManage_2 urlManage_2;

    private RelativeLayout bkll;
    private AttributeSet attr;
    private Bitmap bitmap;
    private int[] images = {R.drawable.xingxing_05, R.drawable.xingxing_04,
            R.drawable.xingxing_03, R.drawable.xingxing_02,
            R.drawable.xingxing_01};

    /** 当前的日期与服务器的 */
    private String dataDate, dataTime;

    /** 判断是否更新运势界面数据 */
    private boolean workState, loveState, changeUser;

    /** share表达式 */
    private SharedPreferences data, ys_data;
    private HttpGetConnection hConnection;
    private HttpGetConnection httpConnection;
    private URLManage urlManage;
    private boolean isCmwap;
    private String putData;
    private String zhishu_comment;

    String[] yunshi_tip;
    private int screen_y;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.my_yunshi2);
        DisplayMetrics dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        screen_y = dm.heightPixels;
        Log.v("MyYunshi", String.valueOf(screen_y));
        urlManage = new URLManage(MyYunshi2.this);
        urlManage_2 = new URLManage_2(MyYunshi2.this);
        ys_data = getSharedPreferences("suanming", MODE_PRIVATE);
        workState = ys_data.getBoolean("workState", false);
        loveState = ys_data.getBoolean("loveState", false);
        changeUser = ys_data.getBoolean("changeUser", true);
        duanping_tv = findViewById(R.id.duanping);
        guiren_tv = findViewById(R.id.guiren);
        shuzi_tv = findViewById(R.id.shuzi);
        jishi_tv = findViewById(R.id.jishi);
        kaiyun_tv = findViewById(R.id.kaiyun);
        p_fortune = findViewById(R.id.p_fortune);
        yunshi_tip = getResources().getStringArray(R.array.yunshi_tip);
        // Must run before checkData_ys, which compares against dataTime, and before the title
        // below, which uses dataDate.
        getData();
        // 若是当天第一次进入进行数据的查询
        if (checkData_ys()) {
            getInfoByUserName();
            rd = new ReadData(this);
            // Runs in parallel with the fortune fetch, and both threads read the shared isBackup
            // flag.
            processYunshi();
        }
        BrokenlineView bklView = new BrokenlineView(MyYunshi2.this, attr);
        ImageView img1 = findViewById(R.id.img1);
        bitmap = bklView.getBitmap();
        Log.v("MYS", bitmap.getHeight() + "" + bitmap.getWidth());
        Drawable drawable = new BitmapDrawable(bitmap);
        img1.setBackgroundDrawable(drawable);
        p_fortune.setText(new StringBuilder().append(
                getString(R.string.p_fortune)).append("(")
                .append(dataDate).append(")").toString());
        p_fortune.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD_ITALIC));
        // Shows the stored values at once; a successful fetch later replaces them through the
        // posted runnable.
        UpdateView();

        final RadioGroup rg = findViewById(R.id.myRadioButton);
        RadioButton rb1 = findViewById(R.id.myRadioButton1);
        RadioButton rb2 = findViewById(R.id.myRadioButton2);
        RadioButton rb3 = findViewById(R.id.myRadioButton3);
        RadioButton rb4 = findViewById(R.id.myRadioButton4);
        final RadioButton[] btns = {rb1, rb2, rb3, rb4};
        // The stored value is 1 to 4 and defaults to 1, and index click - 1 maps it to a button,
        // so 1 checks rb1 and 4 checks rb4. A value outside 1 to 4 would throw an
        // ArrayIndexOutOfBoundsException here.
        int click = ys_data.getInt("yunshi_bk", 1);
        btns[click - 1].setChecked(true);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch commits the checked button's position, 1 to 4, which is the value
                // read back at startup.
                if (checkedId == rb1.getId()) {
                    SharedPreferences.Editor editor = getSharedPreferences(
                            "suanming", MODE_PRIVATE).edit();
                    editor.putInt("yunshi_bk", 1);
                    editor.commit();
                }
                if (checkedId == rb2.getId()) {
                    SharedPreferences.Editor editor = getSharedPreferences(
                            "suanming", MODE_PRIVATE).edit();
                    editor.putInt("yunshi_bk", 2);
                    editor.commit();
                }
                if (checkedId == rb3.getId()) {
                    SharedPreferences.Editor editor = getSharedPreferences(
                            "suanming", MODE_PRIVATE).edit();
                    editor.putInt("yunshi_bk", 3);
                    editor.commit();
                }
                if (checkedId == rb4.getId()) {
                    SharedPreferences.Editor editor = getSharedPreferences(
                            "suanming", MODE_PRIVATE).edit();
                    editor.putInt("yunshi_bk", 4);
                    editor.commit();

                }
                if (bkll != null) {
                    bkll.removeAllViews();

                }
                // After the choice is committed, a new BrokenlineView bitmap replaces the
                // background of img1.
                BrokenlineView bklView = new BrokenlineView(MyYunshi2.this, attr);
                ImageView img1 = findViewById(R.id.img1);
                bitmap = bklView.getBitmap();
                Drawable drawable = new BitmapDrawable(bitmap);
                img1.setBackgroundDrawable(drawable);
            }

        });


        refesh = findViewById(R.id.renewpage);
        refesh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 刚选择的透明效果
                AlphaAnimation alpAni = new AlphaAnimation(1.0f, 0.5f);
                alpAni.setDuration(100);
                v.startAnimation(alpAni);

                // 松开的透明效果
                AlphaAnimation alpAni2 = new AlphaAnimation(0.5f, 1.0f);
                alpAni2.setDuration(100);
                v.startAnimation(alpAni2);
                // The renewpage button shares the current fortune text; it does not start a new
                // fetch.
                showShare();
            }
        });


    }

    /**
     * 按下back键时返回主界面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens FortuneTelling and finishes this activity, and the event is still passed to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent in = new Intent(this, FortuneTelling.class);
            startActivity(in);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    // 通过网络获取数据的方法
    private void getInfoByUserName() {
        // Placeholder text stays until the posted runnable shows the fetched or stored values.
        duanping_tv.setText(R.string.MyImmotalBarText);
        // 开启线程来获取最新运势的数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 获取的数据的函数
                doGetData();
                // Result handling is posted to the main thread because it touches views.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (show_comment != null) {
                            try {
                                // The response is five '#'-separated fields in this order: short
                                // comment, guiren, number, time, kaiyun. For example
                                // "a#b#7#9:00&nbsp;am#east" gives jishi "9:00 am". With fewer than
                                // five fields the index throws. The exception is caught, nothing
                                // is saved, and the old stored values are shown.
                                String[] result = show_comment.split("#");
                                duanping = result[0];
                                guiren = result[1];
                                shuzi = result[2];
                                jishi = result[3].replace("&nbsp;", " ");
                                kaiyun = result[4];
                                SharedPreferences.Editor editor = getSharedPreferences("suanming", MODE_PRIVATE).edit();
                                editor.putString("my_duanping", duanping);
                                editor.putString("my_guiren", guiren);
                                editor.putString("my_shuzi", shuzi);
                                editor.putString("my_jishi", jishi);
                                editor.putString("my_kaiyun", kaiyun);
                                editor.commit();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                UpdateView();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (isBackup && show_comment == null) {

                            // 主服务器没有数据,改用备用服务器重新获取
                            getInfoByUserName();
                        } else if (show_comment == null) {

                            // 备用服务器也没有数据,提示网络不可用
                            Toast.makeText(
                                    MyYunshi2.this,
                                    getResources().getString(R.string.text_data_network_error),
                                    Toast.LENGTH_LONG).show();
                        }
                        // The five views are made visible whatever the outcome of the fetch.
                        duanping_tv.setVisibility(View.VISIBLE);
                        guiren_tv.setVisibility(View.VISIBLE);
                        shuzi_tv.setVisibility(View.VISIBLE);
                        jishi_tv.setVisibility(View.VISIBLE);
                        kaiyun_tv.setVisibility(View.VISIBLE);
                    }
                });
            }
        }).start();
    }

    // 获取运势数据的方法
    private void doGetData() {
        data = getSharedPreferences("suanming", MODE_PRIVATE);

        // The key defaults to "0". It is the only request parameter, and its bytes are passed
        // through UtilsTools.encode and appended to the base URL.
        xingzuo_num = data.getString("xingzuo_num_new", "0");
        RequestEncode_str = xingzuo_num;
        if (isBackup) {
            HTTP_URL = urlManage_2.getURL(38);
        } else {
            HTTP_URL = urlManage.getURL(38);
        }
        String postUrl = HTTP_URL
                + UtilsTools.encode(RequestEncode_str.getBytes());
        hConnection = new HttpGetConnection();
        if (isCmwap) {
            result_comment = hConnection.conByCnwap(postUrl);
        } else {
            result_comment = hConnection.getContentFromURL(postUrl);
        }

        // 获取到的数据不为空
        if (result_comment != null && !result_comment.equals("")) {
            show_comment = result_comment;
            System.out.println("show_comment:" + show_comment);
            Log.v("show_comment", show_comment);
        } else {
            show_comment = null;
            isBackup = isBackup ? false : true;
        }
    }

    // 刷新界面的函数
    private void UpdateView() {
        // Reads from preferences rather than from the fields, so the views show what was last
        // committed; missing keys give "".
        data = getSharedPreferences("suanming", MODE_PRIVATE);
        duanping = data.getString("my_duanping", "");
        guiren = data.getString("my_guiren", "");
        shuzi = data.getString("my_shuzi", "");
        jishi = data.getString("my_jishi", "");
        kaiyun = data.getString("my_kaiyun", "");
        duanping_tv.setText(duanping);
        guiren_tv.setText(guiren);
        shuzi_tv.setText(shuzi);
        jishi_tv.setText(jishi);
        kaiyun_tv.setText(kaiyun);
    }

    // 分享的方法
    public void showShare() {
        // Each value follows its label string, and the parts are joined by single spaces. The
        // values come from the fields as UpdateView or the parser last set them.
        String share_str = new StringBuilder()
                .append(getResources().getString(R.string.duanping))
                .append(duanping)
                .append(" ")
                .append(getResources().getString(R.string.guiren))
                .append(guiren).append(" ")
                .append(getResources().getString(R.string.shuzi))
                .append(shuzi).append(" ")
                .append(getResources().getString(R.string.jishi))
                .append(jishi).append(" ")
                .append(getResources().getString(R.string.fangwei))
                .append(kaiyun).toString();

        /** 邮件的标题 */
        String strEmailSubject = "我的近期运势";
        Bundle shareBundle = new Bundle();
        shareBundle.putString("shareTitle", strEmailSubject);
        shareBundle.putString("weiboText", share_str);
        // ShareService receives the title under "shareTitle" and the text under "weiboText".
        ShareService.showShare(this, shareBundle);
    }

    // 获取当前的日期
    public void getData() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the + 1. For example, month index 2 and day 7 give
        // dataDate "3月7日" and dataTime "<year>-3-7", with no zero padding.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        dataDate = new StringBuilder().append(month)
                .append("月").append(day).append("日").toString();
        dataTime = new StringBuilder().append(year).append("-")
                .append(month).append("-").append(day).toString();
        Log.v("FL", "time now:" + dataTime);
    }

    // 判断今天是否已获取过运势,未获取则记录今天的日期
    public boolean checkData_ys() {
        boolean answer;
        data = getSharedPreferences("suanming", MODE_PRIVATE);
        String dataTime_ys = data.getString("dataTime_ys", "");
        Log.v("MYSHI", dataTime_ys);
        // The stored string is compared as text, so a new day or a first run returns true and
        // stores today's dataTime at once.
        if (dataTime_ys.equals("") || !dataTime.equals(dataTime_ys)) {
            answer = true;
            SharedPreferences.Editor editor = getSharedPreferences("suanming",
                    1).edit();
            editor.putString("dataTime_ys", dataTime);
            editor.commit();
        } else {
            answer = false;
        }
        return answer;
    }

    // 在后台获取运势指数并保存
    private void processYunshi() {
        new Thread() {
            @Override
            public void run() {
                // doSomeWork1 always returns false, so the loop body runs exactly once.
                while (progressStatus) {
                    progressStatus = doSomeWork1();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null response leaves any earlier "bv_zhishu" value in place.
                        if (zhishu_comment != null) {
                            SharedPreferences.Editor editor = getSharedPreferences(
                                    "suanming", MODE_PRIVATE).edit();
                            editor.putString("bv_zhishu", zhishu_comment);
                            editor.commit();
                        }
                    }
                });
            }

            private boolean doSomeWork1() {
                try {
                    // Exceptions are caught here so the loop still ends and the posted runnable
                    // still runs.
                    doGetZSData1();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return !true;
            }
        }.start();
    }

    // 传递数据 xingzuo_num_new
    private void doGetZSData1() {
        data = getSharedPreferences("suanming", MODE_PRIVATE);
        xingzuo_num = data.getString("xingzuo_num_new", "0");
        putData = xingzuo_num;

        // The same parameter encoding as doGetData, but with base URL 37. isBackup is read as
        // doGetData last left it, and that thread may be running at the same time.
        String postUrl;
        if (isBackup) {
            postUrl = urlManage_2.getURL(37)
                    + UtilsTools.encode(putData.getBytes());
        } else {
            postUrl = urlManage.getURL(37)
                    + UtilsTools.encode(putData.getBytes());
        }
        httpConnection = new HttpGetConnection();
        if (isCmwap) {
            zhishu_comment = httpConnection.conByCnwap(postUrl);
        } else {
            zhishu_comment = httpConnection.getContentFromURL(postUrl);
        }
    }

    /** 线程跑数据的状态机 */
    private boolean progressStatus = true;


}
