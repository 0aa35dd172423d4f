// Stand-in for Tencent TRTC (native audio/video engine, cannot run on the JVM): keeps room state in memory, no media.
package com.tencent.trtc;

import android.content.Context;

/** One cloud per process: entering a room reports success, leaving reports the exit; no audio flows. */
public class TRTCCloud {
    private static TRTCCloud instance;

    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams params;
    private boolean localAudio;
    private boolean muted;
    private int route = TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER;
    private int captureVolume = 100;
    private int playoutVolume = 100;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    public void setListener(TRTCCloudListener listener) { this.listener = listener; }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        if (params == null || params.userId == null || params.strRoomId == null || params.strRoomId.isEmpty()) {
            if (listener != null) listener.onEnterRoom(-3316);
            return;
        }
        this.params = params;
        if (listener != null) listener.onEnterRoom(1);
    }

    public void exitRoom() {
        boolean wasIn = params != null;
        params = null;
        localAudio = false;
        if (wasIn && listener != null) listener.onExitRoom(0);
    }

    public void startLocalAudio(int quality) { localAudio = true; }

    public void stopLocalAudio() { localAudio = false; }

    public void stopLocalPreview() {}

    public void muteLocalAudio(boolean mute) { muted = mute; }

    public void setAudioRoute(int route) { this.route = route; }

    public void setAudioCaptureVolume(int volume) { captureVolume = volume; }

    public void setAudioPlayoutVolume(int volume) { playoutVolume = volume; }
}
