// Stand-in for Tencent XG push (not served): a notification was shown.
package com.tencent.android.tpush;

public class XGPushShowedResult {

    private final long msgId;
    private final String customContent;

    public XGPushShowedResult(long msgId, String customContent) {
        this.msgId = msgId;
        this.customContent = customContent;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getCustomContent() {
        return customContent;
    }
}
