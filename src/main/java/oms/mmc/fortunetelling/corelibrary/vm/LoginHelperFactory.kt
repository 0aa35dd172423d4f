/*
 * Builds a new LoginHelper(true) on every invoke, for use as a no-argument factory.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import app.login2.LoginHelper
import kotlin.jvm.functions.Function0

internal object LoginHelperFactory : Function0<LoginHelper> {
    override fun invoke(): LoginHelper {
        return LoginHelper(true)
    }
}
