package oms.mmc.liba_power.ai.bean

class PalmistryReportData {
    //    self	false	object		判读等相关
    //    analyses	true	array		手型解读
    //    analyses.module	false	string		模块标记
    //    analyses.tag	true	array		分类
    //    analyses.title	true	string		标题
    //    ping_fen	true	object		评分信息
    //    ping_fen.score	false	number		评分
    //    ping_fen.level	false	number		1~3 等级
    //    ping_fen.msg	false	string		星级评价
    //    analyses.content	true	array		内容
    //    analyses.content.line_name	true	string		线名称
    //    analyses.content.dec	true	array		检测说明
    //    analyses.content.sub_dec	true	array		扩展解读
    //    score_tag	true	array		能量分析
    //    analyses.content.name	true	string		丘名称
    var self: Any? = null
        private set
    var analyses: List<PalmistryAnalysis>? = null
        private set
    var ping_fen: PingFen? = null
        private set
    var score_tag: List<PalmistryScore>? = null
        private set

    //获取综合能量
    val score: PalmistryScore?
        get() {
            // Overall energy is taken as the first score_tag entry; null when the list is missing
            // or empty.
            score_tag?.let {
                if (it.isNotEmpty())
                    return score_tag!![0]
            }
            return null
        }

    //线 高低丘等特征
    val shape: PalmistryData?
        get() {
            // Empty analyses or content lists yield null; the catch covers a null first element
            // or null item access.
            try {
                analyses?.let {
                    // Only the first content of the first analysis is used.
                    val data = it.getOrNull(0)?.content
                    if (data != null) {
                        return data.getOrNull(0)
                    }
                }
            } catch (e: NullPointerException) {
            }

            return null
        }
}
