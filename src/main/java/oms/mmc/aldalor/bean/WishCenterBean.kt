package oms.mmc.aldalor.bean

/**
 * 许愿中心限时点赞列表 接口返回的List<WishCenterBeanItem>
 */
class WishCenterBean : ArrayList<WishCenterBeanItem>()
