/*
 * Picks one Hdx and one Gy fortune slip per calendar day, reads that slip's row from a bundled CSV
 * on a background task, and caches its fields in one SharedPreferences file as '#'-joined strings,
 * once in simplified and once in traditional script. initGarraTix drives both kinds. The random
 * getter reuses the index saved for today or draws a new one from 0 to 99, and the set method
 * starts the async load only when the saved date differs from today. onPostExecute stores both
 * scripts, sends a broadcast and then records today's date. The getters read the cached strings
 * back, split them and pick fields by position, all through the static prefs that initPrefs fills
 * lazily.
 */
package app.almanac;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.SpannableStringBuilder;

import java.io.IOException;
import java.util.Date;
import java.util.Random;

import app.csv.CsvFileReader;
import app.dramevex.BroadcastUtils;
import oms.mmc.fortunetelling.baselibrary.util.DateUtil;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.util.ChineseConverter;
import oms.mmc.util.LogUtil;

/**
 * 将签堂数据保存在本地，每天保存一个
 */
public class GarraTixHelper {
    /**
     * Monitor for the double-checked creation of prefs in initPrefs; the zero-length array serves
     * only as an object to synchronize on.
     */
    public static final byte[] lock = new byte[0];
    public static final String PREFS_APP_DATA = "dramevex_garratix_data";   // 神灵数据所在的shareprefence

    public static final String KEY_HDX_GARRATIX_INDEX = "hdx_garratix_index";               //本地保存的 黄大仙灵签索引
    public static final String KEY_HDX_GARRATIX_TIME = "hdx_garratix_time";                 // 上次计算签索引的时间
    public static final String KEY_GY_GARRATIX_INDEX = "gy_garratix_index";                 //本地保存的 观音灵签索引
    public static final String KEY_GY_GARRATIX_TIME = "gy_garratix_time";                   // 上次计算签索引的时间

    /**
     * Number of CSV columns copied per slip: the Hdx task reads columns 1 to 15 into slots 0 to
     * 14, and GYRESULTCOUNT does the same with 35 columns for Gy.
     */
    public static final int HDXRESULTCOUNT = 15;                            //黄大仙结果返回15个字段
    public static final int GYRESULTCOUNT = 35;                             //观音结果返回35个字段
    /**
     * Flag values for the title getters, each equal to the array position it selects; any other
     * flag makes those getters return an empty string.
     */
    public static final int LINGQIANTITLE = 0;                              //灵签名称标识
    public static final int LINGQIANJIXIONG = 1;                            //灵签吉凶标识
    public static final int LINGQIANPOEMTITLE = 2;                           //灵签签诗标识

    public static SharedPreferences prefs;
    /**
     * Shared by both kinds; nextInt(100) yields slip indexes 0 to 99.
     */
    public static Random mRandom = new Random();

    /**
     * 初始化prefs
     */
    public static void initPrefs(Context ctx) {
        // The outer test skips the lock once prefs is set, and the inner test stops two threads
        // that both saw null from creating it twice; only the first Context passed in is ever
        // used.
        if (prefs == null) {
            synchronized (lock) {
                if (prefs == null) {
                    prefs = ctx.getSharedPreferences(PREFS_APP_DATA, Context.MODE_PRIVATE);
                }
            }
        }
    }

    /**
     * 清除
     */
    public static void clean(Context ctx) {
        if (ctx == null) return;
        initPrefs(ctx);
        // Removes every key in the file, dates included, so the next set call for either kind
        // draws a new index and reloads the CSV row.
        prefs.edit().clear().commit();
    }

    /**获取默认的the default text string for Hdx ling qian:Content1
     */
    public static String getDefaultHdxContent1(Context context) {
        return context.getString(R.string.lj_hdx_default_content1);
    }

    /**获取默认的the default text string for Hdx ling qian:Content2
     */
    public static String getDefaultHdxContent2(Context context) {
        return context.getString(R.string.lj_hdx_default_content2);
    }

