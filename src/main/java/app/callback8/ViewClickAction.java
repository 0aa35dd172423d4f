/*
 * Argument-free click callback, for use where the clicked View itself is not needed.
 */
package app.callback8;

public interface ViewClickAction {
    void onClick();
}
