package com.velviria.garratix.bean

import java.io.Serializable

/**
 * Every section is nullable, so any topic can be absent and callers must handle null per field.
 * Serializable lets the whole result travel in an Intent or Bundle, which requires
 * GuanYinResultChildData to be Serializable as well.
 */
data class GuanYinResultOneself(
    val aiqing: GuanYinResultChildData?,// 爱情
    val chuguo: GuanYinResultChildData?,// 出国
    val diangu: GuanYinResultChildData?,// 典故
    val fangdi: GuanYinResultChildData?,// 房地
    val fanshizuoshi: GuanYinResultChildData?,// 凡事做事
    val gongzuo: GuanYinResultChildData?,// 工作
    val guansi: GuanYinResultChildData?,// 官司
    val jieqian: GuanYinResultChildData?,// 解签
    val jingshang: GuanYinResultChildData?,// 经商
    val jingsui: GuanYinResultChildData?,// 精髓
    val kaoshi: GuanYinResultChildData?,// 考试
    val qianwen: GuanYinResultChildData?,// 签文
    val qiuzi: GuanYinResultChildData?,// 求子
    val shiye: GuanYinResultChildData?,// 事业
    val touzi: GuanYinResultChildData?,// 投资
    val xianji: GuanYinResultChildData?,// 仙机
    val xunren: GuanYinResultChildData?,// 寻人
    val zhengti: GuanYinResultChildData?,// 整体
    val zhibing: GuanYinResultChildData?,// 治病
    val zhuanhuan: GuanYinResultChildData?// 转换
) : Serializable
