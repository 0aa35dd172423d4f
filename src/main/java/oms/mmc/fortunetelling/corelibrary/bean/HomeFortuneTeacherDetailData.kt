package oms.mmc.fortunetelling.corelibrary.bean

import oms.mmc.app.chat_room.bean.EvaluateTag

/**
 * 首页·老师Tab详情;运势后台配置
 * @param answer_id 咨询ID或免费测算ID
 * @param answers	评价数量
 * @param ask_money	咨询价格（元）
 * @param avatar	老师头像
 * @param discount	优惠价格
 * @param evaluate_tags	评价标签
 * @param evaluate_total	评价总数量
 * @param is_busy	是否繁忙
 * @param is_coupon	是否使用优惠券
 * @param is_free_chat	接单设置是否开启免费聊天
 * @param is_popular 是否流行
 * @param	is_speed	接单设置是否极速回复
 * @param	is_year	是否年度最佳
 * @param	job_title	职称
 * @param	location	城市
 * @param	monthly	月度最佳
 * @param	nickname	老师名称
 * @param	online	老师是否在线
 * @param	original_money	原价
 * @param	score	评分
 * @param	service	老师可提供的服务类型（数组）
 * @param	service_id	服务ID
 * @param service_score	服务评分
 * @param sort	列表排序下标
 * @param switch_setup	接单设置开启的权限
 * @param tag_icon	标签图片
 * @param tags	标签
 * @param year 擅长领域
 */
data class HomeFortuneTeacherDetailData(val activity: String,	//	当前activity活动
                                        val answer_id: String,	//	咨询ID或免费测算ID
                                        val answers: String,	//		评价数量
                                        val ask_money: String,	//	咨询价格（元）
                                        val avatar: String,	//		老师头像
                                        val discount: String,	//	优惠价格
                                        val evaluate_tags: List<EvaluateTag>?,
                                        val evaluate_total: String,
                                        val is_busy: Boolean,
                                        val is_coupon: Boolean,
                                        val is_free_chat: String,
                                        val is_popular: Boolean,
                                        val is_speed: Boolean,
                                        val is_year: Boolean,
                                        val job_title: String,
                                        val location: String,
                                        val monthly: Boolean,
                                        val nickname: String,
                                        val online: Boolean,
                                        val original_money: String,
                                        val score: String,
                                        val service: List<String>?,
                                        val service_id: String,
                                        val service_score: String,
                                        val sort: String,
                                        val switch_setup: String,
                                        val tag_icon: String,
                                        val tags: List<String>?,
                                        val year: String,
                                        val detail_url: String)
