package oms.mmc.fortunetelling.corelibrary.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.corelibrary.bean.HomeAskDynamicBean

/**
 * 想正确获取复杂泛型，必须：
 *
 * 自己创建子类，把泛型写死，这样才能在运行时保留
 *
 * 核心原因
 * Java 的范型是 “编译时擦除”
 *
 * 子类（匿名内部类 / 具名子类）会保留泛型信息
 *
 * Gson 必须用带具体类型
 */
class AskAiQuestionListTypeToken : TypeToken<BaseDataBean<HomeAskDynamicBean>>() {

}
