// Stand-in for Tencent IM SDK (native code, cannot run on the JVM): keeps and delivers messages within the process.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;
    public static final String CONVERSATION_C2C_PREFIX = "c2c_";

    String conversationID;
    String userID;
    int unreadCount;
    V2TIMMessage lastMessage;
    boolean pinned;
    String draftText;

    public String getConversationID() { return conversationID; }

    public int getType() { return V2TIM_C2C; }

    public String getUserID() { return userID; }

    public String getGroupID() { return null; }

    public String getShowName() {
        V2TIMUserFullInfo info = V2TIMManager.profileOf(userID);
        String name = info == null ? null : info.getNickName();
        return name == null || name.isEmpty() ? userID : name;
    }

    public String getFaceUrl() {
        V2TIMUserFullInfo info = V2TIMManager.profileOf(userID);
        return info == null ? null : info.getFaceUrl();
    }

    public int getUnreadCount() { return unreadCount; }

    public V2TIMMessage getLastMessage() { return lastMessage; }

    public boolean isPinned() { return pinned; }

    public String getDraftText() { return draftText; }

    public long getOrderKey() { return lastMessage == null ? 0 : lastMessage.seq; }
}
