package oms.mmc.liba_power.tool.vm

import android.animation.AnimatorSet

/**
 * 初始化动画集合缓存
 */
val CacheAnimatorSetMapFactory: () -> LinkedHashMap<String, AnimatorSet> = { linkedMapOf() }