    /**获取默认的the default text string for Hdx ling qian:SignName
     */
    public static String getDefaultHdxSignName(Context context) {
        return context.getString(R.string.lj_hdx_default_sign_name);
    }

    /**获取默认的the default text string for Hdx ling qian:SignNum
     */
    public static String getDefaultHdxSignNum(Context context) {
        return context.getString(R.string.lj_hdx_default_sign_num);
    }

    /**获取默认的the default text string for Hdx ling qian:SignStatus
     */
    public static String getDefaultHdxSignStatus(Context context) {
        return context.getString(R.string.lj_hdx_default_sign_status);
    }

    public static String getDefaultGyContent1(Context context) {
        return context.getString(R.string.lj_gy_default_content1);
    }

    public static String getDefaultGyContent2(Context context) {
        return context.getString(R.string.lj_gy_default_content2);
    }

    public static String getDefaultGySignName(Context context) {
        return context.getString(R.string.lj_gy_default_sign_name);
    }

    public static String getDefaultGySignNum(Context context) {
        return context.getString(R.string.lj_gy_default_sign_num);
    }

    public static String getDefaultGySignStatus(Context context) {
        return context.getString(R.string.lj_gy_default_sign_status);
    }
    /**
     * 返回 观音灵签 内容
     *
     * @param lang 0 为简体，其他为繁体
     */
    public static String[] getGyGarraTixContent(Context context, int lang) {
        if (context == null) {
            return null;
        }
        String[] content = null;
        if (lang == 0) {
            content = getSharedPreference(context, "gy_garratix_content");
        } else {
            content = getSharedPreference(context, "gy_garratix_content_fanti");
        }
        return content;
    }

    /**
     * 从本地保存的数据中获取观音灵签 签诗内容。
     */
    public static String[] getGyGarraTixPoemContent(Context context, int lang) {
        if (context == null) return null;
        String[] result = getGyGarraTixContent(context, lang);
        // Field 3 is split on single spaces, so "A B C" gives three parts; fewer than four fields
        // returns null.
        if (result != null && result.length >= 4) {
            String content = result[3];
            return content.split(" ");
        }
        return null;
    }

    /**
     * 获取 观音灵签 签名、吉凶、标题
     */
    public static String getGyGarraTixTitle(Context context, int flag, int lang) {
        if (context == null) return "";
        String tempStr = "";
        String[] result = getGyGarraTixContent(context, lang);
        // With nothing cached the stored value defaults to an empty string, which splits into a
        // one-element array, so this check fails and an empty string is returned.
        if (result != null && result.length >= 3) {
            if (flag == LINGQIANTITLE) {
                String temp = result[0];
                if (temp != null) {
                    tempStr = temp;
                }
            }
            if (flag == LINGQIANJIXIONG) {
                String temp = result[1];
                if (temp != null) {
                    tempStr = temp;
                }
            }
            if (flag == LINGQIANPOEMTITLE) {
                String temp = result[2];
                if (temp != null) {
                    tempStr = temp;
                }
            }
        }
        return tempStr;
    }

    /**
     * 返回 黄大仙灵签 内容
     *
     * @param lang 0 为简体，其他为繁体
     */
    public static String[] getHdxGarraTixContent(Context context, int lang) {
        if (context == null) {
            return null;
        }
        String[] content = null;
        if (lang == 0) {
            content = getSharedPreference(context, "hdx_garratix_content");
        } else {
            content = getSharedPreference(context, "hdx_garratix_content_fanti");
        }

        return content;
    }

    /**
     * 从本地保存的数据中获取黄大仙灵签 签诗内容。
     *
     * @param lang 简繁体
     */
    public static String[] getHdxGarraTixPoemContent(Context context, int lang) {
        if (context == null) return null;

        String[] result = getHdxGarraTixContent(context, lang);
        if (result != null && result.length >= 4) {
            String content = result[3];
            // Full-width periods are removed before splitting on the enumeration comma, so "A、B。"
            // becomes "A、B" and then the parts A and B.
            content = content.replace("。","");
            return content.split("、");
        }
        return null;
    }

