/*
 * Lets a popup get its binding without naming the binding class. The class comes from the popup's
 * generic superclass, and inflate is invoked with attachToParent false, so the binding's root is
 * not added to parent.
 */
package popup.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.BasePopupView
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding class given as the popup's first generic argument
 * through its static inflate(LayoutInflater, ViewGroup, boolean) method.
 */
fun <VB : ViewBinding> BasePopupView.setupViewBinding(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
): VB {
    // Requires the popup's direct superclass to be parameterized with a concrete class as its
    // first argument; otherwise this cast throws outside the try.
    val vbClass =
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>

    var binding: VB? = null
    try {
        val inflateMethod = vbClass.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        binding = inflateMethod.invoke(
            null,
            layoutInflater,
            parent,
            false
        ) as VB
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // When the lookup or the call throws, the trace is printed and binding is still null here.
    return binding as VB
}
