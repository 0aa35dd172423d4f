/*
 * Loads a text asset into a fixed array of lines once per process and looks up a two-number record
 * by year and month. getInstance builds the single reader under double-checked locking, and its
 * constructor reads the asset "data_fx.dt" line by line into lines. getFeixingYM then turns a
 * Lunar date into an adjusted year and a month number 1–12. It returns fields 3 and 4 of the first
 * semicolon-separated line whose fields 0 and 1 match, so loadLines must have filled the array
 * before any lookup.
 */
package com.velviria.belnetor.util;

import android.content.Context;

import com.velviria.alg.lunar.Lunar;

import assets.AssetStreamReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Calendar;

public class AlmanacDataReader {

    /**
     * volatile makes a fully constructed reader visible to other threads that pass the
     * unsynchronized null check in getInstance.
     */
    public volatile static AlmanacDataReader instance;

    public Context context;

    /**
     * loadLines fills this from index 0 in file order, so the asset must hold at most 1788 lines;
     * slots after the last line read stay null.
     */
    public String[] lines = new String[1788];

    /**
     * 构造
     *
     * @param context 上下文
     */
    public AlmanacDataReader(Context context) {
        // Keeping the application context stops the process-wide singleton from holding on to an
        // Activity.
        this.context = context.getApplicationContext();
        loadLines();
    }

    /**
     * Only the first caller's context is used; later calls return the existing reader and ignore
     * their argument.
     */
    public static AlmanacDataReader getInstance(Context context) {
        if (instance == null) {
            synchronized (AlmanacDataReader.class) {
                if (instance == null) {
                    instance = new AlmanacDataReader(context);
                }
            }
        }
        return instance;
    }

    /**
     * An IOException is printed and swallowed, so lines read before the failure stay and the
     * remaining slots stay null; closing the BufferedReader also closes the stream beneath it.
     */
    public final void loadLines() {
        InputStream is = null;
        BufferedReader reader = null;
        try {
            is = AssetStreamReader.getInputStream(context, "data_fx.dt");
            reader = new BufferedReader(new InputStreamReader(is));
            String line;
            int i = 0;
            while ((line = reader.readLine()) != null) {
                lines[i] = line;
                i++;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 获取飞星月
     *
     * @param lunar Lunar
     * @return 匹配行的第4、5列数值, 未找到时为 {0, 0}
     */
    public int[] getFeixingYM(Lunar lunar) {
        int lunarYear = lunar.getLunarYear(); // 注意，农历的年

        int[] ff = {0, 0};

        // For a non-negative cyclical month, m falls in 0–11.
        int m = lunar.getCyclicalMonth() % 12;

        // 此处按八字的逻辑处理，所以要看节气。如果日期在节气前，则按上一年看.
        Calendar date = Calendar.getInstance();
        // clear() drops the current time fields, and both calendars are then set to 01:00:00, so
        // the interval compares dates only.
        date.clear();
        date.set(Calendar.YEAR, lunar.getSolarYear());
        date.set(Calendar.MONTH, lunar.getSolarMonth());
        date.set(Calendar.DATE, lunar.getSolarDay());
        date.set(Calendar.HOUR_OF_DAY, 1);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);

        // Solar term 2 of the solar year is the boundary that the next line's comment treats as
        // 立春.
        Calendar lc = Lunar.getSolarTermCalendar(lunar.getSolarYear(), 2);
        lc.set(Calendar.HOUR_OF_DAY, 1);
        lc.set(Calendar.MINUTE, 0);
        lc.set(Calendar.SECOND, 0);

        long nianDiff = DateUtils.getInterval(date, lc); // 在这里.只要大于等于零.则按八字常规的,在立春后算.如果小于零则按前一年算
        // On or after the term, a lunar year that still differs from the solar year is moved
        // forward when m is 1 or 2. Before the term, a lunar year equal to the solar year is moved
        // back. For example, a date before the term whose lunar year already equals its solar year
        // looks up the previous year.
        if (nianDiff >= 0) {
            if (lunarYear != lunar.getSolarYear() && (m == 1 || m == 2)) {
                lunarYear++;
            }
        } else {
            if (lunarYear == lunar.getSolarYear()) {
                lunarYear--;
            }
        }

        // Moves one month back, wrapping into 1–12: m = 5 gives 4, m = 1 gives 0 and so 12, and m
        // = 0 gives -1 and so 11.
        int feixing_check_month = m - 1;
        if (feixing_check_month <= 0) {
            feixing_check_month = m + 11;
        }

        int year, month;
        // Only the first match counts; if no line matches, ff stays {0, 0}.
        for (String str : lines) {
            String[] line = str.split(";");
            year = Integer.valueOf(line[0]);
            month = Integer.valueOf(line[1]);
            if (year == lunarYear && month == feixing_check_month) {
                ff[0] = Integer.valueOf(line[3]);
                ff[1] = Integer.valueOf(line[4]);
                break;
            }
        }

        return ff;
    }
}
