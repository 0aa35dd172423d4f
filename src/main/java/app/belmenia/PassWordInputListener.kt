/*
 * Callbacks for leaving, tapping forgotten password, and finishing input with a nullable md5
 * string.
 */
package app.belmenia

interface PassWordInputListener {
    fun clickOut()
    fun clickForgetPassWord()
    fun inputPassWordFinish(md5Password: String?)
}
