/*
 * Holds one teacher's profile as a Serializable data class and decides from the attached user data
 * whether a session needs payment.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class TeacherIntro(
        val id: String? = null,//店铺id
        val user_id: String? = null,//用户id
        val nickname: String? = null,//昵称
        val avatar: String? = null,//头像
        val mike_price: String? = null,
        val status: String? = null,//入驻状态
        val intercept: Int = 0,//阈值
        val has_free_mike: String? = null,//是否有免费连线时间
        val free_mike_time: Int = 0,//免费连麦分钟数
        val introduction: String? = null,//老师介绍
        val free_time_content: String? = null,
        val time_content: String? = null,//价格及时间介绍
        val user: UserOverAge? = null,//超龄数据
) : Serializable {
    fun needPay(): Boolean {
        // A missing user or connect time counts as 0, so with intercept 5, values 0 to 5 return
        // true and 6 returns false.
        val intValue =user?.has_connect_time?:0
        return intValue <= intercept
    }
}
