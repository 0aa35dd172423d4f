package oms.mmc.app.chat_room.presenter

import com.google.gson.reflect.TypeToken
import oms.mmc.app.chat_room.bean.MasterServiceBean

//3.导师  个人状态  导师服务
class MasterServiceBeanType : TypeToken<MasterServiceBean?>()
