package com.velviria.belnetor.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.velviria.belnetor.R;

import oms.mmc.centerservice.manage.SuperOnlineManage;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;

/**
 * The marriage consultation (婚恋询问) offered on two-person date-picking results. The online
 * parameters turn it on ("zeri_marry_ask_open"), name its button ("zeri_marry_ask_title") and give
 * its page ("zeri_marry_ask_url"); it is off unless they say otherwise.
 */
public class ZeriSettings {

    public static final String KEY_OPEN = "zeri_marry_ask_open";
    public static final String KEY_TITLE = "zeri_marry_ask_title";
    public static final String KEY_URL = "zeri_marry_ask_url";

    public static boolean isOpen(Context context) {
        String open = SuperOnlineManage.INSTANCE.getString(KEY_OPEN, "0");
        return "1".equals(open) || "true".equalsIgnoreCase(open);
    }

    public static String getTitle(Context context) {
        String title = SuperOnlineManage.INSTANCE.getString(KEY_TITLE, "");
        return TextUtils.isEmpty(title) ? context.getString(R.string.alc_zeri_marry_ask_title) : title;
    }

    /**
     * Opens the consultation page for the picked search: the item's name and choice id, the search
     * span and birth times (epoch seconds, 0 when not given), whether the day is a weekend (1) and
     * whether it is a yi search (1). Nothing opens while the feature has no page.
     */
    public static void bindData(Context context, String name, int choiceId, long start, long end, long male,
                                long female, int holiday, int isYi) {
        String url = SuperOnlineManage.INSTANCE.getString(KEY_URL, "");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url).buildUpon()
                .appendQueryParameter("choice", name)
                .appendQueryParameter("choice_id", String.valueOf(choiceId))
                .appendQueryParameter("start", String.valueOf(start / 1000))
                .appendQueryParameter("end", String.valueOf(end / 1000))
                .appendQueryParameter("male", String.valueOf(male / 1000))
                .appendQueryParameter("female", String.valueOf(female / 1000))
                .appendQueryParameter("holiday", String.valueOf(holiday))
                .appendQueryParameter("yi", String.valueOf(isYi))
                .build();
        SuperIntentManage.INSTANCE.openUrl(context, uri.toString());
    }
}
