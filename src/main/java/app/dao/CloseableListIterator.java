/*
 * Combines a ListIterator with Closeable, so callers can close the iterator when finished.
 */
package app.dao;

import java.io.Closeable;
import java.util.ListIterator;

public interface CloseableListIterator<T> extends ListIterator<T>, Closeable {
}
