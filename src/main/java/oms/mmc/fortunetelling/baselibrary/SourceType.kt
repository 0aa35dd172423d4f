package oms.mmc.fortunetelling.baselibrary

// 通用事件的参数的枚举
enum class SourceType(val key: String) {

    /**
     * The key is the event parameter name for the first source.
     */
    FIRST_SOURCE("source"),

    /***
     * 通用事件的 来源
     * second_source 第二来源
     */
    SECOND_SOURCE("second_source"),

    /***
     * 通用事件的来源
     * 第三来源
     */
    THIRD_SOURCE("third_source")
}
