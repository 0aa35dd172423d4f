package oms.mmc.fortunetelling.hesperian_fate.mbti.data;

import android.content.Context;

import oms.mmc.dramevex.plug.R;

/**
 * The 16 MBTI type readings, one string-array item a type: "TYPE|reading". The readings are not in
 * the tree (the array is empty): a type without one reads as empty.
 */
public final class ResultText {

    private ResultText() {
    }

    /** {type, reading} for a four-letter type such as "INFP". */
    public static String[] getResult(Context context, String type) {
        for (String item : context.getResources().getStringArray(R.array.mbti_results)) {
            String[] parts = item.split("\\|", 2);
            if (parts.length == 2 && parts[0].equals(type)) {
                return parts;
            }
        }
        return new String[]{type, ""};
    }
}
