/*
 * Forwards every call event it receives to a set of registered listeners that it holds only
 * through weak references, so registering does not keep a listener alive. Each callback walks the
 * SparseArray in key order and dereferences each reference. It passes the same arguments to every
 * listener still reachable and skips cleared ones without error. Cleared entries are pruned only
 * inside removeDelegate. Nothing here guards the array with a lock.
 */
package call;

import android.util.SparseArray;

import com.tencent.trtc.TRTCCloudDef;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

import oms.mmc.lib_im.bean.SignallingData;

/**
 * 通道事件传播者
 *
 */
public class CallEventDispatcher implements CallEventListener {
    /**
     * Keyed by the identity hash of each WeakReference object, not of the listener. Adding the
     * same listener twice creates two references under different keys, so it then receives each
     * event twice.
     */
    public final SparseArray<WeakReference<CallEventListener>> delegates = new SparseArray<>();

    public void addDelegate(CallEventListener delegate) {
        WeakReference<CallEventListener> wr = new WeakReference<>(delegate);
        // A fresh reference is made on every call, and there is no check for an existing
        // registration of the same listener.
        delegates.put(wr.hashCode(), wr);
    }

    @Override
    public void onAccepted(String inviter) {
        // SparseArray keeps keys in ascending order, so listeners are called in order of their
        // references' hash values, not in registration order.
        for (int i = 0; i < delegates.size(); i++) {
            // get() returns null once the listener has been garbage collected; such entries are
            // skipped but stay in the array.
            final CallEventListener l = delegates.valueAt(i).get();
            if (l != null) {
                l.onAccepted(inviter);
            }
        }
    }

    @Override
    public void onCallEnd() {
        for (int i = 0; i < delegates.size(); i++) {
            final CallEventListener l = delegates.valueAt(i).get();
            if (l != null) {
                l.onCallEnd();
            }
        }
    }

    @Override
    public void onCallingCancel() {
        for (int i = 0; i < delegates.size(); i++) {
            final CallEventListener l = delegates.valueAt(i).get();
            if (l != null) {
                l.onCallingCancel();
            }
        }
    }

    @Override
    public void onCallingTimeout() {
        for (int i = 0; i < delegates.size(); i++) {
            final CallEventListener l = delegates.valueAt(i).get();
            if (l != null) {
                l.onCallingTimeout();
            }
        }
    }

    @Override
    public void onError(int errCode, String errMsg) {
        for (int i = 0; i < delegates.size(); i++) {
            final CallEventListener l = delegates.valueAt(i).get();
            if (l != null) {
                l.onError(errCode, errMsg);
            }
        }
    }

    @Override
    public void onHangUp() {
        for (int i = 0; i < delegates.size(); i++) {
            final CallEventListener l = delegates.valueAt(i).get();
            if (l != null) {
                l.onHangUp();
            }
        }
    }

    @Override
    public void onInvited(SignallingData signallingData) {
        for (int i = 0; i < delegates.size(); i++) {
            final CallEventListener l = delegates.valueAt(i).get();
            if (l != null) {
                l.onInvited(signallingData);
            }
        }
    }

    @Override
    public void onLineBusy(String inviter) {
        for (int i = 0; i < delegates.size(); i++) {
            final CallEventListener l = delegates.valueAt(i).get();
            if (l != null) {
                l.onLineBusy(inviter);
            }
        }
    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQualities) {
        // Every listener receives the same list instance, so a listener that changes it changes
        // what later listeners see.
        for (int i = 0; i < delegates.size(); i++) {
            final CallEventListener l = delegates.valueAt(i).get();
            if (l != null) {
                l.onNetworkQuality(localQuality, remoteQualities);
            }
        }
    }

    @Override
    public void onReject(String inviter) {
        for (int i = 0; i < delegates.size(); i++) {
            final CallEventListener l = delegates.valueAt(i).get();
            if (l != null) {
                l.onReject(inviter);
            }
        }
    }

    @Override
    public void onRemoteLeave(String inviter) {
        for (int i = 0; i < delegates.size(); i++) {
            final CallEventListener l = delegates.valueAt(i).get();
            if (l != null) {
                l.onRemoteLeave(inviter);
            }
        }
    }

    @Override
    public void onRemoteUserEnter(String mUserId) {
        for (int i = 0; i < delegates.size(); i++) {
            final CallEventListener l = delegates.valueAt(i).get();
            if (l != null) {
                l.onRemoteUserEnter(mUserId);
            }
        }
    }

    @Override
    public void onSwitchToAudio(boolean success, String error) {
        for (int i = 0; i < delegates.size(); i++) {
            final CallEventListener l = delegates.valueAt(i).get();
            if (l != null) {
                l.onSwitchToAudio(success, error);
            }
        }
    }

    @Override
    public void onTimeTick(long timeSecond) {
        for (int i = 0; i < delegates.size(); i++) {
            final CallEventListener l = delegates.valueAt(i).get();
            if (l != null) {
                l.onTimeTick(timeSecond);
            }
        }
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {
        for (int i = 0; i < delegates.size(); i++) {
            final CallEventListener l = delegates.valueAt(i).get();
            if (l != null) {
                l.onUserAudioAvailable(userId, available);
            }
        }
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        for (int i = 0; i < delegates.size(); i++) {
            final CallEventListener l = delegates.valueAt(i).get();
            if (l != null) {
                l.onUserVideoAvailable(userId, available);
            }
        }
    }

    @Override
    public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
        // The same map instance is handed to each listener in turn.
        for (int i = 0; i < delegates.size(); i++) {
            final CallEventListener l = delegates.valueAt(i).get();
            if (l != null) {
                l.onUserVoiceVolume(volumeMap);
            }
        }
    }

    /**
     * Matches by reference identity (==), not equals, and stops at the first match. A listener
     * added twice therefore keeps one registration after a single removal.
     */
    public void removeDelegate(CallEventListener delegate) {
        for (int i = 0; i < delegates.size(); i++) {
            final int key = delegates.keyAt(i);
            final WeakReference<CallEventListener> wr = delegates.valueAt(i);
            // Cleared references met before the match are removed on the way, while those after
            // the match are left for a later call.
            if (wr.get() == null) {
                delegates.remove(key);
                // the following entries shift down by one after removal
                i--;
            } else if (wr.get() == delegate) {
                delegates.remove(key);
                break;
            }
        }
    }
}
