package oms.mmc.fortunetelling.baselibrary.http

/**
 * 请求工具-答疑解惑
 */
val RequestToolAnswerBookCallback:(String)->Unit = {

}
