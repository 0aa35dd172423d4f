package oms.mmc.centerservice.recorder

/**
 * Chooses between synchronous and asynchronous microphone operation.
 */
enum class MicrophoneMode {
    SYNC,//同步
    ASYNC//异步
}
