package bindingutil

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding that the owner's class names as a type argument of its superclass (for
 * example RBottomPopupView<MyDialogBinding>), through the binding's static inflate(inflater,
 * parent, attachToParent); not attached to parent. Null when no such type argument is found.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> setupViewBinding(owner: Any, inflater: LayoutInflater, parent: ViewGroup?): VB? {
    var type: Class<*>? = owner.javaClass
    while (type != null && type != Any::class.java) {
        val superType = type.genericSuperclass
        if (superType is ParameterizedType) {
            for (argument in superType.actualTypeArguments) {
                val cls = argument as? Class<*> ?: continue
                if (ViewBinding::class.java.isAssignableFrom(cls) && cls != ViewBinding::class.java) {
                    val inflate = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    return inflate.invoke(null, inflater, parent, false) as VB
                }
            }
        }
        type = type.superclass
    }
    return null
}
