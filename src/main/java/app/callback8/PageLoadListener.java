/*
 * Single-method callback with no arguments or result, signalling a page load.
 */
package app.callback8;

public interface PageLoadListener {
    void onLoadPage();
}
