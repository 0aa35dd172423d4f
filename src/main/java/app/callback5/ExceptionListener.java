/*
 * Single-method callback that hands an Exception to whoever implements it.
 */
package app.callback5;

public interface ExceptionListener {

    void onException(Exception e);
}
