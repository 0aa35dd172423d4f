package com.tencent.qcloud.tuicore.interfaces;

/**
 * Stand-in for Tencent TUICore's TUIServiceCallback (not served here): the app's helpers in
 * app/tui only take it as a type; no service ever answers through it.
 */
public abstract class TUIServiceCallback {
}
