/*
 * Stateless helpers that turn the chart beans into what list cells show. Position-indexed lookups
 * fall back to a new empty bean or an empty string instead of null. Text formatters pass strings
 * through getTextHtoVExt. Each wuXing lookup compares its input against five string resources in a
 * fixed order and returns a neutral resource when none match. The background helper colours a cell
 * only when its index equals the checked one.
 */
package app.bazi

import oms.mmc.centerservice.bean.BzPPALLBean
import oms.mmc.centerservice.bean.BzPPBaZiPan
import oms.mmc.centerservice.bean.BzPPBaZiPanChildBean
import oms.mmc.centerservice.bean.BzPPDaYun
import oms.mmc.centerservice.bean.BzPPLiuNian
import oms.mmc.centerservice.bean.BzPPLiuYue
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getTextHtoVExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.liba_bzpp.R

object BaZiChartBinder {

    /**
     * Positions 0 to 7 pick shiShen, qianZao, zangGan, zhiShen, naYin, diShi, kongWang and wuXing,
     * in that order; a null pan or any other position, e.g. 8 or -1, yields a fresh
     * BzPPBaZiPanChildBean, so callers never get null.
     */
    fun bindCheckBzPPBaZiPanChildBean(bzPPBaZiPan: BzPPBaZiPan?, position: Int):BzPPBaZiPanChildBean{
        if (bzPPBaZiPan!=null){
            when (position) {
                0 -> return bzPPBaZiPan.shiShen
                1 -> return bzPPBaZiPan.qianZao
                2 -> return bzPPBaZiPan.zangGan
                3 -> return bzPPBaZiPan.zhiShen
                4 -> return bzPPBaZiPan.naYin
                5 -> return bzPPBaZiPan.diShi
                6 -> return bzPPBaZiPan.kongWang
                7 -> return bzPPBaZiPan.wuXing
            }
        }
        return BzPPBaZiPanChildBean()
    }


    /**
     * Positions 0 to 3 select nian_zhu, yue_zhu, ri_zhu and shi_zhu, each joined by
     * listJointToStringExt with a newline and a seven-space string as arguments; a null result, a
     * null shi_shen_xiang_jie or any other position returns an empty string.
     */
    fun bindCheckShiShenXiangJieData(dataResult: BzPPALLBean?, position: Int): String {
        dataResult ?: return ""
        val shshenXjBean = dataResult.shi_shen_xiang_jie ?: return ""
        when (position) {
            0 ->
                return shshenXjBean.nian_zhu.listJointToStringExt("\n","       ")
            1 ->
                return shshenXjBean.yue_zhu.listJointToStringExt("\n","       ")
            2 ->
                return shshenXjBean.ri_zhu.listJointToStringExt("\n","       ")
            3 ->
                return shshenXjBean.shi_zhu.listJointToStringExt("\n","       ")
        }
        return ""
    }
    /**
     * When getListItemExt gives null, an empty BzPPDaYun is returned instead, so binding code can
     * read its fields without a null check.
     */
    fun bindCheckDaYunBean(dataList: List<BzPPDaYun>?, position: Int):BzPPDaYun{
        return  dataList.getListItemExt(position)?: BzPPDaYun()
    }


    /**
     * Positions 0 to 3, 6 and 7 put seven spaces before the text, e.g. a you_nian_shi_qi of "abc"
     * becomes "       abc", while 4 and 5 return kai_yun_ji_se and mei_yun_xiong_se without that
     * prefix; a null field gives only the spaces in the prefixed cases and "" in the other two.
     */
    fun bindCheckDiShiMMData(mdbean: BzPPALLBean?, position: Int): String {
        mdbean ?: return ""
        val dsmmBean = mdbean.di_shi_mi_mi ?: return ""
        when (position) {
            0 ->
                return "       "+(dsmmBean.you_nian_shi_qi?:"")
            1 ->
                return "       "+(dsmmBean.qing_nian_shi_qi?:"")
            2 ->
                return "       "+(dsmmBean.zhong_nian_shi_qi?:"")
            3 ->
                return "       "+(dsmmBean.wan_nian_shi_qi?:"")
            4 ->
                return dsmmBean.kai_yun_ji_se?:""
            5 ->
                return dsmmBean.mei_yun_xiong_se?:""
            6 ->
                return "       "+(dsmmBean.yin_dao_yu?:"")
            7 ->
                return "       "+(dsmmBean.jie_shu_yu?:"")
        }
        return ""
    }

    /**
     * Same empty-bean fallback as bindCheckDaYunBean, applied to the year list.
     */
    fun bindCheckBzPPLiuYear( bzPPLiuBean: List<BzPPLiuNian>?, position: Int): BzPPLiuNian {
        return  bzPPLiuBean.getListItemExt(position) ?: BzPPLiuNian()
    }
    /**
     * Same fallback again, for the month list.
     */
    fun bindCheckBzPPLiuYue( bzPPLiuYueBean: List<BzPPLiuYue>?, position: Int): BzPPLiuYue {
        return  bzPPLiuYueBean.getListItemExt(position) ?: BzPPLiuYue()
    }

