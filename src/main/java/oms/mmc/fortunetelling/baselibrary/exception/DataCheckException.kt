/*
 * Exception carrying an error message and a code, both defaulted.
 */
package oms.mmc.fortunetelling.baselibrary.exception

/**
 * 数据校验异常
 */
class DataCheckException(error:String="请稍后再试",code:String="1006", ) : Exception(error) {
    val error=error
    val code=code

}
