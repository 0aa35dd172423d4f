/*
 * Lets a view report whether a pull-down or pull-up gesture may start.
 */
package app.contract;

public interface PullRefreshable {

    boolean canPullDown();

    boolean canPullUp();
}
