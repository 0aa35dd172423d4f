/*
 * Turns text with embedded link markup into a SpannableStringBuilder whose links are clickable
 * spans. The constructor registers three handlers by their one-letter flags.
 * getTextSpannableString scans for "$" and looks up the handler by the next character. It takes
 * the id before the first "#" and the display text between the first two "#", replaces the whole
 * "$...$" run with the display text, and attaches the handler's span over it. getInstance keeps
 * one shared instance built from the first Context passed in.
 */
package oms.mmc.fortunetelling.pray.qifutai.modul;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import java.util.HashMap;

import oms.mmc.tools.BaseUrlManager;
import oms.mmc.util.StringUtils;

/**
 * Linkview UrlSpan 链接管理对象
 * 格式为"$" + 类型字母 + id + "#" + 显示文字 + "#" + ... + "$"，整段替换为显示文字并加上对应的链接
 */
public class BigGiftUrlManager {

    public static final String FLAG_START = "$";
    public static final String FLAG_TEXT = "#";

    /**
     * Once this is set, getInstance returns it and ignores the Context it is given.
     */
    public static BigGiftUrlManager current;
    public HashMap<String, BaseUrlManager> managerMap;
    private BigGiftMarketUrlManager marketManager;
    private FuZhouUrlManager fuzhouManager;
    private InnerUrlManager innerManager;

    public BigGiftUrlManager(Context context) {
        marketManager = new BigGiftMarketUrlManager(context);
        fuzhouManager = new FuZhouUrlManager(context);
        innerManager = new InnerUrlManager(context);
        managerMap = new HashMap<>();
        // Keys are each handler's getShemeFlag value, so the handlers' flags must differ or a
        // later put replaces an earlier handler.
        managerMap.put(marketManager.getShemeFlag(), marketManager);
        managerMap.put(fuzhouManager.getShemeFlag(), fuzhouManager);
        managerMap.put(innerManager.getShemeFlag(), innerManager);
    }

    public static BigGiftUrlManager getInstance(Context context) {
        synchronized (BigGiftUrlManager.class) {
            if (current == null) {
                current = new BigGiftUrlManager(context);
            }
            return current;
        }
    }

    public SpannableStringBuilder getTextSpannableString(String rawText) {
        if (StringUtils.isEmpty(rawText)) {
            return new SpannableStringBuilder("");
        }

        SpannableStringBuilder spannableString = new SpannableStringBuilder(rawText);
        int startIndex = 0;

        String text = rawText;
        while (true) {
            startIndex = text.indexOf(FLAG_START, startIndex);
            if (startIndex == -1) {
                return spannableString;
            }
            if (text.length() <= startIndex + 1) { // 防止index溢出
                return spannableString;
            } else {
                String type = String.valueOf(text.charAt(startIndex + 1));
                BaseUrlManager manager = managerMap.get(type);

                if (manager == null) { // 如果没找到实现就跳过本次
                    startIndex = startIndex + 1;
                    continue;
                }

                // The search starts from the type character. For "$M3#Gift#$", textIndexStart is 3
                // and textIndexEnd is 8, the closing "$" at 9 makes endIndex 10, the id is "3" and
                // the display text is "Gift".
                int textIndexStart = text.indexOf(FLAG_TEXT, startIndex + 1);
                if (textIndexStart == (-1)) {
                    return spannableString;
                }
                int textIndexEnd = text.indexOf(FLAG_TEXT, textIndexStart + 1);
                if (textIndexEnd == (-1)) {
                    return spannableString;
                }
                // Any text between the second "#" and the closing "$" is removed with the run.
                // With no closing "$", the loop ends and the builder is returned with this run
                // left unchanged.
                int endIndex = text.indexOf(FLAG_START, textIndexEnd + 1);
                if (endIndex == (-1)) {
                    break;
                }
                endIndex = endIndex + 1;

                String uuidStr = text.substring(textIndexStart + 1, textIndexEnd);
                String urlStr = text.substring(startIndex + 1 + type.length(), textIndexStart);
                spannableString.replace(startIndex, endIndex, uuidStr);
                Object urlSpan = manager.getUrlSpan(urlStr, uuidStr);

                if (urlSpan != null) {
                    spannableString.setSpan(urlSpan, startIndex, startIndex + uuidStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // text is refreshed after each replacement so that indexes found in it match the
                // shortened builder.
                text = spannableString.toString();
                // Scanning resumes right after the inserted display text, so a "$" inside that
                // text is not parsed again.
                startIndex = startIndex + uuidStr.length();
            }
        }
        return spannableString;
    }

}
