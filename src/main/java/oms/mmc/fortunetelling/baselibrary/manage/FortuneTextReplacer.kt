/*
 * Rewrites fortune-telling terms in a text into plainer wording and can put the result into a
 * TextView. changeStr does every conversion. The other three functions wrap it: they look up a
 * string resource first, or write the converted text into a view. Replacements are chained, so
 * each one works on the output of the one before. For example, "大运流年" first becomes "阶段流年" and
 * then "阶段本年". A null input yields an empty string.
 */
package oms.mmc.fortunetelling.baselibrary.manage

import android.widget.TextView

import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt

/**
 * 用来转换传过来的白话版和专业版名词
 * 例如以前传过来的是大运的，要转换成阶段
 * 例如以前传过来的是流年的，要转换成本年
 */

object FortuneTextReplacer {

    // 先替换简体名词，再替换繁体名词
    fun changeStr(str: String?) = str?.replace("大运", "阶段")
            ?.replace("财运", "财富")
            ?.replace("事业运", "事业情况")
            ?.replace("运势", "发展情况")
            ?.replace("求财", "获取财富")
            ?.replace("正缘", "伴侣")
            ?.replace("八字", "生辰")
            ?.replace("流年", "本年")
            ?.replace("天干", "乾干")
            ?.replace("地支", "坤支")
            ?.replace("神煞", "星辰")
            ?.replace("凶", "不吉")
            ?.replace("助旺", "助力")
            ?.replace("命局", "人生")
            ?.replace("命盘", "人生")
            ?.replace("命格", "人生")
            ?.replace("命宫", "特点")
            ?.replace("大运", "阶段")
            ?.replace("先天", "未来")
            ?.replace("后天", "未来")
            ?.replace("大運", "階段")
            ?.replace("財運", "財富")
            ?.replace("事業運", "事業情況")
            ?.replace("運勢", "發展情況")
            ?.replace("求財", "獲取財富")
            ?.replace("正緣", "伴侶")
            ?.replace("八字", "生辰")
            ?.replace("流年", "本年")
            ?.replace("天干", "乾幹")
            ?.replace("地支", "坤支")
            ?.replace("神煞", "星辰")
            ?.replace("凶", "不吉")
            ?.replace("助旺", "助力")
            ?.replace("命局", "人生")
            ?.replace("命盤", "人生")
            ?.replace("命格", "人生")
            ?.replace("命宮", "特點")
            ?.replace("大運", "階段")
            ?.replace("先天", "未來")
            ?.replace("後天", "未來") ?: ""

    /**
     * A null str becomes "" through changeStr, so the view is cleared rather than left with its
     * old text. A null tv makes the call do nothing.
     */
    fun changeStrForTv(tv: TextView?, str: String?) {
        tv?.text = changeStr(str)
    }

    /**
     * The resource text goes through the same replacement chain as literal text, so both produce
     * the same wording.
     */
    fun changeStrId(stringId: Int) = changeStr(getStringForResExt(stringId))

    /**
     * Works like changeStrForTv, but takes a resource id instead of a literal string.
     */
    fun changeStrIdForTv(tv: TextView?, stringId: Int) {
        tv?.text = changeStrId(stringId)
    }
}
