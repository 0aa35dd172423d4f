package app.database;

import java.util.List;

/**
 * The checks each store (app.store) makes before touching its dao: no dao, an empty table, a list
 * with rows.
 */
public interface EmptyCheckable {

    boolean isEmpty();

    boolean isNoHaveData();

    boolean isListNoEmpty(List list);
}
