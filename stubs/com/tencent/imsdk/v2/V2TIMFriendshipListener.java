// Stand-in for Tencent IM SDK (native code, cannot run on the JVM): keeps and delivers messages within the process.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMFriendshipListener {
    public void onFriendInfoChanged(List<V2TIMFriendInfo> infoList) {}

    public void onFriendListAdded(List<V2TIMFriendInfo> users) {}
}