    /**
     * 获取黄大仙灵签 签名、吉凶、标题
     */
    public static String getHdxGarraTixTitle(Context context, int flag, int lang) {
        if (context == null) return "";
        String tempStr = "";
        String[] result = getHdxGarraTixContent(context, lang);
        if (result != null && result.length >= 3) {
            if (flag == LINGQIANTITLE) {
                String temp = result[0];
                if (temp != null) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    // Field 0 is shown with the hdxlq_di string placed in front of it; toString on
                    // the builder gives plain text.
                    String preStr = context.getString(R.string.hdxlq_di);
                    builder.append(preStr).append(temp);
                    tempStr = builder.toString();
                }
            }
            if (flag == LINGQIANJIXIONG) {
                String temp = result[1];
                if (temp != null) {
                    tempStr = temp;
                }
            }
            if (flag == LINGQIANPOEMTITLE) {
                String temp = result[2];
                if (temp != null) {
                    tempStr = temp;
                }
            }

        }
        return tempStr;
    }

    /**
     * 获取观音灵签上次保存的时间
     */
    public static String getLastGyGarraTixTime(Context ctx) {
        if (ctx == null) return "";
        // Reads prefs without calling initPrefs, so prefs must already be set; getRandomGyGarraTix
        // and setGyGarraTixContent call initPrefs before reaching here. An empty string means no
        // load has finished yet.
        return prefs.getString(KEY_GY_GARRATIX_TIME, "");
    }

    /**
     * 黄大仙灵签上次保存的时间
     */
    public static String getLastHdxGarraTixTime(Context ctx) {
        if (ctx == null) return "";
        return prefs.getString(KEY_HDX_GARRATIX_TIME, "");
    }

    /**
     * 获取一个随机数
     */
    public static int getRandomGyGarraTix(Context ctx) {
        if (ctx == null) return 1;
        initPrefs(ctx);
        int index = -1;
        String lastDate = getLastGyGarraTixTime(ctx);
        String newDate = DateUtil.getFormatString("yyyy-MM-dd", new Date());
        // The date is written only after a load completes, so a match means today's content is
        // cached and the stored index is reused. Otherwise a new index is drawn and committed at
        // once, before its content is loaded. Until that load finishes, every call draws again.
        if (lastDate.equals(newDate)) {
            index = prefs.getInt(KEY_GY_GARRATIX_INDEX, 1);
        } else {
            index = mRandom.nextInt(100);
            prefs.edit().putInt(KEY_GY_GARRATIX_INDEX, index).commit();
        }
        return index;
    }

    /**
     * 获取一个随机数
     */
    public static int getRandomHdxGarraTix(Context ctx) {
        if (ctx == null) return 1;
        initPrefs(ctx);
        int index = -1;
        String lastDate = getLastHdxGarraTixTime(ctx);
        String newDate = DateUtil.getFormatString("yyyy-MM-dd", new Date());
        if (lastDate.equals(newDate)) {
            index = prefs.getInt(KEY_HDX_GARRATIX_INDEX, 1);
        } else {
            //随机黄大仙签
            index = mRandom.nextInt(100);
            prefs.edit().putInt(KEY_HDX_GARRATIX_INDEX, index).commit();
        }
        return index;
    }

    /**
     * 获取一个键的值，并按 # 拆分成数组
     *
     * @param flag  键
     */
    public static String[] getSharedPreference(Context ctx, String flag) {
        if (ctx == null) return null;
        initPrefs(ctx);

        // A missing key yields "", which callers receive as a one-element array holding "" rather
        // than as null. split drops trailing empty strings, so the final '#' added by
        // setSharedPreference leaves no extra element: "a#b#" gives a and b.
        String str = prefs.getString(flag, "");
        if (str == null) {
            return null;
        }
        return str.split("#");
    }

    /**
     * 异步读取观音当天灵签内容
     */
    public static void initGyGarraTixContent(final Context ctx, final int index) {
        // onPreExecute creates the Handler on the thread that calls execute, so the 2000 ms
        // runnable posted in doInBackground runs on that thread's Looper; the caller therefore
        // needs a Looper, which the main thread has.
        new AsyncTask<String, String, String[]>() {
            public Handler handler;
            public volatile boolean finished;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                handler = new Handler();
            }

            @Override
            public String[] doInBackground(String... params) {
                // 至少等待2秒后才返回结果
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finished = true;
                    }
                }, 2000);
                // 获取签内容
                String[] HdxGarraTixResult = new String[app.almanac.GarraTixHelper.GYRESULTCOUNT];
                // The reader is told to skip index + 1 records, for example 8 when the index is 7.
                // Columns 1 to 35 then fill slots 0 to 34, and column 0 is not read. On
                // IOException the unfilled slots stay null and the array is still returned.
                CsvFileReader reader = null;
                try {
                    reader = new CsvFileReader(ctx, "csv/hexagramssign/guanyinqian.csv");
                    reader.skipRecord(index + 1);
                    for (int i = 0; i < HdxGarraTixResult.length; i += 1) {
                        HdxGarraTixResult[i] = reader.getColumnValue(i + 1);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (reader != null) {
                        reader.close();
                    }
                }

                // Spins until the posted runnable sets finished, so the result arrives no sooner
                // than about two seconds after the start, however fast the read. finished is
                // volatile, so the write from the Looper thread is seen here.
                while (!finished) {
                    Thread.yield();
                }
                return HdxGarraTixResult;
            }

            @Override
            public void onPostExecute(String[] result) {
                super.onPostExecute(result);
                // The simplified text is saved before the loop below converts the same array in
                // place; reversing the order would store traditional text under both keys.
                setSharedPreference(ctx, "gy_garratix_content", result);
                //遍历简体存储应的繁体
                for (int i = 0; i < result.length; i++) {
                    // Each converted entry overwrites its original, and the array is then stored
                    // under the _fanti key that the getters read when lang is not 0.
                    String hans = ChineseConverter.simpleToCompl(result[i]);
                    result[i] = hans;
                }
                setSharedPreference(ctx, "gy_garratix_content_fanti", result);
                //广播出去观音灵签签文加载完成，可以进行签文界面的数据加载
                BroadcastUtils.sendGarraTixDataFinishBroadcast(ctx);
                // Today's date is written last, so the day counts as done only after both scripts
                // are stored and the broadcast has been sent.
                String newDate = DateUtil.getFormatString("yyyy-MM-dd", new Date());
                setLastGyGarraTixTime(ctx, newDate);
            }

        }.execute();
    }

    /**
     * 异步读取黄大仙当天灵签内容
     */
    public static void initHdxGarraTixContent(final Context ctx, final int index) {
        // Same flow as initGyGarraTixContent, but it reads 15 columns from the Hdx CSV and writes
        // the hdx keys and KEY_HDX_GARRATIX_TIME.
        new AsyncTask<String, String, String[]>() {
            public Handler handler;
            public volatile boolean finished;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                handler = new Handler();
            }

            @Override
            public String[] doInBackground(String... params) {
                // 至少等待2秒后才返回结果
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finished = true;
                    }
                }, 2000);
                // 获取签内容
                String[] HdxGarraTixResult = new String[app.almanac.GarraTixHelper.HDXRESULTCOUNT];
                CsvFileReader reader = null;
                try {
                    reader = new CsvFileReader(ctx, "csv/hexagramssign/huangdaxianqian.csv");
                    reader.skipRecord(index + 1);
                    for (int i = 0; i < HdxGarraTixResult.length; i += 1) {
                        HdxGarraTixResult[i] = reader.getColumnValue(i + 1);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (reader != null) {
                        reader.close();
                    }
                }

                while (!finished) {
                    Thread.yield();
                }
                return HdxGarraTixResult;
            }

            @Override
            public void onPostExecute(String[] result) {
                super.onPostExecute(result);
                setSharedPreference(ctx, "hdx_garratix_content", result);
                //遍历简体存储应的繁体
                for (int i = 0; i < result.length; i++) {
                    String hans = ChineseConverter.simpleToCompl(result[i]);
                    result[i] = hans;
                }
                setSharedPreference(ctx, "hdx_garratix_content_fanti", result);
                //广播出去黄大仙签文加载完成，可以进行签文界面的数据加载
                BroadcastUtils.sendGarraTixDataFinishBroadcast(ctx);
                String newDate = DateUtil.getFormatString("yyyy-MM-dd", new Date());
                setLastHdxGarraTixTime(ctx, newDate);
            }

        }.execute();
    }

    /**
     * 初始化黄大仙、观音灵签内容
     */
    public static void initGarraTix(Context ctx) {
        // Each kind checks its own date, so one may start a load while the other finds today's
        // content cached and does nothing.
        setHdxGarraTixContent(ctx);
        setGyGarraTixContent(ctx);
    }

    /**
     * 黄大仙、观音广播注册
     *
     * @param receiver the registered receiver
     */
    public static void registerGarraTixChanger(Context ctx, BroadcastReceiver receiver) {
        // The receiver gets both actions and must tell them apart; it stays registered until
        // unregisterGarraTixChanger is called with the same instance.
        IntentFilter filter = new IntentFilter();
        filter.addAction("garratix_success");
        filter.addAction("dramevex_userdata_change");
        ctx.registerReceiver(receiver, filter);
    }

    /**
     * 设置 观音灵签  内容
     */
    public static void setGyGarraTixContent(Context ctx) {
        if (ctx == null) return;
        initPrefs(ctx);
        // getRandomGyGarraTix may already have committed a new index, but it leaves the date
        // unchanged, so the comparison here still sees a new day and starts the load.
        int index = getRandomGyGarraTix(ctx);
        String lastDate = getLastGyGarraTixTime(ctx);
        String newDate = DateUtil.getFormatString("yyyy-MM-dd", new Date());
        // 获取签内容
        if (!lastDate.equals(newDate)) {
            initGyGarraTixContent(ctx, index);
        }
    }

    /**
     * 设置 黄大仙灵签  内容
     */
    public static void setHdxGarraTixContent(Context ctx) {
        if (ctx == null) return;
        initPrefs(ctx);
        int index = getRandomHdxGarraTix(ctx);
        String lastDate = getLastHdxGarraTixTime(ctx);
        String newDate = DateUtil.getFormatString("yyyy-MM-dd", new Date());
        // 获取签内容
        if (!lastDate.equals(newDate)) {
            initHdxGarraTixContent(ctx, index);
        }
    }

    /**
     * 设置 观音灵签上次保存的时间
     */
    public static void setLastGyGarraTixTime(Context ctx, String str) {
        if (ctx == null) return;
        initPrefs(ctx);
        prefs.edit().putString(KEY_GY_GARRATIX_TIME, str).commit();
    }

    /**
     * 设置 黄大仙灵签上次保存的时间
     */
    public static void setLastHdxGarraTixTime(Context ctx, String str) {
        if (ctx == null) return;
        initPrefs(ctx);
        prefs.edit().putString(KEY_HDX_GARRATIX_TIME, str).commit();
    }

    /**
     * 设置一个键的值, 数组各项以 # 连接后保存
     *
     * @param values 值
     * @param key    键
     */
    public static void setSharedPreference(Context ctx, String key, String[] values) {
        if (ctx == null) return;
        initPrefs(ctx);
        String sharealationStr = "";
        // A null or empty array writes nothing and keeps the previous value. Each entry is
        // followed by '#', so a and b become "a#b#". A null entry is appended as the text "null",
        // and an entry containing '#' comes back as extra fields.
        if (values != null && values.length > 0) {
            for (String value : values) {
                sharealationStr += value + "#";
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, sharealationStr);
            editor.commit();
        }
    }

    /**
     * 注销黄大仙 观音 灵签的广播
     *
     * @param receiver the unregister receiver
     */
    public static void unregisterGarraTixChanger(Context ctx, BroadcastReceiver receiver) {
        // unregisterReceiver throws IllegalArgumentException for a receiver that isn't registered;
        // that case is caught and logged.
        try {
            ctx.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("你还没注册广播...");
        }
    }
}
