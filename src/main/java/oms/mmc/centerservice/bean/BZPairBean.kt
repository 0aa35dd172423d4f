/*
 * Holds one paired result for a male and a female person as a flat, mutable record: parallel male
 * and female text fields, paired top and bottom text blocks per section, and an overall score with
 * its text. Every field is a public var, so callers can fill it piece by piece and pass it on
 * through Java serialization.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * Every property has a default of null or 0, so a no-argument instance can be created and filled
 * in later. Java serialization needs each non-null CharSequence value to be Serializable at
 * runtime.
 */
data class BZPairBean(
    var maleXinggefenxi: String? = null,
    var maleAiqingfenxi: String? = null,
    var femaleXinggefenxi: String? = null,
    var femaleAiqingfenxi: String? = null,
    var fuqiminggongTopContent: CharSequence? = null,
    var fuqiminggongBottomContent: CharSequence? = null,
    var zinvTopContent: CharSequence? = null,
    var zinvBottomContent: CharSequence? = null,
    var fuqimoqiTopContent: CharSequence? = null,
    var fuqimoqiBottomContent: CharSequence? = null,
    var fuqixingfuTopContent: CharSequence? = null,
    var fuqixingfuBottomContent: CharSequence? = null,
    var fuqiqingshenTopContent: CharSequence? = null,
    var fuqiqingshenBottomContent: CharSequence? = null,
    var fuqiyuanfenTopContent: CharSequence? = null,
    var fuqiyuanfenBottomContent: CharSequence? = null,
    var fuqixiangwangTopContent: CharSequence? = null,
    var fuqixiangwangBottomContent: CharSequence? = null,
    var dashidianpingTopContent: CharSequence? = null,
    var dashidianpingBottomContent: CharSequence? = null,
    var totalScore: Int = 0, // 总的评分
    var totalScoreText: String? = null, // 总评语
    var maleBirthdayDate: String? = null,
    var maleShishen: String? = null,
    var maleQizao: String? = null,
    var maleZhishen: String? = null,
    var maleDayun: String? = null,
    var maleSui: String? = null,
    var maleNian: String? = null,
    var femaleBirthdayDate: String? = null,
    var femaleShishen: String? = null,
    var femaleQizao: String? = null,
    var femaleZhishen: String? = null,
    var femaleDayun: String? = null,
    var femaleSui: String? = null,
    var femaleNian: String? = null


) : Serializable
