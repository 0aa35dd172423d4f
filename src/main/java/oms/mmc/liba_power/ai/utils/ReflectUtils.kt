package oms.mmc.liba_power.ai.utils

/**
 * Sets a field of an object by reflection, private ones included; the field is looked up in the
 * object's class and then its superclasses.
 */
class ReflectUtils private constructor(private val target: Any) {

    fun field(name: String, value: Any?): ReflectUtils {
        var type: Class<*>? = target.javaClass
        while (type != null) {
            val field = type.declaredFields.firstOrNull { it.name == name }
            if (field != null) {
                field.isAccessible = true
                field.set(target, value)
                return this
            }
            type = type.superclass
        }
        throw NoSuchFieldException(name)
    }

    companion object {
        @JvmStatic
        fun reflect(target: Any): ReflectUtils = ReflectUtils(target)
    }
}
