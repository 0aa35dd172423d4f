// Stand-in for Tencent IM SDK (native code, cannot run on the JVM): keeps and delivers messages within the process.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One in-memory "server" shared by the whole process: each user's conversations and messages are
 * kept per owner, so a message sent by one user lands in the peer's box as well, and is delivered
 * to the listeners when the peer is the user logged in here.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMSignalingManager SIGNALING_MANAGER = new V2TIMSignalingManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();
    private static final V2TIMOfflinePushManager OFFLINE_PUSH_MANAGER = new V2TIMOfflinePushManager();

    /** owner -> peer -> messages, oldest first */
    static final Map<String, Map<String, List<V2TIMMessage>>> BOXES = new HashMap<>();
    /** owner -> peer -> conversation */
    static final Map<String, Map<String, V2TIMConversation>> CONVERSATIONS = new HashMap<>();
    static final Map<String, V2TIMUserFullInfo> PROFILES = new HashMap<>();
    private static long seqCounter = 0;
    private static long lastTimestamp = 0;

    private String loginUser;
    private int loginStatus = V2TIM_STATUS_LOGOUT;

    public static V2TIMManager getInstance() { return INSTANCE; }

    public static V2TIMMessageManager getMessageManager() { return MESSAGE_MANAGER; }

    public static V2TIMConversationManager getConversationManager() { return CONVERSATION_MANAGER; }

    public static V2TIMSignalingManager getSignalingManager() { return SIGNALING_MANAGER; }

    public static V2TIMFriendshipManager getFriendshipManager() { return FRIENDSHIP_MANAGER; }

    public static V2TIMOfflinePushManager getOfflinePushManager() { return OFFLINE_PUSH_MANAGER; }

    public synchronized void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            loginStatus = V2TIM_STATUS_LOGOUT;
            if (callback != null) callback.onError(6017, "userID or userSig is empty");
            return;
        }
        loginUser = userID;
        loginStatus = V2TIM_STATUS_LOGINED;
        profile(userID);
        if (callback != null) callback.onSuccess();
    }

    public synchronized void logout(V2TIMCallback callback) {
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        if (callback != null) callback.onSuccess();
    }

    public String getLoginUser() { return loginUser; }

    public int getLoginStatus() { return loginStatus; }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (loginUser == null) {
            if (callback != null) callback.onError(6014, "not logged in");
            return;
        }
        V2TIMUserFullInfo self = profile(loginUser);
        if (info != null) {
            self.setNickname(info.getNickName());
            self.setFaceUrl(info.getFaceUrl());
            self.setGender(info.getGender());
            self.setSelfSignature(info.getSelfSignature());
        }
        if (callback != null) callback.onSuccess();
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        if (userIDList != null) {
            for (String id : userIDList) list.add(profile(id));
        }
        if (callback != null) callback.onSuccess(list);
    }

    public void getUserStatus(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserStatus>> callback) {
        List<V2TIMUserStatus> list = new ArrayList<>();
        if (userIDList != null) {
            for (String id : userIDList) {
                boolean online = id != null && id.equals(loginUser);
                list.add(new V2TIMUserStatus(id, online ? V2TIMUserStatus.V2TIM_USER_STATUS_ONLINE
                        : V2TIMUserStatus.V2TIM_USER_STATUS_OFFLINE));
            }
        }
        if (callback != null) callback.onSuccess(list);
    }

    static synchronized V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo info = PROFILES.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo();
            info.userID = userID;
            PROFILES.put(userID, info);
        }
        return info;
    }

    static synchronized V2TIMUserFullInfo profileOf(String userID) {
        return userID == null ? null : PROFILES.get(userID);
    }

    static synchronized long nextSeq() { return ++seqCounter; }

    /** Seconds; kept strictly ordered with seq so that history order follows sending order. */
    static synchronized long now() {
        long t = System.currentTimeMillis() / 1000;
        if (t < lastTimestamp) t = lastTimestamp;
        lastTimestamp = t;
        return t;
    }

    static synchronized List<V2TIMMessage> box(String owner, String peer) {
        Map<String, List<V2TIMMessage>> byPeer = BOXES.get(owner);
        if (byPeer == null) {
            byPeer = new LinkedHashMap<>();
            BOXES.put(owner, byPeer);
        }
        List<V2TIMMessage> list = byPeer.get(peer);
        if (list == null) {
            list = new ArrayList<>();
            byPeer.put(peer, list);
        }
        return list;
    }

    static synchronized Map<String, V2TIMConversation> conversationsOf(String owner) {
        Map<String, V2TIMConversation> map = CONVERSATIONS.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            CONVERSATIONS.put(owner, map);
        }
        return map;
    }

    static synchronized V2TIMConversation conversation(String owner, String peer) {
        Map<String, V2TIMConversation> map = conversationsOf(owner);
        V2TIMConversation c = map.get(peer);
        if (c == null) {
            c = new V2TIMConversation();
            c.conversationID = V2TIMConversation.CONVERSATION_C2C_PREFIX + peer;
            c.userID = peer;
            map.put(peer, c);
        }
        return c;
    }

    static String peerOfConversationID(String conversationID) {
        if (conversationID == null) return null;
        return conversationID.startsWith(V2TIMConversation.CONVERSATION_C2C_PREFIX)
                ? conversationID.substring(V2TIMConversation.CONVERSATION_C2C_PREFIX.length()) : conversationID;
    }

    static synchronized long totalUnread(String owner) {
        long total = 0;
        for (V2TIMConversation c : conversationsOf(owner).values()) total += c.unreadCount;
        return total;
    }

    static <T> List<T> copy(List<T> list) { return new ArrayList<>(list); }

    static final List<V2TIMAdvancedMsgListener> MSG_LISTENERS = new CopyOnWriteArrayList<>();
    static final List<V2TIMConversationListener> CONVERSATION_LISTENERS = new CopyOnWriteArrayList<>();
    static final List<V2TIMSignalingListener> SIGNALING_LISTENERS = new CopyOnWriteArrayList<>();
    static final List<V2TIMFriendshipListener> FRIEND_LISTENERS = new CopyOnWriteArrayList<>();
}
