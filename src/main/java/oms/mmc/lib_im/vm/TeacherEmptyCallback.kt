package oms.mmc.lib_im.vm

/**
 * A string callback that does nothing, for places that require a handler.
 */
internal object TeacherEmptyCallback : (String) -> Unit {
    override fun invoke(value: String) {}
}