    //<editor-fold desc="excel">
    fun lineTextChange(text: String?,changeFormat: String): String {
        // Passes "#" and changeFormat to getTextHtoVExt, while lineText below passes only "#".
        return  getTextHtoVExt(text, "#",changeFormat)
    }
    fun lineText(text: String?): String {
        return  getTextHtoVExt(text, "#")
    }
    /**
     * Returns a resolved colour int, whereas getColorForWuXing returns the resource id for the
     * same match; null or unmatched input gives the lj_service_color_333333 colour.
     */
    fun getColorIntForWuXing(wuXing: String?): Int {
        return when {
            wuXing == getStringForResExt(R.string.lj_bzpp_gold) -> {
                getColorForResExt(R.color.lj_bzpp_jin_color)
            }
            wuXing == getStringForResExt(R.string.lj_bzpp_mu) -> {
                getColorForResExt(R.color.lj_bzpp_mu_color)
            }
            wuXing == getStringForResExt(R.string.lj_bzpp_shui) -> {
                getColorForResExt(R.color.lj_bzpp_shui_color)
            }
            wuXing == getStringForResExt(R.string.lj_bzpp_huo) -> {
                getColorForResExt(R.color.lj_bzpp_huo_color)
            }
            wuXing == getStringForResExt(R.string.lj_bzpp_tu) -> {
                getColorForResExt(R.color.lj_bzpp_tu_color)
            }
            else -> getColorForResExt(R.color.lj_service_color_333333)
        }
    }

    /**
     * Null or unmatched input maps to lj_service_shape_transparent rather than 0, so the result is
     * always a drawable id.
     */
    fun getImgForWuXing(wuXing: String?): Int {
        return when {
            wuXing == getStringForResExt(R.string.lj_bzpp_gold) -> {
                R.drawable.lj_bzpp_jin
            }
            wuXing == getStringForResExt(R.string.lj_bzpp_mu) -> {
                R.drawable.lj_bzpp_mu
            }
            wuXing == getStringForResExt(R.string.lj_bzpp_shui) -> {
                R.drawable.lj_bzpp_shui
            }
            wuXing == getStringForResExt(R.string.lj_bzpp_huo) -> {
                R.drawable.lj_bzpp_huo
            }
            wuXing == getStringForResExt(R.string.lj_bzpp_tu) -> {
                R.drawable.lj_bzpp_tu
            }
            else ->R.drawable.lj_service_shape_transparent
        }
    }

    /**
     * Returns a colour resource id that the caller must still resolve; the branches match
     * getColorIntForWuXing one for one.
     */
    fun getColorForWuXing(wuXing: String?): Int {
        return when {
            wuXing == getStringForResExt(R.string.lj_bzpp_gold) -> {
                R.color.lj_bzpp_jin_color
            }
            wuXing == getStringForResExt(R.string.lj_bzpp_mu) -> {
                R.color.lj_bzpp_mu_color
            }
            wuXing == getStringForResExt(R.string.lj_bzpp_shui) -> {
                R.color.lj_bzpp_shui_color
            }
            wuXing == getStringForResExt(R.string.lj_bzpp_huo) -> {
                R.color.lj_bzpp_huo_color
            }
            wuXing == getStringForResExt(R.string.lj_bzpp_tu) -> {
                R.color.lj_bzpp_tu_color
            }
            else -> R.color.lj_service_color_333333
        }

    }

    //</editor-fold>

    //<editor-fold desc="checkStatus">

    fun checkCurBg(itemPosition: Int,CheckPosition:Int): Int {
        // The item index equal to the checked index, e.g. item 2 with check 2, gets
        // lj_bzpp_image_chart_title_color; every other item gets the translucent colour.
        return when {
            CheckPosition == itemPosition -> getColorForResExt(R.color.lj_bzpp_image_chart_title_color)
            else -> getColorForResExt(R.color.translucent)
        }
    }
    //</editor-fold>



    //<editor-fold desc="year">

    fun getLiuYearTopText(info: BzPPLiuNian?): String {

        // Two lines, liuNianYear above age; a null bean gives "".
        return if (info != null) {
            info.liuNianYear + "\n" +
                    info.age
        } else {
            ""
        }
    }

    fun getLiuYearContentText(info: BzPPLiuNian?):String {
        return if (info != null) {
             // shiShen and tgdz are joined with a newline first, and the combined text goes to
             // getTextHtoVExt with only the text argument.
             getTextHtoVExt(info.shiShen + "\n" +
                    info.tgdz)
        } else {
            ""

        }
    }
    //</editor-fold>

    //<editor-fold desc="mouth">
    fun getLiuMonthTopText(info: BzPPLiuYue?): String {
        return if (info != null) {
            // Keeps only the first character of liuYueMonth, e.g. "abc" gives "a"; a null or empty
            // month gives "".
            var  mouthTop=info.liuYueMonth
            if(!mouthTop.isNullOrEmpty()){
                mouthTop.substring(0, 1)
            }else{
                ""
            }

        } else {
            ""
        }
    }

    fun getLiuMonthContentText(info: BzPPLiuYue?):String {
        return if (info != null) {
            // Only tgdz is shown, passed to getTextHtoVExt with just the text argument; a null
            // bean gives "".
            getTextHtoVExt(info.tgdz)
        } else {
            ""
        }
    }
    //</editor-fold>


}
