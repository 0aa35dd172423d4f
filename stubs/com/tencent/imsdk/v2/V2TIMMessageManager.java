// Stand-in for Tencent IM SDK (native code, cannot run on the JVM): keeps and delivers messages within the process.
package com.tencent.imsdk.v2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class V2TIMMessageManager {
    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !V2TIMManager.MSG_LISTENERS.contains(listener)) V2TIMManager.MSG_LISTENERS.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager.MSG_LISTENERS.remove(listener);
    }

    private static V2TIMMessage create(int elemType) {
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = UUID.randomUUID().toString();
        m.elemType = elemType;
        m.self = true;
        m.sender = V2TIMManager.getInstance().getLoginUser();
        m.timestamp = V2TIMManager.now();
        return m;
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        m.textElem = new V2TIMTextElem();
        m.textElem.setText(text);
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        m.customElem = new V2TIMCustomElem();
        m.customElem.setData(data);
        m.customElem.setDescription(description);
        m.customElem.setExtension(extension == null ? null : new String(extension, StandardCharsets.UTF_8));
        return m;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        m.imageElem = new V2TIMImageElem();
        m.imageElem.setPath(imagePath, m.msgID);
        return m;
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND);
        m.soundElem = new V2TIMSoundElem();
        m.soundElem.setPath(soundPath);
        m.soundElem.setDuration(duration);
        m.soundElem.setUUID(m.msgID);
        return m;
    }

    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO);
        m.videoElem = new V2TIMVideoElem();
        m.videoElem.set(videoFilePath, type, duration, snapshotPath, m.msgID);
        return m;
    }

    /**
     * Stores the message in the sender's and the receiver's boxes; the receiver's listeners hear
     * of it when the receiver is the user logged in here.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        return send(V2TIMManager.getInstance().getLoginUser(), message, receiver, onlineUserOnly, offlinePushInfo, callback);
    }

    /**
     * A message that the IM's service sends on the sender's behalf (as the back end does): kept
     * and delivered as sendMessage does, and the copy synced to the sender's own device is heard
     * by the listeners when the sender is the user logged in here.
     */
    public void sendOnBehalf(String sender, V2TIMMessage message, String receiver) {
        V2TIMConversation before = V2TIMManager.conversationsOf(sender).get(receiver);
        boolean isNew = before == null || before.lastMessage == null;
        send(sender, message, receiver, false, null, null);
        if (message.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC
                && sender.equals(V2TIMManager.getInstance().getLoginUser()) && !sender.equals(receiver)) {
            notifyConversation(V2TIMManager.conversation(sender, receiver), isNew);
            for (V2TIMAdvancedMsgListener l : V2TIMManager.MSG_LISTENERS) l.onRecvNewMessage(message);
        }
    }

    private String send(String sender, V2TIMMessage message, String receiver, boolean onlineUserOnly,
                        V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        if (message == null) {
            if (callback != null) callback.onError(6017, "message is null");
            return null;
        }
        if (sender == null) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            if (callback != null) callback.onError(6014, "not logged in");
            return message.msgID;
        }
        if (receiver == null || receiver.isEmpty()) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            if (callback != null) callback.onError(6017, "receiver is empty");
            return message.msgID;
        }
        message.sender = sender;
        message.userID = receiver;
        message.ownerID = sender;
        message.self = true;
        message.read = true;
        message.offlinePushInfo = offlinePushInfo;
        message.seq = V2TIMManager.nextSeq();
        message.timestamp = V2TIMManager.now();
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        if (callback != null) callback.onProgress(100);
        if (!onlineUserOnly) {
            List<V2TIMMessage> own = V2TIMManager.box(sender, receiver);
            own.remove(message);
            own.add(message);
            V2TIMConversation mine = V2TIMManager.conversation(sender, receiver);
            mine.lastMessage = message;
            V2TIMMessage theirs = message.copyFor(receiver, false);
            V2TIMManager.box(receiver, sender).add(theirs);
            V2TIMConversation other = V2TIMManager.conversation(receiver, sender);
            boolean isNew = other.lastMessage == null;
            other.lastMessage = theirs;
            other.unreadCount++;
            if (receiver.equals(sender)) {
                notifyConversation(mine, false);
            } else if (receiver.equals(V2TIMManager.getInstance().getLoginUser())) {
                notifyConversation(other, isNew);
            }
            if (receiver.equals(V2TIMManager.getInstance().getLoginUser())) {
                for (V2TIMAdvancedMsgListener l : V2TIMManager.MSG_LISTENERS) l.onRecvNewMessage(theirs);
            }
        } else if (receiver.equals(V2TIMManager.getInstance().getLoginUser())) {
            V2TIMMessage theirs = message.copyFor(receiver, false);
            for (V2TIMAdvancedMsgListener l : V2TIMManager.MSG_LISTENERS) l.onRecvNewMessage(theirs);
        }
        if (callback != null) callback.onSuccess(message);
        return message.msgID;
    }

    static void notifyConversation(V2TIMConversation c, boolean isNew) {
        List<V2TIMConversation> list = new ArrayList<>();
        list.add(c);
        String owner = V2TIMManager.getInstance().getLoginUser();
        long total = owner == null ? 0 : V2TIMManager.totalUnread(owner);
        for (V2TIMConversationListener l : V2TIMManager.CONVERSATION_LISTENERS) {
            if (isNew) l.onNewConversation(list);
            else l.onConversationChanged(list);
            l.onTotalUnreadMessageCountChanged(total);
        }
    }

    /** Older messages first fetched newest-first, as the service returns a page before lastMsg. */
    public void getHistoryMessageList(V2TIMMessageListGetOption option, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            if (callback != null) callback.onError(6014, "not logged in");
            return;
        }
        if (option == null || option.userID == null) {
            if (callback != null) callback.onError(6017, "userID is empty");
            return;
        }
        List<V2TIMMessage> all = V2TIMManager.copy(V2TIMManager.box(owner, option.userID));
        int end = all.size();
        if (option.lastMsg != null) {
            int idx = all.indexOf(option.lastMsg);
            if (idx < 0) {
                for (int i = 0; i < all.size(); i++) {
                    if (all.get(i).msgID.equals(option.lastMsg.msgID)) { idx = i; break; }
                }
            }
            if (idx >= 0) end = idx;
        }
        int count = option.count <= 0 ? 20 : option.count;
        List<V2TIMMessage> page = new ArrayList<>(all.subList(Math.max(0, end - count), end));
        Collections.reverse(page);
        if (callback != null) callback.onSuccess(page);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            if (callback != null) callback.onError(6014, "not logged in");
            return;
        }
        if (userID != null) {
            for (V2TIMMessage m : V2TIMManager.box(owner, userID)) m.read = true;
            long now = V2TIMManager.now();
            for (V2TIMMessage m : V2TIMManager.box(userID, owner)) {
                if (m.self) m.peerRead = true;
            }
            V2TIMConversation c = V2TIMManager.conversationsOf(owner).get(userID);
            if (c != null && c.unreadCount != 0) {
                c.unreadCount = 0;
                notifyConversation(c, false);
            }
            if (userID.equals(owner)) {
                List<V2TIMMessageReceipt> receipts = new ArrayList<>();
                receipts.add(new V2TIMMessageReceipt(owner, now));
                for (V2TIMAdvancedMsgListener l : V2TIMManager.MSG_LISTENERS) l.onRecvC2CReadReceipt(receipts);
            }
        }
        if (callback != null) callback.onSuccess();
    }

    public void revokeMessage(V2TIMMessage message, V2TIMCallback callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null || message == null || !message.self) {
            if (callback != null) callback.onError(6017, "cannot revoke");
            return;
        }
        for (V2TIMMessage m : V2TIMManager.box(owner, message.userID)) {
            if (m.msgID.equals(message.msgID)) m.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
        }
        for (V2TIMMessage m : V2TIMManager.box(message.userID, owner)) {
            if (m.msgID.equals(message.msgID)) m.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
        }
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
        if (message.userID != null && message.userID.equals(owner)) {
            for (V2TIMAdvancedMsgListener l : V2TIMManager.MSG_LISTENERS) l.onRecvMessageRevoked(message.msgID);
        }
        if (callback != null) callback.onSuccess();
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            if (callback != null) callback.onError(6014, "not logged in");
            return;
        }
        if (messages != null) {
            for (V2TIMMessage message : messages) {
                String peer = message.self ? message.userID : message.sender;
                List<V2TIMMessage> box = V2TIMManager.box(owner, peer);
                for (int i = box.size() - 1; i >= 0; i--) {
                    if (box.get(i).msgID.equals(message.msgID)) box.remove(i);
                }
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED;
            }
        }
        if (callback != null) callback.onSuccess();
    }

    /** No speech engine runs here: the text of a sound message is empty. */
    public void convertVoiceToText(String url, String language, V2TIMValueCallback<String> callback) {
        if (callback != null) callback.onSuccess("");
    }
}
