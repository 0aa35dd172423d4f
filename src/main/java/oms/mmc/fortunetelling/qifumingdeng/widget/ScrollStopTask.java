package oms.mmc.fortunetelling.qifumingdeng.widget;

/**
 * Checks every checkInterval ms whether the view's scroll position has stopped changing; while it
 * still moves, the task remembers the new position and checks again.
 */
class ScrollStopTask implements Runnable {
    private final MyScrollView view;

    ScrollStopTask(MyScrollView view) {
        this.view = view;
    }

    @Override
    public void run() {
        int current = view.getScrollY();
        if (current != view.scrollY) {
            view.scrollY = current;
            view.postDelayed(this, view.checkInterval);
        }
    }
}
