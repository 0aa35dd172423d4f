/*
 * Gson type token that carries the TopicDetailBean type for the post-detail response converter.
 */
package oms.mmc.app.chat_room.presenter

import com.google.gson.reflect.TypeToken

import oms.mmc.app.chat_room.bean.TopicDetailBean

class TrendsDetailResponseType : TypeToken<TopicDetailBean>()
