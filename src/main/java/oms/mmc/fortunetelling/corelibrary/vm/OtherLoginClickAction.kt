/*
 * Wraps one deferred call to otherLoginClick, using the view and login type captured at
 * construction.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import android.view.View
import kotlin.jvm.functions.Function0

internal class OtherLoginClickAction(private val vm: NewLoginVM, private val view: View, private val type: Int) : Function0<Unit> {
    override fun invoke() {
        vm.otherLoginClick(view, type)
    }
}
