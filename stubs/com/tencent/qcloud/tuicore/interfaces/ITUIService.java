package com.tencent.qcloud.tuicore.interfaces;

/**
 * Stand-in for Tencent TUICore's ITUIService (the TUIKit component bus, not served here): the app's
 * helpers in app/tui only take it as a type; no component registers one.
 */
public interface ITUIService {
}
