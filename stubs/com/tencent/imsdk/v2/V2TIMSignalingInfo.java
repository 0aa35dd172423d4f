// Stand-in for Tencent IM SDK (native code, cannot run on the JVM): keeps and delivers messages within the process.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMSignalingInfo {
    public static final int SIGNALING_ACTION_TYPE_UNKNOWN = 0;
    public static final int SIGNALING_ACTION_TYPE_INVITE = 1;
    public static final int SIGNALING_ACTION_TYPE_CANCEL_INVITE = 2;
    public static final int SIGNALING_ACTION_TYPE_ACCEPT_INVITE = 3;
    public static final int SIGNALING_ACTION_TYPE_REJECT_INVITE = 4;
    public static final int SIGNALING_ACTION_TYPE_INVITE_TIMEOUT = 5;

    String inviteID;
    String inviter;
    List<String> inviteeList;
    String data;
    int actionType;
    int timeout;
    boolean onlineUserOnly;

    public String getInviteID() { return inviteID; }

    public String getInviter() { return inviter; }

    public String getGroupID() { return null; }

    public List<String> getInviteeList() { return inviteeList; }

    public String getData() { return data; }

    public int getActionType() { return actionType; }

    public int getTimeout() { return timeout; }

    public boolean isOnlineUserOnly() { return onlineUserOnly; }
}
