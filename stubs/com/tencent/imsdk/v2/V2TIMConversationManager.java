// Stand-in for Tencent IM SDK (native code, cannot run on the JVM): keeps and delivers messages within the process.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {
    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !V2TIMManager.CONVERSATION_LISTENERS.contains(listener)) V2TIMManager.CONVERSATION_LISTENERS.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        V2TIMManager.CONVERSATION_LISTENERS.remove(listener);
    }

    private static List<V2TIMConversation> sorted(String owner) {
        List<V2TIMConversation> list = new ArrayList<>(V2TIMManager.conversationsOf(owner).values());
        Collections.sort(list, (a, b) -> {
            if (a.pinned != b.pinned) return a.pinned ? -1 : 1;
            return Long.compare(b.getOrderKey(), a.getOrderKey());
        });
        return list;
    }

    /** nextSeq is the index where the page starts; 0 is the first page. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            if (callback != null) callback.onError(6014, "not logged in");
            return;
        }
        List<V2TIMConversation> all = sorted(owner);
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = Math.min(all.size(), from + Math.max(count, 0));
        List<V2TIMConversation> page = new ArrayList<>(all.subList(from, to));
        if (callback != null) callback.onSuccess(new V2TIMConversationResult(to, to >= all.size(), page));
    }

    public void getConversationList(List<String> conversationIDList, V2TIMValueCallback<List<V2TIMConversation>> callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            if (callback != null) callback.onError(6014, "not logged in");
            return;
        }
        List<V2TIMConversation> list = new ArrayList<>();
        Map<String, V2TIMConversation> map = V2TIMManager.conversationsOf(owner);
        if (conversationIDList != null) {
            for (String id : conversationIDList) {
                V2TIMConversation c = map.get(V2TIMManager.peerOfConversationID(id));
                if (c != null) list.add(c);
            }
        }
        if (callback != null) callback.onSuccess(list);
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        String peer = V2TIMManager.peerOfConversationID(conversationID);
        if (owner == null || peer == null) {
            if (callback != null) callback.onError(6017, "no conversation");
            return;
        }
        if (callback != null) callback.onSuccess(V2TIMManager.conversation(owner, peer));
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            if (callback != null) callback.onError(6014, "not logged in");
            return;
        }
        String peer = V2TIMManager.peerOfConversationID(conversationID);
        V2TIMManager.conversationsOf(owner).remove(peer);
        Map<String, List<V2TIMMessage>> boxes = V2TIMManager.BOXES.get(owner);
        if (boxes != null) boxes.remove(peer);
        long total = V2TIMManager.totalUnread(owner);
        for (V2TIMConversationListener l : V2TIMManager.CONVERSATION_LISTENERS) l.onTotalUnreadMessageCountChanged(total);
        if (callback != null) callback.onSuccess();
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        V2TIMConversation c = owner == null ? null
                : V2TIMManager.conversationsOf(owner).get(V2TIMManager.peerOfConversationID(conversationID));
        if (c == null) {
            if (callback != null) callback.onError(6017, "no conversation");
            return;
        }
        c.pinned = isPinned;
        V2TIMMessageManager.notifyConversation(c, false);
        if (callback != null) callback.onSuccess();
    }

    /** Answers later, on the main thread, as the SDK does: the listeners added meanwhile hear the total too. */
    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            String owner = V2TIMManager.getInstance().getLoginUser();
            if (owner == null) {
                if (callback != null) callback.onError(6014, "not logged in");
                return;
            }
            long total = V2TIMManager.totalUnread(owner);
            if (callback != null) callback.onSuccess(total);
            for (V2TIMConversationListener l : V2TIMManager.CONVERSATION_LISTENERS) l.onTotalUnreadMessageCountChanged(total);
        });
    }
}
