package oms.mmc.centerservice.manage

/**
 * 屏蔽开关状态变更
 */
interface ShieldQiFuStatusListener {

    /**
     * 屏蔽破上功能状态
     * @param shield true 屏蔽，false 不屏蔽
     */
    fun shieldQiFuStatusChange(shield: Boolean)

}
