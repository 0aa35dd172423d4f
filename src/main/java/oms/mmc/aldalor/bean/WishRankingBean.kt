package oms.mmc.aldalor.bean

/**
 * 排行榜bean
 */
class WishRankingBean : ArrayList<WishRankingBeanItem>()
