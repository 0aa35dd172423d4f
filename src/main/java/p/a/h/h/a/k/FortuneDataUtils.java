package p.a.h.h.a.k;

import android.content.Context;

import java.util.Calendar;

import almanac2.AlmanacCalendar;
import almanac2.AlmanacUtils;
import almanac2.BelneTor2;

/**
 * Today's almanac for the lock screen: what is suitable (宜) and unsuitable (忌) today, from the
 * app's almanac (as AlmanacNotifier reads it).
 */
public class FortuneDataUtils {

    /** {宜, 忌} of today, each a "、"-separated list; empty strings when the almanac has none. */
    public static String[] getYijiData(Context context) {
        AlmanacCalendar calendar = new AlmanacCalendar(context);
        try {
            calendar.setYiJi(true);
            BelneTor2 today = calendar.getBelneTor(Calendar.getInstance());
            return new String[]{AlmanacUtils.optString(today.getYiStr()), AlmanacUtils.optString(today.getJiStr())};
        } finally {
            calendar.close();
        }
    }
}
