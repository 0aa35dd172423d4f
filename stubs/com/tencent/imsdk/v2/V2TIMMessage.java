// Stand-in for Tencent IM SDK (native code, cannot run on the JVM): keeps and delivers messages within the process.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;

    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;
    public static final int V2TIM_MSG_STATUS_LOCAL_IMPORTED = 5;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    String msgID;
    long timestamp;
    long seq;
    String sender;
    String userID;
    String ownerID;
    boolean self;
    int status = V2TIM_MSG_STATUS_SENDING;
    int elemType = V2TIM_ELEM_TYPE_NONE;
    boolean read;
    boolean peerRead;
    int localCustomInt;
    String localCustomData;
    String cloudCustomData;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMImageElem imageElem;
    V2TIMSoundElem soundElem;
    V2TIMVideoElem videoElem;
    V2TIMOfflinePushInfo offlinePushInfo;

    /** A copy of this message as it is stored for another owner. */
    V2TIMMessage copyFor(String owner, boolean isSelf) {
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = msgID;
        m.timestamp = timestamp;
        m.seq = seq;
        m.sender = sender;
        m.userID = isSelf ? userID : sender;
        m.ownerID = owner;
        m.self = isSelf;
        m.status = status;
        m.elemType = elemType;
        m.read = isSelf;
        m.cloudCustomData = cloudCustomData;
        m.textElem = textElem;
        if (customElem != null) { // each side's message holds its own element, as the IM keeps one message a side
            m.customElem = new V2TIMCustomElem();
            m.customElem.setData(customElem.getData());
            m.customElem.setDescription(customElem.getDescription());
            m.customElem.setExtension(customElem.getExtension());
        }
        m.imageElem = imageElem;
        m.soundElem = soundElem;
        m.videoElem = videoElem;
        m.offlinePushInfo = offlinePushInfo;
        return m;
    }

    public String getMsgID() { return msgID; }

    public long getTimestamp() { return timestamp; }

    public long getSeq() { return seq; }

    public String getSender() { return sender; }

    public String getUserID() { return userID; }

    public String getGroupID() { return null; }

    public String getNickName() {
        V2TIMUserFullInfo info = V2TIMManager.profileOf(sender);
        return info == null ? null : info.getNickName();
    }

    public String getFaceUrl() {
        V2TIMUserFullInfo info = V2TIMManager.profileOf(sender);
        return info == null ? null : info.getFaceUrl();
    }

    public String getFriendRemark() { return null; }

    public boolean isSelf() { return self; }

    public int getStatus() { return status; }

    public int getElemType() { return elemType; }

    public boolean isRead() { return read; }

    public boolean isPeerRead() { return peerRead; }

    public int getLocalCustomInt() { return localCustomInt; }

    public void setLocalCustomInt(int localCustomInt) { this.localCustomInt = localCustomInt; }

    public String getLocalCustomData() { return localCustomData; }

    public void setLocalCustomData(String localCustomData) { this.localCustomData = localCustomData; }

    public String getCloudCustomData() { return cloudCustomData; }

    public void setCloudCustomData(String cloudCustomData) { this.cloudCustomData = cloudCustomData; }

    public V2TIMTextElem getTextElem() { return textElem; }

    public V2TIMCustomElem getCustomElem() { return customElem; }

    public V2TIMImageElem getImageElem() { return imageElem; }

    public V2TIMSoundElem getSoundElem() { return soundElem; }

    public V2TIMVideoElem getVideoElem() { return videoElem; }

    public V2TIMOfflinePushInfo getOfflinePushInfo() { return offlinePushInfo; }
}
