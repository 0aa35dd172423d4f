/*
 * Callback contract with one method per swipe direction: up, down, left and right.
 */
package ui.listener;

/**
 * 滑动监听器
 */

public interface SwipeListener {
    void onSwipeUp();

    void onSwipeDown();

    void onSwipeLeft();

    void onSwipeRight();
}
