/*
 * Builds the top-banner tip strings from resource formats filled with a name, a year, month and
 * day, and sometimes a source, then shows them in a TextView and works out how long the banner
 * should scroll. The dates come from two sources: the tip texts use today's date, and the origin
 * texts use a given creation time. Scroll time always comes from the origin text's length times
 * 400, while the text shown is the today-dated tip.
 */
package app.elvevex.cache;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import oms.mmc.aldalor.R;

public class WishTextHelper {

    public static String getTipText(Context context, String wishName, String source) {
        Calendar calendar = Calendar.getInstance(Locale.CHINESE);
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so March gives 2 and the +1 turns it into "3"; values are
        // not zero-padded.
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        String otherSource = "他";
        return context.getResources().getString(R.string.wishingtree_top_banner_tip_text, wishName, year, month, day, source, otherSource);
    }

    public static String getOriginTip(Context context, long originTime, String wishName, String source) {
        Calendar calendar = Calendar.getInstance();
        // Date fields follow the device's default time zone, so a creation time near midnight can
        // show different days on devices in different zones.
        calendar.setTime(new Date(originTime));
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        String otherSource = "他";
        return context.getResources().getString(R.string.wishingtree_top_banner_origin_tip_text, wishName, year, month, day, source, otherSource);
    }

    public static String getReturnWishTip(Context context, long originTime, String wishName) {
        // originTime is not read here; the date is today's, unlike in getReturnWishOriginTip.
        Calendar calendar = Calendar.getInstance(Locale.CHINESE);
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        return context.getResources().getString(R.string.wishingtree_top_banner_return_wish_tip_text, wishName, year, month, day);
    }

    public static String getReturnWishOriginTip(Context context, long originTime, String wishName) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(originTime));
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        return context.getResources().getString(R.string.wishingtree_top_banner_return_wish_origin_tip_text, wishName, year, month, day);
    }

    /**
     * 计算提示文字的滚动时间
     */
    public static long getTextScrollTime(Context context, String nickname, String wishName, long createdTime, TextView textView) {
        String string = context.getResources().getString(R.string.wishingtree_top_banner_wish_plate_suffix_text);
        // nickname fills the format's name slot, and the wish name plus suffix fills the source
        // slot.
        String originTipText = getOriginTip(context.getApplicationContext(), createdTime, nickname, wishName.concat(string));

        return multiply(originTipText.length(), 400);
    }

    public static long setText(Context context, String nickname, String wishName, long createdTime, TextView textView) {
        // 设置提示文字，并返回所需的滚动时间
        String string = context.getResources().getString(R.string.wishingtree_top_banner_wish_plate_suffix_text);
        String originTipText = getOriginTip(context.getApplicationContext(), createdTime, nickname, wishName.concat(string));
        String allText = getTipText(context.getApplicationContext(), nickname, wishName.concat(string));
        // The tip string is parsed as HTML, so markup in the resource format or in the inserted
        // names is rendered rather than shown.
        textView.setText(android.text.Html.fromHtml(allText));
        // Width is measured on the unparsed string, so HTML tags count toward it and the view can
        // end up wider than the visible text.
        fitWidthToText(textView, allText);
        // For a 25-character origin tip the result is 25 × 400 = 10000.
        return multiply(originTipText.length(), 400);
    }

    public static long setReturnWishText(Context context, String wishName, long createdTime, TextView textView) {
        String originTipText = getReturnWishOriginTip(context.getApplicationContext(), createdTime, wishName);
        String allText = getReturnWishTip(context, createdTime, wishName);
        textView.setText(android.text.Html.fromHtml(allText));
        fitWidthToText(textView, allText);
        return multiply(originTipText.length(), 400);
    }

    /**
     * 按文字的宽度设置 TextView 的宽度
     */
    public static void fitWidthToText(TextView textView, String text) {
        float width = textView.getPaint().measureText(text);
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        // The TextView must already have layout params, otherwise this dereferences null; the
        // float width is truncated, so 120.8 becomes 120.
        layoutParams.width = (int) width;
        textView.setLayoutParams(layoutParams);
    }

    public static long getReturnTextScrollTime(Context context, String wishName, TextView textView) {
        String originTipText = getReturnWishOriginTip(context.getApplicationContext(), System.currentTimeMillis(), wishName);
        return multiply(originTipText.length(), 400);
    }

    /**
     * 计算时间
     * @param letterCount 文字个数
     * @param scrollSecond 每个文字需要滚动的时间
     */
    public static long multiply(int letterCount, long scrollSecond) {
        // letterCount is widened to long before multiplying, so the product cannot overflow an
        // int.
        return letterCount * scrollSecond;
    }
}
