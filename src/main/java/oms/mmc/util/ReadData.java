/*
 * Parses a saved fortune string from the suanming preferences into today's four scores and six
 * readings, plus readings for seven days. The bv_zhishu value holds four backtick-separated
 * sections (overall, love, work, wealth), each a comma list of seven integers indexed Monday to
 * Sunday. The constructor runs dosplit, which fills today's fields and writes them back to
 * preferences, then doAllsplit for the week arrays. A score is added to a base array resource id
 * to choose a resource, and one of its first three strings is picked at random, so readings can
 * differ between instances.
 */
package oms.mmc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Random;

import oms.mmc.fortunetelling.R;

public class ReadData {
    /*
     * 下面定义了每天、每周的生财指数、爱情指数、工作指数、财运指数、
     */
    public String[] ztgroup = new String[7];// 七天的整体运势
    public String[] aq1group = new String[7];// 七天的情缘
    public String[] aq2group = new String[7];// 七天的交友
    public String[] gz1group = new String[7];// 七天的事业
    public String[] gz2group = new String[7];// 七天的压力
    public String[] cygroup = new String[7];// 七天的财运

    public int zt_num;// 今日的整体运势
    public int aq_num;// 今日的爱情
    public int gz_num;// 今日的工作
    public int cy_num;// 今日的财运

    /*
     * 下面定义了今日运势的6项结果内容
     */
    public String broken_zt;// 总体运势
    public String broken_my;// 情缘
    public String broken_ds;// 交友
    public String broken_gz;// 事业
    public String broken_dy;// 压力
    public String broken_cy;// 财运

    public int today;
    String source;
    Context mctx;
    SharedPreferences data;

    public ReadData(Context context) {
        mctx = context;

        data = context.getSharedPreferences("suanming", Context.MODE_PRIVATE);
        source = data.getString("bv_zhishu", ""); // 获取运势值，并对数据进行分析.

        if (source != "") {
            dosplit(source);// 对今日值分割
            // Each parser catches its own exceptions, so a failure while parsing today does not
            // stop the week from being parsed.
            doAllsplit(source);// 对7日值分割
        }
    }

    private void dosplit(String v) {
        try {
            if (v.contains("`")) {
                String[] value2 = v.split("`");
                // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting 2 maps Monday to 0;
                // for example Wednesday (4) reads index 2, and Sunday's -1 is moved to 6.
                today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 2;
                if (today == -1)
                    today = 6;// 如果今天是周日，则打印的时候按周日进行打印
                // Fewer than four sections makes these lookups throw, so the catch below shows the
                // error toast before any field is set.
                Log.v("ReadData", value2[0]);
                Log.v("ReadData", value2[1]);
                Log.v("ReadData", value2[2]);
                Log.v("ReadData", value2[3]);
                Log.v("Day", today + "");

                // Each section is split on commas and the entry at today's index is parsed; a
                // non-number or a list shorter than seven throws into the catch.
                zt_num = Integer.valueOf(value2[0].split(",")[today]);// 提取该用户当天的整体运势
                aq_num = Integer.valueOf(value2[1].split(",")[today]);
                gz_num = Integer.valueOf(value2[2].split(",")[today]);
                cy_num = Integer.valueOf(value2[3].split(",")[today]);

                Random rand = new Random();
                // rand.nextInt(3) gives index 0 to 2, so each chosen array needs at least three
                // strings; broken_my and broken_ds share the love score, and broken_gz and
                // broken_dy share the work score.
                broken_zt = mctx.getResources().getStringArray(
                        R.array.zt_array1 + zt_num)[rand.nextInt(3)];
                broken_my = mctx.getResources().getStringArray(
                        R.array.aq_array1 + aq_num)[rand.nextInt(3)];
                broken_ds = mctx.getResources().getStringArray(
                        R.array.aq_array2 + aq_num)[rand.nextInt(3)];
                broken_gz = mctx.getResources().getStringArray(
                        R.array.gz_array1 + gz_num)[rand.nextInt(3)];
                broken_dy = mctx.getResources().getStringArray(
                        R.array.gz_array2 + gz_num)[rand.nextInt(3)];
                broken_cy = mctx.getResources().getStringArray(
                        R.array.cy_array + cy_num)[rand.nextInt(3)];

                // Results go to fixed keys in the same suanming file, and commit writes them
                // synchronously before the constructor returns.
                SharedPreferences.Editor ed = mctx.getSharedPreferences(
                        "suanming", Context.MODE_PRIVATE).edit();
                ed.putString("broken_zt", broken_zt); // 整体运势分析数据
                ed.putString("broken_my", broken_my); // 情缘运势分析
                ed.putString("broken_ds", broken_ds); // 交友运势分析
                ed.putString("broken_gz", broken_gz); // 事业运势分析
                ed.putString("broken_dy", broken_dy); // 压力运势分析
                ed.putString("broken_cy", broken_cy); // 财运运势分析

                ed.putInt("zt_num", zt_num); // 整体运势值
                ed.putInt("aq_num", aq_num); // 情缘运势值
                ed.putInt("gz_num", gz_num); // 事业运势值
                ed.putInt("cy_num", cy_num); // 财务运势值
                ed.commit();
            }

        } catch (Exception e) {
            // Any parse or lookup failure shows the bkview_error text; fields set before the
            // failure keep their values, and nothing is committed.
            Toast.makeText(mctx, mctx.getString(R.string.bkview_error),
                    Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

    }

    private void doAllsplit(String source2) {
        try {
            if (source2.contains("`")) {
                String[] value2 = source2.split("`");

                // Each day is parsed in its own try, so one bad day shows a toast and leaves that
                // day's remaining entries null while the later days still fill.
                for (int i = 0; i < 7; i++) {
                    try {
                        int ztnum = Integer
                                .valueOf(value2[0].split(",")[i].toString());
                        // A fresh Random is made for each day, and the same three-way pick as in
                        // dosplit chooses one string per category.
                        Random rand = new Random();
                        ztgroup[i] = mctx.getResources().getStringArray(
                                R.array.zt_array1 + ztnum)[rand.nextInt(3)];

                        int aq1num = Integer
                                .valueOf(value2[1].split(",")[i].toString());
                        aq1group[i] = mctx.getResources().getStringArray(
                                R.array.aq_array1 + aq1num)[rand.nextInt(3)];
                        aq2group[i] = mctx.getResources().getStringArray(
                                R.array.aq_array2 + aq1num)[rand.nextInt(3)];

                        int gz1num = Integer
                                .valueOf(value2[2].split(",")[i].toString());
                        gz1group[i] = mctx.getResources().getStringArray(
                                R.array.gz_array1 + gz1num)[rand.nextInt(3)];
                        gz2group[i] = mctx.getResources().getStringArray(
                                R.array.gz_array2 + gz1num)[rand.nextInt(3)];

                        int cynum = Integer
                                .valueOf(value2[3].split(",")[i].toString());
                        cygroup[i] = mctx.getResources().getStringArray(
                                R.array.cy_array + cynum)[rand.nextInt(3)];
                    } catch (Exception e) {
                        Toast.makeText(mctx, mctx.getString(R.string.bkview_error),
                                Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            // Failures that escape the per-day handler are only printed, with no toast shown.
            e.printStackTrace();
        }
    }
}
