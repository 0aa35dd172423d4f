package oms.mmc.lib_im.status

/**
 * One value covers recording and playback alike, so a holder tracks only one at a time.
 */
enum class RecordingStatus{
    //录制中的各种状态
    NONE,//表示没有录制
    RECORDING,//表示录制中（按住快速录制语音消息）
    RECORD_PAUSE,//表示录制暂停（需要点击录制语音消息，录制暂停）
    PAUSE,//标识暂停中（需要点击播放语音消息，播放暂停）
    PLAYING//表示播放中（需要点击播放语音消息，播放中）
}
