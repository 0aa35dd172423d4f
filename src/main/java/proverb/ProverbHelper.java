/*
 * Picks one string per calendar day from a string array resource and keeps the choice in the
 * SharedPreferences file "firstload_proverb". The first call picks a random index. Later calls
 * reuse the stored index on the same day. On a new day they advance the index by one, wrapping to
 * 0 past the end.
 */
package proverb;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Random;

import oms.mmc.fortunetelling.corelibrary.R;

public class ProverbHelper {

    public static String getTodayJianYan(Context context){
        SharedPreferences sharedPrefs = context.getSharedPreferences("firstload_proverb", Context.MODE_PRIVATE);
        // 待读谚语的位置
        int index = sharedPrefs.getInt("last_read_index", -1);
        // -1 is the default for both keys, so an index of -1 means nothing has been stored yet.
        long timeStamp = sharedPrefs.getLong("last_read_time", -1);

        String[] proverbs = context.getResources().getStringArray(R.array.Dramevex_expostulation);

        if (index == -1) {
            // 第一次，随机
            Random ra = new Random();
            index = ra.nextInt(proverbs.length);
            timeStamp = System.currentTimeMillis();
        } else {
            Calendar today = Calendar.getInstance();
            Calendar lastReadDate = Calendar.getInstance();
            lastReadDate.setTimeInMillis(timeStamp);
            // Compares year, month and day in the default time zone. A stored time from earlier
            // today keeps both the index and the timestamp unchanged.
            if (lastReadDate.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && lastReadDate.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                    && lastReadDate.get(Calendar.DATE) == today.get(Calendar.DATE)) {
                // 同一天，沿用上次的位置
            } else {
                index++;
                timeStamp = today.getTimeInMillis();
            }
        }

        // Wraps past the end: with 5 strings, stored index 4 and a new day, the index becomes 5
        // and then resets to 0.
        if (index >= proverbs.length || index < 0) {
            index = 0;
        }

        // Writes only when the index differs from the stored one, so repeated calls on the same
        // day leave storage untouched. commit writes synchronously.
        if (index != sharedPrefs.getInt("last_read_index", -1)) {
            // 修改了index
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putInt("last_read_index", index);
            editor.putLong("last_read_time", timeStamp);
            editor.commit();
        }
        return proverbs[index];
    }
}
