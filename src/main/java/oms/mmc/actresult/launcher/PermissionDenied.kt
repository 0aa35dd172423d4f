package oms.mmc.actresult.launcher

/**
 * A permission the user refused; shouldShowRationale is false when the system will not ask again.
 */
data class PermissionDenied(val permission: String, val shouldShowRationale: Boolean)
