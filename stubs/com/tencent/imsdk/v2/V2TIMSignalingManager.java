// Stand-in for Tencent IM SDK (native code, cannot run on the JVM): keeps and delivers messages within the process.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Call signalling: an invitation rings the invitee, then is accepted, rejected or cancelled. */
public class V2TIMSignalingManager {
    private static final Map<String, V2TIMSignalingInfo> INVITES = new HashMap<>();
    private static final Map<String, V2TIMSignalingInfo> BY_MESSAGE = new HashMap<>();

    public void addSignalingListener(V2TIMSignalingListener listener) {
        if (listener != null && !V2TIMManager.SIGNALING_LISTENERS.contains(listener)) V2TIMManager.SIGNALING_LISTENERS.add(listener);
    }

    public void removeSignalingListener(V2TIMSignalingListener listener) {
        V2TIMManager.SIGNALING_LISTENERS.remove(listener);
    }

    public String invite(String invitee, String data, boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                         int timeout, V2TIMCallback callback) {
        String inviter = V2TIMManager.getInstance().getLoginUser();
        if (inviter == null || invitee == null) {
            if (callback != null) callback.onError(6014, inviter == null ? "not logged in" : "invitee is empty");
            return null;
        }
        V2TIMSignalingInfo info = new V2TIMSignalingInfo();
        info.inviteID = UUID.randomUUID().toString();
        info.inviter = inviter;
        info.inviteeList = new ArrayList<>();
        info.inviteeList.add(invitee);
        info.data = data;
        info.timeout = timeout;
        info.onlineUserOnly = onlineUserOnly;
        info.actionType = V2TIMSignalingInfo.SIGNALING_ACTION_TYPE_INVITE;
        synchronized (INVITES) {
            INVITES.put(info.inviteID, info);
        }
        record(info, invitee, onlineUserOnly);
        if (callback != null) callback.onSuccess();
        if (invitee.equals(V2TIMManager.getInstance().getLoginUser())) {
            for (V2TIMSignalingListener l : V2TIMManager.SIGNALING_LISTENERS) {
                l.onReceiveNewInvitation(info.inviteID, inviter, null, info.inviteeList, data);
            }
        }
        return info.inviteID;
    }

    /** Each signal is also a custom message, which getSignalingInfo recognises. */
    private void record(V2TIMSignalingInfo info, String receiver, boolean onlineUserOnly) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(
                info.data == null ? new byte[0] : info.data.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        V2TIMSignalingInfo copy = new V2TIMSignalingInfo();
        copy.inviteID = info.inviteID;
        copy.inviter = info.inviter;
        copy.inviteeList = info.inviteeList;
        copy.data = info.data;
        copy.timeout = info.timeout;
        copy.actionType = info.actionType;
        copy.onlineUserOnly = info.onlineUserOnly;
        synchronized (INVITES) {
            BY_MESSAGE.put(message.getMsgID(), copy);
        }
        V2TIMManager.getMessageManager().sendMessage(message, receiver, null, 0, onlineUserOnly, null, null);
    }

    private V2TIMSignalingInfo answer(String inviteID, String data, int actionType, V2TIMCallback callback) {
        V2TIMSignalingInfo info;
        synchronized (INVITES) {
            info = INVITES.get(inviteID);
            if (info != null && info.actionType == V2TIMSignalingInfo.SIGNALING_ACTION_TYPE_INVITE) {
                INVITES.remove(inviteID);
            } else {
                info = null;
            }
        }
        if (info == null) {
            if (callback != null) callback.onError(8010, "invitation is gone");
            return null;
        }
        info.actionType = actionType;
        info.data = data;
        if (callback != null) callback.onSuccess();
        return info;
    }

    public void accept(String inviteID, String data, V2TIMCallback callback) {
        V2TIMSignalingInfo info = answer(inviteID, data, V2TIMSignalingInfo.SIGNALING_ACTION_TYPE_ACCEPT_INVITE, callback);
        if (info == null) return;
        String invitee = V2TIMManager.getInstance().getLoginUser();
        record(info, info.inviter, true);
        if (info.inviter.equals(invitee)) {
            for (V2TIMSignalingListener l : V2TIMManager.SIGNALING_LISTENERS) l.onInviteeAccepted(inviteID, invitee, data);
        }
    }

    public void reject(String inviteID, String data, V2TIMCallback callback) {
        V2TIMSignalingInfo info = answer(inviteID, data, V2TIMSignalingInfo.SIGNALING_ACTION_TYPE_REJECT_INVITE, callback);
        if (info == null) return;
        String invitee = V2TIMManager.getInstance().getLoginUser();
        record(info, info.inviter, true);
        if (info.inviter.equals(invitee)) {
            for (V2TIMSignalingListener l : V2TIMManager.SIGNALING_LISTENERS) l.onInviteeRejected(inviteID, invitee, data);
        }
    }

    public void cancel(String inviteID, String data, V2TIMCallback callback) {
        V2TIMSignalingInfo info = answer(inviteID, data, V2TIMSignalingInfo.SIGNALING_ACTION_TYPE_CANCEL_INVITE, callback);
        if (info == null) return;
        String me = V2TIMManager.getInstance().getLoginUser();
        boolean told = false;
        for (String invitee : info.inviteeList) {
            record(info, invitee, info.onlineUserOnly); // kept for an invitee away, as the invitation was
            if (invitee.equals(me)) {
                told = true;
                for (V2TIMSignalingListener l : V2TIMManager.SIGNALING_LISTENERS) l.onInvitationCancelled(inviteID, info.inviter, data);
            }
        }
        // The cancel signal reaches the inviter's own login too, as the IM syncs a sent signal to its sender: the
        // caller's cancel handling (TRTCManager's onInvitationCancelled) leaves the room there.
        if (!told && info.inviter.equals(me)) {
            for (V2TIMSignalingListener l : new ArrayList<>(V2TIMManager.SIGNALING_LISTENERS)) l.onInvitationCancelled(inviteID, info.inviter, data);
        }
    }

    public V2TIMSignalingInfo getSignalingInfo(V2TIMMessage msg) {
        if (msg == null) return null;
        synchronized (INVITES) {
            return BY_MESSAGE.get(msg.getMsgID());
        }
    }
}
