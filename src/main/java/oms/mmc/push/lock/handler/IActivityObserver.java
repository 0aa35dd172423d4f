package oms.mmc.push.lock.handler;

/**
 * Told by the app at init: the screen whose closing ends a visit that the lock screen opened (the
 * SDK then clears its "opened from the lock screen" mark).
 */
public interface IActivityObserver {

    Class onRegisterLastCloseActivityClass();
}
