// Stand-in for the AdView (kuaiyou) ad SDK (not served): video callbacks.
package com.kuaiyou.loader.loaderInterface;

public interface AdViewVideoListener {
    void onPlayedError(String errorCode);

    void onVideoStartPlayed();

    void onVideoFinished();

    void onVideoClosed();

    void onReceivedVideo(String errorCode);

    void onVideoReady();

    void onFailedReceivedVideo(String errorCode);
}
