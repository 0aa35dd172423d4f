package oms.mmc.actresult.launcher

import androidx.fragment.app.FragmentActivity

/** A screen's own launcher, made as a field so that it registers before the screen starts. */
class ActResultLauncher(activity: FragmentActivity) : ResultLauncher(activity)
