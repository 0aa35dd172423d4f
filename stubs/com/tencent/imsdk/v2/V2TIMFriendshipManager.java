// Stand-in for Tencent IM SDK (native code, cannot run on the JVM): keeps and delivers messages within the process.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMFriendshipManager {
    /** owner -> friend -> remark */
    private static final Map<String, Map<String, String>> REMARKS = new HashMap<>();

    public void addFriendListener(V2TIMFriendshipListener listener) {
        if (listener != null && !V2TIMManager.FRIEND_LISTENERS.contains(listener)) V2TIMManager.FRIEND_LISTENERS.add(listener);
    }

    public void removeFriendListener(V2TIMFriendshipListener listener) {
        V2TIMManager.FRIEND_LISTENERS.remove(listener);
    }

    public void getFriendsInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            if (callback != null) callback.onError(6014, "not logged in");
            return;
        }
        List<V2TIMFriendInfoResult> list = new ArrayList<>();
        if (userIDList != null) {
            for (String id : userIDList) {
                V2TIMFriendInfo info = new V2TIMFriendInfo();
                info.userID = id;
                synchronized (REMARKS) {
                    Map<String, String> remarks = REMARKS.get(owner);
                    info.friendRemark = remarks == null ? null : remarks.get(id);
                }
                info.userProfile = V2TIMManager.profile(id);
                list.add(new V2TIMFriendInfoResult(0, "", 0, info));
            }
        }
        if (callback != null) callback.onSuccess(list);
    }

    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null || info == null || info.userID == null) {
            if (callback != null) callback.onError(6017, "invalid friend info");
            return;
        }
        synchronized (REMARKS) {
            Map<String, String> remarks = REMARKS.get(owner);
            if (remarks == null) {
                remarks = new HashMap<>();
                REMARKS.put(owner, remarks);
            }
            remarks.put(info.userID, info.friendRemark);
        }
        List<V2TIMFriendInfo> changed = new ArrayList<>();
        changed.add(info);
        for (V2TIMFriendshipListener l : V2TIMManager.FRIEND_LISTENERS) l.onFriendInfoChanged(changed);
        if (callback != null) callback.onSuccess();
    }
}
