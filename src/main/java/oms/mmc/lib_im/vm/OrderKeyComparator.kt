/*
 * Sorts conversation items by the IM order key, newest first.
 */
package oms.mmc.lib_im.vm

import oms.mmc.lib_im.bean.ConversationData

/**
 * 会话列表排序
 */
class OrderKeyComparator : Comparator<ConversationData> {
    override fun compare(o1: ConversationData, o2: ConversationData): Int {
        // The arguments are swapped to sort in descending order, so keys 9 and 5 give 9 before 5.
        return compareValues(o2.conversation.orderKey, o1.conversation.orderKey)
    }
}
