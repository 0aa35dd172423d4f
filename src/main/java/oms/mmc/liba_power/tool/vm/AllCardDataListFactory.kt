package oms.mmc.liba_power.tool.vm

import oms.mmc.liba_power.bean.OhCardBean

/**
 * 初始化全部卡片数据列表
 */
val AllCardDataListFactory: () -> MutableList<OhCardBean> = { mutableListOf() }
