// Stand-in for Tencent IM SDK (native code, cannot run on the JVM): keeps and delivers messages within the process.
package com.tencent.imsdk.v2;

public class V2TIMMessageListGetOption {
    public static final int V2TIM_GET_CLOUD_OLDER_MSG = 1;
    public static final int V2TIM_GET_CLOUD_NEWER_MSG = 2;
    public static final int V2TIM_GET_LOCAL_OLDER_MSG = 3;
    public static final int V2TIM_GET_LOCAL_NEWER_MSG = 4;

    int getType = V2TIM_GET_CLOUD_OLDER_MSG;
    String userID;
    int count;
    V2TIMMessage lastMsg;

    public void setGetType(int getType) { this.getType = getType; }

    public void setUserID(String userID) { this.userID = userID; }

    public void setCount(int count) { this.count = count; }

    public void setLastMsg(V2TIMMessage lastMsg) { this.lastMsg = lastMsg; }
    public V2TIMMessage getLastMsg() { return lastMsg; }
}
