package oms.mmc.qifumainview.bean

import oms.mmc.meirixiuxing.bean.DalteVelBean

/** The meditation screen reads the same record answer as the daily practice list. */
typealias ZuoChanBean = DalteVelBean

typealias ZuoChanData = DalteVelBean.DataBean
