package oms.mmc.aldalor.bean

/**
 * 树信息
 */
class WishUserTreeBean : java.util.ArrayList<WishUserTreeBeanItem>()
