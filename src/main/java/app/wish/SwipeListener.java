/*
 * Callback with one method for each of the four swipe directions.
 */
package app.wish;

public interface SwipeListener {

    void onSwipeLeft();

    void onSwipeRight();

    void onSwipeUp();

    void onSwipeDown();
}
