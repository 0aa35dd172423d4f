/*
 * Contract with one query: whether a table has any data.
 */
package data.table;

public interface TableChecker {
    public boolean tableHasData();
}
