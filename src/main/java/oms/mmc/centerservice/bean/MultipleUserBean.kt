package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * 多用户权限的返回数据
 */
data class MultipleUserBean(val isHideVip: Boolean? = false,//是否隐藏整个vip模块
                            val isHideBz: Boolean? = false,//是否隔离八字
                            val isHideAsk: Boolean? = false,//是否隔离解签
                            val isHideShop: Boolean? = false,//是否隔离购买页

                            val exampleDes: String?,//范例描述
                            val vipDes: String?,//vip卡描述
                            var noVipBtnContent: String? = "",//无vip按钮
                            var renewVipBtnContent: String? = "",//已有vip按钮

                            val bzNoVipDes: String?,//八字无权限第一行
                            val bzNoVipDes2: String?,//八字无权限第二行

                            val zwNoVipDes: String?,//紫微斗数无权限第一行
                            val zwNoVipDes2: String?,//紫微斗数无权限第二行

                            val dreamNoVipDes: String?,//周公解梦无权限第一行
                            val dreamNoVipDes2: String?,//周公解梦无权限第二行

                            val xzppNoVipDes: String?,//星座配配无权限第一行
                            val xzppNoVipDes2: String?,//星座配配无权限第二行

                            val tarotNoVipDes: String?,//塔罗牌无权限第一行
                            val tarotNoVipDes2: String?,//塔罗牌无权限第二行

                            val sxNoVipDes: String?,//生肖运程无权限第一行
                            val sxNoVipDes2: String?,//生肖运程无权限第二行

                            val qianNoVipDes: String?,//黄道解签无权限第一行
                            val qianNoVipDes2: String?,//黄道解签无权限第二行

                            val toolNoVipDes: String?,//八字大气无权限第一行
                            val toolNoVipDes2: String?,//八字大气无权限第二行


) : Serializable
