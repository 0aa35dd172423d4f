package oms.mmc.app.chat_room.presenter

import com.google.gson.reflect.TypeToken
import oms.mmc.app.chat_room.bean.MasterDescBean

//3.导师  个人资料
class MasterDescBeanType : TypeToken<MasterDescBean?>()
