package oms.mmc.fortunetelling.baselibrary.bean

/** The server's answer to the shield-config query: its data is the shield switches. */
typealias SuperShieldConfigBean = BaseDataBean<SuperShieldConfigData>
