package oms.mmc.aldalor.bean

/**
 * 消息中心接口返回的 List<WishNotifyBeanItem>
 */
class WishNotifyBean : ArrayList<WishNotifyBeanItem>()
