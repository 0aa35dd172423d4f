package oms.mmc.actresult.launcher

import androidx.activity.result.ActivityResultCaller

/** The launcher a screen hands its helpers (the web page's picture saving): its permission asks. */
open class ResultLauncher(caller: ActivityResultCaller) : PermissionLauncher(caller)
